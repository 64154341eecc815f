package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Colours the system bars and chooses dark or light bar icons from the colour's luminance.
 */
public class SystemBarManager {

    /**
     * Set the status bar color.
     *
     * @param activity The activity to apply the status bar color.
     * @param resId    The resource ID of the color to be applied.
     */
    public static void setStatusBarColor(Activity activity, int resId) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, resId));
        // Luminance runs from 0 to 1; above 0.5 counts as a light background and gets dark icons.
        // White gives 1.0 and dark icons, black gives 0.0 and light icons. The light-status flag
        // needs API 23, so callers check M first.
        setLightStatusBar(activity, ColorUtils.calculateLuminance(ContextCompat.getColor(activity, resId)) > 0.5);
    }

    /**
     * Set the navigation bar color.
     *
     * @param activity The activity to apply the navigation bar color.
     * @param resId    The resource ID of the color to be applied.
     */
    public static void setNavigationBarColor(Activity activity, int resId) {
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, resId));
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR needs API 26; ActivitySplash calls this only on O
        // and above.
        setLightNavigationBar(activity, ColorUtils.calculateLuminance(ContextCompat.getColor(activity, resId)) > 0.5);
    }

    /**
     * Set the status bar icons/text color to light or dark.
     *
     * @param activity The activity to apply the status bar icons/text color.
     * @param isLight  true to set icons/text to dark color; false to set to light color.
     */
    public static void setLightStatusBar(Activity activity, boolean isLight) {
        // Reads the current flags and flips only the light-status bit, so other visibility flags
        // such as fullscreen are kept.
        final int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (isLight) {
            activity.getWindow().getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Set the navigation bar icons/text color to light or dark.
     *
     * @param activity The activity to apply the navigation bar icons/text color.
     * @param isLight  true to set icons/text to dark color; false to set to light color.
     */
    public static void setLightNavigationBar(Activity activity, boolean isLight) {
        // Flips only the light-navigation bit and leaves all other flags as they are.
        final int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        if (isLight) {
            activity.getWindow().getDecorView().setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }

    /**
     * Set the navigation bar color.
     *
     * @param context The context of the application.
     * @param window  The window of the activity.
     * @param resId   The resource ID of the color to be applied.
     */
    public static void setNavigationBarColor(Context context, Window window, int resId) {
        // Same rule as the Activity overload, but works on any window, for example a dialog's.
        int color = ContextCompat.getColor(context, resId);
        window.setNavigationBarColor(color);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (ColorUtils.calculateLuminance(ContextCompat.getColor(context, resId)) > 0.5) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }

    public static int getActionBarSize(Activity activity) {
        TypedValue typedValue = new TypedValue();
        // Returns 0 when the theme does not resolve actionBarSize. Otherwise the dimension becomes
        // pixels, e.g. 56 dp at density 3.0 gives 168 px.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            return TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
