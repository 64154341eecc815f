/*
 * Opens settings from the search screen's menu and toggles the reminder switch. It checks that
 * each change is stored, read back through DateGenerator, and is matched by an alarm that is
 * scheduled or cancelled.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter.DateGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingSectionedTest {

    @Test
    public void theMenuOpensSettingsWhoseSwitchCancelsAndSetsTheReminder() throws Exception {
        FragmentTranslate search = Robolectric.buildActivity(FragmentTranslate.class).setup().get();
        // clickMenuItem dispatches the navigation item as if it had been chosen, and settings is
        // built from the intent it starts.
        shadowOf(search).clickMenuItem(R.id.nav_setting);
        SettingSectioned settings = Screens.next(search);
        AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);
        SwitchCompat reminder = settings.findViewById(R.id.switch_reminder);
        // In a fresh test the reminder switch starts off.
        assertFalse(reminder.isChecked());

        reminder.setChecked(true);
        // A new DateGenerator is built each time, so the status is read from stored state, not
        // from a copy taken earlier.
        assertTrue(new DateGenerator(settings).getReminderStatus());
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        reminder.setChecked(false);
        assertFalse(new DateGenerator(settings).getReminderStatus());
        // Turning the switch off must also remove the scheduled alarm.
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
