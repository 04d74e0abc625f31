package unnamed

import android.app.ActivityManager
import android.content.Context
import com.fennenex.ouvirmusica.LetrasApp

/**
 * Rates the device by its memory, from FAST down to VERY_SLOW; a device whose memory can't be read
 * is UNKNOWN, which counts as no tier at all.
 */
object DevicePerformanceClassifier {

    enum class PerformanceTier {
        FAST, MEDIUM, SLOW, VERY_SLOW, UNKNOWN
    }

    val tier: PerformanceTier by lazy {
        val manager = LetrasApp.getContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        val memory = ActivityManager.MemoryInfo()
        manager?.getMemoryInfo(memory)
        val gigabytes = memory.totalMem / (1024.0 * 1024.0 * 1024.0)
        when {
            manager == null || memory.totalMem <= 0 -> PerformanceTier.UNKNOWN
            manager.isLowRamDevice || gigabytes < 1 -> PerformanceTier.VERY_SLOW
            gigabytes < 2 -> PerformanceTier.SLOW
            gigabytes < 4 -> PerformanceTier.MEDIUM
            else -> PerformanceTier.FAST
        }
    }

    /** Whether the device is rated [minimum] or better. */
    fun isAtLeast(minimum: PerformanceTier): Boolean =
            tier != PerformanceTier.UNKNOWN && tier.ordinal <= minimum.ordinal
}
