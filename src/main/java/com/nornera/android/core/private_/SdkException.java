package com.nornera.android.core.private_;

import org.json.JSONObject;

/**
 * Base of the SDK's checked errors. A server error keeps the JSON response that carried it.
 */
public class SdkException extends Exception
{
    public static final long serialVersionUID = 1L;

    public transient JSONObject json;

    public SdkException()
    {
        super();
    }

    public SdkException(String message)
    {
        super(message);
    }

    public SdkException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public SdkException(Throwable cause)
    {
        super(cause);
    }

    public JSONObject getJson()
    {
        return json;
    }

    public void setJson(JSONObject json)
    {
        this.json = json;
    }
}
