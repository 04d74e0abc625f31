package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.R

/** The search error as a list row: an icon, a message and an action. */
class ItemErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.icon_view)
    val message: TextView = itemView.findViewById(R.id.message)
    val action: TextView = itemView.findViewById(R.id.action_button)
}
