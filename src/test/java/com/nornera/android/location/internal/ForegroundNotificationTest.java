/*
 * Checks the notification that ForegroundNotifier builds for a foreground service. A bare service
 * that Robolectric creates serves as the context. The test then reads the "in_loco" channel back
 * from the NotificationManager and checks its low importance, the notification's channel id, and
 * that the notification text matches the notification_updating string resource.
 */
package com.nornera.android.location.internal;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForegroundNotificationTest
{
    /**
     * A service that supports no binding. It exists only so Robolectric can create a real Service
     * to pass to the notifier as its context.
     */
    public static class TrackingService extends Service
    {
        @Override
        public IBinder onBind(Intent intent)
        {
            return null;
        }
    }

    @Test
    public void foregroundNotificationUsesTheInLocoChannel()
    {
        Service service = Robolectric.buildService(TrackingService.class).create().get();

        Notification notification = ForegroundNotifier.buildNotification(service);

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The lookup runs after buildNotification. If that call had not registered the channel,
        // the lookup would return null and the importance check below would fail.
        NotificationChannel channel = manager.getNotificationChannel("in_loco");
        assertEquals("in_loco", notification.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
        assertEquals(service.getString(com.nornera.android.location.R.string.notification_updating),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
