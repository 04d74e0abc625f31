/*
 * Maps one row of playlists_songs, placing a song in a playlist; it matches the table that the
 * 15-to-16 migration creates.
 */
package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting the playlist, or the song matched by the composite (source_id, source) key, also
 * deletes these rows through CASCADE.
 */
@Entity(
    tableName = "playlists_songs",
    indices = [
        Index(value = ["playlist_id"]),
        Index(value = ["song_source_id", "song_source"]),
    ],
    foreignKeys = [
        ForeignKey(
            entity = DbPlaylist::class,
            parentColumns = arrayOf("_id"),
            childColumns = arrayOf("playlist_id"),
            onDelete = ForeignKey.CASCADE
        ),
        ForeignKey(
            entity = SongEntity::class,
            parentColumns = arrayOf("source_id","source"),
            childColumns = arrayOf("song_source_id","song_source"),
            onDelete = ForeignKey.CASCADE
        )
    ]
)
class PlaylistSong {

    // Room assigns the id when it is left at 0 on insert.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Long = 0

    @ColumnInfo(name = "playlist_id")
    var playlistId: Long = 0

    @ColumnInfo(name = "song_source")
    lateinit var songSource: MediaItem.ArtistSource

    @ColumnInfo(name = "song_source_id")
    lateinit var songSourceId: String

    // Orders songs within a playlist; the migration fills it from the old position, or from the
    // old row id when that is NULL.
    var position: Int = 0

}
