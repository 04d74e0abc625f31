package unnamed

import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.Backend.Models.Photo

open class ContentItem : BaseArtist(MediaItem.ArtistSource.LETRAS) {
    /**
     * No field of its own; the value is stored and read as the sort name.
     */
    var name: String
        set(value) { setSortName(value) }
        get() = getSortName()

    var tracks: ArrayList<LetrasAlbum> = ArrayList()
    var genre: Genre? = null
    var photos: ArrayList<Photo> = ArrayList()
    var subItems: ArrayList<ContentItem> = ArrayList()
    var extras: ArrayList<MusicPlaylist> = ArrayList()

    /**
     * For name "rock" this gives "/rock/".
     */
    override val path: String?
        get() = "/$name/"

    override val slug: String?
        get() = name
}
