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

    /**
     * Errors that no SDK path expects, those an SDK error wraps as unhandled included, are reported
     * and stop the part that met them.
     */
    public static boolean isReportable(Throwable error)
    {
        return !(error instanceof SdkException) || error instanceof SdkUnhandledException;
    }

    /**
     * The error as analytics events carry it: its kind and message.
     */
    public String describe()
    {
        return getClass().getSimpleName() + (getMessage() == null ? "" : ": " + getMessage());
    }
}
