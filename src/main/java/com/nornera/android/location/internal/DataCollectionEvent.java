/*
 * Holds one data collection status reading: a status string and the SystemClock.elapsedRealtime()
 * value, in milliseconds since boot, that it belongs to. The one-argument constructor stamps the
 * current time, and the two-argument one restores a stored pair. Equality and hashing cover both
 * fields, so the same status read at two different times gives two unequal events.
 */
package com.nornera.android.location.internal;

import android.os.SystemClock;

public class DataCollectionEvent
{
    public DataCollectionEvent(String status)
    {
        this.status = status;
        this.timestamp = SystemClock.elapsedRealtime();
    }

    public DataCollectionEvent(String status, long timestamp)
    {
        this.status = status;
        this.timestamp = timestamp;
    }

    // ------------------------------------------------------------------------
    // Fields
    // ------------------------------------------------------------------------
    public String status;
    public long timestamp;

    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------

    public String getStatus()
    {
        return status;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Comparing getClass() means a subclass instance is never equal to a plain
        // DataCollectionEvent.
        if (o == null || DataCollectionEvent.class != o.getClass()) return false;

        DataCollectionEvent that = (DataCollectionEvent) o;

        if (timestamp != that.timestamp) return false;
        return status != null ? status.equals(that.status) : that.status == null;
    }

    @Override
    public int hashCode()
    {
        int result = status != null ? status.hashCode() : 0;
        // The long is folded into an int by XOR-ing its high and low 32 bits; for example, a null
        // status with timestamp 5 gives 31 * 0 + 5 = 5.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @Override
    public String toString()
    {
        return "DataCollectionDisabledEvent{" +
                "dataCollectionStatus='" + status + '\'' +
                ", elapsedTimestamp=" + timestamp +
                '}';
    }
}
