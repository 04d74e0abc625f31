package com.nornera.android.core.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateParser
{
    private DateParser()
    {
    }

    /**
     * Tries the formats in order on the text of value; null when value is null or none matches the whole text.
     */
    public static Date parse(Object value, String[] formats)
    {
        if (value == null)
        {
            return null;
        }
        String text = value.toString();
        for (String format : formats)
        {
            ParsePosition position = new ParsePosition(0);
            Date date = new SimpleDateFormat(format, Locale.ENGLISH).parse(text, position);
            if (date != null && position.getIndex() == text.length())
            {
                return date;
            }
        }
        return null;
    }
}
