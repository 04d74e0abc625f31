/*
 * Checks ads configs against the base limits plus a freshness rule on the analytics transmission
 * interval, and can raise that interval so a config passes the rule.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.ConfigLimits;
import com.nornera.android.core.private_.BaseSdkConfig;

import java.util.concurrent.TimeUnit;

public class ConfigValidator extends ConfigLimits
{
  /**
   * One hour, which is 3,600,000 ms. This is the lowest interval isFresh accepts and the value
   * refreshExpiry raises smaller intervals to.
   */
  public static long expiryMillis = TimeUnit.HOURS.toMillis(1);

  public boolean isValid(AdsSdkConfig config)
  {
    // Note: this applies simple validation and checks isFresh
    return config != null &&
      isValid((BaseSdkConfig) config) &&
      isFresh(config.getAdsAnalyticsConfig());
  }

  public AdsSdkConfig refreshExpiry(AdsSdkConfig config)
  {
    if(config != null) {
      // The cast assumes normalize hands back an ads builder for an AdsSdkConfig. For example, an
      // interval of 600,000 ms is raised to 3,600,000, so the rebuilt config passes isFresh, while
      // 7,200,000 is kept as it is.
      AdsSdkConfig.Builder builder = (AdsSdkConfig.Builder) normalize((BaseSdkConfig) config);

      final AnalyticsConfig analyticsConfig = config.getAdsAnalyticsConfig();
      if (analyticsConfig != null && analyticsConfig.getTentativeTransmissionsInterval() < expiryMillis) {
        builder.setAdsAnalyticsConfig(
          analyticsConfig.toBuilder().setTentativeTransmissionsInterval(expiryMillis).build());
      }

      // Then build at the end
      return builder.build();
    }
    return null;
  }

  private boolean isFresh(AnalyticsConfig analyticsConfig)
  {
    return analyticsConfig != null ?
      (analyticsConfig.getTentativeTransmissionsInterval() >= expiryMillis) :
      false;
  }
}
