package unnamed

import android.graphics.Color

/** Finds, among a fixed set of colours, the one nearest to a given colour (by RGB distance). */
class ColorIndex(private val colors: IntArray) {

    fun closestColor(color: Int): Int = colors.minByOrNull { distance(it, color) } ?: color

    private fun distance(a: Int, b: Int): Int {
        val r = Color.red(a) - Color.red(b)
        val g = Color.green(a) - Color.green(b)
        val bl = Color.blue(a) - Color.blue(b)
        return r * r + g * g + bl * bl
    }
}

/** A colour that is missing, or fully transparent, shows nothing. */
fun Int?.isNullOrInvalid(): Boolean = this == null || Color.alpha(this) == 0
