/*
 * Maps a Room table of album references keyed by the pair of source and source id, each storing
 * Letras dns and url plus optional image and thumbnail paths. image_path is a foreign key to the
 * images table's path, so deleting that image row cascades and deletes the reference. The index on
 * image_path lets those cascade lookups avoid a full table scan.
 */
package unnamed

import androidx.annotation.NonNull
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "letras_albums_references",
    primaryKeys = ["source", "source_id"],
    foreignKeys = [ForeignKey(
        entity = ImageEntity::class,
        parentColumns = ["path"],
        childColumns = ["image_path"],
        onDelete = ForeignKey.CASCADE,
    )],
    indices = [Index(value = ["image_path"])]
)
class LetrasAlbumReference {

    @NonNull
    lateinit var source: MediaItem.ArtistSource

    @NonNull
    @ColumnInfo(name= "source_id")
    lateinit var sourceId: String

    /**
     * Nullable foreign key; in SQLite a NULL child value is not checked against the parent table,
     * so a reference without an image is allowed.
     */
    @ColumnInfo(name = "image_path")
    var imagePath: String? = null

    /**
     * Not covered by the foreign key, so removing the thumbnail's image row leaves this path
     * dangling rather than deleting the row.
     */
    @ColumnInfo(name = "thumb_path")
    var thumbPath: String? = null

    @NonNull
    @ColumnInfo(name = "letras_dns")
    lateinit var letrasDns: String

    @NonNull
    @ColumnInfo(name = "letras_url")
    lateinit var letrasUrl: String

    var albumName: String? = null
}
