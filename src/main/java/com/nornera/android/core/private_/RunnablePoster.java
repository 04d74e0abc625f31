/*
 * Posts runnables to run, either plainly or under the given delay options.
 */
package com.nornera.android.core.private_;

import androidx.annotation.NonNull;

public interface RunnablePoster
{
    void post(@NonNull Runnable runnable);

    void postWithOptions(@NonNull Runnable runnable, @NonNull DelayOptions options);
}
