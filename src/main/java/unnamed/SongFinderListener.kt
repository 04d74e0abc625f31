package unnamed

import android.util.Log

/**
 * Logs the songs reported by a song lookup.
 */
class SongFinderListener
        : LyricsRequest.Callback {

    // Only this callback does anything. Errors, selections and song lists are ignored.
    override fun onSongFound(song: Song3) {
        Log.d(PlayerFacade::class.java.simpleName, "onSongFound() called with: song = [$song]")
    }

    override fun onError(errorCode: ErrorCode?) {
        // method stub
    }

    override fun onSongSelected(song: Song3) {
        // method stub
    }

    override fun onSongsFound(songs: List<Song3>) {
        // method stub
    }
}
