package com.facebook.ads;

/** Stand-in for Facebook Audience Network's AdError (ads are not rebuilt here). */
public class AdError {
    /**
     * Carries no code or message, unlike the SDK's AdError.
     */
    public static final AdError NETWORK_ERROR = new AdError();
}
