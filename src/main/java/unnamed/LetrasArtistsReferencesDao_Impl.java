/*
 * Implements the lyrics DAO with Room's insertion adapter and one shared prepared delete. Insert
 * binds ten values in a single loop that picks the bind call by each value's runtime type, after
 * the lyrics source goes through Converters. Insert and delete each run in their own transaction.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Data access for the `lyrics` table, in the form Room generates for LetrasArtistsReferencesDao.
 */
public final class LetrasArtistsReferencesDao_Impl implements LetrasArtistsReferencesDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Lyrics> __insertionAdapterOfLyrics;

    /**
     * Used only to turn the lyrics source into a storable value.
     */
    private final Converters __converters = new Converters();

    private final SharedSQLiteStatement __preparedStmtOfDeleteBySongId;

    public LetrasArtistsReferencesDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLyrics = new EntityInsertionAdapter<Lyrics>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes an insert whose key already exists fail with a constraint error,
                // which the transaction then rolls back.
                return "INSERT OR ABORT INTO `lyrics` (`_id`,`song_lyrics_id`,`lang`,`name`,`lyrics`,`source`,`original`,`instrumental`,`contributor_id`,`contributor_name`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Lyrics value) {
                // Order must match the column list; the value at index i binds parameter i + 1.
                final Object[] _values = {value.getId(), value.getSongLyricsId(), value.getLang(), value.getName(), value.getLyrics(),
                        __converters.fromLyricsSource(value.getSource()), value.getOriginal(), value.getInstrumental(),
                        value.getContributorId(), value.getContributorName()};
                for (int _i = 0; _i < _values.length; _i++) {
                    final Object _value = _values[_i];
                    if (_value == null) {
                        stmt.bindNull(_i + 1);
                    } else if (_value instanceof String) {
                        stmt.bindString(_i + 1, (String) _value);
                    } else if (_value instanceof Boolean) {
                        // Booleans are stored as 1 or 0, so an instrumental song gets 1.
                        stmt.bindLong(_i + 1, ((Boolean) _value) ? 1 : 0);
                    } else {
                        // Any other value must be a Number, widened to long; anything else throws
                        // ClassCastException.
                        stmt.bindLong(_i + 1, ((Number) _value).longValue());
                    }
                }
            }
        };
        // One compiled statement reused across calls, so each acquire must be paired with a
        // release.
        this.__preparedStmtOfDeleteBySongId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM lyrics WHERE song_lyrics_id = ?";
            }
        };
    }

    @Override
    public void insert(final Lyrics lyrics) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLyrics.insert(lyrics);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBySongId(final int songId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySongId.acquire();
        // The song id is bound before the transaction starts.
        _stmt.bindLong(1, songId);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement is freed even when the delete fails.
            __preparedStmtOfDeleteBySongId.release(_stmt);
        }
    }
}
