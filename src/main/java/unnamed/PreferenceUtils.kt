/*
 * Each setter opens its own editor and applies one value asynchronously. editPreferences gives the
 * caller a wrapper around one editor of the default preferences and applies all its edits together
 * once the lambda returns.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** Writes of single values, and edits through EditorWrapper, to the app's preferences. */
object PreferenceUtils {
    fun setBoolean(preferences: SharedPreferences, key: String, value: Boolean) =
        preferences.edit().putBoolean(key, value).apply()

    fun setInt(preferences: SharedPreferences, key: String, value: Int) =
        preferences.edit().putInt(key, value).apply()

    fun setLong(preferences: SharedPreferences, key: String, value: Long) =
        preferences.edit().putLong(key, value).apply()

    fun editPreferences(context: Context, edit: (EditorWrapper) -> Unit) {
        val editor = EditorWrapper(context, PreferenceManager.getDefaultSharedPreferences(context).edit())
        // If the lambda throws, the apply below is not reached, and none of its edits are written.
        edit(editor)
        editor.apply()
    }
}
