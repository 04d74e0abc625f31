package com.nornera.android.ads;

/**
 * Receives the events of an AdView. Every method is empty so subclasses override only what they
 * need.
 */
public abstract class AdViewListener
{
    public void onAdViewReady(AdView adView) {}

    public void onAdError(AdView adView, AdError error) {}

    public void onAdLeftApplication(AdView adView) {}
}
