/*
 * Combines the shared base SDK settings with three ads parts: the ads analytics config, the
 * critical error config and the viewability config. The Builder collects the parts. The
 * constructor replaces any null part with a fresh default, then merges the static table of default
 * event priorities into the analytics config's event map. toAdsBuilder copies every part back into
 * a new Builder, so a config can be changed and rebuilt. equals and hashCode extend the base
 * versions with the three ads parts. AdsSdkConfigStore and ConfigValidator both produce new
 * configs through the nested Builder.
 */
package com.nornera.android.ads.private_;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.annotations.ConfigProperty;
import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.EventConfig;
import com.nornera.android.core.private_.BaseSdkConfig;

import java.util.HashMap;
import java.util.Map;

public class AdsSdkConfig extends BaseSdkConfig {

  public final static String TAG = LogTags.getTag(AdsSdkConfig.class);

  /**
   * Shared by every instance. Its EventConfig objects are put by reference into each analytics
   * config that lacks the key, so one object may sit in many maps.
   */
  public final static Map<String, EventConfig> eventConfigs = new HashMap<>();

  // Default priorities of the ads analytics events
  static {
    eventConfigs.put("screen_impression_info", new EventConfig.Builder()
      .setPriority(2).build());

    eventConfigs.put("impression", new EventConfig.Builder()
      .setPriority(4).build());

    eventConfigs.put("page_view_error", new EventConfig.Builder()
      .setPriority(3).build());

    eventConfigs.put("impression_error", new EventConfig.Builder()
      .setPriority(4).build());

    eventConfigs.put("ad_load", new EventConfig.Builder()
      .setPriority(2).build());

    eventConfigs.put("back_to_app", new EventConfig.Builder()
      .setPriority(4).build());

    eventConfigs.put("webview_loading_error", new EventConfig.Builder()
      .setPriority(4).build());

    eventConfigs.put("ad_request", new EventConfig.Builder()
      .setPriority(3).build());

    eventConfigs.put("reward", new EventConfig.Builder()
      .setPriority(2).build());

    eventConfigs.put("click", new EventConfig.Builder()
      .setPriority(1).build());

    eventConfigs.put("click_coord", new EventConfig.Builder()
      .setPriority(2).build());

    eventConfigs.put("webview_loading", new EventConfig.Builder()
      .setPriority(4).build());

    eventConfigs.put("page_view", new EventConfig.Builder()
      .setPriority(3).build());

    eventConfigs.put("ad_request_failure", new EventConfig.Builder()
      .setPriority(3).build());

    eventConfigs.put("click_error", new EventConfig.Builder()
      .setPriority(1).build());

  }

  @VisibleForTesting
  public AnalyticsConfig adsAnalyticsConfig;
  @ConfigProperty
  public AnalyticsConfig criticalErrorConfig;
  public ViewabilityConfig viewabilityConfig;


  public AdsSdkConfig(Builder builder) {
    super(builder);

    // A null part from the builder becomes a new default object, so the three getters below return
    // non-null values unless a public field is later reassigned.
    this.adsAnalyticsConfig = (Builder.getAdsAnalyticsConfig(builder) != null) ?
      Builder.getAdsAnalyticsConfig(builder) : new AnalyticsConfig();

    this.criticalErrorConfig = (Builder.getCriticalErrorConfig(builder) != null) ?
      Builder.getCriticalErrorConfig(builder) : new AnalyticsConfig();

    this.viewabilityConfig = (Builder.getViewabilityConfig(builder) != null) ?
      Builder.getViewabilityConfig(builder) : new ViewabilityConfig();

    // Add the default event configs that the analytics config lacks
    Map<String, EventConfig> eventConfigsConfig = adsAnalyticsConfig.getEventConfigs();
    // Only missing keys are filled, so priorities already in the analytics config win. For
    // example, if it holds click at priority 5 and has no impression entry, click stays 5 and
    // impression is added at 4; the other table entries are added the same way.
    for (Map.Entry<String, EventConfig> eventConfig : eventConfigs.entrySet()) {
      if (!eventConfigsConfig.containsKey(eventConfig.getKey())) {
        eventConfigsConfig.put(eventConfig.getKey(), eventConfig.getValue());
      }
    }
  }

  public AnalyticsConfig getCriticalErrorConfig() {
    return criticalErrorConfig;
  }

  public AnalyticsConfig getAdsAnalyticsConfig() {
    return adsAnalyticsConfig;
  }

