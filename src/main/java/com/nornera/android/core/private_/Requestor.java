/*
 * Sends a request with its processed data and reports the outcome to a callback.
 */
package com.nornera.android.core.private_;

public interface Requestor<T>
{
    void send(ProcessedData processedData, Request service, Callback<T> callback);
}
