/*
 * Room migration from schema version 18 to 19 that adds two tables, one for contributed video
 * subtitles and one for their lines, each with a unique index. migrate runs the statements once
 * and logs how long they took. The statements must match the schema Room expects for version 19,
 * or Room's validation after migrating fails.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration18To19 : Migration(18, 19) {

    private val TAG = Migration18To19::class.java.simpleName

    private fun createSubtitleTables(database: SupportSQLiteDatabase) {
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `contrib_videos_subtitles`" +
                " (`_id` INTEGER PRIMARY KEY AUTOINCREMENT," +
                " `subtitle_id` INTEGER," +
                " `video_url` TEXT NOT NULL," +
                " `song_id` INTEGER NOT NULL," +
                " `lang` TEXT NOT NULL," +
                " `user_id` INTEGER," +
                " `status` TEXT," +
                " `submission_time` INTEGER)"
        )

        // Allows at most one subtitle row per combination of video_url, song_id and lang.
        database.execSQL("CREATE UNIQUE INDEX `index_contrib_videos_subtitles_video_url_song_id_lang`" +
            " ON `contrib_videos_subtitles` (`video_url`, `song_id`, `lang`)")

        // Deleting a subtitle row removes its lines through ON DELETE CASCADE; SQLite applies this
        // only while foreign key enforcement is on.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `contrib_videos_subtitles_lines`" +
                " (`_id` INTEGER," +
                " `contrib_video_subtitle_id` INTEGER NOT NULL," +
                " `line_position` INTEGER NOT NULL," +
                " `line_text` TEXT NOT NULL," +
                " `start_time` INTEGER, `end_time` INTEGER," +
                " PRIMARY KEY(`_id`)," +
                " FOREIGN KEY(`contrib_video_subtitle_id`) REFERENCES `contrib_videos_subtitles`(`_id`)" +
                " ON UPDATE NO ACTION ON DELETE CASCADE )"
        )

        // Each line_position appears once per subtitle, so two lines of one subtitle cannot share
        // a position.
        database.execSQL("CREATE UNIQUE INDEX `index_contrib_videos_subtitles_lines_contrib_video_subtitle_id_line_position`" +
            " ON `contrib_videos_subtitles_lines` (`contrib_video_subtitle_id`, `line_position`)")

    }

    override fun migrate(database: SupportSQLiteDatabase) {
        // Wall-clock timing used only for the log; it has no effect on the schema.
        val startTime = System.currentTimeMillis()
        createSubtitleTables(database)
        Log.i(TAG, "Migration elapsed Time: ${System.currentTimeMillis() - startTime} ms")
    }

}
