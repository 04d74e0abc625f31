package unnamed

import java.util.Locale

/**
 * The app's language, known once the app runs (the device's), which the push topics follow.
 */
object Constants {

    interface ReadyListener {
        fun onComplete(success: Boolean)
    }

    val language: String?
        get() = Locale.getDefault().language

    fun onSystemReady(listener: ReadyListener) {
        listener.onComplete(true)
    }
}
