/*
 * Models an album on top of MediaItem, holding discs, artists, photos and metadata. It flattens
 * discs into one track list, sums their durations and formats artist names with localized
 * fallbacks. It also answers the search-item calls, loading a cover through AlbumImageSearcher and
 * reporting a URL or not-found to the caller's callback.
 */
package unnamed

import com.bumptech.glide.RequestManager

import android.content.Context
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.R

abstract class MediaAlbum(source: ArtistSource) : MediaItem(source), SearchItem {

    companion object {

        fun getUnknownAlbumName(context: Context): String = context.getString(R.string.unknown_album)
    }

    open var year: Int? = null
    open var sortIndex = 0

    open var coverPhoto: Photo? = null
    open var largePhoto: Photo? = null

    open var label: String? = null
    open var description: String? = null

    /**
     * Holds discs, not songs; collectTracks and getTotalDuration read through them.
     */
    open var songs = ArrayList<Disc>()
    open var artists = ArrayList<MediaArtist>()

    fun collectTracks(): ArrayList<BaseSong> {
        val mergedSongs = ArrayList<BaseSong>()
        songs.forEach { disc ->
            mergedSongs.addAll(disc.tracks)
        }
        return mergedSongs
    }

    open fun allSongsFlagged(): Boolean {
        // An album with no discs counts as fully flagged.
        return songs.all(Disc::isFlagged)
    }

    open fun getDisplayName(context: Context): String {
        val name = name
        return if (name.isNullOrEmpty()) {
            MediaAlbum.getUnknownAlbumName(context)
        } else {
            name
        }
    }

    /**
     * Duplicates are judged by sourceKey and sourceId, as in containsArtist, not by object
     * identity.
     */
    fun addArtist(artist: MediaArtist) {
        if (containsArtist(artist)) {
            return
        }
        artists.add(artist)
    }

    fun removeArtist(artist: MediaArtist) {
        artists.remove(artist)
    }

    /**
     * Joins display names with ", "; only an empty artist list falls back to the unknown-artist
     * string.
     */
    fun getArtistsDisplay(context: Context): String {
        return artists
            .joinToString { it.getDisplayName(context) }
            .ifEmpty { MediaArtist.getUnknownArtistName(context) }
    }

    /**
     * Returns null when the list is empty or every name is null; empty-string names are still
     * joined.
     */
    fun getArtistNames(): String? = artists.mapNotNull { it.name }.takeIf { it.isNotEmpty() }?.joinToString()

    open fun hasMultipleArtists() = artists.size > 1

    /**
     * Sums disc durations; an album with no discs gives 0.
     */
    open fun getTotalDuration(): Int = songs.sumOf { it.duration }

    override fun getSearchableType() = SearchableType.ALBUM

    override fun getSearchableTitle() = name

    override fun getSearchableSubtitle() = artists.map { it.name }.filter { !it.isNullOrEmpty() }.joinToString() // Return the name joined by comma. Ex.: "Michael Jackson, Notorious BIG, Nirvana"

    override fun getSearchableImage(context: Context?, requestManager: RequestManager?, callback: ImageLoadCallback?) {
        // Without a context or request manager, the callback is never called.
        if (context == null || requestManager == null) {
            return
        }
        AlbumImageSearcher.searchAlbumImage(
            this,
            context,
            requestManager,
            object : AlbumImageSearcher.PhotoCallback {
                override fun onNotFound() {
                    callback?.onImageNotFound()
                }

                override fun onPhotoFound(photo: Photo) {
                    val url = photo.path
                    // A found photo with no path is reported as not found.
                    if (url.isNullOrEmpty()) {
                        callback?.onImageNotFound()
                    } else {
                        callback?.onImageFound(url)
                    }
                }
            }
        )
    }

    fun containsArtist(artist: MediaArtist): Boolean {
        return artists.any {
            it.sourceKey == artist.sourceKey && it.sourceId == artist.sourceId
        }
    }
}

/** Any album, as AlbumImageSearcher takes it: the same as MediaAlbum. */
typealias AlbumModel = MediaAlbum

/** The album type its callers name Album: the same as MediaAlbum. */
typealias Album = MediaAlbum
