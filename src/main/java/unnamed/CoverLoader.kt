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
}
