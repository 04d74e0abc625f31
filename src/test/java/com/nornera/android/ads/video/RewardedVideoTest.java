/*
 * Plays rewarded video ads against a local AdServer stub and checks which urls they call.
 * boundVideo builds a RewardedAd from JSON through RewardedAdFactory, binds its VideoAd to an
 * InterstitialVideoAd and idles the main looper. The first two tests then drive the interstitial's
 * videoEventListener by hand. The third loads the ad from the server through FullscreenAd, shows
 * it, and drives a real VideoAdActivity through Robolectric's ShadowVideoView. Hits are waited for
 * with AdsTestSupport.awaitHits rather than checked at once, because they may arrive after the
 * call returns. The reward url must stay unhit until the completion event.
 */
package com.nornera.android.ads.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.nornera.android.ads.AdRequest;
import com.nornera.android.ads.AdsTestSupport;
import com.nornera.android.ads.R;
import com.nornera.android.ads.VideoAdActivity;
import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.fullscreen.FullscreenAd;
import com.nornera.android.ads.models.VideoAd;
import com.nornera.android.ads.rewarded.RewardedAd;
import com.nornera.android.ads.rewarded.RewardedAdFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.AdServer;

/**
 * A rewarded video interstitial as it plays: its quartile, progress and time-spent urls are
 * called (macros filled from the event's data) and, once watched to the end, its reward is
 * registered at reward_url. Loaded through FullscreenAd, it becomes ready and plays in
 * VideoAdActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest
{
    /**
     * A fresh stub for each test; it serves the ad and records each requested path in hits.
     */
    private AdServer server;

    @Before
    public void setUp() throws Exception
    {
        // Every url in these tests is built from server.url, so tracking and reward requests land
        // on this stub.
        server = AdsTestSupport.startSdk(true);
    }

    @After
    public void tearDown()
    {
        // Stopped after each test so the next one starts its own server.
        server.stop();
    }

    /** A rewarded ad of the given video, with its reward, bound to an interstitial and shown for 3 s. */
    private InterstitialVideoAd boundVideo(Application app, String video) throws Exception
    {
        // reward_url points at the stub's /reward path, so a payout shows up as a hit.
        RewardedAd rewarded = new RewardedAdFactory().createRewardedAd(app, new JSONObject("{\"ad_content_type\":\"video\",\"ad\":" + video
                + ",\"reward\":{\"item\":\"coins\",\"amount\":20,\"reward_url\":\"" + server.url("/reward") + "\"}}"));
        InterstitialVideoAd interstitial = new InterstitialVideoAd(new AdContentView(app));
        interstitial.bind((VideoAd) rewarded.getAdvertisement());
        // Runs the main-looper work that bind posted before the test drives any events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return interstitial;
    }

    @Test
    public void playedVideoReportsItsEventsAndEarnsItsReward() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        String video = "{\"id\":\"rv-2\",\"video_url\":\"" + server.url("/v.mp4") + "\",\"video_duration\":30,\"time_to_skip\":5,"
                + "\"video_tracking_urls\":{\"first_quartile_urls\":[\"" + server.url("/q1") + "\"],"
                + "\"time_spent_viewing_urls\":[\"" + server.url("/tsv?t={time_spent_viewing}") + "\"],"
                + "\"video_progress_urls\":[{\"video_progress_url\":\"" + server.url("/p10") + "\",\"video_progress_time\":\"10%\"}]}}";
        InterstitialVideoAd interstitial = boundVideo(app, video);

        // The listener the interstitial gives its NorneRaVideoView; calling it directly simulates
        // playback events without a real player.
        NorneRaVideoView.VideoListener player = interstitial.videoEventListener;
        player.onStart();
        player.onFirstQuartile();
        // 3000 ms is 10% of the ad's 30 s (30000 ms × 10% = 3000), so the /p10 mark is due.
        player.onProgress(3000);
        // 1234 fills the {time_spent_viewing} macro, so the expected hit is /tsv?t=1234.
        player.onTimeSpentViewing(1234);
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/q1", "/p10", "/tsv?t=1234"));
        // Quartile, progress and time-spent events alone must not pay the reward.
        assertTrue("no reward before the end", !server.hits.contains("/reward"));

        // Only completion triggers the call to reward_url.
        player.onComplete();
        assertTrue(AdsTestSupport.awaitHits(server, "/reward"));
    }

    @Test
    public void progressMarksWaitForTheirShareOfTheAdsDurationAndAreSentOnce() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        String video = "{\"id\":\"rv-4\",\"video_url\":\"" + server.url("/v.mp4") + "\",\"video_duration\":30,\"time_to_skip\":5,"
                + "\"video_tracking_urls\":{\"video_progress_urls\":[{\"video_progress_url\":\"" + server.url("/p10") + "\",\"video_progress_time\":\"10%\"}]}}";
        InterstitialVideoAd interstitial = boundVideo(app, video);

        // the player doesn't know its duration yet, so the ad's 30 s count: 1 ms is short of 10%
        interstitial.videoEventListener.onProgress(1);
        // The mark is still pending, keyed by its percentage 10, because 1 ms is below its 3000 ms
        // threshold.
        assertTrue(interstitial.progressCallbacks.containsKey(10));
        // At 3000 ms the mark fires and is removed from progressCallbacks, so the map empties and
        // the mark cannot be sent a second time.
        interstitial.videoEventListener.onProgress(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("a sent mark is not set again", interstitial.progressCallbacks.isEmpty());
    }

    @Test
    public void loadedRewardedVideoBecomesReadyPlaysInVideoAdActivityAndPaysItsReward() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The stub answers ad requests for unit-rv with this rewarded video and its reward.
        server.placeAd("unit-rv", new JSONObject("{\"ad_content_type\":\"video\",\"ad\":{\"id\":\"rv-3\",\"video_url\":\"" + server.url("/v.mp4")
                + "\",\"video_duration\":30,\"time_to_skip\":5,\"video_tracking_urls\":{\"first_quartile_urls\":[\"" + server.url("/q1") + "\"]}},"
                + "\"reward\":{\"item\":\"coins\",\"amount\":20,\"reward_url\":\"" + server.url("/reward") + "\"}}"));
        final List<String> events = new ArrayList<>();
        // The anonymous subclass records lifecycle callbacks in order; the test expects loaded,
        // then ready, and closed as the last event.
        FullscreenAd<RewardedAd> ad = new FullscreenAd<RewardedAd>(app, "unit-rv", new RewardedAdFactory())
        {
            @Override
            protected void onAdLoaded(RewardedAd rewarded)
            {
                events.add("loaded " + rewarded.getReward().getAmount() + " " + rewarded.getReward().getItem());
            }

            @Override
            protected void onAdReady()
            {
                events.add("ready");
            }

            @Override
            protected void onAdClosed()
            {
                events.add("closed");
            }
        };
        ad.loadWithRequest(new AdRequest());
        // Polls up to 100 rounds, each idling 100 ms of looper time and sleeping 10 ms of real
        // time, because loading involves both the network and the main looper.
        for (int i = 0; i < 100 && !ad.isReady(); i++)
        {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // onAdLoaded must come before onAdReady, with the reward parsed from the answer: amount 20
        // of coins.
        assertEquals(Arrays.asList("loaded 20 coins", "ready"), events);

        ad.show();
        Intent started = null;
        // Waits up to 500 × 10 ms = 5 s for show to start an activity.
        for (int i = 0; i < 500 && started == null; i++)
        {
            Thread.sleep(10);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(VideoAdActivity.class.getName(), started.getComponent().getClassName());
        // setup moves the activity through create, start and resume with the intent that show
        // started.
        ActivityController<VideoAdActivity> screen = Robolectric.buildActivity(VideoAdActivity.class, started).setup();
        NorneRaVideoView player = screen.get().findViewById(R.id.ilm_video_view);
        ShadowVideoView video = shadowOf(player.videoView);
        // A 30000 ms duration and a seek to 9000 ms put playback at 30%, past the 25% first
        // quartile at 7500 ms, so /q1 is expected once the looper idles.
        video.setDuration(30000);
        video.getOnPreparedListener().onPrepared(null);
        player.videoView.seekTo(9000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/q1"));
        assertTrue("no reward before the end", !server.hits.contains("/reward"));

        // Completion pays the reward, finishes the activity and closes the ad, which records
        // closed last.
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(AdsTestSupport.awaitHits(server, "/reward"));
        assertTrue(screen.get().isFinishing());
        assertEquals("closed", events.get(events.size() - 1));
    }
}
