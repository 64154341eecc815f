package com.ZALTERIX.dictinoryWordsArabicFrench.data;

import android.content.Context;

/**
 * The user's own words database. ActivityNotify opens it; no screen reads or writes it yet.
 */
public class DatabaseUserManager {
    private final Context context;

    public DatabaseUserManager(Context context) {
        this.context = context;
    }
}
