/*
 * A Room row that links a song's lyrics to one composer and keeps the composer's name.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * A composer credited on a song, once per song.
 */
@Entity(tableName = "song_lyrics_composers", primaryKeys = ["song_lyrics_id", "composer_id"])
class SongLyricsComposer {
    /**
     * Room needs primary-key columns to be non-null.
     */
    @NonNull
    @ColumnInfo(name = "song_lyrics_id")
    var songLyricsId: Int? = null

    @NonNull
    @ColumnInfo(name = "composer_id")
    var composerId: Int? = null

    /**
     * Nullable; it is not part of the key.
     */
    @ColumnInfo(name = "composer_name")
    var composerName: String? = null
}
