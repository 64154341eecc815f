/*
 * Lists the grammar sub-categories by title and opens GrammarDetailsActivity for the tapped one,
 * passing its HTML path and title. Ad handling is kept on the adapter: loadInter replaces the one
 * mInterstitialAd when a holder is created and again on every bind. A click re-requests the ad if
 * it is not loaded, shows a short toast, starts the details screen and then calls showInter.
 * showInter counts toward an interval that is shared through the static fields on adsAdapter.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.GrammarArabic.GrammarDetailsActivity;
import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.adsAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.SubCategoryGrammarModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Every element is cast to SubCategoryGrammarModel on bind and click.
     */
    private List listItem;
    private InterstitialAd mInterstitialAd;

    public SubCategoryAdapter(Context context, List listItem) {

        this.context = context;
        this.listItem = listItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.subcategory_list_row_ar, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind starts a fresh ad request, so the ad seen by the next click is the one from
        // the latest bound row.
        loadInter();
        SubCategoryGrammarModel temp = (SubCategoryGrammarModel) listItem.get(position);
        holder.Title.setText(temp.getTitle());
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    private void loadInter() {
        //Interstitial Ad code
        String adUnitId = context.getResources().getString(R.string.interstitial_ad_unit_id);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(adUnitId);
        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(context));
    }

    private void showInter() {
        adsAdapter.adCount++;
        // With adShow at 2, every second counted click reaches the load check. An ad that is not
        // loaded yet loses that turn.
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
            // Calls the outer adapter's loadInter, so creating a holder also resets the shared ad.
            loadInter();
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
            // Taken when the click happens, so it reflects the row's current place in the list
            // rather than its place at bind time.
            int position = getAdapterPosition();
            SubCategoryGrammarModel temp = (SubCategoryGrammarModel) listItem.get(position);
            // Shown before startActivity, so the message appears while the details screen is still
            // starting.
            Toast.makeText(ctx, "Loading Page ...", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(ctx, GrammarDetailsActivity.class);
            // Sends the sub-category's HTML path under "file", which GrammarDetailsActivity must
            // read under that same key.
            intent.putExtra("file", temp.getHtmlUrl());
            intent.putExtra("title", temp.getTitle());
            ctx.startActivity(intent);
            // Counted after launch, so every opened sub-category advances the shared interval.
            showInter();
        }
    }
}
