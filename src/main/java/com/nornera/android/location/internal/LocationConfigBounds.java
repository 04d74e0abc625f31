/*
 * Defines lower bounds for several LocationSdkConfig sections, checks a config against them, and
 * builds a copy in which short values are raised. isValidConfig requires every checked section to
 * be present and at or above its bound. clampConfig starts from the builder returned by normalize
 * and replaces only the sections that fall short. The bounds are mutable statics, so changing one
 * affects every instance.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.ConfigLimits;
import com.nornera.android.location.internal.LocationSdkConfig.LocationSdkConfigBuilder;
import com.nornera.android.location.internal.ServiceConfig.ServiceConfigBuilder;
import com.nornera.android.location.internal.VisitPredictionConfig.VisitPredictionConfigBuilder;

import java.util.concurrent.TimeUnit;

public class LocationConfigBounds extends ConfigLimits
{
    /**
     * In milliseconds, the bounds are 10,000 for the update interval, 300,000 for each sleep
     * latency, 3,600,000 for the analytics transmission interval (used here as a minimum) and
     * 60,000 for the idle service lifespan.
     */
    public static long minUpdateIntervalMs = TimeUnit.SECONDS.toMillis(10);
    public static long minSessionLengthMs = TimeUnit.MINUTES.toMillis(5);
    public static long minSessionDelayMs = TimeUnit.MINUTES.toMillis(5);
    public static long maxCacheAgeMs = TimeUnit.HOURS.toMillis(1);
    public static long minCacheAgeMs = TimeUnit.MINUTES.toMillis(1);

    /**
     * Checks if an LocationSdkConfig object is valid regarding all it's {@link LocationSdkConfig}
     * elements
     *
     * @param config The object to be checked
     * @return `true` if it is valid, `false` otherwise
     */
    public boolean isValidConfig(LocationSdkConfig config)
    {
        // Evaluates left to right and stops at the first false, so a null config returns false
        // before any section getter runs. The base isValid check from ConfigLimits runs before the
        // section checks.
        return config != null &&
                isValid(config) &&
                isValidWifiConfig(config.getUserSessionConfig()) &&
                isValidBatteryConfig(config.getVisitPredictionConfig()) &&
                isValidDataConfig(config.getLocationAnalyticsConfig()) &&
                isValidGeofenceConfig(config.getServiceConfig()) ;
    }

    /**
     * Raises the out-of-bounds values of a LocationSdkConfig object to their minimums
     *
     * @param config The object to be clamped
     * @return the clamped config, or `null` if config is `null`
     */
    public LocationSdkConfig clampConfig(LocationSdkConfig config)
    {
        if (config != null)
        {
            // normalize comes from ConfigLimits and its result is cast to
            // LocationSdkConfigBuilder. Every replacement below goes into this builder, and
            // sections that are not replaced keep what normalize put there.
            LocationSdkConfigBuilder builder = (LocationSdkConfigBuilder) normalize(config);

            // UserSessionConfig
            UserSessionConfig wifiConfig = config.getUserSessionConfig();
            if(!isValidWifiConfig(wifiConfig))
            {
                // Example: an interval of 5,000 ms is below 10,000, so the section is replaced by
                // a new UserSessionConfig built from 10,000 alone.
                if(wifiConfig.getUserSessionUpdateInterval() < minUpdateIntervalMs)
                {
                    builder.setUserSessionConfig(new UserSessionConfig(minUpdateIntervalMs));
                }
            }

            // VisitPredictionConfig
            VisitPredictionConfig energyConfig = config.getVisitPredictionConfig();
            if(!isValidBatteryConfig(energyConfig))
            {
                VisitPredictionConfigBuilder energyBuilder = energyConfig.toBuilder();

                // Each latency is raised on its own: a default of 120,000 and a max of 600,000
                // become 300,000 and 600,000.
                long lengthValue = energyConfig.getDefaultSleepLatency();
                if(lengthValue < minSessionLengthMs)
                {
                    energyBuilder.setDefaultSleepLatency(minSessionLengthMs);
                }

                long delayValue = energyConfig.getMaxSleepLatency();
                if(delayValue < minSessionDelayMs)
                {
                    energyBuilder.setMaxSleepLatency(minSessionDelayMs);
                }
                builder.setVisitPredictionConfig(energyBuilder.build());
            }

            // AnalyticsConfig
            AnalyticsConfig dataConfig = config.getLocationAnalyticsConfig();
            // A null analytics section stays null, so isValidConfig still returns false for the
            // clamped result. A value of 1,800,000 ms is raised to 3,600,000.
            if(dataConfig != null && dataConfig.getTentativeTransmissionsInterval() < maxCacheAgeMs)
            {
                builder.setLocationAnalyticsConfig(dataConfig.toBuilder().setTentativeTransmissionsInterval(maxCacheAgeMs).build());
            }

            // ServiceConfig
            ServiceConfig geofenceConfig = config.getServiceConfig();
            // The section is copied through ServiceConfigBuilder so that only the idle lifespan
            // changes; for example, 30,000 ms becomes 60,000.
            if(geofenceConfig != null && geofenceConfig.getIdleServiceLifespan() < minCacheAgeMs)
            {
                ServiceConfigBuilder geofenceBuilder = new ServiceConfigBuilder(geofenceConfig);
                geofenceBuilder.setIdleServiceLifespan(minCacheAgeMs);
                builder.setServiceConfig(geofenceBuilder.build());
            }

            return builder.build();
        }
        return null;
    }

    private boolean isValidBatteryConfig(VisitPredictionConfig energyConfig)
    {
        return energyConfig != null &&
                energyConfig.getDefaultSleepLatency() >= minSessionLengthMs &&
                energyConfig.getMaxSleepLatency() >= minSessionDelayMs;
    }

    private boolean isValidWifiConfig(UserSessionConfig wifiConfig)
    {
        return wifiConfig != null &&
                wifiConfig.getUserSessionUpdateInterval() >= minUpdateIntervalMs;
    }

    private boolean isValidDataConfig(AnalyticsConfig dataConfig)
    {
        return dataConfig != null &&
                dataConfig.getTentativeTransmissionsInterval() >= maxCacheAgeMs;
    }

    private boolean isValidGeofenceConfig(ServiceConfig geofenceConfig)
    {
        return geofenceConfig != null &&
                geofenceConfig.getIdleServiceLifespan() >= minCacheAgeMs;
    }
}
