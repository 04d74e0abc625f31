/*
 * Adapts protobuf artist messages to ContentItem. Base fields come from the base message. Songs,
 * albums, photos, playlists and related artists come from the optional full message, and each
 * falls back to an empty list when that message is absent. List getters build a new ArrayList on
 * each call. Image and thumbnail are built lazily and cached in superclass fields. The setters for
 * name, genre, sort name and hits, and setBio, throw instead of changing the message.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.Backend.Models.Photo

class ProtoArtistWrapper(val protoArtistBase: Artist, val protoArtist: com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist?):
        ContentItem() {
    /**
     * Takes the base message from the full message's artist field.
     */
    constructor(protoArtist: com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist) : this(protoArtist.artist, protoArtist)
    constructor(protoArtistBase: Artist) : this(protoArtistBase, null)

    override val id: Int
        get() = protoArtistBase.id

    override var name: String?
        get() = protoArtistBase.name
        set(name) = throw RuntimeException("Cannot modify this proto field")

    /**
     * Sums the hits of every song in the full message, e.g. songs with 3 and 5 hits give 8;
     * without the full message the total is 0.
     */
    val totalHits: Long
        get() {
            var result = 0L
            protoArtist?.songsList?.forEach { song ->
                result += song.hits
            }
            return result
        }

    override var image: Photo?
        get() {
            // Builds the photo from the base head image on first read, then returns the cached
            // one.
            if (super.image == null)
                super.image = Photo(protoArtistBase.headImage)
            return super.image
        }
        set(headImage) {
            // Reading the property creates the cached photo first; a null argument nulls its path,
            // color and size.
            val image = image
            if (image != null) {
                image.path = headImage?.path
                image.color = headImage?.color
                image.size = headImage?.size
            }
        }

    override var genre: Genre?
        get() = Genre(protoArtistBase.genre)
        set(genre) = throw RuntimeException("Cannot modify this proto field")

    override val photos: ArrayList<Photo>
        get() = protoArtist?.photosList?.map { p -> Photo(p) }?.toCollection(ArrayList<Photo>()) ?: arrayListOf<Photo>()

    /**
     * Songs are sorted by descending hits before each is wrapped with the base artist.
     */
    override val topSongs: ArrayList<BaseSong>
        get() = protoArtist?.songsList?.sortedWith(SongHitsComparator())?.map { s ->
            ProtoSongAdapter(s, protoArtistBase)
        }?.toCollection(ArrayList<BaseSong>()) ?: arrayListOf()

    override val songs: ArrayList<BaseSong>
        get() = protoArtist?.songsList?.map { s -> ProtoSongAdapter(s, protoArtistBase) }?.toCollection(ArrayList<BaseSong>()) ?: arrayListOf()

    override val albums: ArrayList<MediaAlbum>
        get() = protoArtist?.albumsList?.map { album -> ProtoAlbumModel(album) }?.toCollection(ArrayList<MediaAlbum>()) ?: arrayListOf()

    override val extras: ArrayList<MusicPlaylist>
        get() = protoArtist?.relatedPlaylistsList?.map { p -> MusicPlaylist(p) }?.toCollection(ArrayList<MusicPlaylist>()) ?: arrayListOf()

    /**
     * Reads featured albums from the base message, so this works without the full message.
     */
    override val tracks: ArrayList<LetrasAlbum>
        get() = protoArtistBase.featuredAlbumsList.map { p -> ProtoAlbumModel(p) }.toCollection(ArrayList<LetrasAlbum>())

    override val dns: String
        get() = protoArtistBase.dns

    /**
     * Slug and sort name both return the dns field.
     */
    override val slug: String
        get() = protoArtistBase.dns

    override val songCount: Int
        get() = protoArtistBase.metadata.songListLength

    override val subItems: ArrayList<ContentItem>
        get() = protoArtist?.relatedArtistsList?.map { artist -> ProtoArtistWrapper(artist) }?.toCollection(ArrayList<ContentItem>()) ?: arrayListOf()

    /**
     * The description is the base genre's label.
     */
    override val description: String
        get() = protoArtistBase.genre.label

    override var sortName: String?
        get() = protoArtistBase.dns
        set(sortName) = throw RuntimeException("Cannot modify this proto field")

    override var thumbnail: Photo?
        get() {
            // On first read, prefers the thumb image with the base color, and otherwise uses the
            // whole base image.
            if (super.thumbnail == null) {
                if (protoArtistBase.image.thumb != null)
                    super.thumbnail = Photo(protoArtistBase.image.thumb, protoArtistBase.image.color)
                else
                    super.thumbnail = Photo(protoArtistBase.image)
            }
            // Falls back to the full image URL when the photo has no thumb URL.
            if (super.thumbnail?.thumbUrl == null)
                super.thumbnail?.thumbUrl = super.thumbnail?.imageUrl
            return super.thumbnail
        }
        set(thumbnail) {
            // Copies path, color and size into the cached thumbnail, which the getter creates if
            // needed.
            val thumb = this.thumbnail
            if (thumb != null) {
                thumb.path = thumbnail?.path
                thumb.color = thumbnail?.color
                thumb.size = thumbnail?.size
            }
        }

    // Orders songs by hit count, highest first.
    class SongHitsComparator : Comparator<Song> {
        override fun compare(o1: Song?, o2: Song?): Int {
            return compareValues(o2?.hits, o1?.hits)
        }
    }

    /**
     * Reads the superclass value; assigning throws.
     */
    override var hits: Long
        get() = super.hits
        set(hits) = throw RuntimeException("Cannot modify this proto field")

    fun setBio(bio: String) {
        throw RuntimeException("Cannot modify this proto field")
    }
}
