package com.nornera.android.core.private_;

import android.content.Context;
import android.util.Log;

import com.nornera.android.core.Config;
import com.nornera.android.core.log.LogTags;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Access token state for one service, persisted through PersistableModel. expiresIn is a lifetime
 * in milliseconds and timestamp is when the token was received, so a caller can tell whether the
 * token is still within that lifetime.
 */
public abstract class Authentication extends PersistableModel
{
    // -----------------------------------------------------------------------------------------------------------------
    // VARIABLES
    // -----------------------------------------------------------------------------------------------------------------

    public static final String LOG_TAG = LogTags.getTag(Authentication.class);
    public static final long serialVersionUID = -8310323902235603016L;

    // Default expiration time, in milliseconds
    public static final long DEFAULT_EXPIRES_IN = 7000000L;

    public String clientId;
    public String clientSecret;

    /**
     * Empty means no token, so hasAccessToken is false until parseAccessToken or setAccessToken
     * sets one.
     */
    public String accessToken = "";
    public long expiresIn = DEFAULT_EXPIRES_IN;
    public long timestamp = 0;

    // -----------------------------------------------------------------------------------------------------------------
    // METHODS ABSTRACT
    // -----------------------------------------------------------------------------------------------------------------
    /**
     * Gets the name of the service.
     *
     * @return The service name.
     */
    public abstract String getServiceName();

    // -----------------------------------------------------------------------------------------------------------------
    // METHODS PUBLIC
    // -----------------------------------------------------------------------------------------------------------------
    @Override
    public boolean clear(Context context)
    {
        return super.clear(context);
    }

    @Override
    public synchronized boolean restore(Context context)
    {
        return super.restore(context);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // -----------------------------------------------------------------------------------------------------------------

    public Authentication(int version)
    {
        // Leaves clientId and clientSecret null, so hasCredentials is false until setCredentials
        // is called with both values.
        super(version);
    }

    public Authentication(Context context, int version, String clientId, String clientSecret)
    {
        super(version);

        // Saves immediately when both values are non-null, so the constructor writes to
        // preferences.
        setCredentials(context, clientId, clientSecret);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // METHODS
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Resets the expire time to the default value.
     */
    private void resetExpiresIn()
    {
        this.expiresIn = DEFAULT_EXPIRES_IN;
    }

    /**
     * Sets the authentication credentials.
     *
     * @param clientId     The client id.
     * @param clientSecret The client secret.
     */
    public void setCredentials(Context context, String clientId, String clientSecret)
    {
        // If either value is null, nothing changes and nothing is saved. The previous credentials
        // and token are kept.
        if ((clientId != null) && (clientSecret != null))
        {
            this.clientId = clientId;
            this.clientSecret = clientSecret;

            // Drops any token obtained with earlier credentials so it is not kept alongside the
            // new pair. After this, hasAccessToken is false.
            this.accessToken = "";
            this.expiresIn = DEFAULT_EXPIRES_IN;
            this.timestamp = 1;

            save(context);
        }
    }

    /**
     * @return The current client id.
     */
    public String getClientId()
    {
        return clientId;
    }

    /**
     * @return The current client secret.
     */
    public String getClientSecret()
    {
        return clientSecret;
    }

    /**
     * @return The current access token.
     */
    public String getAccessToken()
    {
        return accessToken;
    }

    /**
     * @return The expires in check.
     */
    public long getExpiresIn()
    {
        return expiresIn;
    }

    /**
     * Sets the access token expires in time.
     *
     * @param expiresIn The time in milliseconds.
     */
    public void setExpiresIn(long expiresIn)
    {
        this.expiresIn = expiresIn;
    }

    /**
     * @return The timestamp.
     */
    public long getTimestamp()
    {
        return timestamp;
    }

    /**
     * Sets the access token timestamp.
     *
     * @param timestamp The time in milliseconds.
     */
    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    /**
     * @return True if this object has an access token associated.
     */
    public boolean hasAccessToken()
    {
        // Treats null and "" alike, so callers need no separate null check.
        return this.accessToken != null && !this.accessToken.isEmpty();
    }

    /**
     * @return True if this object has the credentials set.
     */
    public boolean hasCredentials()
    {
        return (this.clientId != null) && (this.clientSecret != null);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // JSON
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public void parseFromJSON(JSONObject json)
    {
        CredentialsJson.fromJson(this, json);
    }

    @Override
    public JSONObject parseToJSON() throws SdkParseException
    {
        return CredentialsJson.toJson(this);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // PARSER
    // -----------------------------------------------------------------------------------------------------------------

    /**
     * Sets the access token.
     *
     * @param accessToken The token.
     */
    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    /**
     * Parses the access token object.
     *
     * @param object The object containing all the information about the access token.
     */
    public void parseAccessToken(JSONObject object)
    {
        // A null object throws NullPointerException, which this catch does not handle.
        try
        {
            if (object.has("access_token"))
            {
                // Fields are assigned as they are read. If reading expires_in throws, the new
                // token is already stored but expiresIn and timestamp keep their old values.
                accessToken = object.getString("access_token");
            }

            // The server sends seconds, stored as milliseconds
            if (object.has("expires_in"))
            {
                // For example, expires_in 3600 becomes 3600000 ms.
                expiresIn = object.getLong("expires_in") * 1000;
            }
            else
            {
                // A reply without expires_in must not inherit the lifetime of a previous token.
                resetExpiresIn();
            }

            // This is taken on the device, so the lifetime counts from when the reply was parsed,
            // not from when the server issued the token.
            timestamp = System.currentTimeMillis();
        }
        catch (JSONException e)
        {
            if (Config.isLogEnabled())
                Log.w(LOG_TAG, "Authentication Error", e);
        }
    }

    /**
     * @return The name of the access token key.
     */
    public String getAccessTokenKey()
    {
        // Must stay equal to the key read in parseAccessToken.
        return "access_token";
    }
}
