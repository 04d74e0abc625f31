/*
 * Checks, under Robolectric, how LocationSdkConfigStore turns server JSON into a config and how
 * LocationConfigBounds judges and clamps it. It also checks that saving and restoring through a
 * second store keeps the clamped values. Each test hands the application context to
 * Preconditions.setContext before building a store from that same context. The expected values
 * show clamping lifting out-of-range numbers to the bound constants while the flags and the
 * critical error section stay as parsed.
 */
package com.nornera.android.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.private_.AnalyticsConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationConfigTest
{
    @Test
    public void serverConfigIsParsedClampedAndStored() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Preconditions.setContext(context);
        LocationSdkConfigStore stored = new LocationSdkConfigStore(context);
        // An update interval of 1000 and an idle lifespan of 30000 are expected to be out of
        // range, so the built config starts out invalid; the Bluetooth values must come through
        // unchanged.
        stored.parseFromJSON(new JSONObject("{\"user_session\":{\"user_session_update_interval\":1000},"
                + "\"service\":{\"idle_service_lifespan\":30000,\"location_tracking_enabled\":false},"
                + "\"scan\":{\"bluetooth_enabled\":true,\"bluetooth_scan_timeout\":4000}}"));

        LocationSdkConfig config = stored.buildConfig();
        LocationConfigBounds bounds = new LocationConfigBounds();
        // Proving the parsed config invalid first means the checks after clamping show real
        // changes, not untouched values.
        assertFalse(bounds.isValidConfig(config));
        // The clamped config is the returned value, so the variable is reassigned and used from
        // here on.
        config = bounds.clampConfig(config);

        // The interval below range is raised to the minimum: 1000 becomes minUpdateIntervalMs.
        assertEquals(LocationConfigBounds.minUpdateIntervalMs, config.getUserSessionConfig().getUserSessionUpdateInterval());
        // The idle lifespan is bounded by the cache-age constant, so 30000 becomes minCacheAgeMs.
        assertEquals(LocationConfigBounds.minCacheAgeMs, config.getServiceConfig().getIdleServiceLifespan());
        assertFalse(config.getServiceConfig().isLocationTrackingEnabled());

        // Loads the clamped config back into the store, so what is saved holds minCacheAgeMs
        // rather than the parsed 30000.
        stored.loadFrom(config);
        assertTrue(stored.save(context));
        // A fresh store over the same context only has what save persisted, so the checks below
        // prove persistence rather than in-memory state.
        LocationSdkConfigStore reloaded = new LocationSdkConfigStore(context);
        assertTrue(reloaded.restore(context));
        LocationSdkConfig restored = reloaded.buildConfig();
        assertTrue(restored.getScanConfig().isBluetoothEnabled());
        // 4000 survives both clamping and the save and restore round trip.
        assertEquals(4000, restored.getScanConfig().getBluetoothScanTimeout());
        assertEquals(LocationConfigBounds.minCacheAgeMs, restored.getServiceConfig().getIdleServiceLifespan());
    }

    @Test
    public void clampingKeepsTheCriticalErrorConfigAndTheJobSchedulerFlag() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Preconditions.setContext(context);
        LocationSdkConfigStore stored = new LocationSdkConfigStore(context);
        stored.parseFromJSON(new JSONObject("{\"service\":{\"idle_service_lifespan\":30000,\"job_scheduler_enabled\":false},"
                + "\"critical_error\":{\"max_db_rows\":7}}"));

        LocationSdkConfig config = new LocationConfigBounds().clampConfig(stored.buildConfig());

        // A job_scheduler_enabled of false must not be reset by clamping.
        assertFalse(config.getServiceConfig().isJobSchedulerEnabled());
        // The critical error section, parsed as 7 rows, is carried through clampConfig unchanged.
        assertEquals(7, config.getCriticalErrorConfig().getMaxDatabaseRows());
    }

    @Test
    public void defaultEventConfigsKeepTheFlagsTheyAreBuiltWith() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        Preconditions.setContext(context);
        // A store that parsed no JSON still builds a config, so this analytics section holds only
        // the built-in event flags.
        AnalyticsConfig analytics = new LocationSdkConfigStore(context).buildConfig().getLocationAnalyticsConfig();

        // Privacy events are built forced and enabled; user improvement events enabled only.
        assertTrue(analytics.isEventForced("privacy_event"));
        // Being forced does not make an event real time: the forced privacy event still reports
        // isEventRealTime false.
        assertFalse(analytics.isEventRealTime("privacy_event"));
        assertFalse(analytics.isEventForced("custom_event"));
    }
}
