/*
 * Maps each incoming notification key to a setter that writes the raw string value into one
 * NotificationData field. Each constant carries the key it matches and overrides setAttribute.
 * Most constants copy the text as it is. The boolean, version-code and expiration constants parse
 * it first. A bad version code is logged and skipped instead of being thrown.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import java.util.concurrent.TimeUnit

internal enum class NotificationAttribute(internal val key: String) {

    TAG("tag") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.tag = value
        }
    },
    TITLE("title") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.title = value
        }
    },
    MESSAGE("message") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.message = value
        }
    },
    TICKER("ticker") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.ticker = value
        }
    },
    IMAGE_URL("image") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.imageUrl = value
        }
    },
    SHOW_PLAY_BUTTON("btPlay") {
        override fun setAttribute(notification: NotificationData, value: String) {
            // parseBoolean ignores case, so "TRUE" gives true, while "yes" or "1" give false.
            notification.showPlayButton = java.lang.Boolean.parseBoolean(value)
        }
    },
    VIBRATE("vibrate") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.vibrate = java.lang.Boolean.parseBoolean(value)
        }
    },
    TOAST("toast") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.toast = value
        }
    },
    TARGET_VERSION_CODE("target_version") {
        override fun setAttribute(notification: NotificationData, value: String) {
            try {
                val versionCode = Integer.parseInt(value)

                // Only positive codes are stored: "12" sets 12, while "0" or "-3" keep the
                // previous value.
                if (versionCode > 0) {
                    notification.targetVersionCode = versionCode
                }
            } catch (e: Exception) {
                // A parse failure such as "abc" or "" only logs a warning, and the field keeps its
                // value.
                Log.w(NotificationAttribute::class.java.simpleName,
                        "Could not set target version for input '$value'")
            }

        }
    },
    TARGET_VERSION_NAME("target_version_name") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.targetVersionName = value
        }
    },
    APPINDEXING("appindexing") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.appIndexing = value
        }
    },
    URL("url") {
        override fun setAttribute(notification: NotificationData, value: String) {
            notification.url = value
        }
    },
    // O valor é ignorado.
    AB_TEST("teste_ab") {
        override fun setAttribute(notification: NotificationData, value: String) {

        }
    },
    /**
     * Sent as a number of seconds; stored in milliseconds.
     */
    EXPIRATION_DATE("expiration_date") {
        override fun setAttribute(notification: NotificationData, value: String) {
            // Rejects empty text and text with any non-digit, such as "-5" or "1.5", before
            // parsing; "90" is stored as 90000.
            if (!TextUtils.isEmpty(value) && TextUtils.isDigitsOnly(value)) {
                notification.expirationDate = TimeUnit.SECONDS.toMillis(
                        java.lang.Long.parseLong(value))
            }
        }
    };

    /**
     * Every constant implements this, so each key decides for itself how its raw string is
     * applied.
     */
    internal abstract fun setAttribute(notification: NotificationData, value: String)

}
