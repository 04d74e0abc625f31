package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/**
 * The lyrics texts of the songs (table lyrics), as LyricsHelper saves and deletes them.
 */
@Dao
interface LetrasArtistsReferencesDao {
    @Insert
    fun insert(lyrics: Lyrics)

    @Query("DELETE FROM lyrics WHERE song_lyrics_id = :songId")
    fun deleteBySongId(songId: Int)
}
