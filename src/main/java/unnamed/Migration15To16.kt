/*
 * Upgrades a Room database from schema 15 to 16 in five timed steps that migrate runs in order.
 * First it repairs rows in the old tables. Then it renames each old table with an _old suffix and
 * creates the new tables. Next it copies rows from the _old tables into the new ones with INSERT
 * ... SELECT, and finally it drops the _old tables. The steps share only the database handle, and
 * the order matters: migrateData reads the _old names that renameOldTables creates, and
 * dropOldTables removes them only after the copy. Each step returns its elapsed milliseconds,
 * which migrate logs under TAG.
 */
package unnamed

import android.util.Log

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import java.io.File

/**
 * Room calls migrate when it opens a database stored at version 15 with an app built for version
 * 16.
 */
object Migration15To16 : Migration(15, 16) {
    @JvmField
    val TAG: String = Migration15To16::class.java.simpleName
    override fun migrate(db: SupportSQLiteDatabase) {
        // startTime covers all five steps, so the final figure also includes the time spent
        // logging between them.
        val startTime = System.currentTimeMillis()
        // Repairs run before renaming because fixImageLengths and fillDefaultPlaylists address the
        // tables by their current names: image, artist, media_album and playlist.
        val fixTime = fixOldTables(db)
        Log.i(TAG, "Old tables fixed: $fixTime ms")
        // Renaming frees names such as lyrics for the new tables; createTables uses CREATE TABLE
        // IF NOT EXISTS, so without this step the old lyrics table would be kept as it is.
        val renameTime = renameOldTables(db)
        Log.i(TAG, "Old tables renamed: $renameTime ms")
        val createTime = createTables(db)
        Log.i(TAG, "New tables created: $createTime ms")
        val migrateTime = migrateData(db)
        Log.i(TAG, "Data migrated from old to new tables: $migrateTime ms")
        // dropTable has no IF EXISTS, so each of the ten _old tables must exist at this point.
        val dropTime = dropOldTables(db)
        Log.i(TAG, "Old tables dropped: $dropTime ms")
        val elapsedTime = System.currentTimeMillis() - startTime
        Log.i(TAG, "Migration elapsed Time: $elapsedTime ms")
    }

    /**
     * Image lengths are fixed before playlists are filled; the two steps touch different tables.
     */
    fun fixOldTables(db: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()
        fixImageLengths(db)
        fillDefaultPlaylists(db)
        val elapsedTime = System.currentTimeMillis() - startTime
        return elapsedTime
    }

    /**
     * Setting NULL types to 0 comes first, so rows that had no type count as type 0 in the NOT
     * EXISTS checks that follow.
     */
    fun fillDefaultPlaylists(db: SupportSQLiteDatabase) {
        db.execSQL("UPDATE playlist SET type = 0 WHERE type IS NULL")
        insertDefaultPlaylist(db, MusicPlaylist.PlaylistType.FAVORITE)
        insertDefaultPlaylist(db, MusicPlaylist.PlaylistType.LAST_LISTENED)
        insertDefaultPlaylist(db, MusicPlaylist.PlaylistType.SEARCH_HISTORY)
        insertDefaultPlaylist(db, MusicPlaylist.PlaylistType.TEMPORARY)
    }

    /**
     * The INSERT ... SELECT with WHERE NOT EXISTS inserts one row only when no playlist has this
     * type id yet. For example, if a FAVORITE playlist already exists, zero rows are added, so
     * repeated calls add at most one playlist per type.
     */
    fun insertDefaultPlaylist(db: SupportSQLiteDatabase, playlistType: MusicPlaylist.PlaylistType) {
        // created_at and last_modified get the same timestamp.
        val lastModified = System.currentTimeMillis()
        db.execSQL("""
                INSERT INTO playlist (
                    title, 
                    type, 
                    created_at, 
                    last_modified
                )
                SELECT
                '${playlistType.title}', 
                ${playlistType.id}, 
                $lastModified, 
                $lastModified
                WHERE NOT EXISTS
                (
                    SELECT
                    1
                    FROM playlist
                    WHERE type = ${playlistType.id}
                )
                """
        )
    }

