package com.nornera.android.engagement.private_;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.nornera.android.engagement.InLocoEngagement;

/**
 * Receives the click on an engagement notification (NotificationClickHelper's intent): tracks it
 * and opens the first of the push's main action links that an app on the device can open.
 */
public class NotificationClickReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        EngagementData message = NotificationClickHelper.getPushMessage(intent);
        if (message == null || !InLocoEngagement.ensureStarted(context))
        {
            return;
        }
        GeocoderWrapper.getPushApi().registerPushEngaged(message, null);
        for (String url : message.getActions().getMainAction())
        {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (view.resolveActivity(context.getPackageManager()) != null)
            {
                context.startActivity(view);
                return;
            }
        }
    }
}
