/*
 * Binds each AdsModel from the Firebase query to one inflated ads_item row. The row shows the
 * entry's name, its description and a circular icon loaded by Glide. Tapping the row opens the
 * entry's app link. FirebaseRecyclerAdapter supplies the items and positions, so this class only
 * creates the rows and fills them.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.FirebaseAds;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;

public class AdsAdapter extends FirebaseRecyclerAdapter<AdsModel, AdsAdapter.myViewHolder> {

    private Context context;

    public AdsAdapter(@NonNull FirebaseRecyclerOptions<AdsModel> options) {
        super(options);
    }

    @Override
    protected void onBindViewHolder(@NonNull final myViewHolder holder, int position, @NonNull final AdsModel model) {
        // get the data and bind it to the view
        holder.AdsName.setText(model.getName());
        holder.AdsDesc.setText(model.getDesc());
        // Glide shows the placeholder while the icon URL loads and swaps in the error drawable if
        // loading fails, so the row never shows a blank image.
        Glide.with(holder.imgAds.getContext())
                .load(model.getIconlink())
                .placeholder(R.drawable.common_google_signin_btn_icon_dark)
                .circleCrop()
                .error(R.drawable.common_google_signin_btn_icon_dark_normal)
                .into(holder.imgAds);



        holder.MainContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is parsed as a URI and opened from the tapped view's own context, so
                // the click does not depend on any stored context.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getApplink())));

            }
        });

    }

    @Override
    public myViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ads_item, parent, false);
        return new myViewHolder(view); // pass the view to the view holder
    }


    /**
     * Looks up the four row views once per inflated row, so onBindViewHolder can reuse them each
     * time a row is recycled.
     */
    class myViewHolder extends RecyclerView.ViewHolder {

        ImageView imgAds;
        TextView AdsName,AdsDesc;
        LinearLayout MainContainer;

        public myViewHolder(final View itemView) {
            super(itemView);

            imgAds    = itemView.findViewById(R.id.imgAds);
            AdsName = itemView.findViewById(R.id.AdsName);
            AdsDesc  = itemView.findViewById(R.id.AdsDesc);
            MainContainer  = itemView.findViewById(R.id.MainContainer);
        }
    }

}
