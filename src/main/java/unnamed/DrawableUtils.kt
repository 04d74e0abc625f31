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

    /** The share of total that progress has reached, in whole percent: "42%". */
    @JvmStatic
    fun percentageText(progress: Int, total: Int): String = "${progress * 100 / total}%"

    /** Progress over total: "3/7". */
    @JvmStatic
    fun numberAndTotalText(progress: Int, total: Int): String = "$progress/$total"
}
