/*
 * Adds two nullable TEXT columns, genre_dns and genre_name, to songs for schema version 7, and
 * logs how long that took.
 */
package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal object Migration6To7 : Migration(6, 7) {

    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()
        // No default is given, so existing rows get NULL in both new columns.
        database.execSQL("ALTER TABLE songs ADD COLUMN genre_dns TEXT")
        database.execSQL("ALTER TABLE songs ADD COLUMN genre_name TEXT")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(
            Migration6To7::class.java.name
            , "Migration elapsed Time: $elapsedTime ms"
        )
    }
}
