/*
 * An event with entered and exited activity codes plus a timestamp, filled in through its nested
 * Builder.
 */
package com.nornera.android.location.internal;

import com.nornera.android.core.private_.Event;

/**
 * The activities the user last entered and exited, from an activity transition result.
 */
public class TransitionEvent implements Event
{
    public final int enterType;
    public final int exitType;
    public final long timestamp;

    /**
     * Copies the builder's fields once, so changing the builder later leaves this event untouched.
     */
    public TransitionEvent(Builder builder)
    {
        this.enterType = builder.enterType;
        this.exitType = builder.exitType;
        this.timestamp = builder.timestamp;
    }

    public int getEnterType()
    {
        return enterType;
    }

    public int getExitType()
    {
        return exitType;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public String toString()
    {
        return "TransitionEvent{enterType=" + enterType + ", exitType=" + exitType + ", timestamp=" + timestamp + '}';
    }

    /**
     * Setters return the builder for chaining; an unset field stays 0, so a bare build gives codes
     * and a timestamp of 0.
     */
    public static class Builder
    {
        public int enterType;
        public int exitType;
        public long timestamp;

        public Builder setEnterType(int enterType)
        {
            this.enterType = enterType;
            return this;
        }

        public Builder setExitType(int exitType)
        {
            this.exitType = exitType;
            return this;
        }

        public Builder setTimestamp(long timestamp)
        {
            this.timestamp = timestamp;
            return this;
        }

        public TransitionEvent build()
        {
            // Each build makes a new event from the builder's current values, so one builder can
            // yield several events.
            return new TransitionEvent(this);
        }
    }
}
