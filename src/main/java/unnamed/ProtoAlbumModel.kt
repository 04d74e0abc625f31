package unnamed

import com.fennenex.ouvirmusica.Backend.Models.Photo

/**
 * Read-only album view over protobuf data; most setters throw, and protoAlbum is null when only
 * the base record is known.
 */
class ProtoAlbumModel : AlbumModel {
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

    constructor(protoAlbumBase: com.fennenex.ouvirmusica.Backend.API.Protobuf.albumbase.Album) {
        this.protoAlbum = null
        this.protoAlbumBase = protoAlbumBase
    }

    /**
     * The sort index is the base album's song count.
     */
    override fun getSortIndex(): Int {
        return protoAlbumBase.totalSongs
    }

    override fun setSortIndex(sortIndex: Long) {
        throw RuntimeException("Cannot modify this proto field")
    }

    /**
     * True only when the base album has zero songs.
     */
    override fun allSongsFlagged(): Boolean {
        return protoAlbumBase.totalSongs == 0
    }

    /**
     * Sums song hits across all discs as Long to avoid Int overflow; 0 when protoAlbum or its
     * discs are missing.
     */
    override fun getTotalHits(): Long {
        return protoAlbum?.discsList?.flatMap { it.songsList }?.sumOf { it.song.hits.toLong() } ?: 0
    }

    /**
     * Builds the photo from the base image on first access, preferring its thumb with color, then
     * fills a missing thumb URL from the image URL.
     */
    override fun getLargePhoto(): Photo? {
        if (super.getLargePhoto() == null) {
            if (protoAlbumBase.image.thumb != null) {
                super.setLargePhoto(Photo(protoAlbumBase.image.thumb, protoAlbumBase.image.color))
            } else {
                super.setLargePhoto(Photo(protoAlbumBase.image))
            }
        }

        if (super.getLargePhoto()?.getThumbUrl() == null) {
            super.getLargePhoto()?.setThumbUrl(super.getLargePhoto()?.getImageUrl())
        }

        return super.getLargePhoto()
    }

    /**
     * Copies path, color and size into the existing photo instead of replacing it; a null argument
     * clears those fields.
     */
    override fun setLargePhoto(largePhoto: Photo?) {
        getLargePhoto()?.apply {
            path = largePhoto?.path
            color = largePhoto?.color
            size = largePhoto?.size
        }
    }

    /**
     * Builds the cover from the base image once and caches it in the superclass.
     */
    override fun getCoverPhoto(): Photo? {
        if (super.getCoverPhoto() == null) {
            super.setCoverPhoto(Photo(protoAlbumBase.image))
        }

        return super.getCoverPhoto()
    }

    override fun setCoverPhoto(coverPhoto: Photo?) {
        getCoverPhoto()?.apply {
            path = coverPhoto?.path
            color = coverPhoto?.color
            size = coverPhoto?.size
        }
    }

    /**
     * Returns a new single-element list on every call, so changes to it are not kept.
     */
    override fun getArtists(): ArrayList<Artist2> {
        val artist = ContentItem().apply {
            name = protoAlbumBase.dns
            genre = protoAlbumBase.artistName
        }
        return arrayListOf(artist)
    }

    override fun setArtists(artists: ArrayList<Artist2>) {
        throw RuntimeException("Cannot modify this proto field")
    }

    /**
     * Duration is not read from the proto; this always returns 0.
     */
    override fun getTotalDuration(): Long {
        return 0
    }

    override fun setTotalDuration(duration: Long) {
        throw RuntimeException("Cannot modify this proto field")
    }

    /**
     * One track list per disc; empty when protoAlbum is null.
     */
    override fun getSongs(): ArrayList<TrackList> {
        return ArrayList<TrackList>(protoAlbum?.discsList?.map { AlbumDiscTrackList(it) }.orEmpty())
    }

    override fun getLabel(): String? {
        return protoAlbumBase.dns
    }

    override fun setLabel(label: String?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun getDescription(): String? {
        return protoAlbumBase.url
    }

    override fun setDescription(description: String?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun getYear(): Int? {
        return protoAlbumBase.releaseYear
    }

    override fun getName(): String {
        return protoAlbumBase.title
    }

    override fun setUrl(url: String?) {
        throw RuntimeException("Cannot modify this proto field")
    }
}
