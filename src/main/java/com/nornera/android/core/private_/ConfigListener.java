package com.nornera.android.core.private_;

/**
 * Told when a new config turns the use of JobScheduler on or off.
 */
public interface ConfigListener
{
    void onJobSchedulerChanged(boolean enabled);
}
