package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * This migration sets a song state of `0` on existing
 * playlist songs that have none.
 */
object SongStateMigration : Migration(10, 11) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()
        // Only NULL states are changed; rows that already have a song_state keep their value.
        database.execSQL("UPDATE playlist_song SET song_state = 0 WHERE song_state IS NULL")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(this::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
