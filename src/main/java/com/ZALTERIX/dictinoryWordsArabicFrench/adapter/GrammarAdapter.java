/*
 * Shows grammar entries as a list of titles and opens DetailsActivity for the tapped entry,
 * passing its id and title as extras. There is one mInterstitialAd field for the whole adapter,
 * and every new row holder replaces it with a freshly requested ad. Every click therefore checks
 * and shows the ad that was requested last. A click first starts the details screen and then calls
 * showInter, which decides whether this click falls on the ad interval. filterList swaps in a new
 * backing list and forces a full rebind.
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

import com.ZALTERIX.dictinoryWordsArabicFrench.Grammar.DetailsActivity;
import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.ZALTERIX.dictinoryWordsArabicFrench.adsAdapter;
import com.ZALTERIX.dictinoryWordsArabicFrench.model.GrammarModel;
import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class GrammarAdapter extends RecyclerView.Adapter<GrammarAdapter.ViewHolder> {

    private Context context;
    /**
     * Every element must be a GrammarModel, because both bind and click cast to it. filterList
     * replaces this reference rather than copying into it.
     */
    private List listItem;
    /**
     * One instance serves all holders, and each holder's loadInter call overwrites it.
     */
    private InterstitialAd mInterstitialAd;

    public GrammarAdapter(Context context, List listItem) {

        this.context = context;
        this.listItem = listItem;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.grammar_list_row, parent, false);
        return new ViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GrammarModel temp = (GrammarModel) listItem.get(position);
        holder.tvName.setText(temp.getTitle());
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }


    /**
     * Keeps the caller's list object, so the caller's later edits to it show up on the next bind.
     * notifyDataSetChanged is used because the size and contents may both change and no finer
     * change events are sent.
     */
    public void filterList(ArrayList<GrammarModel> mExampleList) {
        this.listItem = mExampleList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvName;
        private LinearLayout mainLayout;
        private ArrayList<GrammarModel> mExampleList;
        private Context ctx;

        public ViewHolder(View itemView, Context ctx) {
            super(itemView);
            this.ctx = ctx;
            // Runs before the views are looked up, so creating any holder discards the adapter's
            // previous ad and starts a new request.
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
            // Read at click time rather than bind time, so it follows rows that moved since
            // binding. A row the filter has just replaced has no position until the next layout.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            GrammarModel temp = (GrammarModel) listItem.get(position);
            Intent intent = new Intent(ctx, DetailsActivity.class);
            // These keys must match the ones DetailsActivity reads.
            intent.putExtra("id", temp.getId());
            intent.putExtra("title", temp.getTitle());
            ctx.startActivity(intent);
            // Runs after the activity start, so the counter advances on every opened entry, even
            // when no ad is ready.
            showInter();
        }

        private void loadInter() {
            //Interstitial Ad code
            String adUnitId = context.getResources().getString(R.string.interstitial_ad_unit_id);
            // Built with the adapter's context. onCreateViewHolder passes in that same object as
            // ctx.
            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(adUnitId);
            AdRequest request = ConsentSDK.getAdRequest(context);
            mInterstitialAd.loadAd(request);
        }

        private void showInter() {
            // adCount and adShow are static fields on adsAdapter, so clicks in each adapter that
            // calls them advance one shared count. With adShow at 3, the ad may appear on clicks
            // 3, 6 and 9, and not on 4 or 5.
            adsAdapter.adCount++;
            if (adsAdapter.adCount % adsAdapter.adShow == 0) {
                // If the interval is reached before the ad finishes loading, that turn is skipped
                // and the next chance comes at the next multiple.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
            }
        }
    }
}
