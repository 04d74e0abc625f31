/*
 * Moves the database from schema version 3 to 4 by adding an authorized column to songs, which
 * existing rows receive as 1, and logs how long this took.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object SongsAuthorizedMigration : Migration(3, 4) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val tStart = System.currentTimeMillis()
        database.execSQL("ALTER TABLE songs ADD COLUMN authorized INTEGER default 1")
        val elapsedTime = System.currentTimeMillis() - tStart
        Log.i(SongsAuthorizedMigration::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
