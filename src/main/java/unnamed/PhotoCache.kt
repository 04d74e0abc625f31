/*
 * Keeps a database record of photos cached on disk, keyed by file path. It converts stored rows
 * back into Photo objects and refreshes a row's access time when it is used. After each write, it
 * removes files and rows reported as over a 100 MiB limit.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.LetrasApp
import java.io.File
import java.util.Date

object PhotoCache {

    @JvmStatic
    fun toPhoto(dbImage: ImageEntity) =
        Photo().apply {
            path = dbImage.path
            imageUrl = dbImage.url
            thumbUrl = dbImage.thumbUrl
            color = dbImage.color?.let { ColorHelper.fromColor(it) }
            width = dbImage.width
            height = dbImage.height
            size = dbImage.size
            letrasId = dbImage.letrasId
        }

    @JvmStatic
    fun cachePhoto(photo: Photo): AsyncResult<Unit> = AsyncResult { _ ->
        photo.path?.let { path ->
            ImageEntity().apply {
                this.path = path
                url = photo.imageUrl
                width = photo.width ?: 0
                height = photo.height ?: 0
                size = photo.size ?: File(path).length()
                color = photo.color?.primary
                lastAccessed = Date().time
                lastModified = Date().time
                letrasId = photo.letrasId
            }.let {
                if (database.imageDao().findImageByPath(path) != null) {
                    database.imageDao().updateImage(it)
                } else {
                    database.imageDao().insertImage(it)
                }
            }

            // Remove the least needed files once the cache grows past its limit
            database.imageDao()
                .findImagesOverStorageLimit(FILES_CACHED_MAX_SIZE)
                .onEach { File(it.path).run { if (exists()) delete() } }
                .also { database.imageDao().deleteImages(it) }
        }
    }

    @JvmStatic
    fun touchCachedPhoto(path: String): AsyncResult<Unit> = AsyncResult { _ ->
        database.imageDao().findImageByPath(path)?.let {
            it.lastAccessed = Date().time
            database.imageDao().updateImage(it)
        }
    }

    private val database: LetrasDatabase
        get() = LetrasDatabase.getDatabase(LetrasApp.getContext())

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes.
     */
    private const val FILES_CACHED_MAX_SIZE = 100 * 1024 * 1024L
}
