package unnamed

import android.util.Log

/**
 * Small helpers shared by views.
 */
object DrawableUtils {

    /** Reports a misuse without stopping the app: logged and recorded for the crash reports. */
    @JvmStatic
    fun fail(error: Throwable) {
        Log.e("DrawableUtils", error.message, error)
        CrashlyticsHelper.recordException(error)
    }
}
