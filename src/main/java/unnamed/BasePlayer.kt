/*
 * Abstract base for a song player that tracks playback state and passes each change to one
 * PlayerListener. Subclasses supply position, length, seeking, pausing and stopping, and call
 * reportError or the notify methods to move state. Each of those sets state first, which updates
 * previousState and the CrashlyticsHelper parameter, and then fires the matching callback. The
 * controls object reads played and buffer percentages from the subclass when asked, and sends
 * progress events to whichever progressListener is set at that moment.
 */
package unnamed

import android.content.Context
import androidx.annotation.CallSuper

abstract class BasePlayer {
    enum class PlayerState {
        IDLE,
        ERROR,
        LOADING,
        PAUSED,
        PLAYING
    }

    enum class ErrorType {
        UNKNOWN,
        SONG_UNAVAILABLE,
        WRONG_ID,
        MISSING_PERMISSION,
        NO_CONNECTION
    }


    interface PlayerListener {
        fun onCompleted()
        fun onError(type: ErrorType)
        fun onPrepared()
        fun onLoading()
        fun onStarted()
        fun onPaused()
    }

    var autoPlay = true
    var state: PlayerState = PlayerState.IDLE
        set(state) {
            previousState = field
            field = state
            CrashlyticsHelper.setStringParam("Player State", state.toString())
        }
    var song: BaseSong? = null
    var previousState: PlayerState = PlayerState.IDLE
        private set
    var listener: PlayerListener? = null
    var progressListener: PlayerCallbacks.ProgressListener? = null

    val controls: PlayerCallbacks
    var seeking = false
        private set

    /**
     * Overrides must call this so that autoPlay and song hold the values from the latest load;
     * context, playerMode and sourcePath are not used here.
     */
    @CallSuper
    open fun load(
        context: Context,
        playerMode: PlayerFacade.PlayerMode,
        sourcePath: String,
        song: BaseSong,
        autoPlay: Boolean
    ) {
        this.autoPlay = autoPlay
        this.song = song
    }

    // Reconnects unless the player facade resumes on focus by itself
    fun ensureConnected() {
        // Does nothing when the latest load turned autoPlay off; a missing facade counts as one
        // that does not resume on focus.
        if (autoPlay) {
            val playerFacade: PlayerFacade? = PlayerMediaBridge.get().playerFacade
            if (playerFacade == null || !playerFacade.isResumeOnFocus()) {
                reconnect()
            }
        }
    }

    @CallSuper
    open fun reportError(errorType: ErrorType) {
        state = PlayerState.ERROR
        if (listener != null) {
            listener!!.onError(errorType)
        }
    }

    @CallSuper
    open fun endSeek(completedSeek: Long) {
        seeking = false
    }

    @CallSuper
    open fun startSeek() {
        seeking = true
    }

    /**
     * Playback ended: state returns to IDLE and onCompleted fires, while notifyReset reaches the
     * same state but fires onPrepared.
     */
    @CallSuper
    open fun notifyIdle() {
        state = PlayerState.IDLE
        if (listener != null) {
            listener!!.onCompleted()
        }
    }

    @CallSuper
    open fun notifyReset() {
        state = PlayerState.IDLE
        if (listener != null) {
            listener!!.onPrepared()
        }
    }

    @CallSuper
    open fun notifyLoading() {
        state = PlayerState.LOADING
        if (listener != null) {
            listener!!.onLoading()
        }
    }

    @CallSuper
    open fun notifyPaused() {
        state = PlayerState.PAUSED
        if (listener != null) {
            listener!!.onPaused()
        }
    }

    @CallSuper
    open fun notifyPlaying() {
        state = PlayerState.PLAYING
        if (listener != null) {
            listener!!.onStarted()
        }
    }

    abstract fun reconnect()
    abstract val positionMs: Long
    abstract val lengthMs: Long
    abstract val playedPercentage: Int
    abstract val bufferPercentage: Int
    abstract val isPlaying3: Boolean
    abstract fun trySeek(position: Long): Boolean
    abstract fun failWithError(errorType: ErrorType)
    abstract fun pause()
    abstract fun seekToRatio(ratio: Double)
    abstract fun seekTo(position: Long)
    abstract fun stop()

    init {
        // The percentages are read only when controls asks for them, so subclass values that are
        // not yet set during this base constructor are not touched here.
        controls = PlayerCallbacks(object : PlayerCallbacks.PositionProvider {
            override fun getPlayedPercentage(): Int {
                return this@BasePlayer.playedPercentage
            }

            override fun getBufferPercentage(): Int {
                return this@BasePlayer.bufferPercentage
            }
        })
        controls.addListener(object : PlayerCallbacks.ProgressListener {
            override fun onProgressUpdated(percentage: Int) {
                progressListener?.onProgressUpdated(percentage)
            }

            override fun onBufferProgressUpdated(percentage: Int) {
                progressListener?.onBufferProgressUpdated(percentage)
            }
        })
    }
}
