/*
 * Moves the Room schema from version 9 to 10. It adds a length column to the image table and fills
 * it with the on-disk file size for each stored path, then logs how long the whole migration took.
 */
package unnamed

import android.database.Cursor
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

object Migration9To10 : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        val initialTimestamp = System.currentTimeMillis()
        // The new column is nullable, so every existing row starts with a null length until the
        // loop below fills it.
        database.execSQL("ALTER TABLE image ADD COLUMN length INTEGER;")

        // If the query throws SecurityException, the cursor is null and the loop is skipped. In
        // that case every length stays null.
        val cursorTest: Cursor? = try {
            database.query("SELECT path FROM image")
        } catch (e: SecurityException) {
            e.printStackTrace()
            null
        }

        cursorTest?.apply {
            if (moveToFirst()) {
                do {
                    val targetFilePath = getString(this.getColumnIndex("path"))
                    val targetFile = File(targetFilePath)
                    // Paths whose files no longer exist keep a null length.
                    if (targetFile.exists()) {
                        database.execSQL("UPDATE image SET length = ? WHERE path = ?", arrayOf<Any>(targetFile.length(), targetFilePath))
                    }
                } while (moveToNext())
            }

            close()
        }

        // The elapsed time covers the ALTER, the query and all of the per-row UPDATEs.
        val estimatedTime = System.currentTimeMillis() - initialTimestamp

        Log.i(Migration9To10::class.java.name, "Migration elapsed Time: $estimatedTime ms")
    }
}
