/*
 * Room migration from schema 2 to 3 of the songs table. It adds four columns, creates four
 * indexes, and logs how long the whole step took in milliseconds.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object SongsMigration2To3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val start = System.currentTimeMillis()
        // Add new fields
        database.execSQL("ALTER TABLE songs ADD COLUMN origin INTEGER default 0")
        database.execSQL("ALTER TABLE songs ADD COLUMN img TEXT ")
        database.execSQL("ALTER TABLE songs ADD COLUMN full_path TEXT ")
        database.execSQL("ALTER TABLE songs ADD COLUMN duration INTEGER ")
        // Generate Indexes
        database.execSQL("CREATE INDEX IF NOT EXISTS index_id ON songs (_id)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_last_modified ON songs (last_modified)")
        database.execSQL("CREATE INDEX IF NOT EXISTS index_last_accessed ON songs (last_accessed)")
        // A composite index over dns and url together, so lookups on both columns can use one
        // index.
        database.execSQL("CREATE INDEX IF NOT EXISTS index_dns_url ON songs (dns, url)")
        val elapsed = System.currentTimeMillis() - start
        Log.i(SongsMigration2To3::class.java.name, "Migration elapsed Time: $elapsed ms")
    }

}

/** The same step under the name LetrasDatabase lists: Room keeps one migration per start and end version. */
typealias Migration2To3 = SongsMigration2To3
