package unnamed

import android.content.Context

/**
 * Reads the app's bundled assets.
 */
object AssetUtils {

    /** The whole asset [name] as UTF-8 text. */
    @JvmStatic
    fun readAsset(context: Context, name: String): String =
        context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
}
