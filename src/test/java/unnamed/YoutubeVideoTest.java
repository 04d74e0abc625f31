/*
 * Plays a YoutubeSong through the PlayerFacade from PlayerTestHost, with the StandIns servers
 * running. With the floating-video preference on and overlays allowed, the player switches to
 * YOUTUBE_VIDEO and its controller's WebView gets the loadVideo call. Calls on the page's
 * JSInterface object then drive the player's duration, position and playing state. Without overlay
 * permission the mode must not become YOUTUBE_VIDEO and nothing must play. After each test the
 * overlay permission is withdrawn and PlayerMediaBridge forgets the player.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.fennenex.ouvirmusica.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * A song's YouTube video plays in the web player page. WebView runs no script
 * here, so the test reads the javascript: calls the player makes and answers through the page's
 * "JSInterface" bridge as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class YoutubeVideoTest {

    @Before
    public void servers() throws Exception {
        StandIns.start();
    }

    @After
    public void forgetPlayer() {
        ShadowSettings.setCanDrawOverlays(false);
        PlayerMediaBridge.get().forgetPlayer();
    }

    @Test
    public void playsTheVideoInTheFloatingWindowAndFollowsThePage() throws Exception {
        // the floating video is on when the user turned it on in the settings and overlays are allowed
        FeatureFlags.setPermissionPref(org.robolectric.RuntimeEnvironment.getApplication(), FeatureFlags.FeatureFlag.FLOATING_VIDEO, true);
        ShadowSettings.setCanDrawOverlays(true);
        PlayerFacade player = PlayerTestHost.start();
        player.playSong(new YoutubeSong("vid0000003"), true);
        PlayerTestHost.idleUntil(() -> player.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO);

        FloatingLyricsView video = (FloatingLyricsView) player.getYoutubeController();
        // Waits until the WebView exists and its last loaded URL starts with the loadVideo call
        // for this id.
        PlayerTestHost.idleUntil(() -> video.webView.webView != null
                && String.valueOf(shadowOf(video.webView.webView).getLastLoadedUrl()).startsWith("javascript: loadVideo('vid0000003'"));
        SubtitleJSInterface page = (SubtitleJSInterface) shadowOf(video.webView.webView).getJavascriptInterface("JSInterface");
        assertEquals("vid0000003", page.getId());

        // Reports the video as loaded, with its length in milliseconds, 214000, and its title.
        page.onLoadVideo("vid0000003", 214000L, "Aguas de Marco");
        // In the YouTube player's state codes, 1 is playing and 2 is paused.
        page.onPlayerStateChanged(1);
        page.onCurrentTimeChanged(2.5f);
        PlayerTestHost.idleUntil(player::isPlaying);
        assertEquals(214000L, player.getDuration());
        // The position arrives in seconds: 2.5 s becomes 2500 ms.
        assertEquals(2500L, player.getCurrentPosition());

        // Pressing pause first clears playWhenReady; isPlaying turns false only after the page
        // reports state 2.
        player.onPausePressed();
        PlayerTestHost.idleUntil(() -> !player.isPlayWhenReady());
        page.onPlayerStateChanged(2);
        PlayerTestHost.idleUntil(() -> !player.isPlaying());
    }

    @Test
    public void withoutTheOverlayPermissionAVideoOutsideTheLyricsScreenIsRefused() throws Exception {
        PlayerFacade player = PlayerTestHost.start();
        player.playSong(new YoutubeSong("vid0000003"), true);
        // Gives the request time to be handled before polling for the current song.
        Thread.sleep(500);
        PlayerTestHost.idleUntil(() -> player.getCurrentSong() != null);
        assertNotEquals(PlayerFacade.PlayerMode.YOUTUBE_VIDEO, player.getPlayerMode());
        assertTrue(!player.isPlaying());
    }

    @Test
    public void theLoadingStarKeepsItsSizeInAShrunkVideoWindow() {
        VideoInfoView video = new VideoInfoView(RuntimeEnvironment.getApplication());
        video.setScaleX(0.5f);
        // The star's width stays at loadingStarSize even with scaleX at 0.5.
        assertEquals(video.loadingStarSize, video.loadingStar.findViewById(R.id.load_animation).getLayoutParams().width);
    }
}
