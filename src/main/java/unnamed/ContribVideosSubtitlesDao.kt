package unnamed

import androidx.room.Dao

/**
 * The song_lyrics rows, keyed by the song's dns and url; the queries are those of
 * SongLyricsDaoImpl.
 */
@Dao
interface ContribVideosSubtitlesDao {
    fun insert(songLyrics: SongLyrics)
    fun update(songLyrics: SongLyrics)
    fun findByDnsAndUrl(dns: String, url: String): SongLyrics?
    fun findWithDetails(dns: String, url: String): SongLyricsWithDetails?
}
