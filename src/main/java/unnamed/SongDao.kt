package unnamed

import androidx.room.Dao

/**
 * Stored songs of every source; the queries are those of SongDaoImpl. LetrasDatabase hands it out
 * as songDao() and as songsDao().
 */
@Dao
interface SongDao {
    fun insert(song: SongEntity)
    fun update(song: SongEntity)
    fun findBySourceId(source: MediaItem.ArtistSource, id: String): SongEntity?
    fun findDetailsBySourceId(source: MediaItem.ArtistSource, id: String): SongWithDetails?
    fun listBySource(source: MediaItem.ArtistSource): List<SongEntity>
    fun findDetailsByLyricsKeys(source: MediaItem.ArtistSource, lyricsDns: String, lyricsUrl: String): SongWithDetails?
    fun findPlayableBySourceId(source: MediaItem.ArtistSource, id: String): SongEntity?
    fun findByNameAndArtist(query: String, artistName: String?): SongEntity?
    fun findBySourceAndName(source: MediaItem.ArtistSource, query: String, artistName: String?): SongEntity?
}

typealias SongsDao = SongDao
