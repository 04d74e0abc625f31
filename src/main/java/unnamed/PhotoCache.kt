package unnamed

import com.fennenex.ouvirmusica.Backend.Database.LetrasDatabase
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.LetrasApp
import java.io.File
import java.util.Date

/**
 * Keeps the image table in step with files on disk and trims it by total size.
 */
object PhotoCache {

    @JvmStatic
    fun toPhoto(dbImage: ImageEntity) =
        Photo().apply {
            path = dbImage.path
            imageUrl = dbImage.imageUrl
            thumbUrl = dbImage.thumbUrl
            // The table stores only the primary color, which is expanded back here; null stays
            // null.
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
                imageUrl = photo.imageUrl
                width = photo.width
                height = photo.height
                // Without a known size, the file's length on disk is used.
                size = photo.size ?: File(path).length()
                color = photo.color?.primary
                lastAccessTime = Date().time
                savedTime = Date().time
                letrasId = photo.letrasId
            }.let {
                if (database.imagesDao().findByPath(path) != null) {
                    database.imagesDao().update(it)
                } else {
                    database.imagesDao().insert(it)
                }
            }

            // Remove the least needed files once the cache grows past its limit
            database.imagesDao()
                .getExceedingSize(FILES_CACHED_MAX_SIZE)
                .onEach { File(it.path).run { if (exists()) delete() } }
                .also { database.imagesDao().delete(it) }
        }
    }

    @JvmStatic
    fun touchCachedPhoto(path: String): AsyncResult<Unit> = AsyncResult { _ ->
        database.imagesDao().findByPath(path)?.let {
            it.lastAccessTime = Date().time
            database.imagesDao().update(it)
        }
    }

    private val database: LetrasDatabase
        get() = LetrasDatabase.getDatabase(LetrasApp.getContext())

    /**
     * 100 MiB, which is 104,857,600 bytes.
     */
    private const val FILES_CACHED_MAX_SIZE = 100 * 1024 * 1024L
}
