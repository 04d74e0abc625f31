/*
 * Handles the app's Firebase pushes. A message the engagement SDK takes is left to it. Any other
 * message becomes a NotificationData that is posted on the news channel with collapsed, heads-up
 * and expanded custom views, and is then reported as received. Tapping it, dismissing it and an
 * optional expiry alarm each fire their own GcmNotificationActionReceiver intent, so that receiver
 * learns what became of the notification.
 */
package unnamed

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.fennenex.ouvirmusica.R
import com.fennenex.utillibrary.notification.GcmNotificationActionReceiver
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nornera.android.engagement.InLocoEngagement

/**
 * Receives the app's pushes: hands engagement's (in_loco_data) to the engagement SDK, shows
 * each other one on the "news" channel, tracks it as received, and lets
 * GcmNotificationActionReceiver track its consumption, dismissal or expiry.
 */
class FcmMessagingService : FirebaseMessagingService() {

    /** A new token registers the device again. */
    override fun onNewToken(token: String) {
        // Registers the device again each time Firebase issues a new token.
        FcmHandler.registerFcmToken(this, true)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A true return means the engagement SDK handled the payload, so no notification of ours
        // is shown for it.
        if (InLocoEngagement.onMessageReceived(this, remoteMessage.data)) {
            return
        }
        val data = NotificationData.Builder(this).payload(remoteMessage.data).build()
        show(this, data)
    }

    private fun show(context: Context, data: NotificationData) {
        val views = NotificationViewFactory(data, GcmNotificationActionReceiver.consumedIntent(context, data))
        val notification = NotificationCompat.Builder(context, NotificationChannels.Channel.NEWS.id)
                .setSmallIcon(R.drawable.logo_letras)
                .setContentTitle(data.title)
                .setContentText(data.message)
                .setTicker(data.ticker)
                .setStyle(NotificationCompat.BigTextStyle().bigText(data.message))
                .setAutoCancel(true)
                .setContentIntent(GcmNotificationActionReceiver.consumedIntent(context, data))
                .setDeleteIntent(GcmNotificationActionReceiver.dismissedIntent(context, data))
                .setCustomContentView(views.createCollapsedView(context, data))
                .setCustomHeadsUpContentView(views.createHeadsUpView(context, data))
                .setCustomBigContentView(views.createExpandedView(context, data, null))
        if (data.vibrate) {
            notification.setDefaults(NotificationCompat.DEFAULT_VIBRATE)
        }
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id comes from the data, so a push with an id already on screen replaces that
        // notification instead of adding a second one.
        manager.notify(data.id(), notification.build())
        GcmNotificationActionReceiver.receivedIntent(context, data).send()
        // An expirationDate of 0 or below means the push never expires. Otherwise an RTC alarm at
        // that wall-clock time in ms fires the expired intent. RTC does not wake the device, so
        // the alarm may arrive late.
        if (data.expirationDate > 0) {
            val alarms = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarms.set(AlarmManager.RTC, data.expirationDate, GcmNotificationActionReceiver.expiredIntent(context, data))
        }
    }
}
