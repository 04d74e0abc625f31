/*
 * Presents protobuf album messages as a LetrasAlbum. Most values are read straight from the base
 * message, while disc and song data come from the optional full message. The base is always
 * present, because the constructors take it either directly or from the full message's album
 * field. Many setters throw RuntimeException instead of changing data. The two photo properties
 * are built on first read and cached in the superclass.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.Backend.Models.Photo

class ProtoAlbumModel : LetrasAlbum {
    private val protoAlbum: com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album?
    private val protoAlbumBase: com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album

    constructor(
        protoAlbumBase: com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album,
        protoAlbum: com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album?
    ) {
        this.protoAlbum = protoAlbum
        this.protoAlbumBase = protoAlbumBase
    }

    constructor(protoAlbum: com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album) {
        this.protoAlbum = protoAlbum
        this.protoAlbumBase = protoAlbum.album
    }

    /**
     * With no full album, getTotalHits returns 0 and songs is empty.
     */
    constructor(protoAlbumBase: com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album) {
        this.protoAlbum = null
        this.protoAlbumBase = protoAlbumBase
    }

    /**
     * Sorting uses the base message's song count.
     */
    override var sortIndex: Int
        get() = protoAlbumBase.totalSongs
        set(sortIndex) = throw RuntimeException("Cannot modify this proto field")

    override fun allSongsFlagged(): Boolean {
        return protoAlbumBase.totalSongs == 0
    }

    fun getTotalHits(): Long {
        // Sums the hits of every song on every disc, e.g. one disc with hits 10 and 20 plus one
        // with 5 gives 35. Without a full album the result is 0.
        return protoAlbum?.discsList?.flatMap { it.songsList }?.sumOf { it.song.hits.toLong() } ?: 0
    }

    override var largePhoto: Photo?
        get() {
            // Builds the photo only once: from the thumb and its color when a thumb is present,
            // otherwise from the whole image.
            if (super.largePhoto == null) {
                if (protoAlbumBase.image.thumb != null) {
                    super.largePhoto = Photo(protoAlbumBase.image.thumb, protoAlbumBase.image.color)
                } else {
                    super.largePhoto = Photo(protoAlbumBase.image)
                }
            }

            // On every read, falls back to the full image URL when no thumb URL is set.
            if (super.largePhoto?.thumbUrl == null) {
                super.largePhoto?.thumbUrl = super.largePhoto?.imageUrl
            }

            return super.largePhoto
        }
        set(largePhoto) {
            // Reading through the getter first creates the photo if needed, then path, color and
            // size are copied onto it. A null argument clears all three.
            this.largePhoto?.apply {
                path = largePhoto?.path
                color = largePhoto?.color
                size = largePhoto?.size
            }
        }

    override var coverPhoto: Photo?
        get() {
            if (super.coverPhoto == null) {
                super.coverPhoto = Photo(protoAlbumBase.image)
            }

            return super.coverPhoto
        }
        set(coverPhoto) {
            this.coverPhoto?.apply {
                path = coverPhoto?.path
                color = coverPhoto?.color
                size = coverPhoto?.size
            }
        }

    override var artists: ArrayList<MediaArtist>
        get() {
            // A new one-item list is built on each read, so changes made to it are not kept.
            val artist: MediaArtist = ContentItem().apply {
                name = protoAlbumBase.dns
                genre = Genre(protoAlbumBase.artistName, null)
            }
            return arrayListOf(artist)
        }
        set(artists) = throw RuntimeException("Cannot modify this proto field")

    override fun getTotalDuration(): Int {
        return 0
    }

    fun setTotalDuration(duration: Long) {
        throw RuntimeException("Cannot modify this proto field")
    }

    /**
     * Rebuilt from the full message's discs on each read, and empty when there is no full message.
     */
    override var songs: ArrayList<Disc>
        get() = ArrayList<TrackList>(protoAlbum?.discsList?.map { AlbumDiscTrackList(it) }.orEmpty())
        set(songs) {
            super.songs = songs
        }

    override var label: String?
        get() = protoAlbumBase.dns
        set(label) = throw RuntimeException("Cannot modify this proto field")

    override var description: String?
        get() = protoAlbumBase.url
        set(description) = throw RuntimeException("Cannot modify this proto field")

    override var year: Int?
        get() = protoAlbumBase.releaseYear
        set(year) {
            super.year = year
        }

    override var name: String?
        get() = protoAlbumBase.title
        set(name) {
            super.name = name
        }

    fun setUrl(url: String?) {
        throw RuntimeException("Cannot modify this proto field")
    }
}
