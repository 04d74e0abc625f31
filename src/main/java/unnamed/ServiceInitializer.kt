package unnamed

import android.app.Activity
import com.fennenex.ouvirmusica.R
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts the MoPub SDK that the app's banners load from, with the first screen that finds it not
 * started, and tells the banners waiting for it once it is ready. Each screen calls it again until
 * the SDK is ready: MoPub itself starts only once and answers at once when it already has.
 */
object ServiceInitializer {

    interface Listener {
        fun onInitializationFinished()
    }

    @JvmField
    val instance: ServiceInitializer = this

    private val listeners = CopyOnWriteArrayList<Listener>()

    fun isInitialized(): Boolean = MoPub.isSdkInitialized()

    @Synchronized
    fun initialize(activity: Activity) {
        val configuration = SdkConfiguration.Builder(activity.getString(R.string.mopub_home_bottom)).build()
        MoPub.initializeSdk(activity, configuration) {
            listeners.forEach { it.onInitializationFinished() }
            listeners.clear()
        }
    }

    fun addListener(listener: Listener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }
}
