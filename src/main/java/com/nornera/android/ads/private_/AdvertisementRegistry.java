package com.nornera.android.ads.private_;

import android.content.Context;

import com.nornera.android.ads.models.Advertisement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ads served in this process, by id, so that a screen or notification started later can find
 * the ad it shows.
 */
public final class AdvertisementRegistry
{
    private static final Map<String, Advertisement> ADS = new ConcurrentHashMap<>();

    private AdvertisementRegistry()
    {
    }

    public static void register(Context context, Advertisement advertisement)
    {
        if (advertisement != null && advertisement.getAdId() != null)
        {
            ADS.put(advertisement.getAdId(), advertisement);
        }
    }

    public static Advertisement get(String adId)
    {
        return adId == null ? null : ADS.get(adId);
    }
}
