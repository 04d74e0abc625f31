package unnamed

import android.content.Context
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.R
import java.util.Date

abstract class BaseSong(source: MediaItem.ArtistSource) : MediaItem(source), SongPathObject, SearchItem {
    override var sourceId: String? = null
    override var sourceKey: String? = null

    open var primaryYoutubeId: String? = null
    open var selectedYoutubeId: String? = null
    var youtubeIds = ArrayList<String>()

    open var lyrics: LyricsInfo? = null

    /**
     * Order is primary id, then selected id, then first listed id. Empty strings count as absent,
     * and the result is null if all are missing.
     */
    open val displayYoutubeId: String?
        get() = when {
            !primaryYoutubeId.isNullOrEmpty() -> primaryYoutubeId
            !selectedYoutubeId.isNullOrEmpty() -> selectedYoutubeId
            else -> youtubeIds.firstOrNull()
        }

    open var isAvailable: Boolean = false

    /** Where the play started (a screen's analytics name), as playSongFirst records it. */
    var origin: String? = null

    open var album: MediaAlbum? = null
    var albumTitle: String? = null
    open val albumName: String?
        get() = album?.name

    open var artist: MediaArtist? = null
    /**
     * The linked artist's name wins; the stored value shows only when artist or its name is null.
     */
    override var artistName: String? = null
        get() = artist?.name ?: field
        set(value) { field = value }
    var albumArtistName: String? = null

    open var duration: Int? = null

    /** Orders an artist's songs, highest first: the song's hits. */
    open val sortKey: Long
        get() = hits

    open fun onDurationUpdated(duration: Int?) { }

    /** The song's artwork: its album's cover. */
    open fun getArtworkUrl(): String? = album?.coverPhoto?.imageUrl

    /** True when the song's album holds a cover photo. */
    val hasArtwork: Boolean
        get() = album?.coverPhoto != null

    /** True when the song has artwork of its own, so no video frame stands in for it. */
    fun hasThumbnail(): Boolean = getArtworkUrl() != null

    /** True when a YouTube video is known for the song. */
    fun hasVideo(): Boolean = displayYoutubeId != null

    /** True for a song streamed from elsewhere (LOCAL_STREAM), whose audio source can't be switched. */
    val isStreamable: Boolean
        get() = source == ArtistSource.LOCAL_STREAM

    /** 0 for the same song (same source and source identifier); else their order. */
    fun compareWith(other: BaseSong): Int =
        compareValuesBy(this, other, { it.source.id }, { it.sourceIdentifier })

    val albumTitleFallback: String?
        get() = album?.slug ?: albumTitle

    val albumArtistNameFallback: String?
        get() = artist?.slug ?: albumArtistName

    val hasSourceIdentity: Boolean
        get() = !sourceId.isNullOrEmpty() && !sourceKey.isNullOrEmpty()

    open fun getArtistNameOrDefault(context: Context): String {
        return artistName ?: MediaArtist.getUnknownArtistName(context)
    }

    open fun getDisplayName(context: Context): String {
        return name?.takeIf { it.isNotEmpty() } ?: getUnknownSongName(context)
    }

    fun removeYoutubeId(youtubeId: String) {
        if (selectedYoutubeId == youtubeId) {
            selectedYoutubeId = null
        }
        youtubeIds.remove(youtubeId)
    }

    fun addYoutubeId(youtubeId: String) {
        // Skips an id that is already selected or listed, so this call adds no duplicates.
        if (selectedYoutubeId != youtubeId && !youtubeIds.contains(youtubeId)) {
            youtubeIds.add(youtubeId)
        }
    }

    fun updateFrom(completeSong: BaseSong) {
        // ProtoSongAdapter keeps its own name and source identity; only the YouTube ids, lyrics
        // and timestamp are copied onto it.
        if (this !is ProtoSongAdapter) {
            (this as? SongLyricsItem)?.let { lyricsItem ->
                if (name.isNullOrEmpty() || artistName.isNullOrEmpty()) {
                    name = completeSong.name
                    lyricsItem.artistName = completeSong.artistName
                    artist = completeSong.artist
                }
            }

            sourceId = completeSong.sourceId
            sourceKey = completeSong.sourceKey
            isAvailable = completeSong.isAvailable
        }

        selectedYoutubeId = completeSong.selectedYoutubeId
        // Shares the other song's list, not a copy; later edits through either song affect both.
        youtubeIds = completeSong.youtubeIds
        lyrics = completeSong.lyrics
        timeUpdated = Date().time
    }

    fun applyLyrics(songLyrics: LyricsInfo) {
        if (this !is ProtoSongAdapter) {
            sourceId = songLyrics.dns
            sourceKey = songLyrics.url
        }

        lyrics = songLyrics
        timeUpdated = Date().time
    }

    override fun getSearchableSubtitle(): String? = artistName

    override fun getSearchableImage(
        context: Context?,
        requestManager: RequestManager?,
        callback: ImageLoadCallback?
    ) {
        // Songs supply no searchable image; the callback always fails at once.
        callback?.onImageNotFound()
    }

    override fun getSearchableTitle(): String? = name

    override fun getSearchableType(): SearchableType = SearchableType.SONG

    final override val sourcePath: String
        get() {
            val id = sourceId
            val key = sourceKey
            // Both id and key must be non-empty; e.g. id "a" and key "b" give "/a/b/", otherwise
            // the result is "".
            if (!id.isNullOrEmpty() && !key.isNullOrEmpty()) {
                return "/$id/$key/"
            }
            return ""
        }

    /** The song's path on the site, as its lyrics page has it. */
    override fun getUrl(): String = sourcePath

    companion object {
        fun getUnknownSongName(context: Context): String {
            return context.getString(R.string.unknown_song)
        }
    }
}

/** The song type its callers name Song3: the same as BaseSong. */
typealias Song3 = BaseSong
