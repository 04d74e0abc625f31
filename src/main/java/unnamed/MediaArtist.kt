/*
 * Models an artist as a media item that can also appear in search results, holding its songs,
 * albums, top songs and images. The companion builds a concrete artist from a song, picking the
 * type by the song's class, and supplies the localized fallback name. The sorting helpers return
 * songs either by sort key or by name in a copy of the list, and nameless songs sort under the
 * unknown-song name. updateFrom copies image data from a fuller artist and stamps the update time.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.R
import java.util.Collections
import java.util.Date

abstract class MediaArtist(source: MediaItem.ArtistSource) : MediaItem(source), SearchItem {
    companion object {
        @JvmStatic
        fun fromSong(song: BaseSong): MediaArtist? {
            // Songs without this value yield no artist, because both branches below read it.
            if (song.albumArtistNameFallback == null) {
                return null
            }

            return when (song) {
                is LocalSong -> LocalArtist(song.albumArtistNameFallback!!.toInt(), song.artistName).apply {
                    this.sortName = song.sourceId
                }
                is SongLyricsItem -> ContentItem().apply {
                    sourceId = song.albumArtistNameFallback
                    name = song.artistName
                }
                else -> throw RuntimeException("song source not supported")
            }
        }

        fun getUnknownArtistName(context: Context): String = context.getString(R.string.unknown_artist)
    }

    open var sortName: String? = null
    open var image: Photo? = null
    open var thumbnail: Photo? = null
    open val description: String? = null
    open val songs: ArrayList<BaseSong> = ArrayList()
    open val albums: ArrayList<MediaAlbum> = ArrayList()
    open val topSongs: ArrayList<BaseSong> = ArrayList()

    open val songCount: Int get() = songs.size

    fun getSortedSongs(): List<BaseSong> {
        return songs.sortedWith(ReverseSongComparator())
    }

    /**
     * Returns a [ArrayList] with the songs this artist owns sorted by name
     *
     * @param context used to get a default name to songs that have no name
     */
    fun getSongsSortedByName(context: Context): ArrayList<BaseSong> {
        val fallbackName = BaseSong.getUnknownSongName(context)
        // Sorting a copy leaves the artist's own songs list in its original order.
        val songList = ArrayList(songs)
        Collections.sort(songList, LocaleComparator(SongNameKeyExtractor(fallbackName)))
        return songList
    }

    open fun getDisplayName(context: Context): String {
        val theName = name
        // Both null and empty names fall back to the localized unknown-artist string.
        return if (theName.isNullOrEmpty()) getUnknownArtistName(context) else theName
    }

    fun updateFrom(completeArtist: MediaArtist) {
        // A ProtoArtistWrapper keeps its own sortName, but image, thumbnail and update time are
        // copied for every artist.
        if (this !is ProtoArtistWrapper) {
            sortName = completeArtist.sortName
        }
        image = completeArtist.image
        thumbnail = completeArtist.thumbnail
        timeUpdated = Date().time
    }

    override fun getSearchableImage(context: Context?, rm: RequestManager?, cw: ImageLoadCallback?) {
        if (context != null && rm != null) {
            // Nothing loads when context or rm is null or the artist has no albums; otherwise the
            // first album supplies the image and receives the callback.
            albums.firstOrNull()?.getSearchableImage(context, rm, cw)
        }
    }

    override fun getSearchableTitle() = name

    override fun getSearchableType() = SearchableType.ARTIST

    override fun getSearchableSubtitle(): String? = null

    // Orders songs by their sort key, highest first
    class ReverseSongComparator<T> : Comparator<T> {
        /**
         * Example: sort keys 3 and 7 compare as compareValues(7, 3), which is positive, so the
         * song with key 7 comes first.
         */
        override fun compare(a: T, b: T): Int = compareValues((b as BaseSong).sortKey, (a as BaseSong).sortKey)
    }

    class SongNameKeyExtractor(private val fallbackName: String) : LocaleComparator.KeyExtractor<BaseSong> {
        override fun extractKey(obj: BaseSong): String = if (obj.name.isNullOrEmpty()) fallbackName else obj.name!!
    }
}

/** The artist type its callers name Artist: the same as MediaArtist. */
typealias Artist = MediaArtist
