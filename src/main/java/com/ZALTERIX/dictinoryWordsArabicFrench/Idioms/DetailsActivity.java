/*
 * Shows a single idiom. onCreate looks up the row whose id came in the Intent with
 * DatabaseHelper.getItemById and fills four text views with its phrase, description, example and
 * definition; the definition is parsed as HTML. On Android 5.1 and older the window is made full
 * screen. A banner ad is requested through ConsentSDK without the connectivity check used by the
 * grammar screens. setupToolbar configures a separate toolbar with a white custom title and an up
 * button, and the options-menu overrides keep a reference to the menu and defer to the superclass.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.Idioms;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.ListModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class DetailsActivity extends AppCompatActivity {
    private DatabaseHelper db;
    private Toolbar mToolbar;
    private TextView titlebar;
    int id;
    ImageView btnfav,btnunfav;
    private Menu menu;
     TextView ToolbarTitle;
     private int currentPosition=0;
     private ArrayList<ListModel> data=new ArrayList<>();
     TextView tvphrase,tvdescritpion,tvdefinition,tvExample;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_idioms);
        // SDK_INT at or below LOLLIPOP_MR1 means API level 22 or lower; newer devices keep the
        // status bar visible.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText("Idiomes Signification");
        db = new DatabaseHelper(this);
        db.openDataBase();
        Intent i=getIntent();
        // When the extra is absent, the id defaults to 0 and is passed as-is to getItemById.
        id=i.getIntExtra("id",0);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(ConsentSDK.getAdRequest(this));

        tvphrase = (TextView)findViewById(R.id.tvphrase);
        tvdescritpion = (TextView)findViewById(R.id.tvdescription);
        tvdefinition= (TextView)findViewById(R.id.tvdifinition);
        tvExample = (TextView)findViewById(R.id.tvExample);
        // The returned row is dereferenced on the next lines, so getItemById has to find a row for
        // this id or onCreate throws a NullPointerException.
        ListModel Data = db.getItemById(id);
        tvphrase.setText(Data.getName());
        tvdescritpion.setText(Data.getDesc());
        tvExample.setText(Data.getExample());
        // From API 24 (N), the two-argument fromHtml with FROM_HTML_MODE_LEGACY gives the same
        // legacy parsing as the deprecated single-argument form, which is the only form available
        // on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvdefinition.setText(Html.fromHtml(Data.getDef(),Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvdefinition.setText(Html.fromHtml(Data.getDef()));
        }
    }
    private void setupToolbar() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

         // These views are looked up by toolbar and toolbar_title, which are different ids from
         // those used in onCreate; setSupportActionBar then makes this toolbar the activity's
         // action bar in place of any earlier one.
         Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
         ToolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        ToolbarTitle.setText("Idiomes Signification");
        ToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        ActionBar actionBar = getSupportActionBar();

        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setTitleTextColor(Color.WHITE);
        actionBar.setHomeButtonEnabled(true);
        // Turning off the built-in title leaves only the custom ToolbarTitle text visible, so the
        // title is not drawn twice.
        actionBar.setDisplayShowTitleEnabled(false);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept in a field so it can be reached after creation; the result is whatever
        // the superclass returns.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }




}
