/*
 * Serializes every field of a DeviceInfoSnapshot into a JSONObject under short snake_case keys and
 * reads those same keys back into an existing snapshot. toJSON builds a fresh object and skips
 * null list elements. fromJSON only overwrites fields whose key is present and non-null, so it
 * merges into whatever the snapshot already holds. A JSONException in either direction becomes an
 * SdkParseException, and fromJSON throws it without declaring it, through sneakyThrow.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.SdkParseException;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts DeviceInfoSnapshot to and from JSON. Keys must match between toJSON and fromJSON.
 */
public final class DeviceInfoJson {

  /**
   * Scalar fields go in with put, which in Android's org.json removes the key when the value is
   * null, so an unset Integer or String simply doesn't appear. The six collections are written
   * only when non-null, as arrays of their non-null elements.
   */
  public static JSONObject toJSON(DeviceInfoSnapshot deviceInfo) throws SdkParseException {
    try {
      final JSONObject json = new JSONObject();

      json.put("tz", deviceInfo.timeZone);
      json.put("ts", deviceInfo.timestamp);
      json.put("hour", deviceInfo.hourOfDay);
      json.put("app_package_name", deviceInfo.appPackageName);
      json.put("sdk_version", deviceInfo.sdkVersion);
      json.put("sdk_code", deviceInfo.sdkCode);
      json.put("sdk_code_version", deviceInfo.sdkCodeVersion);
      json.put("os", deviceInfo.os);
      json.put("os_version", deviceInfo.osVersion);
      json.put("model", deviceInfo.model);
      json.put("manufacturer", deviceInfo.manufacturer);
      json.put("device", deviceInfo.device);
      // A densityRatio of NaN or infinity makes put throw JSONException, which ends up as the
      // SdkParseException below.
      json.put("density_ratio", deviceInfo.densityRatio);
      json.put("mad_id", deviceInfo.madId);
      json.put("google_aid", deviceInfo.googleAdvertisingId);
      json.put("ad_tracking_enabled", deviceInfo.adTrackingEnabled);
      json.put("ilm_id", deviceInfo.ilmId);
      json.put("app_id", deviceInfo.appId);

      // Example: the list ["US", null, "CA"] is written as ["US","CA"]. An empty list still writes
      // [], which fromJSON reads back as an empty list rather than null.
      if(deviceInfo.simCountryIsoList != null) {
        final JSONArray array = new JSONArray();
        for (String country : deviceInfo.simCountryIsoList) {
          if(country != null) {
            array.put(country);
          }
        }
        json.put("sim_country_iso_list", array);
      }

      if (deviceInfo.netCountryIsoList != null) {
        final JSONArray array = new JSONArray();
        for (String country : deviceInfo.netCountryIsoList) {
          if(country != null) {
            array.put(country);
          }
        }
        json.put("net_country_iso_list", array);
      }

      if (deviceInfo.simOperatorList != null) {
        final JSONArray array = new JSONArray();
        for(String operator : deviceInfo.simOperatorList) {
          if(operator != null) {
            array.put(operator);
          }
        }
        json.put("sim_operator_list", array);
      }

      if (deviceInfo.netOperatorList != null) {
        final JSONArray array = new JSONArray();
        for(String operator : deviceInfo.netOperatorList) {
          if(operator != null) {
            array.put(operator);
          }
        }
        json.put("net_operator_list", array);
      }

      json.put("con", deviceInfo.connectionType);
      json.put("mob_con_type", deviceInfo.mobileConnectionType);

      if (deviceInfo.permissions != null) {
        final JSONArray array = new JSONArray();
        for (String permission : deviceInfo.permissions) {
          if (permission != null) {
            array.put(permission);
          }
        }
        json.put("permissions", array);
      }

      // The array order is whatever the set's iterator yields.
      if (deviceInfo.runtimePermissions != null) {
        final JSONArray array = new JSONArray();
        for (String runtimePermission : deviceInfo.runtimePermissions) {
          if (runtimePermission != null) {
            array.put(runtimePermission);
          }
        }
        json.put("runtime_permissions", array);
      }

      json.put("privacy_consent", deviceInfo.privacyConsent);

      return json;

    } catch (JSONException e) {
      throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
    }
  }

