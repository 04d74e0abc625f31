/*
 * Event carrying one standby bucket name, with equality and hashing based on that name alone; two
 * null names are equal.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

/**
 * Event carrying the app's current standby bucket
 */
public class StandbyBucketEvent implements com.nornera.android.core.private_.Event
{

    /**
     * Names come from the provider: "active", "working_set", "frequent", "rare" or "unknown".
     */
    public String standbyBucket;

    public StandbyBucketEvent(String standbyBucket)
    {
        this.standbyBucket = standbyBucket;
    }

    public String getStandbyBucket()
    {
        return standbyBucket;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StandbyBucketEvent that = (StandbyBucketEvent) o;

        return standbyBucket != null ? standbyBucket.equals(that.standbyBucket) : that.standbyBucket == null;

    }

    @Override
    public int hashCode()
    {
        return standbyBucket != null ? standbyBucket.hashCode() : 0;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "StandbyBucketEvent{" +
                "standbyBucket='" + standbyBucket + '\'' +
                '}';
    }
}
