package unnamed

import android.content.Context
import android.preference.PreferenceManager

/**
 * The lyrics text size in sp, as the user's preferences keep it.
 */
object FontSizeHelper {
    private const val KEY_FONT_SIZE = "sp_lyrics_font_size"
    private const val DEFAULT_SIZE = 16

    @JvmStatic
    fun getDefaultSize(context: Context): Int = DEFAULT_SIZE

    @JvmStatic
    fun getCurrentSize(context: Context): Int =
        PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_FONT_SIZE, getDefaultSize(context))
}
