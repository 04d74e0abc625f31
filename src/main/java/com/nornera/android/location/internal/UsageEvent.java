/*
 * One usage-stats record reduced to a type name, a standby bucket name and a timestamp in
 * milliseconds. It is built through Builder, which requires a timestamp. The tracker keeps only
 * STANDBY_BUCKET_CHANGED records and sorts them by timestamp.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.util.Validator;

public class UsageEvent
{

    /**
     * The type name that eventTypeName gives to bucket-change events; the tracker filters on it.
     */
    @VisibleForTesting
    static final String STANDBY_BUCKET_CHANGED = "standby_bucket_changed";
    /**
     * Used for any unmapped event type or bucket code, and when the bucket cannot be read below
     * Android 28.
     */
    @VisibleForTesting
    static final String UNKNOWN = "unknown";

    public String eventType;
    public String standbyBucket;
    public long timestamp;

    private UsageEvent(Builder builder)
    {
        eventType = Builder.getEventType(builder);
        standbyBucket = Builder.getStandbyBucket(builder);
        // The Long is unboxed here, which is why build checks the timestamp first.
        timestamp = Builder.getTimestamp(builder);
    }

    public String getEventType()
    {
        return eventType;
    }

    public String getStandbyBucket()
    {
        return standbyBucket;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UsageEvent that = (UsageEvent) o;

        if (timestamp != that.timestamp) return false;
        if (eventType != null ? !eventType.equals(that.eventType) : that.eventType != null)
            return false;
        return standbyBucket != null ? standbyBucket.equals(that.standbyBucket) : that.standbyBucket == null;

    }

    @Override
    public int hashCode()
    {
        int result = eventType != null ? eventType.hashCode() : 0;
        result = 31 * result + (standbyBucket != null ? standbyBucket.hashCode() : 0);
        // Folds the 64-bit timestamp into 32 bits by XOR-ing its high and low halves.
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "UsageEvent{" +
                "eventType='" + eventType + '\'' +
                ", standbyBucket='" + standbyBucket + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }

    public static class Builder
    {
        public String eventType;
        public String standbyBucket;
        /**
         * Boxed, so an unset timestamp stays null and build can detect it.
         */
        public Long timestamp;

        public static String getEventType(Builder builder)
        {
            return builder.eventType;
        }

        public Builder setEventType(String eventType)
        {
            this.eventType = eventType;
            return this;
        }

        public static String getStandbyBucket(Builder builder)
        {
            return builder.standbyBucket;
        }

        public Builder setStandbyBucket(String standbyBucket)
        {
            this.standbyBucket = standbyBucket;
            return this;
        }

        public static Long getTimestamp(Builder builder)
        {
            return builder.timestamp;
        }


        public Builder setTimestamp(long timestamp)
        {
            this.timestamp = timestamp;
            return this;
        }

        public UsageEvent build()
        {
            // Checked before construction because the constructor unboxes the timestamp.
            Validator.notNull(timestamp, "Timestamp");
            return new UsageEvent(this);
        }
    }
}
