package com.nornera.android.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives what Android and Play services send the SDK: boot completed, its alarms and daily job,
 * geofence transitions, detected activities and activity transitions. The SDK is started from the
 * stored options when this process has not started it yet, then the action and its extras go to
 * the location components as a CustomActionEvent.
 */
public class LocationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (intent == null || intent.getAction() == null)
        {
            return;
        }
        InLocoPrivate.handleAction(context, intent.getAction(), intent.getExtras());
    }
}
