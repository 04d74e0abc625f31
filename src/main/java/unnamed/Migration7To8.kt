/*
 * Upgrades a Room database from schema 7 to 8 by moving rows out of the old songs and playlist
 * tables into a new set of linked tables. migrate puts the open database in a shared companion
 * field, then calls steps on one shared instance in a fixed order: rename the old tables to *_old,
 * create the new tables, copy data, insert default playlists, and drop the *_old tables. The copy
 * reads songs_old with the same filter each time to build artist, song and lyrics rows. It also
 * joins locally stored songs with the device's MediaStore audio entries by file path to fill
 * local_song, local_artist and local_album. Each step logs its elapsed time.
 */
package unnamed

import android.database.Cursor
import android.provider.MediaStore
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.fennenex.ouvirmusica.LetrasApp
import java.util.Date

/**
 * Room calls migrate on whatever instance it holds; the other public methods depend on the
 * companion database having been assigned there first.
 */
class Migration7To8: Migration(7, 8) {

    companion object {
        /**
         * Read by every step and assigned only in migrate, so calling a step directly beforehand
         * throws because this lateinit field is still unset.
         */
        lateinit var database: SupportSQLiteDatabase
        /**
         * The one object migrate runs each step on.
         */
        val instance: Migration7To8 = Migration7To8()
        val TAG: String = Migration7To8::class.java.name
    }

    fun createNewTables() {

        val start: Long = System.currentTimeMillis()

        // Artists are keyed by the text dns column, which song.artist_dns and
        // local_artist.artist_dns refer to; image links become NULL if the image row is deleted.
        database.execSQL("CREATE TABLE IF NOT EXISTS `artist` (`dns` TEXT NOT NULL, `id` INTEGER, `name` TEXT NOT NULL, `image_path` TEXT, `thumb_image_path` TEXT, PRIMARY KEY(`dns`), FOREIGN KEY(`image_path`) REFERENCES `image`(`path`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`thumb_image_path`) REFERENCES `image`(`path`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        database.execSQL("CREATE TABLE IF NOT EXISTS `composer` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `song_id` INTEGER NOT NULL, `composer_id` INTEGER NOT NULL, `composer_name` TEXT NOT NULL, FOREIGN KEY(`song_id`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE TABLE IF NOT EXISTS `image` (`path` TEXT NOT NULL, `url` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `color` INTEGER, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`path`))")
        // Album ids are not autoincremented; migrateData fills them with MediaStore album ids.
        database.execSQL("CREATE TABLE IF NOT EXISTS `local_album` (`id` INTEGER NOT NULL, `name` TEXT, `local_artist_id` INTEGER, `image_path` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`local_artist_id`) REFERENCES `local_artist`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`image_path`) REFERENCES `image`(`path`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Artist ids likewise come straight from MediaStore artist ids.
        database.execSQL("CREATE TABLE IF NOT EXISTS `local_artist` (`id` INTEGER NOT NULL, `name` TEXT, `artist_dns` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`artist_dns`) REFERENCES `artist`(`dns`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        // Keyed by file path; the song, artist and album links are nullable so a local file can
        // exist without a matched MediaStore entry.
        database.execSQL("CREATE TABLE IF NOT EXISTS `local_song` (`path` TEXT NOT NULL, `name` TEXT, `instrumental` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `last_accessed` INTEGER, `last_modified` INTEGER NOT NULL, `song_id` INTEGER, `local_artist_id` INTEGER, `local_album_id` INTEGER, PRIMARY KEY(`path`), FOREIGN KEY(`song_id`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`local_artist_id`) REFERENCES `local_artist`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`local_album_id`) REFERENCES `local_album`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )")
        database.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `song_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `name` TEXT, `text` TEXT, `contributor_id` INTEGER, `contributor_name` TEXT, `type` INTEGER NOT NULL, `original` INTEGER NOT NULL, FOREIGN KEY(`song_id`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        database.execSQL("CREATE TABLE IF NOT EXISTS `playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `subtitle` TEXT, `image` TEXT, `color` INTEGER, `type` INTEGER, `created_at` INTEGER, `last_modified` INTEGER NOT NULL)")
        // A playlist entry can point at a remote song by id, at a local file by local_song_path,
        // or both.
        database.execSQL("CREATE TABLE IF NOT EXISTS `playlist_song` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `song_id` INTEGER, `local_song_path` TEXT, `position` INTEGER, FOREIGN KEY(`playlist_id`) REFERENCES `playlist`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT , FOREIGN KEY(`song_id`) REFERENCES `song`(`id`) ON UPDATE NO ACTION ON DELETE RESTRICT )")
        // song.id is not autoincremented because migrateData copies id_music into it, and that
        // INSERT has no column list, so it relies on this column order: id, url, artist_dns, name,
        // yt_video, last_accessed, last_modified.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `song` (" +
                "`id` INTEGER NOT NULL, " +
                "`url` TEXT NOT NULL, " +
                "`artist_dns` TEXT NOT NULL, " +
                "`name` TEXT, " +
                "`yt_video` TEXT, " +
                "`last_accessed` INTEGER, " +
                "`last_modified` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`), " +
                "FOREIGN KEY(`artist_dns`) REFERENCES `artist`(`dns`) ON UPDATE NO ACTION ON DELETE RESTRICT )")

        // Supports lookups that filter on url and artist_dns together.
        database.execSQL("CREATE  INDEX `index_song_url_artist_dns` ON `song` (`url`, `artist_dns`)")

        database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites an existing master row instead of adding a second one; the
        // hash string has to describe the same schema these CREATE statements build.
        database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"cc40994170259bb0b8fe71be066e3d4e\")")

        val elapsedEnd: Long = System.currentTimeMillis() - start
        Log.i(TAG, "Create new tables elapsed Time: $elapsedEnd ms")
    }

