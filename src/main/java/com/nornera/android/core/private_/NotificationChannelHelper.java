/*
 * Registers a notification channel from a NotificationChannelConfig when
 * Validator.isAboveOrEqualsAndroid26 holds, and returns the channel id the caller should use. When
 * that check fails or the notification service is unavailable, nothing is registered and the
 * config's id is returned. An existing channel id supplied by the caller short-circuits creation.
 */
package com.nornera.android.core.private_;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.nornera.android.core.log.LogTags;
import com.nornera.android.core.util.Validator;

/**
 * Helper class for commonly used notification channel builders.
 */
public class NotificationChannelHelper
{

    public static final String TAG = LogTags.getTag(NotificationChannelHelper.class);

    public static String createChannel(Context context, NotificationChannelConfig channelConfig)
    {
        // Passes no existing channel, so a channel is built from the config whenever the version
        // check and notification service allow.
        return createChannel(context, null, channelConfig);
    }

    public static String createChannel(Context context, @Nullable String existingOrNullChannel, NotificationChannelConfig channelConfig)
    {
        if (Validator.isAboveOrEqualsAndroid26())
        {
            NotificationManager notificationManager;
            if ((notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)) != null)
            {
                // If the caller's id is already registered it is returned unchanged and the config
                // is ignored; an unknown id falls through and the config's id is used instead.
                if (existingOrNullChannel != null && notificationManager.getNotificationChannel(existingOrNullChannel) != null)
                {
                    return existingOrNullChannel;
                }

                // Name and description are string resource ids resolved here, so both must be set
                // on the builder; the default 0 is not a valid resource id.
                Resources resources = context.getResources();

                NotificationChannel notificationChannel = new NotificationChannel(channelConfig.getChannelId(),
                        resources.getString(channelConfig.getNameRes()),
                        toNotificationImportance(channelConfig.getImportance()));
                notificationChannel.setDescription(resources.getString(channelConfig.getDescriptionRes()));
                notificationChannel.enableVibration((channelConfig.getVibrationEnabled() != null) ? channelConfig.getVibrationEnabled() : false);

                notificationManager.createNotificationChannel(notificationChannel);

                return channelConfig.getChannelId();
            }
            else
            {
                return channelConfig.getChannelId();
            }
        }
        else
        {
            return channelConfig.getChannelId();
        }
    }

    /**
     * NotificationManager's IMPORTANCE constants need API 24, hence the annotation even though
     * callers here reach it only past the API 26 check.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static int toNotificationImportance(@NotificationChannelConfig.Importance int importance)
    {
        switch (importance)
        {
            case NotificationChannelConfig.Importance.IMPORTANCE_HIGH:
            {
                return NotificationManager.IMPORTANCE_HIGH;
            }
            case NotificationChannelConfig.Importance.IMPORTANCE_LOW:
            {
                return NotificationManager.IMPORTANCE_LOW;
            }
            case NotificationChannelConfig.Importance.IMPORTANCE_MAX:
            {
                return NotificationManager.IMPORTANCE_MAX;
            }
            case NotificationChannelConfig.Importance.IMPORTANCE_MIN:
            {
                return NotificationManager.IMPORTANCE_MIN;
            }
            case NotificationChannelConfig.Importance.IMPORTANCE_NONE:
            {
                return NotificationManager.IMPORTANCE_NONE;
            }
            case NotificationChannelConfig.Importance.IMPORTANCE_DEFAULT:
            {
                return NotificationManager.IMPORTANCE_DEFAULT;
            }
            // Any value outside 0 to 5 falls back to the default importance, the same result as
            // IMPORTANCE_DEFAULT.
            default:
            {
                return NotificationManager.IMPORTANCE_DEFAULT;
            }
        }
    }
}
