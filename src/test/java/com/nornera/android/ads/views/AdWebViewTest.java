package com.nornera.android.ads.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.webkit.WebViewClient;

import com.nornera.android.ads.core.AdContentView;
import com.nornera.android.ads.core.AdWebViewClient;
import com.nornera.android.ads.models.AdContent;
import com.nornera.android.ads.private_.Orientation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * An HTML/MRAID ad in its web view: the page's MRAID commands and the urls it opens reach the
 * ad's client, and a url counts as a click only right after the user touched the ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdWebViewTest {

    @Test
    public void mraidCommandsAndTouchedUrlsReachTheClient() throws Exception {
        // The clock is advanced before anything runs; the touch below is stamped with the advanced
        // uptime.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(10));
        final List<String> clicks = new ArrayList<>();
        final List<Boolean> touched = new ArrayList<>();
        // A one-element array lets the anonymous client count closes.
        final int[] closes = {0};
        AdWebView webView = new AdWebView(RuntimeEnvironment.getApplication());
        webView.attachTo(new AdContentView(RuntimeEnvironment.getApplication()));
        webView.setAdWebViewClient(new AdWebViewClient() {
            @Override
            public boolean onClick(AdWebView view, String url, boolean wasAdTouched) {
                clicks.add(url);
                touched.add(wasAdTouched);
                return true;
            }

            @Override
            public void onClose(AdWebView view) {
                closes[0]++;
            }
        });
        AdContent ad = new AdContent(new JSONObject("{\"id\":\"b1\",\"html\":\"<a href='http://127.0.0.1/go'>go</a>\"}"), "banner");
        webView.load(ad, ad.getHtml());
        assertEquals(ad, webView.getAd());

        WebViewClient bridge = shadowOf(webView).getWebViewClient();
        // Each mraid command is consumed by the bridge, which returns true, and is applied to the
        // view's own state.
        assertTrue(bridge.shouldOverrideUrlLoading(webView, "mraid://setOrientationProperties?allowOrientationChange=false&forceOrientation=landscape"));
        assertFalse(webView.getOrientationProperties().allowOrientationChange);
        assertEquals(Orientation.fromString("landscape"), webView.getOrientationProperties().forceOrientation);
        assertTrue(bridge.shouldOverrideUrlLoading(webView, "mraid://useCustomClose?useCustomClose=true"));
        assertTrue(webView.isUseCustomClose());
        // close is forwarded to the client's onClose, counted exactly once.
        assertTrue(bridge.shouldOverrideUrlLoading(webView, "mraid://close"));
        assertEquals(1, closes[0]);

        // A url opened without a recent touch is handed on as not clicked; after a touch it is a click.
        bridge.shouldOverrideUrlLoading(webView, "http://127.0.0.1/go");
        // An ACTION_DOWN at the current uptime marks the ad as just touched.
        webView.dispatchTouchEvent(android.view.MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        bridge.shouldOverrideUrlLoading(webView, "mraid://open?url=http%3A%2F%2F127.0.0.1%2Fland");
        // resetClick clears the touch, so the next url is handed on as not touched.
        webView.resetClick();
        bridge.shouldOverrideUrlLoading(webView, "http://127.0.0.1/again");

        // All three urls reach onClick in order, and only the one right after the touch has
        // wasAdTouched true.
        assertEquals(java.util.Arrays.asList("http://127.0.0.1/go", "http://127.0.0.1/land", "http://127.0.0.1/again"), clicks);
        assertEquals(java.util.Arrays.asList(false, true, false), touched);
    }
}
