package unnamed

import android.content.Intent

/**
 * Logs that a push notification was opened or dismissed, with what its intent carries.
 */
object IntentHelper {
    fun onConsumed(intent: Intent) {
        FirebaseAnalyticsMgr.logEvent("notification_open", intent.extras)
    }

    fun onDismissed(intent: Intent) {
        FirebaseAnalyticsMgr.logEvent("notification_dismiss", intent.extras)
    }
}
