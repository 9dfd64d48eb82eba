/*
 * Exit screen. It shows the promoted apps grid when Splash.arrayList is loaded and hides that
 * panel otherwise. The yes control closes the whole task, and the no control closes only this
 * screen. The back key does nothing here, so the user must pick one of the two controls.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class adsshowfull extends AppCompatActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exitmyapp);

        context = this;

        final LinearLayout ll_maindialog = findViewById(R.id.layout);

        final TextView lNo = findViewById(R.id.tv_exit);
        final TextView lYes = findViewById(R.id.tv_yes);

        // promoted apps grid
        if (Splash.arrayList != null) {
            // The panel is shown only together with a non-null list; the else branch removes it
            // from the layout with GONE.
            ll_maindialog.setVisibility(View.VISIBLE);
            final RecyclerView recyclerView = findViewById(R.id.DataBind);
            List_splas_ViewAdapter mAdapter = new List_splas_ViewAdapter(Splash.arrayList, getApplicationContext());
            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
            recyclerView.setFocusable(false);
        } else {
            ll_maindialog.setVisibility(View.GONE);
        }

        lYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and every activity below it in the task that
                // shares its affinity. The finish call after it again targets only this screen.
                finishAffinity();
                finish();
            }
        });


        lNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The empty body swallows back presses because super is never called.
     */
    @Override
    public void onBackPressed() {

    }

}
