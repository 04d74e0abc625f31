/*
 * Event asking for the current standby bucket. The tracker's request listener passes getListener
 * to dispatchStandbyBucket, which sends the answering StandbyBucketEvent to that listener alone.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

/**
 * Request for the most recent sample of the standby bucket, which is dispatched as a
 * {@link StandbyBucketEvent} to the given listener
 */
public class StandbyBucketRequest implements com.nornera.android.core.private_.Event
{

    public TaggedEventListener<StandbyBucketEvent> listener;

    public StandbyBucketRequest(TaggedEventListener<StandbyBucketEvent> listener)
    {
        this.listener = listener;
    }

    public TaggedEventListener<StandbyBucketEvent> getListener()
    {
        return listener;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StandbyBucketRequest that = (StandbyBucketRequest) o;

        // Two requests are equal when their listeners are equal, so this relies on
        // TaggedEventListener's equals.
        return listener != null ? listener.equals(that.listener) : that.listener == null;

    }

    @Override
    public int hashCode()
    {
        return listener != null ? listener.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "StandbyBucketRequest{" +
                "listenerAttributes=" + listener +
                '}';
    }
}
