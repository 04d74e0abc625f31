/*
 * Reads and writes rows of the letras_artists_references table through Room. The source enum is
 * stored as an integer through one shared Converters instance. Inserts ignore conflicts, and
 * updates locate the row by source plus source_id; each runs in its own transaction. The relation
 * lookups make two passes over one cursor. The first pass collects distinct head_image_path and
 * thumb_path keys, fetchImages then fills each key's list from the images table, and the second
 * pass builds ImageWithRelations objects that point at those filled lists. Every query method
 * asserts that no suspending transaction is open before it touches the database.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
 * Implements ArtistReferenceDao with hand-bound statements. The same key-binding pattern appears
 * in every method: the source through the converter, then source_id as a string or NULL.
 */
public final class ArtistReferenceDaoImpl implements ArtistReferenceDao {
    /**
     * This database is shared by all adapters, queries and transactions in this class, and it is
     * passed to each adapter built in the constructor.
     */
    public final RoomDatabase database;

    /**
     * Every bind and read of the source column goes through this converter. The stored integers
     * therefore depend on fromArtistSource and toArtistSource staying in step.
     */
    public final Converters sourceConverter = new Converters();

    /**
     * Issues INSERT OR IGNORE, so a row that breaks a table constraint is skipped without an error
     * and the existing row stays unchanged.
     */
    public final EntityInsertionAdapter<ArtistReference> insertionAdapter;

    /**
     * Issues UPDATE OR ABORT keyed on source and source_id; a constraint violation aborts the
     * statement and raises an error instead of being skipped.
     */
    public final EntityDeletionOrUpdateAdapter<ArtistReference> updateAdapter;

