package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for Google Mobile Ads' AdView (ads are not rebuilt here): it loads nothing. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Never checks that a size and ad unit ID were set, which the SDK requires before loading.
     */
    public void loadAd(AdRequest request) {
    }
}
