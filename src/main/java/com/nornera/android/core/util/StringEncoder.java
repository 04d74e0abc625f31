package com.nornera.android.core.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.Set;

/**
 * Base64 form of a text, for values stored where only plain text fits.
 */
public final class StringEncoder
{
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private StringEncoder()
    {
    }

    public static String encode(String text)
    {
        return Base64.encodeToString(text.getBytes(UTF8), Base64.NO_WRAP);
    }

    public static String decode(String encoded)
    {
        return new String(Base64.decode(encoded, Base64.NO_WRAP), UTF8);
    }

    /**
     * Adds the encoded form of each text of source to target.
     */
    public static void encode(Set<String> source, Set<String> target)
    {
        for (String text : source)
        {
            target.add(encode(text));
        }
    }

    public static void decode(Set<String> source, Set<String> target)
    {
        for (String encoded : source)
        {
            target.add(decode(encoded));
        }
    }
}
