/*
 * Room access to subtitled_videos: bulk inserts that skip rows conflicting with stored ones, and
 * removal of every video tied to one song lyrics id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SubtitledVideoDao {
    @Insert( onConflict = OnConflictStrategy.IGNORE )
    fun insertAll(videos: List<SubtitledVideo>)

    @Query("""
        DELETE
        FROM subtitled_videos
        WHERE song_lyrics_id = :id
        """)
    fun deleteBySongLyricsId(id: Int)
}
