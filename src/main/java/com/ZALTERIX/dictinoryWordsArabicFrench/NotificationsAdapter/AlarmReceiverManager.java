/*
 * Handles two kinds of broadcast. After a device boot it registers the repeating reminder alarm
 * again. Any other broadcast, such as the alarm firing, reads one row from the database and shows
 * it as a notification.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;

public class AlarmReceiverManager extends BroadcastReceiver {
    private DatabaseHelper db;
    public AlarmReceiverManager() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        db = new DatabaseHelper(context);
        db.openDataBase();
        if ((intent.getAction() != null && context != null)
                && intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)){
            new DateGenerator(context);
            NotificationScheduler.setReminder(context, AlarmReceiverManager.class);
        }else{
            Cursor items = db.getItemNotify();
            // Only the first row of the cursor is used, and an empty cursor shows nothing.
            if (items.moveToFirst()) {
                // Columns 2, 3 and 4 become the id, the title and the body text.
                NotificationScheduler.showNotification(context, items.getString(2), items.getString(3),items.getString(4));
            }
            items.close();

        }
    }
}
