/*
 * Builds the fixed endpoints for the ads code once, in the static initializer: a config request,
 * an analytics request, and an ad request made by appending a path to baseUrl, all created with
 * Request.post. The getters return these shared objects, and AdsLogs uses the analytics one.
 */
package com.nornera.android.ads.private_;

import com.nornera.android.core.private_.Request;

public class AdsUrls
{
  public static final String baseUrl;
  public static final Request configUrl;
  public static final Request analyticsUrl;
  public static final Request adForUrl;

  static{
    baseUrl = "https://ads.adhost.example/api/v4";
    configUrl = Request.post("https://sdk.sdkvendor.example/v4/ads_config");
    analyticsUrl = Request.post("https://sdk-analytics.sdkvendor.example/ads/v2");
    adForUrl = Request.post(baseUrl + "/ad_for");
  }

  public static Request getConfigUrl()
  {
    return configUrl;
  }

  public static Request getAnalyticsUrl()
  {
    return analyticsUrl;
  }

  public static Request getAdForUrl()
  {
    return adForUrl;
  }

}
