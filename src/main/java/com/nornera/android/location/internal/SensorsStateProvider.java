package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

/**
 * The state of the Wi-Fi and location sensors, refreshed on demand and compared with the state
 * last stored.
 */
public interface SensorsStateProvider
{
    @NonNull WifiSnapshot refreshWifiState();

    @NonNull LocationProviderSnapshot refreshLocationState();

    boolean hasStateChanged();

    boolean isStale(long staleMillis);
}
