/*
 * Room migration from schema version 4 to 5 that adds the integer column traducao_tipo to songs
 * and logs how long the change took.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration4To5 : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val elapsed = System.currentTimeMillis()
        // Existing rows get 0 in the new column through the default clause.
        database.execSQL("ALTER TABLE songs ADD COLUMN traducao_tipo INTEGER default 0")
        val elapsedTime = System.currentTimeMillis() - elapsed
        Log.i(Migration4To5::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