  /**
   * Reads the keys in the order below and assigns each as it goes. If a later key has an unusable
   * value, such as "hour":"abc", the fields before it are already overwritten when the exception
   * leaves. A key that is absent or JSON null leaves its field untouched. getString, getInt and
   * the other getters coerce compatible values, such as a numeric string for "ts".
   */
  public static void fromJSON(DeviceInfoSnapshot deviceInfo, JSONObject json) {
    try {
      JSONArray array;

      if (!json.isNull("tz")) {
        deviceInfo.timeZone = json.getString("tz");
      }

      if (!json.isNull("ts")) {
        deviceInfo.timestamp = json.getLong("ts");
      }

      if (!json.isNull("hour")) {
        deviceInfo.hourOfDay = json.getInt("hour");
      }

      if (!json.isNull("app_package_name")) {
        deviceInfo.appPackageName = json.getString("app_package_name");
      }

      if (!json.isNull("sdk_version")) {
        deviceInfo.sdkVersion = json.getString("sdk_version");
      }

      if (!json.isNull("sdk_code")) {
        deviceInfo.sdkCode = json.getInt("sdk_code");
      }

      if (!json.isNull("sdk_code_version")) {
        deviceInfo.sdkCodeVersion = json.getInt("sdk_code_version");
      }

      if (!json.isNull("os")) {
        deviceInfo.os = json.getString("os");
      }

      if (!json.isNull("os_version")) {
        deviceInfo.osVersion = json.getInt("os_version");
      }

      if (!json.isNull("model")) {
        deviceInfo.model = json.getString("model");
      }

      if (!json.isNull("manufacturer")) {
        deviceInfo.manufacturer = json.getString("manufacturer");
      }

      if (!json.isNull("device")) {
        deviceInfo.device = json.getString("device");
      }

      if (!json.isNull("density_ratio")) {
        // Read as a double and narrowed to float, so any precision beyond float is lost.
        deviceInfo.densityRatio = (float) json.getDouble("density_ratio");
      }

      if (!json.isNull("mad_id")) {
        deviceInfo.madId = json.getString("mad_id");
      }

      if (!json.isNull("google_aid")) {
        deviceInfo.googleAdvertisingId = json.getString("google_aid");
      }

      if (!json.isNull("ad_tracking_enabled")) {
        deviceInfo.adTrackingEnabled = json.getBoolean("ad_tracking_enabled");
      }

      if (!json.isNull("ilm_id")) {
        deviceInfo.ilmId = json.getString("ilm_id");
      }

      if (!json.isNull("app_id")) {
        deviceInfo.appId = json.getString("app_id");
      }

      // A present key always replaces the list with a new one. If the value is not an array, e.g.
      // "sim_country_iso_list":"US", optJSONArray returns null and the field ends up an empty
      // list.
      if (!json.isNull("sim_country_iso_list")) {
        deviceInfo.simCountryIsoList = new ArrayList<>();
        array = json.optJSONArray("sim_country_iso_list");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            deviceInfo.simCountryIsoList.add(array.getString(i));
          }
        }
      }

      if (!json.isNull("net_country_iso_list")) {
        deviceInfo.netCountryIsoList = new ArrayList<>();
        array = json.optJSONArray("net_country_iso_list");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            deviceInfo.netCountryIsoList.add(array.getString(i));
          }
        }
      }

      if (!json.isNull("sim_operator_list")) {
        deviceInfo.simOperatorList = new ArrayList<>();
        array = json.optJSONArray("sim_operator_list");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            deviceInfo.simOperatorList.add(array.getString(i));
          }
        }
      }

      if (!json.isNull("net_operator_list")) {
        deviceInfo.netOperatorList = new ArrayList<>();
        array = json.optJSONArray("net_operator_list");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            deviceInfo.netOperatorList.add(array.getString(i));
          }
        }
      }

      if (!json.isNull("con")) {
        deviceInfo.connectionType = json.getString("con");
      }

      if (!json.isNull("mob_con_type")) {
        deviceInfo.mobileConnectionType = json.getString("mob_con_type");
      }

      if (!json.isNull("permissions")) {
        deviceInfo.permissions = new ArrayList<>();
        array = json.optJSONArray("permissions");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            deviceInfo.permissions.add(array.getString(i));
          }
        }
      }

      if (!json.isNull("runtime_permissions")) {
        // Stored as a HashSet, so duplicate entries in the array collapse and the array order is
        // not kept.
        deviceInfo.runtimePermissions = new HashSet<>();
        array = json.optJSONArray("runtime_permissions");
        if (array != null) {
          for (int i = 0; i < array.length(); i++) {
            deviceInfo.runtimePermissions.add(array.getString(i));
          }
        }
      }

      if (!json.isNull("privacy_consent")) {
        deviceInfo.privacyConsent = json.getString("privacy_consent");
      }

    } catch (JSONException e) {
      // The exception leaves this method even though its signature declares no throws clause, so
      // callers of parseFromJSON get it with no compiler hint.
      throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
    }
  }

  // Rethrows the checked parse exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    // At each call site T is inferred as RuntimeException, so no throws clause is needed. The
    // erased cast does no check at run time, so the original exception object propagates
    // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...) to end
    // the catch branch; the method never returns.
    throw (T) throwable;
  }
}
