/*
 * Declares the app's Room database of twelve entities at schema version 19 and keeps one shared
 * instance in its companion. getDatabase builds that instance on first use, registering the
 * migrations and a callback that seeds four default playlists when the file is first created.
 * deleteDatabase and completeDeletion must be called in that order: between them getDatabase
 * throws DeletingDatabaseException, and afterwards the cached instance is dropped so the next call
 * builds a new one.
 */
package com.fennenex.ouvirmusica.Backend.Database

import android.content.Context
import android.util.Log
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import unnamed.AlbumReferenceRepository
import unnamed.ArtistReference
import unnamed.ArtistReferenceDao
import unnamed.SongLyricsComposer
import unnamed.Converters
import unnamed.ContribVideoSubtitle
import unnamed.ContribVideosSubtitlesDao
import unnamed.Demand
import unnamed.ImageDao
import unnamed.ImageEntity
import unnamed.LetrasAlbumReference
import unnamed.LetrasArtistsReferencesDao
import unnamed.Lyrics
import unnamed.LyricsSongsRepository
import unnamed.Migration11To12
import unnamed.Migration12To13
import unnamed.Migration13To14
import unnamed.Migration14To15
import unnamed.Migration15To16
import unnamed.Migration16To17
import unnamed.Migration17To18
import unnamed.Migration18To19
import unnamed.Migration2To3
import unnamed.Migration4To5
import unnamed.Migration5To6
import unnamed.Migration6To7
import unnamed.Migration7To8
import unnamed.Migration8To9
import unnamed.Migration9To10
import unnamed.MusicPlaylist
import unnamed.DbPlaylist
import unnamed.PlaylistDao
import unnamed.PlaylistSong
import unnamed.PlaylistsSongsDao
import unnamed.SongDao
import unnamed.SongEntity
import unnamed.SongLyrics
import unnamed.SongStateMigration
import unnamed.SongsAuthorizedMigration
import unnamed.SongsDao
import unnamed.SongsMigration2To3
import unnamed.SubtitledVideo
import unnamed.SubtitledVideoDao

/**
 * Room compares version 19 with the version stored in the file; changing any entity here requires
 * raising it and registering a matching migration, or opening the database fails.
 */
@Database(
    entities = [
        SongLyrics::class,
        Lyrics::class,
        SongLyricsComposer::class,
        ImageEntity::class,
        ArtistReference::class,
        LetrasAlbumReference::class,
        SongEntity::class,
        DbPlaylist::class,
        PlaylistSong::class,
        SubtitledVideo::class,
        ContribVideoSubtitle::class,
        Demand::class
    ],
    version = 19
)
/**
 * Converters supplies the mappings for column types Room cannot store directly.
 */
@TypeConverters(
    Converters::class
)
/**
 * Room generates the implementations of these DAO accessors.
 */
abstract class LetrasDatabase : RoomDatabase() {
    abstract fun imageDao(): ImageDao
    abstract fun albumReferenceRepository(): AlbumReferenceRepository
    abstract fun artistReferenceDao(): ArtistReferenceDao
    abstract fun letrasArtistsReferencesDao(): LetrasArtistsReferencesDao
    abstract fun playlistDao(): PlaylistDao
    abstract fun songsDao(): SongsDao
    abstract fun playlistsSongsDao(): PlaylistsSongsDao
    abstract fun contribVideosSubtitlesDao(): ContribVideosSubtitlesDao
    abstract fun songDao(): SongDao
    abstract fun subtitledVideoDao(): SubtitledVideoDao

