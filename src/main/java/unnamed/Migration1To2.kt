/*
 * Rebuilds the song_hits table for schema version 2 by renaming the old table, creating the new
 * table with its unique index, copying the rows across and then dropping the old table. migrate
 * runs these four steps in that order. Each step times itself in milliseconds, and migrate logs
 * each time and the total. The order matters: the copy reads from old_song_hits, so the drop must
 * come last.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration1To2: Migration(1, 2) {
    /**
     * Returns how long the rename and the index drop took, in milliseconds.
     */
    fun renameSongHitsTable(database: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()

        database.execSQL("ALTER TABLE song_hits RENAME TO old_song_hits")
        // After the rename, the index stays attached to old_song_hits under the same name, so it
        // must be dropped before the new table can create an index with that name.
        database.execSQL("DROP INDEX IF EXISTS `index_song_hits_song_id_hit_time`")

        return System.currentTimeMillis() - startTime
    }

    fun createSongHitsTable(database: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()

        database.execSQL("""
            CREATE TABLE IF NOT EXISTS `song_hits` (
                `id` INTEGER,
                `song_id` INTEGER NOT NULL,
                `hit_time` TEXT NOT NULL,
                `artist_id` INTEGER NOT NULL,
                `genre_id` INTEGER,
                `playlist_id` INTEGER,
                `latitude_app` REAL,
                `longitude_app` REAL,
                `uuid` TEXT,
                `source` INTEGER,
                `platform` TEXT NOT NULL,
                `platform_os` TEXT NOT NULL,
                `platform_version` TEXT NOT NULL,
                PRIMARY KEY(`id`)
            )
        """)
        // This statement has no IF NOT EXISTS, so it fails if an index with this name still
        // exists. Copied rows with duplicate (song_id, hit_time) pairs would also make the later
        // insert fail.
        database.execSQL("CREATE UNIQUE INDEX `index_song_hits_song_id_hit_time` ON `song_hits` (`song_id`, `hit_time`)")

        return System.currentTimeMillis() - startTime
    }

    fun copySongHits(database: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()

        // SELECT * maps columns by position, so the old table's columns must match the new table's
        // order and count. Rows whose artist_id is NULL or 0 are skipped, which keeps the NOT NULL
        // rule on artist_id.
        database.execSQL("""
            INSERT INTO `song_hits`
            SELECT *
            FROM `old_song_hits` osh
            WHERE osh.artist_id IS NOT NULL
                AND osh.artist_id <> 0
        """)

        return System.currentTimeMillis() - startTime
    }

    fun dropOldSongHits(database: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()

        database.execSQL("DROP TABLE old_song_hits")

        return System.currentTimeMillis() - startTime
    }

    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()

        val timeToRenameSongHits = renameSongHitsTable(database)
        Log.i(this::class.java.name, "Renaming old table: Elapsed Time: $timeToRenameSongHits ms")

        val timeToCreateSongHits = createSongHitsTable(database)
        Log.i(this::class.java.name, "Creating new table: Elapsed Time: $timeToCreateSongHits ms")

        val timeToCopyTable = copySongHits(database)
        Log.i(this::class.java.name, "Migrate the data: Elapsed Time: $timeToCopyTable ms")

        val timeToDropOldTable = dropOldSongHits(database)
        Log.i(this::class.java.name, "Deleting old table: Elapsed Time: $timeToDropOldTable ms")

        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(
            Migration1To2::class.java.name
            , "Migration elapsed Time: $elapsedTime ms"
        )
    }
}
