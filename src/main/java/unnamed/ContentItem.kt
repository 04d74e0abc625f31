package unnamed

import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.Backend.Models.Photo

open class ContentItem : MediaArtist(MediaItem.ArtistSource.LETRAS) {
    /**
     * No field of its own; the value is stored and read as the sort name.
     */
    override var name: String?
        set(value) { sortName = value }
        get() = sortName

    /** The artist page loads the artist by its dns, the source id unless one was set. */
    override var sourceId: String?
        get() = super.sourceId ?: dns
        set(value) { super.sourceId = value }

    open val tracks: ArrayList<LetrasAlbum> = ArrayList()
    open var genre: Genre? = null
    open val photos: ArrayList<Photo> = ArrayList()
    open val subItems: ArrayList<ContentItem> = ArrayList()
    open val extras: ArrayList<MusicPlaylist> = ArrayList()

    /** The artist's dns, as links use it. */
    open val dns: String?
        get() = slug

    /**
     * For name "rock" this gives "/rock/".
     */
    override val path: String?
        get() = "/$name/"

    override val slug: String?
        get() = name

    override fun getUrl(): String = "/$dns/"
}

/** The Letras artist type its callers name LetrasArtist: the same as ContentItem. */
typealias LetrasArtist = ContentItem

/** The Letras artist as the artist page and its adapter name it: the same as ContentItem. */
typealias ArtistEntity = ContentItem
