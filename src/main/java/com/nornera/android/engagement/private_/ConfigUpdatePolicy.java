/*
 * Enforces a lower bound on the engage analytics transmission interval of a fetched SDK config.
 * isValid accepts a config only when the shared base checks pass and the interval is at least
 * updateInterval. refresh rebuilds the config through the base normalization and raises an
 * interval that is too small to that bound.
 */
package com.nornera.android.engagement.private_;

import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.ConfigLimits;
import com.nornera.android.core.private_.BaseSdkConfig;

import java.util.concurrent.TimeUnit;

public class ConfigUpdatePolicy extends ConfigLimits
{
    /**
     * Floor for the tentative transmission interval, 60000 ms. It is public and mutable, and it is
     * read again on each call.
     */
    public static long updateInterval = TimeUnit.MINUTES.toMillis(1);

    public boolean isValid(EngageSdkConfig config)
    {
        // A null analytics section also fails here, through isFresh.
        return config != null && isValid((BaseSdkConfig) config) && isFresh(config
                .getEngageAnalyticsConfig());
    }

    public EngageSdkConfig refresh(EngageSdkConfig config)
    {
        if (config != null)
        {
            // Correct shared SDK configurations
            EngageSdkConfig.Builder builder = (EngageSdkConfig.Builder) normalize((BaseSdkConfig)
                    config);

            AnalyticsConfig current = config.getEngageAnalyticsConfig();
            // Example: an interval of 30000 ms is below 60000 and is rewritten to 60000, while
            // 60000 or more is kept. A null section is left as normalize produced it.
            if (current != null && current.getTentativeTransmissionsInterval() < updateInterval)
            {
                builder.setEngageAnalyticsConfig(current.toBuilder()
                        .setTentativeTransmissionsInterval(Long.valueOf(updateInterval)).build());

            }

            return builder.build();
        }

        // Null in gives null out.
        return null;
    }

    private boolean isFresh(AnalyticsConfig config)
    {
        return config != null && config.getTentativeTransmissionsInterval() >= updateInterval;
    }
}
