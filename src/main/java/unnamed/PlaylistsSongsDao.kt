/*
 * Room DAO for the playlists_songs link table: it bulk inserts link rows, deletes all rows of one
 * playlist, counts them, and reads the linked songs.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The songs of the local playlists, in position order.
 */
@Dao
interface PlaylistsSongsDao {
    @Insert
    fun insertPlaylistSongs(playlistSongs: List<PlaylistSong>)

    @Query("DELETE FROM playlists_songs WHERE playlist_id = :playlistId")
    fun deletePlaylistSongs(playlistId: Long)

    /**
     * A song matches on both source and source id. Link rows with no matching song are dropped, so
     * this can return fewer songs than countSongs reports.
     */
    @Query("SELECT s.* FROM playlists_songs ps INNER JOIN songs s ON s.source = ps.song_source AND s.source_id = ps.song_source_id WHERE ps.playlist_id = :playlistId ORDER BY ps.position")
    fun getSongsOfPlaylist(playlistId: Long): List<SongEntity>

    @Query("SELECT COUNT(*) FROM playlists_songs WHERE playlist_id = :playlistId")
    fun countSongs(playlistId: Long): Int
}
