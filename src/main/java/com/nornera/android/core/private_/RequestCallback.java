package com.nornera.android.core.private_;

/**
 * Receives the outcome of an enqueued request: its parsed result or the error that ended it.
 */
public interface RequestCallback<T>
{
    void onSuccess(T result);

    void onError(SdkException error);
}
