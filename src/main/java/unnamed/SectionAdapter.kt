/*
 * Shows one titled section of search results: a header row, the result rows, and a last row that
 * is either a see-more button or plain spacing. setResults crops the incoming list to maxItems and
 * records whether anything was cut off. The visibility mode then decides whether the last row
 * becomes the see-more footer. Subclasses supply creation and binding of the result rows, and
 * clicks on results or on see-more are reported through SectionListener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.R

import kotlin.math.max

abstract class SectionAdapter<VH : RecyclerView.ViewHolder>(private val title: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Chooses the last row: ALWAYS_VISIBLE always shows see-more, NEVER_VISIBLE always shows
     * spacing, and WHEN_DATA_WAS_CROPPED shows see-more only when hasMore is true.
     */
    enum class VisibilityMode {
        ALWAYS_VISIBLE,
        NEVER_VISIBLE,
        WHEN_DATA_WAS_CROPPED
    }

    interface SectionListener {
        fun onItemClick(item: SearchItem)
        fun onSeeMoreClick()
    }

    var query: String = ""
        private set

    /**
     * The view type numbers 0 to 3 must stay distinct, since onCreateViewHolder and
     * onBindViewHolder dispatch on them.
     */
    protected val itemType = 1
    private val titleViewType = 0
    private val spacingViewType = 2
    private val footerViewType = 3

    var visibilityMode = VisibilityMode.WHEN_DATA_WAS_CROPPED
        set(value) {
            if (value == field) {
                return
            }
            field = value
            // Only the last row changes type when the mode changes, so only it is rebound.
            notifyItemChanged(getLastIndex())
        }

    var clickListener: SectionListener? = null

    protected val items = ArrayList<SearchItem>()

    private var hasHeader = true
    var hasSeeMoreInAction = true

    /**
     * Clamped so that an empty adapter still yields index 0 instead of -1.
     */
    fun getLastIndex(): Int = max(0, itemCount - 1)

    var hasMore = false
        private set

    override fun getItemCount(): Int {
        return when {
            items.isNotEmpty() -> {
                val header = if (hasHeader) 1 else 0
                // plus one for the last row, either the footer or the bottom spacing
                items.size + header + 1
            }
            else -> 0
        }
    }

    /**
     * Changing this rebinds the rows but does not re-crop the current items; the new limit applies
     * on the next setResults call.
     */
    var maxItems: Int? = null
        set(value) {
            if (value == field) {
                return
            }
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        val canShowSeeMore = when (visibilityMode) {
            VisibilityMode.ALWAYS_VISIBLE -> true
            VisibilityMode.NEVER_VISIBLE -> false
            VisibilityMode.WHEN_DATA_WAS_CROPPED -> hasMore
        }
        return when (position) {
            // The header check comes first, so position 0 is never the footer even though the
            // last-row check would match it on a one-row list.
            0 -> if (hasHeader) titleViewType else itemType
            itemCount - 1 -> if (canShowSeeMore) footerViewType else spacingViewType
            else -> itemType
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            titleViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_subsection_title_item, parent, false)
                SectionTitleViewHolder(view)
            }
            itemType -> createItemViewHolder(parent)
            spacingViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.search_spacing_holder, parent, false)
                ErrorViewHolder(view)
            }
            footerViewType -> ButtonViewHolder(ExpanderButton(parent.context))
            else -> throw RuntimeException("ViewType not supported: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            titleViewType -> bindTitle(holder as SectionTitleViewHolder, position)
            itemType -> bindItem(holder, position)
            spacingViewType -> bindSpacing(holder as ErrorViewHolder, position)
            footerViewType -> bindSeeMoreButton(holder as ButtonViewHolder, position)
            else -> throw RuntimeException("ViewType not supported: $viewType")
        }
    }

    /**
     * For example, with maxItems 5 and 8 results, hasMore is true and 5 items are kept. With
     * maxItems 8 or null, hasMore is false and all items are kept. No notify call is made here, so
     * the rows refresh only on the next notification.
     */
    fun setResults(query: String, data: List<SearchItem>) {
        this.query = query
        hasMore = maxItems?.let { it < data.size } ?: false
        val realMax = if (hasMore) maxItems!! else data.size
        items.clear()
        items.addAll(data.take(realMax))
    }

    abstract fun bindItemView(holder: VH, item: SearchItem)

    abstract fun createItemViewHolder(parent: ViewGroup): VH

    fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // Shifts past the header row, so position 1 maps to items[0].
        val fixedPosition = if (hasHeader) position - 1 else position
        val item = items[fixedPosition]
        // This is an unchecked cast to VH; it relies on createItemViewHolder having made this
        // holder.
        bindItemView(holder as VH, item)
        holder.itemView.setOnClickListener {
            clickListener?.onItemClick(item)
        }
    }

    fun bindSpacing(item: ErrorViewHolder, position: Int) {
        // no data to bind
    }

    fun bindTitle(item: SectionTitleViewHolder, position: Int) {
        item.titleView().text = this.title
        item.footerView().apply {
            // The title row's footer view is shown or hidden by hasSeeMoreInAction, independently
            // of the see-more row at the bottom.
            visibility = if (hasSeeMoreInAction) View.VISIBLE else View.GONE
        }
    }

    fun bindSeeMoreButton(holder: ButtonViewHolder, position: Int) {
        val context = holder.itemView.context
        (holder.button as ExpanderButton).apply {
            // The section title is lowercased in the device locale and inserted into the
            // see_more_results_for string.
            val lowercaseTitle = title.lowercase(java.util.Locale.getDefault())
            setButtonText(context.getString(R.string.see_more_results_for, lowercaseTitle))
            setMargin(R.dimen.default_margin)
        }
        holder.itemView.setOnClickListener {
            clickListener?.onSeeMoreClick()
        }
    }

}
