/*
 * Splash screen that schedules the reminder, starts loading its own interstitial, and after a
 * fixed delay opens FragmentTranslate, shows that interstitial if it has arrived, and finishes. On
 * API 23 and up it colors the status bar, and on API 26 and up the navigation bar, with
 * SystemBarManager choosing the icon tone from the color's luminance. The delayed task is posted
 * on a Handler field, so onDestroy can cancel it.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter.AlarmReceiverManager;
import com.ZALTERIX.dictinoryWordsArabicFrench.NotificationsAdapter.NotificationScheduler;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class ActivitySplash extends Activity {

    /**
     * Loads into mSplashInterstitialAd, separate from the ad shared through MyAd_Class. On load
     * failure the field stays null and no retry is made.
     */
    public void LoadSplashAd() {
        // The request is built by ConsentSDK for this activity rather than by a plain
        // AdRequest.Builder.
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        // An empty builder sets the global request configuration back to its defaults before the
        // load.
        RequestConfiguration configuration = new RequestConfiguration.Builder().build();
        MobileAds.setRequestConfiguration(configuration);
        InterstitialAd.load(getApplicationContext(), getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Stored for ShowSplashAd; the empty callbacks below leave the field set
                        // after the ad is dismissed or fails to show.
                        mSplashInterstitialAd = interstitialAd;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                });
    }

    InterstitialAd mSplashInterstitialAd;
    /**
     * Created during field initialization on the main thread, so it posts to the main looper;
     * onDestroy needs this same instance to remove the pending task.
     */
    private final Handler handler = new Handler();
    /**
     * Does nothing when the ad has not loaded, so a slow load just skips the ad.
     */
    private void ShowSplashAd() {
        if (mSplashInterstitialAd != null) {
            mSplashInterstitialAd.show(this);
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Status bar color is set only from API 23, where the light status bar flag exists;
            // light navigation bar icons need API 26, hence the separate check.
            SystemBarManager.setStatusBarColor(ActivitySplash.this, R.color.white);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            SystemBarManager.setNavigationBarColor(ActivitySplash.this, R.color.white);
        setContentView(R.layout.splash);
        // Asks NotificationScheduler to set the reminder, passing AlarmReceiverManager, each time
        // the splash is created.
        NotificationScheduler.setReminder(getApplicationContext(), AlarmReceiverManager.class);
        LoadSplashAd();
        // The ad is shown only if it loaded within this 6000 ms window. The Handler runs the task
        // on this activity's main thread, unless onDestroy removed it first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // FragmentTranslate is started first, then the ad is shown from this activity, and
                // finish removes the splash so back does not return to it.
                startActivity(new Intent(ActivitySplash.this, FragmentTranslate.class));
                ShowSplashAd();
                finish();
            }
        }, 6000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early, e.g. with back, cancels the pending switch to the next screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
