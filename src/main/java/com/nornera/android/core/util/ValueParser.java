/*
 * Converts loosely typed values into strings, integers, dates and lists of them, returning null
 * instead of throwing when a value does not fit. The list parsers accept either a Collection or
 * text split on commas. They run each item through parseInteger or parseDate and give up on the
 * whole list at the first item that fails.
 */
package com.nornera.android.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Reads loosely typed values, such as the parameters of an action URL: texts, numbers, dates and
 * comma-separated lists. A value that does not parse gives null.
 */
public final class ValueParser
{
    private ValueParser()
    {
    }

    public static String parseString(Object value)
    {
        return value == null ? null : value.toString();
    }

    public static Integer parseInteger(Object value)
    {
        if (value instanceof Number)
        {
            // Numbers convert by intValue, so 2.7 gives 2.
            return ((Number) value).intValue();
        }
        try
        {
            // Text is trimmed, so " 42 " gives 42; "4.2" or "3000000000" give null.
            return value == null ? null : Integer.valueOf(value.toString().trim());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
    }

    public static Date parseDate(Object value, String[] formats)
    {
        return value instanceof Date ? (Date) value : DateParser.parse(value, formats);
    }

    public static List<Integer> parseIntegerList(Object value)
    {
        List<Integer> result = new ArrayList<>();
        for (Object item : items(value))
        {
            Integer number = parseInteger(item);
            if (number == null)
            {
                // One bad item voids the list: "1,x" gives null, not [1].
                return null;
            }
            result.add(number);
        }
        // Null input yields an empty items list, so this check turns it into null rather than [].
        return value == null ? null : result;
    }

    public static List<Date> parseDateList(Object value, String[] formats)
    {
        List<Date> result = new ArrayList<>();
        for (Object item : items(value))
        {
            Date date = parseDate(item, formats);
            if (date == null)
            {
                return null;
            }
            result.add(date);
        }
        return value == null ? null : result;
    }

    private static Collection<?> items(Object value)
    {
        if (value == null)
        {
            return new ArrayList<>();
        }
        if (value instanceof Collection)
        {
            return (Collection<?>) value;
        }
        List<String> items = new ArrayList<>();
        for (String item : value.toString().split(","))
        {
            // Blank items are dropped: "1, 2,,3" becomes "1", "2", "3".
            if (!item.trim().isEmpty())
            {
                items.add(item.trim());
            }
        }
        return items;
    }
}
