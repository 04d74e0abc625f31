package com.nornera.android.location.internal;

/**
 * Lists the apps installed on the device and tells whether the list changed since it was last
 * stored.
 */
public interface InstalledPackagesProvider
{
    InstalledPackagesSnapshot getInstalledPackages(boolean includeSystemPackages, boolean includeDisabledPackages);

    boolean hasPackagesChanged(boolean includeSystemPackages, boolean includeDisabledPackages);

    boolean isStale(long staleMillis);
}
