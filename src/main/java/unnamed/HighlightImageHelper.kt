/*
 * Picks a highlight image URL that matches the screen density, which is read once at construction,
 * and derives the highlight's primary color from its hex color.
 */
package unnamed

import android.app.Activity
import android.util.DisplayMetrics

import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper

class HighlightImageHelper(activity: Activity) {

    private val densityDpi: Int

    init {
        val displayMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        densityDpi = displayMetrics.densityDpi
    }

    fun getImageUrl(highlight: Highlight): String {
        val host = highlight.imageapp?.host ?: "https://images.example"
        return when {
            // Tiers are tried from 3x down, and each needs a non-empty path and a density strictly
            // above its threshold: 320 dpi fails the 3x test (not above 320) but passes the 2x
            // test (above 240).
            !highlight.imageapp.image3X.isNullOrEmpty() && densityDpi > DisplayMetrics.DENSITY_XHIGH -> host + highlight.imageapp.image3X
            !highlight.imageapp.image2X.isNullOrEmpty() && densityDpi > DisplayMetrics.DENSITY_HIGH -> host + highlight.imageapp.image2X
            !highlight.imageapp.image15X.isNullOrEmpty() && densityDpi > DisplayMetrics.DENSITY_DEFAULT -> host + highlight.imageapp.image15X
            else -> host + highlight.imageapp.image
        }
    }

    fun getPrimaryColor(highlight: Highlight): Int =
            ColorHelper.fromHex(highlight.imageapp?.color).primary
}
