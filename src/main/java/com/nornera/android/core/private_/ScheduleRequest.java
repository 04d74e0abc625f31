/*
 * Holds an immutable description of repeating work. The values are filled in on the mutable
 * Builder, and build() copies them field by field into final fields.
 */
package com.nornera.android.core.private_;

/**
 * Repeating work to schedule: an id, a name, the action broadcast to the receiver class (or the
 * job service class where jobs are used), the first delay, the interval and its flex, and the alarm
 * flags (1: the alarm does not wake the device up).
 */
public class ScheduleRequest
{
    public final int id;
    public final String name;
    public final String action;
    public final long interval;
    public final long flexInterval;
    public final long initialDelay;
    /**
     * Either class may be null, because neither the constructor nor the builder requires one.
     */
    public final Class<?> receiverClass;
    public final Class<?> jobServiceClass;
    /**
     * Read as a bit set; other bits pass through unchecked.
     */
    public final int flags;

    /**
     * Copies the builder's current values, so later changes to the builder do not reach this
     * request, and the same builder can build again.
     */
    public ScheduleRequest(Builder builder)
    {
        id = builder.id;
        name = builder.name;
        action = builder.action;
        interval = builder.interval;
        flexInterval = builder.flexInterval;
        initialDelay = builder.initialDelay;
        receiverClass = builder.receiverClass;
        jobServiceClass = builder.jobServiceClass;
        flags = builder.flags;
    }

    /**
     * Fields start at Java defaults (0, null, 0L), so a setter never called gives a zero id,
     * interval, flex or delay, or a null name, action or class. build() performs no checks.
     */
    public static class Builder
    {
        public int id;
        public String name;
        public String action;
        public long interval;
        public long flexInterval;
        public long initialDelay;
        public Class<?> receiverClass;
        public Class<?> jobServiceClass;
        public int flags;

        public Builder setId(int id)
        {
            this.id = id;
            return this;
        }

        public Builder setName(String name)
        {
            this.name = name;
            return this;
        }

        public Builder setAction(String action)
        {
            this.action = action;
            return this;
        }

        public Builder setInterval(long interval)
        {
            this.interval = interval;
            return this;
        }

        public Builder setFlexInterval(long flexInterval)
        {
            this.flexInterval = flexInterval;
            return this;
        }

        public Builder setInitialDelay(long initialDelay)
        {
            this.initialDelay = initialDelay;
            return this;
        }

        public Builder setReceiverClass(Class<?> receiverClass)
        {
            this.receiverClass = receiverClass;
            return this;
        }

        public Builder setJobServiceClass(Class<?> jobServiceClass)
        {
            this.jobServiceClass = jobServiceClass;
            return this;
        }

        public Builder setFlags(int flags)
        {
            this.flags = flags;
            return this;
        }

        public ScheduleRequest build()
        {
            return new ScheduleRequest(this);
        }
    }
}
