/*
 * Holds one event to store or read back: its time, type and payload map, plus, once read from the
 * database, its row id and stored byte size. equals and hashCode compare all five fields. An entry
 * read back from the store therefore does not equal the one built for insertion, whose row id is
 * -1 and size 0.
 */
package com.nornera.android.core.private_;

import java.io.Serializable;
import java.util.Map;

public class EventEntry
{

    public long    timestamp;
    /**
     * Byte length of the serialized payload as stored; 0 for entries built with the short
     * constructor.
     */
    public long    binarySize;
    public String  eventType;
    /**
     * -1 until the entry comes from a database row.
     */
    public int     rowId;
    public Map<String, Serializable> event;

    public EventEntry(Long timestamp, Map<String, Serializable> event, String eventType)
    {
        // The Long argument is unboxed here, so a null timestamp throws NullPointerException.
        this.timestamp = timestamp;
        this.event = event;
        this.eventType = eventType;
        this.rowId = -1;
    }

    public EventEntry(Long timestamp, Map<String, Serializable> event, String eventType, int rowId, long binarySize)
    {
        this(timestamp, event, eventType);
        this.rowId = rowId;
        this.binarySize = binarySize;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }

    public String getEventType()
    {
        return eventType;
    }

    public Map<String, Serializable> getEvent()
    {
        return event;
    }

    public int getRowId()
    {
        return rowId;
    }

    public long getBinarySize() { return binarySize; }

    @Override public boolean equals(Object o)
    {
        if(this == o) return true;
        if(o == null || EventEntry.class != o.getClass()) return false;

        EventEntry that = (EventEntry) o;

        if(timestamp != that.timestamp) return false;
        if(rowId != that.rowId) return false;
        if(binarySize != that.binarySize) return false;
        if(event != null ? !event.equals(that.event) : that.event != null) return false;
        return eventType != null ? eventType.equals(that.eventType) : that.eventType == null;

    }

    @Override public int hashCode()
    {
        // Folds the 64-bit timestamp into 32 bits by XOR of its high and low halves, the same
        // scheme used for binarySize below.
        int result = (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (int) (rowId ^ (rowId >>> 32));
        result = 31 * result + (int) (binarySize ^ (binarySize >>> 32));
        result = 31 * result + (event != null ? event.hashCode() : 0);
        result = 31 * result + (eventType != null ? eventType.hashCode() : 0);
        return result;
    }

    @Override public String toString()
    {
        return "EventEntry{" +
                "timestamp=" + timestamp +
                ", event=" + event +
                ", eventType='" + eventType + '\'' +
                ", rowId=" + rowId +
                ", binarySize=" + binarySize +
                '}';
    }

}
