/*
 * Shows one word and its result, both passed in as Intent extras, with buttons to speak the word
 * aloud, share both texts through a chooser, and copy the result to the clipboard. onCreate reads
 * the extras, opens the database helpers, places a banner through MyAdView, and wires the buttons
 * in initComponent. The shared interstitial from MyAd_Class is requested on create and offered on
 * start, on speak and on copy. The TextToSpeech engine is rebuilt on each resume and is stopped
 * and shut down in onDestroy, which also closes the database helper opened in onCreate.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseUserManager;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.GlobalVariable;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.Tools;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Locale;

public class ActivityNotify extends AppCompatActivity {

    /**
     * Set from the Intent extras in onCreate; getStringExtra yields null for a key the sender did
     * not put.
     */
    String item_id;
    String item_txtword;
    String item_txtresult;
    private boolean checked = false;
    private View parent_view;
    private Toolbar toolbar;
    /**
     * Created in initComponent and replaced in each onResume; the click handler reads the field at
     * click time, so it always uses the latest engine.
     */
    private TextToSpeech ttobj;
    private ImageView btn_speak, btn_share,btn_copy;
    private TextView textView_word, textView_result,textView_edited;
    private Toolbar mToolbar;
    private InterstitialAd mInterstitialAd;
    private Menu menu;
    private TextView titlebar;
    private DatabaseHelper db;
    private DatabaseUserManager db_user;
    private GlobalVariable global;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);

        // Loads are asynchronous, so the AdShow right after can only show an ad that an earlier
        // screen already loaded into the shared static field.
        MyAd_Class.LoadinterstitalAd(ActivityNotify.this);
        MyAd_Class.AdShow(ActivityNotify.this);

        parent_view = findViewById(android.R.id.content);

        // On API 22 and lower the window is drawn fullscreen, hiding the status bar.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText(getString(R.string.app_name));

        item_id = getIntent().getStringExtra("id");
        item_txtword = getIntent().getStringExtra("textView_word");
        item_txtresult = getIntent().getStringExtra("textView_result");

        db = new DatabaseHelper(this);
        // Opened here and closed in onDestroy, so each created instance pairs one open with one
        // close.
        db.openDataBase();
        db_user = new DatabaseUserManager(getApplicationContext());
        // The cast throws ClassCastException unless the Application object is a GlobalVariable.
        global = (GlobalVariable) getApplication();
        FrameLayout adContainer = findViewById(R.id.adView);
        // Replaces whatever the container holds with a new adaptive banner and starts loading it.
        new MyAdView(this).setad(adContainer);
        // Must follow the extras reads above, because it copies item_txtword and item_txtresult
        // into the views.
        this.initComponent();

        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mToolbar = findViewById(R.id.main_mainpage_toolbar);
        setSupportActionBar(mToolbar);
        titlebar = findViewById(R.id.Titlebar);
        titlebar.setText(getString(R.string.app_name));
    }

    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);


        Tools.systemBarLolipop(this);
    }

    /**
     * Binds the buttons and text views, shows the passed texts and creates the first speech
     * engine. It needs setContentView to have run, or findViewById returns null.
     */
    private void initComponent() {
        btn_speak = findViewById(R.id.DetailsSpeak);
        btn_share = findViewById(R.id.action_share);
        btn_copy = findViewById(R.id.action_copy);

        textView_word = findViewById(R.id.textView_word);
        textView_word.setText(item_txtword);

        textView_result = findViewById(R.id.textView_result);
        textView_result.setText(item_txtresult);

        // Engine setup is asynchronous, so the engine is not ready until onInit has run.
        ttobj = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {

                        // The US locale is set only when initialisation did not fail,
                        // otherwise the engine keeps its default language.
                        if (status != TextToSpeech.ERROR) {
                            ttobj.setLanguage(Locale.US);
                        }
                    }
                });



        btn_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops any utterance still playing, so repeated taps restart the word
                // instead of queuing it.
                ttobj.speak(textView_word.getText().toString(),
                        TextToSpeech.QUEUE_FLUSH, null);
                MyAd_Class.AdShow(ActivityNotify.this);
            }
        });


        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shares what the views currently display, which here is the text taken from the
                // extras.
                methodShare(textView_word.getText().toString(), textView_result.getText().toString());
            }
        });

        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only the result text, not the word.
                TextView view = findViewById(R.id.textView_result);
                String textCopied = view.getText().toString();
                ClipboardManager clipboard =
                        (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The plain-text setText replaces the whole clipboard content.
                clipboard.setText(textCopied);

                Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();
                MyAd_Class.AdShow(ActivityNotify.this);
            }
        });



    }



    /**
     * Builds the body as the word, a newline, the result, a newline, then a credit line ending
     * with the app_url string. For example, word "chat" and result "cat" give three lines. The
     * chooser lists apps that accept ACTION_SEND with text/plain.
     */
    public void methodShare(String txtWord, String txtResult) {

        String shareBody;
        shareBody = txtWord + "\n" + txtResult + "\nDictionary using - " + getResources().getString(R.string.app_url);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Share Result");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        startActivity(Intent.createChooser(sharingIntent, "Share Using"));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so a loaded interstitial is offered
        // on every return here.
        MyAd_Class.AdShow(ActivityNotify.this);
    }

    @Override
    public void onResume() {


        // A new engine is built on every resume, so the speak button always uses the one created
        // last; the one it replaces is shut down first.
        if (ttobj != null) {
            ttobj.shutdown();
        }
        ttobj = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {

                        if (status != TextToSpeech.ERROR) {
                            ttobj.setLanguage(Locale.US);
                        }
                    }
                });
        super.onResume();

    }

    @Override
    public void onDestroy() {
        // stop halts any speech in progress before shutdown releases the engine.
        if (ttobj != null) {
            ttobj.stop();
            ttobj.shutdown();
        }
        if (mAdView != null) {
            mAdView.destroy();
        }
        // Closes the helper opened in onCreate.
        db.close();
        super.onDestroy();
    }


}
