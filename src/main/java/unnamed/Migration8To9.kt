package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Moves the device's songs and artists from local_song and local_artist to media_song and
 * media_artist, which keep their own ids and the MediaStore artist id as android_id, and gives
 * playlist entries a song state. local_album stays until Migration12To13.
 */
object Migration8To9 : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()
        database.execSQL("CREATE TABLE IF NOT EXISTS `media_artist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `android_id` INTEGER, `name` TEXT, `artist_dns` TEXT)")
        database.execSQL("CREATE TABLE IF NOT EXISTS `media_song` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `name` TEXT, `instrumental` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `last_accessed` INTEGER, `last_modified` INTEGER NOT NULL, `song_id` INTEGER, `media_artist_id` INTEGER, `media_album_id` INTEGER)")
        // Artist ids are kept, so media_song.media_artist_id points at the same artist as before.
        database.execSQL("INSERT INTO media_artist (id, android_id, name, artist_dns) SELECT id, id, name, artist_dns FROM local_artist")
        database.execSQL("INSERT INTO media_song (path, name, instrumental, hits, last_accessed, last_modified, song_id, media_artist_id, media_album_id) SELECT path, name, instrumental, hits, last_accessed, last_modified, song_id, local_artist_id, local_album_id FROM local_song")
        database.execSQL("ALTER TABLE playlist_song ADD COLUMN song_state INTEGER")
        database.execSQL("DROP TABLE local_song")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(Migration8To9::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
