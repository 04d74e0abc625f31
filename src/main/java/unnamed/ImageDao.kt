/*
 * Declares Room queries for the images table: single-image lookup by path, update, batch delete,
 * insert that skips conflicts, and selection of images beyond a storage budget.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ImageDao {

    @Update
    fun updateImage(image: ImageEntity)

    @Delete
    fun deleteImages(images: List<ImageEntity>)

    /**
     * For each image, sums the size of every image accessed at the same time or later, itself
     * included, and keeps the rows whose sum passes the limit. For example, with newest-first
     * sizes 40, 30 and 50 and a limit of 100, the running sums are 40, 70 and 120, so only the
     * oldest image is returned. Images with equal timestamps all count in one another's sums.
     */
    @Query(
            """
        SELECT i.*
        FROM images i
        WHERE (
            SELECT SUM(i2.size)
            FROM images i2
            WHERE i2.last_accessed >= i.last_accessed
            ) > :storageLimit
        ORDER BY last_accessed DESC
        """
    )
    fun findImagesOverStorageLimit(storageLimit: Long): List<ImageEntity>

    @Query(
            """
        SELECT *
        FROM images
        WHERE path = :path
        """
    )
    fun findImageByPath(path: String): ImageEntity?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertImage(image: ImageEntity): Long

}
