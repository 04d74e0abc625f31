/*
 * Room row that records one play of a song, with its artist, optional genre, playlist, location
 * and source, and the platform it came from.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index rejects a second row with the same song_id and an identical hit_time string, so
 * the format of the time string decides what counts as a duplicate.
 */
@Entity(
    tableName = "song_hits",
    indices = [Index(value = arrayOf("song_id", "hit_time"), unique = true)]
)
data class DbSongHit(
    @PrimaryKey val id: Long?,
    @ColumnInfo(name = "song_id") val songId: Int,
    @ColumnInfo(name = "hit_time") val hitTime: String,
    @ColumnInfo(name = "artist_id") val artistId: Int,
    @ColumnInfo(name = "genre_id") val genreId: Int?,
    @ColumnInfo(name = "playlist_id") val playlistId: Int?,
    @ColumnInfo(name = "latitude_app") val latitudeApp: Float?,
    @ColumnInfo(name = "longitude_app") val longitudeApp: Float?,
    @ColumnInfo val uuid: String?,
    @ColumnInfo val source: Int?,
    @ColumnInfo val platform: String,
    @ColumnInfo(name = "platform_os") val platformOS: String,
    @ColumnInfo(name = "platform_version") val platformVersion: String
)
