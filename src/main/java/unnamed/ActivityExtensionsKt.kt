package unnamed

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * A null receiver counts as destroyed. On a non-null Activity the member isDestroyed() takes
 * precedence over this extension.
 */
fun Activity?.isDestroyed() = this == null || isFinishing

/**
 * Tries to open the user's app in the Google Play Store.
 */
fun Activity.openAppInGooglePlayStore() {
    val packageName = packageName

    // The market scheme targets the Play Store app. The web URL is tried only if nothing handles
    // it.
    if (tryOpenUri(this, "market://details?id=$packageName")) {
        return
    }

    // The result is ignored. If both attempts fail, only the logged warnings remain.
    tryOpenUri(this, "http://play.google.com/store/apps/details?id=$packageName")
}

/**
 * Tries to navigate with an intent to a certain [uri].
 *
 * @return True if it succeeded, false in case there is no activity to perform the intent.
 */
fun tryOpenUri(activity: Activity, uri: String): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).apply {
        addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
    }

    return try {
        activity.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Log.w("ActivityExtension", "Failed to navigate to Google Play Store through uri $uri")

        false
    }

}
