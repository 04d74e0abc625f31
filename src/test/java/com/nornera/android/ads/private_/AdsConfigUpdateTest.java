package com.nornera.android.ads.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornera.android.ads.AdsTestSupport;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubs.AdServer;

/**
 * The ads config fetched from the config server by the running SDK's periodic update: a new
 * config is applied (the privacy opt-out with it), an empty answer leaves
 * it unchanged, and only one update timer runs at a time.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigUpdateTest
{
    private AdServer server;

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void periodicUpdateAppliesTheServerConfig() throws Exception
    {
        server = AdsTestSupport.startSdk(true, new JSONObject("{\"ts\":1800,\"privacy\":{\"opt_out\":true}}"));
        AdsConfigHandler handler = (AdsConfigHandler) AdsServices.getAdsService();
        for (int i = 0; i < 500 && handler.config.getTimestamp() != 1800; i++)
        {
            Thread.sleep(10);
        }
        assertEquals(1800, handler.config.getTimestamp());
        assertTrue(handler.isOptOut());
        assertEquals("the next update waits the config's interval", handler.getCacheDuration(), handler.configRequest.getInterval());
        assertFalse("one update timer at a time", handler.startUpdates(null));

        // The same version again answers empty, which leaves the config as it is.
        handler.processConfigResponse(new byte[0], null);
        assertEquals(1800, handler.config.getTimestamp());
    }
}
