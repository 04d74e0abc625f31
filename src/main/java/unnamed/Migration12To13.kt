package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Moves the device's albums from local_album to media_album, as Migration8To9 did for songs and
 * artists, and drops the last local_* tables.
 */
object Migration12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()
        database.execSQL("CREATE TABLE IF NOT EXISTS `media_album` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `android_id` INTEGER, `name` TEXT, `media_artist_id` INTEGER, `image_path` TEXT)")
        database.execSQL("INSERT INTO media_album (id, android_id, name, media_artist_id, image_path) SELECT id, id, name, local_artist_id, image_path FROM local_album")
        database.execSQL("DROP TABLE local_album")
        database.execSQL("DROP TABLE local_artist")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(Migration12To13::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
