package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Playlist entries of device songs point at media_song by id, found by the file path they held.
 */
object Migration13To14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()
        database.execSQL("ALTER TABLE playlist_song ADD COLUMN media_song_id INTEGER")
        database.execSQL("UPDATE playlist_song SET media_song_id = (SELECT ms.id FROM media_song ms WHERE ms.path = playlist_song.local_song_path) WHERE local_song_path IS NOT NULL")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(Migration13To14::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