    // Fills in missing image sizes; images whose file is gone are unlinked and deleted
    fun fixImageLengths(db: SupportSQLiteDatabase) {
        // Paths are collected and the cursor is closed before any UPDATE or DELETE runs, so the
        // rows being read are not changed while the cursor is open.
        val paths = mutableListOf<String>()
        // ?.use skips the block when query gives null and closes the cursor when the block ends.
        db.query("SELECT path FROM image WHERE length IS NULL")?.use { cursor ->
            if (cursor.moveToFirst()) {
                // The column index is looked up once, before the loop.
                val index = cursor.getColumnIndex("path")
                do {
                    paths.add(cursor.getString(index))
                } while (cursor.moveToNext())
            }
        }

        paths.forEach { path ->
            val file = File(path)
            // Files that still exist get their current size in bytes. For example, a 20480-byte
            // file sets length = 20480.
            if (file.exists()) {
                db.execSQL("UPDATE image SET length = ${file.length()} WHERE path = ?", arrayOf(path))
            } else {
                // References in artist and media_album are cleared before the image row is
                // deleted, so no row keeps a path to an image that is gone.
                db.execSQL("UPDATE artist SET image_path = NULL WHERE image_path = ?", arrayOf(path))
                db.execSQL("UPDATE artist SET thumb_image_path = NULL WHERE thumb_image_path = ?", arrayOf(path))
                db.execSQL("UPDATE media_album SET image_path = NULL WHERE image_path = ?", arrayOf(path))
                db.execSQL("DELETE FROM image WHERE path = ?", arrayOf(path))
            }
        }
    }

    /**
     * The same ten names appear with the _old suffix in dropOldTables and in the FROM clauses of
     * migrateData.
     */
    fun renameOldTables(db: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()
        renameTable(db, "artist", "artist_old")
        renameTable(db, "composer", "composer_old")
        renameTable(db, "image", "image_old")
        renameTable(db, "media_album", "media_album_old")
        renameTable(db, "media_artist", "media_artist_old")
        renameTable(db, "media_song", "media_song_old")
        renameTable(db, "lyrics", "lyrics_old")
        renameTable(db, "playlist", "playlist_old")
        renameTable(db, "playlist_song", "playlist_song_old")
        renameTable(db, "song", "song_old")
        val elapsedTime = System.currentTimeMillis() - startTime
        return elapsedTime
    }

    /**
     * Table names are inserted into the SQL text, not bound. SQLite's RENAME fails if before does
     * not exist or if after is already taken.
     */
    fun renameTable(db: SupportSQLiteDatabase, before: String, after: String) {
        val query = "ALTER TABLE $before RENAME TO $after"
        db.execSQL(query)
    }

    /**
     * Runs last, after migrateData has copied everything it needs from these tables.
     */
    fun dropOldTables(db: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()
        dropTable(db, "artist_old")
        dropTable(db, "composer_old")
        dropTable(db, "image_old")
        dropTable(db, "media_album_old")
        dropTable(db, "media_artist_old")
        dropTable(db, "media_song_old")
        dropTable(db, "lyrics_old")
        dropTable(db, "playlist_old")
        dropTable(db, "playlist_song_old")
        dropTable(db, "song_old")
        val elapsedTime = System.currentTimeMillis() - startTime
        return elapsedTime
    }

    fun dropTable(db: SupportSQLiteDatabase, name: String) {
        val query = "DROP TABLE $name"
        db.execSQL(query)
    }

