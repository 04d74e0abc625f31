package com.nornera.android.ads.fullscreen;

import com.nornera.android.ads.AdError;

/**
 * The FullscreenAdListener allows the user to be notified of the main events related
 * to a fullscreen ad.
 */
public class FullscreenAdListener
{

    /**
     * Called when the ad view is loaded and ready to be shown.
     *
     * @param ad the FullscreenAdView ready to be shown
     */
    public void onAdLoaded(FullscreenAdView ad) {}

    /**
     * @param ad the FullscreenAdView of the event
     */
    public void onAdOpened(FullscreenAdView ad) {}

    /**
     * Takes no view, unlike the other callbacks. Every method is empty so subclasses override only
     * the events they need.
     */
    public void onAdDismissed() {}

    /**
     * Called when an ad fails.
     *
     * @param ad the FullscreenAdView which failed
     * @param errorCode the error code identifying the reason for the failure
     */
    public void onAdFailed(FullscreenAdView ad, AdError errorCode) {}

    /**
     * @param ad the FullscreenAdView of the event
     */
    public void onAdClicked(FullscreenAdView ad) {}

}
