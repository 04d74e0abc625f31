package unnamed

import android.util.Log

/**
 * Logs the songs reported by a song lookup.
 */
class SongFinderListener
        : LyricsRequest.Callback {

    // Only this callback does anything. Errors, selections and song lists are ignored.
    override fun onLyricsLoaded(song: BaseSong) {
        Log.d(PlayerFacade::class.java.simpleName, "onSongFound() called with: song = [$song]")
    }

    override fun onFetchError(errorCode: ErrorCode?) {
        // method stub
    }

    override fun onLyricsRefreshed(song: BaseSong) {
        // method stub
    }

    override fun onSongsLoaded(songs: List<BaseSong>) {
        // method stub
    }
}
