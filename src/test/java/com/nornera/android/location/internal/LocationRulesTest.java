/*
 * Checks three location rules. Provider status maps keep the GPS and network flags under separate
 * keys and survive a JSON round trip. An activity transition keeps its values through
 * SamplingRange's stored JSON form. GeofenceUtils.isValid accepts a geofence only while it is
 * unexpired and its transition settings are acceptable; one builder is reused, so each setter
 * carries into later builds.
 */
package com.nornera.android.location.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.nornera.android.location.geofencing.GeofenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocationRulesTest
{
    @Test
    public void providerStatusKeepsGpsAndNetworkApart() throws Exception
    {
        // The two providers get opposite values, so a swapped key would fail the map checks.
        LocationProviderSnapshot snapshot = new LocationProviderSnapshot(true, false);
        Map<String, ?> map = LocationProviderStatus.toMap(snapshot);
        assertEquals(true, map.get("gps_provider_enabled"));
        assertEquals(false, map.get("network_provider_enabled"));
        // The round-trip check compares with equals, so LocationProviderSnapshot must compare by
        // value.
        assertEquals(snapshot, LocationProviderStatus.fromJSON(LocationProviderStatus.toJSON(snapshot)));
    }

    @Test
    public void trackedActivityTransitionsSurviveTheirStoredForm() throws Exception
    {
        TransitionData stillExit = new TransitionData(3, 1);
        // The JSON is turned into text and parsed again, so only what the text form holds comes
        // back through toParams.
        SamplingRange stored = new SamplingRange(new org.json.JSONObject(new SamplingRange(stillExit).parseToJSON().toString()));
        assertEquals(stillExit, stored.toParams());
    }

    @Test
    public void onlyCompleteUnexpiredGeofencesAreRegistered()
    {
        GeofenceRecord.Builder geofence = GeofenceRecord.builder().setGeofenceId("home").setLatitude(-23.5)
                .setLongitude(-46.6).setRadius(100.0).setTransitionTypes(1)
                .setExpirationDate(SystemClock.elapsedRealtime() + 60000);
        assertTrue(GeofenceUtils.isValid(RuntimeEnvironment.getApplication(), geofence.build()));
        // One millisecond in the past is enough to make the geofence invalid.
        assertFalse(GeofenceUtils.isValid(RuntimeEnvironment.getApplication(),
                geofence.setExpirationDate(SystemClock.elapsedRealtime() - 1).build()));
        // The expiry is reset first because the shared builder still holds the past date; with it
        // unexpired, transition type 4 alone makes the geofence invalid.
        assertFalse(GeofenceUtils.isValid(RuntimeEnvironment.getApplication(),
                geofence.setExpirationDate(SystemClock.elapsedRealtime() + 60000).setTransitionTypes(4).build()));
        // The builder still holds type 4, so adding a loitering delay of 30000 is what makes this
        // geofence valid.
        assertTrue(GeofenceUtils.isValid(RuntimeEnvironment.getApplication(), geofence.setLoiteringDelay(30000).build()));
    }
}
