/*
 * Static checks that ask Validator whether the app context holds given Android permissions, each
 * returning a boolean and changing nothing.
 */
package com.nornera.android.location.internal;

import android.Manifest;
import android.content.Context;

import com.nornera.android.core.util.Validator;

/**
 * The runtime permissions the Wi-Fi scans need.
 */
public final class PermissionUtils
{
    public static boolean hasLocationPermission(Context context)
    {
        // Either location grant is enough; fine is checked first, and coarse is asked only when
        // fine is missing.
        return Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean hasWifiStatePermission(Context context)
    {
        return Validator.isPermissionEnabled(context, Manifest.permission.ACCESS_WIFI_STATE);
    }

    public static boolean hasChangeWifiStatePermission(Context context)
    {
        return Validator.isPermissionEnabled(context, Manifest.permission.CHANGE_WIFI_STATE);
    }
}