    fun dropOldTables() {

        val start: Long = System.currentTimeMillis()

        // Runs last in migrate because migrateData reads songs_old; dropping earlier would leave
        // nothing to copy.
        database.execSQL("DROP TABLE playlist_old")
        database.execSQL("DROP TABLE songs_old")

        val elapsedEnd: Long = System.currentTimeMillis() - start
        Log.i(TAG, "Drop old tables elapsed Time: $elapsedEnd ms")
    }

    fun insertDefaultPlaylists() {

        val start: Long = System.currentTimeMillis()
        val start2: Long = System.currentTimeMillis()
        // All four rows share one timestamp for created_at and last_modified; titles and type ids
        // come from MusicPlaylist.PlaylistType.
        database.execSQL("INSERT INTO playlist (title, type, created_at, last_modified) " +
                "VALUES " +
                "('${MusicPlaylist.PlaylistType.FAVORITE.title}', ${MusicPlaylist.PlaylistType.FAVORITE.id}, $start, $start), " +
                "('${MusicPlaylist.PlaylistType.LAST_LISTENED.title}', ${MusicPlaylist.PlaylistType.LAST_LISTENED.id}, $start, $start), " +
                "('${MusicPlaylist.PlaylistType.SEARCH_HISTORY.title}', ${MusicPlaylist.PlaylistType.SEARCH_HISTORY.id}, $start, $start), " +
                "('${MusicPlaylist.PlaylistType.TEMPORARY.title}', ${MusicPlaylist.PlaylistType.TEMPORARY.id}, $start, $start)")
        val elapsedEnd2: Long = System.currentTimeMillis() - start2
        Log.i(TAG, "Insert default playlists elapsed Time: $elapsedEnd2 ms")
    }

