/*
 * Holds one request's outcome; the status is fixed at construction, while body and error stay
 * public and can be replaced afterwards.
 */
package com.nornera.android.core.private_;

/**
 * The answer to a request: its status, body and the error it carries, if any.
 */
public class Response
{
    public final int statusCode;
    public byte[] body;
    public SdkException error;

    public Response(int statusCode, byte[] body, SdkException error)
    {
        this.statusCode = statusCode;
        this.body = body;
        this.error = error;
    }

    public boolean isSuccessful()
    {
        // Both conditions must hold: a 204 with an error set is not successful, and neither is a
        // 300 without one.
        return error == null && statusCode >= 200 && statusCode < 300;
    }

    public boolean isUnauthorized()
    {
        return statusCode == 401;
    }

    public int getStatusCode()
    {
        return statusCode;
    }

    public byte[] getBody()
    {
        return body;
    }

    public SdkException getError()
    {
        return error;
    }

    public void setError(SdkException error)
    {
        this.error = error;
    }
}
