package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the app's screen that was resumed last, held weakly so a finished screen can go. */
class ActivityTracker private constructor() {

    private var resumed: WeakReference<Activity>? = null

    fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    companion object {
        @JvmField
        val instance = ActivityTracker()
    }
}
