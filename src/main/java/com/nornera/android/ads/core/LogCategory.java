package com.nornera.android.ads.core;

import android.content.Context;

import com.nornera.android.core.private_.SharedPreferencesManager;

/**
 * The ads SDK's feature categories. Errors are logged under them, and a category that is not
 * enabled does no work: ADS is enabled only once the SDK was initialised with an ads key.
 */
public final class LogCategory
{
    private static final String PREFERENCES_ENTRY = "com.nornera.android.ads.core.LogCategory";

    public static final Type ADS = new Type("ads");
    public static final Type CONFIG = new Type("config");
    public static final Type DEFAULT = new Type("default");
    public static final Type ERROR = new Type("error");
    public static final Type VIDEO = new Type("video");

    private LogCategory()
    {
    }

    public static final class Type
    {
        private final String name;
        private volatile Boolean enabled;

        Type(String name)
        {
            this.name = name;
        }

        public boolean isEnabled()
        {
            return enabled != null && enabled;
        }

        /**
         * Reads the stored state, so that a screen started in a new process knows it.
         */
        public void initialize(Context context)
        {
            if (enabled == null)
            {
                enabled = SharedPreferencesManager.getInstance(context).getEntry(PREFERENCES_ENTRY)
                        .getBooleanOrDefault(name, false);
            }
        }

        public void setEnabled(Context context, boolean value)
        {
            enabled = value;
            SharedPreferencesManager.getInstance(context).getEntry(PREFERENCES_ENTRY).putBoolean(name, value).save();
        }

        @Override
        public String toString()
        {
            return name;
        }
    }
}
