package unnamed

import android.content.Context
import android.util.TypedValue
import androidx.annotation.DrawableRes

/** Resources that the app's theme decides. */
object ThemeUtils {

    /** The theme's touch feedback background for selectable items. */
    @DrawableRes
    fun getRippleBackgroundRes(context: Context): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        return value.resourceId
    }
}
