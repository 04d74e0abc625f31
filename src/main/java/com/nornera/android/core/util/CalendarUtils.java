package com.nornera.android.core.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

public final class CalendarUtils
{
    private CalendarUtils()
    {
    }

    /**
     * @return whether at least intervalMillis passed from since to now
     */
    public static boolean hasElapsed(long since, long now, long intervalMillis)
    {
        return now - since >= intervalMillis;
    }

    public static boolean isAfter(long time, long reference)
    {
        return time > reference;
    }

    /**
     * A time of 0 or less was never recorded, and one after now comes from before a reboot.
     */
    public static boolean isInvalid(long time, long now)
    {
        return time <= 0 || time > now;
    }

    public static boolean hasExpired(long time, long now, long maxAgeMillis)
    {
        return now - time > maxAgeMillis;
    }

    public static boolean isDifferentDay(long first, long second)
    {
        Calendar a = fromMillis(first);
        Calendar b = fromMillis(second);
        return a.get(Calendar.YEAR) != b.get(Calendar.YEAR) || a.get(Calendar.DAY_OF_YEAR) != b.get(Calendar.DAY_OF_YEAR);
    }

    public static Calendar newCalendar()
    {
        return Calendar.getInstance();
    }

    public static Calendar fromMillis(long millis)
    {
        Calendar calendar = newCalendar();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /**
     * Today at the given hour and minute.
     */
    public static Calendar createCalendar(int hour, int minute)
    {
        Calendar calendar = newCalendar();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * A new calendar the given number of days from the given one.
     */
    public static Calendar addDays(Calendar calendar, int days)
    {
        Calendar result = (Calendar) calendar.clone();
        result.add(Calendar.DAY_OF_YEAR, days);
        return result;
    }

    public static int getHourOfDay(long millis)
    {
        return fromMillis(millis).get(Calendar.HOUR_OF_DAY);
    }

    public static Calendar max(Calendar first, Calendar second)
    {
        return first.after(second) ? first : second;
    }

    public static String format(Calendar calendar, DateFormat format)
    {
        synchronized (format)
        {
            return format.format(calendar.getTime());
        }
    }

    /**
     * @return the calendar of the text, or null when the text does not parse
     */
    public static Calendar parse(String text, DateFormat format)
    {
        try
        {
            synchronized (format)
            {
                return fromMillis(format.parse(text).getTime());
            }
        }
        catch (ParseException | NullPointerException e)
        {
            return null;
        }
    }
}
