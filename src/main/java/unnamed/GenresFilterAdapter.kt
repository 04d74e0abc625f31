package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

/**
 * The chips of the genre filter row (all genres, the genres, load more); one of them is selected.
 * A click on the selected chip does nothing; load more is never selected.
 */
class GenresFilterAdapter(
    context: Context,
    private val items: ArrayList<FilterItem<*>>,
    var listener: Listener?
) : RecyclerView.Adapter<GenresFilterAdapter.ChipHolder>() {

    interface Listener {
        fun onAllGenresClick()
        fun onFilterClick(view: View?, filter: FilterItem<*>, position: Int)
        fun onMoreGenresClick()
    }

    private val inflater = LayoutInflater.from(context)
    private var itemsEnabled = true

    var selectedPosition = 0
        set(value) {
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    /** Selects the chip and tells the listener, unless it was selected already and force is false. */
    fun dispatchItemClick(view: View?, position: Int, item: FilterItem<*>, force: Boolean) {
        if (position == selectedPosition && !force) return
        when (item) {
            is LoadMoreFilter -> listener?.onMoreGenresClick()
            is AllGenresFilter -> {
                selectedPosition = position
                listener?.onAllGenresClick()
            }
            else -> {
                selectedPosition = position
                listener?.onFilterClick(view, item, position)
            }
        }
    }

    /** Selects the chip equal to filter and returns its index, or -1 when the row lacks it. */
    fun selectItem(filter: FilterItem<*>?): Int {
        val index = items.indexOf(filter)
        if (index >= 0) selectedPosition = index
        return index
    }

    /** Adds filter right after "all genres" unless the row has it, selects it and returns its index. */
    fun addCustomItem(filter: FilterItem<*>): Int {
        if (!items.contains(filter)) {
            items.add(1, filter)
            notifyItemInserted(1)
            if (selectedPosition >= 1) selectedPosition += 1
        }
        return selectItem(filter)
    }

    fun setItemsEnabled(enabled: Boolean) {
        itemsEnabled = enabled
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipHolder(inflater.inflate(R.layout.genre_filter_item, parent, false) as TextView)

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = items[position]
        holder.chip.text = item.label as CharSequence?
        holder.chip.isSelected = position == selectedPosition
        holder.chip.isEnabled = itemsEnabled
        holder.chip.setOnClickListener { dispatchItemClick(it, holder.adapterPosition, item, false) }
    }

    class ChipHolder(val chip: TextView) : RecyclerView.ViewHolder(chip)
}
