/*
 * Start screen. An ad icon and two start controls each set GetServices.ourclass and call
 * Utils.showintertial_google. A list of promoted apps from Splash.arrayList appears when that list
 * is loaded, and tapping a row passes that app's package name to GetServices.GoToApp.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class MainActivity extends AppCompatActivity {
    Context context;

    ImageView lstart;
    TextView ll_getstart;
    ImageView adicon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        lstart = findViewById(R.id.lstart);
        ll_getstart = findViewById(R.id.ll_getstart);
        adicon = findViewById(R.id.adicon);


        adicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores null rather than a screen class, unlike the two start controls, which
                // both store HomeActivity.
                GetServices.ourclass = null;
                Utils.showintertial_google(MainActivity.this);

            }
        });

        lstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetServices.ourclass = HomeActivity.class;
                Utils.showintertial_google(MainActivity.this);

            }
        });


        // promoted apps list
        if (Splash.arrayList != null) {
            // Passes the application context, not the activity, for row inflation and for Glide
            // loads.
            ListViewAdapter mAdapter = new ListViewAdapter(Splash.arrayList, getApplicationContext());
            final ListView listView = findViewById(R.id.rvApplist);
            listView.setAdapter(mAdapter);
            listView.setFocusable(false);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // Reads the package name from Splash.arrayList by the tapped position. This
                    // lines up with the rows because the adapter was built from that same list.
                    GetServices.GoToApp(getApplicationContext(), Splash.arrayList.get(position).getPackage_name());
                }
            });
        }

        ll_getstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same action as the lstart handler, so both controls store the same class before
                // the same call.
                GetServices.ourclass = HomeActivity.class;
                Utils.showintertial_google(MainActivity.this);
            }
        });
    }
}
