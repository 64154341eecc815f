/*
 * The app's Application class, holding a few helpers over one private SharedPreferences file named
 * by PREF_NAME. Reads return the given default when the key is absent. Writes use apply, which
 * saves in the background.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.data;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The app's Application: keeps the user's settings (the search table, the favourites count) in
 * SharedPreferences.
 */
public class GlobalVariable extends Application {
    /**
     * Key of the favourites count, public so callers can pass it to setIntPref.
     */
    public static final String I_KEY_FAV_COUNT = "i_key_fav_count";
    private static final String PREF_NAME = "global_pref";

    private SharedPreferences getPref() {
        return getSharedPreferences(PREF_NAME, MODE_PRIVATE);
    }

    public String getStringPref(String key, String defaultValue) {
        return getPref().getString(key, defaultValue);
    }

    public void setStringPref(String key, String value) {
        // apply returns at once; a read made afterwards in the same process already sees the new
        // value.
        getPref().edit().putString(key, value).apply();
    }

    public void setIntPref(String key, int value) {
        getPref().edit().putInt(key, value).apply();
    }
}
