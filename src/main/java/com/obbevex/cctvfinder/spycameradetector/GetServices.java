package com.obbevex.cctvfinder.spycameradetector;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Store links and the screen that the next interstitial opens.
 */
public class GetServices {
    /**
     * The screen that Utils opens once an interstitial is closed or failed; null stays.
     */
    public static Class<?> ourclass;

    /**
     * The package name is appended directly, so com.example.beta becomes the web page of that app.
     */
    private static final String STORE_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Callers pass the application context, so the store opens as a new task.
     */
    public static void GoToApp(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        // An application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void RatingMyApp(Context context) {
        // Rating opens this app's own store page.
        GoToApp(context, context.getPackageName());
    }

    public static void ShareMyApp(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // Shares the web link, not market:, so recipients without the store app can still open it.
        share.putExtra(Intent.EXTRA_TEXT, STORE_LINK + context.getPackageName());
        Intent chooser = Intent.createChooser(share, context.getString(R.string.share));
        // The chooser is the activity actually started, so it needs the flag too.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
