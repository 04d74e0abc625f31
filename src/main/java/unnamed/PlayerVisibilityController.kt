package unnamed

import android.content.Context
import android.view.View

/**
 * Hides and pauses the YouTube player when the app pauses or a permission is granted, and shows it
 * again on resume or permission result.
 */
class PlayerVisibilityController(context: Context) : AppStateRegistry.AppStateListener {

    /**
     * Set only when this controller paused playback, so a resume restarts only what it stopped.
     */
    var pausedByThis: Boolean = false
    private var permissionBlocked: Boolean = false

    val isPaused: Boolean
        get() = permissionBlocked

    init {
        AppStateRegistry.addListener(this)
    }

    fun release() {
        AppStateRegistry.removeListener(this)
    }

    override fun onResume() {
        permissionBlocked = false

        updateFacadeVisibility()
    }

    override fun onPause() {
        permissionBlocked = true
        pauseYoutube(false)
    }

    override fun isSupported(permissions: List<String>): Boolean {
        return false
    }

    override fun onPermissionsAllowed(permissions: List<String>): Boolean {
        pauseYoutube(true)
        return false
    }

    override fun onPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
        updateFacadeVisibility()
    }

    override fun canHandle(): Boolean {
        return true
    }

    private fun updateFacadeVisibility() {
        val xt = PlayerMediaBridge.get()
        val rt = xt.playerFacade
        rt?.let {
            // Read before pausedByThis is cleared, because the flag is reset whether or not
            // playback restarts.
            val shouldUnpause = it.hasCurrentSong() && pausedByThis

            setPlayerVisible(rt, true)

            pausedByThis = false

            if (shouldUnpause) {
                it.playCurrent()
            }
        }
    }

    private fun setPlayerVisible(rt: PlayerFacade, visible: Boolean) {
        if (visible) {
            rt.getYoutubeController().setVisibility(View.VISIBLE)
            rt.getYoutubeController().setTouchVisibility(View.VISIBLE)
        } else {
            rt.getYoutubeController().setVisibility(View.GONE)
            rt.getYoutubeController().setTouchVisibility(View.GONE)
            // Hidden is signalled only on hiding, never when the player is shown.
            rt.getYoutubeController().hideVideoWindow()
        }
    }

    private fun pauseYoutube(skipVisibilityCheck: Boolean) {
        val xt = PlayerMediaBridge.get()
        val rt = xt.playerFacade
        rt?.let {
            val isVideoMode = it.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO

            // A visibility lock keeps the video view shown even while playback is paused.
            if (isVideoMode && !it.getYoutubeController().isExpanded()) {
                setPlayerVisible(rt, false)
            }

            // Outside video mode, playback is only paused when not skipping the check
            if ((!skipVisibilityCheck || isVideoMode) && it.isPlaying()) {
                it.pausePlayback()
                pausedByThis = true
            }
        }
    }
}
