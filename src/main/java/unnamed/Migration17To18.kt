/*
 * Creates one table in a single statement and logs the elapsed milliseconds.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds subtitled_videos: the YouTube videos of a song that have subtitles.
 */
object Migration17To18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()
        // The composite key lets a YouTube id appear once per song_lyrics row, and deleting that
        // song_lyrics row deletes its videos.
        database.execSQL("CREATE TABLE IF NOT EXISTS `subtitled_videos` (`song_lyrics_id` INTEGER NOT NULL, `youtube_id` TEXT NOT NULL, PRIMARY KEY(`song_lyrics_id`, `youtube_id`), FOREIGN KEY(`song_lyrics_id`) REFERENCES `song_lyrics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(Migration17To18::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
