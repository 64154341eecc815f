/*
 * Lists the grammar lessons and narrows them as the user types. All rows are loaded once with
 * getGRAMMAR into Data and handed to GrammarAdapter in a RecyclerView. Each edit of the search box
 * calls filter, which builds a new list of lessons whose title contains the typed text, ignoring
 * case, and passes it to the adapter's filterList. filter only reads Data, so emptying the box
 * brings back every lesson. The clear button empties the box and goes through that same path.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.Grammar;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.adapter.GrammarAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.GrammarModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * French grammar: the lessons of table grammar, filtered by title from the search box.
 */
public class MainActivity extends AppCompatActivity {
    private DatabaseHelper db;
    private RecyclerView lst;
    private GrammarAdapter mAdapter;
    /**
     * All lessons as first loaded; every filter pass reads from this list.
     */
    private ArrayList<GrammarModel> Data;
    private TextView titlebar;
    private EditText searchbar;
    private ImageButton clearbtn;
    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_grammar);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText("Grammaire Française");
        db = new DatabaseHelper(this);
        db.openDataBase();
        // The lessons are read once, so rows changed later only show after the activity is created
        // again.
        Data = db.getGRAMMAR();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(ConsentSDK.getAdRequest(this));

        clearbtn = findViewById(R.id.bt_delete);

        lst = findViewById(R.id.lst);
        lst.setHasFixedSize(true);
        lst.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GrammarAdapter(MainActivity.this, Data);
        lst.setAdapter(mAdapter);

        searchbar = findViewById(R.id.searchbar);
        searchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This runs on every edit, including the setText("") from the clear button, so
            // clearing also goes through filter.
            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        clearbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query matches every title, because contains("") is always true, so the
                // full list comes back.
                searchbar.setText("");
            }
        });
    }

    /**
     * For example, the query "VER" becomes "ver" and the title "Les Verbes" becomes "les verbes",
     * so that lesson is kept. Matches keep their order from Data.
     */
    private void filter(String text) {
        ArrayList<GrammarModel> filterdNames = new ArrayList<>();
        for (GrammarModel s : Data) {
            if (s.getTitle().toLowerCase().contains(text.toLowerCase())) {
                filterdNames.add(s);
            }
        }
        mAdapter.filterList(filterdNames);
    }
}
