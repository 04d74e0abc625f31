package unnamed

import com.fennenex.ouvirmusica.Backend.API.Objs.Composer
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.AlbumSong
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artistbase.Artist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.pendingSubtitledVideo
import com.fennenex.ouvirmusica.Backend.API.Protobuf.songbase.Song
import com.fennenex.ouvirmusica.Backend.API.Protobuf.translationbase.Translation
import java.util.regex.Pattern

/**
 * Read-only TrackInfo over protobuf song data, so most setters throw. The full song is optional;
 * accessors that need it return null or false without it.
 */
class ProtoSongAdapter(private val songBase: Song, private var protoSong: com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song?, private val albumSong: AlbumSong? = null, artist: Artist? = null) : TrackInfo() {

    private var artist2: Artist? = null
    private val durationPattern = "PT(\\d+M)?(\\d+S)?"

    constructor(protoAlbumSong: AlbumSong) : this(protoAlbumSong.song, null, protoAlbumSong, null)

    constructor(protoSong: com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song) : this(protoSong.song, protoSong)

    constructor(protoSongBase: Song) : this(protoSongBase, null)

    constructor(song: Song, artist: Artist) : this(song, null, null, artist)

    init {
        // Artist precedence: the explicit argument, then the full song's artist, then the base
        // song's.
        this.artist2 = artist ?: protoSong?.artist ?: songBase.artist
    }

    override fun getSourceId(): String? {
        return artist2?.dns
    }

    override fun getSourceKey(): String? {
        return songBase.url
    }

    override fun getSelectedYoutubeId(): String? {
        // The proto's YouTube id applies only when none has been selected; an id set through the
        // setter wins.
        if (super.getSelectedYoutubeId().isNullOrEmpty()) {
            super.setSelectedYoutubeId(protoSong?.youtubeID)
        }
        return super.getSelectedYoutubeId()
    }

    override fun getLyrics(): Song2? {
        // Lyrics are built lazily, and only when the full song is present.
        if (super.getLyrics() == null && hasProtoSong()) {
            super.setLyrics(Song2(this))
        }
        return super.getLyrics()
    }

    override fun isAvailable(): Boolean {
        // Returns the full song's instrumental flag; false without a full song.
        return protoSong?.instrumental ?: false
    }

    override fun setAlbum(album: Album2?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun setArtist(artist: Artist2?) {
        // Only a ProtoArtistWrapper replaces the artist; any other Artist2 is silently ignored.
        if (artist is ProtoArtistWrapper) {
            this.artist2 = artist.artist
        }
    }

    override fun setDuration(duration: Int?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun setAvailable(available: Boolean) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun setPrimaryYoutubeId(id: String?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun setSourceKey(key: String?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun setSelectedYoutubeId(id: String?) {
        // Selected YouTube id and lyrics are the only writable fields; they live in the base
        // class, not the proto.
        super.setSelectedYoutubeId(id)
    }

    override fun setLyrics(lyrics: Song2?) {
        super.setLyrics(lyrics)
    }

    override fun onDurationUpdated(duration: Int?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    override fun getPhotoUrl(): String? {
        return artist2?.image?.thumb
    }

    override fun getPosition(): Int? {
        return songBase.id
    }

    override fun getHits(): Long {
        return songBase.hits
    }

    override fun setPosition(position: Int?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    fun getArtistSourceIfAny(): ProtoArtistWrapper? {
        return getArtist() as? ProtoArtistWrapper
    }

    override fun getArtistName(): String? {
        return artist2?.name
    }

    override fun getName(): String? {
        // An album track's name takes precedence over the base song's name.
        return albumSong?.name ?: songBase.name
    }

    fun getComposers(): List<Composer>? {
        return protoSong?.composersList?.map { Composer(it) }
    }

    fun getContributorId(): Int? {
        return protoSong?.contributorsList?.firstOrNull()?.id
    }

    fun getContributorNickname(): String? {
        return protoSong?.contributorsList?.firstOrNull()?.nickname
    }

    fun hasCopyrightStrike(): Boolean {
        return songBase.copyrightStrike
    }

    override fun setHits(hits: Long) {
        throw RuntimeException("Cannot modify this proto field")
    }

    fun getLanguage(): String {
        return songBase.language
    }

    fun getLyrics2(): String? {
        return protoSong?.lyrics
    }

    fun getPendingSubtitledVideos(): List<pendingSubtitledVideo>? {
        return protoSong?.pendingSubtitledVideosList
    }

    override fun setLanguage(language: String?) {
        throw RuntimeException("Cannot modify this proto field")
    }

    fun getSubtitledVideos(): List<String>? {
        return protoSong?.subtitledVideosList
    }

    fun getTranslations(): Map<String, Translation>? {
        return protoSong?.translationsMap
    }

    fun hasProtoSong(): Boolean {
        return protoSong != null
    }

    /**
     * Reads minutes and seconds only, e.g. "PT3M25S" gives 3*60+25 = 205 and "PT45S" gives 45.
     * Hours are ignored, and a string without "PT" gives 0.
     */
    private fun parseDuration(duration: String): Int {
        var minutes = 0
        var seconds = 0
        val pattern = Pattern.compile(durationPattern)
        val matcher = pattern.matcher(duration)
        if (matcher.find()) {
            for (i in 1..matcher.groupCount()) {
                if (matcher.group(i) != null) {
                    // Each captured group keeps its unit letter, so the letter is stripped before
                    // parsing.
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

    override fun getAlbum(): Album2? {
        return ProtoAlbumModel(songBase.album)
    }

    override fun getAlbumName(): String? {
        return songBase.album.title
    }

    override fun getArtist(): Artist2? {
        // Builds a new wrapper on every call, so callers should not rely on identity.
        return if (artist2 != null) ProtoArtistWrapper(artist2!!) else null
    }

    override fun getDuration(): Int? {
        return protoSong?.let { parseDuration(it.duration) }
    }
}
