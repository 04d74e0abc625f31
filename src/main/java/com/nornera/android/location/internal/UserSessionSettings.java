/*
 * Moves the update interval between three forms: a UserSessionConfig copied in through the
 * constructor, this mutable holder, and its JSON; toSettings builds a new config from the current
 * value.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.JsonModel;
import com.nornera.android.core.private_.SdkParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stored, editable form of the user session section (UserSessionConfig) of the
 * location config. A null field
 * takes the config's default when it is built.
 */
public class UserSessionSettings implements JsonModel
{
    public Long userSessionUpdateInterval;

    public UserSessionSettings()
    {
    }

    public UserSessionSettings(UserSessionConfig config)
    {
        this.userSessionUpdateInterval = config.userSessionUpdateInterval;
    }

    /**
     * Clears the interval so the next toSettings passes null to the config.
     */
    public void reset()
    {
        userSessionUpdateInterval = null;
    }

    public UserSessionConfig toSettings()
    {
        return new UserSessionConfig(userSessionUpdateInterval);
    }

    @Override
    public void parseFromJSON(JSONObject json)
    {
        try
        {
            // A missing or null key keeps the current interval, so parsing after reset leaves it
            // null.
            if (!json.isNull("user_session_update_interval"))
            {
                // getLong also accepts a numeric string, e.g. "60000" gives 60000.
                userSessionUpdateInterval = json.getLong("user_session_update_interval");
            }
        }
        catch (JSONException e)
        {
            // Rethrows the checked exception unchanged, since this override declares none.
            throw sneakyThrow(new SdkParseException("Failed to parse json: " + e.getMessage(), e));
        }
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        try
        {
            JSONObject json = new JSONObject();
            // putOpt skips a null value, so a reset holder writes an empty object.
            json.putOpt("user_session_update_interval", userSessionUpdateInterval);
            return json;
        }
        catch (JSONException e)
        {
            throw new SdkParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
