/*
 * Wraps two ad SDKs behind static calls that screens use both for navigation and for banners. Each
 * interstitial call creates a new ad and loads it. The ad is shown as soon as it loads. On a load
 * failure or a dismissal, the screen last stored in GetServices.ourclass is started, so callers
 * set that field before calling. The banner and medium-rectangle calls share one helper, which
 * appends a new AdView to the given container and starts its load.
 */
package com.obbevex.cctvfinder.spycameradetector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad helpers. An interstitial opens GetServices.ourclass once it is closed or could not be
 * loaded.
 */
public class Utils {
    /**
     * Unit and placement IDs, passed to the SDKs as they are.
     */
    static final String FB_INTERSTITIAL = "YOUR_PLACEMENT_ID";
    static final String GOOGLE_INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712";
    static final String GOOGLE_BANNER = "ca-app-pub-3940256099942544/6300978111";
    static final String GOOGLE_NATIVE = "ca-app-pub-3940256099942544/2247696110";

    public static void showInterstitial_fb(final Context context) {
        // A new ad object on each call; nothing is cached, so each call starts a fresh load.
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, FB_INTERSTITIAL);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // A failed load still moves on, so the user reaches the next screen without seeing
                // an ad.
                openNext(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown the moment it loads. The next screen opens only from the dismissed
                // callback, not here.
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                openNext(context);
            }
        });
        // The load is asynchronous: the method returns before any callback, and the screen switch
        // happens later inside one.
        interstitialAd.loadAd();
    }

    public static void showintertial_google(final Context context) {
        // Same flow as the Facebook variant: show on load, move on after a failure or a close.
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(GOOGLE_INTERSTITIAL);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The integer error code is ignored, so every failure kind leads to the same
                // navigation.
                openNext(context);
            }

            @Override
            public void onAdClosed() {
                openNext(context);
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void banner_google(LinearLayout container, Context context) {
        loadAdView(container, context, AdSize.BANNER, GOOGLE_BANNER);
    }

    /**
     * Loads a medium-rectangle AdView under the GOOGLE_NATIVE unit ID into the container.
     */
    public static void showNative_google(Activity activity, LinearLayout container) {
        loadAdView(container, activity, AdSize.MEDIUM_RECTANGLE, GOOGLE_NATIVE);
    }

    private static void loadAdView(LinearLayout container, Context context, AdSize adSize, String adUnitId) {
        AdView adView = new AdView(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(adUnitId);
        // The view is added before the load, so the container holds it even if the load fails.
        // Each call appends another AdView, so two calls on one container leave two views.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private static void openNext(Context context) {
        // With no screen stored, the ad simply ends and the user stays where they are.
        if (GetServices.ourclass != null) {
            // ourclass is not cleared here, so a later ad close reopens the same screen unless a
            // caller sets the field again.
            context.startActivity(new Intent(context, GetServices.ourclass));
        }
    }
}
