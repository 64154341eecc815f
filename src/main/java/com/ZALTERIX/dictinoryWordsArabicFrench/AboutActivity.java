/*
 * Shows the About screen: a toolbar with an up arrow, a banner ad, and rows of tappable icons and
 * text that hand off to other screens or apps. onCreate sets up the layout, toolbar and ad, then
 * init looks up each view and attaches a Clik listener. Clik decides what to do from the tapped
 * view's id. Social icons and the rate row open external pages, the privacy row opens
 * PrivacyWebview, the share row sends a plain-text store link through a chooser, and three
 * feedback rows each prefill an email.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutActivity extends AppCompatActivity {

	private ImageView fb, insta, twt;
	private TextView problems,suggestion,emailus,share,rate,privacy;
	private AdView adView;
	private Toolbar mToolbar;
	private TextView titlebar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// On API 22 (Lollipop MR1) and older the window is made fullscreen; newer versions keep
		// the status bar.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		mToolbar = (Toolbar) findViewById(R.id.main_mainpage_toolbar);
		setSupportActionBar(mToolbar);
		// Must come after setSupportActionBar so that the up arrow is added to this toolbar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		titlebar = (TextView)findViewById(R.id.Titlebar);
		titlebar.setText(getString(R.string.title_activity_about));
		adView = (AdView) findViewById(R.id.adView);
		// The ad request comes from ConsentSDK instead of being built here, so the banner uses
		// whatever request that library produces.
		AdRequest adRequest = ConsentSDK.getAdRequest(this);
		adView.loadAd(adRequest);
		init();

	}


	/**
	 * Init all palet
	 */
	public void init() {
		fb =  (ImageView) findViewById(R.id.fb);
		insta = (ImageView) findViewById(R.id.insta);
		twt = (ImageView) findViewById(R.id.twitter);
		problems = (TextView) findViewById(R.id.problemstxt);
		suggestion = (TextView) findViewById(R.id.suggestiontxt);
		emailus = (TextView) findViewById(R.id.emailustxt);
		share = (TextView) findViewById(R.id.sharetxt);
		rate = (TextView) findViewById(R.id.ratetxt);
		privacy = (TextView) findViewById(R.id.privacytxt);

		// Every clickable view gets its own Clik instance, but Clik keeps no state, so all of them
		// behave the same way by view id.
		fb.setOnClickListener(new Clik());
		insta.setOnClickListener(new Clik());
		twt.setOnClickListener(new Clik());
		problems.setOnClickListener(new Clik());
		suggestion.setOnClickListener(new Clik());
		emailus.setOnClickListener(new Clik());
		share.setOnClickListener(new Clik());
		rate.setOnClickListener(new Clik());
		privacy.setOnClickListener(new Clik());
	}

	/**
	 * Class Clik option performance Applications
	 *
	 */
	public class Clik implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// An id that matches no case falls to default and nothing happens.
			switch (v.getId()) {
				case R.id.fb:
					Intent myintent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.fblink)));
					startActivity(myintent);
					break;
				case R.id.insta:
					Intent myinst = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.instagramlink)));
					startActivity(myinst);
					break;
				case R.id.twitter:
					Intent mytwt = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.twitterlink)));
					startActivity(mytwt);
					break;
				case R.id.privacytxt:
					// This is an explicit intent, so the privacy page opens inside the app in
					// PrivacyWebview rather than in an external browser.
					Intent intent5 = new Intent(AboutActivity.this, PrivacyWebview.class);
					startActivity(intent5);
					break;
				case R.id.sharetxt:
					// Any exception from building or launching the share is caught and ignored, so
					// a failed share leaves this screen unchanged and shows no message.
					try {
						Intent intent3 = new Intent(Intent.ACTION_SEND);
						intent3.setType("text/plain");
						intent3.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
						String shareMessage = "\nLet me recommend you this application\n\n";
						// The text is a blank line, a recommendation line and a blank line, then
						// the store page address ending in BuildConfig.APPLICATION_ID, followed by
						// two newlines.
						shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID + "\n\n";
						intent3.putExtra(Intent.EXTRA_TEXT, shareMessage);
						startActivity(Intent.createChooser(intent3, "choose one"));
					} catch (Exception e) {
					}
					break;
				case R.id.problemstxt:
					problemsEmail();
					break;
				case R.id.suggestiontxt:
					suggestionEmail();
					break;

				case R.id.emailustxt:
					emailusEmail();
					break;
				case R.id.ratetxt:
					// The market scheme asks the installed store app to open this app's listing,
					// found by the runtime package name.
					Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

					// NO_HISTORY keeps the store screen off the back stack once the user leaves
					// it. NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task in recents
					// rather than on top of this one.
					goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						// Play Store app missing: open the store page in a browser
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
					}
					break;

				default:
					break;

			}

		}

	}








	/**
	 * send message to the developer to transmit the comments
	 */
	public void emailusEmail() {

		// open associated with the sending function
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// sent with type tex
		emailIntent.setType("text/email");
		// EXTRA_EMAIL must be a String array of recipients. The three feedback methods share this
		// recipient, MIME type and chooser title, and differ only in subject and starting body.
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
				"feedback@mail.example" });
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Contact us Form");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Dear ...,");
		// The chooser makes the user pick a mail app each time instead of reusing a remembered
		// default.
		startActivity(Intent.createChooser(emailIntent,"Send Feedback : "));
	}

	/**
	 * send message to the developer to transmit the comments
	 */
	public void suggestionEmail() {

		// open associated with the sending function
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// sent with type tex
		emailIntent.setType("text/email");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
				"feedback@mail.example"});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Suggestion Form");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "Suggestion ...,");
		startActivity(Intent.createChooser(emailIntent,"Send Feedback : "));
	}

	/**
	 * send message to the developer to transmit the comments
	 */
	public void problemsEmail() {

		// open associated with the sending function
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		// sent with type tex
		emailIntent.setType("text/email");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {
				"feedback@mail.example"});
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Check problems Form");
		emailIntent.putExtra(Intent.EXTRA_TEXT, "I have problem ...");
		startActivity(Intent.createChooser(emailIntent,"Send Feedback : "));
	}



}
