package com.nornera.android.ads.video;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.nornera.android.ads.AdsTestSupport;
import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.models.VideoAd;
import com.nornera.android.ads.rewarded.RewardedAd;
import com.nornera.android.ads.rewarded.RewardedAdFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.AdServer;

/**
 * A rewarded video interstitial as it plays: its quartile, progress and time-spent urls are
 * called (macros filled from the event's data) and, once watched to the end, its reward is
 * registered at reward_url.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest
{
    private AdServer server;

    @Before
    public void setUp() throws Exception
    {
        server = AdsTestSupport.startSdk(true);
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void playedVideoReportsItsEventsAndEarnsItsReward() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        String video = "{\"id\":\"rv-2\",\"video_url\":\"" + server.url("/v.mp4") + "\",\"video_duration\":30,\"time_to_skip\":5,"
                + "\"video_tracking_urls\":{\"first_quartile_urls\":[\"" + server.url("/q1") + "\"],"
                + "\"time_spent_viewing_urls\":[\"" + server.url("/tsv?t={time_spent_viewing}") + "\"],"
                + "\"video_progress_urls\":[{\"video_progress_url\":\"" + server.url("/p10") + "\",\"video_progress_time\":\"10%\"}]}}";
        RewardedAd rewarded = new RewardedAdFactory().createRewardedAd(app, new JSONObject("{\"ad_content_type\":\"video\",\"ad\":" + video
                + ",\"reward\":{\"item\":\"coins\",\"amount\":20,\"reward_url\":\"" + server.url("/reward") + "\"}}"));
        InterstitialVideoAd interstitial = new InterstitialVideoAd(new AdContentView(app));
        interstitial.bind((VideoAd) rewarded.getAdvertisement());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        NorneRaVideoView.VideoListener player = interstitial.videoEventListener;
        player.onStart();
        player.onFirstQuartile();
        player.onProgress(1);
        player.onTimeSpentViewing(1234);
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/q1", "/p10", "/tsv?t=1234"));
        assertTrue("no reward before the end", !server.hits.contains("/reward"));

        player.onComplete();
        assertTrue(AdsTestSupport.awaitHits(server, "/reward"));
    }
}
