package com.nornera.android.ads.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornera.android.ads.AdsTestSupport;

import org.json.JSONObject;
import com.nornera.android.core.private_.Callback;
import com.nornera.android.core.private_.SdkException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.AdServer;

/**
 * The ads config as the running SDK's periodic update fetches it through its registrar: a new
 * config is applied (the privacy opt-out with it), an empty answer for the same version leaves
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
        assertFalse("one update timer at a time", handler.startUpdates(null));
        // What the update timer's tick does: ask the registrar for the config newer than the one held.
        final List<byte[]> answers = new CopyOnWriteArrayList<>();
        Callback<byte[]> callback = new Callback<byte[]>()
        {
            @Override
            public void onSuccess(byte[] result)
            {
                answers.add(result);
            }

            @Override
            public void onError(SdkException error)
            {
            }
        };
        AdsServices.getAdsTracker().requestConfig(callback, handler.config.getTimestamp());
        assertTrue(AdsTestSupport.await(answers, 1));
        handler.processConfigResponse(answers.get(0), null);
        assertEquals(1800, handler.config.getTimestamp());
        assertTrue(handler.isOptOut());
        assertTrue("the consent follows the remote opt-out", AdsServices.getCoreSettings().isRemoteOptedOut());

        // The same version again answers empty, which leaves the config as it is.
        AdsServices.getAdsTracker().requestConfig(callback, handler.config.getTimestamp());
        assertTrue(AdsTestSupport.await(answers, 2));
        assertEquals(0, answers.get(1).length);
        handler.processConfigResponse(answers.get(1), null);
        assertEquals(1800, handler.config.getTimestamp());
    }
}
