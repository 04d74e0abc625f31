/*
 * Pairs a SharedPreferences editor with the context it came from and passes every put, remove,
 * clear and save straight to that editor.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * A generic preference editor wrapper.
 */
class EditorWrapper(
        /**
         * Returns the initiating preferences context.
         *
         * @return The initiating context.
         */
        val context: Context, private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {

    /**
     * Each method returns the wrapped editor, not this wrapper, so calls chained after the first
     * one go to the wrapped editor directly.
     */
    override fun putString(key: String?, value: String?): SharedPreferences.Editor {
        return editor.putString(key, value)
    }

    override fun putStringSet(key: String?, values: Set<String?>?): SharedPreferences.Editor {
        return editor.putStringSet(key, values)
    }

    override fun putInt(key: String?, value: Int): SharedPreferences.Editor {
        return editor.putInt(key, value)
    }

    override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
        return editor.putLong(key, value)
    }

    override fun putFloat(key: String?, value: Float): SharedPreferences.Editor {
        return editor.putFloat(key, value)
    }

    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
        return editor.putBoolean(key, value)
    }

    override fun remove(key: String?): SharedPreferences.Editor {
        return editor.remove(key)
    }

    override fun clear(): SharedPreferences.Editor {
        return editor.clear()
    }

    /**
     * commit writes synchronously and returns whether it succeeded, while apply below saves in the
     * background and gives no result.
     */
    override fun commit(): Boolean {
        return editor.commit()
    }

    override fun apply() {
        editor.apply()
    }
}
