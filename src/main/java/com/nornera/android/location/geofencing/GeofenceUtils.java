package com.nornera.android.location.geofencing;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.location.Geofence;
import com.nornera.android.location.internal.GeofenceRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Helpers over the SDK's geofence records.
 */
public final class GeofenceUtils
{
    public static List<String> getIds(Collection<GeofenceRecord> geofences)
    {
        List<String> ids = new ArrayList<>();
        for (GeofenceRecord geofence : geofences)
        {
            ids.add(geofence.getGeofenceId());
        }
        return ids;
    }

    public static List<String> toRequestIds(Collection<GeofenceRecord> geofences)
    {
        return getIds(geofences);
    }

    /**
     * A record can be registered when Play services can build a geofence from it: an id, a
     * circular region with a positive radius, transition types, an expiration still ahead
     * (elapsed realtime) and, for dwell, a loitering delay.
     */
    public static boolean isValid(Context context, GeofenceRecord geofence)
    {
        if (geofence.getGeofenceId() == null || geofence.getLatitude() == null || geofence.getLongitude() == null
                || geofence.getRadius() == null || geofence.getTransitionTypes() == null
                || geofence.getExpirationDate() == null)
        {
            return false;
        }
        if (Math.abs(geofence.getLatitude()) > 90 || Math.abs(geofence.getLongitude()) > 180 || geofence.getRadius() <= 0)
        {
            return false;
        }
        if ((geofence.getTransitionTypes() & Geofence.GEOFENCE_TRANSITION_DWELL) != 0 && geofence.getLoiteringDelay() == null)
        {
            return false;
        }
        return geofence.getExpirationDate() > SystemClock.elapsedRealtime();
    }
}
