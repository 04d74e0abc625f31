package com.nornera.android.ads.models;

import com.nornera.android.ads.AdRequest;

/**
 * What one ad request asks the ad server for: the AdUnit, the app's request and the close delay.
 * The request's own AdUnit id, when set, replaces the default one.
 */
public class AdRequestConfig
{
    private final String adUnitId;
    private final AdRequest request;
    private final int closeDelay;

    public AdRequestConfig(String adUnitId, AdRequest request, int closeDelay)
    {
        this.adUnitId = request != null && request.getAdUnitId() != null ? request.getAdUnitId() : adUnitId;
        this.request = request;
        this.closeDelay = closeDelay;
    }

    public String getAdUnitId()
    {
        return adUnitId;
    }

    public AdRequest getRequest()
    {
        return request;
    }

    public int getCloseDelay()
    {
        return closeDelay;
    }
}
