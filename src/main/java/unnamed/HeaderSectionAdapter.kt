/*
 * A single-row adapter that inflates the two-button header and forwards each button's click to an
 * optional listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

/** The first row of a device artist's page: "view all songs" and "most popular" buttons. */
class HeaderSectionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onViewAllClick()
        fun onMostPopularClick()
    }

    /**
     * May be null; a click with no listener does nothing.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Always exactly one row.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.header_section_buttons, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener is read at click time, so one set after binding still gets the clicks.
        holder.itemView.findViewById<View>(R.id.view_all_button).setOnClickListener { listener?.onViewAllClick() }
        holder.itemView.findViewById<View>(R.id.most_popular_button).setOnClickListener { listener?.onMostPopularClick() }
    }
}
