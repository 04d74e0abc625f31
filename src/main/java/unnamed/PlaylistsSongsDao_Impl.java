/*
 * Implements PlaylistsSongsDao over a RoomDatabase. The insertion adapter and the shared delete
 * statement are built once in the constructor and reused on each call. Each write runs inside a
 * transaction that is ended in a finally block, so a failure rolls it back. Each read acquires a
 * pooled query, binds the playlist id, runs it through DBUtil, maps the cursor, and then closes
 * the cursor and releases the query in a finally block.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the `playlists_songs` table, in the form Room generates for PlaylistsSongsDao.
 * Songs are read as SongDaoImpl reads them: `name` into lyrics, `instrumental` into hasLyrics and
 * `hits` into syncedAt.
 */
public final class PlaylistsSongsDao_Impl implements PlaylistsSongsDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<PlaylistSong> __insertionAdapterOfPlaylistSong;

    /**
     * Converts the song source enum to its integer column and back, both when rows are written and
     * when they are read.
     */
    private final Converters __converters = new Converters();

    private final SharedSQLiteStatement __preparedStmtOfDeletePlaylistSongs;

    public PlaylistsSongsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPlaylistSong = new EntityInsertionAdapter<PlaylistSong>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id, while
                // any nonzero id is stored as given. With OR ABORT, a conflicting row throws an
                // exception.
                return "INSERT OR ABORT INTO `playlists_songs` (`_id`,`playlist_id`,`song_source`,`song_source_id`,`position`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PlaylistSong value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPlaylistId());
                final Integer _tmp = __converters.fromArtistSource(value.getSongSource());
                // A source that converts to null is stored as SQL NULL rather than 0.
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindLong(3, _tmp);
                }
                stmt.bindString(4, value.getSongSourceId());
                stmt.bindLong(5, value.getPosition());
            }
        };
        this.__preparedStmtOfDeletePlaylistSongs = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM playlists_songs WHERE playlist_id = ?";
            }
        };
    }

    @Override
    public void insertPlaylistSongs(final List<PlaylistSong> playlistSongs) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfPlaylistSong.insert(playlistSongs);
            // This is reached only after every row is inserted. If any insert throws, it is
            // skipped and endTransaction rolls back the whole list.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deletePlaylistSongs(final long playlistId) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is borrowed here and handed back in the finally block, so later
        // deletes can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaylistSongs.acquire();
        _stmt.bindLong(1, playlistId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeletePlaylistSongs.release(_stmt);
        }
    }

    @Override
    public List<SongEntity> getSongsOfPlaylist(final long playlistId) {
        // The 1 is the number of bind arguments, which is the single playlist id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT s.* FROM playlists_songs ps INNER JOIN songs s ON s.source = ps.song_source AND s.source_id = ps.song_source_id WHERE ps.playlist_id = ? ORDER BY ps.position", 1);
        _statement.bindLong(1, playlistId);
        __db.assertNotSuspendingTransaction();
        // The cursor is read in place and closed in the finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The list is sized to the cursor's row count, so adding rows never grows it.
            final List<SongEntity> _result = new ArrayList<SongEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SongEntity _item = new SongEntity();
                // A NULL source column reaches the converter as null instead of being read as 0.
                _item.setSource(__converters.toArtistSource(_cursor.isNull(_cursor.getColumnIndexOrThrow("source")) ? null : _cursor.getInt(_cursor.getColumnIndexOrThrow("source"))));
                _item.setSourceId(_cursor.getString(_cursor.getColumnIndexOrThrow("source_id")));
                _item.setArtistSourceId(_cursor.getString(_cursor.getColumnIndexOrThrow("artist_source_id")));
                _item.setArtistName(_cursor.getString(_cursor.getColumnIndexOrThrow("artist_name")));
                _item.setAlbumSourceId(_cursor.getString(_cursor.getColumnIndexOrThrow("album_source_id")));
                _item.setLetrasDns(_cursor.getString(_cursor.getColumnIndexOrThrow("letras_dns")));
                _item.setLetrasUrl(_cursor.getString(_cursor.getColumnIndexOrThrow("letras_url")));
                _item.setLyrics(_cursor.getString(_cursor.getColumnIndexOrThrow("name")));
                // Any nonzero value in the column counts as true.
                _item.setHasLyrics(_cursor.getInt(_cursor.getColumnIndexOrThrow("instrumental")) != 0);
                _item.setSyncedAt(_cursor.getLong(_cursor.getColumnIndexOrThrow("hits")));
                _item.setYoutubeId(_cursor.getString(_cursor.getColumnIndexOrThrow("youtube_id")));
                _item.setLastAccessed(_cursor.getLong(_cursor.getColumnIndexOrThrow("last_accessed")));
                _item.setLastModified(_cursor.getLong(_cursor.getColumnIndexOrThrow("last_modified")));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countSongs(final long playlistId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM playlists_songs WHERE playlist_id = ?", 1);
        _statement.bindLong(1, playlistId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // COUNT(*) returns one row. The fallback to 0 covers a cursor that has no first row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
