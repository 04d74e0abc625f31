/*
 * Reads and writes the playlists table through Room. The constructor prepares one statement object
 * per write, and each write runs in its own transaction that commits only if the statement returns
 * without throwing. Nullable fields go through bindLong and bindString, which bind SQL NULL for
 * null. Reads acquire a pooled query, walk a cursor into entity objects, then close the cursor and
 * release the query in finally. getPlaylistSummaries builds its SQL at run time with one
 * placeholder per requested type.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the `playlists` table, in the form Room generates for PlaylistDao.
 */
public final class PlaylistDao_Impl implements PlaylistDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DbPlaylist> __insertionAdapterOfDbPlaylist;

    /**
     * Maps PlaylistType to the integer kept in the type column and back; used by writes, reads and
     * the type filters.
     */
    private final Converters __converters = new Converters();

    private final EntityDeletionOrUpdateAdapter<DbPlaylist> __deletionAdapterOfDbPlaylist;

    private final EntityDeletionOrUpdateAdapter<DbPlaylist> __updateAdapterOfDbPlaylist;

    /**
     * Each shared statement is compiled once and reused: acquire lends it out and release gives it
     * back around every call below.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateTitle;

    private final SharedSQLiteStatement __preparedStmtOfUpdateColor;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLastAccessed;

    private final SharedSQLiteStatement __preparedStmtOfUpdateLastModified;

    public PlaylistDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbPlaylist = new EntityInsertionAdapter<DbPlaylist>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE: a row that breaks a constraint is skipped without an error, and
                // insertAndReturnId then returns -1 instead of a row id.
                return "INSERT OR IGNORE INTO `playlists` (`_id`,`title`,`subtitle`,`color`,`type`,`letras_id`,`created_at`,`last_accessed`,`last_modified`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbPlaylist value) {
                bindPlaylist(stmt, value);
            }
        };
        this.__deletionAdapterOfDbPlaylist = new EntityDeletionOrUpdateAdapter<DbPlaylist>(__db) {
            @Override
            public String createQuery() {
                // A null local id binds NULL, and _id = NULL is true for no row, so nothing is
                // deleted.
                return "DELETE FROM `playlists` WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbPlaylist value) {
                bindLong(stmt, 1, value.getLocalId());
            }
        };
        this.__updateAdapterOfDbPlaylist = new EntityDeletionOrUpdateAdapter<DbPlaylist>(__db) {
            @Override
            public String createQuery() {
                // The tenth placeholder is the WHERE id, and the first is bound to the same id, so
                // _id keeps its value. OR ABORT makes a constraint clash throw, and updatePlaylist
                // then rolls back.
                return "UPDATE OR ABORT `playlists` SET `_id` = ?,`title` = ?,`subtitle` = ?,`color` = ?,`type` = ?,`letras_id` = ?,`created_at` = ?,`last_accessed` = ?,`last_modified` = ? WHERE `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbPlaylist value) {
                bindPlaylist(stmt, value);
                bindLong(stmt, 10, value.getLocalId());
            }
        };
        this.__preparedStmtOfUpdateTitle = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE playlists SET title = ? WHERE _id = ?";
            }
        };
        this.__preparedStmtOfUpdateColor = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE playlists SET color = ? WHERE _id = ?";
            }
        };
        this.__preparedStmtOfUpdateLastAccessed = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE playlists SET last_accessed = ? WHERE _id = ?";
            }
        };
        this.__preparedStmtOfUpdateLastModified = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE playlists SET last_modified = ? WHERE _id = ?";
            }
        };
    }

    /**
     * Binds the nine columns in the order the INSERT and UPDATE list them; reordering either the
     * column list or these calls stores values in the wrong columns. Field names differ from
     * column names in places (serverId goes to letras_id), so match by index, not by name.
     */
    private void bindPlaylist(SupportSQLiteStatement stmt, DbPlaylist value) {
        bindLong(stmt, 1, value.getLocalId());
        bindString(stmt, 2, value.getTitle());
        bindString(stmt, 3, value.getSubtitle());
        bindLong(stmt, 4, value.getColor());
        // The converter can return null, which bindLong stores as NULL.
        bindLong(stmt, 5, __converters.typeToId(value.getType()));
        bindLong(stmt, 6, value.getServerId());
        bindLong(stmt, 7, value.getCreatedAt());
        bindLong(stmt, 8, value.getUpdatedAt());
        bindLong(stmt, 9, value.getSyncedAt());
    }

    /**
     * Number lets Integer and Long fields share one helper; both widen to long through longValue.
     */
    private static void bindLong(SupportSQLiteStatement stmt, int index, Number value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value.longValue());
        }
    }

    private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public long insertPlaylist(final DbPlaylist playlist) {
        // Room's guard against running this blocking call while a suspending transaction is
        // active.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A thrown insert skips setTransactionSuccessful, and endTransaction in finally then
            // rolls back.
            long _result = __insertionAdapterOfDbPlaylist.insertAndReturnId(playlist);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePlaylist(final DbPlaylist playlist) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfDbPlaylist.handle(playlist);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updatePlaylist(final DbPlaylist playlist) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfDbPlaylist.handle(playlist);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /** Runs one of the prepared UPDATE statements: the first argument is the value, the second the playlist id. */
    private void executeUpdate(SharedSQLiteStatement statement, Number value, long playlistId) {
        __db.assertNotSuspendingTransaction();
        // Value and id are bound before the transaction starts, and the statement is given back in
        // finally even when the update throws.
        final SupportSQLiteStatement _stmt = statement.acquire();
        // A null value, such as a null color from updateColor, is stored as NULL.
        bindLong(_stmt, 1, value);
        _stmt.bindLong(2, playlistId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            statement.release(_stmt);
        }
    }

    /**
     * Same steps as executeUpdate, written out because the value is a String and needs bindString.
     */
    @Override
    public void updateTitle(final long playlistId, final String title) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTitle.acquire();
        bindString(_stmt, 1, title);
        _stmt.bindLong(2, playlistId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateTitle.release(_stmt);
        }
    }

    @Override
    public void updateColor(final long playlistId, final Integer color) {
        executeUpdate(__preparedStmtOfUpdateColor, color, playlistId);
    }

    @Override
    public void updateLastAccessed(final long playlistId, final long lastAccessedTime) {
        executeUpdate(__preparedStmtOfUpdateLastAccessed, lastAccessedTime, playlistId);
    }

    @Override
    public void updateLastModified(final long playlistId, final long lastModifiedTime) {
        executeUpdate(__preparedStmtOfUpdateLastModified, lastModifiedTime, playlistId);
    }

    /**
     * Column indexes are looked up by name once per query, so the SELECT * column order does not
     * matter, and a missing column throws before any row is read. Nullable numeric columns are
     * checked with isNull because getLong and getInt read NULL as 0.
     */
    private List<DbPlaylist> queryPlaylists(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
            final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final List<DbPlaylist> _result = new ArrayList<DbPlaylist>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DbPlaylist _item = new DbPlaylist();
                _item.setLocalId(_cursor.isNull(_cursorIndexOfLocalId) ? null : _cursor.getLong(_cursorIndexOfLocalId));
                _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
                _item.setSubtitle(_cursor.getString(_cursorIndexOfSubtitle));
                _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getInt(_cursorIndexOfColor));
                _item.setType(__converters.idToType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType)));
                _item.setServerId(_cursor.isNull(_cursorIndexOfServerId) ? null : _cursor.getInt(_cursorIndexOfServerId));
                _item.setCreatedAt(_cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setUpdatedAt(_cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt));
                _item.setSyncedAt(_cursor.isNull(_cursorIndexOfSyncedAt) ? null : _cursor.getLong(_cursorIndexOfSyncedAt));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even on an exception; the released query must not be used afterwards.
            _cursor.close();
            _statement.release();
        }
    }

    private int queryCount(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) yields one row even for an empty table, so the 0 fallback covers only a
            // cursor with no rows.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Binds the type at index 1 only. argCount must count every placeholder so that callers can
     * bind the rest, as getPlaylistByTypeAndName does at index 2. A null converted type binds
     * NULL, and type = NULL matches no row, giving an empty list or a count of 0.
     */
    private RoomSQLiteQuery typeQuery(String _sql, int argCount, MusicPlaylist.PlaylistType type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, argCount);
        final Integer _tmp = __converters.typeToId(type);
        if (_tmp == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, _tmp);
        }
        return _statement;
    }

    @Override
    public DbPlaylist getPlaylistById(final long id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM playlists WHERE _id = ?", 1);
        _statement.bindLong(1, id);
        final List<DbPlaylist> _result = queryPlaylists(_statement);
        // The first matching row, or null when none matches.
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public List<DbPlaylist> getPlaylistsByType(final MusicPlaylist.PlaylistType type) {
        return queryPlaylists(typeQuery("SELECT * FROM playlists WHERE type = ?", 1, type));
    }

    @Override
    public DbPlaylist getPlaylistByTypeAndName(final MusicPlaylist.PlaylistType type, final String name) {
        // SQLite's lower() folds only ASCII letters by default, so "Rock" matches "ROCK" but
        // accented capitals still compare as different. If several rows match, the first row
        // returned is used.
        final RoomSQLiteQuery _statement = typeQuery("SELECT * FROM playlists WHERE type = ? AND lower(title) = lower(?)", 2, type);
        if (name == null) {
            // A null name binds NULL; lower(NULL) is NULL and the comparison is never true, so the
            // method returns null.
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, name);
        }
        final List<DbPlaylist> _result = queryPlaylists(_statement);
        return _result.isEmpty() ? null : _result.get(0);
    }

    @Override
    public int countPlaylistsByType(final MusicPlaylist.PlaylistType type) {
        return queryCount(typeQuery("SELECT COUNT(*) FROM playlists WHERE type = ?", 1, type));
    }

    @Override
    public int countMultiSourcePlaylists() {
        // Counts type-0 playlists whose songs come from more than one song_source. The inner join
        // leaves out empty playlists. A playlist with songs from sources 1, 1 and 2 has two
        // distinct sources and is counted; one with only source 1 is not.
        return queryCount(RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( SELECT p._id FROM playlists p INNER JOIN playlists_songs ps ON ps.playlist_id = p._id WHERE p.type = 0 GROUP BY p._id HAVING COUNT(DISTINCT ps.song_source) > 1 )", 0));
    }

    @Override
    public List<PlaylistEntity> getPlaylistSummaries(final List<Integer> types) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Joins each playlist to its songs, their artist references and non-empty images, which
        // can give many rows per playlist. song_count comes from its own subquery per playlist, so
        // these joins do not inflate it. The LEFT JOINs keep playlists that have no songs or no
        // image, with NULL image columns.
        _stringBuilder.append("SELECT sq.id AS id, sq.type AS type, sq.title AS title, sq.subtitle AS subtitle, ( SELECT COUNT(playlist_id) FROM playlists_songs WHERE playlist_id = sq.id ) AS song_count, sq.artist_image AS artist_image, sq.artist_image_color AS artist_image_color, sq.last_modified AS last_modified, sq.last_accessed AS last_accessed, sq.created_at AS created_at FROM ( SELECT p._id AS id, p.type AS type, p.title AS title, p.subtitle AS subtitle, p.last_modified AS last_modified, p.last_accessed AS last_accessed, p.created_at AS created_at, i.path AS artist_image, i.color AS artist_image_color FROM playlists p LEFT JOIN playlists_songs ps ON ps.playlist_id = p._id LEFT JOIN songs s ON s.source = ps.song_source AND s.source_id = ps.song_source_id LEFT JOIN letras_artists_references lar ON lar.source = s.source AND lar.source_id = s.artist_source_id LEFT JOIN images i ON i.path = lar.thumb_path AND i.path IS NOT NULL AND i.path != \"\" WHERE p.type IN(");
        final int _inputSize = types.size();
        // One placeholder per element of types, so two types give IN(?,?). An empty list gives
        // IN(), which SQLite treats as matching nothing, so the result is empty.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        // GROUP BY sq.id collapses the joined rows to one per playlist. The final order is by type
        // descending, then by title ignoring ASCII case.
        _stringBuilder.append(") ORDER BY i.path IS NOT NULL, ps.position DESC ) AS sq GROUP BY sq.id ORDER BY sq.type DESC, LOWER(sq.title)");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        // Binds in list order from index 1; a null element binds NULL, which IN never matches.
        for (Integer _item : types) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<PlaylistEntity> _result = new ArrayList<PlaylistEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PlaylistEntity _item = new PlaylistEntity();
                // Columns are read by position 0 to 9 in the order of the outer SELECT list, so
                // reordering that list means changing these indexes too.
                _item.setPlaylistId(_cursor.isNull(0) ? null : _cursor.getLong(0));
                _item.setType(__converters.idToType(_cursor.isNull(1) ? null : _cursor.getInt(1)));
                _item.setTitle(_cursor.getString(2));
                _item.setSubtitle(_cursor.getString(3));
                _item.setSongCount(_cursor.isNull(4) ? null : _cursor.getInt(4));
                _item.setArtistImage(_cursor.getString(5));
                _item.setArtistImageColor(_cursor.isNull(6) ? null : _cursor.getInt(6));
                _item.setLastModified(_cursor.isNull(7) ? null : _cursor.getLong(7));
                _item.setLastAccessed(_cursor.isNull(8) ? null : _cursor.getLong(8));
                _item.setCreatedAt(_cursor.isNull(9) ? null : _cursor.getLong(9));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
