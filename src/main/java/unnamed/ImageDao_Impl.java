/*
 * Implements ImageDao's writes and reads on the images table through Room's statement adapters.
 * Insert, delete and update each run in their own transaction. Both queries go through
 * queryImages, which turns each cursor row into a new ImageEntity and closes the cursor and
 * releases the statement on any exit. bindImage fills the ten columns in one order shared by the
 * insert and the update, and the update adds the path as its WHERE key.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Data access for the `images` table, in the form Room generates for ImageDao.
 */
public final class ImageDao_Impl implements ImageDao {
    /**
     * The database every adapter and query here runs on.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

    private final EntityDeletionOrUpdateAdapter<ImageEntity> __deletionAdapterOfImageEntity;

    private final EntityDeletionOrUpdateAdapter<ImageEntity> __updateAdapterOfImageEntity;

    public ImageDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE leaves a row whose path is already stored as it is, and
                // insertAndReturnId then gives -1 instead of a row id.
                return "INSERT OR IGNORE INTO `images` (`path`,`url`,`thumb_url`,`height`,`width`,`size`,`color`,`last_accessed`,`last_modified`,`letras_id`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageEntity value) {
                bindImage(stmt, value);
            }
        };
        this.__deletionAdapterOfImageEntity = new EntityDeletionOrUpdateAdapter<ImageEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `images` WHERE `path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageEntity value) {
                // Only the key is bound, as the delete's single parameter.
                stmt.bindString(1, value.getPath());
            }
        };
        this.__updateAdapterOfImageEntity = new EntityDeletionOrUpdateAdapter<ImageEntity>(__db) {
            @Override
            public String createQuery() {
                // The path is both set and matched with the same value, so an update can't move a
                // row to a new path; OR ABORT makes a constraint failure abort the statement.
                return "UPDATE OR ABORT `images` SET `path` = ?,`url` = ?,`thumb_url` = ?,`height` = ?,`width` = ?,`size` = ?,`color` = ?,`last_accessed` = ?,`last_modified` = ?,`letras_id` = ? WHERE `path` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageEntity value) {
                bindImage(stmt, value);
                // The 11th parameter is the WHERE key; it equals parameter 1.
                stmt.bindString(11, value.getPath());
            }
        };
    }

    /**
     * Parameter order must match the column lists of both the insert and the update; the nullable
     * url, thumb URL, colour and id columns bind NULL when unset.
     */
    private static void bindImage(SupportSQLiteStatement stmt, ImageEntity value) {
        stmt.bindString(1, value.getPath());
        if (value.getUrl() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUrl());
        }
        if (value.getThumbUrl() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getThumbUrl());
        }
        stmt.bindLong(4, value.getHeight());
        stmt.bindLong(5, value.getWidth());
        stmt.bindLong(6, value.getSize());
        if (value.getColor() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, value.getColor());
        }
        stmt.bindLong(8, value.getLastAccessed());
        stmt.bindLong(9, value.getLastModified());
        if (value.getLetrasId() == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindLong(10, value.getLetrasId());
        }
    }

    @Override
    public long insertImage(final ImageEntity image) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfImageEntity.insertAndReturnId(image);
            // Without this mark, endTransaction rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteImages(final List<ImageEntity> images) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All deletions share one transaction, so a failure keeps every row; an empty list
            // deletes nothing.
            __deletionAdapterOfImageEntity.handleMultiple(images);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateImage(final ImageEntity image) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfImageEntity.handle(image);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    private List<ImageEntity> queryImages(RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // A missing column throws here instead of yielding index -1.
            final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfThumbUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumb_url");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
            final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
            final int _cursorIndexOfLastAccessed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_accessed");
            final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            final int _cursorIndexOfLetrasId = CursorUtil.getColumnIndexOrThrow(_cursor, "letras_id");
            final List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ImageEntity _item = new ImageEntity();
                _item.setPath(_cursor.getString(_cursorIndexOfPath));
                _item.setUrl(_cursor.getString(_cursorIndexOfUrl));
                _item.setThumbUrl(_cursor.getString(_cursorIndexOfThumbUrl));
                _item.setHeight(_cursor.getInt(_cursorIndexOfHeight));
                _item.setWidth(_cursor.getInt(_cursorIndexOfWidth));
                _item.setSize(_cursor.getLong(_cursorIndexOfSize));
                // Checked with isNull so a NULL colour stays null instead of reading as a number.
                _item.setColor(_cursor.isNull(_cursorIndexOfColor) ? null : _cursor.getInt(_cursorIndexOfColor));
                _item.setLastAccessed(_cursor.getLong(_cursorIndexOfLastAccessed));
                _item.setLastModified(_cursor.getLong(_cursorIndexOfLastModified));
                _item.setLetrasId(_cursor.isNull(_cursorIndexOfLetrasId) ? null : _cursor.getInt(_cursorIndexOfLetrasId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Done in finally, so the cursor closes even if mapping throws; the released statement
            // must not be used again.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ImageEntity> findImagesOverStorageLimit(final long storageLimit) {
        // Each image is kept when the sizes of it and of every image accessed at the same time or
        // later add up to more than the limit. Sizes 40 (newest), 30, 50 (oldest) with a limit of
        // 100 give running totals 40, 70 and 120, so only the oldest returns. Results come newest
        // first.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT i.* FROM images i WHERE ( SELECT SUM(i2.size) FROM images i2 WHERE i2.last_accessed >= i.last_accessed ) > ? ORDER BY last_accessed DESC", 1);
        _statement.bindLong(1, storageLimit);
        return queryImages(_statement);
    }

    @Override
    public ImageEntity findImageByPath(final String path) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM images WHERE path = ?", 1);
        // A null path binds NULL, and `path = NULL` matches no row, so the result is null.
        if (path == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, path);
        }
        final List<ImageEntity> _result = queryImages(_statement);
        // The path is the primary key, so at most one row comes back; none gives null.
        return _result.isEmpty() ? null : _result.get(0);
    }
}
