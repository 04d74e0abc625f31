/*
 * Formats and parses compact dates without separators: formatDate writes year, month and day,
 * formatDateTime adds a 'T', hours, minutes, seconds and a numeric zone offset, and parseDate
 * passes the string to DateParser with both patterns from getFormats.
 */
package com.nornera.android.core.private_;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CompactDates
{
    public static final String DATE_FORMAT = "yyyyMMdd";
    public static final String DATE_TIME_FORMAT = "yyyyMMdd'T'HHmmssZ";

    public static String formatDate(Date date)
    {
        // Each call builds its own formatter in the default time zone, so no formatter instance is
        // shared between threads.
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(date);
    }

    public static String formatDateTime(Date date)
    {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.ENGLISH).format(date);
    }

    public static Date parseDate(String date)
    {
        return com.nornera.android.core.util.DateParser.parse(date, getFormats());
    }

    public static String[] getFormats()
    {
        return new String[]{
                DATE_FORMAT,
                DATE_TIME_FORMAT
        };
    }
}