    fun migrateData() {

        var start: Long = System.currentTimeMillis()

        // GROUP BY dns yields one artist per distinct dns. The id subquery takes id_artist from
        // the first songs_old row with that dns whose id_artist is non-zero and non-null, so rows
        // holding 0 and 57 give 57, and none gives NULL. The name comes from the first row with
        // that dns. Artists are inserted before songs because song.artist_dns refers to
        // artist.dns.
        database.execSQL(
            "INSERT INTO `artist` " +
            "SELECT " +
                "   songs_old.dns, " +
                "   (SELECT id_artist FROM songs_old s WHERE s.dns = songs_old.dns AND id_artist LIMIT 1) id_artist, " +
                "   (SELECT artist FROM songs_old s WHERE s.dns = songs_old.dns LIMIT 1) artist, " +
                "   NULL, " +
                "   NULL " +
            "FROM songs_old " +
                "WHERE authorized = 1 AND dns IS NOT NULL AND dns != '' AND url IS NOT NULL AND url != '' " +
                "GROUP BY songs_old.dns"
        )

        var elapsedEnd: Long = System.currentTimeMillis() - start
        Log.i(TAG, "Migrate data elapsed Time (Artist): $elapsedEnd ms")

        start = System.currentTimeMillis()

        // `last_modified` is set to now minus `SongsHelper.ONE_DAY_MILLIS`. Every migrated song
        // gets this same backdated value rather than the time of the migration.
        val timestamp = Date().time - SongsHelper.ONE_DAY_MILLIS

        // GROUP BY id_music keeps one row per id, so this plain INSERT doesn't collide on song's
        // primary key; when several old rows share an id, SQLite takes the other columns from one
        // of them. The filter is the same as the artist query, so every song's dns already has an
        // artist row.
        database.execSQL(
            "INSERT INTO `song` " +
            "SELECT " +
                "   id_music, " +
                "   url, " +
                "   dns, " +
                "   name, " +
                "   yt_video, " +
                "   NULL, " +
                "   $timestamp " +
            "FROM songs_old " +
                "WHERE authorized = 1 AND dns IS NOT NULL AND dns != '' AND url IS NOT NULL AND url != '' " +
                "GROUP BY id_music")


        elapsedEnd = System.currentTimeMillis() - start
        Log.i(TAG, "Migrate data elapsed Time (Songs): $elapsedEnd ms")

        start = System.currentTimeMillis()

        // One original lyric per migrated song: lang is left empty, type 0, original 1. Only the
        // named columns are given, so lyrics.id is autoincremented.
        database.execSQL(
            "INSERT INTO `lyrics` (song_id, lang, name, text, type, original) " +
            "SELECT " +
                "   id_music, " +
                "   '', " +
                "   name, " +
                "   letra, " +
                "   0, " +
                "   1 " +
            "FROM songs_old " +
                "WHERE authorized = 1 AND dns IS NOT NULL AND dns != '' AND url IS NOT NULL AND url != '' " +
                "GROUP BY id_music")

        elapsedEnd = System.currentTimeMillis() - start
        Log.i(TAG, "Migrate data elapsed Time (Lyrics): $elapsedEnd ms")

        start = System.currentTimeMillis()

        // The translation language is chosen by findSupportedLanguage from PT, EN and ES, with PT
        // as fallback; an EN result is replaced by PT, so translations end up labelled PT or ES.
        var language = findSupportedLanguage(arrayOf(LanguageCode.PT, LanguageCode.EN, LanguageCode.ES), LanguageCode.PT)
        if (language == LanguageCode.EN) language = LanguageCode.PT

        // Only songs with a non-null traducao get a translation row. The comparison traducao_tipo
        // == 1 yields 1 or 0, so tipo 1 stores type 1 and tipo 2 stores type 0; original is 0.
        database.execSQL(
            "INSERT INTO `lyrics` (song_id, lang, name, text, type, original) " +
            "SELECT " +
                    "   id_music, " +
                    "   '${language.language}', " +
                    "   traducao_nome, " +
                    "   traducao, " +
                    "   traducao_tipo == 1, " +
                    "   0 " +
            "FROM songs_old " +
                    "WHERE traducao IS NOT NULL AND authorized = 1 AND dns IS NOT NULL AND dns != '' AND url IS NOT NULL AND url != '' " +
                    "GROUP BY id_music")

        elapsedEnd = System.currentTimeMillis() - start
        Log.i(TAG, "Migrate data elapsed Time (Translate): $elapsedEnd ms")

        start = System.currentTimeMillis()

        // Maps each audio file's DATA path to the fields used below; if two rows share a path, the
        // later one replaces the earlier.
        val mediaStoreSongList = HashMap<String, HashMap<String, Any?>>()

        val mediaStoreProjection = arrayOf(
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM_ID,
            MediaStore.Audio.Media.ALBUM
        )

        var mediaStoreCursor: Cursor?
        try {
            // If this throws SecurityException, the cursor is null and the map stays empty, so
            // every local song below keeps its old name and gets no artist or album.
            mediaStoreCursor = LetrasApp.getContext().contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                mediaStoreProjection,
                MediaStore.Audio.Media.IS_MUSIC + " != 0",
                null,
                null
            )
        } catch (exp: SecurityException) {
            exp.printStackTrace()
            mediaStoreCursor = null
        }

        if (mediaStoreCursor != null) {
            if (mediaStoreCursor.moveToFirst()) {
                do {
                    val mediaItem = HashMap<String, Any?>()
                    mediaItem["title"] = mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    mediaItem["artistId"] = mediaStoreCursor.getInt(mediaStoreCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID))
                    mediaItem["artist"] = mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                    mediaItem["albumId"] = mediaStoreCursor.getInt(mediaStoreCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                    mediaItem["album"] = mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                    mediaStoreSongList[mediaStoreCursor.getString(mediaStoreCursor.getColumnIndex(MediaStore.Audio.Media.DATA))] = mediaItem
                } while (mediaStoreCursor.moveToNext())
            }
            mediaStoreCursor.close()
        }

        // GROUP BY full_path gives one row per path, matching local_song's primary key; the same
        // authorized/dns/url filter ties local songs to songs copied above.
        val localMusicCursor = try {
            database.query(
                "SELECT " +
                    "id_music, full_path, name, is_instrumental " +
                    "FROM songs_old " +
                    "WHERE full_path IS NOT NULL AND authorized = 1 AND dns IS NOT NULL AND dns != '' AND url IS NOT NULL AND url != '' " +
                    "GROUP BY full_path")
        } catch (exp: SecurityException) {
            exp.printStackTrace()
            null
        }

