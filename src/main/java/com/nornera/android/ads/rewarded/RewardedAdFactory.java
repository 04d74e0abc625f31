/*
 * Builds a RewardedAd from a JSON object with ad_content_type, ad and reward entries, and accepts
 * only video content. A valid ad is registered first and then linked to its reward.
 */
package com.nornera.android.ads.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornera.android.ads.core.AdBase;
import com.nornera.android.ads.core.AdFactory;
import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.models.VideoAd;
import com.nornera.android.ads.private_.AdvertisementRegistry;

import org.json.JSONObject;

public class RewardedAdFactory implements AdFactory
{
    @Override
    public AdBase create(final Context context, @NonNull JSONObject ad) throws AdvertisementException
    {
        return createRewardedAd(context, ad);
    }

    public RewardedAd createRewardedAd(Context context, @NonNull JSONObject ad) throws AdvertisementException
    {
        // optString returns an empty string for a missing key, so a missing type falls to the
        // default branch and throws.
        final String adContentType = ad.optString("ad_content_type");
        final JSONObject adJson = ad.optJSONObject("ad");
        final JSONObject rewardJson = ad.optJSONObject("reward");
        VideoAd advertisement = null;
        RewardInfo reward = null;

        // Without an ad object nothing is parsed or registered, and a RewardedAd with a null ad
        // and a null reward is returned.
        if (adJson != null)
        {
            switch (adContentType)
            {
                case "video":
                    advertisement = new VideoAd(adJson, "rewarded");
                    break;
                default:
                    throw new AdvertisementException("Unsupported AdContentType received: " + adContentType);
            }

            // The ad is registered before the reward is checked, so a missing reward throws after
            // registration has already taken place.
            AdvertisementRegistry.register(context, advertisement);

            if (rewardJson == null)
            {
                throw new AdvertisementException("Expected reward info was not received");
            }

            reward = new RewardInfo(rewardJson);
            AdvertisementRegistry.registerReward(advertisement, reward);
        }

        return new RewardedAd(advertisement, reward);
    }
}
