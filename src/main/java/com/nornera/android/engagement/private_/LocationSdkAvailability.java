/*
 * Decides once whether the location SDK's entry class is on the classpath and caches the answer;
 * synchronized so concurrent first calls do not run the lookup twice.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.util.ClassUtils;

public class LocationSdkAvailability
{

    private static final String LOCATION_CLASS = "com.nornera.android.location.InLoco";

    public static Boolean locationSdkAvailable;


    public static synchronized boolean isLocationSdkAvailable()
    {
        if (locationSdkAvailable == null)
        {
            try
            {
                locationSdkAvailable = ClassUtils.isClassPresent(LOCATION_CLASS);
            }
            catch (Exception e)
            {
                // A lookup that throws is cached as absent.
                locationSdkAvailable = false;
            }
        }

        return locationSdkAvailable;
    }
}
