package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object Migration11To12 : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()

        removeInvalidMediaRows(database)
        database.execSQL("ALTER TABLE song ADD copyright_strike INTEGER NOT NULL DEFAULT 0;")

        // Despite its name, endTime holds the elapsed duration in milliseconds, not a timestamp.
        val endTime = System.currentTimeMillis() - startTime
        Log.i(Migration11To12::class.java.name, "Migration elapsed Time: ${endTime} ms")
    }

    private fun removeInvalidMediaRows(db: SupportSQLiteDatabase) {
        // Deletes every path-less row whose name appears on more than one path-less row. For
        // example, two path-less rows named "A" are both removed, while a single path-less "B" and
        // any "A" row that has a path are kept.
        db.execSQL(
            """
                DELETE FROM media_song
                WHERE name IN (
                    SELECT name
                    FROM media_song
                    WHERE path IS NULL OR path = ''
                    GROUP BY name
                    HAVING Count(*) > 1
                ) AND (path IS NULL OR path = '')
        """
        )
        // Removes artists with android_id -1 that no media_song row references.
        db.execSQL("""
            DELETE FROM media_artist
            WHERE android_id = -1 AND id NOT IN (
                SELECT media_artist_id
                FROM media_song
                GROUP BY media_artist_id
            )
        """)
    }
}
