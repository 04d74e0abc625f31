/*
 * Does linear scans over scan results: it finds the first connected access point, turns the first
 * connected network into a WifiKey, and tests whether any SSID contains a keyword without regard
 * to case.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * Utility class that helps searching operations for AccessPointMeasure and NetworkScanResult objects
 * based on some property values
 */

public class ItemSearch
{
  @Nullable
  public static AccessPointMeasure findFirstActive(@NonNull Collection<AccessPointMeasure> accessPoints)
  {
    // When more than one access point is connected, the collection's iteration order decides which
    // one is returned.
    for (AccessPointMeasure accessPoint : accessPoints)
    {
      if (accessPoint.isConnected())
      {
        return accessPoint;
      }
    }
    return null;
  }

  @Nullable
  public static WifiKey findActiveWifiKey(@NonNull Collection<NetworkScanResult> wifiNetworks)
  {
    for (NetworkScanResult net : wifiNetworks)
    {
      if (net.isConnected())
      {
        // The key takes the BSSID first and the SSID second, from the first connected network
        // found.
        return new WifiKey(net.getBssid(), net.getSsid());
      }
    }
    return null;
  }

  public static boolean matchesAnyKeyword(@NonNull Collection<NetworkScanResult> wifiNetworks, @NonNull List<String> keywords)
  {
    for (NetworkScanResult network : wifiNetworks)
    {
      String ssid = network.getSsid();
      // Networks with a null SSID are skipped, so the lowercase call in containsAnyIgnoreCase
      // never gets null.
      if (ssid != null && containsAnyIgnoreCase(ssid, keywords))
      {
        return true;
      }
    }
    return false;
  }

  public static boolean containsAnyIgnoreCase(@NonNull String ssid, @NonNull List<String> keywords)
  {
    for (String key : keywords)
    {
      // Both strings are lowercased with the default locale. For example, SSID "Cafe_Guest" and
      // keyword "guest" match. An empty keyword list returns false.
      if (ssid.toLowerCase(Locale.getDefault()).contains(key.toLowerCase(Locale.getDefault())))
      {
        return true;
      }
    }
    return false;
  }
}
