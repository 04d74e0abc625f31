package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

/**
 * A push notification as its data payload gives it (each key is a NotificationAttribute), with the
 * intents that its consumption, dismissal and expiry send to the app's notification receiver.
 */
class NotificationData(context: Context) {

    private val context: Context = context.applicationContext

    var tag: String? = null
    var title: String? = null
    var message: String? = null
    var ticker: String? = null
    var imageUrl: String? = null
    var showPlayButton = false
    var vibrate = false
    var toast: String? = null
    var targetVersionCode = 0
    var targetVersionName: String? = null
    var appIndexing: String? = null
    var url: String? = null
    /** In milliseconds; 0 when the push never expires. */
    var expirationDate = 0L
    /** When the push was received. */
    val timestamp = System.currentTimeMillis()
    /** No payload key names actions, so a push has none. */
    val actions = ArrayList<ActionData>()
    val style = NotificationStyle(this.context)

    val text: String? get() = message

    fun hasActions(): Boolean = actions.isNotEmpty()

    fun hasPlayButton(): Boolean = showPlayButton

    fun tag(): String? = tag

    /** The same tag replaces the same notification. */
    fun id(): Int = tag?.hashCode() ?: 0

    fun consumedPendingIntent(): PendingIntent = pendingIntent("com.fennenex.ouvirmusica.fcm_notification_consumed")

    fun dismissedPendingIntent(): PendingIntent = pendingIntent("com.fennenex.ouvirmusica.fcm_notification_dismissed")

    fun expiredPendingIntent(): PendingIntent = pendingIntent("com.fennenex.ouvirmusica.fcm_notification_expired")

    private fun pendingIntent(action: String): PendingIntent {
        val intent = Intent(action).setPackage(context.packageName)
                .putExtra("ek_notification_id_tag", id())
                .putExtra("url", url)
                .putExtra("toast", toast)
        if (!TextUtils.isEmpty(appIndexing)) {
            intent.data = Uri.parse(appIndexing)
        }
        return PendingIntent.getBroadcast(context, id(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    class ActionData(val title: String?, val intent: PendingIntent?)

    /** Reads a push's data payload key by key. */
    class Builder(context: Context) {
        private val data = NotificationData(context)

        fun payload(payload: Map<String, String>): Builder {
            NotificationAttribute.values().forEach { attribute ->
                payload[attribute.key]?.let { attribute.setAttribute(data, it) }
            }
            return this
        }

        fun build(): NotificationData = data
    }
}
