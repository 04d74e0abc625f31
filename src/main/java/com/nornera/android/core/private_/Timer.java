/*
 * Starts and cancels a timer and sets the interval it uses.
 */
package com.nornera.android.core.private_;

public interface Timer
{
    void start();

    void cancel();

    void setInterval(long interval);
}
