package com.nornera.android.ads.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdRequest;
import com.nornera.android.ads.AdsTestSupport;
import com.nornera.android.ads.NorneRa;
import com.nornera.android.ads.NorneRaOptions;
import com.nornera.android.ads.core.AdResponse;
import com.nornera.android.ads.core.LogCategory;
import com.nornera.android.ads.private_.AdsServices;
import com.nornera.android.ads.private_.AdsUrls;
import com.nornera.android.ads.views.AdWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.AdServer;

/**
 * The app's ads start: NorneRa.init with an ads key, then a fullscreen ad requested from the ad
 * server, loaded into its web view and shown in AdActivity. The shown page closes the ad and
 * forces its orientation through MRAID, registers its page views once on screen and, after a
 * click, the user's return to it.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenAdTest
{
    private AdServer server;

    @Before
    public void setUp() throws Exception
    {
        // setUp does not init the SDK, so the first test can check init without an ads key; the
        // load helper does its own init.
        server = new AdServer();
        server.addAdsKey("key-1");
        AdsUrls.getAdForUrl().setUrl(server.url("/api/v4/ad_for"));
        AdsUrls.getConfigUrl().setUrl(server.url("/v4/ads_config"));
    }

    @After
    public void tearDown()
    {
        server.stop();
        // The SDK stays initialised in the sandbox; the next test starts it again.
        LogCategory.ADS.setEnabled(RuntimeEnvironment.getApplication(), false);
    }

    /**
     * Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds; an
     * interrupt ends the wait with false.
     */
    static boolean await(List<?> events, int count)
    {
        for (int i = 0; i < 500 && events.size() < count; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            try
            {
                Thread.sleep(10);
            }
            catch (InterruptedException e)
            {
                return false;
            }
        }
        return events.size() >= count;
    }

    /**
     * Depth-first search of the view tree, children in index order, returning the first AdWebView;
     * gives null when there is none, including for a null view, since instanceof is false on null.
     */
    static AdWebView findWebView(View view)
    {
        if (view instanceof AdWebView)
        {
            return (AdWebView) view;
        }
        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                AdWebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void initWithAdsKeyThenLoadAndShowFullscreenAd() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // Init without an ads key runs first, while ADS logging is still off from the previous
        // tearDown, so its staying off shows init did nothing.
        NorneRa.init(app, new NorneRaOptions());
        assertTrue("without an ads key nothing starts", !LogCategory.ADS.isEnabled());

        NorneRa.init(app, new NorneRaOptions().setAdsKey("key-1").setGivenPrivacyConsent(true));
        assertTrue(LogCategory.ADS.isEnabled());
        assertNotNull(AdsServices.getSdkInstance());

        server.placeAd("unit-1", new JSONObject("{\"ad_content_type\":\"display\",\"ad\":{\"id\":\"f1\",\"html\":\"<p>Ad</p>\"}}"));
        final List<String> events = new ArrayList<>();
        final FullscreenAd<AdResponse> ad = new FullscreenAd<AdResponse>(app, "unit-1", null)
        {
            @Override
            protected void onAdReady()
            {
                events.add("ready");
            }

            @Override
            protected void onAdError(AdError adError)
            {
                events.add("error " + adError);
            }
        };
        ad.loadWithRequest(new AdRequest());
        // Waits until the ad view exists or any callback fired; an error would land in events and
        // fail the next assertion.
        for (int i = 0; i < 500 && ad.getAdView() == null && events.isEmpty(); i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // No callback may have fired yet: ready only follows the page finishing below.
        assertEquals(new ArrayList<String>(), events);
        // The first ad request body the server received must carry the key from init and the unit
        // id the ad was built with.
        assertEquals("key-1", server.adRequests.get(0).getString("ads_key"));
        assertEquals("unit-1", server.adRequests.get(0).getString("ad_unit_id"));
        AdWebView webView = findWebView(ad.getAdView());
        // Finishing the page is the step that makes the loaded ad ready.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        assertTrue(await(events, 1));
        assertEquals("ready", events.get(0));
        assertTrue(ad.isReady());

        ad.show();
        Intent started = null;
        // show() starts AdActivity through the application; the recorded intent is polled for up
        // to about five seconds.
        for (int i = 0; i < 500 && started == null; i++)
        {
            Thread.sleep(10);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        // Once shown, the core must hold this ad as its fullscreen ad.
        assertEquals(ad, AdsServices.getAdsCore().getFullscreenAd());
        // Robolectric only records the start intent; building the activity from it runs the
        // activity's lifecycle up to resumed.
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentByTag("com.nornera.android.ads.AdActivity.FRAGMENT") instanceof FullscreenAdFragment);
        // The ad view must be attached inside the activity's own window.
        assertEquals(activity.getWindow().getDecorView(), ad.getAdView().getRootView());
    }

    /**
     * Loads the HTML ad the server places in unit-2, as an app does, until its page has loaded.
     */
    private FullscreenAd<AdResponse> load(String ad, final List<String> events) throws Exception
    {
        // Init is repeated in each load, so the SDK runs with key-1 and consent against this
        // test's server.
        NorneRa.init(RuntimeEnvironment.getApplication(), new NorneRaOptions().setAdsKey("key-1").setGivenPrivacyConsent(true));
        // The given ad json is wrapped as a display ad under unit-2.
        server.placeAd("unit-2", new JSONObject("{\"ad_content_type\":\"display\",\"ad\":" + ad + "}"));
        FullscreenAd<AdResponse> fullscreenAd = new FullscreenAd<AdResponse>(RuntimeEnvironment.getApplication(), "unit-2", null)
        {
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
        fullscreenAd.loadWithRequest(new AdRequest());
        for (int i = 0; i < 500 && fullscreenAd.getAdView() == null; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        AdWebView webView = findWebView(fullscreenAd.getAdView());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        // The ready event is the first one expected, so a single entry means the page has loaded.
        assertTrue(await(events, 1));
        return fullscreenAd;
    }

    /**
     * Shows the ad, polls for the started AdActivity intent for about five seconds, and builds the
     * activity from it through to resumed.
     */
    private static ActivityController<AdActivity> show(FullscreenAd<AdResponse> ad) throws Exception
    {
        ad.show();
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++)
        {
            Thread.sleep(10);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(AdActivity.class, started).setup();
    }

    @Test
    public void pageCloseClosesTheAdAndTheAppHearsIt() throws Exception
    {
        List<String> events = new ArrayList<>();
        FullscreenAd<AdResponse> ad = load("{\"id\":\"f2\",\"html\":\"<p>Ad</p>\"}", events);
        ActivityController<AdActivity> screen = show(ad);
        AdWebView webView = findWebView(ad.getAdView());
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "mraid://close"));
        assertTrue(screen.get().isFinishing());
        assertEquals(Arrays.asList("ready", "closed"), events);
    }

    @Test
    public void pageForcedOrientationAppliesToTheAdScreen() throws Exception
    {
        FullscreenAd<AdResponse> ad = load("{\"id\":\"f3\",\"html\":\"<p>Ad</p>\"}", new ArrayList<String>());
        AdWebView webView = findWebView(ad.getAdView());
        WebViewClient page = shadowOf(webView).getWebViewClient();
        // Orientation is set before show, so the activity must apply it when it is created; the
        // later portrait command must change the live activity.
        page.shouldOverrideUrlLoading(webView, "mraid://setOrientationProperties?allowOrientationChange=false&forceOrientation=landscape");
        ActivityController<AdActivity> screen = show(ad);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.get().getRequestedOrientation());

        page.shouldOverrideUrlLoading(webView, "mraid://setOrientationProperties?forceOrientation=portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().getRequestedOrientation());
    }

    @Test
    public void shownAdRegistersItsPageViewsAndTheReturnAfterAClick() throws Exception
    {
        String landing = server.url("/land");
        // Registers a resolvable browser activity for the landing url, so opening it starts an
        // intent the test can read back.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(landing)), browser);
        FullscreenAd<AdResponse> ad = load("{\"id\":\"f4\",\"html\":\"<p>Ad</p>\",\"register_click_url\":\"" + server.url("/click")
                + "\",\"back_to_application_url\":\"" + server.url("/back") + "\",\"register_page_view_urls\":[\"" + server.url("/pv") + "\"]}",
                new ArrayList<String>());
        ActivityController<AdActivity> screen = show(ad);
        // Up to 30 rounds of pre-draw plus 500 ms of simulated looper time, until the page view
        // url is hit.
        for (int i = 0; i < 30 && !server.hits.contains("/pv"); i++)
        {
            ad.getAdView().getViewTreeObserver().dispatchOnPreDraw();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertTrue(server.hits.toString(), server.hits.contains("/pv"));

        AdWebView webView = findWebView(ad.getAdView());
        // A down event reaches the web view before the navigation, the way a user's tap comes
        // before a click's page load.
        webView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, landing);
        assertEquals(Uri.parse(landing), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/click"));
        assertTrue("no return before the user comes back", !server.hits.toString().contains("/back"));

        // Leaving and returning through the activity lifecycle is what must send the return hit,
        // with the elapsed time in its query.
        screen.pause().stop().restart().start().resume();
        // The hits text is searched as a substring because the return path is checked together
        // with its query string, unlike the exact paths matched above.
        for (int i = 0; i < 500 && !server.hits.toString().contains("/back?elapsed_time="); i++)
        {
            Thread.sleep(10);
        }
        assertTrue(server.hits.toString(), server.hits.toString().contains("/back?elapsed_time="));
    }
}
