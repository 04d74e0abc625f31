/*
 * Routes notification lifecycle broadcasts (received, consumed, expired, dismissed) to analytics
 * and on to the app. The companion's factory methods build a broadcast PendingIntent per action
 * that targets this receiver, carrying the notification tag and, optionally, a PendingIntent to
 * forward. When one of those broadcasts arrives, onReceive logs the mapped event through a lazily
 * created logger shared by every receiver instance. It then fires the forwarded PendingIntent and,
 * for consumed or dismissed, cancels the pending expiry alarm for the same tag.
 */
package com.fennenex.utillibrary.notification

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.facebook.appevents.AppEventsLogger

import unnamed.NotificationData

class GcmNotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Either argument being null makes the whole broadcast a no-op: nothing is tracked,
        // forwarded or cancelled.
        intent ?: return
        context ?: return

        val action = intent.action
        // Tracking runs before forwarding, so the event is logged even when the forwarded intent
        // later fails to send.
        intent.extras?.also { extras ->
            extras.getString("_tag")?.also { tag ->
                val event = when (intent.action) {
                    ACTION_RECEIVED -> EVENT_ACTION_RECEIVED
                    ACTION_CONSUMED -> EVENT_ACTION_CONSUMED
                    ACTION_EXPIRED -> EVENT_ACTION_EXPIRED
                    ACTION_DISMISSED -> EVENT_ACTION_DISMISSED
                    else -> null
                }
                // Actions outside the four known ones give a null event and are not tracked,
                // though their forwarded intent is still sent.
                event?.also { event ->
                    trackNotification(context, event, tag)
                }
            }
            extras.getParcelable<PendingIntent>("_intent")?.also { pendingIntent ->
                try {
                    // A failed send, such as one whose target was cancelled, is printed and
                    // swallowed so the alarm cancellation below still runs.
                    pendingIntent.send()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Only consumed and dismissed cancel the expiry alarm; a received or expired broadcast
        // leaves it in place.
        val trigger = arrayOf(
                ACTION_CONSUMED,
                ACTION_DISMISSED)
        if (trigger.any { it == action }) {
            // PendingIntent matching ignores extras, so an expired intent built with this tag alone
            // matches the one this notification's alarm was set with (same component, action and
            // request code).
            val pendingIntent = buildActionIntent(context, ACTION_EXPIRED, intent.getStringExtra(EXTRA_TAG), null)
            (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent)
        }
    }

    /**
     * Logs "notification_<event>" with the tag as a parameter, for example "notification_consumed"
     * with tag "tag-7".
     */
    fun trackNotification(context: Context, event: String, tag: String) {
        try {
            // The logger is created once from the application context and stored in the companion,
            // so later broadcasts reuse it.
            if (logger == null) logger = AppEventsLogger.newLogger(context.applicationContext)
            logger?.also { logger ->
                val eventName = "notification_$event"
                val analyticsParameters = Bundle()
                analyticsParameters.putString("tag", tag)
                logger.logEvent(eventName, analyticsParameters)
                // also log a per-tag event for tags like "tag-N" with N between 1 and 50
                Regex("^tag-(\\d+)$").toPattern().matcher(tag).also { matcher ->
                    if (!matcher.find() || matcher.groupCount() != 1) return@also
                    // A digit run too long for an Int throws here; the outer catch absorbs it
                    // after the main event has already been logged. For example, "tag-7" logs
                    // "notification_tag_7" with action "consumed", while "tag-75" logs only the
                    // main event.
                    val notificationId = matcher.group(1).toInt()
                    if (notificationId !in 1..50) return@also
                    val customAction = "notification_tag_$notificationId"
                    val customActionParameters = Bundle()
                    customActionParameters.putString("action", event)
                    logger.logEvent(customAction, customActionParameters)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Shared by all receiver instances; it is null until the first tracked event.
         */
        private var logger: AppEventsLogger? = null

        private const val ACTION_RECEIVED = "com.fennenex.notifications.ACTION_RECEIVED"
        private const val ACTION_CONSUMED = "com.fennenex.notifications.ACTION_CONSUMED"
        private const val ACTION_EXPIRED = "com.fennenex.notifications.ACTION_EXPIRED"
        private const val ACTION_DISMISSED = "com.fennenex.notifications.ACTION_DISMISSED"

        const val EXTRA_TAG = "_tag"
        const val EXTRA_INTENT = "_intent"

        /**
         * Received intents forward nothing, so a received broadcast only tracks the event.
         */
        fun receivedIntent(context: Context, data: NotificationData?): PendingIntent {
            return buildActionIntent(context, ACTION_RECEIVED, data?.tag(), null)
        }

        fun consumedIntent(context: Context, data: NotificationData?): PendingIntent {
            return buildActionIntent(context, ACTION_CONSUMED, data?.tag(), data?.consumedPendingIntent())
        }

        fun expiredIntent(context: Context, data: NotificationData?): PendingIntent {
            return buildActionIntent(context, ACTION_EXPIRED, data?.tag(), data?.expiredPendingIntent())
        }

        fun dismissedIntent(context: Context, data: NotificationData?): PendingIntent {
            return buildActionIntent(context, ACTION_DISMISSED, data?.tag(), data?.dismissedPendingIntent())
        }

        /**
         * With a null tag, the intent carries no tag extra and uses request code 0, so all
         * untagged notifications share one PendingIntent per action.
         */
        fun buildActionIntent(context: Context, action: String, tag: String?, pendingIntent: PendingIntent?): PendingIntent {
            val intent = Intent(context, GcmNotificationActionReceiver::class.java)
            intent.action = action
            // An empty tag is left out of the extras, so the receiver then tracks nothing for this
            // intent.
            tag?.takeIf { it.isNotEmpty() }?.also { tag ->
                intent.putExtra(EXTRA_TAG, tag)
            }
            pendingIntent?.also {
                intent.putExtra(EXTRA_INTENT, it)
            }
            // The request code is the notification's id (its tag's hash), so each notification has
            // its own PendingIntent per action; FLAG_UPDATE_CURRENT replaces the extras only when
            // the same tag is shown again.
            return PendingIntent.getBroadcast(context, tag?.hashCode() ?: 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        /**
         * These values become the suffix of the logged event name "notification_<event>".
         */
        const val EVENT_ACTION_RECEIVED = "received"
        const val EVENT_ACTION_CONSUMED = "consumed"
        const val EVENT_ACTION_DISMISSED = "dismissed"
        const val EVENT_ACTION_EXPIRED = "expired"
    }
}
