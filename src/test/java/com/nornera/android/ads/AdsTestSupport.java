package com.nornera.android.ads;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nornera.android.ads.private_.AdsUrls;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collection;

import stubs.AdServer;

/**
 * Starts the ads SDK the way an app does, against the stand-in ad server on 127.0.0.1.
 */
public final class AdsTestSupport
{
    public static final String ADS_KEY = "key-1";

    private AdsTestSupport()
    {
    }

    public static AdServer startSdk(boolean consent) throws Exception
    {
        return startSdk(consent, null);
    }

    /**
     * @param config what the config server answers the SDK's first update with
     */
    public static AdServer startSdk(boolean consent, JSONObject config) throws Exception
    {
        AdServer server = new AdServer();
        server.setConfig(config);
        server.addAdsKey(ADS_KEY);
        AdsUrls.getAdForUrl().setUrl(server.url("/api/v4/ad_for"));
        AdsUrls.getConfigUrl().setUrl(server.url("/v4/ads_config"));
        AdsUrls.getAnalyticsUrl().setUrl(server.url("/ads/v2"));
        NorneRa.init(RuntimeEnvironment.getApplication(), new NorneRaOptions().setAdsKey(ADS_KEY).setGivenPrivacyConsent(consent));
        return server;
    }

    /**
     * Runs the main looper until the collection holds the count, for up to five seconds.
     */
    public static boolean await(Collection<?> values, int count)
    {
        for (int i = 0; i < 500 && values.size() < count; i++)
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
        return values.size() >= count;
    }

    /**
     * Runs the main looper until the server saw each path, for up to five seconds.
     */
    public static boolean awaitHits(AdServer server, String... paths) throws InterruptedException
    {
        for (int i = 0; i < 500 && !server.hits.containsAll(Arrays.asList(paths)); i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return server.hits.containsAll(Arrays.asList(paths));
    }
}
