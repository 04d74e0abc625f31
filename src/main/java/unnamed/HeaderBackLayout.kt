package unnamed

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.fennenex.utillibrary.R

/**
 * The "go up" row at the top of a SongsTreeView's list while a folder below the root is shown.
 */
class HeaderBackLayout(context: Context) : FrameLayout(context) {

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.utils_default_margin)
        addView(TextView(context).apply {
            text = ".."
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, 0, padding, 0)
            minHeight = resources.getDimensionPixelSize(R.dimen.utils_menu_item_size)
        })
    }
}
