/*
 * Checks how RewardedAdFactory turns a server answer into a RewardedAd. A video answer with a
 * reward yields a VideoAd typed as a rewarded unit, carrying its skip time, quartile and progress
 * tracking urls, plus the reward's item, amount and url, and it is registered in
 * AdvertisementRegistry under the ad's id. A video answer without its reward, and a display
 * answer, each throw AdvertisementException. An empty answer is no fill: a RewardedAd with neither
 * an advertisement nor a reward.
 */
package com.nornera.android.ads.rewarded;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.nornera.android.ads.exception.AdvertisementException;
import com.nornera.android.ads.models.VideoAd;
import com.nornera.android.ads.private_.AdvertisementRegistry;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;

/**
 * The rewarded video the ad server answers: a video ad with its quartile tracking urls and the
 * reward to report once it is watched.
 */
public class RewardedAdFactoryTest {

    /**
     * Shared video ad JSON that each test wraps in an envelope with ad_content_type and, where
     * wanted, a reward. Its single progress mark is given as a percentage string rather than in
     * milliseconds.
     */
    private static final String VIDEO = "{\"id\":\"rv-1\",\"video_url\":\"http://127.0.0.1/v.mp4\",\"video_duration\":30,"
            + "\"time_to_skip\":5,\"video_tracking_urls\":{\"first_quartile_urls\":[\"http://127.0.0.1/q1\"],"
            + "\"video_progress_urls\":[{\"video_progress_url\":\"http://127.0.0.1/p10\",\"video_progress_time\":\"10%\"}]}}";

    @Test
    public void rewardedVideoCarriesItsRewardAndTrackingUrls() throws Exception {
        // The context is null here, and parsing still succeeds from the JSON alone.
        RewardedAd rewarded = new RewardedAdFactory().createRewardedAd(null, new JSONObject("{\"ad_content_type\":\"video\",\"ad\":" + VIDEO
                + ",\"reward\":{\"item\":\"coins\",\"amount\":20,\"reward_url\":\"http://127.0.0.1/reward\"}}"));

        VideoAd ad = (VideoAd) rewarded.getAdvertisement();
        assertEquals("rewarded", ad.getAdUnitType());
        assertEquals("video", ad.getAdContentType());
        assertEquals(Integer.valueOf(5), ad.getTimeToSkip());
        assertEquals(Arrays.asList("http://127.0.0.1/q1"), ad.getTrackingUrls().getFirstQuartileUrls());
        // getFirst of a progress entry is its url; the 10% mark is stored with it.
        assertEquals("http://127.0.0.1/p10", ad.getTrackingUrls().getVideoProgressUrls().get(0).getFirst());
        assertEquals("coins", rewarded.getReward().getItem());
        assertEquals(20, rewarded.getReward().getAmount());
        assertEquals("http://127.0.0.1/reward", rewarded.getReward().getRewardUrl());
        // The factory registers this very VideoAd instance under the id rv-1, so a lookup by that
        // id returns the same object.
        assertSame(ad, AdvertisementRegistry.get("rv-1"));
    }

    @Test
    public void missingRewardOrUnsupportedContentFailsButNoAdIsNoFill() throws Exception {
        try {
            new RewardedAdFactory().createRewardedAd(null, new JSONObject("{\"ad_content_type\":\"video\",\"ad\":" + VIDEO + "}"));
            fail("a rewarded ad without its reward must fail");
        } catch (AdvertisementException expected) {
            // The message must name the reward, so only the missing-reward check satisfies this
            // case, not some other parse failure.
            assertTrue(expected.getMessage().contains("reward"));
        }
        try {
            new RewardedAdFactory().createRewardedAd(null, new JSONObject("{\"ad_content_type\":\"display\",\"ad\":{}}"));
            fail("only video is rewarded");
        } catch (AdvertisementException expected) {
            // Here the message must name the rejected content type.
            assertTrue(expected.getMessage().contains("display"));
        }
        // An answer with no ad_content_type and no ad is not an error; it gives an empty
        // RewardedAd.
        RewardedAd empty = new RewardedAdFactory().createRewardedAd(null, new JSONObject("{}"));
        assertNull(empty.getAdvertisement());
        assertNull(empty.getReward());
    }
}
