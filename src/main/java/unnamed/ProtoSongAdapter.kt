/*
 * Adapts protobuf song messages to the SongLyricsItem model. A base song is always given, while
 * the detailed song, album entry and artist are optional and fill in extra fields. Getters read
 * from the protobuf messages, and most setters throw RuntimeException. The setters for sourceId,
 * artistName and name write to the superclass, but their getters keep reading the protos, so those
 * writes are not visible through this adapter.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.API.Objs.Composer
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumSong
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.pendingSubtitledVideo
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song
import com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation
import java.util.regex.Pattern

class ProtoSongAdapter(private val songBase: Song, private var protoSong: com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song?, private val albumSong: AlbumSong? = null, artist: Artist? = null) : SongLyricsItem() {

    private var artistBase: Artist? = null
    /**
     * Hours are matched but not captured, so only the minutes and seconds groups reach
     * parseDuration.
     */
    private val durationPattern = "PT(?:\\d+H)?(\\d+M)?(\\d+S)?"

    constructor(protoAlbumSong: AlbumSong) : this(protoAlbumSong.song, null, protoAlbumSong, null)

    constructor(protoSong: com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song) : this(protoSong.song, protoSong)

    constructor(protoSongBase: Song) : this(protoSongBase, null)

    constructor(song: Song, artist: Artist) : this(song, null, null, artist)

    /**
     * Resolves the artist in this order: the explicit argument, then the detailed song's artist,
     * then the base song's artist.
     */
    init {
        this.artistBase = artist ?: protoSong?.artist ?: songBase.artist
    }

    override var sourceId: String?
        get() = artistBase?.dns
        set(sourceId) {
            super.sourceId = sourceId
        }

    override var sourceKey: String?
        get() = songBase.url
        set(key) = throw RuntimeException("Cannot modify this proto field")

    override var selectedYoutubeId: String?
        get() {
            // A null or empty value falls back to the detailed song's YouTube id, which is then
            // stored in the superclass, so later reads skip the lookup.
            if (super.selectedYoutubeId.isNullOrEmpty()) {
                super.selectedYoutubeId = protoSong?.youtubeID
            }
            return super.selectedYoutubeId
        }
        set(id) {
            super.selectedYoutubeId = id
        }

    override var lyrics: LyricsInfo?
        get() {
            // Built lazily on first read, and only when a detailed song exists; otherwise it stays
            // null unless set.
            if (super.lyrics == null && hasProtoSong()) {
                super.lyrics = LyricsInfo(this)
            }
            return super.lyrics
        }
        set(lyrics) {
            super.lyrics = lyrics
        }

    /**
     * Reads the detailed song's instrumental flag, and is false when there is no detailed song.
     */
    override var isAvailable: Boolean
        get() = protoSong?.instrumental ?: false
        set(available) = throw RuntimeException("Cannot modify this proto field")

    override var primaryYoutubeId: String?
        get() = super.primaryYoutubeId
        set(id) = throw RuntimeException("Cannot modify this proto field")

    override fun onDurationUpdated(duration: Int?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun getPhotoUrl(): String? {
        return artistBase?.image?.thumb
    }

    /**
     * Returns the base song's id as the position.
     */
    override fun getPosition(): Int? {
        return songBase.id
    }

    override var hits: Long
        get() = songBase.hits.toLong()
        set(hits) = throw RuntimeException("Cannot modify this proto field")

    override fun setPosition(position: Int?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    /**
     * Null when no artist was resolved, because artist then returns null.
     */
    val artistSourceIfAny: ProtoArtistWrapper?
        get() = artist as? ProtoArtistWrapper

    override var artistName: String?
        get() = artistBase?.name
        set(artistName) {
            super.artistName = artistName
        }

    /**
     * A name from the album entry takes precedence over the base song's name.
     */
    override var name: String?
        get() = albumSong?.name ?: songBase.name
        set(name) {
            super.name = name
        }

    val composers: List<Composer>?
        get() = protoSong?.composersList?.map { Composer(it) }

    /**
     * Uses only the first contributor; null when there is no detailed song or the list is empty.
     */
    val contributorId: Int?
        get() = protoSong?.contributorsList?.firstOrNull()?.id

    val contributorNickname: String?
        get() = protoSong?.contributorsList?.firstOrNull()?.nickname

    fun hasCopyrightStrike(): Boolean {
        return songBase.copyrightStrike
    }

    val language: String
        get() = songBase.language

    val lyricsText: String?
        get() = protoSong?.lyrics

    val pendingSubtitledVideos: List<pendingSubtitledVideo>?
        get() = protoSong?.pendingSubtitledVideosList

    fun setLanguage(language: String?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    val subtitledVideos: List<String>?
        get() = protoSong?.subtitledVideosList

    val translations: Map<String, Translation>?
        get() = protoSong?.translationsMap

    fun hasProtoSong(): Boolean {
        return protoSong != null
    }

    /**
     * Example: "PT1H3M20S" yields groups "3M" and "20S", giving 3*60+20 = 200, and the hour is
     * dropped. A string without "PT" does not match and yields 0.
     */
    private fun parseDuration(duration: String): Int {
        var minutes = 0
        var seconds = 0
        val pattern = Pattern.compile(durationPattern)
        val matcher = pattern.matcher(duration)
        if (matcher.find()) {
            for (i in 1..matcher.groupCount()) {
                if (matcher.group(i) != null) {
                    // Each captured group carries its unit letter, which decides whether it is
                    // minutes or seconds and is stripped before parsing.
                    if (matcher.group(i).contains("M")) {
                        minutes = Integer.parseInt(matcher.group(i).replace("M", ""))
                    } else if (matcher.group(i).contains("S")) {
                        seconds = Integer.parseInt(matcher.group(i).replace("S", ""))
                    }
                }
            }
        }
        return minutes * 60 + seconds
    }

    /**
     * A new ProtoAlbumModel is built on every read.
     */
    override var album: MediaAlbum?
        get() = ProtoAlbumModel(songBase.album)
        set(album) = throw RuntimeException("Cannot modify this proto field")

    override val albumName: String?
        get() = songBase.album.title

    override var artist: MediaArtist?
        get() = if (artistBase != null) ProtoArtistWrapper(artistBase!!) else null
        set(artist) {
            // Only a ProtoArtistWrapper replaces the artist; any other MediaArtist is silently ignored.
            if (artist is ProtoArtistWrapper) {
                this.artistBase = artist.protoArtistBase
            }
        }

    /**
     * Null without a detailed song; otherwise the duration string is parsed again on each read.
     */
    override var duration: Int?
        get() = protoSong?.let { parseDuration(it.duration) }
        set(duration) = throw RuntimeException("Cannot modify this proto field")
}

/** The song with details that the subtitle settings fetch: the same as ProtoSongAdapter. */
typealias SongDetails = ProtoSongAdapter
