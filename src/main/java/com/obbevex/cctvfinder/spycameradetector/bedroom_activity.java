/*
 * Bedroom screen that shows a banner ad in linear_banner and closes itself when the back image is
 * tapped.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class bedroom_activity extends AppCompatActivity {
    Context context;
    ImageView bk_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context=this;
        setContentView(R.layout.activity_bedroom_activity);

        LinearLayout bannerContainer=findViewById(R.id.linear_banner);
        // Takes the container and the activity context, which is stored in context just above.
        Utils.banner_google(bannerContainer, context);
        bk_btn = findViewById(R.id.bk_btn);

        bk_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this activity finishes; the activities below it stay on the stack.
                finish();
            }
        });
    }
}
