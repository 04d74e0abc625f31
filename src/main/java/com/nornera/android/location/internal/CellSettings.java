/*
 * Mutable, nullable mirror of every VisitDetectionConfig field, moved between three forms: copied
 * from a built config, read from or written to a JSON object with snake_case keys, and turned back
 * into a config by toSettings. A null field means no value, so it is left out of the JSON and
 * handed to the builder as null. JSON errors surface as SdkParseException in both directions, even
 * though parseFromJSON declares no checked exception. reset clears every field so that a later
 * parse starts from nothing.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored, editable form of the visit detection section (VisitDetectionConfig) of the
 * location config. A null field
 * takes the config's default when it is built.
 */
public class CellSettings implements JsonModel
{
    /**
     * Boxed types let null mean unset, distinct from false or zero; each field pairs with one JSON
     * key and one builder setter.
     */
    public Boolean enabled;
    public Boolean wifiWeightEnabled;
    public Long relevantTime;
    public Float gpsDistanceThreshold;
    public Float wifiSimilarityThreshold;
    public Integer connectedFactor;
    public Integer mediumConfidenceThreshold;
    public Integer highConfidenceThreshold;
    public Integer activityRecognitionMinConfidence;
    public Float mobileNetworkMinimumCommonRatio;
    public Integer fingerprintsBufferSizeLimit;
    public Boolean wifiMatcherEnabled;
    public Boolean gpsMatcherEnabled;
    public Boolean mobileNetworkMatcherEnabled;

    /**
     * Leaves every field null, the state a fresh parse of a whole section expects.
     */
    public CellSettings()
    {
    }

    /**
     * Copies all fourteen fields directly; config must not be null, or this throws
     * NullPointerException.
     */
    public CellSettings(VisitDetectionConfig config)
    {
        this.enabled = config.enabled;
        this.wifiWeightEnabled = config.wifiWeightEnabled;
        this.relevantTime = config.relevantTime;
        this.gpsDistanceThreshold = config.gpsDistanceThreshold;
        this.wifiSimilarityThreshold = config.wifiSimilarityThreshold;
        this.connectedFactor = config.connectedFactor;
        this.mediumConfidenceThreshold = config.mediumConfidenceThreshold;
        this.highConfidenceThreshold = config.highConfidenceThreshold;
        this.activityRecognitionMinConfidence = config.activityRecognitionMinConfidence;
        this.mobileNetworkMinimumCommonRatio = config.mobileNetworkMinimumCommonRatio;
        this.fingerprintsBufferSizeLimit = config.fingerprintsBufferSizeLimit;
        this.wifiMatcherEnabled = config.wifiMatcherEnabled;
        this.gpsMatcherEnabled = config.gpsMatcherEnabled;
        this.mobileNetworkMatcherEnabled = config.mobileNetworkMatcherEnabled;
    }

    /**
     * Same as the empty constructor followed by parseFromJSON, so keys missing from json stay null
     * and a malformed value throws SdkParseException out of the constructor.
     */
    public CellSettings(JSONObject json)
    {
        parseFromJSON(json);
    }

    /**
     * Needed before parseFromJSON on an existing instance, because parsing only overwrites keys
     * that are present.
     */
    public void reset()
    {
        enabled = null;
        wifiWeightEnabled = null;
        relevantTime = null;
        gpsDistanceThreshold = null;
        wifiSimilarityThreshold = null;
        connectedFactor = null;
        mediumConfidenceThreshold = null;
        highConfidenceThreshold = null;
        activityRecognitionMinConfidence = null;
        mobileNetworkMinimumCommonRatio = null;
        fingerprintsBufferSizeLimit = null;
        wifiMatcherEnabled = null;
        gpsMatcherEnabled = null;
        mobileNetworkMatcherEnabled = null;
    }

