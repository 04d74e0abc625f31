/*
 * Room entity mapping one row of the song_lyrics table, with one column per property and id as the
 * primary key.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "song_lyrics")
class SongLyrics {

    @NonNull
    @PrimaryKey
    var id: Int? = null

    @NonNull
    var title: String? = null
    @NonNull
    var lyrics: String? = null

    /**
     * This column and the two genre columns are the ones Migration16To17 adds. They are nullable,
     * which matches columns added without NOT NULL.
     */
    @Nullable
    @ColumnInfo(name = "artist_id")
    var artistId: Int? = null

    @NonNull
    @ColumnInfo(name = "artist_name")
    var artistName: String? = null

    @Nullable
    @ColumnInfo(name = "genre_id")
    var genreId: Int? = null

    @Nullable
    @ColumnInfo(name = "genre_slug")
    var genreSlug: String? = null

    @NonNull
    @ColumnInfo(name = "copyright_strike")
    var copyrightStrike: Boolean? = null

    /**
     * The only column property that has no nullability annotation.
     */
    @ColumnInfo(name = "youtube_id")
    var youtubeId: String? = null

    @NonNull
    @ColumnInfo(name = "last_accessed")
    var lastAccessed: Long? = null

    @NonNull
    @ColumnInfo(name = "last_modified")
    var lastModified: Long? = null
}
