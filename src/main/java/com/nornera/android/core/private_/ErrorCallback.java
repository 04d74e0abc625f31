/*
 * Receives a Throwable from whatever code the callback is handed to.
 */
package com.nornera.android.core.private_;

public interface ErrorCallback
{
    void onError(Throwable error);
}