        if (localMusicCursor != null) {
            if (localMusicCursor.moveToFirst()) {

                // Ids already inserted during this run; each insert checks them first so an artist
                // or album shared by several files is written once.
                val artistsIdList: ArrayList<Int> = ArrayList()
                val albumsIdList: ArrayList<Int> = ArrayList()
                // One moment shared by every local song's last_accessed and last_modified.
                val workTimeMillis: Long = Date().time

                do {
                    val songPath: String = localMusicCursor.getString(localMusicCursor.getColumnIndex("full_path"))
                    val songId = localMusicCursor.getInt(localMusicCursor.getColumnIndex("id_music"))
                    val songInstrumental = localMusicCursor.getInt(localMusicCursor.getColumnIndex("is_instrumental")) == 1
                    var songName: String = localMusicCursor.getString(localMusicCursor.getColumnIndex("name"))
                    var songLocalArtistId: Int? = null
                    var songLocalAlbumId: Int? = null

                    // Only files MediaStore also lists get a title override and artist/album
                    // links; the rest keep the songs_old name.
                    if (mediaStoreSongList.containsKey(songPath)) {

                        val foundSong = mediaStoreSongList[songPath]!!
                        // A null MediaStore title falls back to the old name.
                        songName = foundSong["title"] as String? ?: songName
                        val artistId = foundSong["artistId"] as Int
                        val artist = foundSong["artist"] as String?
                        val albumId = foundSong["albumId"] as Int
                        val album = foundSong["album"] as String?

                        if (artistId != -1 && !artistsIdList.contains(artistId)) {
                            // An artistId of -1 skips the insert; artist_dns is left NULL for
                            // every local artist.
                            database.execSQL("INSERT INTO `local_artist` VALUES (?, ?, NULL)", arrayOf(artistId, artist))
                            artistsIdList.add(artistId)
                        }
                        // An album's `local_artist_id` foreign key points at the row inserted just
                        // above, or is NULL when the artist is unknown.
                        if (albumId != -1 &&
                            !albumsIdList.contains(albumId)) {
                            database.execSQL("INSERT INTO `local_album` VALUES (?, ?, ?, NULL)", arrayOf(albumId, album, if (artistId == -1) null else artistId))
                            albumsIdList.add(albumId)
                        }

                        songLocalArtistId = artistId
                        songLocalAlbumId = albumId
                    }

                    // Values in column order: path, name, instrumental, hits fixed at 0,
                    // last_accessed, last_modified, song_id, local_artist_id, local_album_id. A -1
                    // id becomes NULL, so a song never points at an artist or album row skipped
                    // above; artistId -1 with albumId 12 stores NULL and 12.
                    database.execSQL("INSERT INTO `local_song` VALUES (?, ?, ?, 0, ?, ?, ?, ?, ?)",
                        arrayOf(
                            songPath,
                            songName,
                            songInstrumental,
                            workTimeMillis,
                            workTimeMillis,
                            songId,
                            if (songLocalArtistId == -1) null else songLocalArtistId,
                            if (songLocalAlbumId == -1) null else songLocalAlbumId
                        )
                    )

                } while (localMusicCursor.moveToNext())
            }

            localMusicCursor.close()
        }

        elapsedEnd = System.currentTimeMillis() - start
        Log.i(TAG, "Migrate data elapsed Time (Local Data): $elapsedEnd ms")
    }

    fun renameOldTables() {

        val start: Long = System.currentTimeMillis()

        database.execSQL("ALTER TABLE playlist RENAME TO playlist_old")
        database.execSQL("ALTER TABLE songs RENAME TO songs_old")

        val elapsedEnd: Long = System.currentTimeMillis() - start
        Log.i(TAG, "Rename old tables elapsed Time: $elapsedEnd ms")
    }

    override fun migrate(database: SupportSQLiteDatabase) {

        // Must come before the steps below, which all read this companion field instead of a
        // parameter.
        Migration7To8.database = database

        val start: Long = System.currentTimeMillis()

        // Renaming first frees the name playlist for the new table; migrateData then reads the
        // *_old tables, defaults go into the new playlist table, and the old tables are dropped
        // last.
        instance.renameOldTables()
        instance.createNewTables()
        instance.migrateData()
        instance.insertDefaultPlaylists()
        instance.dropOldTables()

        val elapsedEnd: Long = System.currentTimeMillis() - start
        Log.i(TAG, "Migration elapsed Time: $elapsedEnd ms")
    }
}
