package com.nornera.android.core.private_;

/**
 * Told whether the config now allows the job scheduler (EngageConfigHandler calls it after each applied config).
 */
public interface JobSchedulerListener
{
    void onJobSchedulerEnabled(boolean enabled);
}
