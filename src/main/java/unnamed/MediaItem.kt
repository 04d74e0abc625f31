package unnamed

/**
 * Anything the app lists or plays: a song, album, artist or playlist, from the Letras site, the
 * device, a stream, song recognition or YouTube. The source's id is what the database stores.
 * A site search result is one too, from the site (LETRAS) unless a source is given.
 */
abstract class MediaItem(open val source: ArtistSource = ArtistSource.LETRAS) : UrlProvider {

    enum class ArtistSource(val id: Int) {
        LETRAS(0),
        LOCAL(1),
        LOCAL_STREAM(2),
        ACR(3),
        YOUTUBE(4)
    }

    open var name: String? = null
    open var artistName: String? = null

    /** The Letras keys: the artist's dns and, for songs and albums, their url. */
    open var sourceId: String? = null
    open var sourceKey: String? = null

    open val slug: String?
        get() = sourceId

    /** Where the item lives: a file path, or its path on the site. */
    open val path: String?
        get() = null

    /** The id that keys the item within its source, as the database stores it. */
    open val sourceIdentifier: String?
        get() = path

    open var hits: Long = 0
    open var lastAccessed: Long = 0
    var lastModified: Long = 0
    var syncedAt: Long = 0
    var timeUpdated: Long = 0

    /** The search relevance of the item (a site result gives the site's own); kept out of JSON. */
    @Transient open var score: Double = 0.0

    /** Orders items of one kind; the source identifier unless the item has an id of its own. */
    open val id: Comparable<*>?
        get() = sourceIdentifier

    val sourceType: ArtistSource
        get() = source

    /** The item's path on the Letras site, which shared links append to the site's address; "" without one. */
    override fun getUrl(): String = ""

    val isLocal: Boolean
        get() = source == ArtistSource.LOCAL || source == ArtistSource.LOCAL_STREAM
}
