package com.nornera.android.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The PendingIntent Play services' geofencing delivers geofence transitions through, back to
 * LocationReceiver.
 */
public final class LocationIntents
{
    public static final String ACTION_GEOFENCING = "com.nornera.android.OA2HSMW8HPZXK5Q6RNIW";

    public static PendingIntent getGeofencingPendingIntent(Context context)
    {
        return getBroadcast(context, ACTION_GEOFENCING);
    }

    /**
     * Play services fills the intent with its results, so it stays mutable where Android asks.
     */
    static PendingIntent getBroadcast(Context context, String action)
    {
        Intent intent = new Intent(context, LocationReceiver.class).setAction(action);
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 31)
        {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, flags);
    }
}
