/*
 * Shows one grammar lesson. onCreate reads a file name and a title from the launching Intent and
 * puts the title in the toolbar's text view. It then loads the named HTML page from the app's
 * bundled grammar_lessons assets into a zoomable WebView. A banner ad is requested through
 * ConsentSDK, and CheckAds then shows or hides the banner depending on whether a network
 * connection is active at that moment.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.GrammarArabic;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

public class GrammarDetailsActivity extends AppCompatActivity {
    private Toolbar mToolbar;
    private TextView titlebar;
    WebView webView;
    private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grammar_activity_details_ar);



        Intent intent = getIntent();
        // A missing "file" extra comes back as null from getStringExtra, and the string
        // concatenation below turns it into the text "null" inside the asset path.
        String file = intent.getStringExtra("file");
        String title = intent.getStringExtra("title");

        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText(title);

        webView= findViewById(R.id.WebView);
        webView.getSettings().setBuiltInZoomControls(true);
        // LOAD_CACHE_ELSE_NETWORK makes the WebView use any cached copy of a resource, even a
        // stale one, before going to the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("file:///android_asset/grammar_lessons/" + file);
        adView = findViewById(R.id.adView);
        adView.loadAd(ConsentSDK.getAdRequest(this));
        CheckAds();


    }
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    private void CheckAds (){
        // The banner's visibility is decided once, here, after the ad request was already sent;
        // GONE also removes the banner's space from the layout.
        if (isInternetAvailable()){
            adView.setVisibility(View.VISIBLE);
        }
        else{
            adView.setVisibility(View.GONE);
        }
    }
}
