package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener (ads are not rebuilt here). */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * Has no onAdOpened, which the SDK's AdListener also offers.
     */
    public void onAdClosed() {
    }
}
