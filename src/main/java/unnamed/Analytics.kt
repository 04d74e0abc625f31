package unnamed

import android.app.Activity
import android.content.ComponentName
import android.os.Bundle
import com.fennenex.ouvirmusica.LetrasApp
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the app's screens: each move from one screen to another goes to Firebase Analytics as a
 * "navigation" event, and the started screen is kept until it is destroyed. It also tells the
 * player whether an interstitial ad covers that screen; the app shows none, so the listeners wait
 * for one that never comes and the answer stays no.
 */
object Analytics {

    interface Listener {
        fun onInterstitialDismissed()

        fun onInterstitialShown()
    }

    @JvmField
    val instance: Analytics = this

    private val listeners = CopyOnWriteArrayList<Listener>()
    private var startedActivity: WeakReference<Activity>? = null

    fun trackNavigation(from: ComponentName?, to: ComponentName?) {
        val params = Bundle()
        params.putString("from", from?.className)
        params.putString("to", to?.className)
        FirebaseAnalytics.getInstance(LetrasApp.getContext()).logEvent("navigation", params)
    }

    fun onActivityStarted(activity: Activity) {
        startedActivity = WeakReference(activity)
    }

    fun onActivityDestroyed(activity: Activity) {
        if (startedActivity?.get() === activity) {
            startedActivity = null
        }
    }

    fun isInterstitialAllowed(): Boolean = false

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
