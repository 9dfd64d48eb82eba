package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Facebook Audience Network's interstitial (ads are not rebuilt here). Offline, as
 * the real SDK is here, it reports at once that no ad could be loaded.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(this, AdError.NETWORK_ERROR);
    }

    /**
     * Shows nothing, where the SDK would display the loaded ad.
     */
    public void show() {
    }
}
