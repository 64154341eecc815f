/*
 * Runs the app's main dictionary search screen. Each change to the search box queries one of two
 * word tables through DatabaseHelper and fills the list. The table is chosen by a language switch
 * and stored in the "s_key_table" preference. The table name is cached in the table field, which
 * toogleRadioButton refreshes before every lookup. Tapping a result opens ActivityDetails. The
 * home tiles open the translator, grammar, idioms and favorites screens. Navigations pass through
 * showInter, which shows an interstitial on every adsAdapter.adShow-th call. The banner, the rate
 * dialog, the connection dialog, the first-run popup and double-back exit are handled here too.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ZALTERIX.dictinoryWordsArabicFrench.Grammar.MainActivity;
import com.ZALTERIX.dictinoryWordsArabicFrench.GrammarArabic.GrammarMainActivity;
import com.ZALTERIX.dictinoryWordsArabicFrench.adapter.ItemListBaseAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.GlobalVariable;
import com.ZALTERIX.dictinoryWordsArabicFrench.langaugetranslator.HomeActivity;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.Word;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Main search screen. It looks words up in one of two tables, chosen by the language switch and
 * kept in the "s_key_table" preference. It also links to the other sections and shows an
 * interstitial ad on every adsAdapter.adShow-th navigation.
 */
public class FragmentTranslate extends AppCompatActivity implements View.OnClickListener {
    private String table;
    private Menu menu;
    /**
     * Static so that getGlobalVariable and getDbManager can hand it out. It is null until onCreate
     * has run once.
     */
    private static GlobalVariable global;
    /**
     * Opened in onCreate and closed in onDestroy. It stays static and reachable through
     * getDbManager even after close.
     */
    private static DatabaseHelper db;
    ActionBarDrawerToggle mtogle;
    private SwitchCompat switchlang;
    private AppCompatRadioButton radio_eng_ind, radio_ind_eng;
    private View parent_view;
    private ListView listview;
    private LinearLayout lyt_not_found;
    private SearchView searchView = null;
    /**
     * Current search results. It is empty at start, so validateItemCount shows the not-found view
     * until the user types.
     */
    private List<Word> item_data = new ArrayList<>();
    InterstitialAd mInterstitialAd;
    private long backPressedTime;
    private Toast backToast;
    private ImageView btn_rate;
    LinearLayout LayoutTranslator,LayoutGrammarFR,LayoutGrammarAr,LayoutIdioms,LayoutFavorite;
    /**
     * One Dialog shared by the rate, first-run and connection dialogs. Each of them calls
     * setContentView to swap in its own layout before show.
     */
    Dialog myDialog;
    DrawerLayout mDrawer;

    NavigationView navv;

