/*
 * Records a wake-up trigger as an Event, holding its type, a timestamp and an optional alarm
 * origin. getMetadataEntries turns these into wake_up_* MetadataEntry values. equals and hashCode
 * compare all three fields with null-safe checks.
 */
package com.nornera.android.location.internal;

import androidx.annotation.NonNull;

import com.nornera.android.core.private_.Event;

import java.util.HashSet;
import java.util.Set;

public class WakeUpTriggerEvent implements Event
{
    public String triggerType;
    public long timestamp;
    public String alarmOrigin;

    public WakeUpTriggerEvent(String triggerType, long timestamp)
    {
        this.triggerType = triggerType;
        this.timestamp = timestamp;
    }

    public WakeUpTriggerEvent(String triggerType, long timestamp, String alarmOrigin)
    {
        // Delegates to the two-argument constructor and then sets the origin; with the
        // two-argument form, alarmOrigin stays null.
        this(triggerType, timestamp);
        this.alarmOrigin = alarmOrigin;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public @NonNull
    Set<MetadataEntry> getMetadataEntries()
    {
        Set<MetadataEntry> metadata = new HashSet<>();
        metadata.add(new MetadataEntry("wake_up_trigger", triggerType));
        // The timestamp is written as its decimal string, so 1500 becomes "1500".
        metadata.add(new MetadataEntry("wake_up_timestamp", String.valueOf(timestamp)));
        // The origin entry is added only when an origin exists, so the set holds at most three
        // entries.
        if (alarmOrigin != null)
        {
            metadata.add(new MetadataEntry("wake_up_alarm_origin", alarmOrigin));
        }
        return metadata;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        WakeUpTriggerEvent that = (WakeUpTriggerEvent) o;

        if (timestamp != that.timestamp)
        {
            return false;
        }
        if (triggerType != null ? !triggerType.equals(that.triggerType) : that.triggerType != null)
        {
            return false;
        }
        return alarmOrigin != null ? alarmOrigin.equals(that.alarmOrigin) : that.alarmOrigin == null;

    }

    @Override
    public int hashCode()
    {
        // The hash covers the same three fields as equals, folding the long timestamp by XORing
        // its high and low halves.
        int result = triggerType != null ? triggerType.hashCode() : 0;
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (alarmOrigin != null ? alarmOrigin.hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "WakeUpTriggerEvent{" +
                "triggerType='" + triggerType + '\'' +
                ", timestamp=" + timestamp +
                ", alarmOrigin='" + alarmOrigin + '\'' +
                '}';
    }
}
