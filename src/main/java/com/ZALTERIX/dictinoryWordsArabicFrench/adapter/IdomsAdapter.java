/*
 * Shows idiom entries as a list of names and opens the idioms DetailsActivity for the tapped one,
 * passing only its id. The adapter keeps one interstitial ad, and each new row holder replaces it
 * with a new ad request. Each click re-requests that ad if it is not loaded, launches the details
 * screen, and then applies the shared click counter in showInter. filterList lets a search swap
 * the displayed list, and the click handler guards against the short window where a row has no
 * adapter position.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.Idioms.DetailsActivity;
import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.adsAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.ListModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class IdomsAdapter extends RecyclerView.Adapter<IdomsAdapter.ViewHolder> {

    private Context context;
    /**
     * Every element must be a ListModel. The cast in bind and click relies on this, and filterList
     * replaces this reference wholesale.
     */
    private List listItem;
    /**
     * All holders write to and read this one field, so the last holder created decides which ad a
     * click sees.
     */
    private InterstitialAd mInterstitialAd;

    public IdomsAdapter(Context context, List listItem) {

        this.context = context;
        this.listItem = listItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListModel temp = (ListModel) listItem.get(position);
        holder.tvName.setText(temp.getName());
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }


    /**
     * Stores the given list itself, not a copy, and the full notifyDataSetChanged rebinds every
     * visible row. getItemCount reports the new size from then on.
     */
    public void filterList(ArrayList<ListModel> mExampleList) {
        this.listItem = mExampleList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvName;
        private LinearLayout mainLayout;
        private ArrayList<ListModel> mExampleList;
        private Context ctx;

        public ViewHolder(View itemView, Context ctx) {
            super(itemView);
            this.ctx = ctx;
            // Requests an ad before binding the row views, and so replaces whatever ad an earlier
            // holder had stored.
            loadInter();
            tvName = itemView.findViewById(R.id.userName);
            mainLayout = itemView.findViewById(R.id.mainLayout);
            mainLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A loaded ad is kept for showInter; only an unloaded or used one is requested again.
            if (!mInterstitialAd.isLoaded()) {
                mInterstitialAd.loadAd(ConsentSDK.getAdRequest(context));
            }
            // Read at click time, so it follows rows that moved since binding. A row the filter has
            // just replaced has no position until the next layout.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            ListModel temp = (ListModel) listItem.get(position);
            Intent intent = new Intent(ctx, DetailsActivity.class);
            // Only the id is sent. The details screen has to look up anything else it shows from
            // that id.
            intent.putExtra("id", temp.getId());
            ctx.startActivity(intent);
            // Counts this opened idiom toward the shared interval even if no ad is ready.
            showInter();
        }

        private void loadInter() {
            //Interstitial Ad code
            String adUnitId = context.getResources().getString(R.string.interstitial_ad_unit_id);
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(adUnitId);
            AdRequest request = ConsentSDK.getAdRequest(context);
            mInterstitialAd.loadAd(request);
        }

        private void showInter() {
            adsAdapter.adCount++;
            // If adShow is 5, clicks 5 and 10 pass this test. A passing click with no loaded ad
            // shows nothing and does not carry over.
            if (adsAdapter.adCount % adsAdapter.adShow == 0) {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }
}
