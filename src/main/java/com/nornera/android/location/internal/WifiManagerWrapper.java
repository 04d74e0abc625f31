/*
 * Wraps the platform WifiManager so each read or scan call first passes permission, availability
 * and consent checks and returns null or false when one fails. The manager is obtained only when
 * the Wi-Fi state permission is held at construction, and every method treats a null manager as
 * unavailable. Scan requests go either straight to WifiManager.startScan or, when foreground
 * scanning is enabled and scanState is 1 on newer platform versions, to a service launcher
 * instead. scanState starts at 0 and changes only through setScanState.
 */
package com.nornera.android.location.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.Preconditions;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.Validator;

import java.util.List;

public class WifiManagerWrapper implements PermissionsInfo
{

    public static final String TAG = LogTags.getTag(WifiManagerWrapper.class  );

    public WifiManager wifiManager;

    public int scanState;

    public WifiManagerWrapper( Context context )
    {
        Preconditions.checkNotNull( context );
        if ( isWifiSupported() )
        {
            // Stays null when the permission is missing, and this is never retried, so a
            // permission granted later has no effect on this instance.
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        scanState = 0;
    }

    private boolean isLocationAvailable()
    {
        // Location data needs location permission plus either Wi-Fi switched on or scan-always
        // mode.
        return PermissionUtils.hasLocationPermission( Preconditions.getContext().getApplicationContext() ) && ( isWifiEnabled() || isScanAlwaysAvailable() );
    }

    private boolean canScanWithLocation()
    {
        return isLocationAvailable() && PermissionUtils.hasChangeWifiStatePermission( Preconditions.getContext().getApplicationContext() );
    }

    /**
     * True only when all three conditions hold; a missing scan config counts as foreground
     * scanning disabled.
     */
    private boolean isScanThrottled()
    {
        ScanConfig scanConfig = Analytics.getConfigHandler()
                .getScanConfig();
        boolean isForegroundScanEnabled = scanConfig != null && scanConfig.isForegroundScanEnabled();

        return Validator.isAboveOrEqualsAndroid26()
                && isForegroundScanEnabled
                && scanState == 1;
    }

    @Override
    @Nullable
    @SuppressLint("HardwareIds")
    public WifiConnectionInfo getConnectionInfo()
    {
        if ( wifiManager != null && isWifiSupported() && isScanPermitted() )
        {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // An empty WifiInfo, as judged by isEmptyConnectionInfo, yields null rather than a
            // WifiConnectionInfo full of placeholders.
            return isEmptyConnectionInfo( wifiInfo ) ? null : WifiConnectionInfo.fromWifiInfo( wifiInfo );
        }
        return null;
    }

    @Override
    public List<ScanResult> getScanResults()
    {
        if ( wifiManager != null && isLocationAvailable() && isScanPermitted() )
        {
            return wifiManager.getScanResults();
        }
        return null;
    }

    @Override
    public boolean isAvailable()
    {
        return wifiManager != null;
    }

    @Override
    public boolean isWifiEnabled()
    {
        return wifiManager != null && isWifiSupported() && wifiManager.isWifiEnabled();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean isScanAlwaysAvailable()
    {
        return wifiManager != null && isWifiSupported()
                && Validator.isAboveOrEqualsToAndroid18()
                && wifiManager.isScanAlwaysAvailable();
    }

    @Override
    public boolean requestScan()
    {
        try
        {
            if ( wifiManager != null && canScanWithLocation() && isScanPermitted() )
            {
                if ( isScanThrottled() )
                {
                    // A throttled request is handed to the service launcher and reported as
                    // started, without the result of an actual scan.
                    ServiceController.ScanServiceLauncher.startScan( Preconditions.getContext().getApplicationContext() );
                    return true;
                }
                else
                {
                    return startScan();
                }
            }
        }
        catch ( NullPointerException ignored )
        {
        }
        return false;
    }

    @Override
    public boolean startScan()
    {
        try
        {
            if ( wifiManager != null && canScanWithLocation() && isScanPermitted() )
            {
                return wifiManager.startScan();
            }
        }
        catch ( NullPointerException ignored )
        {
        }
        return false;
    }

    @VisibleForTesting
    public static boolean isEmptyConnectionInfo( @Nullable WifiInfo wifiInfo )
    {
        // The && binds tighter than ||, so the info counts as non-empty if the BSSID is non-null
        // and not the zero literal, or if the SSID is non-empty and not "<unknown ssid>"; e.g. a
        // null BSSID with SSID "<unknown ssid>" is empty.
        if ( wifiInfo == null )
        {
            return true;
        }

        boolean isEmpty = true;
        String bssid = wifiInfo.getBSSID();
        String ssid = wifiInfo.getSSID();

        if ( ( bssid != null && !"00:00:00:00:00:00".equals( bssid ) )
                || !Validator.isNullOrEmpty( ssid ) && !"<unknown ssid>".equals( ssid ) )
        {
            isEmpty = false;
        }
        return isEmpty;
    }

    @Override
    public boolean isWifiSupported()
    {
        return PermissionUtils.hasWifiStatePermission( Preconditions.getContext().getApplicationContext() );
    }

    @Override
    public boolean isScanPermitted()
    {
        return Analytics.getPermissionsInfo()
                .isPermitted();
    }

    @Override
    @SuppressLint("NewApi")
    public Boolean is5GhzBandSupported()
    {
        // Returns null rather than false when support cannot be determined, so callers get three
        // states.
        return wifiManager != null && isWifiSupported() && Validator.isAboveOrEqualsToAndroid21()
                ? wifiManager.is5GHzBandSupported()
                : null;
    }

    @Override
    @SuppressLint("NewApi")
    public Boolean isDeviceToApRttSupported()
    {
        return wifiManager != null && isWifiSupported() && Validator.isAboveOrEqualsToAndroid21()
                ? wifiManager.isDeviceToApRttSupported()
                : null;
    }

    @Override
    public void setScanState( int state )
    {
        scanState = state;
    }
}
