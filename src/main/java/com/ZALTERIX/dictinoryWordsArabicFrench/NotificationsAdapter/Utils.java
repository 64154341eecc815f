/*
 * Holds the SharedPreferences file name and the keys that DateGenerator reads and writes.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter;

public class Utils {
    public static final String REMINDER_PREF = "Pref_Reminder";
    public static final String HOURS = "hours";
    public static final String MINS = "mins";
    public static final String REMINDER_STATUS = "Reminder_Status";
}
