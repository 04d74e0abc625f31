/*
 * Checks an HTML banner bound directly to a BannerAdController inside an AdView hosted by a
 * Robolectric activity. The test builds the AdContent itself instead of requesting it, so the SDK
 * started in setUp mainly supplies the AdServer whose hits record the viewability request. Page
 * load is driven by calling the web view client's onPageFinished by hand. On-screen time comes
 * from repeatedly firing pre-draw and advancing the main looper clock.
 */
package com.nornera.android.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.nornera.android.ads.models.AdContent;
import com.nornera.android.ads.private_.BannerAdController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.AdServer;

/**
 * An HTML banner in the app's AdView: once its page has loaded the listener hears it is ready,
 * and once it has been on screen long enough its viewability url is registered.
 */
@RunWith(RobolectricTestRunner.class)
public class BannerAdTest
{
    private AdServer server;

    @Before
    public void setUp() throws Exception
    {
        // Consent is given, and each test gets a new AdServer and therefore its own hits record.
        server = AdsTestSupport.startSdk(true);
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void loadedBannerIsReadyAndRegistersItsViewability() throws Exception
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdView adView = new AdView(activity);
        activity.setContentView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final List<String> events = new ArrayList<>();
        adView.setAdListener(new AdViewListener()
        {
            @Override
            public void onAdViewReady(AdView view)
            {
                events.add("ready");
            }

            @Override
            public void onAdError(AdView view, AdError error)
            {
                events.add("error " + error);
            }
        });
        // The viewability url points back at the AdServer, so a hit on /viewable is how the test
        // sees the registration.
        AdContent ad = new AdContent(new JSONObject("{\"id\":\"b2\",\"html\":\"<p>Banner</p>\","
                + "\"register_viewability_url\":\"" + server.url("/viewable") + "\"}"), "banner");
        BannerAdController controller = new BannerAdController(adView);
        controller.bind(ad);
        // Robolectric loads no real page, so the page-finished callback is fired by hand; events
        // is read right after without idling, so the ready callback has to run synchronously here.
        shadowOf(controller.webView).getWebViewClient().onPageFinished(controller.webView, "about:blank");
        assertEquals("ready", events.get(0));

        // Each of up to 30 rounds fires a pre-draw pass and advances the looper clock by 500 ms,
        // giving the viewability timer up to 15 seconds of simulated time; the 50 ms real sleep
        // leaves time for the request to reach the server.
        for (int i = 0; i < 30 && !server.hits.contains("/viewable"); i++)
        {
            adView.getViewTreeObserver().dispatchOnPreDraw();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertTrue(server.hits.toString(), server.hits.contains("/viewable"));
    }
}
