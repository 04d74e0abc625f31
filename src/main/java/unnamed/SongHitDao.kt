/*
 * Room access to the song_hits table: inserts that skip conflicting rows, a full read, and
 * deletion of the hit matching both song id and hit time.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SongHitDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(songHit: DbSongHit)

    @Query("""
        SELECT
        *
        FROM song_hits
    """)
    fun getAll(): List<DbSongHit>

    @Query("""
        DELETE
        FROM song_hits
        WHERE song_id = :songId
            AND hit_time = :hitTime
    """)
    fun delete(songId: Int, hitTime: String)
}
