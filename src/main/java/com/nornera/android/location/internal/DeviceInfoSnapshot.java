/*
 * Holds a flat copy of device, app, network and permission data taken from a DeviceInfoSource,
 * with every field nullable. The source constructor fills the fields, and parseToJSON and
 * parseFromJSON hand the whole object to DeviceInfoJson. The static toJSON and toMap build a
 * throwaway snapshot from a source and convert it in one call. The JSON form and the map form
 * share key names but differ in what they leave out.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.util.Validator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class DeviceInfoSnapshot implements JsonModel {

  public String timeZone;
  public Long timestamp;
  public Integer hourOfDay;
  public String appPackageName;
  public String model;
  public String manufacturer;
  public String os;
  public Integer osVersion;
  public Integer sdkCode;
  public Integer sdkCodeVersion;
  public String sdkVersion;
  public String madId;
  public String googleAdvertisingId;
  public Boolean adTrackingEnabled;
  public String ilmId;
  public List<String> simCountryIsoList;
  public List<String> netCountryIsoList;
  public List<String> simOperatorList;
  public List<String> netOperatorList;
  public String connectionType;
  public String mobileConnectionType;
  public List<String> permissions;
  public Set<String> runtimePermissions;
  public Float densityRatio;
  public String privacyConsent;
  public String device;
  public String appId;

  /**
   * Empty instance for parseFromJSON to fill; every field starts null.
   */
  public DeviceInfoSnapshot() {
  }

  /**
   * Stores whatever collections the source's getters return, without copying them. If a getter
   * returns its live collection, as getPermissions and getRuntimePermissions do, later changes to
   * it show up in this snapshot until buildMap or toJSON copies the values out.
   */
  public DeviceInfoSnapshot(@NonNull DeviceInfoSource source) {
    timeZone = source.getTimeZone();
    timestamp = source.getTimestamp();
    hourOfDay = source.getHourOfDay();
    appPackageName = source.getAppPackageName();
    sdkVersion = source.getSdkVersion();
    sdkCode = source.getSdkCode();
    sdkCodeVersion = source.getSdkCode();
    os = source.getOs();
    osVersion = source.getOsVersion();
    model = source.getModel();
    manufacturer = source.getManufacturer();
    device = source.getDevice();
    densityRatio = source.getDensityRatio();
    madId = source.getMadId();
    googleAdvertisingId = source.getGoogleAdvertisingId();
    adTrackingEnabled = source.getAdTrackingEnabled();
    ilmId = source.getIlmId();
    appId = source.getAppId();
    simCountryIsoList = source.getSimCountryIsoList();
    netCountryIsoList = source.getNetCountryIsoList();
    simOperatorList = source.getSimOperatorList();
    netOperatorList = source.getNetOperatorList();
    connectionType = source.getConnectionType();
    mobileConnectionType = source.getMobileConnectionType();
    permissions = source.getPermissions();
    runtimePermissions = source.getRuntimePermissions();
    privacyConsent = source.getPrivacyConsent();
  }

  @Override
  public void parseFromJSON(JSONObject json) {
    DeviceInfoJson.fromJSON(this, json);
  }

  @Override
  public JSONObject parseToJSON() throws SdkParseException {
    return DeviceInfoJson.toJSON(this);
  }

  public static JSONObject toJSON(@NonNull DeviceInfoSource source) throws SdkParseException {
    return new DeviceInfoSnapshot(source).parseToJSON();
  }

  public static Map<String, Serializable> toMap(@NonNull DeviceInfoSource source) {
    return new DeviceInfoSnapshot(source).buildMap();
  }

  /**
   * Scalars are put even when null, since HashMap accepts null values, so those keys are always
   * present. google_aid, con, mob_con_type and the collections are left out when null or empty. By
   * contrast, toJSON drops null scalars and writes empty lists as [].
   */
  private Map<String, Serializable> buildMap() {
    Map<String, Serializable> fields = new HashMap<>();

    fields.put("tz", timeZone);
    fields.put("ts", timestamp);
    fields.put("hour", hourOfDay);
    fields.put("app_package_name", appPackageName);
    fields.put("sdk_version", sdkVersion);
    fields.put("sdk_code", sdkCode);
    fields.put("sdk_code_version", sdkCodeVersion);
    fields.put("os", os);
    fields.put("os_version", String.valueOf(osVersion));
    fields.put("model", model);
    fields.put("manufacturer", manufacturer);
    fields.put("device", device);
    fields.put("density_ratio", densityRatio);
    fields.put("mad_id", madId);
    if (!Validator.isNullOrEmpty(googleAdvertisingId)) {
      fields.put("google_aid", googleAdvertisingId);
    }
    fields.put("ad_tracking_enabled", adTrackingEnabled);
    fields.put("ilm_id", ilmId);
    fields.put("app_id", appId);
    fields.put("privacy_consent", privacyConsent);

    // Each collection is copied into an ArrayList or HashSet because the map's values must be
    // Serializable and the List and Set interfaces are not. The copy also detaches the map from
    // the snapshot's own collections.
    if (!Validator.isNullOrEmpty(simCountryIsoList)) {
      fields.put("sim_country_iso_list", new ArrayList<>(simCountryIsoList));
    }
    if (!Validator.isNullOrEmpty(netCountryIsoList)) {
      fields.put("net_country_iso_list", new ArrayList<>(netCountryIsoList));
    }
    if (!Validator.isNullOrEmpty(simOperatorList)) {
      fields.put("sim_operator_list", new ArrayList<>(simOperatorList));
    }
    if (!Validator.isNullOrEmpty(netOperatorList)) {
      fields.put("net_operator_list", new ArrayList<>(netOperatorList));
    }
    if (!Validator.isNullOrEmpty(connectionType)) {
      fields.put("con", connectionType);
    }
    if (!Validator.isNullOrEmpty(mobileConnectionType)) {
      fields.put("mob_con_type", mobileConnectionType);
    }
    if (!Validator.isNullOrEmpty(permissions)) {
      fields.put("permissions", new ArrayList<>(permissions));
    }
    if (!Validator.isNullOrEmpty(runtimePermissions)) {
      fields.put("runtime_permissions", new HashSet<>(runtimePermissions));
    }
    return fields;
  }
}
