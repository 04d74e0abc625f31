/*
 * Builds the two log configurations the location code uses, one for critical errors and one for
 * analytics, each with its own name and tag, version 2, and its target request.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.log.LogConfig;
import com.nornera.android.core.private_.ErrorEndpoints;
import com.nornera.android.core.private_.Request;

public class LocationLogConfigs
{
    /**
     * Both requests are read once, when the class loads, so every config built here targets those
     * same two request objects.
     */
    public final static Request criticalErrorLogsConfig = ErrorEndpoints.getErrorRequest();
    public final static Request analyticsLogsConfig = LocationEndpoints.getAnalyticsUrl();

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public static LogConfig createCriticalErrorLogConfig()
    {
        return new LogConfig.Builder()
                .setName("NorneRaLocationCriticalErrorLogs")
                .setTag("NorneRaLocationCriticalError")
                .setVersion(2)
                .setRequest(criticalErrorLogsConfig)
                .build();
    }

    @SuppressWarnings({"WeakerAccess", "SameParameterValue"})
    public static LogConfig createAnalyticsLogConfig()
    {
        return new LogConfig.Builder()
                .setName("NorneRaLocationAnalyticsLogs")
                .setTag("NorneRaLocationAnalyticsLogs")
                .setVersion(2)
                .setRequest(analyticsLogsConfig)
                .build();
    }
}
