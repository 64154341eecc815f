/*
 * Lists the top-level grammar categories. onCreate opens the bundled database through
 * DatabaseHelper, fetches the category rows with getGrammar, and hands that list to
 * GrammarMainActivityAdapter to show in a vertical RecyclerView. The toolbar shows a fixed French
 * title with an up arrow. A ConsentSDK banner request follows, and CheckAds hides the banner when
 * no active network is reported.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.GrammarArabic;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.adapter.GrammarMainActivityAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.MainCategoryGrammarModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class GrammarMainActivity extends AppCompatActivity{
    private Toolbar mToolbar;
    private TextView titlebar;
    ArrayList<MainCategoryGrammarModel> data;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    DatabaseHelper db ;
    private InterstitialAd mInterstitialAd;
    private AdView adView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar_ar);
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the bar installed by setSupportActionBar on the line above,
        // so the two calls have to stay in this order or this line would dereference no bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText("Cours de Grammaire");

        recyclerView = findViewById(R.id.grammar_rv);
        // setHasFixedSize tells RecyclerView that changes to the adapter's items do not change the
        // RecyclerView's own size, so it can skip re-measuring itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        db = new DatabaseHelper(this);
        // The database is opened on this helper before getGrammar reads the category rows from the
        // same instance.
        db.openDataBase();
        data=db.getGrammar();
        adapter = new GrammarMainActivityAdapter(this,data);
        recyclerView.setAdapter(adapter);
        adView = findViewById(R.id.adView);
        adView.loadAd(ConsentSDK.getAdRequest(this));
        CheckAds();

    }
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A null active network, as with no link at all, yields false; a connection that is still
        // being set up already counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }
    private void CheckAds (){
        if (isInternetAvailable()){
            adView.setVisibility(View.VISIBLE);
        }
        else{
            adView.setVisibility(View.GONE);
        }
    }

}
