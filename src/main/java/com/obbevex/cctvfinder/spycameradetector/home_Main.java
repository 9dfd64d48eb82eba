/*
 * Two menu tiles each store the shared next-screen field and then start an interstitial. The
 * actual navigation happens later, inside the ad callbacks in Utils, not in these click handlers.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Main menu: the pickup alarm and the tips, each opened after an interstitial.
 */
public class home_Main extends AppCompatActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_main);

        // Held so the anonymous listeners can pass the activity to Utils.
        context = this;

        findViewById(R.id.alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the ad call, because Utils.openNext reads GetServices.ourclass
                // when the ad closes or fails to load.
                GetServices.ourclass = spy_detection.class;
                // The alarm tile goes through the Facebook interstitial and the tips tile through
                // the Google one.
                Utils.showInterstitial_fb(context);
            }
        });

        findViewById(R.id.tips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetServices.ourclass = tips_tricks.class;
                Utils.showintertial_google(context);
            }
        });
    }
}
