package unnamed

import android.content.Context
import android.view.View

/**
 * Hides and pauses the YouTube player when the app pauses or a permission is granted, and shows it
 * again on resume or permission result.
 */
class PlayerVisibilityController(context: Context) : AppStateListener, ViewObserverListener {

    private val permissionHelper = ViewObserverHelper(context)

    /**
     * Set only when this controller paused playback, so a resume restarts only what it stopped.
     */
    var pausedByThis: Boolean = false
    private var permissionBlocked: Boolean = false

    val isPaused: Boolean
        get() = permissionBlocked

    init {
        permissionHelper.setListener(this)

        AppStateRegistry.addListener(this)
    }

    fun release() {
        permissionHelper.release()

        AppStateRegistry.removeListener(this)
    }

    override fun onResumed() {
        permissionBlocked = false

        updateFacadeVisibility()
    }

    override fun onPaused() {
        permissionBlocked = true
        pauseYoutube(false)
    }

    override fun shouldShowRationale(permissions: List<String>): Boolean {
        return false
    }

    override fun onPermissionGranted(requestCode: Int, permissions: Array<out String>) {
        pauseYoutube(true)
    }

    override fun onPermissionsResult(requestCode: Int, permissions: Array<out String>, results: IntArray) {
        updateFacadeVisibility()
    }

    override fun isEnabled(): Boolean {
        return true
    }

    private fun updateFacadeVisibility() {
        val xt = PlayerMediaBridge.get()
        val rt = xt.facade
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

    private fun setPlayerVisible(rt: MusicPlayer, visible: Boolean) {
        if (visible) {
            rt.getYoutubeController().setVisibility(View.VISIBLE)
            rt.getYoutubeController().setControlsVisibility(View.VISIBLE)
        } else {
            rt.getYoutubeController().setVisibility(View.GONE)
            rt.getYoutubeController().setControlsVisibility(View.GONE)
            // Hidden is signalled only on hiding, never when the player is shown.
            rt.getYoutubeController().onHidden()
        }
    }

    private fun pauseYoutube(skipVisibilityCheck: Boolean) {
        val xt = PlayerMediaBridge.get()
        val rt = xt.facade
        rt?.let {
            val isVideoMode = it.getPlayerMode() == MusicPlayer.PlayerMode.YOUTUBE_VIDEO

            // A visibility lock keeps the video view shown even while playback is paused.
            if (isVideoMode && !it.getYoutubeController().isVisibilityLocked()) {
                setPlayerVisible(rt, false)
            }

            // Outside video mode, playback is only paused when not skipping the check
            if ((!skipVisibilityCheck || isVideoMode) && it.isPlayerPlaying()) {
                it.pausePlayback()
                pausedByThis = true
            }
        }
    }
}
