/*
 * Turns each hour and minute in the given data into a calendar time, then reports how long until
 * the nearest of those times still ahead, plus up to ten minutes of random jitter; with none ahead
 * it returns Long.MAX_VALUE.
 */
package com.nornera.android.location.internal;

import androidx.annotation.VisibleForTesting;

import com.nornera.android.core.util.CalendarUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class JitteredScheduler
{
    @VisibleForTesting
    public static final int MAX_JITTER_MILLIS = (int) TimeUnit.MINUTES.toMillis(10);

    @VisibleForTesting
    public Set<Calendar> calendars = new HashSet<>();

    public JitteredScheduler(Set<MeaningfulTimeData> data)
    {
        addCalendars(data);
    }

    public long millisUntilNext()
    {
        long now = System.currentTimeMillis();
        long nextMillis = Long.MAX_VALUE;
        for (Calendar calendar : calendars)
        {
            long alarm = calendar.getTimeInMillis();
            long timeTo = alarm - now;
            // A time equal to or before now is skipped, so only future alarms count.
            if (timeTo > 0 && timeTo < nextMillis)
            {
                nextMillis = timeTo;
            }
        }

        return addJitter(nextMillis);
    }

    private long addJitter(long nextMillis)
    {
        Random random = new Random();
        long calculated = nextMillis + random.nextInt(MAX_JITTER_MILLIS + 1);
        // Adding jitter to Long.MAX_VALUE would overflow negative, so that value stays as is;
        // 60000 ms becomes 60000 to 660000 ms.
        return (nextMillis == Long.MAX_VALUE) ? Long.MAX_VALUE : calculated;
    }

    private void addCalendars(Set<MeaningfulTimeData> data)
    {
        for (MeaningfulTimeData day : data)
        {
            calendars.add(CalendarUtils.createCalendar(day.getHour(), day.getMinute()));
        }
    }

}
