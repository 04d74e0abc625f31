/*
 * Creates YoutubeWebView with the app context and inspects it through Robolectric's ShadowWebView.
 * The player page must be loaded with loadDataWithBaseURL on RemoteConfigManager's video base URL
 * and define loadVideo, pause, play and seekTo. Each player method then becomes a javascript: URL,
 * and a URL from another site passed to loadUrl leaves the last loaded URL unchanged. The
 * WebViewClient hands a watch link's video id to the listener and opens other links in an
 * activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import com.fennenex.ouvirmusica.LetrasApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** YouTube web player (J12): the page comes from the app's asset on the video base URL; commands go in as JavaScript. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeWebViewTest {

    @Test
    public void playerPageLoadsAndTakesVideoCommands() {
        Context app = LetrasApp.getContext();
        YoutubeWebView view = new YoutubeWebView(app);
        ShadowWebView shadow = shadowOf((WebView) view);
        ShadowWebView.LoadDataWithBaseURL page = shadow.getLastLoadDataWithBaseURL();
        assertEquals(RemoteConfigManager.INSTANCE.getVideoBaseUrl(app), page.baseUrl);
        for (String function : new String[] {"function loadVideo(", "function pause(", "function play(", "function seekTo("}) {
            assertTrue(function, page.data.contains(function));
        }

        view.loadVideoWithAutoplay("it's", true);
        // The apostrophe in the id is escaped with a backslash so that it does not end the quoted
        // JavaScript string.
        assertEquals("javascript: loadVideo('it\\'s', true)", shadow.getLastLoadedUrl());
        view.seekPlayer(12.5f);
        // The seconds are written out as the float's text, 12.5.
        assertEquals("javascript: seekTo(12.5)", shadow.getLastLoadedUrl());
        view.pausePlayer();
        assertEquals("javascript: pause()", shadow.getLastLoadedUrl());
        // outside URLs are refused: the page is driven only through its commands
        view.loadUrl("https://elsewhere.example/");
        // Still the pause command: the outside URL never became the WebView's last loaded URL.
        assertEquals("javascript: pause()", shadow.getLastLoadedUrl());
    }

    @Test
    public void watchLinkGoesToTheListenerOtherLinksToAnotherApp() {
        YoutubeWebView view = new YoutubeWebView(LetrasApp.getContext());
        List<String> ids = new ArrayList<>();
        view.setListener(ids::add);
        ShadowWebView shadow = shadowOf((WebView) view);
        // Returns true for both links, so the WebView loads neither; the watch link gives the id
        // abc123 without the t parameter.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://www.youtube.com/watch?v=abc123&t=5"));
        assertEquals("[abc123]", ids.toString());
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://other.example/page"));
        // The main looper is drained before the started activity's intent is read; its data must
        // be the other link.
        ShadowLooper.idleMainLooper();
        assertEquals("https://other.example/page",
                shadowOf((android.app.Application) LetrasApp.getContext()).getNextStartedActivity().getDataString());
    }
}