    public companion object {

        val TAG = LetrasDatabase::class.java.simpleName
        @Volatile
        private var instance: LetrasDatabase? = null
        /**
         * Set only between deleteDatabase and completeDeletion; while it is true, getDatabase
         * refuses to return the database.
         */
        private var deleting: Boolean = false

        @Synchronized
        fun getDatabase(context: Context) : LetrasDatabase {

            if (deleting)
                throw DeletingDatabaseException()

            if(instance == null){
                // Room chains the registered migrations by their start and end versions, so an
                // older file upgrades step by step up to 19. A gap in the chain makes opening
                // fail. The callback's onCreate runs only when the file is created, not on
                // upgrade.
                instance = Room.databaseBuilder(context, LetrasDatabase::class.java, "letras.sqlite")
                    .addCallback(LetrasDatabaseCreateCallback())
                    .addMigrations(
                        Migration2To3,
                        SongsMigration2To3,
                        SongsAuthorizedMigration,
                        Migration4To5,
                        Migration5To6,
                        Migration6To7,
                        Migration7To8.instance,
                        Migration8To9,
                        Migration9To10,
                        SongStateMigration,
                        Migration11To12,
                        Migration12To13,
                        Migration13To14,
                        Migration14To15,
                        Migration15To16,
                        Migration16To17,
                        Migration17To18,
                        Migration18To19
                    )
                    .build()
            }
            // This is non-null here because it was assigned above inside the same synchronized
            // call.
            return instance!!
        }

        /**
         * The flag is set before the repository is cleaned, so getDatabase calls made during the
         * cleanup already throw.
         */
        @JvmStatic
        fun deleteDatabase() {
            deleting = true
            LyricsSongsRepository.clean()
        }

        /**
         * Clearing the cached instance forces the next getDatabase call to build a fresh database
         * object.
         */
        @JvmStatic
        fun completeDeletion() {
            deleting = false
            instance = null
        }

        /**
         * Reached only through LetrasDatabaseCreateCallback.onCreate, once per newly created file.
         */
        fun onDbCreated(db: SupportSQLiteDatabase) {
            Log.i(TAG, "onDbCreated")

            //Create default playlists
            insertDefaultPlaylists(db)

        }

        class LetrasDatabaseCreateCallback : Callback() {

            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)

                onDbCreated(db)
            }

        }

        /**
         * Seeds the FAVORITE, LAST_LISTENED, SEARCH_HISTORY and TEMPORARY playlists, one row for
         * each type.
         */
        private fun insertDefaultPlaylists(db: SupportSQLiteDatabase) {
            //We add pre created playlists on db creation
            val favPlaylist = MusicPlaylist.PlaylistType.FAVORITE
            val lastListenedType = MusicPlaylist.PlaylistType.LAST_LISTENED
            val searchHistType = MusicPlaylist.PlaylistType.SEARCH_HISTORY
            val tempPlaylistType = MusicPlaylist.PlaylistType.TEMPORARY

            insertDefaultPlaylist(db, favPlaylist)
            insertDefaultPlaylist(db, lastListenedType)
            insertDefaultPlaylist(db, searchHistType)
            insertDefaultPlaylist(db, tempPlaylistType)

        }


        private fun insertDefaultPlaylist(db: SupportSQLiteDatabase, playlistType: MusicPlaylist.PlaylistType) {

            // One timestamp in epoch milliseconds is shared, so created_at, last_modified and
            // last_accessed start out equal.
            val now = System.currentTimeMillis()

            // INSERT ... SELECT ... WHERE NOT EXISTS adds the row only if no playlist of that type
            // exists yet, so running it again creates no duplicate.
            val sqlStr = """
                INSERT INTO playlists (
                    title, 
                    type, 
                    created_at, 
                    last_modified, 
                    last_accessed
                ) 
                SELECT
                '${playlistType.title}', 
                ${playlistType.id}, 
                $now, 
                $now, 
                $now
                WHERE NOT EXISTS
                (
                    SELECT
                    1
                    FROM playlists
                    WHERE type = ${playlistType.id} 
                )
                """
            db.execSQL(sqlStr)

        }

    }

    /**
     * A common base lets callers catch every database-access refusal with one type.
     */
    abstract class DatabaseAccessException(msg: String) : Exception(msg)

    /**
     * Thrown by getDatabase while the deleting flag is set.
     */
    class DeletingDatabaseException : DatabaseAccessException("Trying to access database while deleting it")
}
