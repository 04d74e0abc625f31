/*
 * Stores and reads songs in a Room database, mapping each row of `songs` to a SongEntity and back.
 * Writes go through two statement adapters built once in the constructor: an insert that skips
 * conflicting rows, and an update that finds the row by source plus source_id. Reads build their
 * SQL by hand, bind arguments with the shared Converters instance, and copy cursor columns into
 * entity setters by column name. The two detail lookups LEFT JOIN `song_lyrics` and collect the
 * joined lyrics id into three sparse maps. They then call loadComposers, loadLyrics and
 * loadSubtitledVideos to fill a child list for each id before assembling a SongWithDetails. Each
 * public method first asserts it is not inside a suspending transaction, and closes its cursor and
 * releases its pooled statement in a finally block.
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
import java.util.List;

public final class SongDaoImpl implements SongDao {
    /**
     * Database that every statement runs on. It also owns the blocking transactions opened by
     * insert, update, findByNameAndArtist and findBySourceAndName.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor and reused for every insert. Its INSERT OR IGNORE statement
     * skips a row that conflicts with an existing key or unique constraint, without raising an
     * error. So insert never overwrites a stored song, and the caller gets no signal that nothing
     * was written.
     */
    public final EntityInsertionAdapter<SongEntity> insertAdapter;

    /**
     * Updates all thirteen columns of one row, finding it through the entity's own source and
     * source_id, which are bound a second time as parameters 14 and 15. Because the same values
     * feed both SET and WHERE, this adapter cannot move a song to a different key.
     */
    public final EntityDeletionOrUpdateAdapter<SongEntity> updateAdapter;

    /**
     * Shared by the adapter bind methods, every read and the lyrics loader. It turns
     * MediaItem.ArtistSource into the integer stored in `source` and back, and turns the stored
     * lyrics source integer into a value for Lyrics. Reads and writes both depend on it, so
     * changing its mapping changes how existing rows decode.
     */
    public final Converters converters = new Converters();

    /**
     * Creates the adapters against the given database and keeps two of them in fields. No
     * statement runs against the database here; the adapters are used only when insert or update
     * is called.
     */
    public SongDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SongEntity>(database) {
            @Override
            public String createQuery() {
                // Thirteen placeholders in the column order that bind follows below. Adding or
                // moving a column means changing this list, the VALUES count and the bind indices
                // together, or values land in the wrong columns.
                return "INSERT OR IGNORE INTO `songs` (`source`,`source_id`,`artist_source_id`,`artist_name`,`album_source_id`,`letras_dns`,`letras_url`,`name`,`instrumental`,`hits`,`youtube_id`,`last_accessed`,`last_modified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongEntity value) {
                // Parameter 1 is the source after conversion by Converters. If the converter
                // yields null, the column is bound as SQL NULL instead of a number.
                final Integer _tmp;
                _tmp = SongDaoImpl.this.converters.fromArtistSource(value.getSource());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                // Each nullable string is bound as NULL when absent, because the framework's
                // bindString rejects a null argument.
                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }
                if (value.getArtistSourceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArtistSourceId());
                }
                if (value.getArtistName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getArtistName());
                }
                if (value.getAlbumSourceId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAlbumSourceId());
                }
                if (value.getLetrasDns() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLetrasDns());
                }
                if (value.getLetrasUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLetrasUrl());
                }
                // Parameter 8, the `name` column, is filled from getLyrics. The readers below put
                // the column back through setLyrics, so the pairing is the same in both
                // directions.
                if (value.getLyrics() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLyrics());
                }
                // Parameter 9, `instrumental`, stores getHasLyrics as 1 for true, 0 for false and
                // NULL when unset. Readers turn any nonzero value back into true, so the round
                // trip keeps all three states.
                final Integer _tmp_1;
                if (value.getHasLyrics() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getHasLyrics() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                // Parameter 10, `hits`, takes getSyncedAt as a long. Readers restore it through
                // setSyncedAt, with NULL staying null rather than becoming 0.
                if (value.getSyncedAt() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSyncedAt());
                }
                if (value.getYoutubeId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getYoutubeId());
                }
                // Parameters 12 and 13 are written exactly as the entity holds them. Nothing in
                // this class fills them in, so a caller that wants them set must do so before
                // insert.
                if (value.getLastAccessed() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getLastAccessed());
                }
                if (value.getLastModified() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getLastModified());
                }
            }
        };
        // The delete adapter is created but never kept.
        new EntityDeletionOrUpdateAdapter<SongEntity>(database) {
            @Override
            public String createQuery() {
                // Deletes by the two key columns, binding the converted source and the source_id
                // in the same way as the update's WHERE clause.
                return "DELETE FROM `songs` WHERE `source` = ? AND `source_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongEntity value) {
                final Integer _tmp;
                _tmp = SongDaoImpl.this.converters.fromArtistSource(value.getSource());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SongEntity>(database) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT makes a constraint violation end this statement with an
                // exception, which reaches update before the transaction is marked successful, so
                // the change rolls back. A WHERE that matches no row is not an error.
                return "UPDATE OR ABORT `songs` SET `source` = ?,`source_id` = ?,`artist_source_id` = ?,`artist_name` = ?,`album_source_id` = ?,`letras_dns` = ?,`letras_url` = ?,`name` = ?,`instrumental` = ?,`hits` = ?,`youtube_id` = ?,`last_accessed` = ?,`last_modified` = ? WHERE `source` = ? AND `source_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongEntity value) {
                // Parameters 1 to 13 mirror the insert bind exactly. A column change must be made
                // in both bind methods and both SQL strings.
                final Integer _tmp;
                _tmp = SongDaoImpl.this.converters.fromArtistSource(value.getSource());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }
                if (value.getArtistSourceId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getArtistSourceId());
                }
                if (value.getArtistName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getArtistName());
                }
                if (value.getAlbumSourceId() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAlbumSourceId());
                }
                if (value.getLetrasDns() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getLetrasDns());
                }
                if (value.getLetrasUrl() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getLetrasUrl());
                }
                if (value.getLyrics() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getLyrics());
                }
                final Integer _tmp_1;
                if (value.getHasLyrics() == null) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = value.getHasLyrics() ? 1 : 0;
                }
                if (_tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, _tmp_1);
                }
                if (value.getSyncedAt() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, value.getSyncedAt());
                }
                if (value.getYoutubeId() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getYoutubeId());
                }
                if (value.getLastAccessed() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, value.getLastAccessed());
                }
                if (value.getLastModified() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getLastModified());
                }
                // Parameters 14 and 15 form the WHERE key and are converted again from the same
                // entity. An entity whose source and source_id match no stored row updates nothing
                // and raises nothing.
                final Integer _tmp_2;
                _tmp_2 = SongDaoImpl.this.converters.fromArtistSource(value.getSource());
                if (_tmp_2 == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp_2);
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getSourceId());
                }
            }
        };
    }

    /**
     * Static accessor for an instance's converters field. It returns the same object the DAO reads
     * and writes with, not a new one.
     */
    public static Converters getConverters(SongDaoImpl dao) {
        return dao.converters;
    }

    /**
     * Writes one song inside a blocking transaction. Whether the row was added or skipped as a
     * conflict is not reported, since the adapter's insert result is not returned.
     */
    @Override
    public void insert(final SongEntity song) {
        // Throws if the caller is inside a suspending transaction, before a blocking transaction
        // is opened on top of it.
        database.assertNotSuspendingTransaction();
        // Wrapping the single insert in a transaction lets it join a transaction the caller
        // already holds. Only setTransactionSuccessful marks it for commit; if insert throws, that
        // line is skipped and endTransaction rolls the work back.
        database.beginTransaction();
        try {
            insertAdapter.insert(song);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Rewrites a stored song from the entity's fields in a blocking transaction. A song that is
     * not stored yet is left absent; this method does not insert it.
     */
    @Override
    public void update(final SongEntity song) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds all fifteen parameters and runs the UPDATE for this one entity. The
            // affected-row count it returns is dropped, so a missing row goes unreported.
            updateAdapter.handle(song);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the song whose source and source_id match, or null when none does. It is a plain
     * single-table read with no transaction.
     */
    @Override
    public SongEntity findBySourceId(final MediaItem.ArtistSource source, final String id) {
        // Filters on the two key columns with no ORDER BY. If more than one row matched, whichever
        // row the cursor yields first would be returned.
        final String _sql = "\n"
                + "        SELECT\n"
                + "        *\n"
                + "        FROM songs\n"
                + "        WHERE source = ?\n"
                + "        AND source_id = ?\n"
                + "        ";
        // Acquires a pooled statement sized for two arguments. It has to be released after use,
        // which the finally block does once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final Integer _tmp;
        // If the converted source is null it binds NULL, and `source = NULL` is never true in SQL.
        // So a null source, like a null id, makes the lookup return null.
        _tmp = converters.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // false means no in-memory copy of the cursor is requested. This cursor is read once, on
        // its first row only.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are resolved by name once, before reading. getColumnIndexOrThrow
            // fails at once if the table lacks a column the entity expects, instead of returning
            // wrong data.
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfArtistSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_source_id");
            final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
            final int _cursorIndexOfAlbumSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_source_id");
            final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            final int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumental");
            final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
            final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final SongEntity _result;
            // Reads only the first row. An empty result gives null rather than an exception.
            if (_cursor.moveToFirst()) {
                _result = new SongEntity();
                final Integer _tmp_1;
                // The source integer is read only when the column is not NULL, because getInt
                // would return 0 for NULL. This way the converter receives null for a missing
                // value.
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                }
                final MediaItem.ArtistSource _tmpSource;
                _tmpSource = converters.toArtistSource(_tmp_1);
                _result.setSource(_tmpSource);
                final String _tmpSourceId;
                // String columns need no null check: Cursor.getString returns null for a NULL
                // value, which the setter keeps.
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                _result.setSourceId(_tmpSourceId);
                final String _tmpArtistSourceId;
                _tmpArtistSourceId = _cursor.getString(_cursorIndexOfArtistSourceId);
                _result.setArtistSourceId(_tmpArtistSourceId);
                final String _tmpArtistName;
                _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                _result.setArtistName(_tmpArtistName);
                final String _tmpAlbumSourceId;
                _tmpAlbumSourceId = _cursor.getString(_cursorIndexOfAlbumSourceId);
                _result.setAlbumSourceId(_tmpAlbumSourceId);
                final String _tmpLetrasDns;
                _tmpLetrasDns = _cursor.getString(_cursorIndexOfLetrasDns);
                _result.setLetrasDns(_tmpLetrasDns);
                final String _tmpLetrasUrl;
                _tmpLetrasUrl = _cursor.getString(_cursorIndexOfLetrasUrl);
                _result.setLetrasUrl(_tmpLetrasUrl);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                // The `name` column is passed to setLyrics, matching insert parameter 8, so a
                // value written by insert reads back into the same field.
                _result.setLyrics(_tmpName);
                final Integer _tmp_2;
                // The instrumental rule is: NULL gives null, 0 gives false, and any other integer
                // gives true. For example, a stored 1 gives true and a stored 0 gives false.
                if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfInstrumental);
                }
                final Boolean _tmpInstrumental;
                if (_tmp_2 == null) {
                    _tmpInstrumental = null;
                } else {
                    _tmpInstrumental = _tmp_2 != 0;
                }
                _result.setHasLyrics(_tmpInstrumental);
                final Long _tmpHits;
                // Long columns use the same NULL check, so an unset hits value is not read back as
                // 0.
                if (_cursor.isNull(_cursorIndexOfHits)) {
                    _tmpHits = null;
                } else {
                    _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                }
                _result.setSyncedAt(_tmpHits);
                final String _tmpYoutubeId;
                _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                _result.setYoutubeId(_tmpYoutubeId);
                final Long _tmpLastAccessed;
                if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                    _tmpLastAccessed = null;
                } else {
                    _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                }
                _result.setLastAccessed(_tmpLastAccessed);
                final Long _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _result.setLastModified(_tmpLastModified);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, so the pooled query goes back
            // only after its rows are no longer needed. This also happens when a setter or the
            // converter throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the song with its song_lyrics row and that row's composers, lyrics and subtitled
     * videos, or null when no song matches. It reads in two passes over one cursor and runs one
     * child query per non-empty map in between.
     */
    @Override
    public SongWithDetails findDetailsBySourceId(final MediaItem.ArtistSource source,
            final String id) {
        // Selects the song's own columns plus every song_lyrics column renamed with an sl_ prefix,
        // so shared names such as artist_name and youtube_id do not clash. The LEFT JOIN keeps the
        // song even when no song_lyrics row has the same dns and url; every sl_ column is then
        // NULL. LIMIT 1 caps the result at one row.
        final String _sql = "\n"
                + "        SELECT\n"
                + "        s.*,\n"
                + "        sl.id as sl_id,\n"
                + "        sl.dns as sl_dns,\n"
                + "        sl.url as sl_url,\n"
                + "        sl.artist_id as sl_artist_id,\n"
                + "        sl.artist_name as sl_artist_name,\n"
                + "        sl.youtube_id as sl_youtube_id,\n"
                + "        sl.copyright_strike as sl_copyright_strike,\n"
                + "        sl.last_accessed as sl_last_accessed,\n"
                + "        sl.last_modified as sl_last_modified\n"
                + "        FROM songs s\n"
                + "        LEFT JOIN song_lyrics sl\n"
                + "            ON sl.dns = s.letras_dns AND sl.url = s.letras_url\n"
                + "        WHERE s.source = ?\n"
                + "        AND s.source_id = ?\n"
                + "        LIMIT 1\n"
                + "        ";
        // Two arguments, the converted source and the id. A null in either binds NULL and matches
        // nothing, giving a null result.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final Integer _tmp;
        _tmp = converters.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // true lets Room copy the result into memory if needed, because this cursor is walked
        // twice: once to collect keys and once to read the row.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            // Song columns are found by their plain names, which come from s.*. The song_lyrics
            // columns are found only through their sl_ aliases.
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfArtistSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_source_id");
            final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
            final int _cursorIndexOfAlbumSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_source_id");
            final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            final int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumental");
            final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
            final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            // These names must match the aliases in the SELECT. Renaming one there without
            // changing it here makes getColumnIndexOrThrow throw.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_id");
            final int _cursorIndexOfDns = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_dns");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_url");
            final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_artist_id");
            final int _cursorIndexOfArtistName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_artist_name");
            final int _cursorIndexOfYoutubeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_youtube_id");
            final int _cursorIndexOfCopyrightStrike = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_copyright_strike");
            final int _cursorIndexOfLastAccessed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_last_accessed");
            final int _cursorIndexOfLastModified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_last_modified");
            // Three maps keyed by the song_lyrics id. The first pass gives each id an empty list,
            // the loaders append children only to ids already present, and the second pass reads
            // the filled lists back.
            final LongSparseArray<ArrayList<SongLyricsComposer>> _collectionComposers = new LongSparseArray<ArrayList<SongLyricsComposer>>();
            final LongSparseArray<ArrayList<Lyrics>> _collectionLyrics = new LongSparseArray<ArrayList<Lyrics>>();
            final LongSparseArray<ArrayList<SubtitledVideo>> _collectionVideos = new LongSparseArray<ArrayList<SubtitledVideo>>();
            // First pass over the cursor. With LIMIT 1 there is at most one row, so each map ends
            // with zero or one key. For example, a song joined to song_lyrics id 42 leaves {42:
            // []} in all three maps, while a song with no join match leaves them empty.
            while (_cursor.moveToNext()) {
                long _tmpKey;
                // sl_id is NULL when the LEFT JOIN found no lyrics row. Such a row adds no key, so
                // its loader sees an empty map and runs no query.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    // An id already present keeps its existing list. With more rows, a repeated id
                    // would not create a second list.
                    ArrayList<SongLyricsComposer> _tmpComposersCollection = _collectionComposers.get(_tmpKey);
                    if (_tmpComposersCollection == null) {
                        _tmpComposersCollection = new ArrayList<SongLyricsComposer>();
                        _collectionComposers.put(_tmpKey, _tmpComposersCollection);
                    }
                }
                // The lyrics map gets the same key as the composers map, through an identical NULL
                // check.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<Lyrics> _tmpLyricsCollection = _collectionLyrics.get(_tmpKey);
                    if (_tmpLyricsCollection == null) {
                        _tmpLyricsCollection = new ArrayList<Lyrics>();
                        _collectionLyrics.put(_tmpKey, _tmpLyricsCollection);
                    }
                }
                // The videos map is keyed the same way. All three maps hold the same set of ids
                // when this loop ends.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<SubtitledVideo> _tmpVideosCollection = _collectionVideos.get(_tmpKey);
                    if (_tmpVideosCollection == null) {
                        _tmpVideosCollection = new ArrayList<SubtitledVideo>();
                        _collectionVideos.put(_tmpKey, _tmpVideosCollection);
                    }
                }
            }
            // Resets the cursor to before its first row now that the key scan is done. The loaders
            // run their own queries and do not move this cursor.
            _cursor.moveToPosition(-1);
            // Each loader fills the lists in place. After these calls, entry 42 of each map holds
            // every composer, lyrics or video row whose song_lyrics_id is 42. An empty map makes a
            // loader return without querying.
            loadComposers(_collectionComposers);
            loadLyrics(_collectionLyrics);
            loadSubtitledVideos(_collectionVideos);
            final SongWithDetails _result;
            // No row means no song with that key, and the method returns null rather than an empty
            // SongWithDetails.
            if (_cursor.moveToFirst()) {
                final SongEntity _tmpSong;
                // The song part is built unless every songs column in the row is NULL. Otherwise
                // setSong receives null.
                if (!(_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfArtistSourceId) && _cursor.isNull(_cursorIndexOfArtistName) && _cursor.isNull(_cursorIndexOfAlbumSourceId) && _cursor.isNull(_cursorIndexOfLetrasDns) && _cursor.isNull(_cursorIndexOfLetrasUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfInstrumental) && _cursor.isNull(_cursorIndexOfHits) && _cursor.isNull(_cursorIndexOfYoutubeId) && _cursor.isNull(_cursorIndexOfLastAccessed) && _cursor.isNull(_cursorIndexOfLastModified))) {
                    _tmpSong = new SongEntity();
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                    }
                    final MediaItem.ArtistSource _tmpSource;
                    // The source goes through the same converter as in findBySourceId. A NULL
                    // column reaches the converter as null.
                    _tmpSource = converters.toArtistSource(_tmp_1);
                    _tmpSong.setSource(_tmpSource);
                    final String _tmpSourceId;
                    _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                    _tmpSong.setSourceId(_tmpSourceId);
                    final String _tmpArtistSourceId;
                    _tmpArtistSourceId = _cursor.getString(_cursorIndexOfArtistSourceId);
                    _tmpSong.setArtistSourceId(_tmpArtistSourceId);
                    final String _tmpArtistName;
                    _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                    _tmpSong.setArtistName(_tmpArtistName);
                    final String _tmpAlbumSourceId;
                    _tmpAlbumSourceId = _cursor.getString(_cursorIndexOfAlbumSourceId);
                    _tmpSong.setAlbumSourceId(_tmpAlbumSourceId);
                    final String _tmpLetrasDns;
                    _tmpLetrasDns = _cursor.getString(_cursorIndexOfLetrasDns);
                    _tmpSong.setLetrasDns(_tmpLetrasDns);
                    final String _tmpLetrasUrl;
                    _tmpLetrasUrl = _cursor.getString(_cursorIndexOfLetrasUrl);
                    _tmpSong.setLetrasUrl(_tmpLetrasUrl);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    // As in the plain lookup, the `name` column fills setLyrics on the song
                    // entity.
                    _tmpSong.setLyrics(_tmpName);
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfInstrumental);
                    }
                    final Boolean _tmpInstrumental;
                    if (_tmp_2 == null) {
                        _tmpInstrumental = null;
                    } else {
                        _tmpInstrumental = _tmp_2 != 0;
                    }
                    _tmpSong.setHasLyrics(_tmpInstrumental);
                    final Long _tmpHits;
                    if (_cursor.isNull(_cursorIndexOfHits)) {
                        _tmpHits = null;
                    } else {
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                    }
                    _tmpSong.setSyncedAt(_tmpHits);
                    final String _tmpYoutubeId;
                    _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                    _tmpSong.setYoutubeId(_tmpYoutubeId);
                    final Long _tmpLastAccessed;
                    if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                        _tmpLastAccessed = null;
                    } else {
                        _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                    }
                    _tmpSong.setLastAccessed(_tmpLastAccessed);
                    final Long _tmpLastModified;
                    if (_cursor.isNull(_cursorIndexOfLastModified)) {
                        _tmpLastModified = null;
                    } else {
                        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                    }
                    _tmpSong.setLastModified(_tmpLastModified);
                } else {
                    _tmpSong = null;
                }
                final SongLyrics _tmpLyrics;
                // The lyrics part is null when every sl_ column is NULL, which is what the LEFT
                // JOIN yields for a song with no matching song_lyrics row. A lyrics row that
                // exists gets a SongLyrics object even if some of its columns are NULL.
                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDns) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfArtistId) && _cursor.isNull(_cursorIndexOfArtistName_1) && _cursor.isNull(_cursorIndexOfYoutubeId_1) && _cursor.isNull(_cursorIndexOfCopyrightStrike) && _cursor.isNull(_cursorIndexOfLastAccessed_1) && _cursor.isNull(_cursorIndexOfLastModified_1))) {
                    _tmpLyrics = new SongLyrics();
                    final Integer _tmpId;
                    // The id stays nullable here. It is read as an int for the SongLyrics object,
                    // while the map keys above read the same column as a long.
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    _tmpLyrics.setId(_tmpId);
                    final String _tmpDns;
                    // sl_dns is passed to setTitle and sl_url to setLyrics, as those setters stand
                    // on SongLyrics.
                    _tmpDns = _cursor.getString(_cursorIndexOfDns);
                    _tmpLyrics.setTitle(_tmpDns);
                    final String _tmpUrl;
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    _tmpLyrics.setLyrics(_tmpUrl);
                    final Integer _tmpArtistId;
                    // artist_id is read only when not NULL, so a missing value stays null instead
                    // of becoming 0.
                    if (_cursor.isNull(_cursorIndexOfArtistId)) {
                        _tmpArtistId = null;
                    } else {
                        _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                    }
                    _tmpLyrics.setArtistId(_tmpArtistId);
                    final String _tmpArtistName_1;
                    _tmpArtistName_1 = _cursor.getString(_cursorIndexOfArtistName_1);
                    _tmpLyrics.setArtistName(_tmpArtistName_1);
                    final String _tmpYoutubeId_1;
                    _tmpYoutubeId_1 = _cursor.getString(_cursorIndexOfYoutubeId_1);
                    _tmpLyrics.setYoutubeId(_tmpYoutubeId_1);
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfCopyrightStrike)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfCopyrightStrike);
                    }
                    final Boolean _tmpCopyrightStrike;
                    if (_tmp_3 == null) {
                        _tmpCopyrightStrike = null;
                    } else {
                        _tmpCopyrightStrike = _tmp_3 != 0;
                    }
                    _tmpLyrics.setCopyrightStrike(_tmpCopyrightStrike);
                    final Long _tmpLastAccessed_1;
                    // The two sl_ long columns are copied with the same NULL check as the song's
                    // own timestamps.
                    if (_cursor.isNull(_cursorIndexOfLastAccessed_1)) {
                        _tmpLastAccessed_1 = null;
                    } else {
                        _tmpLastAccessed_1 = _cursor.getLong(_cursorIndexOfLastAccessed_1);
                    }
                    _tmpLyrics.setLastAccessed(_tmpLastAccessed_1);
                    final Long _tmpLastModified_1;
                    if (_cursor.isNull(_cursorIndexOfLastModified_1)) {
                        _tmpLastModified_1 = null;
                    } else {
                        _tmpLastModified_1 = _cursor.getLong(_cursorIndexOfLastModified_1);
                    }
                    _tmpLyrics.setLastModified(_tmpLastModified_1);
                } else {
                    _tmpLyrics = null;
                }
                final ArrayList<SongLyricsComposer> _tmpComposersCollection_1;
                final long _tmpKey_1;
                // The filled list is looked up by sl_id. When sl_id is NULL, or the id has no
                // entry, a new empty list is substituted.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _tmpComposersCollection_1 = _collectionComposers.get(_tmpKey_1);
                } else {
                    _tmpComposersCollection_1 = null;
                }
                ArrayList<SongLyricsComposer> _tmpComposersCollection_2;
                _tmpComposersCollection_2 = _tmpComposersCollection_1;
                // This fallback means SongWithDetails never receives a null composers list, even
                // for a song with no lyrics row at all.
                if (_tmpComposersCollection_2 == null) {
                    _tmpComposersCollection_2 = new ArrayList<SongLyricsComposer>();
                }
                final ArrayList<Lyrics> _tmpLyricsCollection_1;
                final long _tmpKey_2;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    _tmpLyricsCollection_1 = _collectionLyrics.get(_tmpKey_2);
                } else {
                    _tmpLyricsCollection_1 = null;
                }
                ArrayList<Lyrics> _tmpLyricsCollection_2;
                _tmpLyricsCollection_2 = _tmpLyricsCollection_1;
                // The lyrics list gets the same empty-list fallback when no id or entry exists.
                if (_tmpLyricsCollection_2 == null) {
                    _tmpLyricsCollection_2 = new ArrayList<Lyrics>();
                }
                final ArrayList<SubtitledVideo> _tmpVideosCollection_1;
                final long _tmpKey_3;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    _tmpVideosCollection_1 = _collectionVideos.get(_tmpKey_3);
                } else {
                    _tmpVideosCollection_1 = null;
                }
                ArrayList<SubtitledVideo> _tmpVideosCollection_2;
                _tmpVideosCollection_2 = _tmpVideosCollection_1;
                // The videos list gets the same empty-list fallback.
                if (_tmpVideosCollection_2 == null) {
                    _tmpVideosCollection_2 = new ArrayList<SubtitledVideo>();
                }
                // Assembles the result. The song and songLyrics parts may be null, while the three
                // lists are non-null in every path above.
                _result = new SongWithDetails();
                _result.setSong(_tmpSong);
                _result.setSongLyrics(_tmpLyrics);
                _result.setComposers(_tmpComposersCollection_2);
                _result.setLyrics(_tmpLyricsCollection_2);
                _result.setSubtitledVideos(_tmpVideosCollection_2);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released even if a loader or a converter
            // throws partway through.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every stored song with the given source, in whatever order SQLite yields them, with
     * no transaction around the read.
     */
    @Override
    public List<SongEntity> listBySource(final MediaItem.ArtistSource source) {
        // One filter on the source column and no ORDER BY. A converted source of null matches no
        // row and gives an empty list.
        final String _sql = "\n"
                + "        SELECT\n"
                + "        *\n"
                + "        FROM songs\n"
                + "        WHERE source = ?\n"
                + "    ";
        // A single argument, the converted source.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final Integer _tmp;
        _tmp = converters.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        database.assertNotSuspendingTransaction();
        // The cursor is read forward once, so no in-memory copy is requested.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfArtistSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_source_id");
            final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
            final int _cursorIndexOfAlbumSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_source_id");
            final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            final int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumental");
            final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
            final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            // The list is presized to the row count. Zero rows return an empty list, never null.
            final List<SongEntity> _result = new ArrayList<SongEntity>(_cursor.getCount());
            // Each row becomes a new SongEntity, filled by the same column rules as
            // findBySourceId: nullable numbers are checked for NULL, and strings come straight
            // from getString.
            while (_cursor.moveToNext()) {
                final SongEntity _item;
                _item = new SongEntity();
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                }
                final MediaItem.ArtistSource _tmpSource;
                // The stored integer is mapped back to an ArtistSource for each row separately.
                _tmpSource = converters.toArtistSource(_tmp_1);
                _item.setSource(_tmpSource);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                _item.setSourceId(_tmpSourceId);
                final String _tmpArtistSourceId;
                _tmpArtistSourceId = _cursor.getString(_cursorIndexOfArtistSourceId);
                _item.setArtistSourceId(_tmpArtistSourceId);
                final String _tmpArtistName;
                _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                _item.setArtistName(_tmpArtistName);
                final String _tmpAlbumSourceId;
                _tmpAlbumSourceId = _cursor.getString(_cursorIndexOfAlbumSourceId);
                _item.setAlbumSourceId(_tmpAlbumSourceId);
                final String _tmpLetrasDns;
                _tmpLetrasDns = _cursor.getString(_cursorIndexOfLetrasDns);
                _item.setLetrasDns(_tmpLetrasDns);
                final String _tmpLetrasUrl;
                _tmpLetrasUrl = _cursor.getString(_cursorIndexOfLetrasUrl);
                _item.setLetrasUrl(_tmpLetrasUrl);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                // The `name` column is read into setLyrics here as well.
                _item.setLyrics(_tmpName);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfInstrumental);
                }
                final Boolean _tmpInstrumental;
                if (_tmp_2 == null) {
                    _tmpInstrumental = null;
                } else {
                    _tmpInstrumental = _tmp_2 != 0;
                }
                _item.setHasLyrics(_tmpInstrumental);
                final Long _tmpHits;
                if (_cursor.isNull(_cursorIndexOfHits)) {
                    _tmpHits = null;
                } else {
                    _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                }
                _item.setSyncedAt(_tmpHits);
                final String _tmpYoutubeId;
                _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                _item.setYoutubeId(_tmpYoutubeId);
                final Long _tmpLastAccessed;
                if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                    _tmpLastAccessed = null;
                } else {
                    _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                }
                _item.setLastAccessed(_tmpLastAccessed);
                final Long _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _item.setLastModified(_tmpLastModified);
                // Rows are added in cursor order, so the list order is the order SQLite returned
                // them.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released only after every row has been copied into the list.
            _statement.release();
        }
    }

    /**
     * Returns one song and its lyrics details, found by source plus the lyrics dns and url instead
     * of source_id, or null when none matches. The result is assembled the same way as in
     * findDetailsBySourceId.
     */
    @Override
    public SongWithDetails findDetailsByLyricsKeys(final MediaItem.ArtistSource source,
            final String lyricsDns, final String lyricsUrl) {
        // Same projection and join as findDetailsBySourceId. Here the song is chosen by letras_dns
        // and letras_url, the same pair that drives the join, so a match joins to the song_lyrics
        // row with that dns and url if one exists. LIMIT 1 keeps one song even if several share
        // the pair.
        final String _sql = "\n"
                + "        SELECT\n"
                + "        s.*,\n"
                + "        sl.id as sl_id,\n"
                + "        sl.dns as sl_dns,\n"
                + "        sl.url as sl_url,\n"
                + "        sl.artist_id as sl_artist_id,\n"
                + "        sl.artist_name as sl_artist_name,\n"
                + "        sl.youtube_id as sl_youtube_id,\n"
                + "        sl.copyright_strike as sl_copyright_strike,\n"
                + "        sl.last_accessed as sl_last_accessed,\n"
                + "        sl.last_modified as sl_last_modified\n"
                + "        FROM songs s\n"
                + "        LEFT JOIN song_lyrics sl\n"
                + "            ON sl.dns = s.letras_dns AND sl.url = s.letras_url\n"
                + "        WHERE s.source = ?\n"
                + "        AND s.letras_dns = ?\n"
                + "        AND s.letras_url = ?\n"
                + "        LIMIT 1\n"
                + "        ";
        // Three arguments: the converted source, the dns and the url. A null in any of them binds
        // NULL, its equality fails, and the result is null.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        final Integer _tmp;
        _tmp = converters.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (lyricsDns == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lyricsDns);
        }
        _argIndex = 3;
        if (lyricsUrl == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lyricsUrl);
        }
        database.assertNotSuspendingTransaction();
        // A cursor that may be copied into memory again, since it is read in two passes.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfArtistSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_source_id");
            final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
            final int _cursorIndexOfAlbumSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_source_id");
            final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            final int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumental");
            final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
            final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            // The lyrics-side columns are found through their sl_ aliases, as in the source-id
            // lookup.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_id");
            final int _cursorIndexOfDns = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_dns");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_url");
            final int _cursorIndexOfArtistId = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_artist_id");
            final int _cursorIndexOfArtistName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_artist_name");
            final int _cursorIndexOfYoutubeId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_youtube_id");
            final int _cursorIndexOfCopyrightStrike = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_copyright_strike");
            final int _cursorIndexOfLastAccessed_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_last_accessed");
            final int _cursorIndexOfLastModified_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "sl_last_modified");
            // Maps keyed by song_lyrics id, filled with empty lists in the first pass and with
            // children by the loaders.
            final LongSparseArray<ArrayList<SongLyricsComposer>> _collectionComposers = new LongSparseArray<ArrayList<SongLyricsComposer>>();
            final LongSparseArray<ArrayList<Lyrics>> _collectionLyrics = new LongSparseArray<ArrayList<Lyrics>>();
            final LongSparseArray<ArrayList<SubtitledVideo>> _collectionVideos = new LongSparseArray<ArrayList<SubtitledVideo>>();
            // Key pass: with LIMIT 1 there is at most one row, so there is at most one sl_id per
            // map. A row with a NULL sl_id adds nothing.
            while (_cursor.moveToNext()) {
                long _tmpKey;
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<SongLyricsComposer> _tmpComposersCollection = _collectionComposers.get(_tmpKey);
                    if (_tmpComposersCollection == null) {
                        _tmpComposersCollection = new ArrayList<SongLyricsComposer>();
                        _collectionComposers.put(_tmpKey, _tmpComposersCollection);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<Lyrics> _tmpLyricsCollection = _collectionLyrics.get(_tmpKey);
                    if (_tmpLyricsCollection == null) {
                        _tmpLyricsCollection = new ArrayList<Lyrics>();
                        _collectionLyrics.put(_tmpKey, _tmpLyricsCollection);
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey = _cursor.getLong(_cursorIndexOfId);
                    ArrayList<SubtitledVideo> _tmpVideosCollection = _collectionVideos.get(_tmpKey);
                    if (_tmpVideosCollection == null) {
                        _tmpVideosCollection = new ArrayList<SubtitledVideo>();
                        _collectionVideos.put(_tmpKey, _tmpVideosCollection);
                    }
                }
            }
            // Resets the cursor before the second pass that reads the row itself.
            _cursor.moveToPosition(-1);
            // The child loads run before the row is read, so the lists are complete when they are
            // attached to the result.
            loadComposers(_collectionComposers);
            loadLyrics(_collectionLyrics);
            loadSubtitledVideos(_collectionVideos);
            final SongWithDetails _result;
            // An empty result gives null instead of a SongWithDetails.
            if (_cursor.moveToFirst()) {
                final SongEntity _tmpSong;
                // The song part is null only when every songs column is NULL.
                if (!(_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfArtistSourceId) && _cursor.isNull(_cursorIndexOfArtistName) && _cursor.isNull(_cursorIndexOfAlbumSourceId) && _cursor.isNull(_cursorIndexOfLetrasDns) && _cursor.isNull(_cursorIndexOfLetrasUrl) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfInstrumental) && _cursor.isNull(_cursorIndexOfHits) && _cursor.isNull(_cursorIndexOfYoutubeId) && _cursor.isNull(_cursorIndexOfLastAccessed) && _cursor.isNull(_cursorIndexOfLastModified))) {
                    _tmpSong = new SongEntity();
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                    }
                    final MediaItem.ArtistSource _tmpSource;
                    _tmpSource = converters.toArtistSource(_tmp_1);
                    _tmpSong.setSource(_tmpSource);
                    final String _tmpSourceId;
                    _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                    _tmpSong.setSourceId(_tmpSourceId);
                    final String _tmpArtistSourceId;
                    _tmpArtistSourceId = _cursor.getString(_cursorIndexOfArtistSourceId);
                    _tmpSong.setArtistSourceId(_tmpArtistSourceId);
                    final String _tmpArtistName;
                    _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                    _tmpSong.setArtistName(_tmpArtistName);
                    final String _tmpAlbumSourceId;
                    _tmpAlbumSourceId = _cursor.getString(_cursorIndexOfAlbumSourceId);
                    _tmpSong.setAlbumSourceId(_tmpAlbumSourceId);
                    final String _tmpLetrasDns;
                    _tmpLetrasDns = _cursor.getString(_cursorIndexOfLetrasDns);
                    _tmpSong.setLetrasDns(_tmpLetrasDns);
                    final String _tmpLetrasUrl;
                    _tmpLetrasUrl = _cursor.getString(_cursorIndexOfLetrasUrl);
                    _tmpSong.setLetrasUrl(_tmpLetrasUrl);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    // The `name` column fills setLyrics on the song, as in every other reader
                    // here.
                    _tmpSong.setLyrics(_tmpName);
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfInstrumental);
                    }
                    final Boolean _tmpInstrumental;
                    if (_tmp_2 == null) {
                        _tmpInstrumental = null;
                    } else {
                        _tmpInstrumental = _tmp_2 != 0;
                    }
                    _tmpSong.setHasLyrics(_tmpInstrumental);
                    final Long _tmpHits;
                    if (_cursor.isNull(_cursorIndexOfHits)) {
                        _tmpHits = null;
                    } else {
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                    }
                    _tmpSong.setSyncedAt(_tmpHits);
                    final String _tmpYoutubeId;
                    _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                    _tmpSong.setYoutubeId(_tmpYoutubeId);
                    final Long _tmpLastAccessed;
                    if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                        _tmpLastAccessed = null;
                    } else {
                        _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                    }
                    _tmpSong.setLastAccessed(_tmpLastAccessed);
                    final Long _tmpLastModified;
                    if (_cursor.isNull(_cursorIndexOfLastModified)) {
                        _tmpLastModified = null;
                    } else {
                        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                    }
                    _tmpSong.setLastModified(_tmpLastModified);
                } else {
                    _tmpSong = null;
                }
                final SongLyrics _tmpLyrics;
                // The lyrics part is null when the LEFT JOIN found no song_lyrics row, which
                // leaves every sl_ column NULL.
                if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfDns) && _cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfArtistId) && _cursor.isNull(_cursorIndexOfArtistName_1) && _cursor.isNull(_cursorIndexOfYoutubeId_1) && _cursor.isNull(_cursorIndexOfCopyrightStrike) && _cursor.isNull(_cursorIndexOfLastAccessed_1) && _cursor.isNull(_cursorIndexOfLastModified_1))) {
                    _tmpLyrics = new SongLyrics();
                    final Integer _tmpId;
                    if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                    } else {
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                    }
                    _tmpLyrics.setId(_tmpId);
                    final String _tmpDns;
                    _tmpDns = _cursor.getString(_cursorIndexOfDns);
                    // sl_dns and sl_url go into setTitle and setLyrics respectively.
                    _tmpLyrics.setTitle(_tmpDns);
                    final String _tmpUrl;
                    _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                    _tmpLyrics.setLyrics(_tmpUrl);
                    final Integer _tmpArtistId;
                    if (_cursor.isNull(_cursorIndexOfArtistId)) {
                        _tmpArtistId = null;
                    } else {
                        _tmpArtistId = _cursor.getInt(_cursorIndexOfArtistId);
                    }
                    _tmpLyrics.setArtistId(_tmpArtistId);
                    final String _tmpArtistName_1;
                    _tmpArtistName_1 = _cursor.getString(_cursorIndexOfArtistName_1);
                    _tmpLyrics.setArtistName(_tmpArtistName_1);
                    final String _tmpYoutubeId_1;
                    _tmpYoutubeId_1 = _cursor.getString(_cursorIndexOfYoutubeId_1);
                    _tmpLyrics.setYoutubeId(_tmpYoutubeId_1);
                    final Integer _tmp_3;
                    if (_cursor.isNull(_cursorIndexOfCopyrightStrike)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = _cursor.getInt(_cursorIndexOfCopyrightStrike);
                    }
                    final Boolean _tmpCopyrightStrike;
                    if (_tmp_3 == null) {
                        _tmpCopyrightStrike = null;
                    } else {
                        _tmpCopyrightStrike = _tmp_3 != 0;
                    }
                    _tmpLyrics.setCopyrightStrike(_tmpCopyrightStrike);
                    final Long _tmpLastAccessed_1;
                    if (_cursor.isNull(_cursorIndexOfLastAccessed_1)) {
                        _tmpLastAccessed_1 = null;
                    } else {
                        _tmpLastAccessed_1 = _cursor.getLong(_cursorIndexOfLastAccessed_1);
                    }
                    _tmpLyrics.setLastAccessed(_tmpLastAccessed_1);
                    final Long _tmpLastModified_1;
                    if (_cursor.isNull(_cursorIndexOfLastModified_1)) {
                        _tmpLastModified_1 = null;
                    } else {
                        _tmpLastModified_1 = _cursor.getLong(_cursorIndexOfLastModified_1);
                    }
                    _tmpLyrics.setLastModified(_tmpLastModified_1);
                } else {
                    _tmpLyrics = null;
                }
                final ArrayList<SongLyricsComposer> _tmpComposersCollection_1;
                final long _tmpKey_1;
                // The composers list is looked up by sl_id, with the same empty-list fallback as
                // in findDetailsBySourceId.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
                    _tmpComposersCollection_1 = _collectionComposers.get(_tmpKey_1);
                } else {
                    _tmpComposersCollection_1 = null;
                }
                ArrayList<SongLyricsComposer> _tmpComposersCollection_2;
                _tmpComposersCollection_2 = _tmpComposersCollection_1;
                if (_tmpComposersCollection_2 == null) {
                    _tmpComposersCollection_2 = new ArrayList<SongLyricsComposer>();
                }
                final ArrayList<Lyrics> _tmpLyricsCollection_1;
                final long _tmpKey_2;
                // The lyrics list is looked up the same way and falls back to an empty list.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey_2 = _cursor.getLong(_cursorIndexOfId);
                    _tmpLyricsCollection_1 = _collectionLyrics.get(_tmpKey_2);
                } else {
                    _tmpLyricsCollection_1 = null;
                }
                ArrayList<Lyrics> _tmpLyricsCollection_2;
                _tmpLyricsCollection_2 = _tmpLyricsCollection_1;
                if (_tmpLyricsCollection_2 == null) {
                    _tmpLyricsCollection_2 = new ArrayList<Lyrics>();
                }
                final ArrayList<SubtitledVideo> _tmpVideosCollection_1;
                final long _tmpKey_3;
                // The videos list is looked up the same way and falls back to an empty list.
                if (!_cursor.isNull(_cursorIndexOfId)) {
                    _tmpKey_3 = _cursor.getLong(_cursorIndexOfId);
                    _tmpVideosCollection_1 = _collectionVideos.get(_tmpKey_3);
                } else {
                    _tmpVideosCollection_1 = null;
                }
                ArrayList<SubtitledVideo> _tmpVideosCollection_2;
                _tmpVideosCollection_2 = _tmpVideosCollection_1;
                if (_tmpVideosCollection_2 == null) {
                    _tmpVideosCollection_2 = new ArrayList<SubtitledVideo>();
                }
                // The song and songLyrics parts may be null; the three lists are non-null.
                _result = new SongWithDetails();
                _result.setSong(_tmpSong);
                _result.setSongLyrics(_tmpLyrics);
                _result.setComposers(_tmpComposersCollection_2);
                _result.setLyrics(_tmpLyricsCollection_2);
                _result.setSubtitledVideos(_tmpVideosCollection_2);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and pooled statement are freed whether assembly succeeds or throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns a song by its key only when it carries both lyrics keys, otherwise null. A stored
     * song without them is treated as not found.
     */
    @Override
    public SongEntity findPlayableBySourceId(final MediaItem.ArtistSource source, final String id) {
        // Like findBySourceId, but a row qualifies only when letras_dns and letras_url are both
        // non-NULL and differ from the empty string. A song missing either returns null even
        // though it is stored.
        final String _sql = "\n"
                + "        SELECT\n"
                + "        *\n"
                + "        FROM songs\n"
                + "        WHERE source = ?\n"
                + "        AND source_id = ?\n"
                + "        AND letras_dns <> \"\"\n"
                + "        AND letras_dns IS NOT NULL\n"
                + "        AND letras_url <> \"\"\n"
                + "        AND letras_url IS NOT NULL\n"
                + "        ";
        // Two arguments, bound as in findBySourceId. A null source or id matches nothing.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final Integer _tmp;
        _tmp = converters.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        database.assertNotSuspendingTransaction();
        // A single forward read, so no cursor copy is requested.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfArtistSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_source_id");
            final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
            final int _cursorIndexOfAlbumSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_source_id");
            final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            final int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumental");
            final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
            final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final SongEntity _result;
            // Only the first qualifying row is read. The result is null when the song is absent or
            // lacks lyrics keys.
            if (_cursor.moveToFirst()) {
                _result = new SongEntity();
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                }
                final MediaItem.ArtistSource _tmpSource;
                // The source integer is decoded through the shared converter.
                _tmpSource = converters.toArtistSource(_tmp_1);
                _result.setSource(_tmpSource);
                final String _tmpSourceId;
                _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                _result.setSourceId(_tmpSourceId);
                final String _tmpArtistSourceId;
                _tmpArtistSourceId = _cursor.getString(_cursorIndexOfArtistSourceId);
                _result.setArtistSourceId(_tmpArtistSourceId);
                final String _tmpArtistName;
                _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                _result.setArtistName(_tmpArtistName);
                final String _tmpAlbumSourceId;
                _tmpAlbumSourceId = _cursor.getString(_cursorIndexOfAlbumSourceId);
                _result.setAlbumSourceId(_tmpAlbumSourceId);
                final String _tmpLetrasDns;
                _tmpLetrasDns = _cursor.getString(_cursorIndexOfLetrasDns);
                _result.setLetrasDns(_tmpLetrasDns);
                final String _tmpLetrasUrl;
                _tmpLetrasUrl = _cursor.getString(_cursorIndexOfLetrasUrl);
                _result.setLetrasUrl(_tmpLetrasUrl);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                // The `name` column fills setLyrics.
                _result.setLyrics(_tmpName);
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfInstrumental);
                }
                final Boolean _tmpInstrumental;
                if (_tmp_2 == null) {
                    _tmpInstrumental = null;
                } else {
                    _tmpInstrumental = _tmp_2 != 0;
                }
                _result.setHasLyrics(_tmpInstrumental);
                final Long _tmpHits;
                if (_cursor.isNull(_cursorIndexOfHits)) {
                    _tmpHits = null;
                } else {
                    _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                }
                _result.setSyncedAt(_tmpHits);
                final String _tmpYoutubeId;
                _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                _result.setYoutubeId(_tmpYoutubeId);
                final Long _tmpLastAccessed;
                if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                    _tmpLastAccessed = null;
                } else {
                    _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                }
                _result.setLastAccessed(_tmpLastAccessed);
                final Long _tmpLastModified;
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _tmpLastModified = null;
                } else {
                    _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                }
                _result.setLastModified(_tmpLastModified);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The statement is released after the cursor is closed, including on failure.
            _statement.release();
        }
    }

    /**
     * Finds a song with lyrics keys by name and artist across every source, ignoring letter case.
     * The read runs inside a blocking transaction.
     */
    @Override
    public SongEntity findByNameAndArtist(String query,
            final String artistName) {
        // Compares name and artist after LOWER, limited to songs with both lyrics keys set. The
        // artist test has four branches: equal after LOWER; both NULL; stored NULL with an empty
        // argument; stored empty with a NULL argument. For example, artistName null matches a
        // stored NULL or empty artist, and "abc" matches a stored "ABC". LOWER(NULL) is NULL, so
        // the first branch never matches when either side is NULL.
        final String _sql = "\n"
                + "        SELECT\n"
                + "        *\n"
                + "        FROM songs s\n"
                + "        WHERE LOWER(s.name) = LOWER(?)\n"
                + "        AND (\n"
                + "            (LOWER(s.artist_name) = LOWER(?))\n"
                + "            OR (s.artist_name IS NULL AND ? IS NULL)\n"
                + "            OR (s.artist_name IS NULL AND ? = \"\")\n"
                + "            OR (s.artist_name = \"\" AND ? IS NULL)\n"
                + "        )\n"
                + "        AND s.letras_dns <> \"\"\n"
                + "        AND s.letras_dns IS NOT NULL\n"
                + "        AND s.letras_url <> \"\"\n"
                + "        AND s.letras_url IS NOT NULL\n"
                + "        ";
        // Five placeholders: the name, then artistName bound four times, once for each place it
        // appears in the WHERE clause. Binding must follow the order in which the placeholders
        // appear.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        // A null name binds NULL, and LOWER(NULL) equals nothing, so the result is null.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        // Parameters 2 to 5 all take artistName, so a null argument binds NULL in every branch and
        // only the NULL-aware branches can match.
        if (artistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, artistName);
        }
        _argIndex = 3;
        if (artistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, artistName);
        }
        _argIndex = 4;
        if (artistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, artistName);
        }
        _argIndex = 5;
        if (artistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, artistName);
        }
        database.assertNotSuspendingTransaction();
        // Unlike the other reads, this one runs inside a transaction. It is marked successful only
        // after the row has been copied, and endTransaction in the outer finally closes it whether
        // or not reading succeeds.
        database.beginTransaction();
        try {
            // The query runs inside the transaction, with no cursor copy.
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
                final int _cursorIndexOfArtistSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_source_id");
                final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
                final int _cursorIndexOfAlbumSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_source_id");
                final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
                final int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumental");
                final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
                final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
                final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
                final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                final SongEntity _result;
                // Several songs from different sources can share a name and artist. With no ORDER
                // BY, the first row the cursor yields is taken.
                if (_cursor.moveToFirst()) {
                    _result = new SongEntity();
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfSource);
                    }
                    final MediaItem.ArtistSource _tmpSource;
                    // The source is decoded from the matched row, since this query does not filter
                    // on it.
                    _tmpSource = converters.toArtistSource(_tmp);
                    _result.setSource(_tmpSource);
                    final String _tmpSourceId;
                    _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                    _result.setSourceId(_tmpSourceId);
                    final String _tmpArtistSourceId;
                    _tmpArtistSourceId = _cursor.getString(_cursorIndexOfArtistSourceId);
                    _result.setArtistSourceId(_tmpArtistSourceId);
                    final String _tmpArtistName;
                    _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                    _result.setArtistName(_tmpArtistName);
                    final String _tmpAlbumSourceId;
                    _tmpAlbumSourceId = _cursor.getString(_cursorIndexOfAlbumSourceId);
                    _result.setAlbumSourceId(_tmpAlbumSourceId);
                    final String _tmpLetrasDns;
                    _tmpLetrasDns = _cursor.getString(_cursorIndexOfLetrasDns);
                    _result.setLetrasDns(_tmpLetrasDns);
                    final String _tmpLetrasUrl;
                    _tmpLetrasUrl = _cursor.getString(_cursorIndexOfLetrasUrl);
                    _result.setLetrasUrl(_tmpLetrasUrl);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    // The `name` column, which the WHERE clause compared, is stored through
                    // setLyrics.
                    _result.setLyrics(_tmpName);
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfInstrumental);
                    }
                    final Boolean _tmpInstrumental;
                    if (_tmp_1 == null) {
                        _tmpInstrumental = null;
                    } else {
                        _tmpInstrumental = _tmp_1 != 0;
                    }
                    _result.setHasLyrics(_tmpInstrumental);
                    final Long _tmpHits;
                    if (_cursor.isNull(_cursorIndexOfHits)) {
                        _tmpHits = null;
                    } else {
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                    }
                    _result.setSyncedAt(_tmpHits);
                    final String _tmpYoutubeId;
                    _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                    _result.setYoutubeId(_tmpYoutubeId);
                    final Long _tmpLastAccessed;
                    if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                        _tmpLastAccessed = null;
                    } else {
                        _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                    }
                    _result.setLastAccessed(_tmpLastAccessed);
                    final Long _tmpLastModified;
                    if (_cursor.isNull(_cursorIndexOfLastModified)) {
                        _tmpLastModified = null;
                    } else {
                        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                    }
                    _result.setLastModified(_tmpLastModified);
                } else {
                    _result = null;
                }
                // Marking the transaction successful before returning makes endTransaction commit
                // rather than roll back. The method writes nothing either way.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // The inner finally closes the cursor and releases the statement before the outer
                // finally ends the transaction.
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Runs on every path, including when the query or a converter throws. In that case the
            // transaction was never marked successful.
            database.endTransaction();
        }
    }

    /**
     * Finds a song with lyrics keys by name and artist within one source, ignoring letter case,
     * inside a blocking transaction. It returns null when nothing matches.
     */
    @Override
    public SongEntity findBySourceAndName(final MediaItem.ArtistSource source, String query,
            final String artistName) {
        // Uses the same artist rules as findByNameAndArtist, with the source added as the first
        // condition so only one source is searched. Lyrics keys must again be non-NULL and
        // non-empty.
        final String _sql = "\n"
                + "        SELECT\n"
                + "        *\n"
                + "        FROM songs s\n"
                + "        WHERE s.source = ?\n"
                + "        AND LOWER(s.name) = LOWER(?)\n"
                + "        AND (\n"
                + "            LOWER(s.artist_name) = LOWER(?)\n"
                + "            OR (s.artist_name IS NULL AND ? IS NULL)\n"
                + "            OR (s.artist_name IS NULL AND ? = \"\")\n"
                + "            OR (s.artist_name = \"\" AND ? IS NULL)\n"
                + "        )\n"
                + "        AND s.letras_dns <> \"\"\n"
                + "        AND s.letras_dns IS NOT NULL\n"
                + "        AND s.letras_url <> \"\"\n"
                + "        AND s.letras_url IS NOT NULL\n"
                + "        ";
        // Six placeholders: the converted source, the name, then artistName four times in the
        // order the WHERE clause uses it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
        int _argIndex = 1;
        final Integer _tmp;
        // A source that converts to null binds NULL and makes `s.source = ?` fail for every row.
        _tmp = converters.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 3;
        // Parameters 3 to 6 all carry artistName, which feeds the equality branch and the three
        // NULL/empty branches.
        if (artistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, artistName);
        }
        _argIndex = 4;
        if (artistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, artistName);
        }
        _argIndex = 5;
        if (artistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, artistName);
        }
        _argIndex = 6;
        if (artistName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, artistName);
        }
        database.assertNotSuspendingTransaction();
        // Wrapped in a transaction in the same way as findByNameAndArtist. Success is marked only
        // after the row has been read.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, false, null);
            try {
                final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
                final int _cursorIndexOfArtistSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_source_id");
                final int _cursorIndexOfArtistName = CursorUtil.getColumnIndexOrThrow(_cursor, "artist_name");
                final int _cursorIndexOfAlbumSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "album_source_id");
                final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
                final int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndexOrThrow(_cursor, "instrumental");
                final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
                final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_id");
                final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
                final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
                final SongEntity _result;
                // The first matching row is used. There is no ORDER BY, so ties between same-named
                // songs are not ordered.
                if (_cursor.moveToFirst()) {
                    _result = new SongEntity();
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                    }
                    final MediaItem.ArtistSource _tmpSource;
                    _tmpSource = converters.toArtistSource(_tmp_1);
                    _result.setSource(_tmpSource);
                    final String _tmpSourceId;
                    _tmpSourceId = _cursor.getString(_cursorIndexOfSourceId);
                    _result.setSourceId(_tmpSourceId);
                    final String _tmpArtistSourceId;
                    _tmpArtistSourceId = _cursor.getString(_cursorIndexOfArtistSourceId);
                    _result.setArtistSourceId(_tmpArtistSourceId);
                    final String _tmpArtistName;
                    _tmpArtistName = _cursor.getString(_cursorIndexOfArtistName);
                    _result.setArtistName(_tmpArtistName);
                    final String _tmpAlbumSourceId;
                    _tmpAlbumSourceId = _cursor.getString(_cursorIndexOfAlbumSourceId);
                    _result.setAlbumSourceId(_tmpAlbumSourceId);
                    final String _tmpLetrasDns;
                    _tmpLetrasDns = _cursor.getString(_cursorIndexOfLetrasDns);
                    _result.setLetrasDns(_tmpLetrasDns);
                    final String _tmpLetrasUrl;
                    _tmpLetrasUrl = _cursor.getString(_cursorIndexOfLetrasUrl);
                    _result.setLetrasUrl(_tmpLetrasUrl);
                    final String _tmpName;
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                    // The `name` column fills setLyrics.
                    _result.setLyrics(_tmpName);
                    final Integer _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getInt(_cursorIndexOfInstrumental);
                    }
                    final Boolean _tmpInstrumental;
                    if (_tmp_2 == null) {
                        _tmpInstrumental = null;
                    } else {
                        _tmpInstrumental = _tmp_2 != 0;
                    }
                    _result.setHasLyrics(_tmpInstrumental);
                    final Long _tmpHits;
                    if (_cursor.isNull(_cursorIndexOfHits)) {
                        _tmpHits = null;
                    } else {
                        _tmpHits = _cursor.getLong(_cursorIndexOfHits);
                    }
                    _result.setSyncedAt(_tmpHits);
                    final String _tmpYoutubeId;
                    _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                    _result.setYoutubeId(_tmpYoutubeId);
                    final Long _tmpLastAccessed;
                    if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                        _tmpLastAccessed = null;
                    } else {
                        _tmpLastAccessed = _cursor.getLong(_cursorIndexOfLastAccessed);
                    }
                    _result.setLastAccessed(_tmpLastAccessed);
                    final Long _tmpLastModified;
                    if (_cursor.isNull(_cursorIndexOfLastModified)) {
                        _tmpLastModified = null;
                    } else {
                        _tmpLastModified = _cursor.getLong(_cursorIndexOfLastModified);
                    }
                    _result.setLastModified(_tmpLastModified);
                } else {
                    _result = null;
                }
                // Marks the read-only transaction successful so it ends with a commit.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            // Ends the transaction after the cursor is closed and the statement released.
            database.endTransaction();
        }
    }

    /**
     * For each `song_lyrics_composers` row whose song_lyrics_id is a key of _map, appends one
     * SongLyricsComposer to that key's list. Lists are filled in place, so the caller reads
     * results from the same map. Keys with no rows keep their empty list, and rows for ids not in
     * the map are skipped.
     */
    public final void loadComposers(final LongSparseArray<ArrayList<SongLyricsComposer>> _map) {
        // With no keys there is nothing to look up, and an empty IN list is avoided.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Copies keys and their list references into chunks of at most MAX_BIND_PARAMETER_CNT
            // and recurses on each, so no single query binds more parameters than Room allows. For
            // a limit of 999 and 2,000 keys, the calls get 999, 999 and 2 keys. The lists are
            // shared, so rows added in a chunk appear in _map.
            LongSparseArray<ArrayList<SongLyricsComposer>> _tmpInnerMap = new LongSparseArray<ArrayList<SongLyricsComposer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is loaded and then replaced by a new map. Reusing the old map would
                // send its keys again with the next chunk.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadComposers(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<SongLyricsComposer>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Loads the remainder. It is skipped when the key count is an exact multiple of the
            // limit, since the last full chunk was already loaded inside the loop.
            if (_tmpIndex > 0) {
                loadComposers(_tmpInnerMap);
            }
            return;
        }
        // Builds an IN list with one placeholder per key; for example, three keys give IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `song_lyrics_id`,`composer_id`,`composer_name` FROM `song_lyrics_composers` WHERE `song_lyrics_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in the map's index order, which for LongSparseArray is ascending key
        // order. The order has no effect on an IN match.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Runs on the DAO's database without its own transaction or cursor copy. The detail
        // lookups call it between their two passes.
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing. Without the key column no row can be
            // matched, so the method returns and leaves every list as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSongLyricsId = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
            final int _cursorIndexOfComposerId = CursorUtil.getColumnIndex(_cursor, "composer_id");
            final int _cursorIndexOfComposerName = CursorUtil.getColumnIndex(_cursor, "composer_name");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // A row with a NULL song_lyrics_id, or with an id not in _map, adds nothing.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<SongLyricsComposer> _tmpRelation;
                    _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final SongLyricsComposer _item_1;
                        _item_1 = new SongLyricsComposer();
                        // Each field is set only when its column exists, and a NULL stays null. A
                        // missing column leaves the field as SongLyricsComposer's constructor set
                        // it.
                        if (_cursorIndexOfSongLyricsId != -1) {
                            final Integer _tmpSongLyricsId;
                            if (_cursor.isNull(_cursorIndexOfSongLyricsId)) {
                                _tmpSongLyricsId = null;
                            } else {
                                _tmpSongLyricsId = _cursor.getInt(_cursorIndexOfSongLyricsId);
                            }
                            _item_1.setSongLyricsId(_tmpSongLyricsId);
                        }
                        if (_cursorIndexOfComposerId != -1) {
                            final Integer _tmpId;
                            if (_cursor.isNull(_cursorIndexOfComposerId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getInt(_cursorIndexOfComposerId);
                            }
                            _item_1.setComposerId(_tmpId);
                        }
                        if (_cursorIndexOfComposerName != -1) {
                            final String _tmpName;
                            // composer_name comes through getString, which yields null for a NULL
                            // value.
                            _tmpName = _cursor.getString(_cursorIndexOfComposerName);
                            _item_1.setComposerName(_tmpName);
                        }
                        // The composer is appended to the shared list, so the caller's map entry
                        // for this id grows.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed even if a setter throws partway through the rows.
            _cursor.close();
        }
    }

    /**
     * For each `lyrics` row whose song_lyrics_id is a key of _map, appends one Lyrics object to
     * that key's list. Larger key sets are split into chunks of at most MAX_BIND_PARAMETER_CNT
     * keys. Keys with no rows keep an empty list.
     */
    public final void loadLyrics(final LongSparseArray<ArrayList<Lyrics>> _map) {
        // An empty map returns before any SQL is built.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Chunks keys the same way as loadComposers. The recursive calls share the original
            // lists, so results flow back into _map.
            LongSparseArray<ArrayList<Lyrics>> _tmpInnerMap = new LongSparseArray<ArrayList<Lyrics>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // When the chunk reaches the parameter limit it is loaded and a new chunk begins.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadLyrics(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<Lyrics>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Any keys left after the last full chunk are loaded here.
            if (_tmpIndex > 0) {
                loadLyrics(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Selects ten columns of `lyrics` for the batch of song_lyrics ids, with one placeholder
        // per key added below.
        _stringBuilder.append("SELECT `_id`,`song_lyrics_id`,`lang`,`name`,`lyrics`,`source`,`original`,`instrumental`,`contributor_id`,`contributor_name` FROM `lyrics` WHERE `song_lyrics_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in ascending index order, starting at parameter 1.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
            // Without a song_lyrics_id column, rows cannot be routed to a list, so nothing is
            // added.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "_id");
            final int _cursorIndexOfSongLyricsId = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
            final int _cursorIndexOfLang = CursorUtil.getColumnIndex(_cursor, "lang");
            final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
            final int _cursorIndexOfLyrics = CursorUtil.getColumnIndex(_cursor, "lyrics");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndex(_cursor, "source");
            final int _cursorIndexOfOriginal = CursorUtil.getColumnIndex(_cursor, "original");
            final int _cursorIndexOfInstrumental = CursorUtil.getColumnIndex(_cursor, "instrumental");
            final int _cursorIndexOfContributorId = CursorUtil.getColumnIndex(_cursor, "contributor_id");
            final int _cursorIndexOfContributorName = CursorUtil.getColumnIndex(_cursor, "contributor_name");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<Lyrics> _tmpRelation;
                    _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final Lyrics _item_1;
                        _item_1 = new Lyrics();
                        // _id is read as a long and song_lyrics_id as an int. Each is null when
                        // its column is NULL.
                        if (_cursorIndexOfId != -1) {
                            final Long _tmpId;
                            if (_cursor.isNull(_cursorIndexOfId)) {
                                _tmpId = null;
                            } else {
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                            }
                            _item_1.setId(_tmpId);
                        }
                        if (_cursorIndexOfSongLyricsId != -1) {
                            final Integer _tmpSongLyricsId;
                            if (_cursor.isNull(_cursorIndexOfSongLyricsId)) {
                                _tmpSongLyricsId = null;
                            } else {
                                _tmpSongLyricsId = _cursor.getInt(_cursorIndexOfSongLyricsId);
                            }
                            _item_1.setSongLyricsId(_tmpSongLyricsId);
                        }
                        if (_cursorIndexOfLang != -1) {
                            final String _tmpLang;
                            // lang, name and lyrics are strings taken straight from getString, so
                            // NULL becomes null.
                            _tmpLang = _cursor.getString(_cursorIndexOfLang);
                            _item_1.setLang(_tmpLang);
                        }
                        if (_cursorIndexOfName != -1) {
                            final String _tmpName;
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                            _item_1.setName(_tmpName);
                        }
                        if (_cursorIndexOfLyrics != -1) {
                            final String _tmpLyrics;
                            _tmpLyrics = _cursor.getString(_cursorIndexOfLyrics);
                            _item_1.setLyrics(_tmpLyrics);
                        }
                        // The stored integer goes through converters.toLyricsSource. A NULL column
                        // passes null to the converter instead of 0.
                        if (_cursorIndexOfSource != -1) {
                            final Integer _tmpSource;
                            if (_cursor.isNull(_cursorIndexOfSource)) {
                                _tmpSource = null;
                            } else {
                                _tmpSource = _cursor.getInt(_cursorIndexOfSource);
                            }
                            _item_1.setSource(converters.toLyricsSource(_tmpSource));
                        }
                        // original uses the integer-to-Boolean rule: NULL gives null, 0 gives
                        // false, and any other value gives true.
                        if (_cursorIndexOfOriginal != -1) {
                            final Integer _tmpOriginal;
                            if (_cursor.isNull(_cursorIndexOfOriginal)) {
                                _tmpOriginal = null;
                            } else {
                                _tmpOriginal = _cursor.getInt(_cursorIndexOfOriginal);
                            }
                            final Boolean _tmpOriginal_1;
                            if (_tmpOriginal == null) {
                                _tmpOriginal_1 = null;
                            } else {
                                _tmpOriginal_1 = _tmpOriginal != 0;
                            }
                            _item_1.setOriginal(_tmpOriginal_1);
                        }
                        // instrumental is decoded by the same rule as original.
                        if (_cursorIndexOfInstrumental != -1) {
                            final Integer _tmpInstrumental;
                            if (_cursor.isNull(_cursorIndexOfInstrumental)) {
                                _tmpInstrumental = null;
                            } else {
                                _tmpInstrumental = _cursor.getInt(_cursorIndexOfInstrumental);
                            }
                            final Boolean _tmpInstrumental_1;
                            if (_tmpInstrumental == null) {
                                _tmpInstrumental_1 = null;
                            } else {
                                _tmpInstrumental_1 = _tmpInstrumental != 0;
                            }
                            _item_1.setInstrumental(_tmpInstrumental_1);
                        }
                        // contributor_id stays null when NULL, rather than becoming 0 through
                        // getInt.
                        if (_cursorIndexOfContributorId != -1) {
                            final Integer _tmpContributorId;
                            if (_cursor.isNull(_cursorIndexOfContributorId)) {
                                _tmpContributorId = null;
                            } else {
                                _tmpContributorId = _cursor.getInt(_cursorIndexOfContributorId);
                            }
                            _item_1.setContributorId(_tmpContributorId);
                        }
                        if (_cursorIndexOfContributorName != -1) {
                            final String _tmpContributorName;
                            _tmpContributorName = _cursor.getString(_cursorIndexOfContributorName);
                            _item_1.setContributorName(_tmpContributorName);
                        }
                        // Each decoded row is appended to its id's list in cursor order.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }

    /**
     * For each `subtitled_videos` row whose song_lyrics_id is a key of _map, appends a
     * SubtitledVideo to that key's list. Keys above MAX_BIND_PARAMETER_CNT are split into chunks,
     * and keys with no rows keep an empty list.
     */
    public final void loadSubtitledVideos(final LongSparseArray<ArrayList<SubtitledVideo>> _map) {
        // An empty map needs no query.
        if (_map.isEmpty()) {
            return;
        }
        // Too many keys for one statement: load them in chunks.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            // Same chunking as the other two loaders: full chunks load inside the loop, and the
            // remainder loads after it.
            LongSparseArray<ArrayList<SubtitledVideo>> _tmpInnerMap = new LongSparseArray<ArrayList<SubtitledVideo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            final int _limit = _map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    loadSubtitledVideos(_tmpInnerMap);
                    _tmpInnerMap = new LongSparseArray<ArrayList<SubtitledVideo>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            if (_tmpIndex > 0) {
                loadSubtitledVideos(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only two columns are needed, because SubtitledVideo is built from the id and youtube_id
        // alone.
        _stringBuilder.append("SELECT `song_lyrics_id`,`youtube_id` FROM `subtitled_videos` WHERE `song_lyrics_id` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // One bound long per key, in the map's ascending order.
        for (int i = 0; i < _map.size(); i++) {
            long _item = _map.keyAt(i);
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
            // If the key column is absent, the method returns with every list unchanged.
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfSongLyricsId = CursorUtil.getColumnIndex(_cursor, "song_lyrics_id");
            final int _cursorIndexOfYoutubeId = CursorUtil.getColumnIndex(_cursor, "youtube_id");
            while (_cursor.moveToNext()) {
                final long _tmpKey;
                // Rows with a NULL key, or a key outside this batch, are skipped.
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getLong(_itemKeyIndex);
                    final ArrayList<SubtitledVideo> _tmpRelation;
                    _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final SubtitledVideo _item_1;
                        final int _tmpSongLyricsId;
                        // SubtitledVideo is built through its constructor with an int id, so a
                        // missing column gives 0. The value is read with getInt, but a NULL here
                        // would already have been skipped by the key check above, since both
                        // indices name the same column.
                        if (_cursorIndexOfSongLyricsId == -1) {
                            _tmpSongLyricsId = 0;
                        } else {
                            _tmpSongLyricsId = _cursor.getInt(_cursorIndexOfSongLyricsId);
                        }
                        final String _tmpYoutubeId;
                        // A missing youtube_id column gives null; otherwise getString yields the
                        // value, or null for NULL.
                        if (_cursorIndexOfYoutubeId == -1) {
                            _tmpYoutubeId = null;
                        } else {
                            _tmpYoutubeId = _cursor.getString(_cursorIndexOfYoutubeId);
                        }
                        // The video is built with both values at once and appended to its id's
                        // list.
                        _item_1 = new SubtitledVideo(_tmpSongLyricsId,_tmpYoutubeId);
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed whether or not every row was read.
            _cursor.close();
        }
    }
}
