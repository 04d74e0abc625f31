package com.nornera.android.location.internal;

import android.content.Context;
import android.location.LocationManager;

/**
 * The device's location providers: which are on, and whether location can be used at all (a
 * location permission and a provider on).
 */
public class LocationProvider
{
    public final Context context;

    public LocationProvider(Context context)
    {
        this.context = context.getApplicationContext();
    }

    /**
     * Whether the named provider ("gps", "network") is on.
     */
    public boolean getStatus(String provider)
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try
        {
            return manager != null && manager.isProviderEnabled(provider);
        }
        catch (IllegalArgumentException e)
        {
            return false;
        }
    }

    public boolean isEnabled()
    {
        return getStatus(LocationManager.GPS_PROVIDER) || getStatus(LocationManager.NETWORK_PROVIDER);
    }

    public boolean isAvailable()
    {
        return PermissionUtils.hasLocationPermission(context);
    }

    public boolean isLocationSensorOk()
    {
        return isAvailable() && isEnabled();
    }
}
