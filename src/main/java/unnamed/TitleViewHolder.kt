/*
 * Holds a list-title row, caches its title TextView, and sets the title type, which requires the
 * item view to be a DefaultListTitleView.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val titleView: TextView = itemView.findViewById<View>(R.id.title) as TextView

    fun bindTitleType(type: DefaultListTitleView.TitleType) {
        (itemView as DefaultListTitleView).titleType = type
    }
}
