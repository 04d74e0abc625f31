package com.nornera.android.ads.profile;

import com.nornera.android.core.profile.DeviceInfo;

/**
 * The device and app facts that ad requests and ads analytics carry.
 */
public interface DeviceProfileProvider
{
    String getAdsKey();

    DeviceInfo getDeviceInfo();
}
