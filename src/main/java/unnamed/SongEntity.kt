/*
 * Room entity for the songs table, with one row per song per source, keyed by the pair of source
 * and source_id.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
        tableName = "songs",
        primaryKeys = ["source", "source_id"]
)
class SongEntity {
    @NonNull
    var source: MediaItem.ArtistSource? = null
    @NonNull
    @ColumnInfo(name = "source_id")
    var sourceId: String? = null
    @ColumnInfo(name = "artist_source_id")
    var artistSourceId: String? = null
    @ColumnInfo(name = "artist_name")
    var artistName: String? = null
    @ColumnInfo(name = "album_source_id")
    var albumSourceId: String? = null
    @ColumnInfo(name = "letras_dns")
    var letrasDns: String? = null
    @ColumnInfo(name = "letras_url")
    var letrasUrl: String? = null
    /**
     * Properties without ColumnInfo, such as lyrics, hasLyrics and syncedAt, use their own names
     * as column names.
     */
    var lyrics: String? = null
    @NonNull
    var hasLyrics: Boolean? = null
    @NonNull
    var syncedAt: Long? = null
    @ColumnInfo(name = "youtube_id")
    var youtubeId: String? = null
    @NonNull
    @ColumnInfo(name = "last_accessed")
    var lastAccessed: Long? = null
    @NonNull
    @ColumnInfo(name = "last_modified")
    var lastModified: Long? = null
}
