package unnamed

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper

/**
 * What an Instagram story shares (an artist, album, playlist, song or lyrics): its name, the dns
 * it comes from, its picture and colour (both filled by load when missing), and the text shown.
 */
abstract class StoriesItem(
    val name: String,
    val dns: String,
    var imageUrl: String?,
    var color: ColorHelper.CompoundColor?,
    val text: String
) {
    /** Fetches what is missing (blocking: off the main thread); tells callback whether it can be shared. */
    abstract fun load(callback: ((Boolean) -> Unit)?)

    /** The story's picture, drawn from the loaded data. */
    abstract fun createView(activity: Activity): View

    /** A colour from the server, or null (logged) when Color.parseColor can't read it. */
    protected fun serverColor(value: String): ColorHelper.CompoundColor? = try {
        ColorHelper.fromColor(Color.parseColor(value))
    } catch (e: IllegalArgumentException) {
        Log.e(javaClass.simpleName, e.toString())
        null
    }
}
