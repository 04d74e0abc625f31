package com.nornera.android.ads.core;

import com.nornera.android.ads.fullscreen.FullscreenAd;

/**
 * Loads ads and hands a loaded fullscreen ad over to the screen that shows it.
 */
public interface AdCore
{
    void requestAd(AdLoader adLoader);

    FullscreenAd getFullscreenAd();

    void setFullscreenAd(FullscreenAd fullscreenAd);
}
