/*
 * Declares the SQLite schema that Room expects, checks an existing file against it, and hands out
 * one lazily created DAO of each kind. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops, opens and validates the tables. Room calls those hooks when the file is new,
 * when its stored version differs, and on each open. The table names appear in four places that
 * must agree: the CREATE statements, the validation maps, the invalidation tracker, and
 * clearAllTables. Foreign keys are switched on at each open, which is what lets the ON DELETE
 * CASCADE rules below take effect.
 */
package com.fennenex.ouvirmusica.Backend.Database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import unnamed.AlbumReferenceDao;
import unnamed.AlbumReferenceRepository;
import unnamed.ArtistReferenceDao;
import unnamed.ArtistReferenceDaoImpl;
import unnamed.ContribVideosSubtitlesDao;
import unnamed.ImageDao;
import unnamed.ImageDao_Impl;
import unnamed.LetrasArtistsReferencesDao;
import unnamed.LetrasArtistsReferencesDao_Impl;
import unnamed.PlaylistDao;
import unnamed.PlaylistDao_Impl;
import unnamed.PlaylistsSongsDao;
import unnamed.PlaylistsSongsDao_Impl;
import unnamed.SongDao;
import unnamed.SongDaoImpl;
import unnamed.SongLyricsDaoImpl;
import unnamed.SubtitledVideoDao;
import unnamed.SubtitledVideoDao_Impl;

/**
 * The implementation Room generates for LetrasDatabase: schema version 19, twelve tables.
 */
public final class LetrasDatabase_Impl extends LetrasDatabase {
  /**
   * Each DAO is cached in a volatile field so that a getter's unlocked first read sees an instance
   * fully built by another thread. All of them start null and are filled on first call.
   */
  private volatile ImageDao _imageDao;

  private volatile AlbumReferenceRepository _albumReferenceRepository;

  private volatile ArtistReferenceDao _artistReferenceDao;

  private volatile LetrasArtistsReferencesDao _letrasArtistsReferencesDao;

  private volatile PlaylistDao _playlistDao;

  private volatile PlaylistsSongsDao _playlistsSongsDao;

  private volatile ContribVideosSubtitlesDao _contribVideosSubtitlesDao;

  private volatile SongDao _songDao;

  private volatile SubtitledVideoDao _subtitledVideoDao;

