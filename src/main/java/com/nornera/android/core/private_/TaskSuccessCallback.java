/*
 * Receives the value a TaskSupplier produced once the task succeeds.
 */
package com.nornera.android.core.private_;

public interface TaskSuccessCallback<T>
{
    void onSuccess(T result);
}
