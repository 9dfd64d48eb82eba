/*
 * Home screen that shows a native ad, wires the start, share and rate buttons, and fills a
 * three-column grid with the promoted apps from Splash.arrayList when that list is loaded. The
 * start button and the back key both assign a class to GetServices.ourclass and then call
 * Utils.showInterstitial_fb; they differ only in the class they store.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class HomeActivity extends AppCompatActivity {
    Context ctx;

    RelativeLayout iv_rate, iv_share, iv_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        ctx = this;

        iv_start = findViewById(R.id.start);
        iv_rate = findViewById(R.id.rate);
        iv_share = findViewById(R.id.share);

        //google native ad
        LinearLayout nativAdContainer=findViewById(R.id.native_ad_container);
        Utils.showNative_google(this,nativAdContainer);



        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class is assigned before the interstitial call, in the same order that
                // onBackPressed uses.
                GetServices.ourclass=home_Main.class;
                Utils.showInterstitial_fb(ctx);
            }
        });


        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.ShareMyApp(getApplicationContext());
            }
        });
        iv_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.RatingMyApp(getApplicationContext());
            }
        });

        // promoted apps grid
        if (Splash.arrayList != null) {
            // This runs only when the list is non-null; otherwise the RecyclerView is left with no
            // adapter or layout manager.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, 3);

            List_splas_ViewAdapter mAdapter = new List_splas_ViewAdapter(Splash.arrayList, ctx);
            RecyclerView recyclerView = findViewById(R.id.rv_splash_apps);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        // Stores adsshowfull and never calls super.onBackPressed(), so the default back behaviour
        // does not run on this screen.
        GetServices.ourclass=adsshowfull.class;
        Utils.showInterstitial_fb(ctx);
    }
}
