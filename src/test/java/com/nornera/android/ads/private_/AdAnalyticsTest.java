/*
 * Starts the SDK through AdsTestSupport, then casts the ad request service to AdEventTracker to
 * call addCommonFields and its event sender directly. The first test switches consent in core
 * settings between two field fills. It then forces an upload by enabling the sender and ticking
 * it. The second test re-inits with consent both required and given.
 */
package com.nornera.android.ads.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.nornera.android.ads.AdsTestSupport;
import com.nornera.android.ads.NorneRa;
import com.nornera.android.ads.NorneRaOptions;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import stubs.AdServer;

/**
 * Ads analytics through core's DataController: events reach the analytics endpoint, and each
 * carries the advertising id only while tracking consent allows it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdAnalyticsTest
{
    private AdServer server;

    @After
    public void tearDown()
    {
        server.stop();
    }

    @Test
    public void eventsReachTheAnalyticsEndpointWithTheAdIdOnlyUnderConsent() throws Exception
    {
        // Started without consent, so the first fill must leave out mad_id.
        server = AdsTestSupport.startSdk(false);
        AdEventTracker tracker = (AdEventTracker) AdsServices.getAdRequests();
        Map<String, Serializable> event = new HashMap<>();
        // A timestamp of zero must come out in sdt as the epoch in UTC, in ISO form with
        // milliseconds.
        tracker.addCommonFields(event, "session-1", 0L);
        assertFalse("no consent, no advertising id", event.containsKey("mad_id"));
        assertEquals("1970-01-01T00:00:00.000Z", event.get("sdt"));
        assertEquals("session-1", event.get("session_id"));

        // Consent is read on each fill: setting it here changes the next fill without a restart.
        AdsServices.getCoreSettings().setConsentGiven(true);
        event.clear();
        tracker.addCommonFields(event, "session-1", 0L);
        assertTrue(event.containsKey("mad_id"));

        tracker.trackSdkInitialization(12, true);
        // What the heartbeat and the controller's timer do: enable sending, then upload the stored
        // events on each tick.
        tracker.eventSender.setEnabled(true);
        // Up to 50 ticks 100 ms apart, each with the current time, before the final wait for the
        // analytics hit.
        for (int i = 0; i < 50 && !server.hits.contains("/ads/v2"); i++)
        {
            tracker.eventSender.onTick(System.currentTimeMillis());
            Thread.sleep(100);
        }
        assertTrue(server.hits.toString(), AdsTestSupport.awaitHits(server, "/ads/v2"));
    }

    @Test
    public void consentGivenWhereTheAppRequiresItAllowsTheAdId() throws Exception
    {
        server = AdsTestSupport.startSdk(true);
        NorneRa.init(RuntimeEnvironment.getApplication(), new NorneRaOptions().setAdsKey(AdsTestSupport.ADS_KEY)
                .setUserPrivacyConsentRequired(true).setGivenPrivacyConsent(true));
        Map<String, Serializable> event = new HashMap<>();
        ((AdEventTracker) AdsServices.getAdRequests()).addCommonFields(event, "session-1", 0L);
        assertTrue(event.containsKey("mad_id"));
    }
}
