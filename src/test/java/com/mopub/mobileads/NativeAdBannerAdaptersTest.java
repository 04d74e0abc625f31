/*
 * Loads banners through NorneRaNativeAdBanner, AdMobNativeAdBanner and FacebookNativeAdBanner with
 * a dynamic proxy as the banner listener, which records each callback. A local ad server is
 * started before every test and stopped after it. Each adapter must refuse extras lacking its
 * native ad type or ad unit with ADAPTER_CONFIGURATION_ERROR at once, and with full extras the
 * NorneRa adapter reports a loaded banner that already contains the native ad view with its title
 * and call to action.
 */
package com.mopub.mobileads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fennenex.ouvirmusica.R;
import com.nornera.android.ads.AdsTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.AdServer;

/** The MoPub custom events that MoPub loads by class name: each requests its network's native ad for a banner. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdBannerAdaptersTest
{
    private AdServer server;
    private final List<Object[]> calls = new CopyOnWriteArrayList<>();
    /**
     * The proxy answers every listener method by recording its name, first argument and, for a
     * ViewGroup, its child count at that moment; returning null suits the void callbacks.
     */
    private final CustomEventBanner.CustomEventBannerListener listener = (CustomEventBanner.CustomEventBannerListener) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{CustomEventBanner.CustomEventBannerListener.class},
            (proxy, method, args) ->
            {
                // With the number of views the banner held when it was handed over.
                calls.add(new Object[]{method.getName(), args == null ? null : args[0],
                        args != null && args[0] instanceof ViewGroup ? ((ViewGroup) args[0]).getChildCount() : -1});
                return null;
            });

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
    public void aNativeAdIsShownInTheBannerOrItsConfigurationIsRefused() throws Exception
    {
        // The placed native ad carries the title "Shoes" and the call to action "Buy" checked on
        // the shown view.
        server.placeAd("native-1", new JSONObject("{\"ad_content_type\":\"native\",\"ad\":{\"id\":\"n1\",\"title\":\"Shoes\",\"call_to_action\":\"Buy\"}}"));
        Map<String, String> extras = new HashMap<>();
        extras.put("nativeAdType", "RECTANGLE");
        NorneRaNativeAdBanner banner = new NorneRaNativeAdBanner();
        banner.loadBanner(RuntimeEnvironment.getApplication(), listener, new HashMap<>(), extras);
        // Without adUnitID the failure arrives synchronously, since it is read right after
        // loadBanner returns.
        assertEquals("onBannerFailed", calls.get(0)[0]);
        assertEquals(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR, calls.get(0)[1]);

        extras.put("adUnitID", "native-1");
        banner.loadBanner(RuntimeEnvironment.getApplication(), listener, new HashMap<>(), extras);
        // The load completes asynchronously, so the main looper is idled for up to about five
        // seconds until a second call is recorded.
        for (int i = 0; i < 500 && calls.size() < 2; i++)
        {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("onBannerLoaded", calls.get(1)[0]);
        assertEquals("the ad view is in the banner when it is reported loaded", 1, calls.get(1)[2]);
        View adView = ((ViewGroup) calls.get(1)[1]).getChildAt(0);
        assertEquals("Shoes", ((TextView) adView.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Buy", ((TextView) adView.findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }

    @Test
    public void adMobAndFacebookAdaptersRefuseAConfigurationWithoutItsTypeAndRequestTheirAdWithIt()
    {
        for (CustomEventBanner adapter : new CustomEventBanner[]{new AdMobNativeAdBanner(), new FacebookNativeAdBanner()})
        {
            // Cleared per adapter so each run's calls start at index 0.
            calls.clear();
            Map<String, String> extras = new HashMap<>();
            extras.put("adUnitID", "unit-1");
            adapter.loadBanner(RuntimeEnvironment.getApplication(), listener, new HashMap<>(), extras);
            // Only adUnitID is set, so the missing nativeAdType gives the configuration error.
            assertEquals(MoPubErrorCode.ADAPTER_CONFIGURATION_ERROR, calls.get(0)[1]);

            // The ad networks themselves are not reached here: the request goes out and nothing fails at once.
            extras.put("nativeAdType", "SQUARE");
            adapter.loadBanner(RuntimeEnvironment.getApplication(), listener, new HashMap<>(), extras);
            ShadowLooper.idleMainLooper();
            // The count stays at one, the earlier configuration error, so the full request raised
            // no failure synchronously.
            assertEquals(1, calls.size());
        }
    }
}
