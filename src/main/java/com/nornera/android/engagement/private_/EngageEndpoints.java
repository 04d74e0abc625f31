/*
 * Holds the request endpoints the engagement code posts to, as prebuilt Request constants and
 * getters that return them.
 */
package com.nornera.android.engagement.private_;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.private_.Request;

public class EngageEndpoints {

    /**
     * Public and writable, and getPushRegisterUrl reads it on every call. trackingEventUrl was
     * built from it once when the class was initialized, so a later change does not reach that
     * one.
     */
    public static String baseUrl = "https://sdk.sdkvendor.example/v4/";

    public final static Request configUrl = Request.post("https://sdk.adnetwork.example/v4/engage_config");

    public final static Request analyticsUrl = Request.post("https://sdk-analytics.sdkvendor.example/engage/v2");

    public final static Request trackingEventUrl = Request.post(baseUrl + "tracking/event");


    @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
    public static Request getPushRegisterUrl()
    {
        return Request.post(baseUrl + "push/register").build();
    }

    public static Request getConfigUrl()
    {
        return configUrl;
    }

    public static Request getAnalyticsUrl()
    {
        return analyticsUrl;
    }

}
