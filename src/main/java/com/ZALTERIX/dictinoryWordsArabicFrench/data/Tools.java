/*
 * Changes status-bar drawing on an activity's window for Android 5.0 and later, using the platform
 * release string to decide the version.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.data;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

public class Tools {


    /**
     * Get API Version
     */
    private static float getAPIVerison() {
        Float f = null;
        try {
            String release = Build.VERSION.RELEASE;
            // Only the first two characters are parsed: release 5.1 gives "5." and so 5.0, 4.4
            // gives 4.0, 10 gives 10.0, and 9 gives 9.0.
            f = new Float(release.substring(0, Math.min(2, release.length())));
        } catch (NumberFormatException e) {
            Log.e("", "erro ao recuperar a vers\u00e3o da API" + e.getMessage());
        }

        // an unparsable version counts as an old one
        return f == null ? 0f : f.floatValue();
    }

    /*
           Modify The status bar
        * */
    public static void systemBarLolipop(Activity activity) {
        // The cast requires the activity's Application to be a GlobalVariable; any other
        // Application class throws ClassCastException here.
        GlobalVariable globalVariable = (GlobalVariable) activity.getApplication();
        float api = getAPIVerison();
        if (api >= 5.0) {
            Window window = activity.getWindow();
            // Lets the window draw the system bar backgrounds itself, and clearing the
            // translucent-status flag stops the status bar from being drawn translucent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
