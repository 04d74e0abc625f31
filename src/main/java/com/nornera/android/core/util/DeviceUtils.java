/*
 * Reports whether location can be had, from the system LocationManager's GPS and network
 * providers.
 */
package com.nornera.android.core.util;

import android.content.Context;
import android.location.LocationManager;

public final class DeviceUtils
{
    private DeviceUtils()
    {
    }

    /**
     * Whether any location provider of the device is switched on.
     */
    public static boolean isLocationAvailable(Context context)
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as unavailable; other providers are not asked.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
