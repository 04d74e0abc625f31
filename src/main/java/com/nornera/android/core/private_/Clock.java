package com.nornera.android.core.private_;

/**
 * The current time, replaceable where time must be controlled.
 */
public interface Clock
{
    long currentTimeMillis();
}
