/*
 * Builds the SQLite open helper for the song hits store and hands out a lazily created DAO. Room's
 * RoomOpenHelper drives the delegate below: it calls createAllTables and onCreate for a fresh
 * file, onPreMigrate and dropAllTables around upgrades, onValidateSchema to compare the live
 * song_hits table with the expected layout, and onOpen once the database is ready. The identity
 * hash written into room_master_table and passed to the helper lets Room tell whether an existing
 * file matches this schema. clearAllTables empties the one table inside a transaction and then
 * reclaims disk space.
 */
package com.fennenex.ouvirmusica.Backend.DatabaseHits;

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

import unnamed.SongHitDao;
import unnamed.SongHitDao_Impl;

public final class HitsDatabase_Impl extends HitsDatabase {

  /**
   * Volatile so the double-checked locking in songHitDao gives other threads a fully built DAO.
   */
  public volatile SongHitDao _songHitDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // The delegate is given schema version 2, and the two hash strings after it are compared with
    // the value stored in room_master_table to decide whether the file matches this schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Because id is an INTEGER PRIMARY KEY, SQLite treats it as the rowid, so a row inserted
        // with a null id gets a number assigned.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `song_hits` (`id` INTEGER, `song_id` INTEGER NOT NULL, `hit_time` TEXT NOT NULL, `artist_id` INTEGER NOT NULL, `genre_id` INTEGER, `playlist_id` INTEGER, `latitude_app` REAL, `longitude_app` REAL, `uuid` TEXT, `source` INTEGER, `platform` TEXT NOT NULL, `platform_os` TEXT NOT NULL, `platform_version` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The unique index stops the same song from being recorded twice with the same hit_time,
        // and a second row with an equal pair breaks this constraint.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_song_hits_song_id_hit_time` ON `song_hits` (`song_id`, `hit_time`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one identity row, however often this
        // runs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '80fa8c523a81194bc33b9f36be7bd5a2')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Dropping the table throws away every stored hit, and each registered callback is told
        // about it through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `song_hits`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Records the opened database for the base class and starts invalidation tracking on it
        // before any user callback runs.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migration steps run, so they cannot fire
        // against tables being altered.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(
          final SupportSQLiteDatabase _db) {
        // The expected columns must match the CREATE statement above: name, type, not-null flag
        // and primary key position, which is 1 for id and 0 for the rest. Changing one side
        // without the other makes validation fail.
        final HashMap<String, TableInfo.Column> _columnsSongHits = new HashMap<String, TableInfo.Column>(13);
        _columnsSongHits.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("song_id", new TableInfo.Column("song_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("hit_time", new TableInfo.Column("hit_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("artist_id", new TableInfo.Column("artist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("genre_id", new TableInfo.Column("genre_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("playlist_id", new TableInfo.Column("playlist_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("latitude_app", new TableInfo.Column("latitude_app", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("longitude_app", new TableInfo.Column("longitude_app", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("source", new TableInfo.Column("source", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("platform", new TableInfo.Column("platform", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("platform_os", new TableInfo.Column("platform_os", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSongHits.put("platform_version", new TableInfo.Column("platform_version", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSongHits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSongHits = new HashSet<TableInfo.Index>(1);
        _indicesSongHits.add(new TableInfo.Index("index_song_hits_song_id_hit_time", true, Arrays.asList("song_id", "hit_time")));
        final TableInfo _infoSongHits = new TableInfo("song_hits", _columnsSongHits, _foreignKeysSongHits, _indicesSongHits);
        // Reads the table's real layout from the open file. On any difference the result is
        // invalid and carries both descriptions, which RoomOpenHelper reports when it opens the
        // database.
        final TableInfo _existingSongHits = TableInfo.read(_db, "song_hits");
        if (!_infoSongHits.equals(_existingSongHits)) {
          return new RoomOpenHelper.ValidationResult(false, "song_hits(com.fennenex.ouvirmusica.Backend.DatabaseHits.Table.SongHit).\n"
                  + " Expected:\n" + _infoSongHits + "\n"
                  + " Found:\n" + _existingSongHits);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "80fa8c523a81194bc33b9f36be7bd5a2", "7d7d95822dc0df8cd7ea4c63edaeadaa");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no full-text shadow tables and no views, song_hits is the only table whose changes are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "song_hits");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, because the delete and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `song_hits`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletions back into the main
      // file. VACUUM then shrinks the file, but only when no outer transaction is open, since
      // SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SongHitDao songHitDao() {
    // The fast path reads the field without locking, and the check inside the lock makes sure only
    // one DAO instance is ever created.
    if (_songHitDao != null) {
      return _songHitDao;
    } else {
      synchronized(this) {
        if(_songHitDao == null) {
          _songHitDao = new SongHitDao_Impl(this);
        }
        return _songHitDao;
      }
    }
  }
}
