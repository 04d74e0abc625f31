/*
 * Immutable value holding the two provider flags, with equality and hashing on both flags, so two
 * snapshots compare equal exactly when each provider was in the same state in both.
 */
package com.nornera.android.location.internal;

/**
 * Whether the GPS and the network location providers were enabled when it was taken.
 */
public class LocationProviderSnapshot
{
    public final boolean gpsProviderEnabled;
    public final boolean networkProviderEnabled;

    public LocationProviderSnapshot(boolean gpsProviderEnabled, boolean networkProviderEnabled)
    {
        this.gpsProviderEnabled = gpsProviderEnabled;
        this.networkProviderEnabled = networkProviderEnabled;
    }

    public boolean isGpsProviderEnabled()
    {
        return gpsProviderEnabled;
    }

    public boolean isNetworkProviderEnabled()
    {
        return networkProviderEnabled;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        LocationProviderSnapshot that = (LocationProviderSnapshot) o;
        return gpsProviderEnabled == that.gpsProviderEnabled && networkProviderEnabled == that.networkProviderEnabled;
    }

    @Override
    public int hashCode()
    {
        // Gives 0, 1, 31 or 32, a distinct value for each of the four flag combinations; for
        // example, GPS on and network off gives 31 * 1 + 0 = 31.
        return 31 * (gpsProviderEnabled ? 1 : 0) + (networkProviderEnabled ? 1 : 0);
    }
}
