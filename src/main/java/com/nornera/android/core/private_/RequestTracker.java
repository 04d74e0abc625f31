package com.nornera.android.core.private_;

/**
 * The request settings an SDK part shares between its requestors: whether its requests are signed,
 * as the server's core config says.
 */
public class RequestTracker
{
    public volatile boolean requestSigningEnabled = CoreConfig.DEFAULT_REQUEST_SIGNING_ENABLED;

    public void setRequestSigningEnabled(boolean requestSigningEnabled)
    {
        this.requestSigningEnabled = requestSigningEnabled;
    }

    public boolean isRequestSigningEnabled()
    {
        return requestSigningEnabled;
    }
}