  /**
   * Room calls this while building the database. The returned helper opens the file named in the
   * configuration and runs the callback below on create, version change and open.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // 19 is the schema version stored in the file. When the stored version differs, Room looks for
    // migrations, and dropAllTables followed by createAllTables serve as the reset when
    // destructive migration is allowed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(19) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // song_lyrics is keyed by the integer id it is given, without autoincrement. lyrics and
        // subtitled_videos reference that id with cascade, while song_lyrics_composers carries the
        // same id with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_lyrics` (`id` INTEGER NOT NULL, `dns` TEXT NOT NULL, `url` TEXT NOT NULL, `artist_id` INTEGER, `artist_name` TEXT NOT NULL, `genre_id` INTEGER, `genre_slug` TEXT, `copyright_strike` INTEGER NOT NULL, `youtube_id` TEXT, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Each lyrics row belongs to one song_lyrics row and is deleted with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lyrics` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_lyrics_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `name` TEXT, `lyrics` TEXT, `source` INTEGER NOT NULL, `original` INTEGER NOT NULL, `instrumental` INTEGER NOT NULL, `contributor_id` INTEGER, `contributor_name` TEXT, FOREIGN KEY(`song_lyrics_id`) REFERENCES `song_lyrics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on song_lyrics_id lets cascades from song_lyrics and per-song lookups find
        // lyrics rows without a full scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_lyrics_song_lyrics_id` ON `lyrics` (`song_lyrics_id`)");
        // The key is the pair song_lyrics_id and composer_id, so a composer appears once per song
        // and inserting the same pair twice conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_lyrics_composers` (`song_lyrics_id` INTEGER NOT NULL, `composer_id` INTEGER NOT NULL, `composer_name` TEXT NOT NULL, PRIMARY KEY(`song_lyrics_id`, `composer_id`))");
        // images is keyed by path, the value that artist and album references store. Deleting an
        // image row cascades to every reference that names it through a foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`path` TEXT NOT NULL, `url` TEXT, `thumb_url` TEXT, `height` INTEGER NOT NULL, `width` INTEGER NOT NULL, `size` INTEGER NOT NULL, `color` INTEGER, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `letras_id` INTEGER, PRIMARY KEY(`path`))");
        // An artist reference is keyed by source and source_id together, and both image columns
        // may be null. A reference whose head image or thumb row is deleted is deleted too,
        // through either of the two foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `letras_artists_references` (`source` INTEGER NOT NULL, `source_id` TEXT NOT NULL, `name` TEXT, `head_image_path` TEXT, `thumb_path` TEXT, `letras_dns` TEXT NOT NULL, PRIMARY KEY(`source`, `source_id`), FOREIGN KEY(`head_image_path`) REFERENCES `images`(`path`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`thumb_path`) REFERENCES `images`(`path`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing each image column lets a deleted image find its dependent artist references
        // without scanning the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_letras_artists_references_head_image_path` ON `letras_artists_references` (`head_image_path`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_letras_artists_references_thumb_path` ON `letras_artists_references` (`thumb_path`)");
        // Album references are keyed like artist references, but only image_path has a foreign
        // key. Deleting the image named by thumb_path leaves the album in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `letras_albums_references` (`source` INTEGER NOT NULL, `source_id` TEXT NOT NULL, `name` TEXT, `image_path` TEXT, `thumb_path` TEXT, `letras_dns` TEXT NOT NULL, `letras_url` TEXT NOT NULL, PRIMARY KEY(`source`, `source_id`), FOREIGN KEY(`image_path`) REFERENCES `images`(`path`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_letras_albums_references_image_path` ON `letras_albums_references` (`image_path`)");
        // songs uses the same two-part key as the reference tables and declares no foreign keys,
        // so its artist and album ids are not checked against those tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `songs` (`source` INTEGER NOT NULL, `source_id` TEXT NOT NULL, `artist_source_id` TEXT, `artist_name` TEXT, `album_source_id` TEXT, `letras_dns` TEXT, `letras_url` TEXT, `name` TEXT, `instrumental` INTEGER NOT NULL, `hits` INTEGER NOT NULL, `youtube_id` TEXT, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, PRIMARY KEY(`source`, `source_id`))");
        // Playlists get an autoincrement _id, which playlists_songs points at. letras_id is a
        // nullable column beside it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlists` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subtitle` TEXT, `color` INTEGER, `type` INTEGER NOT NULL, `letras_id` INTEGER, `created_at` INTEGER NOT NULL, `last_accessed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL)");
        // Each entry ties a playlist to a song by the song's source and source_id, with a
        // position. Removing either the playlist or the song removes the entry. Nothing in the
        // schema keeps position unique within a playlist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `playlists_songs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlist_id` INTEGER NOT NULL, `song_source` INTEGER NOT NULL, `song_source_id` TEXT NOT NULL, `position` INTEGER NOT NULL, FOREIGN KEY(`playlist_id`) REFERENCES `playlists`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`song_source_id`, `song_source`) REFERENCES `songs`(`source_id`, `source`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The two indices match the two foreign keys, so a cascade from a deleted playlist or song
        // finds its entries through an index.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlists_songs_playlist_id` ON `playlists_songs` (`playlist_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_playlists_songs_song_source_id_song_source` ON `playlists_songs` (`song_source_id`, `song_source`)");
        // A song_lyrics id and a video id form the key, so one song can list many videos, each
        // pair once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subtitled_videos` (`song_lyrics_id` INTEGER NOT NULL, `youtube_id` TEXT NOT NULL, PRIMARY KEY(`song_lyrics_id`, `youtube_id`), FOREIGN KEY(`song_lyrics_id`) REFERENCES `song_lyrics`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // _id is AUTOINCREMENT without NOT NULL, which is why validation marks it nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contrib_videos_subtitles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `subtitle_id` INTEGER, `video_url` TEXT NOT NULL, `song_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `user_id` INTEGER, `status` TEXT, `submission_time` INTEGER)");
        // The unique index allows one row per combination of video_url, song_id and lang. A second
        // row for the same video, song and language conflicts.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contrib_videos_subtitles_video_url_song_id_lang` ON `contrib_videos_subtitles` (`video_url`, `song_id`, `lang`)");
        // Lines belong to a contrib_videos_subtitles row and are deleted with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contrib_videos_subtitles_lines` (`_id` INTEGER, `contrib_video_subtitle_id` INTEGER NOT NULL, `line_position` INTEGER NOT NULL, `line_text` TEXT NOT NULL, `start_time` INTEGER, `end_time` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`contrib_video_subtitle_id`) REFERENCES `contrib_videos_subtitles`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One line per position within a subtitle: inserting a second line at position 3 of the
        // same subtitle conflicts.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_contrib_videos_subtitles_lines_contrib_video_subtitle_id_line_position` ON `contrib_videos_subtitles_lines` (`contrib_video_subtitle_id`, `line_position`)");
        // room_master_table is Room's own table and is not part of the entity schema, so
        // dropAllTables and clearAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. Room compares it with the hashes passed to
        // RoomOpenHelper when opening, so the string here and the two at the end of the delegate
        // must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3833937f26b2b1308d1b81fb7fe8e3c1')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Drops all twelve entity tables, then tells each registered callback that a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `song_lyrics`");
        _db.execSQL("DROP TABLE IF EXISTS `lyrics`");
        _db.execSQL("DROP TABLE IF EXISTS `song_lyrics_composers`");
        _db.execSQL("DROP TABLE IF EXISTS `images`");
        _db.execSQL("DROP TABLE IF EXISTS `letras_artists_references`");
        _db.execSQL("DROP TABLE IF EXISTS `letras_albums_references`");
        _db.execSQL("DROP TABLE IF EXISTS `songs`");
        _db.execSQL("DROP TABLE IF EXISTS `playlists`");
        _db.execSQL("DROP TABLE IF EXISTS `playlists_songs`");
        _db.execSQL("DROP TABLE IF EXISTS `subtitled_videos`");
        _db.execSQL("DROP TABLE IF EXISTS `contrib_videos_subtitles`");
        _db.execSQL("DROP TABLE IF EXISTS `contrib_videos_subtitles_lines`");
        // mCallbacks holds the callbacks registered on Room's builder and is null when none were
        // added, so each loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(final SupportSQLiteDatabase _db) {
        // Forwards the first creation of the file to each registered callback.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including the first.
      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the invalidation tracker and the callbacks see the open
        // database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up change tracking for the tables listed in createInvalidationTracker, which query
        // observers rely on to hear of writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Room drops the sync triggers it keeps for full-text tables before migrating. This schema
        // maps no shadow tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      // Compares each table as found in the file with the shape the entities expect, one table at
      // a time. It returns at the first mismatch with a message naming the table and printing both
      // shapes. Only when all twelve match does it report success.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, not-null flag and primary-key position, with
        // 0 for columns outside the key. Here id is position 1 as the sole key, and the map's
        // initial size of 11 is the column count.
        final HashMap<String, TableInfo.Column> _columnsSongLyrics = new HashMap<String, TableInfo.Column>(11);
        _columnsSongLyrics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("dns", new TableInfo.Column("dns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("artist_name", new TableInfo.Column("artist_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("genre_slug", new TableInfo.Column("genre_slug", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("copyright_strike", new TableInfo.Column("copyright_strike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("youtube_id", new TableInfo.Column("youtube_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("last_accessed", new TableInfo.Column("last_accessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyrics.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // song_lyrics declares no foreign keys or indices, so both sets are empty, and a file
        // table that has any fails the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongLyrics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongLyrics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongLyrics = new TableInfo("song_lyrics", _columnsSongLyrics, _foreignKeysSongLyrics, _indicesSongLyrics);
        // TableInfo.read builds the same description from the file itself, so any difference in a
        // column's type, nullability or key position, a foreign key, or an index fails validation.
        final TableInfo _existingSongLyrics = TableInfo.read(_db, "song_lyrics");
        if (! _infoSongLyrics.equals(_existingSongLyrics)) {
          return new RoomOpenHelper.ValidationResult(false, "song_lyrics.\n"
                  + " Expected:\n" + _infoSongLyrics + "\n"
                  + " Found:\n" + _existingSongLyrics);
        }
        // lyrics has ten columns. Its _id is position 1 in the key, and song_lyrics_id must be NOT
        // NULL, as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLyrics = new HashMap<String, TableInfo.Column>(10);
        _columnsLyrics.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("song_lyrics_id", new TableInfo.Column("song_lyrics_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("lyrics", new TableInfo.Column("lyrics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("source", new TableInfo.Column("source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("original", new TableInfo.Column("original", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("instrumental", new TableInfo.Column("instrumental", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("contributor_id", new TableInfo.Column("contributor_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLyrics.put("contributor_name", new TableInfo.Column("contributor_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLyrics = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are the parent table, the on-delete action, the on-update
        // action, then the child and parent columns. They match the REFERENCES clause in
        // createAllTables.
        _foreignKeysLyrics.add(new TableInfo.ForeignKey("song_lyrics", "CASCADE", "NO ACTION", Arrays.asList("song_lyrics_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLyrics = new HashSet<TableInfo.Index>(1);
        // false marks this index as not unique, matching the plain CREATE INDEX.
        _indicesLyrics.add(new TableInfo.Index("index_lyrics_song_lyrics_id", false, Arrays.asList("song_lyrics_id")));
        final TableInfo _infoLyrics = new TableInfo("lyrics", _columnsLyrics, _foreignKeysLyrics, _indicesLyrics);
        final TableInfo _existingLyrics = TableInfo.read(_db, "lyrics");
        if (! _infoLyrics.equals(_existingLyrics)) {
          return new RoomOpenHelper.ValidationResult(false, "lyrics.\n"
                  + " Expected:\n" + _infoLyrics + "\n"
                  + " Found:\n" + _existingLyrics);
        }
        final HashMap<String, TableInfo.Column> _columnsSongLyricsComposers = new HashMap<String, TableInfo.Column>(3);
        // A two-column key is numbered in declaration order: song_lyrics_id is 1 and composer_id
        // is 2, matching PRIMARY KEY(song_lyrics_id, composer_id).
        _columnsSongLyricsComposers.put("song_lyrics_id", new TableInfo.Column("song_lyrics_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyricsComposers.put("composer_id", new TableInfo.Column("composer_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongLyricsComposers.put("composer_name", new TableInfo.Column("composer_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongLyricsComposers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongLyricsComposers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongLyricsComposers = new TableInfo("song_lyrics_composers", _columnsSongLyricsComposers, _foreignKeysSongLyricsComposers, _indicesSongLyricsComposers);
        final TableInfo _existingSongLyricsComposers = TableInfo.read(_db, "song_lyrics_composers");
        if (! _infoSongLyricsComposers.equals(_existingSongLyricsComposers)) {
          return new RoomOpenHelper.ValidationResult(false, "song_lyrics_composers.\n"
                  + " Expected:\n" + _infoSongLyricsComposers + "\n"
                  + " Found:\n" + _existingSongLyricsComposers);
        }
        // path is the sole key at position 1. The nullable url, thumb_url, color and letras_id
        // must stay nullable in the file.
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(10);
        _columnsImages.put("path", new TableInfo.Column("path", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("last_accessed", new TableInfo.Column("last_accessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("letras_id", new TableInfo.Column("letras_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(_db, "images");
        if (! _infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images.\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        final HashMap<String, TableInfo.Column> _columnsLetrasArtistsReferences = new HashMap<String, TableInfo.Column>(6);
        _columnsLetrasArtistsReferences.put("source", new TableInfo.Column("source", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasArtistsReferences.put("source_id", new TableInfo.Column("source_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasArtistsReferences.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasArtistsReferences.put("head_image_path", new TableInfo.Column("head_image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasArtistsReferences.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasArtistsReferences.put("letras_dns", new TableInfo.Column("letras_dns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Foreign keys and indices are kept in sets, so the order they are added here need not
        // follow the CREATE statement.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLetrasArtistsReferences = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysLetrasArtistsReferences.add(new TableInfo.ForeignKey("images", "CASCADE", "NO ACTION", Arrays.asList("thumb_path"), Arrays.asList("path")));
        _foreignKeysLetrasArtistsReferences.add(new TableInfo.ForeignKey("images", "CASCADE", "NO ACTION", Arrays.asList("head_image_path"), Arrays.asList("path")));
        final HashSet<TableInfo.Index> _indicesLetrasArtistsReferences = new HashSet<TableInfo.Index>(2);
        _indicesLetrasArtistsReferences.add(new TableInfo.Index("index_letras_artists_references_thumb_path", false, Arrays.asList("thumb_path")));
        _indicesLetrasArtistsReferences.add(new TableInfo.Index("index_letras_artists_references_head_image_path", false, Arrays.asList("head_image_path")));
        final TableInfo _infoLetrasArtistsReferences = new TableInfo("letras_artists_references", _columnsLetrasArtistsReferences, _foreignKeysLetrasArtistsReferences, _indicesLetrasArtistsReferences);
        final TableInfo _existingLetrasArtistsReferences = TableInfo.read(_db, "letras_artists_references");
        if (! _infoLetrasArtistsReferences.equals(_existingLetrasArtistsReferences)) {
          return new RoomOpenHelper.ValidationResult(false, "letras_artists_references.\n"
                  + " Expected:\n" + _infoLetrasArtistsReferences + "\n"
                  + " Found:\n" + _existingLetrasArtistsReferences);
        }
        final HashMap<String, TableInfo.Column> _columnsLetrasAlbumsReferences = new HashMap<String, TableInfo.Column>(7);
        _columnsLetrasAlbumsReferences.put("source", new TableInfo.Column("source", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasAlbumsReferences.put("source_id", new TableInfo.Column("source_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasAlbumsReferences.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasAlbumsReferences.put("image_path", new TableInfo.Column("image_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasAlbumsReferences.put("thumb_path", new TableInfo.Column("thumb_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasAlbumsReferences.put("letras_dns", new TableInfo.Column("letras_dns", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLetrasAlbumsReferences.put("letras_url", new TableInfo.Column("letras_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLetrasAlbumsReferences = new HashSet<TableInfo.ForeignKey>(1);
        // Only image_path carries a foreign key and an index, so thumb_path is checked as a plain
        // nullable column.
        _foreignKeysLetrasAlbumsReferences.add(new TableInfo.ForeignKey("images", "CASCADE", "NO ACTION", Arrays.asList("image_path"), Arrays.asList("path")));
        final HashSet<TableInfo.Index> _indicesLetrasAlbumsReferences = new HashSet<TableInfo.Index>(1);
        _indicesLetrasAlbumsReferences.add(new TableInfo.Index("index_letras_albums_references_image_path", false, Arrays.asList("image_path")));
        final TableInfo _infoLetrasAlbumsReferences = new TableInfo("letras_albums_references", _columnsLetrasAlbumsReferences, _foreignKeysLetrasAlbumsReferences, _indicesLetrasAlbumsReferences);
        final TableInfo _existingLetrasAlbumsReferences = TableInfo.read(_db, "letras_albums_references");
        if (! _infoLetrasAlbumsReferences.equals(_existingLetrasAlbumsReferences)) {
          return new RoomOpenHelper.ValidationResult(false, "letras_albums_references.\n"
                  + " Expected:\n" + _infoLetrasAlbumsReferences + "\n"
                  + " Found:\n" + _existingLetrasAlbumsReferences);
        }
        // songs has thirteen columns, and only instrumental, hits and the two timestamps are NOT
        // NULL beyond the key.
        final HashMap<String, TableInfo.Column> _columnsSongs = new HashMap<String, TableInfo.Column>(13);
        _columnsSongs.put("source", new TableInfo.Column("source", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("source_id", new TableInfo.Column("source_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("artist_source_id", new TableInfo.Column("artist_source_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("artist_name", new TableInfo.Column("artist_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("album_source_id", new TableInfo.Column("album_source_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("letras_dns", new TableInfo.Column("letras_dns", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("letras_url", new TableInfo.Column("letras_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("instrumental", new TableInfo.Column("instrumental", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("youtube_id", new TableInfo.Column("youtube_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("last_accessed", new TableInfo.Column("last_accessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongs.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSongs = new TableInfo("songs", _columnsSongs, _foreignKeysSongs, _indicesSongs);
        final TableInfo _existingSongs = TableInfo.read(_db, "songs");
        if (! _infoSongs.equals(_existingSongs)) {
          return new RoomOpenHelper.ValidationResult(false, "songs.\n"
                  + " Expected:\n" + _infoSongs + "\n"
                  + " Found:\n" + _existingSongs);
        }
        // playlists has nine columns, with _id as its key and type, created_at and the two
        // timestamps as NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPlaylists = new HashMap<String, TableInfo.Column>(9);
        _columnsPlaylists.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("color", new TableInfo.Column("color", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("letras_id", new TableInfo.Column("letras_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("last_accessed", new TableInfo.Column("last_accessed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylists.put("last_modified", new TableInfo.Column("last_modified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaylists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
        final TableInfo _existingPlaylists = TableInfo.read(_db, "playlists");
        if (! _infoPlaylists.equals(_existingPlaylists)) {
          return new RoomOpenHelper.ValidationResult(false, "playlists.\n"
                  + " Expected:\n" + _infoPlaylists + "\n"
                  + " Found:\n" + _existingPlaylists);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaylistsSongs = new HashMap<String, TableInfo.Column>(5);
        _columnsPlaylistsSongs.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistsSongs.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistsSongs.put("song_source", new TableInfo.Column("song_source", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistsSongs.put("song_source_id", new TableInfo.Column("song_source_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaylistsSongs.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaylistsSongs = new HashSet<TableInfo.ForeignKey>(2);
        // The column lists are ordered pairs: song_source_id maps to source_id and song_source to
        // source, in the order the REFERENCES clause gives them.
        _foreignKeysPlaylistsSongs.add(new TableInfo.ForeignKey("songs", "CASCADE", "NO ACTION", Arrays.asList("song_source_id", "song_source"), Arrays.asList("source_id", "source")));
        _foreignKeysPlaylistsSongs.add(new TableInfo.ForeignKey("playlists", "CASCADE", "NO ACTION", Arrays.asList("playlist_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesPlaylistsSongs = new HashSet<TableInfo.Index>(2);
        _indicesPlaylistsSongs.add(new TableInfo.Index("index_playlists_songs_song_source_id_song_source", false, Arrays.asList("song_source_id", "song_source")));
        _indicesPlaylistsSongs.add(new TableInfo.Index("index_playlists_songs_playlist_id", false, Arrays.asList("playlist_id")));
        final TableInfo _infoPlaylistsSongs = new TableInfo("playlists_songs", _columnsPlaylistsSongs, _foreignKeysPlaylistsSongs, _indicesPlaylistsSongs);
        final TableInfo _existingPlaylistsSongs = TableInfo.read(_db, "playlists_songs");
        if (! _infoPlaylistsSongs.equals(_existingPlaylistsSongs)) {
          return new RoomOpenHelper.ValidationResult(false, "playlists_songs.\n"
                  + " Expected:\n" + _infoPlaylistsSongs + "\n"
                  + " Found:\n" + _existingPlaylistsSongs);
        }
        // Both columns form the key, numbered 1 and 2 as declared.
        final HashMap<String, TableInfo.Column> _columnsSubtitledVideos = new HashMap<String, TableInfo.Column>(2);
        _columnsSubtitledVideos.put("song_lyrics_id", new TableInfo.Column("song_lyrics_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubtitledVideos.put("youtube_id", new TableInfo.Column("youtube_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubtitledVideos = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSubtitledVideos.add(new TableInfo.ForeignKey("song_lyrics", "CASCADE", "NO ACTION", Arrays.asList("song_lyrics_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSubtitledVideos = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubtitledVideos = new TableInfo("subtitled_videos", _columnsSubtitledVideos, _foreignKeysSubtitledVideos, _indicesSubtitledVideos);
        final TableInfo _existingSubtitledVideos = TableInfo.read(_db, "subtitled_videos");
        if (! _infoSubtitledVideos.equals(_existingSubtitledVideos)) {
          return new RoomOpenHelper.ValidationResult(false, "subtitled_videos.\n"
                  + " Expected:\n" + _infoSubtitledVideos + "\n"
                  + " Found:\n" + _existingSubtitledVideos);
        }
        final HashMap<String, TableInfo.Column> _columnsContribVideosSubtitles = new HashMap<String, TableInfo.Column>(8);
        // _id is checked as nullable because the CREATE statement omits NOT NULL. Changing that in
        // one place and not the other fails validation.
        _columnsContribVideosSubtitles.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitles.put("subtitle_id", new TableInfo.Column("subtitle_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitles.put("video_url", new TableInfo.Column("video_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitles.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitles.put("lang", new TableInfo.Column("lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitles.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitles.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitles.put("submission_time", new TableInfo.Column("submission_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContribVideosSubtitles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContribVideosSubtitles = new HashSet<TableInfo.Index>(1);
        // true marks this index as unique, matching CREATE UNIQUE INDEX.
        _indicesContribVideosSubtitles.add(new TableInfo.Index("index_contrib_videos_subtitles_video_url_song_id_lang", true, Arrays.asList("video_url", "song_id", "lang")));
        final TableInfo _infoContribVideosSubtitles = new TableInfo("contrib_videos_subtitles", _columnsContribVideosSubtitles, _foreignKeysContribVideosSubtitles, _indicesContribVideosSubtitles);
        final TableInfo _existingContribVideosSubtitles = TableInfo.read(_db, "contrib_videos_subtitles");
        if (! _infoContribVideosSubtitles.equals(_existingContribVideosSubtitles)) {
          return new RoomOpenHelper.ValidationResult(false, "contrib_videos_subtitles.\n"
                  + " Expected:\n" + _infoContribVideosSubtitles + "\n"
                  + " Found:\n" + _existingContribVideosSubtitles);
        }
        final HashMap<String, TableInfo.Column> _columnsContribVideosSubtitlesLines = new HashMap<String, TableInfo.Column>(6);
        // As with the parent table, _id is a primary key declared without NOT NULL, so it is
        // checked as nullable.
        _columnsContribVideosSubtitlesLines.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitlesLines.put("contrib_video_subtitle_id", new TableInfo.Column("contrib_video_subtitle_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitlesLines.put("line_position", new TableInfo.Column("line_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitlesLines.put("line_text", new TableInfo.Column("line_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitlesLines.put("start_time", new TableInfo.Column("start_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContribVideosSubtitlesLines.put("end_time", new TableInfo.Column("end_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContribVideosSubtitlesLines = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysContribVideosSubtitlesLines.add(new TableInfo.ForeignKey("contrib_videos_subtitles", "CASCADE", "NO ACTION", Arrays.asList("contrib_video_subtitle_id"), Arrays.asList("_id")));
        final HashSet<TableInfo.Index> _indicesContribVideosSubtitlesLines = new HashSet<TableInfo.Index>(1);
        _indicesContribVideosSubtitlesLines.add(new TableInfo.Index("index_contrib_videos_subtitles_lines_contrib_video_subtitle_id_line_position", true, Arrays.asList("contrib_video_subtitle_id", "line_position")));
        final TableInfo _infoContribVideosSubtitlesLines = new TableInfo("contrib_videos_subtitles_lines", _columnsContribVideosSubtitlesLines, _foreignKeysContribVideosSubtitlesLines, _indicesContribVideosSubtitlesLines);
        final TableInfo _existingContribVideosSubtitlesLines = TableInfo.read(_db, "contrib_videos_subtitles_lines");
        if (! _infoContribVideosSubtitlesLines.equals(_existingContribVideosSubtitlesLines)) {
          return new RoomOpenHelper.ValidationResult(false, "contrib_videos_subtitles_lines.\n"
                  + " Expected:\n" + _infoContribVideosSubtitlesLines + "\n"
                  + " Found:\n" + _existingContribVideosSubtitlesLines);
        }
        // Reached only when all twelve tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3833937f26b2b1308d1b81fb7fe8e3c1", "3833937f26b2b1308d1b81fb7fe8e3c1");
    // The helper's configuration carries the database name from Room's configuration and the
    // callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from Room's configuration builds the actual helper, so the choice of SQLite
    // implementation stays with the builder.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The schema has no full-text shadow tables and no views, so both maps are empty. The tracker
    // watches the twelve tables by name, and a table added to the schema must be added here too.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "song_lyrics", "lyrics", "song_lyrics_composers", "images", "letras_artists_references", "letras_albums_references", "songs", "playlists", "playlists_songs", "subtitled_videos", "contrib_videos_subtitles", "contrib_videos_subtitles_lines");
  }

  @Override
  public void clearAllTables() {
    // Emptying and vacuuming the whole database blocks, so a call from the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Every table is emptied explicitly, so the end state does not depend on cascades, whether
      // foreign keys are on or off. With checks deferred or disabled, deleting a parent before its
      // children does not fail midway.
      _db.execSQL("DELETE FROM `song_lyrics`");
      _db.execSQL("DELETE FROM `lyrics`");
      _db.execSQL("DELETE FROM `song_lyrics_composers`");
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `letras_artists_references`");
      _db.execSQL("DELETE FROM `letras_albums_references`");
      _db.execSQL("DELETE FROM `songs`");
      _db.execSQL("DELETE FROM `playlists`");
      _db.execSQL("DELETE FROM `playlists_songs`");
      _db.execSQL("DELETE FROM `subtitled_videos`");
      _db.execSQL("DELETE FROM `contrib_videos_subtitles`");
      _db.execSQL("DELETE FROM `contrib_videos_subtitles_lines`");
      // Marking success lets endTransaction commit. An exception in any DELETE skips this line,
      // and endTransaction then rolls back every deletion.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // This runs in finally, so foreign keys come back on even after a failed delete.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // The checkpoint copies the write-ahead log into the main file, and its cursor is closed at
      // once since no rows are read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM rebuilds the file to return the freed pages but fails inside a transaction. It is
      // skipped while a caller's outer transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ImageDao imageDao() {
    // This getter uses double-checked creation. The unlocked read returns a cached DAO at once;
    // otherwise the check repeats under the lock. For example, if two threads both see null, the
    // first creates ImageDao_Impl, and the second finds it set inside the lock and returns the
    // same object.
    if (_imageDao != null) {
      return _imageDao;
    } else {
      synchronized(this) {
        if(_imageDao == null) {
          _imageDao = new ImageDao_Impl(this);
        }
        return _imageDao;
      }
    }
  }

  @Override
  public AlbumReferenceRepository albumReferenceRepository() {
    // Same pattern as imageDao. The object built and cached here is an AlbumReferenceDao, returned
    // as the repository type.
    if (_albumReferenceRepository != null) {
      return _albumReferenceRepository;
    } else {
      synchronized(this) {
        if(_albumReferenceRepository == null) {
          _albumReferenceRepository = new AlbumReferenceDao(this);
        }
        return _albumReferenceRepository;
      }
    }
  }

  @Override
  public ArtistReferenceDao artistReferenceDao() {
    // Same pattern: one ArtistReferenceDaoImpl per database instance.
    if (_artistReferenceDao != null) {
      return _artistReferenceDao;
    } else {
      synchronized(this) {
        if(_artistReferenceDao == null) {
          _artistReferenceDao = new ArtistReferenceDaoImpl(this);
        }
        return _artistReferenceDao;
      }
    }
  }

  @Override
  public LetrasArtistsReferencesDao letrasArtistsReferencesDao() {
    if (_letrasArtistsReferencesDao != null) {
      return _letrasArtistsReferencesDao;
    } else {
      synchronized(this) {
        if(_letrasArtistsReferencesDao == null) {
          _letrasArtistsReferencesDao = new LetrasArtistsReferencesDao_Impl(this);
        }
        return _letrasArtistsReferencesDao;
      }
    }
  }

  @Override
  public PlaylistDao playlistDao() {
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao_Impl(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public PlaylistsSongsDao playlistsSongsDao() {
    if (_playlistsSongsDao != null) {
      return _playlistsSongsDao;
    } else {
      synchronized(this) {
        if(_playlistsSongsDao == null) {
          _playlistsSongsDao = new PlaylistsSongsDao_Impl(this);
        }
        return _playlistsSongsDao;
      }
    }
  }

  @Override
  public ContribVideosSubtitlesDao contribVideosSubtitlesDao() {
    if (_contribVideosSubtitlesDao != null) {
      return _contribVideosSubtitlesDao;
    } else {
      synchronized(this) {
        if(_contribVideosSubtitlesDao == null) {
          // Same pattern. The instance built here is a SongLyricsDaoImpl, returned as the
          // subtitles DAO type.
          _contribVideosSubtitlesDao = new SongLyricsDaoImpl(this);
        }
        return _contribVideosSubtitlesDao;
      }
    }
  }

  @Override
  public SongDao songDao() {
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        if(_songDao == null) {
          // Same pattern. songsDao below returns this same cached instance.
          _songDao = new SongDaoImpl(this);
        }
        return _songDao;
      }
    }
  }

  @Override
  public SubtitledVideoDao subtitledVideoDao() {
    if (_subtitledVideoDao != null) {
      return _subtitledVideoDao;
    } else {
      synchronized(this) {
        if(_subtitledVideoDao == null) {
          _subtitledVideoDao = new SubtitledVideoDao_Impl(this);
        }
        return _subtitledVideoDao;
      }
    }
  }

  /** SongDao under the name SongsHelper uses: the same DAO. */
  @Override
  public SongDao songsDao() {
    // Goes through songDao, so both names share one SongDaoImpl, created on whichever is called
    // first.
    return songDao();
  }
}
