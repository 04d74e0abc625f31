/*
 * Holds the ads config in mutable, storable form on top of the base config database. applyConfig
 * copies an AdsSdkConfig into the mutable stores, and toConfig builds an AdsSdkConfig back from
 * them. parseToJSON and parseFromJSON run the base serialization first, then handle the ads
 * sections through AdsSdkConfigJson. resetDefaults and save extend the base versions.
 */
package com.nornera.android.ads.private_;

import android.content.Context;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.ConfigDatabase;
import com.nornera.android.core.private_.FlagsConfig;
import com.nornera.android.core.private_.MutablePrivacyConfig;
import com.nornera.android.core.private_.SdkConfig;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.core.private_.TimeSettings;
import com.nornera.android.core.util.JsonUtils;

import org.json.JSONObject;

public class AdsSdkConfigStore extends ConfigDatabase
{

  public SdkConfig analyticsStore;
  public ViewabilityConfigData viewabilityStore;

  public SdkConfig criticalErrorStore;

  public AdsSdkConfigStore(Context context)
  {
    super(context, 1);
  }

  public void applyConfig(@NonNull AdsSdkConfig config)
  {
    // The ads getters return the parts that the AdsSdkConfig constructor filled with defaults when
    // they were absent.
    privacyConfig = new MutablePrivacyConfig(config.getPrivacyConfig());
    coreConfig = new FlagsConfig(config.getCoreConfig());
    channelConfig = new TimeSettings(config.getConfigHandlerConfig());
    analyticsStore = new SdkConfig(config.getAdsAnalyticsConfig());
    viewabilityStore = new ViewabilityConfigData(config.getViewabilityConfig());
    criticalErrorStore = new SdkConfig(config.getCriticalErrorConfig());
  }

  public AdsSdkConfig toConfig()
  {
    // The cast is needed because setTimestamp is declared on the base builder. Stores that are
    // still null are skipped, and build then gives any skipped ads part its default.
    AdsSdkConfig.Builder builder = (AdsSdkConfig.Builder) new AdsSdkConfig.Builder()
      .setTimestamp(timestamp);
    if(privacyConfig != null){
      builder.setPrivacyConfig(privacyConfig.toPrivacyConfig());
    }
    if(coreConfig != null)
    {
      builder.setCoreConfig(coreConfig.toImmutable());
    }
    if(channelConfig != null)
    {
      builder.setConfigHandlerConfig(channelConfig.toRange());
    }
    if(analyticsStore != null)
    {
      builder.setAdsAnalyticsConfig(analyticsStore.toImmutable());
    }
    if(viewabilityStore != null)
    {
      builder.setViewabilityConfig(viewabilityStore.toConfig());
    }
    if(criticalErrorStore != null)
    {
      builder.setCriticalErrorConfig(criticalErrorStore.toImmutable());
    }

    return builder.build();
  }

  @Override
  public void resetDefaults()
  {
    super.resetDefaults();
    // Existing objects are reset in place and missing ones are created, so after this call all
    // three ads stores are non-null.
    if (analyticsStore != null)
    {
      analyticsStore.reset();
    }
    else
    {
      analyticsStore = new SdkConfig();
    }

    if (viewabilityStore != null)
    {
      viewabilityStore.reset();
    }
    else
    {
      viewabilityStore = new ViewabilityConfigData();
    }

    if (criticalErrorStore != null)
    {
      criticalErrorStore.reset();
    }
    else
    {
      criticalErrorStore = new SdkConfig();
    }

  }

  @Override
  public String getUniqueName()
  {
    return "AdsSdkConfig";
  }

  @Override
  public void parseFromJSON(JSONObject parsedResponse)
  {
    super.parseFromJSON(parsedResponse);

    AdsSdkConfigJson.fromJson(this, parsedResponse);
  }

  @Override
  public JSONObject parseToJSON() throws SdkParseException
  {
    JSONObject rootObject = super.parseToJSON();

    // JsonUtils.merge combines the ads sections with the base object, and that base object is what
    // gets returned.
    JsonUtils.merge(AdsSdkConfigJson.toJson(this), rootObject);
    return rootObject;
  }

  @Override
  public synchronized boolean save(Context context)
  {
    return super.save(context);
  }
}
