package com.nornera.android.location.geofencing;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;

import com.nornera.android.core.util.PlayServicesUtils;
import com.nornera.android.core.util.Validator;

/**
 * Whether geofences can be registered on this device: Play services location must be there and
 * the fine location permission granted; they are enabled when the location setting is on too.
 */
public final class GeofencingChecks
{
    public static boolean isAvailable(Context context)
    {
        return PlayServicesUtils.isLocationAvailable(context)
                && Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public static boolean isEnabled(Context context)
    {
        return isAvailable(context) && isLocationEnabled(context);
    }

    public static boolean isLocationEnabled(Context context)
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
