/*
 * Carries the access-point scan thresholds of an EnvironmentDetectorConfig in nullable public
 * fields, so they can travel as JSON through ApScanStatsJson. The config constructor copies the
 * thresholds out, and toStats feeds them back through EnvironmentDetectorConfigBuilder. reset
 * clears all fields before a fresh parse.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;
import com.nornera.android.location.internal.EnvironmentDetectorConfig.EnvironmentDetectorConfigBuilder;

import org.json.JSONObject;

public class ApScanStats implements JsonModel
{
    public Integer firstApNumber;
    public Integer secondApNumber;
    public Integer firstOrderAps;
    public Integer secondOrderAps;
    public Double firstApAvgLevel;
    public Double secondApAvgLevel;
    public SignalRange outdoorRange;
    public SignalRange indoorRange;

    public ApScanStats()
    {

    }

    public ApScanStats(@NonNull EnvironmentDetectorConfig cfg)
    {
        firstApNumber = cfg.getFirstAccessPointsNumberThreshold();
        secondApNumber = cfg.getSecondAccessPointsNumberThreshold();
        firstOrderAps = cfg.getMinimumFirstOrderAccessPoints();
        secondOrderAps = cfg.getMinimumSecondOrderAccessPoints();
        firstApAvgLevel = cfg.getFirstAccessPointsAverageThreshold();
        secondApAvgLevel = cfg.getSecondAccessPointsAverageThreshold();
        // The two ranges are wrapped in SignalRange so that they serialize as nested objects with
        // "min" and "max" keys.
        outdoorRange = new SignalRange(cfg.getOutdoorRange());
        indoorRange = new SignalRange(cfg.getIndoorRange());
    }

    public EnvironmentDetectorConfig toStats()
    {
        // The six scalar fields are passed to the builder even when they are null, for example on
        // an instance that was just reset or only partly parsed.
        EnvironmentDetectorConfigBuilder environmentDetectorConfigBuilder =
                new EnvironmentDetectorConfigBuilder()
                .setFirstAccessPointsNumberThreshold(firstApNumber)
                .setSecondAccessPointsNumberThreshold(secondApNumber)
                .setMinimumFirstOrderAccessPoints(firstOrderAps)
                .setMinimumSecondOrderAccessPoints(secondOrderAps)
                .setFirstAccessPointsAverageThreshold(firstApAvgLevel)
                .setSecondAccessPointsAverageThreshold(secondApAvgLevel);

        // A null range is never handed to the builder, so that range stays at whatever the builder
        // already holds.
        if(outdoorRange != null)
        {
            environmentDetectorConfigBuilder.setOutdoorRange(outdoorRange
                    .toRange());
        }

        if(indoorRange != null)
        {
            environmentDetectorConfigBuilder.setIndoorRange(indoorRange
                    .toRange());
        }

        return environmentDetectorConfigBuilder.build();
    }

    /**
     * Needed before reuse, because parseFromJSON overwrites only fields whose keys are present;
     * without it, values from an earlier parse would survive.
     */
    public void reset()
    {
        firstApNumber = null;
        secondApNumber = null;
        firstOrderAps = null;
        secondOrderAps = null;
        firstApAvgLevel = null;
        secondApAvgLevel = null;
        outdoorRange = null;
        indoorRange = null;
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        ApScanStatsJson.fillFromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return ApScanStatsJson.toJson(this);
    }
}
