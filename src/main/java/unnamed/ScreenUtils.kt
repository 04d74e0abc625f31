package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import com.fennenex.ouvirmusica.LetrasApp
import java.lang.ref.WeakReference

/**
 * Screen facts for the visible activity, which the base activity sets at each lifecycle step
 * (held weakly, so a destroyed activity is not kept); without one the app's context answers.
 */
object ScreenUtils {

    private var currentActivity: WeakReference<Activity>? = null

    @JvmStatic
    fun setCurrentActivity(activity: Activity?) {
        currentActivity = activity?.let { WeakReference(it) }
    }

    private fun context(): Context = currentActivity?.get() ?: LetrasApp.getContext()

    /** A tablet is a screen whose shorter side is at least 600dp. */
    @JvmStatic
    fun isTablet(): Boolean = context().resources.configuration.smallestScreenWidthDp >= 600

    @JvmStatic
    fun isTabletDevice(): Boolean = isTablet()

    /** Configuration.ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE. */
    @JvmStatic
    fun getOrientation(context: Context): Int = context.resources.configuration.orientation

    @JvmStatic
    fun getScreenOrientation(context: Context): Int = getOrientation(context)

    /**
     * True when the system already keeps the visible activity's content below the status bar, so
     * it needs no top margin of its own: its window neither has a translucent status bar nor lays
     * out under it.
     */
    @JvmStatic
    fun usesStatusBarInset(): Boolean {
        val window = currentActivity?.get()?.window ?: return true
        @Suppress("DEPRECATION")
        val translucent = window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0
        @Suppress("DEPRECATION")
        val underStatusBar = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0
        return !translucent && !underStatusBar
    }
}
