/*
 * Describes how one event type is treated: a priority plus enabled, forced and real-time flags.
 * The constructor is private, so instances come only from the Builder. Any field the Builder
 * leaves null takes the matching DEFAULT_ static, so an empty Builder gives priority 0, enabled,
 * not forced and not real time. AnalyticsConfig falls back to the same statics for event types it
 * has no entry for.
 */
package com.nornera.android.core.private_;

public class EventConfig
{
    /**
     * Not final, so changing one affects later builds and AnalyticsConfig's fallbacks for unlisted
     * events.
     */
    public static int DEFAULT_PRIORITY = 0;
    public static boolean DEFAULT_FORCED = false;
    public static boolean DEFAULT_REAL_TIME = false;
    public static boolean DEFAULT_ENABLED = true;

    public int priority;
    public boolean enabled;
    public boolean forced;
    public boolean realTime;

    public int getPriority()
    {
        return priority;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isForced()
    {
        return forced;
    }

    public boolean isRealTime()
    {
        return realTime;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        // Uses instanceof, unlike the exact class checks in AnalyticsConfig and CoreConfig.
        if (!(o instanceof EventConfig))
        {
            return false;
        }

        EventConfig that = (EventConfig) o;

        if (priority != that.priority)
        {
            return false;
        }
        if (enabled != that.enabled)
        {
            return false;
        }
        if (forced != that.forced)
        {
            return false;
        }
        return realTime == that.realTime;
    }

    @Override
    public int hashCode()
    {
        // Example: priority 1, enabled, not forced, not real time gives ((1·31 + 1)·31 + 0)·31 + 0
        // = 30752.
        int result = priority;
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (forced ? 1 : 0);
        return 31 * result + (realTime ? 1 : 0);
    }

    @Override
    public String toString()
    {
        return "EventConfig{" +
                "priority=" + priority +
                ", enabled=" + enabled +
                ", forced=" + forced +
                ", realTime=" + realTime +
                '}';
    }

    /**
     * Reading the Builder's boxed fields here is where null turns into a default.
     */
    private EventConfig(Builder builder)
    {
        priority = builder.priority != null ? builder.priority : DEFAULT_PRIORITY;
        enabled = builder.enabled != null ? builder.enabled : DEFAULT_ENABLED;
        forced = builder.forced != null ? builder.forced : DEFAULT_FORCED;
        realTime = builder.realTime != null ? builder.realTime : DEFAULT_REAL_TIME;
    }

    public static class Builder
    {
        public Integer priority;
        public Boolean realTime;
        public Boolean enabled;
        public Boolean forced;

        public Builder setPriority(Integer priority)
        {
            this.priority = priority;
            return this;
        }

        public Builder setEnabled(Boolean enabled)
        {
            this.enabled = enabled;
            return this;
        }

        public Builder setForced(Boolean forced)
        {
            this.forced = forced;
            return this;
        }

        public Builder setRealTime(Boolean realTime)
        {
            this.realTime = realTime;
            return this;
        }

        public EventConfig build()
        {
            return new EventConfig(this);
        }
    }
}
