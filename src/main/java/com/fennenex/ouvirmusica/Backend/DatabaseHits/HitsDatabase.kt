/*
 * Keeps one shared Room database of song hit rows in the file letras_hits.sqlite. It is built the
 * first time getInstance is called and upgraded from schema 1 by Migration1To2. Callers reach rows
 * only through songHitDao() on the returned instance.
 */
package com.fennenex.ouvirmusica.Backend.DatabaseHits

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.HitsTypeConverters
import unnamed.Migration1To2
import unnamed.DbSongHit
import unnamed.SongHitDao

/**
 * A migration from version 1 is registered in getInstance(), so raising this version needs a matching
 * migration.
 */
@Database(entities = arrayOf(DbSongHit::class), version = 2)
@TypeConverters(HitsTypeConverters::class)
abstract class HitsDatabase : RoomDatabase() {

    companion object {
        private var isDeleting = false
        private var instance: HitsDatabase? = null

        /**
         * Synchronized on the companion, so two threads calling at once cannot each build a
         * separate database.
         */
        @Synchronized
        fun getInstance(context: Context): HitsDatabase {
            // Checked before building or returning the instance, so no caller gets a handle while
            // the deleting flag is set. Callers can catch this through DatabaseAccessException.
            if (isDeleting) throw DatabaseDeletingException()
            if (instance == null) {
                instance = Room
                        .databaseBuilder(context, HitsDatabase::class.java, "letras_hits.sqlite")
                        .addMigrations(Migration1To2)
                        .build()
            }
            return instance!!
        }
    }

    abstract fun songHitDao(): SongHitDao

    class DatabaseDeletingException : DatabaseAccessException("Trying to access database while deleting it")

    abstract class DatabaseAccessException(msg: String) : Exception(msg)
}
