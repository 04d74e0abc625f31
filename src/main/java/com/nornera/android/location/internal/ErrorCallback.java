package com.nornera.android.location.internal;

/**
 * Told when a scan fails.
 */
public interface ErrorCallback
{
    void onError(ServiceError error);
}
