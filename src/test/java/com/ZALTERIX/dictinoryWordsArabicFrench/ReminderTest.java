/*
 * Checks the reminder. The splash schedules an alarm. Firing the alarm by hand posts a
 * notification whose title is a word and whose text is its translation from the app database. The
 * notification's tap intent opens ActivityNotify on that word. The class also checks that each
 * resume of ActivityNotify shuts down the speech engine it replaces, and that a boot broadcast
 * schedules the alarm again.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Robolectric gives each test a fresh application, so bootSetsTheAlarmAgain starts with no
     * alarm scheduled.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void theAlarmPostsAWordWhoseTapOpensItWithItsTranslation() throws Exception {
        Robolectric.buildActivity(ActivitySplash.class).setup();
        // The first notification's title is kept so that a later one with a different word can be
        // told apart.
        String first = shadowOf(fire()).getContentTitle().toString();
        // Each alarm picks a random word: fire again until another one is shown, whose tap must
        // open that new word and not the first one.
        Notification posted = fire();
        // The loop refires at most 50 times and stops as soon as the title changes.
        for (int tries = 0; tries < 50 && first.equals(shadowOf(posted).getContentTitle().toString()); tries++) {
            posted = fire();
        }
        String word = shadowOf(posted).getContentTitle().toString();
        assertNotEquals(first, word);
        String translation = shadowOf(posted).getContentText().toString();
        DatabaseHelper db = new DatabaseHelper(app);
        // The word is a bound argument. The test takes the first matching row's result from the
        // first table, and the notification text must equal it.
        Cursor row = db.getReadableDatabase().rawQuery("SELECT result FROM " + db.getTABLE1_NAME() + " WHERE word = ?", new String[]{word});
        row.moveToFirst();
        assertEquals(row.getString(0), translation);

        // getSavedIntent gives the intent the PendingIntent wraps. Building ActivityNotify from it
        // does what a tap does.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        ActivityNotify screen = Robolectric.buildActivity(ActivityNotify.class, tap).setup().get();
        assertEquals(word, ((TextView) screen.findViewById(R.id.textView_word)).getText().toString());
        assertEquals(translation, ((TextView) screen.findViewById(R.id.textView_result)).getText().toString());
    }

    @Test
    public void eachResumeReleasesTheSpeechEngineItReplacesAndSpeaksWithTheNewOne() {
        // Only create() runs here, so the engine made on create can be captured before a resume
        // makes another.
        ActivityController<ActivityNotify> screen = Robolectric.buildActivity(ActivityNotify.class,
                new Intent().putExtra("textView_word", "chat")).create();
        TextToSpeech created = ShadowTextToSpeech.getLastTextToSpeechInstance();
        screen.start().resume();
        TextToSpeech resumed = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // After a pause and a second resume, both earlier engines must be shut down. The speak
        // button must then use the newest instance.
        screen.pause().resume();
        assertTrue(shadowOf(created).isShutdown());
        assertTrue(shadowOf(resumed).isShutdown());
        screen.get().findViewById(R.id.DetailsSpeak).performClick();
        assertEquals("chat", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    private Notification fire() throws Exception {
        // peekNextScheduledAlarm leaves the alarm scheduled, so fire() can be called again. Idling
        // the main looper lets the receiver post the notification.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is read under id 0, so every fire that posts there replaces the
        // previous one.
        return shadowOf(notifications).getNotification(0);
    }

    @Test
    public void bootSetsTheAlarmAgain() {
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
        // Only the broadcast can have scheduled the alarm, since no screen ran in this test.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());
    }
}
