/*
 * Maps a Letras album onto MediaAlbum's generic fields: the artist name lives in label and the
 * album name in description, and the URL and key are built from those two. Hits and last access
 * are not stored but derived from collectTracks, and setting either one throws.
 */
package unnamed

open class LetrasAlbum : MediaAlbum(MediaItem.ArtistSource.LETRAS) {

    override var artistName: String?
        get() = label
        set(artistName) {
            label = artistName
        }

    var albumName: String?
        get() = description
        set(albumName) {
            description = albumName
        }

    override fun getUrl(): String {
        // Example: artist a and album b give /a/discografia/b/.
        return "/$artistName/discografia/$albumName/"
    }

    /** The album page fetches the album by its key ("artist/album"), the source id unless one was set. */
    override var sourceId: String?
        get() = super.sourceId ?: getKey()
        set(value) { super.sourceId = value }

    fun getKey(): String? {
        val myArtist = artistName
        val myAlbum = albumName
        // Only an empty name gives null. A null name does not match this check, so artist null and
        // album b give the key null/b.
        if (myArtist?.isEmpty() == true || myAlbum?.isEmpty() == true) {
            return null
        }
        return "$myArtist/$myAlbum"
    }

    override var hits: Long
        get() {
            // Summed over collectTracks on each read, so an album with no tracks reports 0.
            var count: Long = 0
            for (song in collectTracks()) {
                count += song.hits
            }
            return count
        }
        set(hits) = throw RuntimeException("A LetrasAlbum \"hits\" value should never be directly set")

    // Latest access among the album's songs
    override var lastAccessed: Long
        get() {
            var lastAccessedSong: BaseSong? = null
            var lastAccessedSongTimestamp = 0.toLong()
            for (song in collectTracks()) {
                if (lastAccessedSong == null) {
                    lastAccessedSong = song
                    lastAccessedSongTimestamp = song.lastAccessed
                } else {
                    val currSongTimestamp = song.lastAccessed
                    if (lastAccessedSongTimestamp < currSongTimestamp) {
                        lastAccessedSong = song
                        lastAccessedSongTimestamp = currSongTimestamp
                    }
                }
            }
            // The newest timestamp wins, and ties keep the first track met; an album with no
            // tracks reports 0.
            return if (lastAccessedSong == null) {
                0
            } else lastAccessedSong.lastAccessed
        }
        set(lastAccessed) = throw RuntimeException("A LetrasAlbum \"lastAccessed\" value should never be directly set")

    override fun hasMultipleArtists(): Boolean {
        return false
    }

}

/** The Letras album type its callers name RemoteAlbum: the same as LetrasAlbum. */
typealias RemoteAlbum = LetrasAlbum