    /**
     * Each call builds a new config from the current field values, so later edits to this object
     * don't reach configs built earlier.
     */
    public VisitDetectionConfig toSettings()
    {
        return new VisitDetectionConfig.VisitDetectionConfigBuilder()
                .setEnabled(enabled)
                .setWifiWeightEnabled(wifiWeightEnabled)
                .setRelevantTime(relevantTime)
                .setGpsDistanceThreshold(gpsDistanceThreshold)
                .setWifiSimilarityThreshold(wifiSimilarityThreshold)
                .setConnectedFactor(connectedFactor)
                .setMediumConfidenceThreshold(mediumConfidenceThreshold)
                .setHighConfidenceThreshold(highConfidenceThreshold)
                .setActivityRecognitionMinConfidence(activityRecognitionMinConfidence)
                .setMobileNetworkMinimumCommonRatio(mobileNetworkMinimumCommonRatio)
                .setFingerprintsBufferSizeLimit(fingerprintsBufferSizeLimit)
                .setWifiMatcherEnabled(wifiMatcherEnabled)
                .setGpsMatcherEnabled(gpsMatcherEnabled)
                .setMobileNetworkMatcherEnabled(mobileNetworkMatcherEnabled)
                .build();
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        // isNull is true for a missing key and for an explicit JSON null, so either one leaves the
        // field's current value untouched. Fields are set in key order, so if a later key has a
        // wrong type, the earlier ones are already assigned when the exception leaves.
        try
        {
            if (!json.isNull("enabled"))
            {
                enabled = json.getBoolean("enabled");
            }
            if (!json.isNull("wifi_weight_enabled"))
            {
                wifiWeightEnabled = json.getBoolean("wifi_weight_enabled");
            }
            if (!json.isNull("relevant_time"))
            {
                relevantTime = json.getLong("relevant_time");
            }
            if (!json.isNull("gps_distance_threshold"))
            {
                // JSON numbers come back as double and are narrowed to float, so 0.1, for example,
                // is kept as the nearest float rather than exactly 0.1.
                gpsDistanceThreshold = (float) json.getDouble("gps_distance_threshold");
            }
            if (!json.isNull("wifi_similarity_threshold"))
            {
                wifiSimilarityThreshold = (float) json.getDouble("wifi_similarity_threshold");
            }
            if (!json.isNull("connected_factor"))
            {
                // getInt coerces: a number such as 2.7 becomes 2 and a numeric string such as "3"
                // is accepted, while a non-numeric value throws JSONException.
                connectedFactor = json.getInt("connected_factor");
            }
            if (!json.isNull("medium_confidence_threshold"))
            {
                mediumConfidenceThreshold = json.getInt("medium_confidence_threshold");
            }
            if (!json.isNull("high_confidence_threshold"))
            {
                highConfidenceThreshold = json.getInt("high_confidence_threshold");
            }
            if (!json.isNull("activity_recognition_min_confidence"))
            {
                activityRecognitionMinConfidence = json.getInt("activity_recognition_min_confidence");
            }
            if (!json.isNull("mobile_network_minimum_common_ratio"))
            {
                mobileNetworkMinimumCommonRatio = (float) json.getDouble("mobile_network_minimum_common_ratio");
            }
            if (!json.isNull("fingerprints_buffer_size_limit"))
            {
                fingerprintsBufferSizeLimit = json.getInt("fingerprints_buffer_size_limit");
            }
            if (!json.isNull("wifi_matcher_enabled"))
            {
                wifiMatcherEnabled = json.getBoolean("wifi_matcher_enabled");
            }
            if (!json.isNull("gps_matcher_enabled"))
            {
                gpsMatcherEnabled = json.getBoolean("gps_matcher_enabled");
            }
            if (!json.isNull("mobile_network_matcher_enabled"))
            {
                mobileNetworkMatcherEnabled = json.getBoolean("mobile_network_matcher_enabled");
            }
        }
        catch (JSONException e)
        {
            // The exception is thrown inside sneakyThrow; the outer throw only tells the compiler
            // that this branch ends.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // putOpt skips null values, so unset fields get no key and parse back as null. A NaN
            // or infinite float makes put throw JSONException, which becomes SdkParseException.
            json.putOpt("enabled", enabled);
            json.putOpt("wifi_weight_enabled", wifiWeightEnabled);
            json.putOpt("relevant_time", relevantTime);
            json.putOpt("gps_distance_threshold", gpsDistanceThreshold);
            json.putOpt("wifi_similarity_threshold", wifiSimilarityThreshold);
            json.putOpt("connected_factor", connectedFactor);
            json.putOpt("medium_confidence_threshold", mediumConfidenceThreshold);
            json.putOpt("high_confidence_threshold", highConfidenceThreshold);
            json.putOpt("activity_recognition_min_confidence", activityRecognitionMinConfidence);
            json.putOpt("mobile_network_minimum_common_ratio", mobileNetworkMinimumCommonRatio);
            json.putOpt("fingerprints_buffer_size_limit", fingerprintsBufferSizeLimit);
            json.putOpt("wifi_matcher_enabled", wifiMatcherEnabled);
            json.putOpt("gps_matcher_enabled", gpsMatcherEnabled);
            json.putOpt("mobile_network_matcher_enabled", mobileNetworkMatcherEnabled);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Rethrows thrown unchecked by casting it to the inferred type parameter, so a checked
     * exception can leave a method without a throws clause; it never returns, and the
     * RuntimeException return type only serves the throw sneakyThrow(...) form.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
