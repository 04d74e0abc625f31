package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Tells an Android Go device (a low-memory one) apart, for the "android_go" analytics property.
 */
class AndroidGoDetector {
    fun detect(context: Context): Boolean =
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
}
