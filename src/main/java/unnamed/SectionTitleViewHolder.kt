package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

/** A search section's title row: its title and the "see more" mark beside it. */
class SectionTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun titleView(): TextView = itemView.findViewById(R.id.section_title)

    fun footerView(): View = itemView.findViewById(R.id.section_see_more)
}
