/*
 * Stores one string per key in its own preference entry, named ENTRY_PREFIX plus the key, under
 * the field VALUE_KEY; key token maps to entry ENTRY_PREFIX + "token". getValue uses the context
 * the constructor put in Preconditions, while setValue uses the context passed in.
 */
package com.nornera.android.core.private_;

import android.content.Context;

import com.nornera.android.core.Preconditions;

/**
 * One text value kept in the SDK's preferences under its key.
 */
public class PersistedValue
{
    public static final String ENTRY_PREFIX = "com.nornera.android.core.private_.PersistedValue.";
    public static final String VALUE_KEY = "value";

    public final String key;

    public interface PersistedValueFactory
    {
        PersistedValue create(Context context, String key);
    }

    public PersistedValue(Context context, String key)
    {
        Preconditions.setContext(context);
        this.key = key;
    }

    private SharedPreferencesManager.PreferenceEntry getEntry(Context context)
    {
        return SharedPreferencesManager.getInstance(context).getEntry(ENTRY_PREFIX + key);
    }

    public String getValue()
    {
        // Returns null while nothing is saved under this key.
        return getEntry(Preconditions.getContext()).getStringOrDefault(VALUE_KEY, null);
    }

    public void setValue(Context context, String value)
    {
        getEntry(context).putString(VALUE_KEY, value).save();
    }
}