    /**
     * Builds the version-16 tables with their indices and foreign keys; playlists_songs here
     * matches the PlaylistSong entity's table, indices and keys.
     */
    fun createTables(db: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()
        /* Create tables */
        db.execSQL("CREATE TABLE IF NOT EXISTS `song_lyrics` (`id` INTEGER NOT NULL, `dns` TEXT NOT NULL, `url` TEXT NOT NULL, `artist_name` TEXT NOT NULL, `copyright_strike` INTEGER NOT NULL, `youtube_id` TEXT, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Rows are linked to song_lyrics by song_lyrics_id, which migrateData fills with the old
        // song id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_lyrics_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `name` TEXT, `lyrics` TEXT, `source` INTEGER NOT NULL, `original` INTEGER NOT NULL, `instrumental` INTEGER NOT NULL, `contributor_id` INTEGER, `contributor_name` TEXT, FOREIGN KEY(`song_lyrics_id`) REFERENCES `song_lyrics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // CREATE INDEX has no IF NOT EXISTS, so it fails if the index is already there.
        db.execSQL("CREATE  INDEX `index_lyrics_song_lyrics_id` ON `lyrics` (`song_lyrics_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `song_lyrics_composers` (`song_lyrics_id` INTEGER NOT NULL, `composer_id` INTEGER NOT NULL, `composer_name` TEXT NOT NULL, PRIMARY KEY(`song_lyrics_id`, `composer_id`))")
        // size takes the place of the old image length column and is NOT NULL; fixImageLengths has
        // already filled or removed every NULL length.
        db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`path` TEXT NOT NULL, `url` TEXT, `thumb_url` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `size` INTEGER NOT NULL, `color` INTEGER, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `letras_id` INTEGER, PRIMARY KEY(`path`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `letras_artists_references` (`source` INTEGER NOT NULL, `source_id` TEXT NOT NULL, `name` TEXT, `head_image_path` TEXT, `thumb_path` TEXT, `letras_dns` TEXT NOT NULL, PRIMARY KEY(`source`, `source_id`), FOREIGN KEY(`head_image_path`) REFERENCES `images`(`path`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`thumb_path`) REFERENCES `images`(`path`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE  INDEX `index_letras_artists_references_head_image_path` ON `letras_artists_references` (`head_image_path`)")
        db.execSQL("CREATE  INDEX `index_letras_artists_references_thumb_path` ON `letras_artists_references` (`thumb_path`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `letras_albums_references` (`source` INTEGER NOT NULL, `source_id` TEXT NOT NULL, `name` TEXT, `image_path` TEXT, `thumb_path` TEXT, `letras_dns` TEXT NOT NULL, `letras_url` TEXT NOT NULL, PRIMARY KEY(`source`, `source_id`), FOREIGN KEY(`image_path`) REFERENCES `images`(`path`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE  INDEX `index_letras_albums_references_image_path` ON `letras_albums_references` (`image_path`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `songs` (`source` INTEGER NOT NULL, `source_id` TEXT NOT NULL, `artist_source_id` TEXT, `artist_name` TEXT, `album_source_id` TEXT, `letras_dns` TEXT, `letras_url` TEXT, `name` TEXT, `instrumental` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `youtube_id` TEXT, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`source`, `source_id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subtitle` TEXT, `color` INTEGER, `type` INTEGER NOT NULL, `letras_id` INTEGER, `created_at` INTEGER NOT NULL, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL)")
        // The song link is the composite key (song_source_id, song_source) pointing at songs
        // (source_id, source), so both parts must match a songs row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playlists_songs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `song_source` INTEGER NOT NULL, `song_source_id` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`song_source_id`, `song_source`) REFERENCES `songs`(`source_id`, `source`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE  INDEX `index_playlists_songs_playlist_id` ON `playlists_songs` (`playlist_id`)")
        db.execSQL("CREATE  INDEX `index_playlists_songs_song_source_id_song_source` ON `playlists_songs` (`song_source_id`, `song_source`)")

        // Room compares the stored identity hash with the one built into the app when it opens the
        // database, so this value must match the version-16 schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"5f3519e6723890477cdc436cd2bd8b70\")")
        val elapsedTime = System.currentTimeMillis() - startTime
        return elapsedTime
    }

    /**
     * Parent rows are inserted before the rows that point to them: song_lyrics before lyrics,
     * images before the artist references, and songs and playlists before playlists_songs.
     */
    fun migrateData(db: SupportSQLiteDatabase): Long {
        val startTime = System.currentTimeMillis()

        // Creates one song_lyrics row for each old song that has at least one lyrics row and an
        // artist matched by dns. GROUP BY lo.song_id folds several lyrics into one row; for
        // example, song 7 with pt and en lyrics gives one row with id 7. A NULL last_accessed
        // becomes 0 because the new column is NOT NULL.
        db.execSQL("""
            INSERT INTO song_lyrics
            (id, dns, url, last_accessed, last_modified, artist_name, copyright_strike, youtube_id)
            SELECT
            so.id,
            so.artist_dns,
            so.url,
            CASE
                WHEN so.last_accessed IS NOT NULL THEN so.last_accessed
                ELSE 0
            END,
            so.last_modified,
            ao.name,
            so.copyright_strike,
            so.yt_video
            FROM lyrics_old lo
            INNER JOIN song_old so
                ON so.id = lo.song_id
            INNER JOIN artist_old ao
                ON ao.dns = so.artist_dns
            GROUP BY lo.song_id
        """)

        // Copies every old lyrics row. song_lyrics_id is the old song id, which is the same key
        // used for song_lyrics.id; the old type column becomes source, and instrumental is set to
        // 0.
        db.execSQL("""
            INSERT INTO lyrics
            (song_lyrics_id, lang, name, lyrics, source, original, instrumental, contributor_id, contributor_name)
            SELECT
            lo.song_id,
            lo.lang,
            lo.name,
            lo.text,
            lo.type,
            lo.original,
            0,
            lo.contributor_id,
            lo.contributor_name
            FROM lyrics_old lo
        """)

        // Copies composers one to one, keyed by the old song id.
        db.execSQL("""
            INSERT INTO song_lyrics_composers
            (song_lyrics_id, composer_id, composer_name)
            SELECT
            co.song_id,
            co.composer_id,
            co.composer_name
            FROM composer_old co
            """
        )

        // Old length becomes size. thumb_url and letras_id start as NULL, and both timestamps
        // start at 0.
        db.execSQL(
            """
            INSERT INTO images
            (path, url, thumb_url, height, width, size, color, last_accessed, last_modified, letras_id)
            SELECT
            io.path,
            io.url,
            NULL,
            io.height,
            io.width,
            io.length,
            io.color,
            0,
            0,
            NULL
            FROM image_old io
            """
        )

        // Creates references for local artists: the source is LOCAL and the key is android_id. A
        // row is kept only when android_id is set and is not -1, and the matching old artist has
        // at least one non-empty image path.
        db.execSQL("""
            INSERT INTO letras_artists_references
            (source, source_id, name, head_image_path, thumb_path, letras_dns)
            SELECT
            ${MediaItem.ArtistSource.LOCAL.id},
            mao.android_id,
            mao.name,
            ao.image_path,
            ao.thumb_image_path,
            mao.artist_dns
            FROM media_artist_old mao
            INNER JOIN artist_old ao
                ON ao.dns = mao.artist_dns
            WHERE mao.android_id IS NOT NULL
            AND mao.android_id != -1
            AND (
                    (
                        ao.image_path IS NOT NULL
                        AND ao.image_path != ""
                    ) OR (
                        ao.thumb_image_path IS NOT NULL
                        AND ao.thumb_image_path != ""
                    )
            )
            """
        )

        // Creates references for every old artist with a non-empty head or thumb image, keyed by
        // dns with the LETRAS source.
        db.execSQL("""
            INSERT INTO letras_artists_references
            (source, source_id, name, head_image_path, thumb_path, letras_dns)
            SELECT
            ${MediaItem.ArtistSource.LETRAS.id},
            ao.dns,
            ao.name,
            ao.image_path,
            ao.thumb_image_path,
            ao.dns
            FROM artist_old ao
            WHERE (
                ao.image_path IS NOT NULL
                AND ao.image_path != ""
            ) OR (
                ao.thumb_image_path IS NOT NULL
                AND ao.thumb_image_path != ""
            )
            """
        )

        // Creates local songs keyed by file path. GROUP BY new_source_id keeps one row per path,
        // because path is part of the primary key. The LEFT JOINs keep songs that have no artist,
        // album or song_old row, with those fields NULL.
        db.execSQL("""
            INSERT INTO songs
            (source, source_id, artist_source_id, album_source_id, name, artist_name, instrumental, hits, last_accessed, last_modified, youtube_id, letras_dns, letras_url)
            SELECT
            ${MediaItem.ArtistSource.LOCAL.id},
            mso.path as new_source_id,
            maro.android_id,
            malo.android_id,
            mso.name,
            maro.name,
            mso.instrumental,
            mso.hits,
            CASE
                WHEN mso.last_accessed IS NOT NULL THEN mso.last_accessed
                ELSE 0
            END,
            mso.last_modified,
            so.yt_video,
            so.artist_dns,
            so.url
            FROM media_song_old mso
            LEFT JOIN media_artist_old maro
                ON maro.id = mso.media_artist_id
            LEFT JOIN media_album_old malo
                ON malo.id = mso.media_album_id
            LEFT JOIN song_old so
                ON so.id = mso.song_id
            WHERE mso.path IS NOT NULL
            AND mso.path != ""
            GROUP BY new_source_id
            """
        )

        // Creates Letras songs keyed by artist_dns joined to url with a slash. For example, dns
        // some-artist and url some-song give some-artist/some-song. hits and both timestamps are
        // set to 0, and album_source_id is NULL.
        db.execSQL("""
            INSERT INTO songs
            (source, source_id, artist_source_id, album_source_id, name, artist_name, instrumental, hits, last_accessed, last_modified, youtube_id, letras_dns, letras_url)
            SELECT
            ${MediaItem.ArtistSource.LETRAS.id},
            (so.artist_dns || "/" || so.url) as new_source_id,
            so.artist_dns,
            NULL,
            so.name,
            ao.name,
            0,
            0,
            0,
            0,
            so.yt_video,
            so.artist_dns,
            so.url
            FROM song_old so
            LEFT JOIN artist_old ao
                ON ao.dns = so.artist_dns
            GROUP BY new_source_id
            """
        )

        // Old playlist ids are kept as _id, so playlist_song_old.playlist_id still points at the
        // right playlist. created_at falls back to last_modified when it is NULL.
        db.execSQL("""
            INSERT INTO playlists
            (_id, title, subtitle, color, type, created_at, last_accessed, last_modified, letras_id)
            SELECT
            po.id,
            po.title,
            po.subtitle,
            po.color,
            po.type,
            CASE
                WHEN po.created_at IS NOT NULL THEN po.created_at
                ELSE po.last_modified
            END,
            po.last_modified,
            po.last_modified,
            NULL
            FROM playlist_old po
            """
        )

        // Entries linked to a media song use the LOCAL source and the file path as key, the same
        // values the local songs insert wrote. When position is NULL, the old row id is used
        // instead.
        db.execSQL("""
            INSERT INTO playlists_songs
            (playlist_id, song_source, song_source_id, position)
            SELECT
            pso.playlist_id,
            ${MediaItem.ArtistSource.LOCAL.id},
            mso.path,
            CASE
                WHEN pso.position IS NOT NULL THEN pso.position
                ELSE pso.id
            END
            FROM playlist_song_old pso
            INNER JOIN media_song_old mso
                ON mso.id = pso.media_song_id
            WHERE pso.media_song_id IS NOT NULL
            AND mso.path IS NOT NULL
            AND mso.path != ""
            """
        )

        // Only entries without a media song are taken here, so no entry is inserted twice. The key
        // is built the same way as in the Letras songs insert, so it finds the matching songs row.
        db.execSQL("""
            INSERT INTO playlists_songs
            (playlist_id, song_source, song_source_id, position)
            SELECT
            pso.playlist_id,
            ${MediaItem.ArtistSource.LETRAS.id},
            so.artist_dns || "/" || so.url,
            CASE
                WHEN pso.position IS NOT NULL THEN pso.position
                ELSE pso.id
            END
            FROM playlist_song_old pso
            INNER JOIN song_old so
                ON so.id = pso.song_id
            WHERE pso.media_song_id IS NULL
            AND pso.song_id IS NOT NULL
            """
        )
        val elapsedTime = System.currentTimeMillis() - startTime
        return elapsedTime
    }
}
