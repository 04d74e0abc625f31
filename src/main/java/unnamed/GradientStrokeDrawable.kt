/*
 * Draws a rounded rectangle whose fill and outline each take their own two-colour linear gradient.
 * On every draw it insets the bounds by half the stroke width into the reused rect, then rebuilds
 * both shaders from that rect. It fills first and strokes second, so the outline lies over the
 * fill's edge. Alpha and colour filter go to both paints alike.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

/**
 * A rounded rectangle filled with one linear gradient and outlined with another, each running
 * in its own orientation across the bounds.
 */
class GradientStrokeDrawable(
        private val strokeColorStart: Int,
        private val strokeColorEnd: Int,
        private val fillColorStart: Int,
        private val fillColorEnd: Int,
        private val strokeWidth: Float,
        private val cornerRadius: Float,
        private val strokeOrientation: Orientation,
        private val fillOrientation: Orientation
) : Drawable() {

    /**
     * The only orientation, so the when in gradient needs no other branch.
     */
    enum class Orientation {
        LEFT_RIGHT
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    /**
     * Reused on every draw; gradient reads its left and right, so it must be set before either
     * shader is built.
     */
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        // The stroke is drawn inside the bounds, so half its width is inset on each side.
        val inset = strokeWidth / 2
        // Bounds 0..100 wide with a stroke of 4 give a rect of 2..98, and a stroke centred on that
        // edge reaches exactly 0 and 100.
        rect.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
        // Built anew on each draw from the current rect, so the gradient follows any change of
        // bounds.
        fillPaint.shader = gradient(fillOrientation, fillColorStart, fillColorEnd)
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint)
        // A zero width skips the stroke, which Paint would otherwise draw as a one-pixel hairline.
        if (strokeWidth > 0f) {
            strokePaint.strokeWidth = strokeWidth
            strokePaint.shader = gradient(strokeOrientation, strokeColorStart, strokeColorEnd)
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, strokePaint)
        }
    }

    private fun gradient(orientation: Orientation, start: Int, end: Int): Shader = when (orientation) {
        // Runs along x only from rect.left to rect.right; CLAMP keeps the end colours beyond those
        // edges, such as on the stroke's outer half.
        Orientation.LEFT_RIGHT -> LinearGradient(rect.left, 0f, rect.right, 0f, start, end, Shader.TileMode.CLAMP)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
        // Requests a redraw so the new alpha shows.
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
        invalidateSelf()
    }

    /**
     * Always reports translucent, whatever the colours or corner radius.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
