package com.nornera.android.location.geofencing;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.List;

/**
 * The request ids of the geofences that Play services reports in a geofencing event.
 */
public final class GeofenceIds
{
    public static List<String> fromGeofences(List<Geofence> geofences)
    {
        List<String> ids = new ArrayList<>();
        if (geofences != null)
        {
            for (Geofence geofence : geofences)
            {
                ids.add(geofence.getRequestId());
            }
        }
        return ids;
    }
}