  public ViewabilityConfig getViewabilityConfig() {
    return viewabilityConfig;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // instanceof lets subclass instances compare equal to this class when the base parts and the
    // three ads parts match.
    if (!(o instanceof AdsSdkConfig)) return false;
    if (!super.equals(o)) return false;

    AdsSdkConfig that = (AdsSdkConfig) o;

    if (adsAnalyticsConfig != null ? !adsAnalyticsConfig.equals(that.adsAnalyticsConfig) :
      that.adsAnalyticsConfig != null)
      return false;
    if (viewabilityConfig != null ? !viewabilityConfig.equals(that.viewabilityConfig) :
      that.viewabilityConfig != null)
      return false;
    return criticalErrorConfig != null ? criticalErrorConfig.equals(that.criticalErrorConfig) :
      that.criticalErrorConfig == null;
  }

  @Override
  public int hashCode() {
    // Mixes in the same three ads fields that equals compares, starting from the base hash, so
    // equal configs give equal hashes.
    int result = super.hashCode();
    result = 31 * result + (adsAnalyticsConfig != null ? adsAnalyticsConfig.hashCode() : 0);
    result = 31 * result + (viewabilityConfig != null ? viewabilityConfig.hashCode() : 0);
    result = 31 * result + (criticalErrorConfig != null ? criticalErrorConfig.hashCode() : 0);
    return result;
  }

  @Override
  public BaseSdkConfig.Builder toBuilder() {
    // Returns the ads builder, so rebuilding keeps the ads parts instead of only the base ones.
    return toAdsBuilder();
  }

  /**
   * The new builder holds the current base and ads parts by reference. Building it runs the
   * default-event merge again, which adds nothing for keys that are already present.
   */
  public Builder toAdsBuilder() {
    Builder builder = new Builder().setAdsAnalyticsConfig(
      adsAnalyticsConfig).setCriticalErrorConfig(criticalErrorConfig).
      setViewabilityConfig(viewabilityConfig);
    // The base setters are called on builder itself and the variable is returned, so the declared
    // return type of the chained calls does not matter.
    builder.setTimestamp(timestamp).setCoreConfig(coreConfig).setConfigHandlerConfig(configHandlerConfig)
      .setPrivacyConfig(privacyConfig);
    return builder;
  }

  @NonNull
  @Override
  public String toString() {
    return "AdsSdkConfig{" +
      "timestamp=" + timestamp +
      ", coreConfig=" + coreConfig +
      ", configHandlerConfig=" + configHandlerConfig +
      ", privacyConfig=" + privacyConfig +
      ", adsAnalyticsConfig=" + adsAnalyticsConfig +
      ", viewabilityConfig=" + viewabilityConfig +
      ", criticalErrorConfig=" + criticalErrorConfig +
      '}';
  }


  /**
   * Holds the parts until build. Any part left null is replaced with a default by the AdsSdkConfig
   * constructor, which reads the parts through the static getters.
   */
  public static class Builder extends BaseSdkConfig.Builder {

    public AnalyticsConfig adsAnalyticsConfig;
    public AnalyticsConfig criticalErrorConfig;
    public ViewabilityConfig viewabilityConfig;

    public static AnalyticsConfig getAdsAnalyticsConfig(Builder builder) {
      return builder.adsAnalyticsConfig;
    }

    public static AnalyticsConfig getCriticalErrorConfig(Builder builder) {
      return builder.criticalErrorConfig;
    }

    public static ViewabilityConfig getViewabilityConfig(Builder builder) {
      return builder.viewabilityConfig;
    }

    public Builder setCriticalErrorConfig(AnalyticsConfig criticalErrorConfig) {
      this.criticalErrorConfig = criticalErrorConfig;
      return this;
    }

    public AdsSdkConfig build() {
      return new AdsSdkConfig(this);
    }

    public Builder getSelf() {
      return this;
    }

    /**
     * Returns this same object, so a reference typed as the base builder still holds the ads parts
     * and can be cast back, as AdsSdkConfigStore.toConfig does.
     */
    @Override
    public BaseSdkConfig.Builder self() {
      return getSelf();
    }

    public Builder setAdsAnalyticsConfig(AnalyticsConfig adsAnalyticsConfig) {
      this.adsAnalyticsConfig = adsAnalyticsConfig;
      return this;
    }

    public Builder setViewabilityConfig(ViewabilityConfig viewabilityConfig) {
      this.viewabilityConfig = viewabilityConfig;
      return this;
    }
  }
}
