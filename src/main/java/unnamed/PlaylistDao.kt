/*
 * Gives Room access to the playlists table. It covers lookups by id, type and case-insensitive
 * title, plain insert, update and delete, single-column updates for title, color and timestamps,
 * and counts. It also runs a summary query that attaches a song count and an artist thumbnail to
 * each playlist. Every method is synchronous and returns its result directly.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PlaylistDao {

    @Query("""
        SELECT
        *
        FROM playlists
        WHERE _id = :id
        """)
    fun getPlaylistById(id: Long): DbPlaylist?

    @Query("""
        SELECT
        *
        FROM playlists
        WHERE type = :type
        """)
    fun getPlaylistsByType(type: MusicPlaylist.PlaylistType): List<DbPlaylist>

    /**
     * SQLite's built-in lower() folds ASCII letters only, so "Rock" matches "rock" but accented
     * letters are compared as written.
     */
    @Query("""
        SELECT
        *
        FROM playlists
        WHERE type = :type
        AND lower(title) = lower(:name)
        """)
    fun getPlaylistByTypeAndName(type: MusicPlaylist.PlaylistType, name: String): DbPlaylist?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertPlaylist(playlist: DbPlaylist): Long

    @Delete
    fun deletePlaylist(playlist: DbPlaylist)

    @Update
    fun updatePlaylist(playlist: DbPlaylist)

    @Query("""
        UPDATE playlists
        SET title = :title
        WHERE _id = :playlistId
        """)
    fun updateTitle(playlistId: Long, title: String)

    @Query("""
        UPDATE playlists
        SET color = :color
        WHERE _id = :playlistId
        """)
    /**
     * Passing null writes NULL to the color column.
     */
    fun updateColor(playlistId: Long, color: Int?)

    @Query("""
        SELECT
        COUNT(*)
        FROM playlists
        WHERE type = :type
        """)
    fun countPlaylistsByType(type: MusicPlaylist.PlaylistType): Int

    /**
     * Counts type-0 playlists whose songs come from more than one song_source. A playlist mixing
     * two sources counts once, and a playlist with no songs is excluded by the inner join.
     */
    @Query("""
        SELECT
        COUNT(*)
        FROM (
            SELECT
            p._id
            FROM playlists p
            INNER JOIN playlists_songs ps
                ON ps.playlist_id = p._id
            WHERE p.type = 0
            GROUP BY p._id
            HAVING COUNT(DISTINCT ps.song_source) > 1
    )
        """)
    fun countMultiSourcePlaylists(): Int

    /**
     * Updates the last accessed time of a playlist to the specified timestamp.
     */
    @Query("""
    UPDATE playlists
    SET last_accessed = :lastAccessedTime
    WHERE _id = :playlistId
    """)
    fun updateLastAccessed(playlistId: Long, lastAccessedTime: Long)

    /**
     * Updates the last modified time of a playlist to the specified timestamp.
     */
    @Query("""
    UPDATE playlists
    SET last_modified = :lastModifiedTime
    WHERE _id = :playlistId
    """)
    fun updateLastModified(playlistId: Long, lastModifiedTime: Long)

    /**
     * The inner query yields one row per playlist song, joined through its artist reference to a
     * non-empty thumbnail image, with LEFT JOINs so playlists without songs or images still appear
     * with NULL image. song_count comes from a correlated subquery, so the join's row
     * multiplication does not inflate it. The outer GROUP BY collapses the result to one row per
     * playlist, ordered by type descending and then case-insensitive title.
     */
    @Query(
        """
        SELECT
        sq.id AS id,
        sq.type AS type,
        sq.title AS title,
        sq.subtitle AS subtitle,
        (
            SELECT
            COUNT(playlist_id)
            FROM playlists_songs
            WHERE playlist_id = sq.id
        ) AS song_count,
        sq.artist_image AS artist_image,
        sq.artist_image_color AS artist_image_color,
        sq.last_modified AS last_modified,
        sq.last_accessed AS last_accessed,
        sq.created_at AS created_at
        FROM (
            SELECT
            p._id AS id,
            p.type AS type,
            p.title AS title,
            p.subtitle AS subtitle,
            p.last_modified AS last_modified,
            p.last_accessed AS last_accessed,
            p.created_at AS created_at,
            i.path AS artist_image,
            i.color AS artist_image_color
            FROM
            playlists p
            LEFT JOIN playlists_songs ps
                ON ps.playlist_id = p._id
            LEFT JOIN songs s
                ON s.source = ps.song_source
                AND s.source_id = ps.song_source_id
            LEFT JOIN letras_artists_references lar
                ON lar.source = s.source
                AND lar.source_id = s.artist_source_id
            LEFT JOIN images i
                ON i.path = lar.thumb_path
                AND i.path IS NOT NULL
                AND i.path != ""
            WHERE p.type IN(:types)
            ORDER BY i.path IS NOT NULL, ps.position DESC
        ) AS sq
        GROUP BY sq.id
        ORDER BY sq.type DESC, LOWER(sq.title)
        """
    )
    /**
     * Types are bound as raw integers for the IN list, unlike the other methods, which take
     * PlaylistType.
     */
    fun getPlaylistSummaries(types: List<Int>): List<PlaylistEntity>
}
