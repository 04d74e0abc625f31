/*
 * Feeds one config json through AdsSdkConfigStore.parseFromJSON and toConfig. It checks the parsed
 * timestamp, opt-out and self-update time. ConfigValidator must reject the parsed config and
 * accept the copy made by refreshExpiry.
 */
package com.nornera.android.ads.private_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * The ads config the server sends, as AdsConfigHandler applies it: parsed into the store, an
 * analytics interval under an hour refreshed before use, the server's privacy opt-out carried.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsConfigTest {

    @Test
    public void serverConfigIsStoredValidatedAndCarriesTheOptOut() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdsSdkConfigStore store = new AdsSdkConfigStore(context);
        store.parseFromJSON(new JSONObject("{\"ts\":1700,\"ch\":{\"su_time\":3600000,\"bo_time\":600000},"
                + "\"privacy\":{\"opt_out\":true},\"analytics\":{\"enabled\":true,\"tt_interval\":60000}}"));
        AdsSdkConfig config = store.toConfig();

        assertEquals(1700, config.getTimestamp());
        assertTrue(config.getPrivacyConfig().isOptOut());
        assertEquals(3600000, config.getConfigHandlerConfig().getSelfUpdateTime());

        ConfigValidator validator = new ConfigValidator();
        // The analytics interval of 60000 ms, one minute, is under an hour, so the parsed config
        // must not be valid.
        assertFalse(validator.isValid(config));
        AdsSdkConfig refreshed = validator.refreshExpiry(config);
        // refreshExpiry must set the interval to exactly one hour, 3600000 ms, keeping the
        // timestamp and opt-out checked below.
        assertEquals(TimeUnit.HOURS.toMillis(1), (long) refreshed.getAdsAnalyticsConfig().getTentativeTransmissionsInterval());
        assertTrue(validator.isValid(refreshed));
        assertEquals(1700, refreshed.getTimestamp());
        assertTrue(refreshed.getPrivacyConfig().isOptOut());
    }
}
