/*
 * Shows a single clickable row with the local results count, or no row at all. Callers push the
 * visibility and the count through updateCount, which rebinds the whole list. A click goes to
 * whichever clickListener is set at that moment.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

internal class LocalResultsCountAdapter(context: Context): RecyclerView.Adapter<CountViewHolder>() {
  private val countText: String = context.getString(R.string.see_local_results)
  var clickListener: OnResultsClickListener? = null
  private var resultsCount = 0
  private var visible = true

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.search_local_results_count_only_holder, parent, false)
    return CountViewHolder(view)
  }

  override fun onBindViewHolder(holder: CountViewHolder, position: Int) {
    // Substitutes the stored count into the see_local_results format string on every bind.
    holder.textView.text = String.format(countText, resultsCount)
    holder.itemView.setOnClickListener { clickListener?.onClicked() }
  }

  override fun getItemCount(): Int {
    // Visibility is expressed as an item count of one or zero.
    return if (visible) 1 else 0
  }

  fun updateCount(visible: Boolean, resultsCount: Int) {
    this.visible = visible
    this.resultsCount = resultsCount
    notifyDataSetChanged()
  }

  interface OnResultsClickListener {
    fun onClicked()
  }
}
