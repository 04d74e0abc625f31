/*
 * Handles an incoming engagement push in two steps: onMessageReceived() filters, parses and tracks
 * the push, then asks ImageLoader for its pictures; show(), run from the loader's callback, posts
 * the notification and tracks it as presented. The return value of onMessageReceived() says
 * whether the data was an engagement push the SDK took, not whether a notification appeared.
 */
package com.nornera.android.engagement.private_;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nornera.android.core.log.DevLogger;
import com.nornera.android.core.private_.SdkException;
import com.nornera.android.engagement.InLocoEngagement;
import com.nornera.android.engagement.R;

import org.json.JSONException;

import java.util.Map;

/**
 * Receives an engagement push's data, tracks it, loads its icon and image and shows it as a
 * notification whose click goes to NotificationClickReceiver.
 */
public final class PushNotifications
{
    public static final String CHANNEL_ID = "com.nornera.android.engagement.notifications";

    private PushNotifications()
    {
    }

    public static boolean onMessageReceived(final Context context, Map<String, String> data)
    {
        // Data without the in_loco_data key, or an SDK that cannot be started, yields false,
        // meaning the message is not handled here.
        if (!data.containsKey("in_loco_data") || !InLocoEngagement.ensureStarted(context))
        {
            return false;
        }
        final EngagementData message;
        try
        {
            message = GeocoderWrapper.getParser().parseFromMap(data);
        }
        catch (JSONException e)
        {
            DevLogger.w("Invalid engagement push: " + e.getMessage());
            // A malformed engagement push is still claimed with true, but it is only logged and is
            // never shown or tracked.
            return true;
        }
        GeocoderWrapper.getAnalytics().stop();
        GeocoderWrapper.getPushApi().registerPushReceived(message, null);
        GeocoderWrapper.getImageLoader().load(message.getContent(), new ImageLoader.Callback()
        {
            @Override
            public void onSuccess(NotificationIcons notificationIcons)
            {
                show(context, message, notificationIcons);
            }

            @Override
            public void onError(SdkException error)
            {
                DevLogger.w("Push images not loaded: " + error.getMessage());
                // When the images fail to load, the notification is still shown, with neither a
                // large icon nor a picture.
                show(context, message, new NotificationIcons(null, null));
            }
        });
        return true;
    }

    public static void show(Context context, EngagementData message, NotificationIcons icons)
    {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26 on; creating a channel that already exists
        // with the same id leaves the user's settings for it in place.
        if (Build.VERSION.SDK_INT >= 26)
        {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.ilm_engage_notification_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        EngagementData.Content content = message.getContent();
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(content.getTitle())
                .setContentText(content.getMessage())
                .setLargeIcon(icons.getIcon())
                .setAutoCancel(true)
                .setContentIntent(GeocoderWrapper.getClickHelper().createClickIntent(message));
        // With a loaded image the expanded view shows the picture; otherwise it shows the full
        // message text.
        if (icons.getImage() != null)
        {
            notification.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(icons.getImage()));
        }
        else
        {
            notification.setStyle(new NotificationCompat.BigTextStyle().bigText(content.getMessage()));
        }
        // The notification id comes from the hash of the message id, so a push with the same id
        // replaces its earlier notification.
        manager.notify(message.getId().hashCode(), notification.build());
        GeocoderWrapper.getPushApi().registerPushPresented(message, null);
        GeocoderWrapper.getAnalytics().pause();
    }
}
