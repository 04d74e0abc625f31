package com.nornera.android.ads.core;

import com.nornera.android.ads.fullscreen.FullscreenAd;
import com.nornera.android.ads.private_.AdsServices;

/**
 * Sends each loader's request through the registrar, and keeps the fullscreen ad being shown.
 */
public class DefaultAdCore implements AdCore
{
    private volatile FullscreenAd fullscreenAd;

    @Override
    public void requestAd(AdLoader adLoader)
    {
        adLoader.load(AdsServices.getAdsTracker());
    }

    @Override
    public FullscreenAd getFullscreenAd()
    {
        return fullscreenAd;
    }

    @Override
    public void setFullscreenAd(FullscreenAd fullscreenAd)
    {
        this.fullscreenAd = fullscreenAd;
    }
}
