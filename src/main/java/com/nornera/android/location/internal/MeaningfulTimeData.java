/*
 * Immutable hour-and-minute value with field-wise equality, so it can serve as a key in a set or
 * map.
 */
package com.nornera.android.location.internal;

/**
 * A time of day, hour and minute, at which a visit is meaningful.
 */
public class MeaningfulTimeData
{
    public final int hour;
    public final int minute;

    public MeaningfulTimeData(int hour, int minute)
    {
        // No range is checked, so any int values are stored as given.
        this.hour = hour;
        this.minute = minute;
    }

    public int getHour()
    {
        return hour;
    }

    public int getMinute()
    {
        return minute;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MeaningfulTimeData that = (MeaningfulTimeData) o;
        return hour == that.hour && minute == that.minute;
    }

    @Override
    public int hashCode()
    {
        // For example, 8:30 hashes to 31 * 8 + 30 = 278.
        return 31 * hour + minute;
    }

    @Override
    public String toString()
    {
        return "MeaningfulTimeData{hour=" + hour + ", minute=" + minute + '}';
    }
}
