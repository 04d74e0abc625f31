package com.nornera.android.ads.private_;

import android.content.Context;

import com.nornera.android.ads.models.Advertisement;
import com.nornera.android.ads.rewarded.RewardInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ads served in this process, by id, so that a screen or notification started later can find
 * the ad it shows.
 */
public final class AdvertisementRegistry
{
    private static final Map<String, Advertisement> ADS = new ConcurrentHashMap<>();
    private static final Map<String, RewardInfo> REWARDS = new ConcurrentHashMap<>();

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

    /**
     * The reward a rewarded ad earns once its video is watched to the end.
     */
    public static void registerReward(Advertisement advertisement, RewardInfo reward)
    {
        if (advertisement != null && advertisement.getAdId() != null && reward != null)
        {
            REWARDS.put(advertisement.getAdId(), reward);
        }
    }

    public static RewardInfo getReward(Advertisement advertisement)
    {
        return advertisement == null || advertisement.getAdId() == null ? null : REWARDS.get(advertisement.getAdId());
    }
}
