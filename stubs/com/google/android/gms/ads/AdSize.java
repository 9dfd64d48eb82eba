package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize (ads are not rebuilt here). */
public class AdSize {
    /**
     * Holds no width or height, unlike the SDK's sizes.
     */
    public static final AdSize BANNER = new AdSize();
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
