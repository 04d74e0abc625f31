/*
 * Receives callbacks from the player page's script, converts their numeric codes and units into
 * the player's types, and forwards them to a FloatingLyricsView. The view is held through a weak
 * reference, so each call does nothing once the view has been collected. Every forwarding call is
 * wrapped in a try/catch that prints the stack trace, so a failure in the view is not thrown back
 * into the page's script. The page also pulls values from here: the current song id and a controls
 * setting chosen by platform version.
 */
package unnamed

import android.os.Build
import android.util.Log
import android.webkit.JavascriptInterface
import java.lang.ref.WeakReference

/**
 * JavaScript interface exposed to the subtitle player page. Its functions are called from the page's
 * script and forwarded to the [FloatingLyricsView].
 */
class SubtitleJSInterface(videoPlayer: FloatingLyricsView) : PlayerStateHolder {
    companion object {
        private val TAG: String = SubtitleJSInterface::class.java.simpleName
    }

    private val videoPlayerRef: WeakReference<FloatingLyricsView> = WeakReference(videoPlayer)

    @JavascriptInterface
    fun getId(): String {
        // Returns an empty string when the view is gone or has no current song id.
        var videoId = ""
        try {
            videoId = videoPlayerRef.get()?.currentSongId ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return videoId
    }

    @JavascriptInterface
    fun onCurrentTimeChanged(timeInSecs: Float) {
        try {
            // Converts seconds to milliseconds and truncates any fraction, so 12.5 becomes 12500.
            videoPlayerRef.get()?.setPlaybackPosition((timeInSecs * 1000L).toLong())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun onLoadedBufferFraction(fraction: Float) {
        Log.d(TAG, "onLoadedBufferFraction $fraction")
        try {
            videoPlayerRef.get()?.setBufferedFraction(fraction)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun onLoadVideo(id: String, duration: Long, title: String) {
        // The id is only logged, and duration is passed to setDuration unconverted, before the
        // title changes.
        Log.d(TAG, "onLoadVideo $id $duration $title")
        try {
            videoPlayerRef.get()?.apply {
                setDuration(duration)
                onTitleChanged(title)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun onPlayerError(error: Int) {
        // Maps the page's player error codes to error types
        val player = when (error) {
            // Several codes share one error type, so showError cannot tell them apart.
            2 -> BasePlayer.ErrorType.WRONG_ID
            // Example: code 150 yields SONG_UNAVAILABLE, while an unlisted code such as 7 yields
            // UNKNOWN.
            5, 150 -> BasePlayer.ErrorType.SONG_UNAVAILABLE
            100 -> BasePlayer.ErrorType.WRONG_ID
            101 -> BasePlayer.ErrorType.SONG_UNAVAILABLE
            else -> BasePlayer.ErrorType.UNKNOWN
        }
        Log.d(TAG, "onPlayerError: $player")
        try {
            videoPlayerRef.get()?.showError(player)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun onPlayerReady(playerReadyWithId: Boolean) {
        Log.d(TAG, "onPlayerReady() called with: playerCreatedWithId = [$playerReadyWithId]")
        try {
            // The ready flag is passed straight to reloadLyrics.
            videoPlayerRef.get()?.reloadLyrics(playerReadyWithId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun onPlayerStateChanged(state: Int) {
        // Codes 0 to 3 and 5 have their own states, while 4 and any other value, such as -1, map
        // to IDLE.
        val playerState = when (state) {
            0 -> PlayerStateHolder.PlayerState.ENDED
            1 -> PlayerStateHolder.PlayerState.PLAYING
            2 -> PlayerStateHolder.PlayerState.PAUSED
            3 -> PlayerStateHolder.PlayerState.BUFFERING
            5 -> PlayerStateHolder.PlayerState.CUED
            else -> PlayerStateHolder.PlayerState.IDLE
        }
        Log.d(TAG, "onPlayerStateChanged: $state ($playerState)")
        try {
            videoPlayerRef.get()?.onPlayerStateChanged(playerState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun print(msg: String) {
        // Only logs the page's message; nothing is forwarded to the view.
        Log.d(TAG, "print: $msg")
    }

    /**
     * Returns 2 on platforms older than KITKAT and 0 otherwise.
     */
    @JavascriptInterface
    fun showControls(): Int = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) 2 else 0
}
