/*
 * Callback a TimeoutTimer runs on its handler's thread when time runs out.
 */
package com.nornera.android.core.util;

public interface TimeoutListener
{
    void onTimeout();
}
