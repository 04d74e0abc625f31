package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.LetrasApp

/**
 * The user's settings and the app's feature switches, kept in the preferences file
 * "sp_settings": the managed on/off settings, the floating-video choice (which also needs the
 * system's overlay permission), the super user state and its debug log, and clearing the cache.
 */
object FeatureFlags {

    /** On/off settings that the settings screen manages, each with its key and default. */
    enum class ManagedSetting(val key: String, val defaultValue: Boolean) {
        SUGGESTION_NOTIFICATION("sp_suggestion_notification", true),
        ARTIST_VIDEO_AUTO_PLAY("sp_artist_video_auto_play", true),
        ALBUM_VIDEO_AUTO_PLAY("sp_album_video_auto_play", true),
        PLAYLIST_VIDEO_AUTO_PLAY("sp_playlist_video_auto_play", true),
        SEARCH_VIDEO_AUTO_PLAY("sp_search_video_auto_play", true),
        YOU_TUBE_LOCK_SCREEN_WARNING("sp_youtube_lock_screen_warning", true)
    }

    /** Features that the user turns on and that also need a system permission. */
    enum class FeatureFlag(val key: String) {
        FLOATING_VIDEO("sp_floating_video")
    }

    interface SettingsPrefsCallback {
        fun onComplete(feedbackResult: Boolean)
    }

    private const val PREFS_NAME = "sp_settings"
    private const val KEY_SUPER_USER = "sp_super_user"
    private const val KEY_SUPER_USER_LOG = "sp_super_user_log"

    /** Whether the screen may follow the device's rotation; the lyrics screen sets it. */
    @JvmStatic
    @Volatile
    var autoRotationEnabled = false

    private fun prefs(context: Context): SharedPreferences =
            context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun isEnabled(context: Context, setting: ManagedSetting): Boolean =
            prefs(context).getBoolean(setting.key, setting.defaultValue)

    @JvmStatic
    fun set(context: Context, setting: ManagedSetting, enabled: Boolean) {
        prefs(context).edit().putBoolean(setting.key, enabled).apply()
    }

    /** On only while the user wants it and the system permission is held. */
    @JvmStatic
    fun isEnabled(context: Context, flag: FeatureFlag): Boolean =
            getPermissionPref(context, flag) && hasPermission(context, flag)

    @JvmStatic
    fun getPermissionPref(context: Context, flag: FeatureFlag): Boolean = prefs(context).getBoolean(flag.key, false)

    @JvmStatic
    fun setPermissionPref(context: Context, flag: FeatureFlag, enabled: Boolean) {
        prefs(context).edit().putBoolean(flag.key, enabled).apply()
    }

    /** The floating video needs the permission to draw over other apps (granted below API 23). */
    @JvmStatic
    fun hasPermission(context: Context, flag: FeatureFlag): Boolean = when (flag) {
        FeatureFlag.FLOATING_VIDEO -> Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)
    }

    @JvmStatic
    fun isSuperUser(): Boolean = prefs(LetrasApp.getContext()).getBoolean(KEY_SUPER_USER, false)

    @JvmStatic
    fun setSuperUser(superUser: Boolean) {
        prefs(LetrasApp.getContext()).edit().putBoolean(KEY_SUPER_USER, superUser).apply()
    }

    @JvmStatic
    fun isSuperUserLogEnabled(): Boolean = prefs(LetrasApp.getContext()).getBoolean(KEY_SUPER_USER_LOG, false)

    @JvmStatic
    fun setSuperUserLogEnabled(enabled: Boolean) {
        prefs(LetrasApp.getContext()).edit().putBoolean(KEY_SUPER_USER_LOG, enabled).apply()
    }

    /** The debug views show while the super user's debug log is on. */
    @JvmStatic
    fun isDebugViewEnabled(): Boolean = isSuperUser() && isSuperUserLogEnabled()

    /**
     * On a worker thread, empties the app's cache folder and Glide's disk cache and puts the
     * settings back to their defaults, then reports whether all of it went through.
     */
    @JvmStatic
    fun clearCache(context: Context, callback: SettingsPrefsCallback) {
        val appContext = context.applicationContext
        Thread({
            val success = try {
                Glide.get(appContext).clearDiskCache()
                val emptied = appContext.cacheDir.listFiles().orEmpty().all { it.deleteRecursively() }
                val settingKeys = ManagedSetting.values().map { it.key } + FeatureFlag.values().map { it.key }
                val editor = prefs(appContext).edit()
                settingKeys.forEach { editor.remove(it) }
                editor.commit() && emptied
            } catch (e: RuntimeException) {
                false
            }
            callback.onComplete(success)
        }, "clearCache").start()
    }
}
