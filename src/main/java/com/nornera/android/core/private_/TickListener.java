/*
 * Receives a timestamp on each tick and, separately, any reported error.
 */
package com.nornera.android.core.private_;

public interface TickListener
{
    void onTick(long now);

    void onError(Throwable error);
}
