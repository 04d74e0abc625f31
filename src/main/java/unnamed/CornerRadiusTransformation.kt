/*
 * Paints the source bitmap through a BitmapShader into a pooled bitmap of the source's own size;
 * outWidth and outHeight are not used. The key string, equals and hashCode all rest on radius,
 * margin and position. So Glide's caches treat two instances with equal values as one
 * transformation.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A Glide transformation that rounds the image's corners with [radius] pixels, drawn [margin]
 * pixels inside its edges; [position] says which corners are rounded (the others stay square).
 */
class CornerRadiusTransformation @JvmOverloads constructor(
        context: Context,
        private val radius: Int,
        private val margin: Int,
        private val position: CornerPosition = CornerPosition.ALL
) : BitmapTransformation() {

    enum class CornerPosition { ALL, TOP }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
        result.setHasAlpha(true)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The shader maps the bitmap from the canvas origin, so the picture is not shifted: the
        // margin band is simply left undrawn and transparent.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val canvas = Canvas(result)
        val right = (width - margin).toFloat()
        val bottom = (height - margin).toFloat()
        canvas.drawRoundRect(RectF(margin.toFloat(), margin.toFloat(), right, bottom), radius.toFloat(), radius.toFloat(), paint)
        // Example: height 100, margin 4, radius 10 gives bottom 96, and the square rectangle from
        // 86 to 96 fills in the bottom rounded corners.
        if (position == CornerPosition.TOP) {
            // The bottom corners are drawn over square.
            canvas.drawRect(RectF(margin.toFloat(), bottom - radius, right, bottom), paint)
        }
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The key must change whenever any of the three values changes. Otherwise a disk-cached
        // result made with other values would be reused.
        messageDigest.update("CornerRadiusTransformation$radius-$margin-$position".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
            other is CornerRadiusTransformation && other.radius == radius && other.margin == margin && other.position == position

    /**
     * Built from the same values that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = "CornerRadiusTransformation$radius-$margin-$position".hashCode()
}
