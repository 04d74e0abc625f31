package com.nornera.android.ads.private_;

import com.nornera.android.core.log.LogConfig;
import com.nornera.android.core.private_.ErrorEndpoints;
import com.nornera.android.core.private_.Request;

public class AdsLogs
{

  /**
   * Both endpoints are resolved once, when the class loads. The analytics endpoint comes from
   * AdsUrls.
   */
  public static final Request criticalErrorLogger = ErrorEndpoints.getErrorRequest();
  public static final Request analyticsLogger = AdsUrls.getAnalyticsUrl();

  /**
   * Each call builds a new LogConfig. The critical error and analytics configs both use version 2
   * and differ only in name, tag and endpoint.
   */
  public static LogConfig createCriticalErrorLogConfig()
  {
    return new LogConfig.Builder().setName("NorneRaAdsCriticalErrorLogs").setTag("NorneRaAdsCriticalError")
      .setVersion(2).setRequest(criticalErrorLogger).build();
  }

  public static LogConfig createAnalyticsLogConfig()
  {
    return new LogConfig.Builder().setName("NorneRaAdsAnalyticsLogs").setTag("NorneRaAdsAnalyticsLogs")
      .setVersion(2).setRequest(analyticsLogger).build();
  }

}
