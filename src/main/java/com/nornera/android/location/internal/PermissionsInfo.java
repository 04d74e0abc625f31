package com.nornera.android.location.internal;

import android.net.wifi.ScanResult;

import com.nornera.android.core.Preconditions;

import java.util.List;

/**
 * The device's Wi-Fi as the SDK may use it: whether it is there, on and permitted, its
 * connection, and its scans.
 */
public interface PermissionsInfo
{
    WifiConnectionInfo getConnectionInfo();

    List<ScanResult> getScanResults();

    boolean isAvailable();

    boolean isWifiEnabled();

    boolean isScanAlwaysAvailable();

    boolean requestScan();

    boolean startScan();

    boolean isWifiSupported();

    boolean isScanPermitted();

    Boolean is5GhzBandSupported();

    Boolean isDeviceToApRttSupported();

    void setScanState(int state);

    /**
     * Scans are permitted with a location permission.
     */
    default boolean isPermitted()
    {
        return PermissionUtils.hasLocationPermission(Preconditions.getContext().getApplicationContext());
    }
}
