/*
 * One stored row per artist, keyed by source plus source id. Its two image columns must name an
 * ImageEntity path, and deleting that image also deletes this row. Both columns are indexed.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * An artist of any source with the Letras artist (dns) it stands for and its stored images.
 */
@Entity(
    tableName = "letras_artists_references",
    primaryKeys = ["source", "source_id"],
    foreignKeys = [
        ForeignKey(entity = ImageEntity::class, parentColumns = ["path"], childColumns = ["head_image_path"], onDelete = ForeignKey.CASCADE),
        ForeignKey(entity = ImageEntity::class, parentColumns = ["path"], childColumns = ["thumb_path"], onDelete = ForeignKey.CASCADE)
    ],
    indices = [Index(value = ["head_image_path"]), Index(value = ["thumb_path"])]
)
class ArtistReference {
    /**
     * Part of the composite primary key with sourceId. For LOCAL artists, ArtistRepository reads
     * sourceId as the MediaStore id.
     */
    @NonNull
    var source: MediaItem.ArtistSource? = null

    @NonNull
    @ColumnInfo(name = "source_id")
    var sourceId: String? = null

    var name: String? = null

    /**
     * Must match an ImageEntity path or stay null, since SQLite does not check a null foreign key.
     */
    @ColumnInfo(name = "head_image_path")
    var headImagePath: String? = null

    @ColumnInfo(name = "thumb_path")
    var thumbPath: String? = null

    @ColumnInfo(name = "letras_dns")
    var dns: String? = null
}
