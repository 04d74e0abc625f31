/*
 * Writes the two provider flags of a LocationProviderStatus to JSON under fixed keys and reads
 * them back into an existing instance.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationProviderStatusJson {

  public static JSONObject toJSON(LocationProviderStatus locationProviderStatus) throws SdkParseException {
    try {
      final JSONObject json = new JSONObject();

      json.put("gps_provider_enabled", locationProviderStatus.gpsProviderEnabled);
      json.put("network_provider_enabled", locationProviderStatus.networkProviderEnabled);

      return json;

    } catch (JSONException e) {
      throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  /**
   * A key that is absent or JSON null leaves its flag as it was. getBoolean also accepts the
   * strings "true" and "false". Any other value throws a JSONException, which leaves as an
   * undeclared SdkParseException, possibly after the first flag is already set.
   */
  public static void fromJSON(LocationProviderStatus locationProviderStatus, JSONObject json) {
    try {
      if (!json.isNull("gps_provider_enabled")) {
        locationProviderStatus.gpsProviderEnabled = json.getBoolean("gps_provider_enabled");
      }

      if (!json.isNull("network_provider_enabled")) {
        locationProviderStatus.networkProviderEnabled = json.getBoolean("network_provider_enabled");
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
