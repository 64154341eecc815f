/*
 * Keeps one interstitial in static state shared by every activity: LoadinterstitalAd starts a load
 * and AdShow shows the ad if one is ready. adIsLoading and mInterstitialAd together keep loads
 * from overlapping. After a dismissal the ad is cleared and a reload runs 5000 ms later on the
 * main thread, and after a failed show it reloads at once. Because the state is static, an ad
 * loaded from one activity can be shown from another.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class MyAd_Class {
    /**
     * Inside onAdLoaded, the callback parameter of the same name shadows this field.
     */
    public static InterstitialAd interstitialAd;
    private static InterstitialAd mInterstitialAd;
    private static final String TAG = "MyAd_Class";
    /**
     * True from the start of a request until its load callback runs, so a second concurrent
     * request is refused.
     */
    private static boolean adIsLoading;

    /**
     * MobileAds.initialize is called on every invocation. A new request starts only when no load
     * is running and no ad is loaded in mInterstitialAd.
     */
    public static void LoadinterstitalAd(final Activity activity) {
        Log.d(TAG, "Google Mobile Ads SDK Version: " + MobileAds.getVersion());
        // The listener is empty, so the load below goes ahead without waiting for initialization
        // to complete.
        MobileAds.initialize(activity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        if (!adIsLoading && mInterstitialAd == null) {
            adIsLoading = true;
            AdRequest adRequest = ConsentSDK.getAdRequest(activity);
            InterstitialAd.load(activity, activity.getString(R.string.interstitial_ad_unit_id), adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // Here interstitialAd is the callback parameter, not the static field.
                            mInterstitialAd = interstitialAd;
                            adIsLoading = false;
                            Log.i(TAG, "onAdLoaded");
                            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Cleared before the reload, because the null check in
                                    // LoadinterstitalAd would otherwise refuse the new request.
                                    mInterstitialAd = null;
                                    // The reload uses the activity captured by the request that
                                    // loaded this ad.
                                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            LoadinterstitalAd(activity);
                                            Log.i("ads-test", "ADS ARE LOADED.");
                                        }
                                    }, 5000);
                                    Log.i("ads-test", "The ad was dismissed.");
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    mInterstitialAd = null;
                                    // Reloads immediately, with no delay.
                                    LoadinterstitalAd(activity);
                                    Log.i("ads-test", "The ad failed to show.");
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    Log.i("ads-test", "The ad was shown.");
                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i(TAG, loadAdError.getMessage());
                            // A failed load retries every 5000 ms for as long as loads fail and
                            // the activity is not destroyed.
                            interstitialAd = null;
                            // Reset before the retry is scheduled so the retry passes the guard in
                            // LoadinterstitalAd.
                            adIsLoading = false;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (activity.isDestroyed()) {
                                        return;
                                    }
                                    LoadinterstitalAd(activity);
                                    Log.i("ads-test", "ADS ARE LOADED.");
                                }
                            }, 5000);
                            Log.i("ads-test", loadAdError.getMessage());
                        }
                    });
        }
    }

    /**
     * Only shows an ad that is already loaded and never starts a load, so an empty field just
     * logs. The ad is shown over the activity passed in.
     */
    public static void AdShow(Activity activity) {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        } else {
            Log.i("ads-test", "ad failed to load");
        }
    }
}
