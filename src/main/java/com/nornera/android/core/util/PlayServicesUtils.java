/*
 * Probes Google Play services. The availability check and the version lookup ask the device, while
 * the ads and location checks pass a class name to ClassUtils.isClassPresent.
 */
package com.nornera.android.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Which parts of Google Play services the device and the app have.
 */
public final class PlayServicesUtils
{
    private PlayServicesUtils()
    {
    }

    public static boolean isPlayServicesAvailable(Context context)
    {
        try
        {
            // Catching Throwable also turns a missing Play services library, which fails with an
            // Error rather than an exception, into false.
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
        }
        catch (Throwable e)
        {
            return false;
        }
    }

    public static boolean isAdsAvailable(Context context)
    {
        return ClassUtils.isClassPresent("com.google.android.gms.ads.identifier.AdvertisingIdClient");
    }

    public static boolean isLocationAvailable(Context context)
    {
        return ClassUtils.isClassPresent("com.google.android.gms.location.LocationServices");
    }

    /**
     * @return the installed Play services version code, or -1 without Play services
     */
    public static int getPlayServicesVersion(Context context)
    {
        try
        {
            // Reads the installed package's versionCode; a package that is not installed gives -1.
            return context.getPackageManager().getPackageInfo(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return -1;
        }
    }
}
