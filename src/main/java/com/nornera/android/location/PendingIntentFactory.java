package com.nornera.android.location;

import android.app.PendingIntent;
import android.content.Context;

/**
 * The PendingIntents Play services' activity recognition delivers its results through: detected
 * activities and activity transitions come back to LocationReceiver under their actions.
 */
public final class PendingIntentFactory
{
    public static final String ACTION_ACTIVITY_UPDATES = "com.nornera.android.R5QZEM0C1IBORY9IJJVG";
    public static final String ACTION_ACTIVITY_TRANSITIONS = "com.nornera.android.NMBCO7ZCAZ8N7NFA0B9D";

    public static PendingIntent createUpdatesIntent(Context context)
    {
        return LocationIntents.getBroadcast(context, ACTION_ACTIVITY_UPDATES);
    }

    public static PendingIntent createTransitionIntent(Context context)
    {
        return LocationIntents.getBroadcast(context, ACTION_ACTIVITY_TRANSITIONS);
    }
}
