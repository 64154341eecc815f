/*
 * Wraps the reminder SharedPreferences file so that the on/off status, the hour and the minute can
 * be read and written. Each setter commits at once, so a value is on disk before the call returns.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter;

import android.content.Context;
import android.content.SharedPreferences;

public class DateGenerator {
    private SharedPreferences.Editor ReminderEditor;
    private SharedPreferences SharedReminder;

    public DateGenerator(Context context){
        SharedReminder = context.getSharedPreferences(Utils.REMINDER_PREF, Context.MODE_PRIVATE);
        ReminderEditor = SharedReminder.edit();
    }

    public boolean getReminderStatus(){
        // Defaults apply until a value is set: status off, hour 20, minute 0.
        return SharedReminder.getBoolean(Utils.REMINDER_STATUS, false);
    }
    public void setReminderStatus(boolean reminderStatus){
        ReminderEditor.putBoolean(Utils.REMINDER_STATUS, reminderStatus);
        ReminderEditor.commit();
    }
    public int get_hour(){
        return SharedReminder.getInt(Utils.HOURS, 20);
    }

    public void set_hour(int hour){
        ReminderEditor.putInt(Utils.HOURS, hour);
        ReminderEditor.commit();
    }

    public int get_min(){
        return SharedReminder.getInt(Utils.MINS, 0);
    }
    public void set_min(int min){
        ReminderEditor.putInt(Utils.MINS, min);
        ReminderEditor.commit();
    }
}
