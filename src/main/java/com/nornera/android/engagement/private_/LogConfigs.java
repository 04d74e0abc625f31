/*
 * Builds the two LogConfig descriptions used by the engage module. Each pairs a name and tag with
 * version 2 and an upload request. Both request objects are resolved once at class load and shared
 * by every LogConfig created.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.log.LogConfig;
import com.nornera.android.core.private_.ErrorEndpoints;
import com.nornera.android.core.private_.Request;

public class LogConfigs
{
    public static final Request criticalErrorLogSettings = ErrorEndpoints.getErrorRequest();
    public static final Request analyticsLogSettings = EngageEndpoints.getAnalyticsUrl();

    public static LogConfig createCriticalErrorLog()
    {
        return new LogConfig.Builder().setName("NorneRaEngageCriticalErrorLogs")
                .setTag("NorneRaEngageCriticalError")
                .setVersion(2)
                .setRequest(criticalErrorLogSettings)
                .build();
    }

    public static LogConfig createAnalyticsLog()
    {
        // EngageEventTracker passes this name to DatabaseManager and uses it as the controller id.
        return new LogConfig.Builder().setName("NorneRaEngageAnalyticsLogs")
                .setTag("NorneRaEngageAnalyticsLogs")
                .setVersion(2)
                .setRequest(analyticsLogSettings)
                .build();
    }

}
