/*
 * Loads an embedded ArtistReference row together with the image rows whose path matches its head
 * and thumbnail path columns, filled in by Room.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Relation

class ImageWithRelations {

    @Embedded
    var image: ArtistReference? = null

    /**
     * Room fills this list with every ImageEntity whose path equals the parent's head_image_path;
     * it stays empty when none match.
     */
    @Relation(entity = ImageEntity::class, entityColumn = "path", parentColumn = "head_image_path")
    var headImages: List<ImageEntity>? = null

    @Relation(entity = ImageEntity::class, entityColumn = "path", parentColumn = "thumb_path")
    var thumbImages: List<ImageEntity>? = null

}
