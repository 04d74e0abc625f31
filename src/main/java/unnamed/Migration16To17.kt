/*
 * Room migration from schema version 16 to 17. It adds three columns to song_lyrics and logs how
 * long the work took.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration16To17 : Migration(16, 17) {
    @JvmField
    val TAG = Migration16To17::class.java.simpleName

    fun alterTables(database: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()

        // The added columns have no NOT NULL constraint or default, so existing rows get NULL in
        // each one.
        database.execSQL("ALTER TABLE song_lyrics ADD COLUMN `artist_id` INTEGER")
        database.execSQL("ALTER TABLE song_lyrics ADD COLUMN `genre_id` INTEGER")
        database.execSQL("ALTER TABLE song_lyrics ADD COLUMN `genre_slug` TEXT")

        return System.currentTimeMillis() - startTime
    }

    override fun migrate(db: SupportSQLiteDatabase) {
        val temporalStartTime = System.currentTimeMillis()
        val tablesTime = alterTables(db)
        Log.i(TAG, "Tables altered: $tablesTime ms")
        // Covers the whole migrate call, so it is always at least the table time logged above.
        val temporalElapsedTime = System.currentTimeMillis() - temporalStartTime
        Log.i(TAG, "Migration elapsed Time: $temporalElapsedTime ms")
    }
}
