/*
 * Stores in the default shared preferences whether a floating video should be restored.
 * shouldRestoreFloatingVideo restores only when that stored flag, the floating-video feature flag
 * and internet availability all hold.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.fennenex.utillibrary.IO.NetworkConnection

class FloatingVideoSettings(var context: Context) {

    private val restoreFloatingVideoKey = "SHOULD_RESTORE_FLOATING_VIDEO"
    private var preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    fun shouldRestoreFloatingVideo(): Boolean {
        val floatingVideoEnabled = FeatureFlags.isEnabled(context, FeatureFlags.FeatureFlag.FLOATING_VIDEO)
        val internetAvailable = NetworkConnection.isInternetAvailable(context)
        val restore = restoreFloatingVideo
        return floatingVideoEnabled && internetAvailable && restore
    }

    /**
     * Reads false when the key was never written. The setter uses apply, so the write is queued
     * and the call returns at once.
     */
    var restoreFloatingVideo: Boolean
        get() = preferences.getBoolean(restoreFloatingVideoKey, false)
        set(restore) {
            preferences.edit().putBoolean(restoreFloatingVideoKey, restore).apply()
        }

}
