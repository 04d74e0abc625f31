/*
 * Turns the items into a flat row list once, at construction: a String for each heading and a
 * NavigationItem for each entry. The row's class then decides its view type and holder. Because
 * rows is built only here, it shows items as they were when the adapter was created.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

/**
 * The menu of the "more" tab: one row per item (icon, title, subtitle), with the category's
 * heading above the first item of a category that has one. A row click goes to the listener.
 */
class NavigationAdapter(private val context: Context, private val items: ArrayList<NavigationItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onMenuItemSelected(item: NavigationItem)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.nav_item_icon)
        val title: TextView = itemView.findViewById(R.id.nav_item_title)
        val subtitle: TextView = itemView.findViewById(R.id.nav_item_subtitle)
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.nav_category_title)
    }

    private var listener: Listener? = null

    /** Each row: a heading (a category's title) or a menu item. */
    private val rows: List<Any> = ArrayList<Any>().apply {
        // A heading is added each time the category changes from the previous item. For example,
        // items A and B in category X, then C in Y, give [X's title, A, B, Y's title, C]. A
        // category whose categoryTitle is null adds no heading, and a first item with a null
        // category adds none either.
        var category: NavigationItem.NavCategory? = null
        for (item in items) {
            if (item.category != category) {
                category = item.category
                item.categoryTitle?.let { add(it) }
            }
            add(item)
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun getItemCount(): Int = rows.size

    /**
     * Anything in rows that is not a NavigationItem is a heading.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is NavigationItem) TYPE_ITEM else TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_ITEM) {
            ItemViewHolder(inflater.inflate(R.layout.navigation_item_row, parent, false))
        } else {
            CategoryViewHolder(inflater.inflate(R.layout.navigation_category_row, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // Headings are categoryTitle values added to rows, and they are bound as plain text.
        if (holder is CategoryViewHolder) {
            holder.title.text = row as String
            return
        }
        val item = row as NavigationItem
        holder as ItemViewHolder
        holder.icon.setImageResource(item.getDrawerIconRes())
        holder.title.text = item.title
        holder.subtitle.text = item.subTitle
        // Set both ways because a recycled holder may still have a hidden subtitle from another
        // item.
        holder.subtitle.visibility = if (item.subTitle == null) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { listener?.onMenuItemSelected(item) }
    }

    private companion object {
        const val TYPE_CATEGORY = 1
        const val TYPE_ITEM = 2
    }
}
