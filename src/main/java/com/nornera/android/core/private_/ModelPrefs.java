/*
 * Builds preference names under a common prefix and stores the SDK version in the persistentModel
 * preference entry.
 */
package com.nornera.android.core.private_;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * This class contains the prefs that the persistence model must know to restore and save it properly.
 */
public final class ModelPrefs
{

    public static final String KEY_SDK_VERSION = "sdk_version";

    public static final String PREFIX = "com.nornera.";
    /**
     * Resolves to com.nornera.persistentModel.
     */
    public static final String PERSISTENT_MODEL_PREFS = addPrefix("persistentModel");

    /**
     * PersistableModel names its preference entry this way from getUniqueName, so a unique name
     * Foo is stored under com.nornera.Foo.
     */
    public static String getPrefixedName(String className)
    {
        return addPrefix(className);
    }

    public static String addPrefix(String name)
    {
        return PREFIX + name;
    }

    @SuppressLint("CommitPrefEdits")
    public static synchronized void saveSdkVersion(Context context, int sdkVersion)
    {
        // The version is written only when getPrefs returns an entry; check and write are
        // serialised by the class lock.
        if (hasPersistedModel(context))
        {
            SharedPreferencesManager.PreferenceEntry preferences = getPrefs(context);
            preferences.putInt(KEY_SDK_VERSION, sdkVersion).save();
        }
    }

    public static SharedPreferencesManager.PreferenceEntry getPrefs(Context context)
    {
        return SharedPreferencesManager.getInstance(context).getEntry(PERSISTENT_MODEL_PREFS);
    }

    public static boolean hasPersistedModel(Context context)
    {
        return getPrefs(context) != null;
    }
}
