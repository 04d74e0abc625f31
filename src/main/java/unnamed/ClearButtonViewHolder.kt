package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

/** The search history's row with its clear button. */
class ClearButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val clearButton: View = itemView.findViewById(R.id.clear_button)
}
