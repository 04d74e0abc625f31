/*
 * Runs two statements on subtitled_videos, both built once in the constructor and reused. One
 * inserts rows and skips any whose song_lyrics_id and youtube_id pair already exists; the other
 * deletes every row of one song_lyrics id. Each call first checks that it isn't inside a
 * suspending transaction. It then runs its statement in its own transaction and ends that
 * transaction in finally.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Data access for the `subtitled_videos` table, in the form Room generates for SubtitledVideoDao.
 */
public final class SubtitledVideoDao_Impl implements SubtitledVideoDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<SubtitledVideo> __insertionAdapterOfSubtitledVideo;

    private final SharedSQLiteStatement __preparedStmtOfDeleteBySongLyricsId;

    public SubtitledVideoDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSubtitledVideo = new EntityInsertionAdapter<SubtitledVideo>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE together with the composite primary key skips a pair already stored,
                // or repeated in the list, instead of failing the batch.
                return "INSERT OR IGNORE INTO `subtitled_videos` (`song_lyrics_id`,`youtube_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SubtitledVideo value) {
                stmt.bindLong(1, value.getSongLyricsId());
                stmt.bindString(2, value.getYoutubeId());
            }
        };
        this.__preparedStmtOfDeleteBySongLyricsId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM subtitled_videos WHERE song_lyrics_id = ?";
            }
        };
    }

    @Override
    public void insertAll(final List<SubtitledVideo> videos) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction; if an exception escapes before
            // setTransactionSuccessful, endTransaction rolls every row back.
            __insertionAdapterOfSubtitledVideo.insert(videos);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBySongLyricsId(final int id) {
        __db.assertNotSuspendingTransaction();
        // The acquired statement is released in finally, so the shared statement is returned even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySongLyricsId.acquire();
        _stmt.bindLong(1, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBySongLyricsId.release(_stmt);
        }
    }
}
