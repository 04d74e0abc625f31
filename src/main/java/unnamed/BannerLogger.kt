package unnamed

import android.util.Log
import android.view.View

/** Logs what happens to a banner in its container, under the container's name. */
object BannerLogger {
    fun log(container: View, message: String) {
        Log.d(container.javaClass.simpleName, message)
    }
}
