package unnamed

import android.os.Environment

/**
 * Free space on the shared storage, where ImagesManager saves downloaded images.
 */
object StorageUtils {

    @JvmStatic
    fun hasEnoughSpace(bytes: Int): Boolean = Environment.getExternalStorageDirectory().usableSpace > bytes
}
