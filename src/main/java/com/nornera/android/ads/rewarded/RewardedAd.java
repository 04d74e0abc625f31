/*
 * Pairs an advertisement with its reward info and passes null as the base class's second argument.
 */
package com.nornera.android.ads.rewarded;

import com.nornera.android.ads.core.AdBase;
import com.nornera.android.ads.models.Advertisement;

public class RewardedAd extends AdBase
{
    public RewardInfo reward;

    public RewardInfo getReward()
    {
        return reward;
    }

    public RewardedAd(Advertisement ad, RewardInfo reward)
    {
        super(ad, null);
        this.reward = reward;
    }
}
