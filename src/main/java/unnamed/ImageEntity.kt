package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An image file kept on the device, keyed by its path; size is its length in bytes.
 */
@Entity(tableName = "images")
class ImageEntity {
    @PrimaryKey
    lateinit var path: String

    var url: String? = null

    @ColumnInfo(name = "thumb_url")
    var thumbUrl: String? = null

    var height: Int = 0
    var width: Int = 0
    var size: Long = 0
    var color: Int? = null

    @ColumnInfo(name = "last_accessed")
    var lastAccessed: Long = 0

    @ColumnInfo(name = "last_modified")
    var lastModified: Long = 0

    @ColumnInfo(name = "letras_id")
    var letrasId: Int? = null
}
