package unnamed

/**
 * An artist of the songs on the device; artistId is MediaStore's artist id, which is also its
 * source id.
 */
class LocalArtist(var artistId: Int? = null, name: String? = null) : MediaArtist(MediaItem.ArtistSource.LOCAL) {

    init {
        this.name = name
        sourceId = artistId?.toString()
    }

    fun addSong(song: BaseSong) {
        songs.add(song)
    }

    fun addAlbum(album: LocalAlbum) {
        albums.add(album)
    }
}
