package unnamed

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

/** One page of the photo slideshow: the photo, whole, over the page's background. */
class PhotoPageView(context: Context) : FrameLayout(context) {

    private val mImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    init {
        addView(mImageView)
    }

    fun getmImageView(): ImageView = mImageView
}
