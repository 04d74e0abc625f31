/*
 * A flat Room row for a playlist, where each nullable property maps to the named column. The
 * secondary constructor copies a MusicPlaylist into a new row.
 */
package unnamed

import androidx.room.ColumnInfo

/**
 * The no-argument constructor lets Room create an empty row and set its properties afterwards.
 */
class PlaylistEntity() {
    @ColumnInfo(name = "id")
    var playlistId: Long? = null

    @ColumnInfo(name = "type")
    var type: MusicPlaylist.PlaylistType? = null

    @ColumnInfo(name = "title")
    var title: String? = null

    @ColumnInfo(name = "subtitle")
    var subtitle: String? = null

    @ColumnInfo(name = "song_count")
    var songCount: Int? = null

    @ColumnInfo(name = "artist_image")
    var artistImage: String? = null

    @ColumnInfo(name = "artist_image_color")
    var artistImageColor: Int? = null

    @ColumnInfo(name = "last_modified")
    var lastModified: Long? = null

    @ColumnInfo(name = "last_accessed")
    var lastAccessed: Long? = null

    @ColumnInfo(name = "created_at")
    var createdAt: Long? = null

    constructor(playlist: MusicPlaylist) : this() {
        // The id column holds the playlist's local id.
        playlistId = playlist.localId
        type = playlist.type
        title = playlist.title
        subtitle = playlist.displaySubtitle
        songCount = playlist.songCount
        artistImage = playlist.imageUrl
        artistImageColor = playlist.color
        // Column and source names differ: last_modified takes syncedAt and last_accessed takes
        // updatedAt, so any reverse mapping must pair them the same way.
        lastModified = playlist.syncedAt
        lastAccessed = playlist.updatedAt
        createdAt = playlist.createdAt
    }
}
