/*
 * Wraps a set of package names from a scan, storing and returning the given set without copying
 * it.
 */
package com.nornera.android.location.internal;

import java.util.Set;

public final class InstalledPackagesSnapshot
{
  public Set<String> packageNames;

  public InstalledPackagesSnapshot(Set<String> packageNames)
  {
    this.packageNames = packageNames;
  }

  public Set<String> getPackageNames()
  {
    return packageNames;
  }
}
