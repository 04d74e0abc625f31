/*
 * Holds a mutable, JSON-serializable copy of a CoreConfig, where a null field means the value is
 * unset. The constructors fill it from a CoreConfig or from JSON through MutableCoreConfigJson,
 * and toImmutable maps it back through CoreConfig.Builder.
 */
package com.nornera.android.core.private_;

import org.json.JSONObject;

public class FlagsConfig implements JsonModel {

    public Boolean enabledFlag;
    public Long durationMillis;
    public Boolean secondaryFlag;
    public Boolean tertiaryFlag;

    public FlagsConfig() {
    }

    /**
     * The field names differ from the builder's: enabledFlag feeds request signing, durationMillis
     * the server timestamp, secondaryFlag the connectivity check and tertiaryFlag the job
     * scheduler.
     */
    public CoreConfig toImmutable() {
        return new CoreConfig.Builder()
                .setServerTimestamp(durationMillis)
                .setRequestSigningEnabled(enabledFlag)
                .setConnectivityCheckEnabled(secondaryFlag)
                .setJobSchedulerEnabled(tertiaryFlag)
                .build();
    }

    public void reset() {
        secondaryFlag = null;
        enabledFlag = null;
        durationMillis = null;
        tertiaryFlag = null;
    }

    @Override
    public void parseFromJSON(JSONObject json) {
        MutableCoreConfigJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException {
        return MutableCoreConfigJson.toJson(this);
    }

    public FlagsConfig(CoreConfig coreConfig) {
        enabledFlag = coreConfig.isRequestSigningEnabled();
        durationMillis = coreConfig.getServerTimestamp();
        secondaryFlag = coreConfig.isConnectivityCheckEnabled();
        tertiaryFlag = coreConfig.isJobSchedulerEnabled();
    }

    public FlagsConfig(JSONObject json) {
        parseFromJSON(json);
    }
}
