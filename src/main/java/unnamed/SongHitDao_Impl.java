/*
 * Stores, deletes and lists song hit rows in the song_hits table. Writes run inside their own
 * transaction, so a failing write leaves nothing behind. Reads map each row back to a DbSongHit.
 * The insert adapter and the delete statement are built once, in the constructor. Each call then
 * reuses them.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the `song_hits` table, in the form Room generates for SongHitDao.
 */
public final class SongHitDao_Impl implements SongHitDao {
    /**
     * All statements and transactions run on this database.
     */
    private final RoomDatabase __db;

    /**
     * Turns one DbSongHit into the 13 bound values of the INSERT, in column order.
     */
    private final EntityInsertionAdapter<DbSongHit> __insertionAdapterOfDbSongHit;

    /**
     * Reused across delete calls: each call acquires it, binds it and releases it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public SongHitDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbSongHit = new EntityInsertionAdapter<DbSongHit>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE makes a row that breaks a primary-key or unique constraint be skipped
                // without an error, so insert does not throw for it.
                return "INSERT OR IGNORE INTO `song_hits` (`id`,`song_id`,`hit_time`,`artist_id`,`genre_id`,`playlist_id`,`latitude_app`,`longitude_app`,`uuid`,`source`,`platform`,`platform_os`,`platform_version`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbSongHit value) {
                // Nullable boxed fields bind SQL NULL when absent. For example, a hit with no
                // genre stores NULL in genre_id, not 0.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                // songId, hitTime, artistId and the three platform fields are bound with no null
                // check, so their getters must return values here.
                stmt.bindLong(2, value.getSongId());
                stmt.bindString(3, value.getHitTime());
                stmt.bindLong(4, value.getArtistId());
                if (value.getGenreId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, value.getGenreId());
                }
                if (value.getPlaylistId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getPlaylistId());
                }
                if (value.getLatitudeApp() == null) {
                    stmt.bindNull(7);
                } else {
                    // The coordinate is widened to double for binding; getAll reads it back with
                    // getFloat.
                    stmt.bindDouble(7, value.getLatitudeApp());
                }
                if (value.getLongitudeApp() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getLongitudeApp());
                }
                if (value.getUuid() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getUuid());
                }
                if (value.getSource() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSource());
                }
                stmt.bindString(11, value.getPlatform());
                stmt.bindString(12, value.getPlatformOS());
                stmt.bindString(13, value.getPlatformVersion());
            }
        };
        // Matches a single hit by song and exact hit time.
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "\n        DELETE\n        FROM song_hits\n        WHERE song_id = ?\n            AND hit_time = ?\n    ";
            }
        };
    }

    @Override
    public void insert(final DbSongHit songHit) {
        // Room throws here if the call runs on a thread that holds a suspending (coroutine)
        // transaction.
        __db.assertNotSuspendingTransaction();
        // If setTransactionSuccessful is not reached, endTransaction in finally rolls the insert
        // back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbSongHit.insert(songHit);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final int songId, final String hitTime) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, songId);
        // A null hitTime binds NULL, and hit_time = NULL is never true in SQL, so no row is
        // deleted.
        if (hitTime == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, hitTime);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement goes back to the shared pool only after the transaction has ended.
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    @Override
    public List<DbSongHit> getAll() {
        // Takes no bind arguments, so the query is acquired with 0.
        final String _sql = "\n        SELECT\n        *\n        FROM song_hits\n    ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false reads the cursor directly instead of copying it first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name. A missing column throws before any row
            // is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfSongId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_id");
            final int _cursorIndexOfHitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "hit_time");
            final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_id");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfPlaylistId = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_id");
            final int _cursorIndexOfLatitudeApp = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude_app");
            final int _cursorIndexOfLongitudeApp = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude_app");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfPlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "platform");
            final int _cursorIndexOfPlatformOS = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_os");
            final int _cursorIndexOfPlatformVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_version");
            // Sized by the row count; an empty table gives an empty list.
            final List<DbSongHit> _result = new ArrayList<DbSongHit>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Nullable columns are checked with isNull first, because getInt and getFloat
                // return 0 for NULL and a missing genre would read as genre 0.
                _result.add(new DbSongHit(
                        _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId),
                        _cursor.getInt(_cursorIndexOfSongId),
                        _cursor.getString(_cursorIndexOfHitTime),
                        _cursor.getInt(_cursorIndexOfArtistId),
                        _cursor.isNull(_cursorIndexOfGenreId) ? null : _cursor.getInt(_cursorIndexOfGenreId),
                        _cursor.isNull(_cursorIndexOfPlaylistId) ? null : _cursor.getInt(_cursorIndexOfPlaylistId),
                        _cursor.isNull(_cursorIndexOfLatitudeApp) ? null : _cursor.getFloat(_cursorIndexOfLatitudeApp),
                        _cursor.isNull(_cursorIndexOfLongitudeApp) ? null : _cursor.getFloat(_cursorIndexOfLongitudeApp),
                        _cursor.getString(_cursorIndexOfUuid),
                        _cursor.isNull(_cursorIndexOfSource) ? null : _cursor.getInt(_cursorIndexOfSource),
                        _cursor.getString(_cursorIndexOfPlatform),
                        _cursor.getString(_cursorIndexOfPlatformOS),
                        _cursor.getString(_cursorIndexOfPlatformVersion)));
            }
            return _result;
        } finally {
            // Runs even when mapping a row throws, so the cursor and the query are always freed.
            _cursor.close();
            _statement.release();
        }
    }
}
