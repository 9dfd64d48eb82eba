package com.facebook.ads;

/** Stand-in for Facebook Audience Network's Ad (ads are not rebuilt here). */
public interface Ad {
}
