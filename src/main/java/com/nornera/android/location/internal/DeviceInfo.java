package com.nornera.android.location.internal;

import android.location.Location;

/**
 * What the SDK checks about how the app is set up on this device: its permissions, the
 * irregularities found, and whether a location is mocked.
 */
public interface DeviceInfo
{
    boolean canReceiveBootCompleted();

    String getDeviceIrregularity();

    boolean hasFineLocationPermission();

    boolean canChangeWifiState();

    boolean isMockLocation(Location location);

    boolean hasCoarseLocationPermission();
}
