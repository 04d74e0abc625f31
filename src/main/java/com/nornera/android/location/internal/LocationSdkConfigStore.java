/*
 * Keeps a mutable copy of a LocationSdkConfig that can be saved, built on ConfigDatabase. It holds
 * one settings object per section in public fields, plus the privacy, core and channel sections it
 * inherits from the base class. loadFrom fills the sections from an immutable config.
 * resetDefaults resets each section in place or creates a default one. buildConfig turns the
 * sections back into a LocationSdkConfig stamped with the inherited timestamp. Reading and writing
 * JSON run the base class first, then pass this store to ConfigSerializer for its own sections.
 */
package com.nornera.android.location.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.ConfigDatabase;
import com.nornera.android.core.private_.FlagsConfig;
import com.nornera.android.core.private_.MutablePrivacyConfig;
import com.nornera.android.core.private_.SdkConfig;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.TimeSettings;
import com.nornera.android.core.util.JsonUtils;

import org.json.JSONObject;

public class LocationSdkConfigStore extends ConfigDatabase
{
  /**
   * The log tag is taken from LocationSdkConfig.class, not from this store class, so log lines
   * appear under the immutable config's tag.
   */
  public static final String logTag = LogTags.getTag(LocationSdkConfig.class);

  /**
   * Each section field may be null until loadFrom, resetDefaults or parseFromJSON sets it;
   * buildConfig skips null ones.
   */
  public GeofenceSettings geofenceConfig;
  public FusedSettings fusedConfig;
  public ActivitySettings activityConfig;
  public SdkConfig sensorConfig;
  public WifiSettings wifiConfig;
  public CellSettings cellConfig;
  public VisitsConfig bluetoothConfig;
  public ShoppingConfig passiveConfig;
  public ApScanStats cacheConfig;
  public UserSessionSettings scanConfig;
  public SdkConfig backupSensorConfig;

  public LocationSdkConfigStore(Context context)
  {
    super(context, 1);
  }

  @Override
  public String getUniqueName()
  {
    return "LocationSdkConfig";
  }

  // Copies every section of an immutable config into this persisted one
  public void loadFrom(@NonNull LocationSdkConfig config)
  {
    // Each section is rebuilt through its type's constructor from the matching getter, so this
    // store holds its own objects rather than the config's. The inherited timestamp is not changed
    // here.
    this.geofenceConfig = new GeofenceSettings(config.getUserApplicationsConfig());
    this.fusedConfig = new FusedSettings(config.getServiceConfig());
    this.activityConfig = new ActivitySettings(config.getScanConfig());
    this.sensorConfig = new SdkConfig(config.getLocationAnalyticsConfig());
    this.wifiConfig = new WifiSettings(config.getVisitManagerConfig());
    this.cellConfig = new CellSettings(config.getVisitDetectionConfig());
    this.bluetoothConfig = new VisitsConfig(config.getVisitPredictionConfig());
    this.passiveConfig = new ShoppingConfig(config.getVisitsModeManagerConfig());
    this.cacheConfig = new ApScanStats(config.getEnvironmentDetectorConfig());
    // privacyConfig, coreConfig and channelConfig are not declared in this class, so they are
    // fields inherited from ConfigDatabase.
    this.privacyConfig = new MutablePrivacyConfig(config.getPrivacyConfig());
    this.scanConfig = new UserSessionSettings(config.getUserSessionConfig());
    this.coreConfig = new FlagsConfig(config.getCoreConfig());
    this.channelConfig = new TimeSettings(config.getConfigHandlerConfig());
    this.backupSensorConfig = new SdkConfig(config.getCriticalErrorConfig());
  }

