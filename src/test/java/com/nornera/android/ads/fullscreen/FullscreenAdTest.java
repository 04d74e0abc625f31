package com.nornera.android.ads.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.nornera.android.ads.AdActivity;
import com.nornera.android.ads.AdError;
import com.nornera.android.ads.AdRequest;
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

import java.util.ArrayList;
import java.util.List;

import stubs.AdServer;

/**
 * The app's ads start: NorneRa.init with an ads key, then a fullscreen ad requested from the ad
 * server, loaded into its web view and shown in AdActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenAdTest
{
    private AdServer server;

    @Before
    public void setUp() throws Exception
    {
        server = new AdServer();
        server.addAdsKey("key-1");
        AdsUrls.getAdForUrl().setUrl(server.url("/api/v4/ad_for"));
        AdsUrls.getConfigUrl().setUrl(server.url("/v4/ads_config"));
    }

    @After
    public void tearDown()
    {
        server.stop();
    }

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
        for (int i = 0; i < 500 && ad.getAdView() == null && events.isEmpty(); i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(new ArrayList<String>(), events);
        assertEquals("key-1", server.adRequests.get(0).getString("ads_key"));
        assertEquals("unit-1", server.adRequests.get(0).getString("ad_unit_id"));
        AdWebView webView = findWebView(ad.getAdView());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "about:blank");
        assertTrue(await(events, 1));
        assertEquals("ready", events.get(0));
        assertTrue(ad.isReady());

        ad.show();
        Intent started = null;
        for (int i = 0; i < 500 && started == null; i++)
        {
            Thread.sleep(10);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ad, AdsServices.getAdsCore().getFullscreenAd());
        AdActivity activity = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentByTag("com.nornera.android.ads.AdActivity.FRAGMENT") instanceof FullscreenAdFragment);
        assertEquals(activity.getWindow().getDecorView(), ad.getAdView().getRootView());
    }
}
