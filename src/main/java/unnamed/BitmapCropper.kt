package unnamed

import android.graphics.Bitmap

/**
 * Cuts a bitmap down to a size around its centre.
 */
object BitmapCropper {

    /** A side larger than the bitmap's keeps the bitmap's own length. */
    @JvmStatic
    fun crop(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val croppedWidth = minOf(width, bitmap.width)
        val croppedHeight = minOf(height, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - croppedWidth) / 2, (bitmap.height - croppedHeight) / 2, croppedWidth, croppedHeight)
    }
}
