/*
 * Builds an adaptive anchored banner for one activity: setad puts a new AdView into the given
 * container, sizes it to the screen width in dp and starts loading it with a request from
 * ConsentSDK.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyAdView {

    private Activity activity;

    public MyAdView(Activity activity) {
        this.activity = activity;
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density give dp, which the adaptive size call expects; for example,
        // 1080 px at density 2.75 gives 392 after truncation.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getPortraitAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public void setad(FrameLayout adContainer) {

        // A new AdView is made on each call, and the caller gets no reference to it.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit_id));
        // Clearing first means a second call on the same container leaves only the newest banner.
        adContainer.removeAllViews();
        adContainer.addView(adView);

        AdRequest adRequest = ConsentSDK.getAdRequest(activity);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }
}
