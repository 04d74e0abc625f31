package unnamed

import android.util.SparseArray

/**
 * The music AndroidMediaExtractor found on the device: songs, artists and albums sorted by name,
 * each also keyed by id (songs by their path's hashCode); syncCount counts the songs that
 * WhatsApp saved.
 */
class MediaLibraryContents(
    val songs: ArrayList<LocalSong>,
    val artists: ArrayList<LocalArtist>,
    val albums: ArrayList<LocalAlbum>,
    val songsById: SparseArray<LocalSong>,
    val artistsById: SparseArray<LocalArtist>,
    val albumsById: SparseArray<LocalAlbum>,
    val syncCount: Int
) {
    companion object {
        @JvmStatic
        fun empty() = MediaLibraryContents(ArrayList(), ArrayList(), ArrayList(), SparseArray(), SparseArray(), SparseArray(), 0)
    }
}
