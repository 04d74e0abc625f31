package com.nornera.android.core.private_;

import java.util.Locale;

/**
 * Locales as text in the form language_COUNTRY_variant, as Locale.toString gives them.
 */
public final class LocaleUtils
{
    private LocaleUtils()
    {
    }

    public static String formatLocale(Locale locale)
    {
        return locale == null ? null : locale.toString();
    }

    public static Locale parseLocale(String text)
    {
        String[] parts = text.split("_", 3);
        return new Locale(parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : "");
    }
}
