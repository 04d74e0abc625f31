/*
 * Writes all three Wi-Fi flags of a WifiStatus under fixed keys and reads the same keys back into
 * an existing instance.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class WifiStatusJson {

  public static JSONObject toJSON(WifiStatus wifiStatus) throws SdkParseException {
    try {
      final JSONObject json = new JSONObject();

      json.put("wifi_available", wifiStatus.wifiAvailable);
      json.put("wifi_enabled", wifiStatus.wifiEnabled);
      json.put("wifi_background_scan_enabled", wifiStatus.wifiBackgroundScanEnabled);

      return json;

    } catch (JSONException e) {
      throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  /**
   * Keys that are absent or JSON null keep the current value, which is false on an instance fresh
   * from the no-argument constructor. A value getBoolean can't coerce throws, leaving any flag
   * read before it already set. The exception escapes as an undeclared SdkParseException.
   */
  public static void fromJSON(WifiStatus wifiStatus, JSONObject json) {
    try {
      if (!json.isNull("wifi_available")) {
        wifiStatus.wifiAvailable = json.getBoolean("wifi_available");
      }

      if (!json.isNull("wifi_enabled")) {
        wifiStatus.wifiEnabled = json.getBoolean("wifi_enabled");
      }

      if (!json.isNull("wifi_background_scan_enabled")) {
        wifiStatus.wifiBackgroundScanEnabled = json.getBoolean("wifi_background_scan_enabled");
      }

    } catch (JSONException e) {
      throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
    }
  }

  // Rethrows the checked parse exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
