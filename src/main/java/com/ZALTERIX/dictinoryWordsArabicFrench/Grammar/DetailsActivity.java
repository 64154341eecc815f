/*
 * Shows one grammar lesson. It reads the "id" and "title" extras, opens the bundled database
 * through DatabaseHelper, loads the lesson row with getGRAMMARById, and renders the row's HTML
 * text into a TextView. A banner ad is requested through ConsentSDK.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.Grammar;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.GrammarModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

/**
 * One French grammar lesson (extras "id" and "title"): its title and its HTML text.
 */
public class DetailsActivity extends AppCompatActivity {
    private DatabaseHelper db;
    private Toolbar mToolbar;
    private TextView titlebar;
    private TextView tvtitle, tvtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_grammar);
        // On API 22 and lower the window goes fullscreen; newer versions keep the status bar.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        Intent i = getIntent();
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titlebar = findViewById(R.id.Titlebar);
        // The toolbar shows the caller's "title" extra, while tvtitle below shows the title stored
        // in the row, so the two show different text if the caller passes another string.
        titlebar.setText(i.getStringExtra("title"));
        db = new DatabaseHelper(this);
        // The database is opened here, before the lesson query further down.
        db.openDataBase();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(ConsentSDK.getAdRequest(this));

        tvtitle = findViewById(R.id.tvtitle);
        tvtext = findViewById(R.id.tvtext);
        // A missing "id" extra falls back to 0.
        GrammarModel Data = db.getGRAMMARById(i.getIntExtra("id", 0));
        tvtitle.setText(Data.getTitle());
        // From API 24 the one-argument Html.fromHtml is deprecated; FROM_HTML_MODE_LEGACY renders
        // the same way it does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvtext.setText(Html.fromHtml(Data.getText(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvtext.setText(Html.fromHtml(Data.getText()));
        }
    }
}
