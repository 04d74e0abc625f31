/*
 * Hooks that get a DatabaseHelper when its database is created, or upgraded or downgraded between
 * two version numbers.
 */
package com.nornera.android.core.private_;

public interface DatabaseCallbacks
{
    void onCreate(DatabaseHelper helper);

    void onUpgrade(DatabaseHelper helper, int previousVersion, int newVersion);

    void onDowngrade(DatabaseHelper helper, int previousVersion, int newVersion);
}
