package com.nornera.android.engagement.private_;

/**
 * A check of the app's integration that reports to the developer's log.
 */
public interface Diagnostics
{
    void start();
}
