/*
 * Settings screen with a single switch for the word reminder. The switch starts from the status
 * stored by DateGenerator. Each toggle saves the new status and then schedules or cancels the
 * reminder through NotificationScheduler, with AlarmReceiverManager as the receiver class.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter.AlarmReceiverManager;
import com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter.DateGenerator;
import com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter.NotificationScheduler;

/**
 * Settings, by section. Notifications: the word reminder on or off.
 */
public class SettingSectioned extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView titlebar;
    private SwitchCompat switch_reminder;
    private DateGenerator dateGenerator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText("Settings");

        dateGenerator = new DateGenerator(this);
        switch_reminder = findViewById(R.id.switch_reminder);
        // The stored value is set before the listener is attached, so showing it does not fire
        // onCheckedChanged and neither reschedules nor cancels the reminder.
        switch_reminder.setChecked(dateGenerator.getReminderStatus());
        switch_reminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The status is saved first and the alarm is changed second. Both alarm calls get
                // the application context, not this activity.
                dateGenerator.setReminderStatus(isChecked);
                if (isChecked) {
                    NotificationScheduler.setReminder(getApplicationContext(), AlarmReceiverManager.class);
                } else {
                    NotificationScheduler.cancelReminder(getApplicationContext(), AlarmReceiverManager.class);
                }
            }
        });
    }
}
