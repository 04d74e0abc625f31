/*
 * Room result shape that pairs an embedded playlist row with ImageEntity rows matched on path:
 * images via the image_path column, thumbs via thumb_path.
 */
package unnamed

import androidx.room.Embedded
import androidx.room.Relation

class PlaylistWithImages {
    @Embedded
    var playlist: LetrasAlbumReference? = null

    @Relation(entity = ImageEntity::class, parentColumn = "image_path", entityColumn = "path")
    var images: List<ImageEntity>? = null

    @Relation(entity = ImageEntity::class, parentColumn = "thumb_path", entityColumn = "path")
    var thumbs: List<ImageEntity>? = null
}
