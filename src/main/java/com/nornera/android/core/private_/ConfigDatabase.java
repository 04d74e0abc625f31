/*
 * Persists the privacy, core and channel settings plus a timestamp as a TimestampedEntity.
 * Field-level JSON is handled by ConfigDatabaseJson and merged with whatever JSON the parent class
 * writes. resetDefaults() resets existing sub-config objects in place and creates them only when
 * absent, so code already holding one of them sees the reset. onUpgrade() carries only the opt-out
 * flag forward from a version-0 record.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.util.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ConfigDatabase extends TimestampedEntity
{
    /**
     * Key of the opt-out flag in the version-0 JSON read by onUpgrade().
     */
    public static String OPT_OUT_KEY = "opt_out";

    public Long timestamp;

    public MutablePrivacyConfig privacyConfig;

    public FlagsConfig coreConfig;

    public TimeSettings channelConfig;

    public ConfigDatabase(Context context, int version)
    {
        super(context, version);
    }

    @Override
    public void resetDefaults()
    {
        timestamp = null;
        if (coreConfig != null)
        {
            coreConfig.reset();
        }
        else
        {
            coreConfig = new FlagsConfig();
        }
        if (channelConfig != null)
        {
            channelConfig.reset();
        }
        else
        {
            channelConfig = new TimeSettings();
        }
        if (privacyConfig != null)
        {
            privacyConfig.reset();
        }
        else
        {
            privacyConfig = new MutablePrivacyConfig();
        }
    }

    @VisibleForTesting
    public Long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public void onUpgrade(int oldVersion, String json)
    {
        if (oldVersion == 0)
        {
            try
            {
                JSONObject oldConfig = new JSONObject(json);
                // getBoolean throws JSONException when the key is absent or not a boolean. The
                // catch then leaves privacyConfig as it was, because it is only replaced after
                // this read succeeds.
                Boolean oldOptOut = oldConfig.getBoolean(OPT_OUT_KEY);
                privacyConfig = new MutablePrivacyConfig();
                privacyConfig.setOptOut(oldOptOut);
            }
            catch (JSONException ignored)
            {
            }
        }
    }

    @Override
    public void onDowngrade(int newVersion, String json)
    {
    }

    @Override
    public void parseFromJSON(JSONObject data)
    {
        // The parent parses first, then this class's own fields are read from the same object.
        super.parseFromJSON(data);
        ConfigDatabaseJson.fromJson(this, data);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        JSONObject json = super.parseToJSON();
        JsonUtils.merge(ConfigDatabaseJson.toJson(this), json);
        return json;
    }
}
