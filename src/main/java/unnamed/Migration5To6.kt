package unnamed

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds the instrumental flag that Migration7To8 reads from songs; existing rows get 0.
 */
internal object Migration5To6 : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val startTime = System.currentTimeMillis()
        database.execSQL("ALTER TABLE songs ADD COLUMN is_instrumental INTEGER default 0")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(Migration5To6::class.java.name, "Migration elapsed Time: $elapsedTime ms")
    }
}
