/*
 * Shows a list of entries read live from the "AdsApp" child of the Firebase Realtime Database
 * root, plus an icon that opens the store link kept in a string resource. onCreate builds the
 * query options and hands them to an AdsAdapter attached to the RecyclerView. onStart and onStop
 * then switch that adapter's database listening on and off, so the adapter must already exist when
 * onStart runs.
 */
package com.ZALTERIX.dictinoryWordsArabicFrench.FirebaseAds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ZALTERIX.dictinoryWordsArabicFrench.R;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;

public class AdsActivity extends AppCompatActivity {

    ImageView moreapps;
    AdsAdapter mainAdapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_activity);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set on the line above, which is why it is not
        // null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        moreapps = findViewById(R.id.moreapps);
        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.storelink)));
                startActivity(intent);
            }
        });

        // Each child under "AdsApp" is mapped onto an AdsModel, so its fields must match the
        // model's getters.
        FirebaseRecyclerOptions<AdsModel> options =
                new FirebaseRecyclerOptions.Builder<AdsModel>()
                        .setQuery(FirebaseDatabase.getInstance().getReference().child("AdsApp"), AdsModel.class)
                        .build();

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mainAdapter = new AdsAdapter(options);
        recyclerView.setAdapter(mainAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The list fills and updates only while listening, which limits database traffic to the
        // time the screen is visible.
        mainAdapter.startListening();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mainAdapter.stopListening();
    }
}
