/*
 * Holds two durations in milliseconds, a self-update interval and a backoff time, each taking its
 * default when passed as null. The defaults work out to 24 × 3,600,000 = 86,400,000 ms and 2 ×
 * 3,600,000 = 7,200,000 ms.
 */
package com.nornera.android.core.private_;

import java.util.concurrent.TimeUnit;

public class ConfigHandlerConfig
{

    public long selfUpdateTime;
    public long backoffTime;

    /**
     * Not final, and the constructors read it when they run, so changing it affects only configs
     * created afterwards.
     */
    public static long DEFAULT_SELF_UPDATE_TIME = TimeUnit.DAYS.toMillis(1);
    public static final long DEFAULT_BACKOFF_TIME = TimeUnit.HOURS.toMillis(2);

    public ConfigHandlerConfig(Long selfUpdateTime, Long backoffTime)
    {
        this.selfUpdateTime = selfUpdateTime != null ? selfUpdateTime : DEFAULT_SELF_UPDATE_TIME;
        this.backoffTime = backoffTime != null ? backoffTime : DEFAULT_BACKOFF_TIME;
    }

    public ConfigHandlerConfig()
    {
        selfUpdateTime = DEFAULT_SELF_UPDATE_TIME;
        backoffTime = DEFAULT_BACKOFF_TIME;
    }

    public long getSelfUpdateTime()
    {
        return selfUpdateTime;
    }

    public long getBackoffTime()
    {
        return backoffTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Uses instanceof, so a subclass instance with the same two values compares equal.
        if (!(o instanceof ConfigHandlerConfig))
        {
            return false;
        }

        ConfigHandlerConfig config = (ConfigHandlerConfig) o;

        if (selfUpdateTime != config.selfUpdateTime)
        {
            return false;
        }
        if (backoffTime != config.backoffTime)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = (int) (selfUpdateTime ^ (selfUpdateTime >>> 32));
        // The long arithmetic is done in full and cast to int only at the end, which keeps the low
        // 32 bits.
        return (int) (31 * result + (backoffTime ^ (backoffTime >>> 32)));
    }

    @Override
    public String toString()
    {
        return "ConfigHandlerConfig{" +
                "selfUpdateTime=" + selfUpdateTime +
                ", backoffTime=" + backoffTime +
                '}';
    }
}
