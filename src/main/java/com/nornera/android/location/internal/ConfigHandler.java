/*
 * Contract only: twelve section getters, the user session interval and the opt-out flag, plus
 * three calls that drive config updates, error recovery and reset.
 */
package com.nornera.android.location.internal;

import androidx.annotation.Nullable;

import com.nornera.android.core.private_.AnalyticsConfig;
import com.nornera.android.core.private_.CoreConfig;
import com.nornera.android.core.private_.CountryConfig;
import com.nornera.android.core.private_.PrivacyConfig;
import com.nornera.android.core.private_.Callback;

/**
 * Gives the location components the sections of the current location config and keeps the
 * config up to date from its server.
 */
public interface ConfigHandler
{
    PrivacyConfig getPrivacyConfig();

    ScanConfig getScanConfig();

    ServiceConfig getServiceConfig();

    CoreConfig getCoreConfig();

    UserApplicationsConfig getUserApplicationsConfig();

    VisitManagerConfig getVisitManagerConfig();

    VisitDetectionConfig getVisitDetectionConfig();

    VisitPredictionConfig getVisitPredictionConfig();

    VisitsModeManagerConfig getVisitsModeManagerConfig();

    EnvironmentDetectorConfig getEnvironmentDetectorConfig();

    /**
     * Returns the AnalyticsConfig section despite the getter's name.
     */
    AnalyticsConfig getDataConfig();

    CountryConfig getCountryConfig();

    long getUserSessionUpdateInterval();

    boolean isOptedOut();

    /**
     * The callback may be null here, unlike in onConfigError; answers arrive as raw bytes.
     */
    boolean requestConfigUpdate(@Nullable Callback<byte[]> callback);

    void onConfigError(Throwable error, Callback<byte[]> callback);

    void reset();
}
