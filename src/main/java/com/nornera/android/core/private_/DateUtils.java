/*
 * Formats dates with shared SimpleDateFormat instances kept in pairs, one for the main thread and
 * one for all other threads, and supplies the system clock through Clock. format picks the
 * instance by thread and takes a class-wide lock only off the main thread, so the main thread
 * never waits on that lock.
 */
package com.nornera.android.core.private_;

import android.annotation.SuppressLint;

import com.nornera.android.core.util.Validator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils implements Clock
{

    public static final SimpleDateFormat hourFormat = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);
    public static final SimpleDateFormat utcHourFormat = new SimpleDateFormat("yyyyMMddHH", Locale.ENGLISH);

    public static final SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH);
    public static final SimpleDateFormat isoFormatMainThread = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH);

    /**
     * Only the hour formats are pinned to UTC; both ISO formats keep the default time zone.
     */
    static
    {
        hourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcHourFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @SuppressLint("ObsoleteSdkInt")
    public static String toIsoString(Date now)
    {
        String date = format(now, isoFormat, isoFormatMainThread);

        // Example: a result ending in +0200 becomes +02:00; the regex only touches the last four
        // digits at the end of the string.
        if (!Validator.isAboveOrEqualsToAndroid18())
            date = date.replaceAll("(\\d\\d)(\\d\\d)$", "$1:$2"); // Below API 18, insert a colon into the zone offset

        return date;
    }

    public Date now()
    {
        // Reads currentTimeMillis instead of System directly, so overriding that method also
        // changes what now returns.
        return new Date(currentTimeMillis());
    }

    public static String formatHour(long timeMillis)
    {
        Date time = new Date(timeMillis);
        return format(time, hourFormat, utcHourFormat);
    }

    /** Returns the system's current time. */
    @Override
    public long currentTimeMillis()
    {
        return System.currentTimeMillis();
    }

    public static String format(Date time, DateFormat backgroundFormat, DateFormat mainThreadFormat)
    {
        if (Validator.isMainThread())
            return mainThreadFormat.format(time);
        else
        {
            synchronized (DateUtils.class)
            {
                return backgroundFormat.format(time);
            }
        }
    }
}
