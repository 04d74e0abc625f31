package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.R

/** The full-page search error: an illustration and a message. */
class InfoErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val icon: ImageView = itemView.findViewById(R.id.icon_view)
    val message: TextView = itemView.findViewById(R.id.message)
}
