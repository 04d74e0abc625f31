package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Releases the images that a hidden or destroyed view holds, so their memory can be freed. */
object ImageViewUtils {

    /** Drops the image of an image view, or of every image view inside a view group. */
    @JvmStatic
    fun clear(view: View?) {
        when (view) {
            is ImageView -> view.setImageDrawable(null)
            is ViewGroup -> for (i in 0 until view.childCount) clear(view.getChildAt(i))
        }
    }
}
