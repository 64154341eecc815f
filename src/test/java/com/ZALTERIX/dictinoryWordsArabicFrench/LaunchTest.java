/*
 * Checks the splash screen. On start it schedules the reminder alarm. After six seconds of
 * main-looper time it starts the search screen and finishes. If back is pressed and the activity
 * is destroyed before then, nothing is started later.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void splashSetsTheReminderAndOpensTheSearchScreenAfterSixSeconds() {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarms).getNextScheduledAlarm());

        // idleFor moves Robolectric's clock forward. At 5.9 s nothing has started; after 0.2 s
        // more, at 6.1 s in all, the search screen has been started. So the delay lies between the
        // two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FragmentTranslate.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringTheSplashOpensNothingLater() {
        ActivityController<ActivitySplash> screen = Robolectric.buildActivity(ActivitySplash.class).setup();
        screen.get().onBackPressed();
        // After the back press the activity goes through pause, stop and destroy. Running the
        // clock past six seconds must then start nothing, so the delayed launch must not outlive
        // the activity.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
