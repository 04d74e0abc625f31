/*
 * Wraps a push message in a broadcast PendingIntent aimed at the given receiver class and reads it
 * back out of the delivered intent, using the same action and extra key on both sides.
 */
package com.nornera.android.engagement.private_;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.nornera.android.core.Preconditions;

public class NotificationClickHelper
{

    public static final String NOTIFICATION_CLICK_ACTION = "com.android.nornera.ads.notification_click";

    public static final String NOTIFICATION_CLICK_EXTRA = "com.android.nornera.ads.notification_click_extra";

    public final Class<? extends BroadcastReceiver> receiverClass;


    public NotificationClickHelper(Class<? extends BroadcastReceiver> receiverClass)
    {
        this.receiverClass = receiverClass;
    }

    public PendingIntent createClickIntent(EngagementData pushMessage)
    {
        Intent intent = new Intent(Preconditions.getContext(), receiverClass);
        intent.setAction(NOTIFICATION_CLICK_ACTION);
        intent.putExtra(NOTIFICATION_CLICK_EXTRA, pushMessage);
        // Every call uses request code 10 with the same action and receiver, so
        // FLAG_CANCEL_CURRENT cancels the PendingIntent from any earlier call; FLAG_IMMUTABLE
        // stops the holder from filling in the intent.
        return PendingIntent.getBroadcast(Preconditions.getContext(), 10, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returns null when the extra is absent; an extra of another type throws ClassCastException at
     * the cast.
     */
    public static EngagementData getPushMessage(Intent intent)
    {
        if (intent.hasExtra(NotificationClickHelper.NOTIFICATION_CLICK_EXTRA))
        {
            return (EngagementData) intent.getSerializableExtra(NotificationClickHelper.NOTIFICATION_CLICK_EXTRA);
        }
        return null;
    }
}
