/*
 * Lists idioms with a live search. onCreate loads every row into Data through
 * DatabaseHelper.getAllData, and IdomsAdapter shows them in a vertical RecyclerView. Each edit of
 * the search field calls filter, which builds a new list of rows whose name contains the typed
 * text, ignoring case, and passes it to the adapter's filterList. Data itself stays the full list,
 * so every search starts again from all rows. The clear button empties the field, which fires the
 * same watcher with an empty string and brings the full list back. A banner ad is requested
 * through ConsentSDK without a connectivity check.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.Idioms;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.adapter.IdomsAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.ListModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private DatabaseHelper db;
    private RecyclerView lst;
    private IdomsAdapter mAdapter;
    /**
     * Holds the full, unfiltered result of getAllData; it is assigned only in onCreate, and filter
     * reads it without changing it.
     */
    private ArrayList<ListModel> Data;
    private TextView randomword,randomwordMeaning,titlebar;
    private EditText searchbar;
    private ImageButton clearbtn;
    private Button btn_fav;
    private Button btn_category;
    private Toolbar mToolbar;
    TextView ToolbarTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_idioms);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar relies on setSupportActionBar having run on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText("Expressions Idiomatiques");
        db = new DatabaseHelper(this);
        db.openDataBase();
        Data = db.getAllData();
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(ConsentSDK.getAdRequest(this));
////Buttons

        clearbtn = findViewById(R.id.bt_delete);


        lst = findViewById(R.id.lst);
        lst.setHasFixedSize(true);
        lst.setLayoutManager(new LinearLayoutManager(this));
        // The adapter first receives the full list; later filtering replaces what it shows through
        // filterList instead of creating a new adapter.
        mAdapter = new IdomsAdapter(MainActivity.this,Data);
        lst.setAdapter(mAdapter);

        searchbar = findViewById(R.id.searchbar);
        // Only afterTextChanged acts; the two other callbacks are required by the TextWatcher
        // interface and are left empty.
        searchbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including typing, deleting and the programmatic setText
                // from the clear button, so the list always matches the current field text.
                filter(s.toString());
            }
        });
        clearbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the TextWatcher, so filter("") runs; because every
                // name contains the empty string, all rows are shown again.
                searchbar.setText("");
            }
        });
    }
    /**
     * Uses the toolbar and toolbar_title ids, not the ones set up in onCreate, and repeats the
     * same full-screen rule for API 22 and lower.
     */
    private void setupToolbar() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ToolbarTitle.setText("Expressions Idiomatiques");
        ToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        // With the built-in title hidden, only the custom ToolbarTitle text appears.
        actionBar.setDisplayShowTitleEnabled(false);
    }

    /**
     * Matches anywhere in the name, ignoring case. For example, with names "Tomber des cordes" and
     * "Casser les pieds", typing "CORD" becomes "cord", which only the first name contains, so one
     * row is passed on.
     */
    private void filter(String text){
        ArrayList<ListModel> filterdNames = new ArrayList<>();
        for (ListModel s : Data){
            // The argument-less toLowerCase() uses the device's default locale on both sides, so
            // both strings are lowercased by the same rules.
            if (s.getName().toLowerCase().contains(text.toLowerCase())){
                filterdNames.add(s);
            }
        }
        // A fresh list is built and handed over on each call, and Data is never modified, so
        // narrowing and then widening the query both work from the complete set.
        mAdapter.filterList(filterdNames);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

}
