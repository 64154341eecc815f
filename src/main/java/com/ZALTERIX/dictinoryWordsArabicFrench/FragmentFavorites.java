/*
 * Lists the user's favorite words as a full activity, with a banner ad and an interstitial ad. A
 * LoadList AsyncTask reads the favorites from DatabaseHelper in the background. It then binds them
 * to the ListView, saves their count in GlobalVariable and shows an empty-state layout when there
 * are none. The list loads in onCreate and again on every onResume. Tapping a row opens
 * ActivityDetails for that Word and counts toward the interstitial counter, and the database stays
 * open from onCreate until onDestroy.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ZALTERIX.dictinoryWordsArabicFrench.adapter.ItemListBaseAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.DatabaseHelper;
import com.ZALTERIX.dictinoryWordsArabicFrench.data.GlobalVariable;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.Word;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class FragmentFavorites extends AppCompatActivity{

	/**
	 * Each LoadList run replaces this with the list returned by getFavoritesRow, and the click
	 * handler indexes into it by position.
	 */
	private List<Word> item_data = new ArrayList<Word>();
	private ListView listview;
	private View view;
	private ProgressBar progress;
	private DatabaseHelper db;
	private GlobalVariable global;
	private LinearLayout lyt_not_found;
	InterstitialAd mInterstitialAd;
	private Toolbar mToolbar;
	private TextView titlebar;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_favorites);
		// This cast only succeeds if the app's Application class is GlobalVariable.
		global = (GlobalVariable) getApplication();
		db = new DatabaseHelper(this);
		// The database must be open before LoadList runs, because doInBackground queries it.
		db.openDataBase();
		loadBanner();


		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		mToolbar = (Toolbar) findViewById(R.id.main_mainpage_toolbar);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		titlebar = (TextView)findViewById(R.id.Titlebar);
		titlebar.setText("Favorites");
		MobileAds.initialize(this, getString(R.string.admob_publisher_id));
		// Prepare the Interstitial Ad
		mInterstitialAd = new InterstitialAd(this);
		// Insert the Ad Unit ID
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

		// Interstitial Ad Request
		AdRequest adRequest = ConsentSDK.getAdRequest(this);
		mInterstitialAd.loadAd(adRequest);

		// Must run before LoadList and the click listener below, since both use listview and
		// progress.
		initComponent();

		new LoadList(this).execute("");


		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
				Intent i= new Intent(FragmentFavorites.this, ActivityDetails.class);
				// putExtra can take a Word only because it is Serializable or Parcelable; it is
				// passed under the key object_word.
				i.putExtra("object_word", item_data.get(position));
				startActivity(i);
				showInter();
			}



		});

	}


	private void initComponent() {
		listview = (ListView) findViewById(R.id.listView1);
		progress = (ProgressBar)findViewById(R.id.progressBar1);

		lyt_not_found = (LinearLayout) findViewById(R.id.lyt_not_found);

	}

	private void validateItemCount() {
		// With zero favorites the not-found layout is shown, and any other count hides it; the
		// ListView stays visible either way.
		if (item_data.size()==0){
			lyt_not_found.setVisibility(View.VISIBLE);
		}else{
			lyt_not_found.setVisibility(View.GONE);
		}
	}



	public class LoadList extends AsyncTask<String, String, String> {


		private Activity m;

		public LoadList(Activity m) {
			this.m = m;

		}



		/**
		 * Before starting background thread
		 * */
		@Override
		protected void onPreExecute() {

			listview.setVisibility(View.GONE);
			progress.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		/**
		 * Loading the favorites
		 * */
		protected String doInBackground(String... args) {

			try {
				// If the sleep is interrupted, the catch skips the query, so item_data keeps its
				// previous list and onPostExecute binds that list again.
				Thread.sleep(10);
				// récupération de la liste des favoris
				item_data = db.getFavoritesRow();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(String result) {

			progress.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			// updating UI from Background Thread
			listview.setAdapter(new ItemListBaseAdapter(FragmentFavorites.this, item_data));
			// After every load the count is saved as an int preference under I_KEY_FAV_COUNT, so
			// it always matches the last list read.
			global.setIntPref(global.I_KEY_FAV_COUNT, item_data.size());
			validateItemCount();
			super.onPostExecute(result);
		}

	}



	private void loadBanner(){
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = ConsentSDK.getAdRequest(this);

		mAdView.loadAd(adRequest);
	}

	@Override
	protected void onResume() {

		// Reloads on every resume, including the first resume right after onCreate, so returning
		// from the details screen shows the current favorites.
		new LoadList(this).execute("");
		super.onResume();
	}

	/**
	 * Task Launch Ad
	 *
	 */
	public void adShow(){
		AdRequest adRequest = ConsentSDK.getAdRequest(this);
		mInterstitialAd.loadAd(adRequest);
	}
	public void onAddLodded() {
		// Shows the interstitial if one is ready; otherwise it requests a new one so that a later
		// tap may find it loaded.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}else{
			AdRequest adRequest = ConsentSDK.getAdRequest(this);
			mInterstitialAd.loadAd(adRequest);
		}
	}

	private void showInter(){
		// The counter is a static field on adsAdapter, so it persists across instances of this
		// activity. An ad is attempted only when the count is a multiple of adsAdapter.adShow; for
		// example, with adShow of 3 that happens on the 3rd, 6th and 9th taps.
		adsAdapter.adCount++;
		if (adsAdapter.adCount%adsAdapter.adShow == 0) {
			onAddLodded();
			// Requests the next interstitial straight after the attempt, so that a fresh ad is
			// loading once one has been shown.
			adShow();
		}

	}

	@Override
	protected void onDestroy() {
		db.close();
		super.onDestroy();
	}

}
