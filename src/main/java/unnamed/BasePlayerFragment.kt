/*
 * Abstract fragment that mirrors a music player's state into playback controls. The facade is read
 * by two paths: listener callbacks and a one-shot full refresh (`updateUiRunnable`). Both turn
 * what they read into states and post them to a main-thread `Handler`, which calls the abstract
 * setters that subclasses implement. The listener is attached when the service connects and
 * detached on stop and destroy, with a reset of the player or controls each time. User actions go
 * through an optional `ActionBlocker` that can drop each action before it reaches the facade.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.annotation.CallSuper

import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.Services.PlayerService

import unnamed.PlayerFacade.PlayerListener
import unnamed.PlayerFacade.PlayerMode
import unnamed.PlayerFacade.RepeatMode

abstract class BasePlayerFragment : PlayerServiceFragment() {

    /**
     * Every post helper goes through this main-looper handler, so setters run on the main thread
     * in posting order, whatever thread the callback came from.
     */
    private val uiHandler = Handler(Looper.getMainLooper())
    /**
     * One listener instance is kept so that `removeListener` gets the same object that
     * `addListener` registered.
     */
    private val playerListener = object : PlayerFacade.NoOpPlayerListener() {

        // Set while the player changes songs; play/pause updates are ignored meanwhile
        private var switching = false

        override fun onShuffleStateChanged(enabled: Boolean) {
            updateShuffleState(enabled)
        }

        // Passes `showCoverFirst` false, unlike the full refresh, which passes true. For
        // `YOUTUBE_VIDEO` only the loading flag is refreshed; any other mode reloads title, artist
        // and photo.
        override fun onPlayerModeChanged(playerMode: PlayerMode) {
            postPlayerMode(playerMode, false)

            if (playerMode == PlayerMode.YOUTUBE_VIDEO) {
                playerFacade?.let {
                    postLoading(it.isRestartEnabled())
                }
            } else {
                updateMetadata()
            }
        }

        override fun onNavigationChanged(isEnabled: Boolean) {
            postNextEnabled(isEnabled)
        }

        // Ends the switching window, so play/pause updates are accepted again. The control counts
        // as playing when playing, or when loading with playWhenReady set; for example,
        // loading=true and playWhenReady=true offers pause.
        override fun onSongSwitched(oldSong: BaseSong?, newSong: BaseSong, success: Boolean) {
            switching = false

            playerFacade?.let {
                updatePlayPause(it.isPlaying() ||
                        (it.isLoading() && it.isPlayWhenReady()))
                updateMetadata()
            }
        }

        // When shuffle is available, its on/off state is read from the facade. Without a facade it
        // falls back to `DISABLED`, the same as when shuffle is unavailable.
        override fun onShuffleAvailableChanged(isEnabled: Boolean) {
            if (isEnabled) {
                playerFacade?.let {
                    updateShuffleState(it.isShuffleOn())
                } ?: run {
                    postShuffleState(ShuffleState.DISABLED)
                }
            } else {
                postShuffleState(ShuffleState.DISABLED)
            }
        }

        // Also ends switching, but touches play/pause and loading only when the player is no
        // longer loading.
        override fun onSongPrepared(song: BaseSong) {
            switching = false

            playerFacade?.let {
                if (!it.isLoading()) {
                    postPlayPauseState(PlayPauseState.PAUSE)
                    postLoading(it.isRestartEnabled())
                }
            }
        }

        override fun onNextEnabledChanged(isEnabled: Boolean) {
            val nextAvailable = if (!isEnabled) {
                playerFacade?.isRestartEnabled() ?: false
            } else {
                true
            }
            postPreviousEnabled(nextAvailable)
        }

        override fun onSongStarted(song: BaseSong) {
            playerService?.player?.let {
                updatePlayPause(it.isPlayWhenReady())
            }
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
            // While switching, the `DISABLED` state set by `onCurrentIndexChanged` or
            // `onSongLoading` is kept until `onSongPrepared` or `onSongSwitched` clears the flag.
            if (switching) { return }

            // isPlaying is playWhenReady, so it already covers a load that will play.
            if (isPlaying) {
                postPlayPauseState(PlayPauseState.PAUSE)
            } else {
                postPlayPauseState(PlayPauseState.PLAY)
            }
        }

        // Follows the same pattern as shuffle availability: the saved repeat mode is shown when
        // enabled, and `DISABLED` is shown otherwise or when there is no facade.
        override fun onRepeatEnabledChanged(isEnabled: Boolean) {
            if (isEnabled) {
                playerFacade?.let {
                    updateRepeatMode(it.loadRepeatMode())
                } ?: run {
                    postRepeatState(RepeatState.DISABLED)
                }
            } else {
                postRepeatState(RepeatState.DISABLED)
            }
        }

        // Skipped while switching or loading. Otherwise the control is reset to `PLAY`.
        override fun onSongUpdated(song: BaseSong?) {
            if (switching) { return }

            playerFacade?.let {
                if (it.isLoading()) { return }

                postPlayPauseState(PlayPauseState.PLAY)
                postLoading(it.isRestartEnabled())
            }
        }

        override fun onPreviousEnabledChanged(isEnabled: Boolean) {
            postLoading(isEnabled)

            val prevAvailable = if (!isEnabled) {
                playerFacade?.isSkipPreviousEnabled() ?: false
            } else {
                true
            }
            postPreviousEnabled(prevAvailable)
        }

        // Both the disabled path and the missing-facade path post `DISABLED`. When enabled, the
        // state is computed as in `onSongSwitched`.
        override fun onPlayPauseEnabledChanged(isEnabled: Boolean) {
            if (isEnabled) {
                playerFacade?.let {
                    updatePlayPause(it.isPlaying() ||
                            (it.isLoading() && it.isPlayWhenReady()))
                } ?: run {
                    postPlayPauseState(PlayPauseState.DISABLED)
                }
            } else {
                postPlayPauseState(PlayPauseState.DISABLED)
            }
        }

        // Starts the switching window and disables play/pause until the new song is prepared or
        // switched in.
        override fun onCurrentIndexChanged(index: Int) {
            switching = true
            postPlayPauseState(PlayPauseState.DISABLED)
        }

        override fun onSongLoading(index: Int) {
            switching = true
            postPlayPauseState(PlayPauseState.DISABLED)
        }

        override fun onRepeatModeChanged(repeatMode: RepeatMode) {
            updateRepeatMode(repeatMode)
        }
    }


    /**
     * Set by the photo callbacks. While it is true, the next `loadPhoto` retries even for the same
     * song.
     */
    private var defaultCoverShown = false
    /**
     * Null means no action is blocked, because the `== true` checks fail for null.
     */
    private var actionBlocker: ActionBlocker? = null


    abstract fun setArtist(artist: String)
    abstract fun setPlayPauseState(state: PlayPauseState)
    abstract fun setPlayerMode(mode: PlayerMode, showCoverFirst: Boolean)
    abstract fun resetPlayer()
    abstract fun setRepeatState(state: RepeatState)
    abstract fun setLoading(loading: Boolean)
    abstract fun setShuffleState(state: ShuffleState)
    abstract fun setNextEnabled(enabled: Boolean)
    abstract fun setPreviousEnabled(enabled: Boolean)
    abstract fun setTitle(title: String)
    abstract fun setPhotoPath(photoPath: String?)
    abstract fun resetControls()


    /**
     * Each method that returns true makes the matching public action method return without calling
     * the facade.
     */
    interface ActionBlocker {
        fun blocksShuffle(): Boolean
        fun blocksPrevious(): Boolean
        fun blocksPlayPause(): Boolean
        fun blocksNext(): Boolean
        fun blocksRepeat(): Boolean
    }

    /**
     * Open so that a subclass can override only the actions it wants to block.
     */
    open class NoOpActionBlocker : ActionBlocker {
        override fun blocksShuffle(): Boolean = false
        override fun blocksPrevious(): Boolean = false
        override fun blocksPlayPause(): Boolean = false
        override fun blocksNext(): Boolean = false
        override fun blocksRepeat(): Boolean = false
    }


    /**
     * `from(true)` gives `PLAY`. `updatePlayPause` passes the negated flag, so a playing player
     * shows `PAUSE`.
     */
    enum class PlayPauseState {
        PLAY, PAUSE, DISABLED;

        companion object {
            fun from(isPlaying: Boolean): PlayPauseState {
                return if (isPlaying) PLAY else PAUSE
            }
        }
    }

    /**
     * `from` never yields `DISABLED`; that state is only posted directly when repeat is
     * unavailable.
     */
    enum class RepeatState {
        OFF, ONE, ALL, DISABLED;

        companion object {
            fun from(repeatMode: RepeatMode): RepeatState {
                return when (repeatMode) {
                    RepeatMode.NO_REPEAT -> OFF
                    RepeatMode.REPEAT_CURRENT -> ONE
                    RepeatMode.REPEAT_ALL -> ALL
                }
            }
        }
    }

    enum class ShuffleState {
        ON, OFF, DISABLED;

        companion object {
            fun from(isShuffleOn: Boolean): ShuffleState {
                return if (isShuffleOn) {
                    ON
                } else {
                    OFF
                }
            }
        }
    }


    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The runnable returns early while there is no context, so this refresh only fills the
        // controls once the fragment is attached.
        scheduleUpdate()
    }

    @CallSuper
    override fun onServiceConnected(service: PlayerService) {
        super.onServiceConnected(service)

        // Clearing these makes the first `loadPhoto` after a connection always request a photo.
        lastSongId = null
        defaultCoverShown = false

        // `resetPlayer` runs before listener registration, and a full refresh follows, so
        // callbacks and the refresh both start from a reset view.
        attachPlayerListener()
        scheduleUpdate()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()

        // Detaching runs on both stop and destroy, and each run calls `resetControls`.
        detachPlayerListener()
    }

    @CallSuper
    override fun onDestroy() {
        super.onDestroy()

        detachPlayerListener()
        // Dropped here so that no blocker outlives the fragment.
        actionBlocker = null
    }

    fun setActionBlocker(blocker: ActionBlocker?) {
        actionBlocker = blocker
    }

    private fun detachPlayerListener() {
        // Controls are reset before the listener is removed.
        resetControls()
        playerFacade?.removeListener(playerListener)
    }

    private fun attachPlayerListener(){
        resetPlayer()
        playerFacade?.addListener(playerListener)
    }

    open fun scheduleUpdate() {
        // Removing the pending runnable first collapses repeated calls made before it runs into
        // one refresh.
        uiHandler.removeCallbacks(updateUiRunnable)
        uiHandler.post(updateUiRunnable)
    }

    private val updateUiRunnable = object : Runnable {
        override fun run() {
            // Returns without posting anything once the fragment has no context.
            val context = context ?: return

            playerFacade?.let { player ->
                val currentSong = player.getCurrentSong()

                if (player.isPlayPauseEnabled()) {
                    updatePlayPause(
                        player.isPlaying() ||
                                (player.isLoading() && player.isPlayWhenReady())
                    )
                } else {
                    postPlayPauseState(PlayPauseState.DISABLED)
                }

                postLoading(player.isRestartEnabled())
                postNextEnabled(player.isNavigationEnabled())
                // Previous is enabled when either skip-previous or restart is possible.
                postPreviousEnabled(player.isSkipPreviousEnabled() || player.isRestartEnabled())

                if (player.isShuffleEnabled()) {
                    updateShuffleState(player.isShuffleOn())
                } else {
                    postShuffleState(ShuffleState.DISABLED)
                }

                if (player.isRepeatEnabled()) {
                    updateRepeatMode(player.loadRepeatMode())
                } else {
                    postRepeatState(RepeatState.DISABLED)
                }

                // A null song shows the unknown song and artist names instead.
                postTitle(currentSong?.getDisplayName(context) ?: BaseSong.getUnknownSongName(context))
                postArtist(
                    currentSong?.getArtistNameOrDefault(context) ?: Artist.getUnknownArtistName(context)
                )

                // Throws if playerFacade is present while playerService is null.
                val service = playerService!!
                loadPhoto(currentSong, service)
                postPlayerMode(player.getPlayerMode(), true)
            }
        }
    }

    /**
     * Holds the `albumTitleFallback` of the song whose photo was last requested; `loadPhoto`
     * compares against it.
     */
    private var lastSongId: String? = null

    private fun updateMetadata() {
        // Returns before `requireContext`, which would throw while the fragment is not added.
        if (!isAdded) {
            return
        }

        val context = requireContext()

        playerFacade?.let { player ->
            val currentSong = player.getCurrentSong()

            postTitle(currentSong?.getDisplayName(context) ?: BaseSong.getUnknownSongName(context))
            postArtist(
                currentSong?.getArtistNameOrDefault(context) ?: Artist.getUnknownArtistName(context)
            )

            val service = playerService!!
            loadPhoto(currentSong, service)
        }
    }

    private fun clearPhotoPath() {
        postPhotoPath(null)
    }

    /**
     * Synchronized so that the check and the update of `lastSongId` happen as one step for
     * concurrent callers.
     */
    @Synchronized
    private fun loadPhoto(song: BaseSong?, context: Context) {
        // A null song clears the photo and leaves `lastSongId` as it was.
        if (song == null) {
            clearPhotoPath()
            return
        }

        // Reload the photo only while the default cover is shown or when the
        // song differs from the one whose photo was last loaded
        if (defaultCoverShown || song.albumTitleFallback != lastSongId) {
            // `loadSongPhoto` returns false when no request was started; the photo is then cleared
            // immediately, and neither callback sets `defaultCoverShown`.
            val loadingPhoto = AlbumImageSearcher.loadSongPhoto(song, context, object : AlbumImageSearcher.PhotoCallback {

                override fun onPhotoFound(photo: Photo) {
                    postPhotoPath(photo.path)
                    defaultCoverShown = false
                }

                override fun onNotFound() {
                    clearPhotoPath()
                    defaultCoverShown = true
                }
            })

            if (!loadingPhoto) {
                clearPhotoPath()
            }

            // Recorded whatever the outcome. For example, the same song twice with a photo found
            // loads once; if the first attempt reported not found, the second call retries.
            lastSongId = song.albumTitleFallback
        }
    }

    private fun postPlayPauseState(state: PlayPauseState) {
        uiHandler.post {
            setPlayPauseState(state)
        }
    }

    private fun postArtist(artist: String) {
        uiHandler.post {
            // Artist and title are trimmed before being shown; the other post helpers pass their
            // values through unchanged.
            setArtist(artist.trim())
        }
    }

    private fun postPlayerMode(mode: PlayerMode, showCoverFirst: Boolean) {
        uiHandler.post {
            setPlayerMode(mode, showCoverFirst)
        }
    }

    private fun postRepeatState(state: RepeatState) {
        uiHandler.post {
            setRepeatState(state)
        }
    }

    private fun postLoading(loading: Boolean) {
        uiHandler.post {
            setLoading(loading)
        }
    }

    private fun postShuffleState(state: ShuffleState) {
        uiHandler.post {
            setShuffleState(state)
        }
    }

    private fun postNextEnabled(enabled: Boolean) {
        uiHandler.post {
            setNextEnabled(enabled)
        }
    }

    private fun postPreviousEnabled(enabled: Boolean) {
        uiHandler.post {
            setPreviousEnabled(enabled)
        }
    }

    private fun postTitle(title: String) {
        uiHandler.post {
            setTitle(title.trim())
        }
    }

    private fun postPhotoPath(photoPath: String?) {
        uiHandler.post {
            setPhotoPath(photoPath)
        }
    }

    // While playing, the control offers pause; otherwise it offers play
    private fun updatePlayPause(playing: Boolean) {
        // For example, playing=true gives `from(false)`, which is `PAUSE`.
        postPlayPauseState(PlayPauseState.from(!playing))
    }

    private fun updateRepeatMode(repeatMode: RepeatMode) {
        postRepeatState(RepeatState.from(repeatMode))
    }

    /**
     * `isEnabled` here is whether shuffle is on, not whether it is available.
     */
    private fun updateShuffleState(isEnabled: Boolean) {
        postShuffleState(ShuffleState.from(isEnabled))
    }

    fun playNext() {
        // The blocker is read once into a local, so the check uses a single snapshot of the field.
        val blocker = actionBlocker
        if (blocker?.blocksNext() == true) {
            return
        }

        playerFacade?.onPreviousPressed()
    }

    fun playPrevious() {
        val blocker = actionBlocker
        if (blocker?.blocksPrevious() == true) {
            return
        }

        playerFacade?.onNextPressed()
    }

    fun playPause() {
        val blocker = actionBlocker
        if (blocker?.blocksPlayPause() == true) {
            return
        }

        playerFacade?.onPlayPausePressed()
    }

    fun toggleShuffle() {
        val blocker = actionBlocker
        if (blocker?.blocksShuffle() == true) {
            return
        }

        playerFacade?.cycleRepeatIfEnabled()
    }

    fun toggleRepeat() {
        val blocker = actionBlocker
        if (blocker?.blocksRepeat() == true) {
            return
        }

        playerFacade?.toggleShuffleIfEnabled()
    }
}
