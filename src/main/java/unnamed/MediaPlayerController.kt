/*
 * Plays a LocalSong's path through one ExtendedMediaPlayer and reports its state through
 * BasePlayer's notify calls. load builds a fresh player, sets the data source and starts
 * preparing; onPrepared marks it PREPARED, and only from then do the length, position, progress
 * and buffering reads return real values instead of 0. pause, reconnect and stop first go through
 * ensurePrepared, which can start a reload of a WMA or FLAC song when the player is unprepared.
 * Player errors either report SONG_UNAVAILABLE, show a no-connection message, or schedule a
 * rebuild-and-prepare retry on the handler. recreateMediaPlayer is the one reset point: it clears
 * the prepare state, playMarker and bufferedMs, releases the old player on a background thread and
 * installs a new one with this class as its listener.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.util.Log
import kotlin.math.roundToLong

class MediaPlayerController(context: Context) : BasePlayer(),
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnBufferingUpdateListener {
    /**
     * Non-null from init onward, because init calls recreateMediaPlayer; the many !! reads depend
     * on that, and only recreateMediaPlayer replaces it.
     */
    private var mediaPlayer: ExtendedMediaPlayer? = null
    private val appContext: Context?
    private val messageDisplay: ToastHelper

    private val errorRetryDelayMs = 2000
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so retries run on
     * that thread.
     */
    private val handler = Handler()
    /**
     * Rebuilds the player, then tries to prepare; every post is preceded by removeCallbacks, so at
     * most one retry is pending.
     */
    private val retryRunnable = Runnable {
        recreateMediaPlayer()
        ensurePrepared()
    }

    /**
     * Set only after preparing has started; cleared when load fails, and prepareLosslessSource
     * reloads from it.
     */
    private var currentSong: LocalSong? = null
    /**
     * Stays 0 until pause or reconnect sets it to 1. onBufferingUpdate multiplies by it, so
     * buffering reads 0 before then.
     */
    private var playMarker = 0
    /**
     * Holds the percent from onBufferingUpdate times playMarker, so it is 0 or 0 to 100;
     * isBufferingIncomplete compares it with 100.
     */
    private var bufferedMs = 0
    /**
     * Moves UNPREPARED to PREPARING in load, then to PREPARED in onPrepared; every
     * recreateMediaPlayer sets it back to UNPREPARED.
     */
    private var prepareState = PrepareState.UNPREPARED

    override val playedPercentage: Int
        get() = if (isPrepared()) {
            mediaPlayer!!.getProgress()
        } else 0

    override val lengthMs: Long
        get() = if (isPrepared()) {
            mediaPlayer!!.getLengthMs()
        } else 0


    override val positionMs: Long
        get() = if (isPrepared()) {
            mediaPlayer!!.getPositionMs()
        } else 0

    override fun load(
        context: Context, playerMode: PlayerFacade.PlayerMode, sourcePath: String,
        song: BaseSong, shouldPlayAfter: Boolean
    ) {
        // Only LocalSong can be loaded; anything else throws before super.load or any player
        // change.
        if (song !is LocalSong) {
            throw RuntimeException("Media source not supported (" + song.sourceType + ")")
        } else {
            // super.load runs outside the try, so a failure there skips the recovery below.
            super.load(context, playerMode, sourcePath, song, shouldPlayAfter)
            try {
                notifyLoading()

                // A fresh player is made for each load; on any failure it is rebuilt, leaving
                // prepareState UNPREPARED.
                recreateMediaPlayer()
                // If setDataSource or startPreparing throws, prepareState stays UNPREPARED and the
                // catch clears currentSong.
                mediaPlayer!!.setDataSource(sourcePath)
                mediaPlayer!!.startPreparing()
                prepareState = PrepareState.PREPARING
                currentSong = song
                mediaPlayer!!.setVolume(1.0f, 1.0f)
            } catch (e: Exception) {
                e.printStackTrace()
                recreateMediaPlayer()
                currentSong = null
                reportError(ErrorType.SONG_UNAVAILABLE)
            }
        }
    }

    /**
     * Clamps the target to 0..lengthMs and returns true only when it lies strictly inside; e.g.
     * position 190000, length 200000, offset 15000 gives 205000, so it seeks to 200000 and returns
     * false. Unprepared, length is 0, so it always seeks to 0 and returns false.
     */
    override fun trySeek(offsetMs: Long): Boolean {
        val current = positionMs
        val limit = lengthMs
        val target = current + offsetMs
        if (target >= limit) {
            seekTo(limit)
        } else if (target <= 0) {
            seekTo(0)
        } else {
            seekTo(target)
            return true
        }
        return false
    }

    /**
     * Ignores errorType and skips to the next song through the bridge's connected player.
     */
    override fun failWithError(errorType: ErrorType) {
        PlayerMediaBridge.get().connectedPlayer!!.player.playNextSong()
    }

    override val bufferPercentage: Int
        get() = if (isPrepared()) bufferedMs else 0

    /**
     * autoPlay is cleared before ensurePrepared, so a lossless reload started there does not play
     * afterwards.
     */
    override fun pause() {
        autoPlay = false
        if (ensurePrepared()) {
            try {
                // From here on, buffering updates are recorded instead of multiplied by 0.
                playMarker = 1
                mediaPlayer!!.pause()
                notifyPaused()
            } catch (e: IllegalStateException) {
                Log.d(TAG, "DualPrepareDebug: pause - exception")
                recreateMediaPlayer()
                ensurePrepared()
                e.printStackTrace()
            }

        }
    }

    /**
     * autoPlay is set first so a reload started by ensurePrepared plays when ready; while
     * unprepared nothing starts now.
     */
    override fun reconnect() {
        autoPlay = true
        if (ensurePrepared()) {
            try {
                mediaPlayer!!.start()
                playMarker = 1
                notifyPlaying()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                // The rebuild leaves the player UNPREPARED; ensurePrepared may reload a WMA or
                // FLAC song with autoPlay true.
                recreateMediaPlayer()
                if (ensurePrepared()) {
                    mediaPlayer!!.start()
                    notifyPlaying()
                }
            }

        } else {
            Log.d(TAG, "DualPrepareDebug: play() - not prepared!")
        }
    }

    /**
     * Reads the wrapper directly, not gated on prepareState.
     */
    override val isPlaying3: Boolean
        get() = mediaPlayer!!.isStreaming()

    override fun seekToRatio(ratio: Double) {
        if (isPrepared()) {
            val length = lengthMs
            // ratio is a fraction of the length; e.g. 0.25 of 200000 ms seeks to 50000.
            mediaPlayer!!.seekToMs((ratio * length).roundToLong())
        }
    }

    /**
     * Failures are printed and swallowed, so callers such as trySeek and stop go on.
     */
    override fun seekTo(positionMs: Long) {
        try {
            mediaPlayer!!.seekToMs(positionMs)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * e.g. percent 40 stores 0 before the first pause or reconnect and 40 after.
     */
    override fun onBufferingUpdate(mp: MediaPlayer, percent: Int) {
        bufferedMs = percent * playMarker
    }

    /**
     * Always returns true, which under MediaPlayer's contract marks the error handled, so
     * onCompletion is not called for it.
     */
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        when (what) {
            // With an unknown what, extra decides: unsupported, malformed and IO report the song
            // unavailable, a timeout only shows a message, and anything else retries.
            MediaPlayer.MEDIA_ERROR_UNKNOWN -> when (extra) {
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> {
                    Log.e(TAG, "onError: MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_UNSUPPORTED")
                    reportError(ErrorType.SONG_UNAVAILABLE)
                }
                MediaPlayer.MEDIA_ERROR_MALFORMED -> {
                    Log.e(TAG, "onError: MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_MALFORMED")
                    reportError(ErrorType.SONG_UNAVAILABLE)
                }
                MediaPlayer.MEDIA_ERROR_IO -> {
                    Log.e(TAG, "onError: MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO")
                    reportError(ErrorType.SONG_UNAVAILABLE)
                }
                MediaPlayer.MEDIA_ERROR_TIMED_OUT -> {
                    Log.e(TAG, "onError: MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_TIMED_OUT")
                    // No retry and no state change here; only the NO_CONNECTION message is shown.
                    val errorMessage = ErrorMessages.getMessage(appContext!!, unnamed.ErrorType.NO_CONNECTION)
                    messageDisplay.show(errorMessage)
                }
                else -> {
                    Log.e(TAG, "onError: COMPLETELY UNKNOWN ($what, $extra)")
                    Log.d(TAG, "onError: unknown - default")
                    handler.removeCallbacks(retryRunnable)
                    handler.postDelayed(retryRunnable, errorRetryDelayMs.toLong())
                }
            }
            // Retries after errorRetryDelayMs, 2000 ms.
            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> {
                Log.e(TAG, "onError: MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_SERVER_DIED")
                Log.d(TAG, "onError: server died")
                handler.removeCallbacks(retryRunnable)
                handler.postDelayed(retryRunnable, errorRetryDelayMs.toLong())
            }
            else -> {
                Log.e(TAG, "onError: COMPLETELY UNKNOWN ($what, $extra)")
                Log.d(TAG, "onError: default")
                handler.removeCallbacks(retryRunnable)
                handler.postDelayed(retryRunnable, errorRetryDelayMs.toLong())
            }
        }
        return true
    }


    override fun onCompletion(mp: MediaPlayer) {
        // If completion comes while streaming with buffering below 100, pause runs instead of
        // going idle.
        val bufferingIncomplete = isBufferingIncomplete()
        // Goes idle when buffering reached 100 or the player is not streaming.
        if (!bufferingIncomplete) {
            notifyIdle()
        } else {
            pause()
        }
    }

    override fun onPrepared(mp: MediaPlayer) {
        // Marked PREPARED before the notifications, so anything they trigger sees real length and
        // position.
        prepareState = PrepareState.PREPARED
        notifyReset()
        ensureConnected()
    }

    override fun stop() {
        // Read before auto play is cleared and before pause changes the state.
        val isPlaying = isPlaying()
        autoPlay = false
        // Cancels a pending retry so it cannot rebuild and prepare after stop.
        handler.removeCallbacks(retryRunnable)
        Log.d(TAG, "DualPrepareDebug: stop")
        if (ensurePrepared()) {
            try {
                if (isPlaying) {
                    pause()
                }
                // Rewinds, then rebuilds, leaving prepareState UNPREPARED; playing again needs a
                // new load or a lossless reload.
                mediaPlayer!!.seekToMs(0)
                Log.d(TAG, "DualPrepareDebug: stop")
                recreateMediaPlayer()
            } catch (e: IllegalStateException) {
                Log.d(TAG, "DualPrepareDebug: stop - exception")
                e.printStackTrace()
                recreateMediaPlayer()
                ensurePrepared()
            } catch (e: IndexOutOfBoundsException) {
                Log.d(TAG, "DualPrepareDebug: stop - exception")
                e.printStackTrace()
                recreateMediaPlayer()
                ensurePrepared()
            }

        }
    }

    private fun isPrepared(): Boolean {
        return prepareState == PrepareState.PREPARED
    }

    private fun isPreparing(): Boolean {
        return prepareState == PrepareState.PREPARING
    }

    private fun isBufferingIncomplete(): Boolean {
        return bufferedMs < 100 && mediaPlayer!!.isStreaming()
    }

    private fun isPlaying(): Boolean {
        return state === BasePlayer.PlayerState.PLAYING
    }

    /**
     * Only WMA and FLAC songs are reloaded; others stay unprepared until load is called again.
     * autoPlay is passed, so the last pause or reconnect decides whether it plays.
     */
    private fun prepareLosslessSource() {
        val source = currentSong
        if (source != null && (source.format == LocalSong.AudioFormat.WMA || source.format == LocalSong.AudioFormat.FLAC)) {
            load(appContext!!, PlayerFacade.PlayerMode.MEDIA_PLAYER, source.path, source, autoPlay)
        }
    }

    /**
     * Returns true only if already PREPARED; otherwise it may start a reload and returns false, so
     * the caller does nothing this time. A NullPointerException is only printed, while other
     * exceptions also rebuild the player.
     */
    private fun ensurePrepared(): Boolean {
        try {
            if (isPrepared()) {
                Log.d(TAG, "DualPrepareDebug: prepared!")
                return true
            } else if (isPreparing()) {
                Log.d(TAG, "DualPrepareDebug: preparing!")
            } else {
                Log.d(TAG, "DualPrepareDebug: prepare: NOT prepared!")
                prepareLosslessSource()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            recreateMediaPlayer()
        }

        return false
    }

    private fun recreateMediaPlayer() {
        Log.d(TAG, "recreateMediaPlayer")
        try {
            // State is reset before the old player is handed off, so getters return 0 at once.
            prepareState = PrepareState.UNPREPARED
            playMarker = 0
            bufferedMs = 0
            if (mediaPlayer != null) {
                // Release runs on its own thread so the caller is not blocked.
                Thread(PlayerReleaseTask(mediaPlayer!!)).start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The old player is released in the background; a fresh one is always installed.
            val player = ExtendedMediaPlayer()
            player.setStreamType(AudioManager.STREAM_MUSIC)
            player.setOnErrorListener(this)
            player.setOnPreparedListener(this)
            player.setOnCompletionListener(this)
            player.setOnBufferingUpdateListener(this)
            mediaPlayer = player
            onBufferingUpdate(player, 0)
        }
    }

    /**
     * Order of the states through one load: UNPREPARED, PREPARING, PREPARED.
     */
    enum class PrepareState {
        UNPREPARED,
        PREPARING,
        PREPARED
    }

    /**
     * Holds one old player and releases it when run.
     */
    private class PlayerReleaseTask(private val player: ExtendedMediaPlayer) : Runnable {

        override fun run() {
            player.release()
        }
    }

    companion object {
        private val TAG = MediaPlayerController::class.java.simpleName
    }

    /**
     * appContext keeps the application context, used later for lossless reloads and error
     * messages.
     */
    init {
        this.appContext = context.applicationContext
        recreateMediaPlayer()
        messageDisplay = ToastHelper(context)
    }
}
