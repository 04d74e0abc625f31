package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An empty full-width row. Its adapter sets the height on bind, as a footer gap or spacer, so the
 * view carries layout params from the start.
 */
class FooterHolder(context: Context) : RecyclerView.ViewHolder(View(context).apply {
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
})
