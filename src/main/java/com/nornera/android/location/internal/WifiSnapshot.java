/*
 * Holds a raw Wi-Fi state code and the background scan flag, and derives availability and enabled
 * status from the code.
 */
package com.nornera.android.location.internal;

public class WifiSnapshot {

  // -1 when Wi-Fi is unavailable, 1 when enabled, 0 otherwise
  public int wifiState;
  public boolean backgroundScanEnabled;

  public WifiSnapshot(int wifiState, boolean backgroundScanEnabled) {
    this.wifiState = wifiState;
    this.backgroundScanEnabled = backgroundScanEnabled;
  }

  /**
   * Only -1 means unavailable, so a code such as 2 counts as available yet not enabled, because
   * isWifiEnabled accepts only 1.
   */
  public boolean isWifiAvailable() {
    return wifiState != -1;
  }

  public boolean isWifiEnabled() {
    return wifiState == 1;
  }

  public boolean isBackgroundScanEnabled() {
    return backgroundScanEnabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (null == o || WifiSnapshot.class != o.getClass()) {
      return false;
    }

    WifiSnapshot that = (WifiSnapshot) o;

    if (wifiState != that.wifiState) {
      return false;
    }
    return backgroundScanEnabled == that.backgroundScanEnabled;
  }

  @Override
  public int hashCode() {
    // State 1 with scanning on gives 31*1+1 = 32.
    int result = wifiState;
    result = 31 * result + (backgroundScanEnabled ? 1 : 0);
    return result;
  }
}
