package unnamed

import android.content.Context
import com.fennenex.ouvirmusica.Backend.Models.Photo

/**
 * Looks up the cover of a device song that has none; the album image searcher stores what it finds.
 */
class CoverLoader {

    interface Listener : AlbumImageSearcher.PhotoCallback {
        override fun onPhotoFound(photo: Photo) {}
        override fun onNotFound() {}
    }

    fun load(context: Context, song: BaseSong, listener: Listener) {
        AlbumImageSearcher.loadSongPhoto(song, context, listener)
    }

    /** Tells the lyrics page that its song's video, the cover it shows, is known or not. */
    interface LyricsLoaderCallback {
        fun onCoverLoaded(song: BaseSong)
        fun onCoverError(song: BaseSong, error: ErrorType)
    }

    /**
     * The lyrics page's load: the song's lyrics come through LyricsLoadingCenter (kept in the
     * database when the page follows the player, [saveToDatabase]) and reach [callback] on the main
     * thread; a song the site has nothing for (no keys, or an empty answer) is reported as found
     * without lyrics. The song's video id, once known, goes to [coverCallback].
     */
    fun load(context: Context, song: BaseSong, callback: LyricsRequest.Callback,
             coverCallback: LyricsLoaderCallback, saveToDatabase: Boolean) {
        LyricsLoadingCenter.loadLyrics(context, song, object : LyricsLoadingCenter.LyricsListener {
            override fun onSuccess(lyricRequest: LyricsLoadingCenter.LyricsRequest) {
                val loaded = lyricRequest.song
                if (loaded.displayYoutubeId.isNullOrEmpty()) {
                    coverCallback.onCoverError(loaded, ErrorType.EMPTY_RESPONSE)
                } else {
                    coverCallback.onCoverLoaded(loaded)
                }
                callback.onLyricsLoaded(loaded)
            }

            override fun onError(e: ErrorCode) {
                coverCallback.onCoverError(song, e)
                if (e == ErrorType.EMPTY_RESPONSE) callback.onSongsLoaded(emptyList()) else callback.onFetchError(e)
            }
        }, saveToDatabase, LyricsLoadingCenter.Priority.HIGH)
    }
}
