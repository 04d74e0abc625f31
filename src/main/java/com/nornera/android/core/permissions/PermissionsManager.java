/*
 * Checks permissions live through the application context, and keeps the last reported grant for
 * each permission name in a map.
 */
package com.nornera.android.core.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers whether the app holds a permission, and keeps the answers a permissions fragment last
 * reported.
 */
public class PermissionsManager
{
    public final Context context;
    public final Map<String, Boolean> results = new HashMap<>();

    public PermissionsManager(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public boolean isGranted(String permission)
    {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Later reports overwrite earlier answers for the same name. Arrays of unequal length are read
     * only up to the shorter one, and the rationale flags are not stored.
     */
    public synchronized void onPermissionsResult(String[] permissions, boolean[] states, boolean[] requestWasShown)
    {
        for (int i = 0; i < permissions.length && i < states.length; i++)
        {
            results.put(permissions[i], states[i]);
        }
    }
}
