/*
 * Builds a low-importance notification and uses it to move a Service into or out of the foreground
 * state. buildNotification first registers the "in_loco" channel through
 * NotificationChannelHelper, then builds the notification on the channel id that the helper
 * returns. The start and stop helpers need API 26.
 */
package com.nornera.android.location.internal;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.nornera.android.core.private_.NotificationChannelConfig;
import com.nornera.android.core.private_.NotificationChannelHelper;
import com.nornera.android.location.R;

public class ForegroundNotifier
{
  @RequiresApi(26)
  public static void startForegroundNotification(@NonNull Service service, int id)
  {
    // A new notification is built on every call. The id is what the system uses to tie the
    // foreground state to this notification.
    service.startForeground(id, buildNotification(service));
  }

  public static Notification buildNotification(@NonNull Service service)
  {
    Context applicationContext = service.getApplicationContext();
    NotificationChannelConfig config = new NotificationChannelConfig.Builder()
      .setNameRes(R.string.ilm_notification_channel_name)
      .setChannelId("in_loco")
      .setDescriptionRes(R.string.ilm_notification_channel_description)
      .setVibrationEnabled(Boolean.FALSE)
      .setImportance(NotificationManager.IMPORTANCE_LOW)
      .build();
    // The builder gets the id returned here, not the literal "in_loco" string.
    String channel = NotificationChannelHelper.createChannel(applicationContext, config);

    // Uses an empty Intent with request code 0. FLAG_IMMUTABLE only exists from API 23, so older
    // versions pass no flags.
    PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0, new Intent(),
      Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
    return new NotificationCompat.Builder(applicationContext, channel)
      .setSmallIcon(android.R.drawable.stat_sys_download)
      .setContentText(applicationContext.getString(R.string.notification_updating))
      .setContentIntent(pendingIntent)
      .setVibrate(new long[] { 0L })
      .build();
  }

  @RequiresApi(26)
  public static void stopForegroundNotification(@NonNull Service service)
  {
    // STOP_FOREGROUND_REMOVE leaves the foreground state and also dismisses the notification
    // posted by startForeground.
    service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
  }
}
