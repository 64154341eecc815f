/*
 * The output lists the screen's visible, non-empty texts in view-tree order, then those of a
 * dialog if one is showing.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, from ActivitySplash, lets its 6 s pass and prints the
 * screen it reached (not a test: surefire runs it only by name, see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
        // Six seconds of looper time is enough for the splash's delayed start to fire, so
        // Screens.next finds the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Activity screen = Screens.next(splash);
        System.out.println("Screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
        // getLatestDialog gives null when no dialog was shown, so it is checked before use.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView());
        }
    }

    /**
     * Walks the view tree depth first. A TextView that is shown and not empty is printed. A
     * ViewGroup is searched child by child, so a hidden group is still walked, but its texts fail
     * isShown.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
