package com.ZALTERIX.dictinoryWordsArabicFrench;

/**
 * The navigation counter shared app-wide by the search screen, the favourites and the list
 * adapters: an interstitial is tried on every adShow-th navigation.
 */
public class adsAdapter {
    public static int adCount = 0;
    public static int adShow = 3;
}
