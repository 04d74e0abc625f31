/*
 * Formats and parses ISO-style dates: formatDate gives the date only, formatDateTime adds the time
 * to seconds and a zone offset, and parseDate passes the string to DateParser with all three
 * patterns, one of which stops at minutes.
 */
package com.nornera.android.core.private_;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IsoDates
{
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZZZZZ";
    public static final String DATE_TIME_MINUTES_FORMAT = "yyyy-MM-dd'T'HH:mmZZZZZ";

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
                DATE_TIME_FORMAT,
                DATE_TIME_MINUTES_FORMAT
        };
    }
}
