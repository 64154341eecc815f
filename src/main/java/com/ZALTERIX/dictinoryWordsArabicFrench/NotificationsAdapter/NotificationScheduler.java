/*
 * Schedules, shows and cancels the reminder notifications. setReminder first calls cancelReminder,
 * then enables the receiver class and sets a repeating RTC alarm that broadcasts to it. The first
 * alarm is due immediately and later ones come every 7200000 ms, which is two hours.
 * showNotification builds the notification, and tapping it opens ActivityNotify with the word data
 * as extras. Both scheduling methods build their PendingIntent from the same request code and
 * target class, which lets cancelReminder find and remove the alarm that setReminder made.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ZALTERIX.dictinoryWordsArabicFrench.ActivityNotify;
import com.ZALTERIX.dictinoryWordsArabicFrench.R;

public class NotificationScheduler {
    /**
     * Shared by setReminder and cancelReminder. If the two values differ, cancelling no longer
     * matches the scheduled alarm.
     */
    public static final int DAILY_REMINDER_REQUEST_CODE = 100;
    private  Context context;


    public static void setReminder(Context context, Class<?> cls) {
        // cancelReminder disables the receiver, so it must run before the enable below, or the
        // receiver would end up disabled.
        cancelReminder(context,cls);
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        // An enabled receiver also gets the boot broadcast, which is how the alarm is restored
        // after a restart.
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        // From Android S a PendingIntent must state whether it is mutable, so that branch passes
        // FLAG_MUTABLE; older versions use FLAG_UPDATE_CURRENT.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, new Intent(context, cls), PendingIntent.FLAG_MUTABLE);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // repeats every two hours
            manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 7200000, alarmIntent);

        }else{
            PendingIntent alarmIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, new Intent(context, cls), PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // RTC uses wall-clock time and does not wake the device, so alarms due during sleep
            // are delivered when the device next wakes.
            manager.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 7200000, alarmIntent);

        }
    }

    private static int getNotificationIcon() {
        int notificationIcon;
        // Both branches return the same drawable, so the version check does not change the icon.
        boolean useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        if (useWhiteIcon) {
            notificationIcon = R.drawable.ic_notifications_active_black_24dp;
        } else {
            notificationIcon = R.drawable.ic_notifications_active_black_24dp;
        }
        return notificationIcon;
    }

    public static void showNotification(Context context, String _id, String textView_word, String textView_result) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id "default" must match the id given to the builder below. Creating a
            // channel whose id already exists does not add a second channel.
            NotificationChannel channel = new NotificationChannel("default", context.getResources().getString(R.string.active_notification), NotificationManager.IMPORTANCE_HIGH);

            channel.enableLights(true);
            channel.setLightColor(Color.BLUE);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "default")
                .setSmallIcon(getNotificationIcon())
                .setContentTitle(textView_word)
                .setContentText(textView_result)
                .setSound(null)
                .setAutoCancel(true);

        Intent resultIntent = new Intent(context, ActivityNotify.class);
        resultIntent.putExtra("id",_id);
        resultIntent.putExtra("textView_word",textView_word);
        resultIntent.putExtra("textView_result",textView_result);

        // Request code 0 and notification id 0 are fixed, so each new notification replaces the
        // previous one. FLAG_UPDATE_CURRENT puts the latest extras into the existing
        // PendingIntent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent resultPendingIntent =  PendingIntent.getActivity(context,0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            mBuilder.setContentIntent(resultPendingIntent);
            notificationManager.notify(0, mBuilder.build());
        }else{
            PendingIntent resultPendingIntent =  PendingIntent.getActivity(context,0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            notificationManager.notify(0, mBuilder.build());
        }


    }


    /**
     * Disabling the receiver stops it from getting any broadcast, the boot broadcast included. The
     * PendingIntent is rebuilt with the same request code and intent so that it matches the
     * scheduled one, and both the alarm and the PendingIntent are cancelled.
     */
    public static void cancelReminder(Context context, Class<?> cls) {
        ComponentName receiver = new ComponentName(context, cls);
        PackageManager pm = context.getPackageManager();
        pm.setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, new Intent(context, cls), PendingIntent.FLAG_MUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        } else {
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, DAILY_REMINDER_REQUEST_CODE, new Intent(context, cls), PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }
}
