/*
 * Lists the main grammar categories, each row showing a title, an English title and an item id. A
 * tapped row opens SubCategoryActivity with that category's item id and title. The adapter holds a
 * single interstitial ad, and loadInter replaces it both when a holder is created and on every
 * bind. Scrolling that rebinds rows therefore keeps starting new ad requests and dropping the
 * previous ad object. A click launches the sub-category screen and then goes through showInter,
 * which advances the counter that all these adapters share.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.GrammarArabic.SubCategoryActivity;
import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.adsAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.MainCategoryGrammarModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class GrammarMainActivityAdapter extends RecyclerView.Adapter<GrammarMainActivityAdapter.ViewHolder> {

    private Context context;
    /**
     * Elements are cast to MainCategoryGrammarModel on both bind and click, so any other type
     * fails at that cast.
     */
    private List listItem;
    private InterstitialAd mInterstitialAd;


    public GrammarMainActivityAdapter(Context context, List listItem) {

        this.context = context;
        this.listItem = listItem;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grammar_list_row_ar, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs on every bind, so the ad checked at click time belongs to the most recently bound
        // row and may still be loading.
        loadInter();
        MainCategoryGrammarModel temp = (MainCategoryGrammarModel) listItem.get(position);
        holder.Title.setText(temp.getTitle());
        holder.tvTitleEnglish.setText(temp.getTitle_english());
        holder.Titleid.setText(temp.getItem_id());
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Called from both the holder constructor and onBindViewHolder, and each call builds a new ad
     * object in place of the last.
     */
    private void loadInter() {
        //Interstitial Ad code
        String adUnitId = context.getResources().getString(R.string.interstitial_ad_unit_id);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(adUnitId);
        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(context));
    }

    private void showInter() {
        adsAdapter.adCount++;
        // With adShow at 4, only every fourth counted click across the adapters reaches the load
        // check. For example, the 8th click does and the 9th does not.
        if (adsAdapter.adCount % adsAdapter.adShow == 0) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView Title, Titleid, tvTitleEnglish;
        private CardView cardView;
        private Context ctx;

        public ViewHolder(View itemView, Context ctx) {
            super(itemView);
            this.ctx = ctx;
            // The holder is an inner class, so this calls the adapter's loadInter and overwrites
            // the shared ad.
            loadInter();
            tvTitleEnglish = itemView.findViewById(R.id.tvTitleEnglish);
            Title = itemView.findViewById(R.id.tvTitle);
            Titleid = itemView.findViewById(R.id.tvTitleID);
            cardView = itemView.findViewById(R.id.cardViewID);
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A loaded ad is kept for showInter; only an unloaded or used one is requested again.
            if (!mInterstitialAd.isLoaded()) {
                mInterstitialAd.loadAd(ConsentSDK.getAdRequest(context));
            }
            // Read at click time, so a row that moved since its last bind still maps to its
            // current list entry.
            int position = getAdapterPosition();
            MainCategoryGrammarModel temp = (MainCategoryGrammarModel) listItem.get(position);
            Intent intent = new Intent(ctx, SubCategoryActivity.class);
            // The sub-category screen receives the category under "itemID", which is a different
            // key from the "id" used by the other lists.
            intent.putExtra("itemID", temp.getItem_id());
            intent.putExtra("title", temp.getTitle());
            ctx.startActivity(intent);
            // Comes after startActivity, so the count rises once per category opened.
            showInter();
        }
    }
}
