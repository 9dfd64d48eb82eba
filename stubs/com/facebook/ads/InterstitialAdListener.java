package com.facebook.ads;

/** Stand-in for Facebook Audience Network's InterstitialAdListener (ads are not rebuilt here). */
public interface InterstitialAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    /**
     * Lacks onInterstitialDisplayed, which the SDK's listener declares.
     */
    void onInterstitialDismissed(Ad ad);
}
