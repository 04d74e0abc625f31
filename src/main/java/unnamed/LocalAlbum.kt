/*
 * Represents a locally stored album whose inherited songs list holds discs, not songs. Song
 * counts, sizes and minimum values are derived from those discs. A song can only be added to the
 * last disc, so addDisc must run before addSong.
 */
package unnamed

class LocalAlbum: MediaAlbum {
    var albumId: Int? = null
        private set

    constructor(): super(MediaItem.ArtistSource.LOCAL)

    constructor(id: Int): super(MediaItem.ArtistSource.LOCAL) {
        albumId = id
    }

    constructor(id: Int, name: String?, artist: LocalArtist): this(id) {
        this.name = name
        artists.add(artist)
    }

    /**
     * Smallest minValue among the discs, or 0 when the album has no discs.
     */
    val minValue: Long
        get() = this.songs.minByOrNull { it.minValue }?.minValue ?: 0L

    /**
     * Sum of songCount over all discs; for example, discs of 10 and 12 songs give 22. Any assigned
     * value is ignored.
     */
    override var sortIndex: Int
        get() = this.songs.fold(0, {
            acc, disk -> acc + disk.songCount
        })
        set(value) {}

    val totalSize: Long
        get() = this.songs.fold(0L, {
            acc, disk -> acc + disk.totalSize
        })

    fun getImageVersion(): String {
        return ""
    }

    fun addDisc(disc: Disc) {
        this.songs.add(disc)
    }

    /**
     * The song is silently dropped when there is no disc yet or when the last disc is not a
     * LocalDisc.
     */
    fun addSong(song: LocalSong) {
        (this.songs.lastOrNull() as? LocalDisc)?.addSong(song)
    }

    fun removeSong(song: LocalSong) {
        for (disc in this.songs) {
            disc.tracks.remove(song)
        }
    }

    /**
     * Gets the album id as text
     */
    fun getLocalId(): String? {
        return albumId?.toString()
    }

    /**
     * An album "hits" value should never be directly set
     */
    override var hits: Long
        get() = super.hits
        set(hits) {
        throw RuntimeException("An album \"hits\" value should never be directly set")
    }

    /**
     * An album "lastAccessed" value should never be directly set
     */
    override var lastAccessed: Long
        get() = super.lastAccessed
        set(lastAccessed) {
        throw RuntimeException("An album \"lastAccessed\" value should never be directly set")
    }
}
