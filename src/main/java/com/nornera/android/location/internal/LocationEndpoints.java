/*
 * Gathers the requests the location code sends, each built with Request.post, as one constant per
 * service with a getter for each.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Request;

public class LocationEndpoints
{

    public static final String BASE_URL = "https://ads.example/api/v3";
    public static final Request LOCATION_CONFIG_URL = Request.post("https://sdk.example/v4/location_config");
    /**
     * Geofences is the only request derived from BASE_URL, by adding its path to it.
     */
    public static final Request GEOFENCES_URL       = Request.post(BASE_URL + "/geofences");
    public static final Request NOTIFY_URL          = Request.post("https://visits.example/v2/notify");
    public static final Request NOTIFY_BULK_URL     = Request.post("https://visits.example/v2/notify/bulk");
    public static final Request ANALYTICS_URL       = Request.post("https://sdk-analytics.example/location/v2");

    public static Request getLocationConfigUrl()
    {
        return LOCATION_CONFIG_URL;
    }

    public static Request getGeofencesUrl()
    {
        return GEOFENCES_URL;
    }

    /**
     * The notify and bulk notify getters return the result of build() on the constant, while the
     * other getters hand back the constant itself.
     */
    public static Request getNotifyUrl()
    {
        return NOTIFY_URL.build();
    }

    public static Request getNotifyBulkUrl()
    {
        return NOTIFY_BULK_URL.build();
    }

    public static Request getAnalyticsUrl()
    {
        return ANALYTICS_URL;
    }

}