    /**
     * Builds the adapters against the given database. Each adapter's bind method must fill
     * placeholders in the exact column order written in its SQL.
     */
    public ArtistReferenceDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ArtistReference>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 6 map to source, source_id, name, head_image_path, thumb_path
                // and letras_dns, which is the order bind below follows.
                return "INSERT OR IGNORE INTO `letras_artists_references` (`source`,`source_id`,`name`,`head_image_path`,`thumb_path`,`letras_dns`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArtistReference value) {
                // When the converter returns null, the column is bound as NULL rather than
                // unboxed. Unboxing a null Integer into bindLong would throw.
                Integer _tmp = sourceConverter.fromArtistSource(value.getSource());
                if (_tmp == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, _tmp);
                }
                // Each nullable string binds NULL explicitly; the same null check repeats for
                // placeholders 3 to 6.
                if (value.getSourceId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSourceId());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getHeadImagePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getHeadImagePath());
                }
                if (value.getThumbPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbPath());
                }
                if (value.getDns() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDns());
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<ArtistReference>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `letras_artists_references` WHERE `source` = ? AND `source_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArtistReference value) {
                Integer _tmp = sourceConverter.fromArtistSource(value.getSource());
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
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<ArtistReference>(database) {
            @Override
            public String createQuery() {
                // Placeholders 1 to 6 carry the new column values, and 7 and 8 carry the WHERE
                // key, so bind must fill all eight.
                return "UPDATE OR ABORT `letras_artists_references` SET `source` = ?,`source_id` = ?,`name` = ?,`head_image_path` = ?,`thumb_path` = ?,`letras_dns` = ? WHERE `source` = ? AND `source_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ArtistReference value) {
                Integer _tmp = sourceConverter.fromArtistSource(value.getSource());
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
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getHeadImagePath() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getHeadImagePath());
                }
                if (value.getThumbPath() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getThumbPath());
                }
                if (value.getDns() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDns());
                }
                // The WHERE key is read from the same object as the SET values. The row that
                // changes is therefore the one whose key matches the object's current source and
                // sourceId. For example, an object with sourceId "b" updates the row keyed "b",
                // even if it was loaded from the row keyed "a".
                Integer _tmp_1 = sourceConverter.fromArtistSource(value.getSource());
                if (_tmp_1 == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindLong(7, _tmp_1);
                }
                if (value.getSourceId() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSourceId());
                }
            }
        };
        new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "\n        DELETE FROM\n        letras_artists_references\n        WHERE source = ?\n        AND source_id = ?\n        ";
                return _query;
            }
        };
    }

    /**
     * Returns the first row matching source and source_id, or null when there is none. This plain
     * read runs without a transaction and loads no images.
     */
    @Override
    public ArtistReference findReference(final MediaItem.ArtistSource source, final String sourceId) {
        final String _sql = "\n        SELECT\n        *\n        FROM letras_artists_references\n        WHERE source = ?\n        AND source_id = ?\n        ";
        // The acquired statement declares two arguments, which match the two placeholders. It is
        // released in the finally block below, together with closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final Integer _tmp = sourceConverter.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        // A null sourceId binds NULL, and since "source_id = NULL" is never true in SQL, the query
        // then finds no row and the method returns null.
        if (sourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceId);
        }
        // This throws if the caller is inside a suspending transaction, so this blocking query
        // must run on a thread that does not hold one.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // SELECT * must return every mapped column; a missing one throws here before any row
            // is read.
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHeadImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_path");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            final ArtistReference _result;
            // Only the first row is mapped, so if several rows share the key, the rest are
            // ignored.
            if(_cursor.moveToFirst()) {
                _result = new ArtistReference();
                final Integer _tmp_1;
                if (_cursor.isNull(_cursorIndexOfSource)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                }
                // A NULL source column is passed to toArtistSource as null.
                _result.setSource(sourceConverter.toArtistSource(_tmp_1));
                // Cursor.getString returns null for a NULL column, so these string fields need no
                // isNull check.
                _result.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                _result.setName(_cursor.getString(_cursorIndexOfName));
                _result.setHeadImagePath(_cursor.getString(_cursorIndexOfHeadImagePath));
                _result.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                _result.setDns(_cursor.getString(_cursorIndexOfLetrasDns));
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
     * Returns one ImageWithRelations per row with the given source, in cursor order, or an empty
     * list when no row matches. Each result's head and thumb lists come from the images table by
     * path.
     */
    @Override
    public List<ImageWithRelations> findAllBySource(final MediaItem.ArtistSource source) {
        final String _sql = "\n        SELECT\n        *\n        FROM letras_artists_references\n        WHERE source = ?\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        final Integer _tmp = sourceConverter.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        database.assertNotSuspendingTransaction();
        // This query is made outside any transaction that this method opens itself, unlike
        // findWithImages and findByFullKey.
        final Cursor _cursor = DBUtil.query(database, _statement, true, null);
        try {
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfHeadImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_path");
            final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
            final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
            // These maps are keyed by image path. Each value list is filled by fetchImages and
            // then shared by every row that has that path.
            final ArrayMap<String, ArrayList<ImageEntity>> _collectionHeadImages = new ArrayMap<String, ArrayList<ImageEntity>>();
            final ArrayMap<String, ArrayList<ImageEntity>> _collectionThumbImages = new ArrayMap<String, ArrayList<ImageEntity>>();
            while (_cursor.moveToNext()) {
                // A NULL path adds no key; that row later gets a fresh empty list instead.
                if (!_cursor.isNull(_cursorIndexOfHeadImagePath)) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfHeadImagePath);
                    // Duplicate paths keep a single list. For example, if two rows both have
                    // head_image_path "p", they will receive the same ArrayList instance.
                    if (_collectionHeadImages.get(_tmpKey) == null) {
                        _collectionHeadImages.put(_tmpKey, new ArrayList<ImageEntity>());
                    }
                }
                if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfThumbPath);
                    if (_collectionThumbImages.get(_tmpKey_1) == null) {
                        _collectionThumbImages.put(_tmpKey_1, new ArrayList<ImageEntity>());
                    }
                }
            }
            // This rewinds the cursor to before the first row so that the second loop's moveToNext
            // starts again at row 0.
            _cursor.moveToPosition(-1);
            // fetchImages fills the lists already stored in the maps. It must run before the
            // second loop, which only reads those lists.
            fetchImages(_collectionHeadImages);
            fetchImages(_collectionThumbImages);
            // The cursor's row count is used as the initial capacity, since one result is added
            // per row.
            final List<ImageWithRelations> _result = new ArrayList<ImageWithRelations>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ArtistReference _item;
                // The reference is null only when all six columns are NULL; any non-NULL column
                // yields an object with NULL columns mapped to null fields.
                if (!(_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfHeadImagePath) && _cursor.isNull(_cursorIndexOfThumbPath) && _cursor.isNull(_cursorIndexOfLetrasDns))) {
                    _item = new ArtistReference();
                    final Integer _tmp_1;
                    if (_cursor.isNull(_cursorIndexOfSource)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                    }
                    _item.setSource(sourceConverter.toArtistSource(_tmp_1));
                    _item.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                    _item.setName(_cursor.getString(_cursorIndexOfName));
                    _item.setHeadImagePath(_cursor.getString(_cursorIndexOfHeadImagePath));
                    _item.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                    _item.setDns(_cursor.getString(_cursorIndexOfLetrasDns));
                } else {
                    _item = null;
                }
                final ArrayList<ImageEntity> _tmpHeadImagesCollection;
                // The path is read again for this row and looked up in the map built in the first
                // pass, so the key is always present when the path is not NULL.
                if (!_cursor.isNull(_cursorIndexOfHeadImagePath)) {
                    final String _tmpKey_2 = _cursor.getString(_cursorIndexOfHeadImagePath);
                    _tmpHeadImagesCollection = _collectionHeadImages.get(_tmpKey_2);
                } else {
                    _tmpHeadImagesCollection = null;
                }
                final ArrayList<ImageEntity> _tmpThumbImagesCollection;
                if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                    final String _tmpKey_3 = _cursor.getString(_cursorIndexOfThumbPath);
                    _tmpThumbImagesCollection = _collectionThumbImages.get(_tmpKey_3);
                } else {
                    _tmpThumbImagesCollection = null;
                }
                final ImageWithRelations _tmpObject;
                _tmpObject = new ImageWithRelations();
                _tmpObject.setImage(_item);
                // A NULL path is replaced by a new empty list, so both lists set here are never
                // null.
                _tmpObject.setHeadImages(((_tmpHeadImagesCollection != null) ? _tmpHeadImagesCollection : new ArrayList<ImageEntity>()));
                _tmpObject.setThumbImages(((_tmpThumbImagesCollection != null) ? _tmpThumbImagesCollection : new ArrayList<ImageEntity>()));
                _result.add(_tmpObject);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first row matching source and source_id with its head and thumb images, or null
     * when there is none. The reference query and the image queries in fetchImages run inside one
     * transaction.
     */
    @Override
    public ImageWithRelations findWithImages(final MediaItem.ArtistSource source,
            final String sourceId) {
        final String _sql = "\n        SELECT\n        *\n        FROM letras_artists_references\n        WHERE source = ?\n        AND source_id = ?\n        ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        final Integer _tmp = sourceConverter.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (sourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceId);
        }
        database.assertNotSuspendingTransaction();
        // endTransaction in the outer finally runs on every path. setTransactionSuccessful is only
        // reached on a normal return.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfHeadImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_path");
                final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
                final ArrayMap<String, ArrayList<ImageEntity>> _collectionHeadImages = new ArrayMap<String, ArrayList<ImageEntity>>();
                final ArrayMap<String, ArrayList<ImageEntity>> _collectionThumbImages = new ArrayMap<String, ArrayList<ImageEntity>>();
                // The first pass scans every matching row, although only the first row becomes the
                // result.
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfHeadImagePath)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfHeadImagePath);
                        if (_collectionHeadImages.get(_tmpKey) == null) {
                            _collectionHeadImages.put(_tmpKey, new ArrayList<ImageEntity>());
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfThumbPath);
                        if (_collectionThumbImages.get(_tmpKey_1) == null) {
                            _collectionThumbImages.put(_tmpKey_1, new ArrayList<ImageEntity>());
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                fetchImages(_collectionHeadImages);
                fetchImages(_collectionThumbImages);
                final ImageWithRelations _result;
                // Only the first row is turned into the result. Images fetched for the keys of
                // later rows are discarded.
                if(_cursor.moveToFirst()) {
                    final ArtistReference _tmpArtistReference;
                    if (!(_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfHeadImagePath) && _cursor.isNull(_cursorIndexOfThumbPath) && _cursor.isNull(_cursorIndexOfLetrasDns))) {
                        _tmpArtistReference = new ArtistReference();
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                        }
                        _tmpArtistReference.setSource(sourceConverter.toArtistSource(_tmp_1));
                        _tmpArtistReference.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                        _tmpArtistReference.setName(_cursor.getString(_cursorIndexOfName));
                        _tmpArtistReference.setHeadImagePath(_cursor.getString(_cursorIndexOfHeadImagePath));
                        _tmpArtistReference.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                        _tmpArtistReference.setDns(_cursor.getString(_cursorIndexOfLetrasDns));
                    } else {
                        _tmpArtistReference = null;
                    }
                    final ArrayList<ImageEntity> _tmpHeadImagesCollection;
                    if (!_cursor.isNull(_cursorIndexOfHeadImagePath)) {
                        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfHeadImagePath);
                        _tmpHeadImagesCollection = _collectionHeadImages.get(_tmpKey_2);
                    } else {
                        _tmpHeadImagesCollection = null;
                    }
                    final ArrayList<ImageEntity> _tmpThumbImagesCollection;
                    if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfThumbPath);
                        _tmpThumbImagesCollection = _collectionThumbImages.get(_tmpKey_3);
                    } else {
                        _tmpThumbImagesCollection = null;
                    }
                    final ImageWithRelations _tmpObject;
                    _tmpObject = new ImageWithRelations();
                    _tmpObject.setImage(_tmpArtistReference);
                    _tmpObject.setHeadImages(((_tmpHeadImagesCollection != null) ? _tmpHeadImagesCollection : new ArrayList<ImageEntity>()));
                    _tmpObject.setThumbImages(((_tmpThumbImagesCollection != null) ? _tmpThumbImagesCollection : new ArrayList<ImageEntity>()));
                    _result = _tmpObject;
                } else {
                    _result = null;
                }
                // The transaction is marked successful just before returning. An exception thrown
                // earlier skips this call, and endTransaction then ends the transaction without
                // marking it successful.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates the row whose source and source_id equal the given object's values. If no row
     * matches, nothing changes and no error is raised, because the adapter's affected-row count is
     * discarded.
     */
    @Override
    public void update(final ArtistReference artistReference) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds all eight placeholders through updateAdapter.bind and executes the
            // UPDATE.
            updateAdapter.handle(artistReference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts the reference inside its own transaction. If the insert conflicts with an existing
     * row, it is skipped, as described for insertionAdapter.
     */
    @Override
    public void insert(final ArtistReference artistReference) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(artistReference);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * This works like findWithImages, but the row must also match name and letras_dns. Any null
     * argument binds NULL, and because "= NULL" never matches in SQL, the method then returns
     * null.
     */
    @Override
    public ImageWithRelations findByFullKey(final MediaItem.ArtistSource source, final String sourceId,
            final String name, final String dns) {
        final String _sql = "\n        SELECT\n        *\n        FROM letras_artists_references\n        WHERE source = ?\n        AND source_id = ?\n        AND name = ?\n        AND letras_dns = ?\n        ";
        // The statement declares four arguments, matching the placeholders for source, source_id,
        // name and letras_dns in that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        final Integer _tmp = sourceConverter.fromArtistSource(source);
        if (_tmp == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, _tmp);
        }
        _argIndex = 2;
        if (sourceId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, sourceId);
        }
        _argIndex = 3;
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 4;
        if (dns == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, dns);
        }
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The same two-pass image loading as in findWithImages runs here inside this method's
            // transaction.
            final Cursor _cursor = DBUtil.query(database, _statement, true, null);
            try {
                final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
                final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "source_id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                final int _cursorIndexOfHeadImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "head_image_path");
                final int _cursorIndexOfThumbPath = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_path");
                final int _cursorIndexOfLetrasDns = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_dns");
                final ArrayMap<String, ArrayList<ImageEntity>> _collectionHeadImages = new ArrayMap<String, ArrayList<ImageEntity>>();
                final ArrayMap<String, ArrayList<ImageEntity>> _collectionThumbImages = new ArrayMap<String, ArrayList<ImageEntity>>();
                while (_cursor.moveToNext()) {
                    if (!_cursor.isNull(_cursorIndexOfHeadImagePath)) {
                        final String _tmpKey = _cursor.getString(_cursorIndexOfHeadImagePath);
                        if (_collectionHeadImages.get(_tmpKey) == null) {
                            _collectionHeadImages.put(_tmpKey, new ArrayList<ImageEntity>());
                        }
                    }
                    if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                        final String _tmpKey_1 = _cursor.getString(_cursorIndexOfThumbPath);
                        if (_collectionThumbImages.get(_tmpKey_1) == null) {
                            _collectionThumbImages.put(_tmpKey_1, new ArrayList<ImageEntity>());
                        }
                    }
                }
                _cursor.moveToPosition(-1);
                fetchImages(_collectionHeadImages);
                fetchImages(_collectionThumbImages);
                final ImageWithRelations _result;
                // When no row matches, moveToFirst fails and null is returned. The empty maps
                // passed to fetchImages returned early without running a query.
                if(_cursor.moveToFirst()) {
                    final ArtistReference _tmpArtistReference;
                    if (!(_cursor.isNull(_cursorIndexOfSource) && _cursor.isNull(_cursorIndexOfSourceId) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfHeadImagePath) && _cursor.isNull(_cursorIndexOfThumbPath) && _cursor.isNull(_cursorIndexOfLetrasDns))) {
                        _tmpArtistReference = new ArtistReference();
                        final Integer _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(_cursorIndexOfSource);
                        }
                        _tmpArtistReference.setSource(sourceConverter.toArtistSource(_tmp_1));
                        _tmpArtistReference.setSourceId(_cursor.getString(_cursorIndexOfSourceId));
                        _tmpArtistReference.setName(_cursor.getString(_cursorIndexOfName));
                        _tmpArtistReference.setHeadImagePath(_cursor.getString(_cursorIndexOfHeadImagePath));
                        _tmpArtistReference.setThumbPath(_cursor.getString(_cursorIndexOfThumbPath));
                        _tmpArtistReference.setDns(_cursor.getString(_cursorIndexOfLetrasDns));
                    } else {
                        _tmpArtistReference = null;
                    }
                    final ArrayList<ImageEntity> _tmpHeadImagesCollection;
                    if (!_cursor.isNull(_cursorIndexOfHeadImagePath)) {
                        final String _tmpKey_2 = _cursor.getString(_cursorIndexOfHeadImagePath);
                        _tmpHeadImagesCollection = _collectionHeadImages.get(_tmpKey_2);
                    } else {
                        _tmpHeadImagesCollection = null;
                    }
                    final ArrayList<ImageEntity> _tmpThumbImagesCollection;
                    if (!_cursor.isNull(_cursorIndexOfThumbPath)) {
                        final String _tmpKey_3 = _cursor.getString(_cursorIndexOfThumbPath);
                        _tmpThumbImagesCollection = _collectionThumbImages.get(_tmpKey_3);
                    } else {
                        _tmpThumbImagesCollection = null;
                    }
                    final ImageWithRelations _tmpObject;
                    _tmpObject = new ImageWithRelations();
                    _tmpObject.setImage(_tmpArtistReference);
                    _tmpObject.setHeadImages(((_tmpHeadImagesCollection != null) ? _tmpHeadImagesCollection : new ArrayList<ImageEntity>()));
                    _tmpObject.setThumbImages(((_tmpThumbImagesCollection != null) ? _tmpThumbImagesCollection : new ArrayList<ImageEntity>()));
                    _result = _tmpObject;
                } else {
                    _result = null;
                }
                database.setTransactionSuccessful();
                return _result;
            } finally {
                _cursor.close();
                _statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Fills the list of each path key with the images stored under that path, querying in batches
     * that stay within the bind parameter limit.
     */
    public final void fetchImages(final ArrayMap<String, ArrayList<ImageEntity>> _map) {
        // An empty map returns at once, so no query with an empty IN list is ever built.
        if (_map.isEmpty()) {
            return;
        }
        // Maps larger than the bind limit are split into batches of exactly that limit plus one
        // remainder, each handled by a recursive call. With limit N and 2N+5 keys, the calls
        // receive N, N and 5 keys.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
            ArrayMap<String, ArrayList<ImageEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<ImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Each batch holds the caller's own list objects, so a recursive fill writes
                // straight into the original map's values.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchImages(_tmpInnerMap);
                    // A new map is started after each batch instead of reusing the one that was
                    // just fetched.
                    _tmpInnerMap = new ArrayMap<String, ArrayList<ImageEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
                    _tmpIndex = 0;
                }
            }
            // Any remainder smaller than the limit is fetched here; when the key count is an exact
            // multiple of the limit, nothing is left over.
            if (_tmpIndex > 0) {
                fetchImages(_tmpInnerMap);
            }
            return;
        }
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // This builds an IN query with one placeholder per key, for example "IN (?,?,?)" for three
        // keys, selecting the image columns read below.
        _stringBuilder.append("SELECT `path`,`url`,`thumb_url`,`height`,`width`,`size`,`color`,`last_accessed`,`last_modified`,`letras_id` FROM `images` WHERE `path` IN (");
        final int _inputSize = _map.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet iteration order, starting at index 1, which is SQLite's first
        // parameter position.
        for (String _item : _map.keySet()) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false, null);
        try {
            // getColumnIndex returns -1 rather than throwing. If the path column is absent, no
            // list is filled, and the finally block still closes the cursor.
            final int _cursorIndexOfItemKey = CursorUtil.getColumnIndex(_cursor, "path");
            if (_cursorIndexOfItemKey == -1) {
                return;
            } else {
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
                while (_cursor.moveToNext()) {
                    final String _tmpKey;
                    // Rows with a NULL path are skipped, because a NULL path cannot be used to
                    // find a list.
                    if (!_cursor.isNull(_cursorIndexOfItemKey)) {
                        _tmpKey = _cursor.getString(_cursorIndexOfItemKey);
                        // Each image row is appended to the list for its exact path. Several
                        // images stored under one path all land in the same list.
                        final ArrayList<ImageEntity> _tmpRelation = _map.get(_tmpKey);
                        if (_tmpRelation != null) {
                            final ImageEntity _item_1;
                            _item_1 = new ImageEntity();
                            // A column missing from the cursor leaves its setter uncalled, so that
                            // field keeps whatever value a new ImageEntity has.
                            if (_cursorIndexOfPath != -1) {
                                _item_1.setPath(_cursor.getString(_cursorIndexOfPath));
                            }
                            if (_cursorIndexOfUrl != -1) {
                                _item_1.setUrl(_cursor.getString(_cursorIndexOfUrl));
                            }
                            if (_cursorIndexOfThumbUrl != -1) {
                                _item_1.setThumbUrl(_cursor.getString(_cursorIndexOfThumbUrl));
                            }
                            // isNull is checked before getInt so that a NULL height becomes null
                            // rather than a number. The same pattern applies to width, size,
                            // color, last_accessed, last_modified and letras_id.
                            if (_cursorIndexOfHeight != -1) {
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfHeight)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfHeight);
                                }
                                _item_1.setHeight(_tmp);
                            }
                            if (_cursorIndexOfWidth != -1) {
                                final Integer _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfWidth)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getInt(_cursorIndexOfWidth);
                                }
                                _item_1.setWidth(_tmp_1);
                            }
                            if (_cursorIndexOfSize != -1) {
                                final Long _tmp_2;
                                if (_cursor.isNull(_cursorIndexOfSize)) {
                                    _tmp_2 = null;
                                } else {
                                    _tmp_2 = _cursor.getLong(_cursorIndexOfSize);
                                }
                                _item_1.setSize(_tmp_2);
                            }
                            if (_cursorIndexOfColor != -1) {
                                final Integer _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfColor)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getInt(_cursorIndexOfColor);
                                }
                                _item_1.setColor(_tmp_3);
                            }
                            if (_cursorIndexOfLastAccessed != -1) {
                                final Long _tmp_4;
                                if (_cursor.isNull(_cursorIndexOfLastAccessed)) {
                                    _tmp_4 = null;
                                } else {
                                    _tmp_4 = _cursor.getLong(_cursorIndexOfLastAccessed);
                                }
                                _item_1.setLastAccessed(_tmp_4);
                            }
                            if (_cursorIndexOfLastModified != -1) {
                                final Long _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getLong(_cursorIndexOfLastModified);
                                }
                                _item_1.setLastModified(_tmp_5);
                            }
                            if (_cursorIndexOfLetrasId != -1) {
                                final Integer _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfLetrasId)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getInt(_cursorIndexOfLetrasId);
                                }
                                // The letras_id column is stored through setLetrasId.
                                _item_1.setLetrasId(_tmp_6);
                            }
                            // Appending to the shared list changes what every ImageWithRelations
                            // holding that list will see.
                            _tmpRelation.add(_item_1);
                        }
                    }
                }
            }
        } finally {
            // The cursor is closed on every exit, including the early return when the path column
            // is missing.
            _cursor.close();
        }
    }
}
