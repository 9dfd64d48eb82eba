/*
 * A static page of tips with a banner ad added on creation and a back icon that closes it. It
 * shares its structure with changing_room and differs only in its layout.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Static screen of outside tips with a banner ad and a back button.
 */
public class out_side extends AppCompatActivity {
    Context context;
    ImageView bk_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context=this;
        setContentView(R.layout.activity_out_side);

        LinearLayout bannerContainer=findViewById(R.id.linear_banner);
        // The AdView is added to linear_banner each time onCreate runs.
        Utils.banner_google(bannerContainer, context);
        bk_btn = findViewById(R.id.bk_btn);

        bk_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen; the screen beneath it shows again.
                finish();
            }
        });
    }
}
