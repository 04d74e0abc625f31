package unnamed

import android.util.Property
import android.view.View

object WidthProperty : Property<View, Int>(Int::class.java, "width") {
    override fun get(view: View): Int? {
        return view.width
    }

    /**
     * Ignores null values and views without layout params; the new width takes effect after
     * relayout.
     */
    override fun set(view: View, value: Int?) {
        view.layoutParams?.let { layoutParams ->
            value?.let { width ->
                layoutParams.width = width
                view.requestLayout()
            }
        }
    }
}