  @Override
  public void resetDefaults()
  {
    // The base reset runs first; then each of the eleven sections declared here is handled.
    // privacyConfig, coreConfig and channelConfig are not handled below, so only the base call can
    // affect them.
    super.resetDefaults();

    // An existing object is reset in place, so any code already holding this reference sees the
    // defaults; a null section gets a new default instance. After this method, none of the eleven
    // declared sections is null.
    if(geofenceConfig != null)
    {
      geofenceConfig.reset();
    }
    else
    {
      geofenceConfig = new GeofenceSettings();
    }
    if(fusedConfig != null)
    {
      fusedConfig.reset();
    }
    else
    {
      fusedConfig = new FusedSettings();
    }
    if(activityConfig != null)
    {
      activityConfig.reset();
    }
    else
    {
      activityConfig = new ActivitySettings();
    }
    if(wifiConfig != null)
    {
      wifiConfig.reset();
    }
    else
    {
      wifiConfig = new WifiSettings();
    }
    if(cellConfig != null)
    {
      cellConfig.reset();
    }
    else
    {
      cellConfig = new CellSettings();
    }
    if(bluetoothConfig != null)
    {
      // VisitsConfig and ShoppingConfig are cleared with clear() rather than reset().
      bluetoothConfig.clear();
    }
    else
    {
      bluetoothConfig = new VisitsConfig();
    }
    if(passiveConfig != null)
    {
      passiveConfig.clear();
    }
    else
    {
      passiveConfig = new ShoppingConfig();
    }
    if(sensorConfig != null)
    {
      sensorConfig.reset();
    }
    else
    {
      sensorConfig = new SdkConfig();
    }
    if(cacheConfig != null)
    {
      cacheConfig.reset();
    }
    else
    {
      cacheConfig = new ApScanStats();
    }
    if(scanConfig != null)
    {
      scanConfig.reset();
    }
    else
    {
      scanConfig = new UserSessionSettings();
    }
    if(backupSensorConfig != null)
    {
      backupSensorConfig.reset();
    }
    else
    {
      backupSensorConfig = new SdkConfig();
    }
  }

  // Builds an immutable config from the sections that are present
  public LocationSdkConfig buildConfig()
  {
    // The result of setTimestamp is cast to LocationSdkConfigBuilder and kept in builder, so the
    // section setters below can be called on it one at a time.
    LocationSdkConfig.LocationSdkConfigBuilder builder = (LocationSdkConfig.LocationSdkConfigBuilder) new LocationSdkConfig.LocationSdkConfigBuilder().setTimestamp(timestamp);
    // Each section has its own converter (toSettings, toImmutable, toData, build, toStats or
    // toRange). For example, right after resetDefaults all eleven declared sections are set, while
    // the three inherited ones are set only if the base class filled them.
    if(geofenceConfig != null)
    {
      builder.setUserApplicationsConfig(geofenceConfig.toSettings());
    }
    if(fusedConfig != null)
    {
      builder.setServiceConfig(fusedConfig.toSettings());
    }
    if(activityConfig != null)
    {
      builder.setScanConfig(activityConfig.toSettings());
    }
    if(sensorConfig != null)
    {
      builder.setLocationAnalyticsConfig(sensorConfig.toImmutable());
    }
    if(wifiConfig != null)
    {
      builder.setVisitManagerConfig(wifiConfig.toSettings());
    }
    if(cellConfig != null)
    {
      builder.setVisitDetectionConfig(cellConfig.toSettings());
    }
    if(bluetoothConfig != null)
    {
      builder.setVisitPredictionConfig(bluetoothConfig.toData());
    }
    if(passiveConfig != null)
    {
      builder.setVisitsModeManagerConfig(passiveConfig.build());
    }
    if(cacheConfig != null)
    {
      builder.setEnvironmentDetectorConfig(cacheConfig.toStats());
    }
    if(privacyConfig != null)
    {
      builder.setPrivacyConfig(privacyConfig.toPrivacyConfig());
    }
    if(scanConfig != null)
    {
      builder.setUserSessionConfig(scanConfig.toSettings());
    }
    if(coreConfig != null)
    {
      builder.setCoreConfig(coreConfig.toImmutable());
    }
    if(channelConfig != null)
    {
      builder.setConfigHandlerConfig(channelConfig.toRange());
    }
    if(backupSensorConfig != null)
    {
      builder.setCriticalErrorConfig(backupSensorConfig.toImmutable());
    }

    return builder.build();
  }

  @Override
  public void parseFromJSON(JSONObject json)
  {
    // The base class parses its own state from the same JSON before ConfigSerializer fills this
    // store's sections.
    super.parseFromJSON(json);
    ConfigSerializer.fromJSON(this, json);
  }

  @Override
  public JSONObject parseToJSON() throws SdkParseException
  {
    // An SdkParseException from the base serialization propagates to the caller before
    // ConfigSerializer runs. The object returned is the one the base class produced.
    JSONObject json = super.parseToJSON();
    // Adds this class's own sections to the base JSON
    JsonUtils.merge(ConfigSerializer.toJSON(this), json);
    return json;
  }

  /**
   * Synchronized on this store, so concurrent save calls on one instance reach the base save one
   * at a time.
   */
  @Override
  public synchronized boolean save(Context context)
  {
    return super.save(context);
  }
}
