package com.nornera.android.ads.util;

import android.os.SystemClock;

import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.private_.AdsServices;

/**
 * Measures one ad load, from its start to its result, and reports it to the ads analytics.
 */
public class AdLoadTracker
{
    private long startTime;

    public void onLoadStart()
    {
        startTime = SystemClock.elapsedRealtime();
    }

    public void onLoadResult(Advertisement ad, boolean success)
    {
        AdsServices.getAdRequests().trackAdLoad(ad, SystemClock.elapsedRealtime() - startTime, success);
    }
}
