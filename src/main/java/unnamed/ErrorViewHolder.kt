/*
 * Bare RecyclerView holder that wraps one view and adds no fields or logic.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ErrorViewHolder(view: View): RecyclerView.ViewHolder(view)