    private View view;
    /**
     * Index into item_data of the last tapped row.
     */
    int MAINPOSITION = 0;
    boolean interstitialCanceled;
    private ImageButton clearbtn;
    private Toolbar mToolbar;
    private TextView titlebar;
    private AdView adView;
    private EditText action_search;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_translate);

        myDialog=new Dialog(this);
        global = (GlobalVariable) getApplication();
        db = new DatabaseHelper(getApplicationContext());
        db.openDataBase();
        // Makes the window fullscreen only on API 22 and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);}
        mToolbar = findViewById(R.id.main_mainpage_toolbar);

        setSupportActionBar(mToolbar);

        titlebar=findViewById(R.id.Titlebar);
        titlebar.setText(getString(R.string.app_name));
        hideKeyboard();
        // initComponent must run before initAction. toogleRadioButton then sets the switch state
        // before the change listener is attached, so the initial setChecked does not clear the
        // search or refill the list.
        initComponent();
        initAction();

        LayoutGrammarFR= findViewById(R.id.LayoutGrammarFr);
        LayoutGrammarAr= findViewById(R.id.LayoutGrammarAr);
        LayoutIdioms= findViewById(R.id.LayoutIdioms);
        LayoutTranslator= findViewById(R.id.LayoutTranslator);
        LayoutFavorite= findViewById(R.id.LayoutFavorite);






        LayoutGrammarFR.setOnClickListener(this);
        LayoutGrammarAr.setOnClickListener(this);
        LayoutIdioms.setOnClickListener(this);
        LayoutTranslator.setOnClickListener(this);
        LayoutFavorite.setOnClickListener(this);




        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int pos,

                                    long id) {
                // Stores the tapped row's index, so that item_data.get reads the same Word the
                // adapter showed.
                MAINPOSITION = pos;

                mInterstitialAd.loadAd(ConsentSDK.getAdRequest(getApplicationContext()));
                Intent intent = new Intent(FragmentTranslate.this, ActivityDetails.class);
                // Passes the Word itself as an extra. This compiles only because Word is
                // Serializable or Parcelable.
                intent.putExtra("object_word", item_data.get(MAINPOSITION));
                startActivity(intent);
                // Counts this navigation toward the interstitial cycle after the details screen
                // has been started.
                showInter();
            }

        });


        adView = (AdView) findViewById(R.id.adView);

        AdRequest adrequest =   ConsentSDK.getAdRequest(FragmentTranslate.this);
        adView.loadAd(adrequest);

        // Network state is checked once, here. The banner is hidden if the device is offline at
        // creation time and is not re-checked later.
        CheckAds();

        clearbtn=(ImageButton) findViewById(R.id.bt_delete);

        MobileAds.initialize(this, getString(R.string.admob_publisher_id));

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));


        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(FragmentTranslate.this));



        getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);

        SharedPreferences settings = getSharedPreferences(
                "prefs", MODE_PRIVATE);
        boolean firstStart = settings.getBoolean("firstStart", true);
        // The flag defaults to true, so the popup appears on a fresh install. ShowFirstpopup
        // writes false straight away.
        if (firstStart) {
           ShowFirstpopup();
        }

        btn_rate = (ImageView) findViewById(R.id.btn_rate);

        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowRateDialog();
            }
        });

        action_search = findViewById(R.id.action_search);

        action_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any exception thrown by the lookup is caught and dropped. In that case the list
                // and item_data keep their previous contents.
                try {
                    fillList(String.valueOf(s));
                } catch (Exception e) {

                }
            }
        });
        clearbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                action_search.setText("");
            }
        });


    }
    /**
     * Returns true when an active network exists and is connected or still connecting. It returns
     * false when there is no active network at all.
     */
    public boolean isInternetAvailable()
    {
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnectedOrConnecting())
        {
            return false;
        }
        else return true;
    }
    private void CheckAds() {
        if (isInternetAvailable())
        {
            adView.setVisibility(View.VISIBLE);

        }else
            adView.setVisibility(View.GONE);
    }

    /**
     * Opens the rate dialog. The follow button first tries the store app through a market: URI. If
     * no app handles it, ActivityNotFoundException makes it fall back to the web store page for
     * the same package name.
     */
    public void ShowRateDialog() {
        myDialog.setContentView(R.layout.rate_dialog);
        Button followbtn=(Button)myDialog.findViewById(R.id.btnfollow);
        Button clodeDialog=(Button)myDialog.findViewById(R.id.btnLater);

       clodeDialog.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               myDialog.dismiss();
           }
       });

        followbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              final Uri uri=Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                final Intent rateAppIntent=new Intent(Intent.ACTION_VIEW,uri);
                // These flags keep the store screen out of this task's history and open it as a
                // separate document task.
                rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(rateAppIntent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));

                    startActivity(intent);
                }


            }
        });

        TextView close=(TextView)myDialog.findViewById(R.id.txtclose);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_translate, menu);
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.nav_setting) {
            startActivity(new Intent(getApplicationContext(), SettingSectioned.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initComponent() {
        listview = (ListView) findViewById(R.id.listView1);
        lyt_not_found = (LinearLayout) findViewById(R.id.lyt_not_found);
        switchlang = (SwitchCompat) findViewById(R.id.switchlang);
        // Falls back to the TABLE2 name when no preference has been saved yet.
        table = global.getStringPref("s_key_table", db.getTABLE2_NAME());
        toogleRadioButton();
        validateItemCount();
    }

    private void initAction() {

        switchlang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked selects TABLE2 and checked selects TABLE1. The choice is saved before
                // toogleRadioButton, because that method rereads the preference into table.
                if (!isChecked) {
                    global.setStringPref("s_key_table", db.getTABLE2_NAME());
                    toogleRadioButton();
                    // Clearing the text also fires afterTextChanged, which runs fillList(""). The
                    // explicit fillList call that follows runs with the same empty key, so the
                    // result list ends up empty. This relies on action_search having been assigned
                    // later in onCreate, before any user toggle can happen.
                    action_search.setText("");
                    fillList(action_search.getText().toString());
                } else {
                    global.setStringPref("s_key_table", db.getTABLE1_NAME());
                    toogleRadioButton();
                    action_search.setText("");
                    fillList(action_search.getText().toString());
                }
            }
        });

    }


    /**
     * Opens the details screen for the word at MAINPOSITION, following the same steps as a list
     * tap.
     */
    private void ContinueIntent() {
        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(FragmentTranslate.this));
        Intent intent = new Intent(getApplicationContext(), ActivityDetails.class);
        intent.putExtra("object_word", item_data.get(MAINPOSITION));
        startActivity(intent);
        showInter();
    }

    private void loadInter() {
        String inter_id = getResources().getString(R.string.interstitial_ad_unit_id);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(inter_id);
        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(FragmentTranslate.this));
    }

    /**
     * adsAdapter.adCount persists across calls, and adsAdapter.adShow must be non-zero because int
     * remainder by zero throws. With adShow 3, the 3rd, 6th and 9th calls reach the interstitial
     * and the others only count.
     */
    private void showInter() {
        adsAdapter.adCount++;
        if (adsAdapter.adCount % adsAdapter.adShow == 0) {
            onAddLodded();
            adShow();
        }
    }

    /**
     * Picks the lookup mode by key length. "" yields an empty list without a query. A single
     * character such as "a" calls getAllRow with true. Two or more characters such as "ab" call it
     * with false. A new adapter is set on every call, and the not-found view is then updated.
     */
    private void fillList(String key) {
        if (key.equals("")) {
            item_data = new ArrayList<Word>();
        } else if (key.toCharArray().length < 2) {
            item_data = db.getAllRow(key, table, true);
        } else {
            item_data = db.getAllRow(key, table, false);

        }
        listview.setAdapter(new ItemListBaseAdapter(getApplicationContext(), item_data));
        validateItemCount();
    }

    /**
     * Syncs the table field and the switch from the preference. setChecked notifies listeners only
     * when the state changes, so calling this from inside the switch listener does not retrigger
     * it.
     */
    public void toogleRadioButton() {
        table = global.getStringPref("s_key_table", db.getTABLE2_NAME());
        if (table.equals(db.getTABLE2_NAME())) {
            switchlang.setChecked(false);

        } else {
            switchlang.setChecked(true);
        }

    }

    /**
     * Toggles the not-found layout from the current item_data size alone.
     */
    private void validateItemCount() {
        if (item_data.size() == 0) {
            lyt_not_found.setVisibility(View.VISIBLE);
        } else {
            lyt_not_found.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        interstitialCanceled = false;

    }

    public static DatabaseHelper getDbManager() {
        return db;
    }

    public static GlobalVariable getGlobalVariable() {
        return global;
    }

    private void loadBanner() {

        AdView adView = (AdView)findViewById(R.id.adView);

        // Start loading the ad.
        adView.loadAd(ConsentSDK.getAdRequest(FragmentTranslate.this));
    }
    /**
     * Marks firstStart false as soon as the popup is shown, not when it is dismissed. The popup
     * therefore never reappears, even if the app closes while it is still open.
     */
    public void ShowFirstpopup() {
        myDialog.setContentView(R.layout.dialog_info);

        Button followbtn=(Button)myDialog.findViewById(R.id.btnfollow);

        followbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myDialog.dismiss();

            }
        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();

        SharedPreferences settings = getSharedPreferences("prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("firstStart", false);
        // Apply the edits!
        editor.apply();



    }

    public void adShow() {
        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(FragmentTranslate.this));
    }

    /**
     * Shows the interstitial only if it has finished loading. Otherwise it requests a load, so a
     * later showInter hit may find one ready.
     */
    public void onAddLodded() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            mInterstitialAd.loadAd(ConsentSDK.getAdRequest(FragmentTranslate.this));
        }
    }

    @Override
    public void onClick(View v) {
        view = v;
        switch (view.getId()) {

            // The translator opens only when online and does not count toward interstitials. When
            // offline, a toast and the connection dialog appear instead.
            case R.id.LayoutTranslator:
                if (isInternetAvailable()) {
                    startActivity(new Intent(FragmentTranslate.this, HomeActivity.class));
                }else {
                    Toast.makeText(this,"No Internet Connexion",Toast.LENGTH_SHORT).show();
                    ShowCnxDialog();
                }
                break;
            case R.id.LayoutGrammarFr:
                startActivity(new Intent(FragmentTranslate.this, MainActivity.class));
                showInter();
                break;
            case R.id.LayoutGrammarAr:
                startActivity(new Intent(FragmentTranslate.this, GrammarMainActivity.class));
                showInter();
                break;
            case R.id.LayoutIdioms:
                startActivity(new Intent(FragmentTranslate.this, com.ZALTERIX.dictinoryWordsArabicFrench.Idioms.MainActivity.class));
                showInter();
                break;

            case R.id.LayoutFavorite:
                startActivity(new Intent(FragmentTranslate.this, FragmentFavorites.class));

                showInter();
                break;

        }

    }

    public void ShowCnxDialog() {
        myDialog.setContentView(R.layout.dialog_cnx);



        TextView close=(TextView)myDialog.findViewById(R.id.txtclose);
        close.setText("X");
        Button clodeDialog=(Button)myDialog.findViewById(R.id.btnLater);

        clodeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });

        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog.show();
    }

    @Override
    public void onBackPressed() {
        doExitApp();

    }

    /**
     * Exit needs two back presses within 2000 ms. For example, a press at 10000 sets the time and
     * shows the toast. A press at 11500 exits, since 12000 > 11500. A press at 12500 instead shows
     * the toast again and resets the time. backPressedTime starts at 0, so the first press always
     * shows the toast, and backToast is therefore set before cancel can run.
     */
    public void doExitApp() {
        if (this.backPressedTime + 2000 > System.currentTimeMillis()) {
            this.backToast.cancel();
            super.onBackPressed();
            return;
        } else {
            this.backToast = Toast.makeText(getBaseContext(), "Press back again to exit", Toast.LENGTH_SHORT);
            this.backToast.show();
        }
        this.backPressedTime = System.currentTimeMillis();

    }

    @Override
    protected void onDestroy() {
        // Closes the shared static helper, which also ends access through getDbManager.
        db.close();
        super.onDestroy();
    }

}
