/*
 * One day's standby bucket report: the bucket at the start of the day, the day as a date string,
 * and the bucket changes during that day keyed by hour. It is built through Builder and compared
 * field by field.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import java.util.SortedMap;

public class StandbyBucketAnalyticsEvent
{

    /**
     * Keys are hours of the day and values are bucket names; the sorted map keeps the hours in
     * ascending order.
     */
    public SortedMap<Integer, String> transitions;
    public String initialStandbyBucket;
    // yyyy-MM-dd format
    public String eventDate;

    /**
     * The builder's references are taken as they are, so the transitions map is the same object
     * the builder holds.
     */
    private StandbyBucketAnalyticsEvent(Builder builder)
    {
        this.initialStandbyBucket = Builder.getInitialStandbyBucket(builder);
        this.eventDate = Builder.getEventDate(builder);
        this.transitions = Builder.getTransitions(builder);
    }

    public String getInitialStandbyBucket()
    {
        return initialStandbyBucket;
    }

    public String getEventDate()
    {
        return eventDate;
    }

    public SortedMap<Integer, String> getTransitions()
    {
        return transitions;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        // Because of the getClass check, an instance of a subclass is never equal to an instance
        // of this class.
        if (o == null || getClass() != o.getClass()) return false;

        StandbyBucketAnalyticsEvent that = (StandbyBucketAnalyticsEvent) o;

        if (initialStandbyBucket != null ? !initialStandbyBucket.equals(that.initialStandbyBucket) : that.initialStandbyBucket != null)
            return false;
        if (eventDate != null ? !eventDate.equals(that.eventDate) : that.eventDate != null)
            return false;
        // Map equality compares the entries, so two reports with the same hours and buckets are
        // equal.
        return transitions != null ? transitions.equals(that.transitions) : that.transitions == null;

    }

    @Override
    public int hashCode()
    {
        // Uses the same three fields as equals, so equal reports hash equally; a null field
        // contributes 0.
        int result = initialStandbyBucket != null ? initialStandbyBucket.hashCode() : 0;
        result = 31 * result + (eventDate != null ? eventDate.hashCode() : 0);
        result = 31 * result + (transitions != null ? transitions.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString()
    {
        return "StandbyBucketAnalyticsEvent{" +
                "initialStandbyBucket='" + initialStandbyBucket + '\'' +
                ", eventDate='" + eventDate + '\'' +
                ", transitionsMap=" + transitions +
                '}';
    }

    public static class Builder
    {
        public String initialStandbyBucket;
        public String eventDate;
        public SortedMap<Integer, String> transitions;

        public static String getInitialStandbyBucket(Builder builder)
        {
            return builder.initialStandbyBucket;
        }

        public Builder setInitialStandbyBucket(String initialStandbyBucket)
        {
            this.initialStandbyBucket = initialStandbyBucket;
            return this;
        }

        public static String getEventDate(Builder builder)
        {
            return builder.eventDate;
        }

        public Builder setEventDate(String eventDate)
        {
            this.eventDate = eventDate;
            return this;
        }

        /**
         * Returns a raw SortedMap, so the constructor's assignment is an unchecked conversion.
         */
        public static SortedMap getTransitions(Builder builder)
        {
            return builder.transitions;
        }

        public Builder setTransitions(SortedMap<Integer, String> transitions)
        {
            this.transitions = transitions;
            return this;
        }

        /**
         * Nothing is checked here, so any field may still be null.
         */
        public StandbyBucketAnalyticsEvent build()
        {
            return new StandbyBucketAnalyticsEvent(this);
        }
    }
}
