/*
 * Fills the shared static list of promoted apps that later screens read, then hands over to the
 * main screen. The network read and the JSON parse run on a plain background thread. Only the
 * screen change is posted back to the UI thread, once the read has finished or thrown.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Launcher: reads the promoted-apps feed into arrayList off the main thread, then opens
 * MainActivity. When the feed can't be read, arrayList stays null.
 */
public class Splash extends AppCompatActivity {
    public static ArrayList<ModelMoreApp> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Read into a final local so the anonymous Runnable can capture it.
        final String feedUrl = getString(R.string.more_apps_url);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // readFeed builds its own local list, so a failure partway through leaves the
                    // earlier value of arrayList in place.
                    arrayList = readFeed(feedUrl);
                } catch (Exception e) {
                    // No feed: the promoted-apps lists stay hidden.
                }
                // Reached after success and after any caught exception, so a missing feed does not
                // stop the app from reaching MainActivity.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Splash.this, MainActivity.class));
                        // finish takes the splash off the back stack, so Back from MainActivity
                        // does not return here.
                        finish();
                    }
                });
            }
        }).start();
    }

    static ArrayList<ModelMoreApp> readFeed(String feedUrl) throws Exception {
        try (InputStream in = new URL(feedUrl).openStream()) {
            // The \A delimiter makes next() return the whole stream as one token. On an empty
            // stream next() throws NoSuchElementException, which the catch in onCreate absorbs.
            JSONArray apps = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            ArrayList<ModelMoreApp> list = new ArrayList<>();
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                // getString throws when any of the three keys is missing, so one bad entry
                // discards the whole feed instead of skipping that app.
                list.add(new ModelMoreApp(app.getString("name"), app.getString("logo"), app.getString("package_name")));
            }
            return list;
        }
    }
}
