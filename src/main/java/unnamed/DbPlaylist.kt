package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A playlist kept on the device. updatedAt is stored as last_accessed and syncedAt as
 * last_modified, as PlaylistEntity reads them.
 */
@Entity(tableName = "playlists")
class DbPlaylist {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var localId: Long? = null

    var title: String? = null
    var subtitle: String? = null
    var color: Int? = null
    var type: MusicPlaylist.PlaylistType? = null

    @ColumnInfo(name = "letras_id")
    var serverId: Int? = null

    @ColumnInfo(name = "created_at")
    var createdAt: Long? = null

    @ColumnInfo(name = "last_accessed")
    var updatedAt: Long? = null

    @ColumnInfo(name = "last_modified")
    var syncedAt: Long? = null
}
