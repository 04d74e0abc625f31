/*
 * Hides and pauses the video player when the app pauses, then shows it again on resume or after a
 * permissions result. Registration with AppStateRegistry happens at construction, so release must
 * be called to stop the callbacks. Both paths reach the player through PlayerMediaBridge and do
 * nothing when it has no facade. pausedByThis records that this controller stopped playback, so a
 * later restore restarts only what it paused.
 */
package unnamed

import android.content.Context
import android.view.View

class PlayerVisibilityController(context: Context) : AppStateRegistry.AppStateListener {

    var pausedByThis: Boolean = false
    private var permissionBlocked: Boolean = false

    /**
     * Reflects the flag set by onPause and cleared by onResume, not pausedByThis or the player's
     * own state.
     */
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

    /**
     * Pauses with the check skipped, so outside video mode a permission grant leaves playback
     * running.
     */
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

    /**
     * Always makes the player visible and clears pausedByThis, whether or not anything was paused.
     */
    private fun updateFacadeVisibility() {
        val bridge = PlayerMediaBridge.get()
        val playerFacade = bridge.playerFacade
        playerFacade?.let {
            // Read before pausedByThis is cleared below; playback restarts only when a current
            // song exists and this controller paused it.
            val shouldUnpause = it.hasCurrentSong() && pausedByThis

            setPlayerVisible(playerFacade, true)

            pausedByThis = false

            if (shouldUnpause) {
                it.playCurrent()
            }
        }
    }

    /**
     * Hiding also closes the video window, while showing restores only the view and touch
     * visibility.
     */
    private fun setPlayerVisible(playerFacade: PlayerFacade, visible: Boolean) {
        if (visible) {
            playerFacade.getYoutubeController().setVisibility(View.VISIBLE)
            playerFacade.getYoutubeController().setTouchVisibility(View.VISIBLE)
        } else {
            playerFacade.getYoutubeController().setVisibility(View.GONE)
            playerFacade.getYoutubeController().setTouchVisibility(View.GONE)
            playerFacade.getYoutubeController().hideVideoWindow()
        }
    }

    /**
     * Example: in video mode with a collapsed player that is playing, the player is hidden and
     * paused. In audio mode with skipVisibilityCheck true, nothing happens.
     */
    private fun pauseYoutube(skipVisibilityCheck: Boolean) {
        val bridge = PlayerMediaBridge.get()
        val playerFacade = bridge.playerFacade
        playerFacade?.let {
            val isVideoMode = it.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO

            // An expanded video stays visible here even though playback may still be paused below.
            if (isVideoMode && !it.getYoutubeController().isExpanded()) {
                setPlayerVisible(playerFacade, false)
            }

            // Outside video mode, playback is only paused when not skipping the check
            if ((!skipVisibilityCheck || isVideoMode) && it.isPlaying()) {
                it.pausePlayback()
                pausedByThis = true
            }
        }
    }
}
