package unnamed

import com.fennenex.ouvirmusica.Backend.API.Objs.Composer
import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.LetrasApp

/**
 * The stored lyrics of the songs, in the lyrics database.
 */
object LyricsRepository {

    private val database: LetrasDatabase
        get() = LetrasDatabase.getDatabase(LetrasApp.getContext())

    /** The stored lyrics of the song with this dns and url, or null when none are stored. */
    @JvmStatic
    fun findLyrics(dns: String, url: String): AsyncResult<LyricsInfo?> = AsyncResult {
        database.contribVideosSubtitlesDao().findWithDetails(dns, url)?.let { toLyrics(it) }
    }

    /**
     * Stores the song's lyrics row, its texts (the original and each translation) and its
     * subtitled videos, replacing what was stored for it. addedTime is kept as last_modified, so
     * a stored song expires as the fetched one would.
     */
    @JvmStatic
    fun saveLyrics(song: LyricsInfo): AsyncResult<Unit> = AsyncResult {
        val row = SongLyrics().apply {
            id = song.id
            title = song.dns
            lyrics = song.url
            artistId = song.categoryId
            artistName = song.artistName
            genreId = song.genreId
            genreSlug = song.genreSlug
            copyrightStrike = song.explicit
            lastAccessed = System.currentTimeMillis()
            lastModified = song.addedTime
        }
        val dao = database.contribVideosSubtitlesDao()
        if (dao.findByDnsAndUrl(song.dns, song.url) != null) dao.update(row) else dao.insert(row)
        LyricsHelper.deleteLyricsTask(song.id).execute()
        LyricsHelper.saveLyricsTask(song.id, listOf(song.original) + song.translations.values).execute()
        database.subtitledVideoDao().deleteBySongLyricsId(song.id)
        database.subtitledVideoDao().insertAll(song.subtitledVideos.map { SubtitledVideo(song.id, it) })
    }

    /** The song a stored row describes; null without its row or its original text. */
    @JvmStatic
    fun toLyrics(details: SongLyricsWithDetails): LyricsInfo? {
        val songLyrics = details.songLyrics ?: return null
        val texts = details.lyrics.orEmpty().map { LyricsHelper.toLyrics(it) }
        val original = texts.firstOrNull { it.approved } ?: return null
        return LyricsInfo(
            songLyrics.id!!,
            songLyrics.lyrics!!,
            songLyrics.title!!,
            songLyrics.artistId,
            songLyrics.artistName ?: "",
            songLyrics.genreId,
            songLyrics.genreSlug,
            details.composers.orEmpty().map { Composer(it.composerId!!, it.composerName!!) },
            original,
            texts.filter { it !== original }.associateByTo(HashMap()) { it.language },
            songLyrics.copyrightStrike ?: false,
            original.language,
            songLyrics.lastModified ?: 0,
            details.subtitledVideos.orEmpty().mapTo(ArrayList()) { it.youtubeId }
        )
    }

    /**
     * Deletes the lyrics database file; LetrasDatabase refuses access from deleteDatabase until
     * this ends, and builds a fresh database on the next request.
     */
    @JvmStatic
    fun clean() {
        AsyncResult<Unit> {
            LetrasApp.getContext().deleteDatabase("letras.sqlite")
        }.onResult { LetrasDatabase.completeDeletion() }
    }
}

typealias LyricsSongsRepository = LyricsRepository
