/*
 * Mutable holder of the opt-out flag and a set of disabled country codes, both null until set. It
 * converts to and from PrivacyConfig and reads and writes JSON through MutablePrivacyConfigJson.
 */
package com.nornera.android.core.private_;

import androidx.annotation.NonNull;

import java.util.Set;

import org.json.JSONObject;

public class MutablePrivacyConfig implements JsonModel
{

    public Boolean optOut;
    public Set<String> disabledCountryIsos;

    public MutablePrivacyConfig()
    {
    }

    public void setOptOut(Boolean optOut)
    {
        this.optOut = optOut;
    }

    /**
     * Sets both fields back to null rather than to any default. ConfigDatabase.resetDefaults()
     * calls this.
     */
    public void reset()
    {
        optOut = null;
        disabledCountryIsos = null;
    }

    @Override
    public void parseFromJSON(JSONObject data)
    {
        MutablePrivacyConfigJson.fromJson(this, data);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return MutablePrivacyConfigJson.toJson(this);
    }

    public MutablePrivacyConfig(JSONObject data)
    {
        parseFromJSON(data);
    }

    /**
     * Stores whatever set getCountryCodes() returns without copying it here.
     */
    public MutablePrivacyConfig(@NonNull PrivacyConfig privacyConfig)
    {
        optOut = privacyConfig.isOptOut();
        disabledCountryIsos = privacyConfig.getCountryCodes();
    }

    public PrivacyConfig toPrivacyConfig()
    {
        return new PrivacyConfig(
                optOut,
                disabledCountryIsos
        );
    }

}
