/*
 * Stores and reads rows of the `song_lyrics` table through Room, mapping each row to a SongLyrics
 * object and back. The constructor builds statement adapters once; insert and update then reuse
 * them inside their own transactions. Both lookups filter on the `dns` and `url` columns and map
 * only the first matching row. findWithDetails also loads the row's composers, lyrics and
 * subtitled videos: it collects row ids into three maps keyed by id, hands each map to a relation
 * fetcher that fills its lists with one IN query per batch of ids, then assembles the result.
 * Every method shares the one RoomDatabase and Converters instance held in the fields.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;

@SuppressWarnings("unchecked")
public final class SongLyricsDaoImpl implements ContribVideosSubtitlesDao {
  /**
   * Database every statement and transaction in this class runs against; it is also passed to each
   * adapter so they compile their statements on it.
   */
  public final RoomDatabase __db;
  /**
   * Reused by insert; built in the constructor with an INSERT OR IGNORE statement over all eleven
   * columns.
   */
  public final EntityInsertionAdapter<SongLyrics> __insertAdapterOfSongLyrics;

  /**
   * Reused by update; its statement binds all eleven columns and then the id a second time for the
   * WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<SongLyrics> __updateAdapterOfSongLyrics;

  /**
   * Turns the stored integer of a lyrics row's `source` column into a LyricTranslation.Source
   * while relations are fetched.
   */
  public final Converters __converters = new Converters();

  /**
   * Adapters are created here so each statement's SQL and binding logic is fixed for the life of
   * the object; the order of placeholders in each createQuery must match the parameter numbers
   * used in its bind.
   */
  public SongLyricsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // OR IGNORE means a row that breaks a constraint, such as a second row with an existing `id`,
    // is skipped without an exception and nothing is changed.
    this.__insertAdapterOfSongLyrics = new EntityInsertionAdapter<SongLyrics>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `song_lyrics` (`id`,`dns`,`url`,`artist_id`,`artist_name`,`genre_id`,`genre_slug`,`copyright_strike`,`youtube_id`,`last_accessed`,`last_modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 11 in the column order of the INSERT; each nullable property is
      // bound as SQL NULL when absent so no unboxing of a null wrapper happens.
      @Override
      public void bind(SupportSQLiteStatement stmt, SongLyrics value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The title property is written to the `dns` column and, next, the lyrics property to the
        // `url` column; the readers below map those same columns back to these properties, so a
        // change here must be mirrored there.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getLyrics() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLyrics());
        }
        if (value.getArtistId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getArtistId());
        }
        if (value.getArtistName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtistName());
        }
        if (value.getGenreId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGenreId());
        }
        if (value.getGenreSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenreSlug());
        }
        final Integer _tmp;
        // SQLite has no boolean type, so the Boolean is stored as an integer: true gives 1, false
        // gives 0 and null stays NULL.
        _tmp = value.getCopyrightStrike() == null ? null : value.getCopyrightStrike() ? 1 : 0;
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getYoutubeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getYoutubeId());
        }
        if (value.getLastAccessed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLastAccessed());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastModified());
        }
      }
    };
    // The deletion adapter is built but never kept
    new EntityDeletionOrUpdateAdapter<SongLyrics>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `song_lyrics` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SongLyrics value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // UPDATE OR ABORT rewrites every column of the row whose `id` matches; on a constraint
    // conflict the statement is aborted and its changes are undone.
    this.__updateAdapterOfSongLyrics = new EntityDeletionOrUpdateAdapter<SongLyrics>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `song_lyrics` SET `id` = ?,`dns` = ?,`url` = ?,`artist_id` = ?,`artist_name` = ?,`genre_id` = ?,`genre_slug` = ?,`copyright_strike` = ?,`youtube_id` = ?,`last_accessed` = ?,`last_modified` = ? WHERE `id` = ?";
      }

      // Parameters 1 to 11 are the new values in SET order and parameter 12 is the id used to find
      // the row, so one SongLyrics both selects and supplies the row.
      @Override
      public void bind(SupportSQLiteStatement stmt, SongLyrics value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getLyrics() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLyrics());
        }
        if (value.getArtistId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getArtistId());
        }
        if (value.getArtistName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtistName());
        }
        if (value.getGenreId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getGenreId());
        }
        if (value.getGenreSlug() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenreSlug());
        }
        final Integer _tmp;
        _tmp = value.getCopyrightStrike() == null ? null : value.getCopyrightStrike() ? 1 : 0;
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        if (value.getYoutubeId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getYoutubeId());
        }
        if (value.getLastAccessed() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getLastAccessed());
        }
        if (value.getLastModified() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getLastModified());
        }
        // If the id is null, the WHERE clause becomes `id = NULL`, which SQL never treats as true,
        // so no row is updated.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getId());
        }
      }
    };
  }

  /**
   * Runs the insert in its own transaction; setTransactionSuccessful is reached only if the
   * adapter call does not throw, so a failure rolls back.
   */
  @Override
  public void insert(final SongLyrics songLyrics) {
    // Room's check that this blocking call is not being made while a suspending transaction is
    // open on the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfSongLyrics.insert(songLyrics);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception; it commits only if the transaction was marked
      // successful, otherwise it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert; the number of rows changed that handle reports is not
   * passed back to the caller.
   */
  @Override
  public void update(final SongLyrics songLyrics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfSongLyrics.handle(songLyrics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row whose `dns` and `url` equal the arguments, or null when none match; no
   * transaction is opened because it is a single read.
   */
  @Override
  public SongLyrics findByDnsAndUrl(final String dns, final String url) {
    final String _sql = "\n        SELECT\n        *\n        FROM song_lyrics\n        WHERE dns = ?\n        AND url = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL, and `dns = NULL` never matches in SQL, so passing null for
    // either argument always yields null.
    if (dns == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dns);
    }
    _argIndex = 2;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks Room not to copy the cursor, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name because the query selects `*`; if the table lacks any named
      // column this lookup throws instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "dns");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
      final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
      final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
      final int _cursorIndexOfGenreSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_slug");
      final int _cursorIndexOfCopyrightStrike = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright_strike");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
      final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final SongLyrics _result;
      // Only the first row is mapped; further matches are ignored. An empty result leaves the
      // cursor unmoved and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new SongLyrics();
        final Integer _tmpIdCol;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpIdCol = null;
        } else {
          // Ids are read with getInt into an Integer, so the model keeps ids as int-sized values.
          _tmpIdCol = _cursor.getInt(_cursorIndexOfId);
        }
        _result.setId(_tmpIdCol);
        // Title comes from `dns` and lyrics from `url`, matching how the adapters write them;
        // getString gives null for a NULL column.
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setLyrics(_cursor.getString(_cursorIndexOfLyrics));
        final Integer _tmpArtistIdCol;
        if (_cursor.isNull(_cursorIndexOfArtistId)) {
          _tmpArtistIdCol = null;
        } else {
          _tmpArtistIdCol = _cursor.getInt(_cursorIndexOfArtistId);
        }
        _result.setArtistId(_tmpArtistIdCol);
        _result.setArtistName(_cursor.getString(_cursorIndexOfArtistName));
        final Integer _tmpGenreIdCol;
        if (_cursor.isNull(_cursorIndexOfGenreId)) {
          _tmpGenreIdCol = null;
        } else {
          _tmpGenreIdCol = _cursor.getInt(_cursorIndexOfGenreId);
        }
        _result.setGenreId(_tmpGenreIdCol);
        _result.setGenreSlug(_cursor.getString(_cursorIndexOfGenreSlug));
        final Integer _tmpCopyrightStrikeCol;
        if (_cursor.isNull(_cursorIndexOfCopyrightStrike)) {
          _tmpCopyrightStrikeCol = null;
        } else {
          _tmpCopyrightStrikeCol = _cursor.getInt(_cursorIndexOfCopyrightStrike);
        }
        final Boolean _tmpCopyrightStrike;
        // Any non-zero stored value reads back as true, so 1 or 2 both give true, 0 gives false
        // and NULL gives null.
        _tmpCopyrightStrike = _tmpCopyrightStrikeCol == null ? null : _tmpCopyrightStrikeCol != 0;
        _result.setCopyrightStrike(_tmpCopyrightStrike);
        _result.setYoutubeId(_cursor.getString(_cursorIndexOfYoutubeId));
        final Long _tmpLastAccessedCol;
        if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
          _tmpLastAccessedCol = null;
        } else {
          _tmpLastAccessedCol = _cursor.getLong(_cursorIndexOfLastAccessed);
        }
        _result.setLastAccessed(_tmpLastAccessedCol);
        final Long _tmpLastModifiedCol;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLastModifiedCol = null;
        } else {
          _tmpLastModifiedCol = _cursor.getLong(_cursorIndexOfLastModified);
        }
        _result.setLastModified(_tmpLastModifiedCol);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released back to Room's pool, and both happen
      // even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads the first row matching `dns` and `url` together with its related composers, lyrics and
   * subtitled videos, or returns null when no row matches.
   */
  @Override
  public SongLyricsWithDetails findWithDetails(final String dns, final String url) {
    final String _sql = "\n        SELECT\n        *\n        FROM song_lyrics\n        WHERE dns = ?\n        AND url = ?\n        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (dns == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dns);
    }
    _argIndex = 2;
    if (url == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, url);
    }
    __db.assertNotSuspendingTransaction();
    // The main query and the three relation queries run in one transaction so all four see the
    // same state of the database.
    __db.beginTransaction();
    try {
      // Unlike findByDnsAndUrl this passes true, letting Room copy the cursor before the relation
      // queries run on the same connection.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "dns");
        final int _cursorIndexOfLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
        final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
        final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
        final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
        final int _cursorIndexOfGenreSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_slug");
        final int _cursorIndexOfCopyrightStrike = CursorUtil.getColumnIndexOrThrow(_cursor, "copyright_strike");
        final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
        final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
        final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
        // One map per relation, keyed by song row id; each value is the list that the matching
        // fetcher fills in place.
        final LongSparseArray<ArrayList<SongLyricsComposer>> _collectionComposers = new LongSparseArray<ArrayList<SongLyricsComposer>>();
        final LongSparseArray<ArrayList<Lyrics>> _collectionLyrics = new LongSparseArray<ArrayList<Lyrics>>();
        final LongSparseArray<ArrayList<SubtitledVideo>> _collectionSubtitledVideos = new LongSparseArray<ArrayList<SubtitledVideo>>();
        // First pass over every matching row only registers ids, so each relation is fetched with
        // one IN query rather than one query per row.
        while (_cursor.moveToNext()) {
          // Rows with a NULL id get no entry and so receive no related items; the get-then-put
          // keeps a single list when the same id appears twice.
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SongLyricsComposer> _tmpComposersCollection = _collectionComposers.get(_tmpKey);
            if (_tmpComposersCollection == null) {
              _tmpComposersCollection = new ArrayList<SongLyricsComposer>();
              _collectionComposers.put(_tmpKey, _tmpComposersCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<Lyrics> _tmpLyricsCollection = _collectionLyrics.get(_tmpKey_1);
            if (_tmpLyricsCollection == null) {
              _tmpLyricsCollection = new ArrayList<Lyrics>();
              _collectionLyrics.put(_tmpKey_1, _tmpLyricsCollection);
            }
          }
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
            ArrayList<SubtitledVideo> _tmpSubtitledVideosCollection = _collectionSubtitledVideos.get(_tmpKey_2);
            if (_tmpSubtitledVideosCollection == null) {
              _tmpSubtitledVideosCollection = new ArrayList<SubtitledVideo>();
              _collectionSubtitledVideos.put(_tmpKey_2, _tmpSubtitledVideosCollection);
            }
          }
        }
        // Rewinds the cursor after the first pass so moveToFirst below starts from the top again.
        _cursor.moveToPosition(-1);
        // Each call adds items to the lists already stored in its map, so the lists picked up
        // below are complete after these three calls.
        __fetchRelationshipSongLyricsComposers(_collectionComposers);
        __fetchRelationshipLyrics(_collectionLyrics);
        __fetchRelationshipSubtitledVideos(_collectionSubtitledVideos);
        final SongLyricsWithDetails _result;
        // Only the first row becomes the result, though relations were fetched for every row's id.
        // For ids 5 and 7, both are queried but only the lists for 5 are used.
        if(_cursor.moveToFirst()) {
          final SongLyrics _tmpSong;
          // The song object is built unless every one of the eleven columns is NULL, in which case
          // the result still exists but holds a null song.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfTitle) && _cursor.isNull(_cursorIndexOfLyrics) && _cursor.isNull(_cursorIndexOfArtistId) && _cursor.isNull(_cursorIndexOfArtistName) && _cursor.isNull(_cursorIndexOfGenreId) && _cursor.isNull(_cursorIndexOfGenreSlug) && _cursor.isNull(_cursorIndexOfCopyrightStrike) && _cursor.isNull(_cursorIndexOfYoutubeId) && _cursor.isNull(_cursorIndexOfLastAccessed) && _cursor.isNull(_cursorIndexOfLastModified)) ) {
            _tmpSong = new SongLyrics();
            final Integer _tmpIdCol;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpIdCol = null;
            } else {
              _tmpIdCol = _cursor.getInt(_cursorIndexOfId);
            }
            _tmpSong.setId(_tmpIdCol);
            _tmpSong.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _tmpSong.setLyrics(_cursor.getString(_cursorIndexOfLyrics));
            final Integer _tmpArtistIdCol;
            if (_cursor.isNull(_cursorIndexOfArtistId)) {
              _tmpArtistIdCol = null;
            } else {
              _tmpArtistIdCol = _cursor.getInt(_cursorIndexOfArtistId);
            }
            _tmpSong.setArtistId(_tmpArtistIdCol);
            _tmpSong.setArtistName(_cursor.getString(_cursorIndexOfArtistName));
            final Integer _tmpGenreIdCol;
            if (_cursor.isNull(_cursorIndexOfGenreId)) {
              _tmpGenreIdCol = null;
            } else {
              _tmpGenreIdCol = _cursor.getInt(_cursorIndexOfGenreId);
            }
            _tmpSong.setGenreId(_tmpGenreIdCol);
            _tmpSong.setGenreSlug(_cursor.getString(_cursorIndexOfGenreSlug));
            final Integer _tmpCopyrightStrikeCol;
            if (_cursor.isNull(_cursorIndexOfCopyrightStrike)) {
              _tmpCopyrightStrikeCol = null;
            } else {
              _tmpCopyrightStrikeCol = _cursor.getInt(_cursorIndexOfCopyrightStrike);
            }
            final Boolean _tmpCopyrightStrike;
            _tmpCopyrightStrike = _tmpCopyrightStrikeCol == null ? null : _tmpCopyrightStrikeCol != 0;
            _tmpSong.setCopyrightStrike(_tmpCopyrightStrike);
            _tmpSong.setYoutubeId(_cursor.getString(_cursorIndexOfYoutubeId));
            final Long _tmpLastAccessedCol;
            if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
              _tmpLastAccessedCol = null;
            } else {
              _tmpLastAccessedCol = _cursor.getLong(_cursorIndexOfLastAccessed);
            }
            _tmpSong.setLastAccessed(_tmpLastAccessedCol);
            final Long _tmpLastModifiedCol;
            if (_cursor.isNull(_cursorIndexOfLastModified)) {
              _tmpLastModifiedCol = null;
            } else {
              _tmpLastModifiedCol = _cursor.getLong(_cursorIndexOfLastModified);
            }
            _tmpSong.setLastModified(_tmpLastModifiedCol);
          } else {
            _tmpSong = null;
          }
          // The same id read from the cursor is the map key; a NULL id or an id with no entry
          // falls back to a new empty list, so no relation list in the result is ever null.
          ArrayList<SongLyricsComposer> _tmpComposersCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
            _tmpComposersCollection_1 = _collectionComposers.get(_tmpKey_3);
          }
          if (_tmpComposersCollection_1 == null) {
            _tmpComposersCollection_1 = new ArrayList<SongLyricsComposer>();
          }
          ArrayList<Lyrics> _tmpLyricsCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_4 = _cursor.getLong(_cursorIndexOfId);
            _tmpLyricsCollection_1 = _collectionLyrics.get(_tmpKey_4);
          }
          if (_tmpLyricsCollection_1 == null) {
            _tmpLyricsCollection_1 = new ArrayList<Lyrics>();
          }
          ArrayList<SubtitledVideo> _tmpSubtitledVideosCollection_1 = null;
          if (!_cursor.isNull(_cursorIndexOfId)) {
            final long _tmpKey_5 = _cursor.getLong(_cursorIndexOfId);
            _tmpSubtitledVideosCollection_1 = _collectionSubtitledVideos.get(_tmpKey_5);
          }
          if (_tmpSubtitledVideosCollection_1 == null) {
            _tmpSubtitledVideosCollection_1 = new ArrayList<SubtitledVideo>();
          }
          // Result assembly; each list passed in is the one the fetcher filled, not a copy.
          _result = new SongLyricsWithDetails();
          _result.setSongLyrics(_tmpSong);
          _result.setComposers(_tmpComposersCollection_1);
          _result.setLyrics(_tmpLyricsCollection_1);
          _result.setSubtitledVideos(_tmpSubtitledVideosCollection_1);
        } else {
          _result = null;
        }
        // A read-only transaction is still marked successful so that endTransaction commits rather
        // than rolls back.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // Cursor and statement are released before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Fills each list in the map with Lyrics rows whose `song_lyrics_id` equals that list's key;
   * keys with no matching rows keep an empty list.
   */
  public final void __fetchRelationshipLyrics(
      final LongSparseArray<ArrayList<Lyrics>> _map) {
    // Nothing to query; an empty IN list would also be invalid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Each key uses one bind parameter, so a larger map is split. With N as the limit, 2N+5 keys
    // give three recursive calls of N, N and 5 keys.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so the bind parameter limit is not exceeded
      LongSparseArray<ArrayList<Lyrics>> _tmpInnerMap = new LongSparseArray<ArrayList<Lyrics>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        // The inner map holds the same list objects as the outer map, so rows added during the
        // recursive call land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipLyrics(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<Lyrics>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch; a key count that is an exact multiple of the limit leaves
      // this at zero and skips the extra call.
      if (_tmpIndex > 0) {
        __fetchRelationshipLyrics(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is completed below with one placeholder per key, so the statement's argument
    // count equals the map size.
    _stringBuilder.append("SELECT `_id`,`song_lyrics_id`,`lang`,`name`,`lyrics`,`source`,`original`,`instrumental`,`contributor_id`,`contributor_name` FROM `lyrics` WHERE `song_lyrics_id` IN (");
    final int _inputSize = _map.size();
    // For three keys this appends `?,?,?`, giving `IN (?,?,?)`.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order to parameters 1 through size, matching the
    // placeholders one to one.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 for an absent column instead of throwing; without the key column
      // no row can be matched, so the method returns and leaves every list unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
      final int _cursorIndexOfSongId = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
      final int _cursorIndexOfLang = CursorUtil.getColumnIndex(_cursor, "lang");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfLyrics = CursorUtil.getColumnIndex(_cursor, "lyrics");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
      final int _cursorIndexOfOriginal = CursorUtil.getColumnIndex(_cursor, "original");
      final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndex(_cursor, "instrumental");
      final int _cursorIndexOfContributorId = CursorUtil.getColumnIndex(_cursor, "contributor_id");
      final int _cursorIndexOfContributorName = CursorUtil.getColumnIndex(_cursor, "contributor_name");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          // Rows whose key is NULL or not in this map are skipped.
          final ArrayList<Lyrics> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final Lyrics _item_1;
            final Long _tmpIdCol;
            final Integer _tmpSongLyricsIdCol;
            final String _tmpLangCol;
            final String _tmpNameCol;
            final String _tmpLyricsCol;
            final Integer _tmpSourceCol;
            final LyricTranslation.Source _tmpSource;
            final Integer _tmpOriginalCol;
            final Boolean _tmpOriginal;
            final Integer _tmpInstrumentalCol;
            final Boolean _tmpInstrumental;
            final Integer _tmpContributorIdCol;
            final String _tmpContributorNameCol;
            // Each column is optional: when it is absent the value stays null and its setter is
            // not called, so the new object keeps whatever default it sets itself.
            if (_cursorIndexOfId != -1) {
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpIdCol = null;
              } else {
                _tmpIdCol = _cursor.getLong(_cursorIndexOfId);
              }
            } else {
              _tmpIdCol = null;
            }
            if (_cursorIndexOfSongId != -1) {
              if (_cursor.isNull(_cursorIndexOfSongId)) {
                _tmpSongLyricsIdCol = null;
              } else {
                // The row's song id is read as an int, while the map key above is read from the
                // same column as a long.
                _tmpSongLyricsIdCol = _cursor.getInt(_cursorIndexOfSongId);
              }
            } else {
              _tmpSongLyricsIdCol = null;
            }
            if (_cursorIndexOfLang != -1) {
              _tmpLangCol = _cursor.getString(_cursorIndexOfLang);
            } else {
              _tmpLangCol = null;
            }
            if (_cursorIndexOfName != -1) {
              _tmpNameCol = _cursor.getString(_cursorIndexOfName);
            } else {
              _tmpNameCol = null;
            }
            if (_cursorIndexOfLyrics != -1) {
              _tmpLyricsCol = _cursor.getString(_cursorIndexOfLyrics);
            } else {
              _tmpLyricsCol = null;
            }
            // Unlike the other fields, source is converted after reading, so a NULL column still
            // reaches the converter as a null Integer.
            if (_cursorIndexOfSource != -1) {
              if (_cursor.isNull(_cursorIndexOfSource)) {
                _tmpSourceCol = null;
              } else {
                _tmpSourceCol = _cursor.getInt(_cursorIndexOfSource);
              }
              // The stored integer, null included, goes through Converters.toLyricsSource.
              _tmpSource = __converters.toLyricsSource(_tmpSourceCol);
            } else {
              _tmpSource = null;
            }
            if (_cursorIndexOfOriginal != -1) {
              if (_cursor.isNull(_cursorIndexOfOriginal)) {
                _tmpOriginalCol = null;
              } else {
                _tmpOriginalCol = _cursor.getInt(_cursorIndexOfOriginal);
              }
              // Stored integers become Booleans as elsewhere: non-zero is true, 0 is false, NULL
              // is null.
              _tmpOriginal = _tmpOriginalCol == null ? null : _tmpOriginalCol != 0;
            } else {
              _tmpOriginal = null;
            }
            if (_cursorIndexOfInstrumental != -1) {
              if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                _tmpInstrumentalCol = null;
              } else {
                _tmpInstrumentalCol = _cursor.getInt(_cursorIndexOfInstrumental);
              }
              _tmpInstrumental = _tmpInstrumentalCol == null ? null : _tmpInstrumentalCol != 0;
            } else {
              _tmpInstrumental = null;
            }
            if (_cursorIndexOfContributorId != -1) {
              if (_cursor.isNull(_cursorIndexOfContributorId)) {
                _tmpContributorIdCol = null;
              } else {
                _tmpContributorIdCol = _cursor.getInt(_cursorIndexOfContributorId);
              }
            } else {
              _tmpContributorIdCol = null;
            }
            if (_cursorIndexOfContributorName != -1) {
              _tmpContributorNameCol = _cursor.getString(_cursorIndexOfContributorName);
            } else {
              _tmpContributorNameCol = null;
            }
            // Setters are guarded by the same -1 checks as the reads, so a value is applied only
            // when its column was present in the cursor.
            _item_1 = new Lyrics();
            if (_cursorIndexOfId != -1) {
              _item_1.setId(_tmpIdCol);
            }
            if (_cursorIndexOfSongId != -1) {
              _item_1.setSongLyricsId(_tmpSongLyricsIdCol);
            }
            if (_cursorIndexOfLang != -1) {
              _item_1.setLang(_tmpLangCol);
            }
            if (_cursorIndexOfName != -1) {
              _item_1.setName(_tmpNameCol);
            }
            if (_cursorIndexOfLyrics != -1) {
              _item_1.setLyrics(_tmpLyricsCol);
            }
            if (_cursorIndexOfSource != -1) {
              _item_1.setSource(_tmpSource);
            }
            if (_cursorIndexOfOriginal != -1) {
              _item_1.setOriginal(_tmpOriginal);
            }
            if (_cursorIndexOfInstrumental != -1) {
              _item_1.setInstrumental(_tmpInstrumental);
            }
            if (_cursorIndexOfContributorId != -1) {
              _item_1.setContributorId(_tmpContributorIdCol);
            }
            if (_cursorIndexOfContributorName != -1) {
              _item_1.setContributorName(_tmpContributorNameCol);
            }
            // Appending keeps the cursor's row order within each song's list.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with SongLyricsComposer rows for that key, with the same batching,
   * key skipping and absent-column handling as the lyrics fetcher.
   */
  public final void __fetchRelationshipSongLyricsComposers(
      final LongSparseArray<ArrayList<SongLyricsComposer>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so the bind parameter limit is not exceeded
      LongSparseArray<ArrayList<SongLyricsComposer>> _tmpInnerMap = new LongSparseArray<ArrayList<SongLyricsComposer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSongLyricsComposers(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SongLyricsComposer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSongLyricsComposers(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the three composer columns are selected; the placeholders after `IN (` are added below,
    // one per key.
    _stringBuilder.append("SELECT `song_lyrics_id`,`composer_id`,`composer_name` FROM `song_lyrics_composers` WHERE `song_lyrics_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Without the `song_lyrics_id` column nothing can be matched, so the lists are left as they
      // are.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSongLyricsId = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
      final int _cursorIndexOfComposerId = CursorUtil.getColumnIndex(_cursor, "composer_id");
      final int _cursorIndexOfComposerName = CursorUtil.getColumnIndex(_cursor, "composer_name");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<SongLyricsComposer> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SongLyricsComposer _item_1 = new SongLyricsComposer();
            if (_cursorIndexOfSongLyricsId != -1) {
              // Both ids are read as nullable Integers inline; a NULL column sets null rather than
              // 0.
              _item_1.setSongLyricsId(_cursor.isNull(_cursorIndexOfSongLyricsId) ? null : _cursor.getInt(_cursorIndexOfSongLyricsId));
            }
            if (_cursorIndexOfComposerId != -1) {
              _item_1.setComposerId(_cursor.isNull(_cursorIndexOfComposerId) ? null : _cursor.getInt(_cursorIndexOfComposerId));
            }
            if (_cursorIndexOfComposerName != -1) {
              _item_1.setComposerName(_cursor.getString(_cursorIndexOfComposerName));
            }
            // Each matching row adds one new object to its song's list in cursor order.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Fills each list in the map with SubtitledVideo rows for that key, batching and skipping
   * unknown keys in the same way as the other two fetchers.
   */
  public final void __fetchRelationshipSubtitledVideos(
      final LongSparseArray<ArrayList<SubtitledVideo>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Query in chunks so the bind parameter limit is not exceeded
      LongSparseArray<ArrayList<SubtitledVideo>> _tmpInnerMap = new LongSparseArray<ArrayList<SubtitledVideo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      final int _limit = _map.size();
      int _mapIndex = 0;
      int _tmpIndex = 0;
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipSubtitledVideos(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<SubtitledVideo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipSubtitledVideos(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Only the song id and the video id are selected; one placeholder per key follows.
    _stringBuilder.append("SELECT `song_lyrics_id`,`youtube_id` FROM `subtitled_videos` WHERE `song_lyrics_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
      // Without the key column no row can be matched, so the lists stay unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfSongLyricsId = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
      final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndex(_cursor, "youtube_id");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          final ArrayList<SubtitledVideo> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final SubtitledVideo _item_1;
            final int _tmpSongLyricsIdCol;
            // SubtitledVideo takes a primitive int, so an absent column is given 0 rather than
            // null.
            if (_cursorIndexOfSongLyricsId == -1) {
              _tmpSongLyricsIdCol = 0;
            } else {
              // This column is the key column already checked as non-NULL above, so the int read
              // here is a real value.
              _tmpSongLyricsIdCol = _cursor.getInt(_cursorIndexOfSongLyricsId);
            }
            final String _tmpYoutubeIdCol;
            if (_cursorIndexOfYoutubeId == -1) {
              _tmpYoutubeIdCol = null;
            } else {
              _tmpYoutubeIdCol = _cursor.getString(_cursorIndexOfYoutubeId);
            }
            // The constructor receives both values directly instead of through setters, so an
            // absent `youtube_id` column produces a null video id.
            _item_1 = new SubtitledVideo(_tmpSongLyricsIdCol,_tmpYoutubeIdCol);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
