package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.Log
import androidx.core.graphics.drawable.DrawableCompat
import com.fennenex.ouvirmusica.R

/**
 * Small helpers shared by views.
 */
object DrawableUtils {

    /** Reports a misuse without stopping the app: logged and recorded for the crash reports. */
    @JvmStatic
    fun fail(error: Throwable) {
        Log.e("DrawableUtils", error.message, error)
        CrashlyticsHelper.recordException(error)
    }

    /** The share of total that progress has reached, in whole percent: "42%". */
    @JvmStatic
    fun percentageText(progress: Int, total: Int): String = "${progress * 100 / total}%"

    /** Progress over total: "3/7". */
    @JvmStatic
    fun numberAndTotalText(progress: Int, total: Int): String = "$progress/$total"

    /** A video's length in seconds as the clock shows it: "3:07", or "1:02:05" past an hour. */
    @JvmStatic
    fun formatDuration(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%d:%02d", m, s)
    }

    /** The same length as screen readers say it: "3 minutes 7 seconds". */
    @JvmStatic
    fun getDurationContentDescription(seconds: Int, context: Context): String =
        context.getString(R.string.duration_content_description, seconds / 60, seconds % 60)

    /** Tints drawable (its own mutated copy) with color and returns it; null stays null. */
    @JvmStatic
    fun tint(drawable: Drawable?, color: Int): Drawable? =
        drawable?.mutate()?.also { DrawableCompat.setTint(it, color) }

    /** One character of text drawn as drawable tinted with color, at its own size. */
    @JvmStatic
    fun createIconSpan(drawable: Drawable?, color: Int): SpannableString {
        val text = SpannableString(" ")
        tint(drawable, color)?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            text.setSpan(ImageSpan(it), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
