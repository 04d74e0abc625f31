package com.nornera.android.ads;

/**
 * Why an ad failed to load or show. Ads report it through their listeners.
 */
public enum AdError
{
    INTERNAL_ERROR,
    INVALID_REQUEST,
    INVALID_SDK_VERSION,
    NETWORK_NOT_FOUND,
    NO_FILL
}
