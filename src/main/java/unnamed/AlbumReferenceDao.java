/*
 * Stores and reads rows of table letras_albums_references through a Room database, treating the
 * pair source and source_id as the row's identity in every WHERE clause. Writes go through
 * statement adapters built once in the constructor, and insert and update each run in their own
 * transaction. Reads bind the source through the shared Converters instance and copy cursor
 * columns onto LetrasAlbumReference objects. The two image-aware reads first collect each row's
 * image_path and thumb_path, then fill lists from table images in batches through loadImages, and
 * finally attach those lists to PlaylistWithImages. The insert, update and find methods each
 * assert first that no suspending transaction is active.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
import java.util.Set;

public final class AlbumReferenceDao implements AlbumReferenceRepository {
    /**
     * The database every statement and transaction in this class runs against; transactions opened
     * on it are always ended in a finally block, so a statement that throws still closes its
     * transaction.
     */
    public final RoomDatabase __db;
    /**
     * Its SQL is INSERT OR IGNORE, so an insert that hits a constraint conflict is skipped instead
     * of throwing.
     */
    public final EntityInsertionAdapter<LetrasAlbumReference> __insertionAdapterOfLetrasAlbumReference;
    /**
     * Maps MediaItem.ArtistSource to and from the Integer stored in column source; a null Integer is
     * bound as SQL NULL.
     */
    public final Converters converter = new Converters();
    /**
     * Rewrites all seven columns of the row found by the entity's current source and source_id,
     * bound again as parameters 8 and 9; OR ABORT makes a constraint violation fail the statement.
     */
    public final EntityDeletionOrUpdateAdapter<LetrasAlbumReference> __updateAdapterOfLetrasAlbumReference;

    /**
     * Builds the statement adapters once per instance. Each adapter's bind method fills the
     * placeholders of its query in column order and binds a null field as SQL NULL instead of
     * passing null to bindString.
     */
    public AlbumReferenceDao(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfLetrasAlbumReference = new EntityInsertionAdapter<LetrasAlbumReference>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `letras_albums_references` (`source`,`source_id`,`name`,`image_path`,`thumb_path`,`letras_dns`,`letras_url`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LetrasAlbumReference value) {
                // Parameter 1 is whatever Integer the converter produces for the source; the six
                // string fields follow as parameters 2 to 7 in the same order as the column list
                // of the query.
                Integer _tmpArtistSourceInt = AlbumReferenceDao.this.converter.fromArtistSource(value.getSource());
                if (_tmpArtistSourceInt == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, (long) ((long) _tmpArtistSourceInt));
                }

                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }

                if (value.getAlbumName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAlbumName());
                }

                if (value.getImagePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImagePath());
                }

                if (value.getThumbPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbPath());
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

            }
        };
        new EntityDeletionOrUpdateAdapter<LetrasAlbumReference>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `letras_albums_references` WHERE `source` = ? AND `source_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LetrasAlbumReference value) {
                Integer _tmpArtistSourceInt = AlbumReferenceDao.this.converter.fromArtistSource(value.getSource());
                if (_tmpArtistSourceInt == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, (long) ((long) _tmpArtistSourceInt));
                }

                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }

            }
        };
        this.__updateAdapterOfLetrasAlbumReference = new EntityDeletionOrUpdateAdapter<LetrasAlbumReference>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `letras_albums_references` SET `source` = ?,`source_id` = ?,`name` = ?,`image_path` = ?,`thumb_path` = ?,`letras_dns` = ?,`letras_url` = ? WHERE `source` = ? AND `source_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LetrasAlbumReference value) {
                Integer _tmpArtistSourceInt = AlbumReferenceDao.this.converter.fromArtistSource(value.getSource());
                if (_tmpArtistSourceInt == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, (long) ((long) _tmpArtistSourceInt));
                }

                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }

                if (value.getAlbumName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAlbumName());
                }

                if (value.getImagePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImagePath());
                }

                if (value.getThumbPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbPath());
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

                // The WHERE key reuses the values from the same entity that were written as
                // parameters 1 and 2, so an update can change only the five non-key columns of a
                // row that already has this source and source_id.
                Integer _tmpArtistSourceInt2 = AlbumReferenceDao.this.converter.fromArtistSource(value.getSource());
                if (_tmpArtistSourceInt2 == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, (long) ((long) _tmpArtistSourceInt2));
                }

                if (value.getSourceId() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSourceId());
                }

            }
        };
    }

    /**
     * Static accessor that returns the Converters object this instance's adapters and queries
     * already use, not a new one.
     */
    public static Converters getConverter(AlbumReferenceDao dao) {
        return dao.converter;
    }

    /**
     * Runs one insert in its own transaction and returns the id that insertAndReturnId gives.
     * setTransactionSuccessful is reached only when the insert does not throw, so endTransaction
     * in the finally block then rolls the transaction back.
     */
    @Override
    public long insert(LetrasAlbumReference playlist) {
        // Room throws here when the calling thread is inside a suspending transaction, so this
        // blocking call cannot run outside that transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        long insertedId;
        try {
            insertedId = this.__insertionAdapterOfLetrasAlbumReference.insertAndReturnId(playlist);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return insertedId;
    }

    /**
     * Returns how many rows the update changed, which is 0 when no row has the entity's source and
     * source_id. The transaction handling is the same as in insert.
     */
    @Override
    public int update(LetrasAlbumReference entity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        int updatedRows;
        try {
            updatedRows = this.__updateAdapterOfLetrasAlbumReference.handle(entity) + 0;
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

        return updatedRows;
    }

    /**
     * Returns one PlaylistWithImages per row whose source matches, or an empty list when none
     * match. The cursor is read twice. The first pass collects the distinct image and thumb paths.
     * The second pass, after rewinding, builds the results. This way each path is looked up in
     * table images once, not once per row.
     */
    @Override
    public List<PlaylistWithImages> findAllBySource(MediaItem.ArtistSource source) {
        String _sql = "\n        SELECT\n        *\n        FROM letras_albums_references\n        WHERE source = ?\n        ";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null converter result is bound as NULL, and in SQL source = NULL is never true, so a
        // source that converts to null always yields an empty list.
        Integer _tmpArtistSourceInt = this.converter.fromArtistSource(source);
        if (_tmpArtistSourceInt == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, (long) ((long) _tmpArtistSourceInt));
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);

        try {
            // Column indexes are looked up by name once; getColumnIndexOrThrow makes the whole
            // call fail if the SELECT * result lacks any of the seven columns.
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
            int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
            // Keys are image_path and thumb_path values. Each key starts with an empty list that
            // loadImages fills. Rows with the same path receive the very same list object, so
            // changing one result's images also changes the others that share that path.
            ArrayMap _collectionImages = new ArrayMap();
            ArrayMap _collectionThumbs = new ArrayMap();

            String _tmpKey;
            while (_cursor.moveToNext()) {
                // NULL paths are skipped and never become lookup keys. The existence check keeps
                // one list per path. For example, rows with image_path a, a and b give the keys a
                // and b.
                if (!_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpKey = _cursor.getString(_cursorIndexOfImagePath);
                    if ((ArrayList) _collectionImages.get(_tmpKey) == null) {
                        _collectionImages.put(_tmpKey, new ArrayList());
                    }
                }

                if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _tmpKey = _cursor.getString(_cursorIndexOfThumbPath);
                    if ((ArrayList) _collectionThumbs.get(_tmpKey) == null) {
                        _collectionThumbs.put(_tmpKey, new ArrayList());
                    }
                }
            }

            // Rewinds to before the first row so the second loop starts again at row 0; loadImages
            // reads through its own cursors and does not touch this one.
            _cursor.moveToPosition(-1);
            // Both maps are filled completely before any result is built, because the second pass
            // only takes lists out of them.
            this.loadImages(_collectionImages);
            this.loadImages(_collectionThumbs);
            ArrayList<PlaylistWithImages> _result = new ArrayList(_cursor.getCount());

            while (_cursor.moveToNext()) {
                LetrasAlbumReference _item_1;
                // A row whose seven columns are all NULL gives a null playlist. Such a row still
                // adds an entry to the result, with empty images and thumbs lists.
                if (_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfAlbumName) && _cursor.isNull(_cursorIndexOfImagePath) && _cursor.isNull(_cursorIndexOfThumbPath) && _cursor.isNull(_cursorIndexOfLetrasDns) && _cursor.isNull(_cursorIndexOfLetrasUrl)) {
                    _item_1 = null;
                } else {
                    _item_1 = new LetrasAlbumReference();
                    Integer _tmpSourceInt;
                    // source is read as a nullable Integer, so a NULL column reaches the converter
                    // as null instead of the 0 that getInt would return.
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmpSourceInt = null;
                    } else {
                        _tmpSourceInt = _cursor.getInt(_cursorIndexOfSource);
                    }

                    _item_1.setSource(this.converter.toArtistSource(_tmpSourceInt));
                    _item_1.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                    _item_1.setAlbumName(_cursor.getString(_cursorIndexOfAlbumName));
                    _item_1.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
                    _item_1.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                    _item_1.setLetrasDns(_cursor.getString(_cursorIndexOfLetrasDns));
                    _item_1.setLetrasUrl(_cursor.getString(_cursorIndexOfLetrasUrl));
                }

                ArrayList<ImageEntity> allImages;
                // A non-NULL path always has an entry from the first pass. A NULL path gets a new
                // empty list, so images and thumbs are never null.
                if (!_cursor.isNull(_cursorIndexOfImagePath)) {
                    _tmpKey = _cursor.getString(_cursorIndexOfImagePath);
                    allImages = (ArrayList) _collectionImages.get(_tmpKey);
                } else {
                    allImages = null;
                }

                if (allImages == null) {
                    allImages = new ArrayList();
                }

                ArrayList<ImageEntity> allThumbs;
                if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                    _tmpKey = _cursor.getString(_cursorIndexOfThumbPath);
                    allThumbs = (ArrayList) _collectionThumbs.get(_tmpKey);
                } else {
                    allThumbs = null;
                }

                if (allThumbs == null) {
                    allThumbs = new ArrayList();
                }

                PlaylistWithImages _item = new PlaylistWithImages();
                _item.setPlaylist(_item_1);
                _item.setImages(allImages);
                _item.setThumbs(allThumbs);
                _result.add(_item);
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first matching row as a plain LetrasAlbumReference without images, or null when
     * no row matches. It uses no transaction and reads the cursor once. It also has no all-NULL
     * check, so any matching row produces an object.
     */
    @Override
    public LetrasAlbumReference findBySourceAndId(MediaItem.ArtistSource source, String sourceId) {
        String _sql = "\n        SELECT\n        *\n        FROM letras_albums_references\n        WHERE source = ?\n        AND source_id = ?\n        ";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        Integer _tmpArtistSourceInt = this.converter.fromArtistSource(source);
        if (_tmpArtistSourceInt == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, (long) ((long) _tmpArtistSourceInt));
        }

        // A null sourceId is bound as NULL, and source_id = NULL is never true in SQL, so the
        // method then returns null.
        if (sourceId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, sourceId);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

        LetrasAlbumReference _result;
        try {
            int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
            int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
            // Only the first row is mapped; any further rows that match are ignored.
            if (_cursor.moveToFirst()) {
                _result = new LetrasAlbumReference();
                Integer _tmpSourceInt;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmpSourceInt = null;
                } else {
                    _tmpSourceInt = _cursor.getInt(_cursorIndexOfSource);
                }

                _result.setSource(this.converter.toArtistSource(_tmpSourceInt));
                _result.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                _result.setAlbumName(_cursor.getString(_cursorIndexOfAlbumName));
                _result.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
                _result.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                _result.setLetrasDns(_cursor.getString(_cursorIndexOfLetrasDns));
                _result.setLetrasUrl(_cursor.getString(_cursorIndexOfLetrasUrl));
            } else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Loads images in the same two passes as findAllBySource, but for a single key, and returns
     * null when no row matches. The album query and the loadImages lookups share one transaction,
     * so the images belong to the same database state as the row they are attached to.
     */
    @Override
    public PlaylistWithImages findWithImagesBySourceAndId(MediaItem.ArtistSource source, String sourceId) {
        String _sql = "\n        SELECT\n        *\n        FROM letras_albums_references\n        WHERE source = ?\n        AND source_id = ?\n        ";
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        Integer _tmpArtistSourceInt = this.converter.fromArtistSource(source);
        if (_tmpArtistSourceInt == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindLong(1, (long) ((long) _tmpArtistSourceInt));
        }

        if (sourceId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, sourceId);
        }

        this.__db.assertNotSuspendingTransaction();
        // The transaction opens before the cursor is created and ends in the outer finally block,
        // so the cursor and statement are released before endTransaction runs.
        this.__db.beginTransaction();

        PlaylistWithImages _result;
        try {
            Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);

            try {
                int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
                int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "image_path");
                int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
                int _cursorIndexOfLetrasUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_url");
                ArrayMap _collectionImages = new ArrayMap();
                ArrayMap _collectionThumbs = new ArrayMap();

                String _tmpKey;
                // Every matching row adds its paths as keys, although only the first row's lists
                // are used below.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfImagePath)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfImagePath);
                        if ((ArrayList) _collectionImages.get(_tmpKey) == null) {
                            _collectionImages.put(_tmpKey, new ArrayList());
                        }
                    }

                    if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfThumbPath);
                        if ((ArrayList) _collectionThumbs.get(_tmpKey) == null) {
                            _collectionThumbs.put(_tmpKey, new ArrayList());
                        }
                    }
                }

                _cursor.moveToPosition(-1);
                this.loadImages(_collectionImages);
                this.loadImages(_collectionThumbs);
                PlaylistWithImages _result2;
                // moveToFirst rewinds the cursor and also reports whether any row matched; when it
                // is false the result stays null.
                if (_cursor.moveToFirst()) {
                    LetrasAlbumReference _item;
                    // Builds the entity when at least one column is non-NULL. This is the same
                    // test as in findAllBySource, written in the opposite form.
                    if (!_cursor.isNull(_cursorIndexOfSource) || !_cursor.isNull(_cursorIndexOfSourceId) || !_cursor.isNull(_cursorIndexOfAlbumName) || !_cursor.isNull(_cursorIndexOfImagePath) || !_cursor.isNull(_cursorIndexOfThumbPath) || !_cursor.isNull(_cursorIndexOfLetrasDns) || !_cursor.isNull(_cursorIndexOfLetrasUrl)) {
                        _item = new LetrasAlbumReference();
                        Integer _tmpSourceInt;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSourceInt = null;
                        } else {
                            _tmpSourceInt = _cursor.getInt(_cursorIndexOfSource);
                        }

                        _item.setSource(this.converter.toArtistSource(_tmpSourceInt));
                        _item.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                        _item.setAlbumName(_cursor.getString(_cursorIndexOfAlbumName));
                        _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
                        _item.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                        _item.setLetrasDns(_cursor.getString(_cursorIndexOfLetrasDns));
                        _item.setLetrasUrl(_cursor.getString(_cursorIndexOfLetrasUrl));
                    } else {
                        _item = null;
                    }

                    ArrayList<ImageEntity> allImages;
                    if (!_cursor.isNull(_cursorIndexOfImagePath)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfImagePath);
                        allImages = (ArrayList) _collectionImages.get(_tmpKey);
                    } else {
                        allImages = null;
                    }

                    if (allImages == null) {
                        allImages = new ArrayList();
                    }

                    ArrayList<ImageEntity> allThumbs;
                    if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfThumbPath);
                        allThumbs = (ArrayList) _collectionThumbs.get(_tmpKey);
                    } else {
                        allThumbs = null;
                    }

                    if (allThumbs == null) {
                        allThumbs = new ArrayList();
                    }

                    _result2 = new PlaylistWithImages();
                    _result2.setPlaylist(_item);
                    _result2.setImages(allImages);
                    _result2.setThumbs(allThumbs);
                } else {
                    _result2 = null;
                }

                _result = _result2;
                // Reached only after mapping has finished; if an exception occurs first, this is
                // skipped and endTransaction rolls back.
                this.__db.setTransactionSuccessful();
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            this.__db.endTransaction();
        }

        return _result;
    }

    /**
     * Appends to each list in map the ImageEntity rows whose path equals that list's key, using an
     * IN query over all the keys. It returns without querying when the map is empty. It never adds
     * or removes keys. Lists are appended to, not replaced, so several images rows with the same
     * path each add one entry.
     */
    public final void loadImages(ArrayMap<String, ArrayList<ImageEntity>> map) {
        Set<String> __mapKeySet = map.keySet();
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // SQLite limits bound variables per statement, so large key sets are fetched in chunks of 999
        if (map.size() > 999) {
            ArrayMap<String, ArrayList<ImageEntity>> _tmpInnerMap = new ArrayMap<>(999);
            final int _limit = map.size();
            int _mapIndex = 0;
            int _tmpIndex = 0;
            while (_mapIndex < _limit) {
                // The chunk maps hold the same list objects as map, so whatever the recursive
                // calls add appears in the caller's lists.
                _tmpInnerMap.put(map.keyAt(_mapIndex), map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // With 2,500 keys, recursive calls are made at the 999th and 1,998th key, and the
                // remaining 502 keys are sent after the loop.
                if (_tmpIndex == 999) {
                    loadImages(_tmpInnerMap);
                    _tmpInnerMap = new ArrayMap<>(999);
                    _tmpIndex = 0;
                }
            }
            // Sends the last partial chunk. When the size is an exact multiple of 999, _tmpIndex
            // is 0 here and no empty call is made.
            if (_tmpIndex > 0) {
                loadImages(_tmpInnerMap);
            }
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT `path`,`url`,`thumb_url`,`height`,`width`,`size`,`color`,`last_accessed`,`last_modified`,`letras_id` FROM `images` WHERE `path` IN (");
        final int _inputSize = __mapKeySet.size();
        // Writes one ? per key, separated by commas; three keys give IN (?,?,?), matching
        // _argCount.
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        final String _sql = stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order starting at 1, because SQLite parameter
        // indexes are one-based.
        for (final String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 rather than throwing. A result without a path column
            // therefore ends the method with every list unchanged, and the finally block still
            // closes the cursor.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "path");
            if (_itemKeyIndex == -1) {
                return;
            }
            final int _cursorIndexOfPath = CursorUtil.getColumnIndex(_cursor, "path");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndex(_cursor, "url");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndex(_cursor, "thumb_url");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndex(_cursor, "height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndex(_cursor, "width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndex(_cursor, "size");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndex(_cursor, "color");
            final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndex(_cursor, "last_accessed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(_cursor, "last_modified");
            final int _cursorIndexOfLetrasId = CursorUtil.getColumnIndex(_cursor, "letras_id");
            // Rows whose path is NULL, or whose path has no list in map, are skipped; every other
            // row becomes one ImageEntity appended to its path's list.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (!_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                    final ArrayList<ImageEntity> _tmpRelation = map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final ImageEntity _item_1 = new ImageEntity();
                        // Each column is copied only when the result contains it, so a missing
                        // column leaves that ImageEntity field unset instead of failing.
                        if (_cursorIndexOfPath != -1) {
                            _item_1.setPath(_cursor.getString(_cursorIndexOfPath));
                        }
                        if (_cursorIndexOfUrl != -1) {
                            _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
                        }
                        if (_cursorIndexOfThumbUrl != -1) {
                            _item_1.setThumbUrl(_cursor.getString(_cursorIndexOfThumbUrl));
                        }
                        if (_cursorIndexOfHeight != -1) {
                            // Numeric columns are checked for NULL first, so a NULL value stays
                            // null instead of becoming the 0 that getInt or getLong would return.
                            _item_1.setHeight(_cursor.isNull(_cursorIndexOfHeight) ? null : _cursor.getInt(_cursorIndexOfHeight));
                        }
                        if (_cursorIndexOfWidth != -1) {
                            _item_1.setWidth(_cursor.isNull(_cursorIndexOfWidth) ? null : _cursor.getInt(_cursorIndexOfWidth));
                        }
                        if (_cursorIndexOfSize != -1) {
                            _item_1.setSize(_cursor.isNull(_cursorIndexOfSize) ? null : _cursor.getLong(_cursorIndexOfSize));
                        }
                        if (_cursorIndexOfColor != -1) {
                            _item_1.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getInt(_cursorIndexOfColor));
                        }
                        if (_cursorIndexOfLastAccessed != -1) {
                            _item_1.setLastAccessed(_cursor.isNull(_cursorIndexOfLastAccessed) ? null : _cursor.getLong(_cursorIndexOfLastAccessed));
                        }
                        if (_cursorIndexOfLastModified != -1) {
                            _item_1.setLastModified(_cursor.isNull(_cursorIndexOfLastModified) ? null : _cursor.getLong(_cursorIndexOfLastModified));
                        }
                        if (_cursorIndexOfLetrasId != -1) {
                            _item_1.setLetrasId(_cursor.isNull(_cursorIndexOfLetrasId) ? null : _cursor.getInt(_cursorIndexOfLetrasId));
                        }
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            _cursor.close();
        }
    }
}
