/*
 * Shows the privacy policy bundled in the app's assets inside a zoomable WebView. The page sits
 * under a toolbar with an up arrow and a French title, and the window is fullscreen on API 22 and
 * below.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class PrivacyWebview extends AppCompatActivity {
    WebView webView;
    private Toolbar mToolbar;
    private TextView titlebar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_webview);
        webView=(WebView)findViewById(R.id.web);
        webView.getSettings().setBuiltInZoomControls(true);
        // A cached copy is used whenever one exists, and the network is used only when nothing is
        // cached.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("file:///android_asset/privacy/Privacy.htm");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titlebar=findViewById(R.id.Titlebar);
        titlebar.setText("Politique de confidentialit\u00e9");
    }
}
