/*
 * Renames the old playlist table, creates the new one under its name, copies the rows across and
 * drops the old table, then logs how many milliseconds that took.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Rebuilds playlist_song without local_song_path, now that Migration13To14 links device songs by
 * media_song_id; SQLite cannot drop a column in place.
 */
object Migration14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()
        // The rename frees the name playlist_song for the new table, and the copy below reads from
        // playlist_song_old.
        database.execSQL("ALTER TABLE playlist_song RENAME TO playlist_song_old")
        database.execSQL("CREATE TABLE IF NOT EXISTS `playlist_song` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `song_id` INTEGER, `media_song_id` INTEGER, `position` INTEGER, `song_state` INTEGER NOT NULL DEFAULT 0)")
        // Every row keeps its id, so anything that points at a playlist entry by id still finds
        // it.
        database.execSQL("INSERT INTO playlist_song (id, playlist_id, song_id, media_song_id, position, song_state) SELECT id, playlist_id, song_id, media_song_id, position, song_state FROM playlist_song_old")
        database.execSQL("DROP TABLE playlist_song_old")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(Migration14To15::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
