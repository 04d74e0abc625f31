package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * The player's default engine: device files (LOCAL_MP3) and streams (STREAM_MP3) are decoded by
 * ExoPlayer. As in the other engines, playedPercentage is the share played in percent. ExoPlayer is
 * driven from the main thread, so calls made on other threads are posted there.
 */
class ExoPlayerEngine(context: Context) : BasePlayer() {
    private val appContext = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private val player: SimpleExoPlayer = SimpleExoPlayer.Builder(appContext).build()

    init {
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                read()
                when (playbackState) {
                    Player.STATE_BUFFERING -> if (state != PlayerState.LOADING) notifyLoading()
                    Player.STATE_READY -> if (state == PlayerState.LOADING) {
                        notifyPrepared()
                    }
                    Player.STATE_ENDED -> notifyIdle()
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                read()
                if (isPlaying) notifyPlaying()
                else if (player.playbackState == Player.STATE_READY) notifyPaused()
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                reportError(if (error.type == ExoPlaybackException.TYPE_SOURCE) ErrorType.SONG_UNAVAILABLE else ErrorType.UNKNOWN)
            }
        })
    }

    /** Ready after a load: the state leaves LOADING and playback starts if it was asked for. */
    private fun notifyPrepared() {
        notifyReset()
        ensureConnected()
    }

    private fun onMain(action: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) action() else handler.post(action)
    }

    override fun load(context: Context, playerMode: PlayerFacade.PlayerMode, sourcePath: String, song: BaseSong, autoPlay: Boolean) {
        super.load(context, playerMode, sourcePath, song, autoPlay)
        onMain {
            notifyLoading()
            player.playWhenReady = false
            player.setMediaItem(MediaItem.fromUri(sourcePath))
            player.prepare()
        }
    }

    override fun reconnect() {
        autoPlay = true
        onMain {
            if (player.playbackState == Player.STATE_READY) player.play()
            else if (player.playbackState == Player.STATE_ENDED) {
                player.seekTo(0)
                player.play()
            }
        }
    }

    override fun pause() {
        autoPlay = false
        onMain { player.pause() }
    }

    /** Stops and rewinds; the song stays loaded. */
    override fun stop() {
        autoPlay = false
        onMain {
            player.pause()
            player.seekTo(0)
        }
    }

    /** ExoPlayer is read on the main thread; other threads get what was last read there. */
    @Volatile
    private var lastRead = longArrayOf(0, 0, 0, 0)

    private fun read(): LongArray {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            lastRead = longArrayOf(player.currentPosition, player.duration.coerceAtLeast(0),
                    player.bufferedPercentage.toLong(), if (player.isPlaying) 1 else 0)
        }
        return lastRead
    }

    override val positionMs: Long
        get() = read()[0]

    override val lengthMs: Long
        get() = read()[1]

    override val playedPercentage: Int
        get() = if (lengthMs > 0) (positionMs * 100 / lengthMs).toInt() else 0

    override val bufferPercentage: Int
        get() = read()[2].toInt()

    override val isPlaying3: Boolean
        get() = read()[3] == 1L

    /** Moves by offsetMs within the song; false when it had to stop at either end. */
    override fun trySeek(offsetMs: Long): Boolean {
        val target = positionMs + offsetMs
        val length = lengthMs
        return when {
            target >= length -> { seekTo(length); false }
            target <= 0 -> { seekTo(0); false }
            else -> { seekTo(target); true }
        }
    }

    /** A song that fails goes on to the next one. */
    override fun failWithError(errorType: ErrorType) {
        PlayerMediaBridge.get().connectedPlayer?.player?.playNextSong()
    }

    /** Seeks to a fraction of the length. */
    override fun seekToRatio(ratio: Double) {
        seekTo(Math.round(ratio * lengthMs))
    }

    override fun seekTo(position: Long) {
        onMain { player.seekTo(position) }
    }
}
