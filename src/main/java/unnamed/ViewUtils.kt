/*
 * View helpers: resolve a theme attribute, following references and returning null if the theme
 * lacks it; detach a view from a ViewGroup parent; and set the theme's ripple as the background.
 */
package unnamed

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.annotation.AttrRes

fun View.resolveThemeAttribute(@AttrRes attrRes: Int): TypedValue? {
    val typedValue = TypedValue()
    return if (context.theme.resolveAttribute(attrRes, typedValue, true)) typedValue else null
}

fun removeFromParent(view: View?) {
    if (view == null) {
        return
    }

    val parent = view.parent

    if (parent !is ViewGroup) {
        return
    }

    parent.removeView(view)
}

fun View.setRippleAsBackground() {
    setBackgroundResource(ThemeUtils.getRippleBackgroundRes(context))
}
