/*
 * Exposes a view's height as an android.util.Property that property-based animators can read and
 * write.
 */
package unnamed

import android.util.Property
import android.view.View

object HeightProperty : Property<View, Int>(Int::class.java, "height") {
    override fun get(view: View): Int? {
        return view.height
    }

    override fun set(view: View, value: Int?) {
        // Skips the write when the view has no layout params or the value is null; requestLayout
        // makes a new height take effect.
        view.layoutParams?.let { layoutParams ->
            value?.let { height ->
                layoutParams.height = height
                view.requestLayout()
            }
        }
    }
}
