package com.nornera.android.location.internal;

/**
 * Told when the device's connectivity changed. requestUpdate says whether a network is there to
 * ask about; without one the connection is taken as lost.
 */
public interface ConnectivityListener
{
    void onConnectivityChanged(boolean requestUpdate);
}
