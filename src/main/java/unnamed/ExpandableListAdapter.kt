/*
 * Provides a RecyclerView adapter base for media lists that frames its items with an optional
 * title row, an optional expander button row and a closing spacing row. The view type of each
 * position follows from the header and footer flags and the item count. This class creates and
 * binds only the three frame rows and leaves item rows to subclasses. It also staggers fade and
 * slide animations of the visible rows. animateVisibleItems fades them out and calls back once
 * every animation has ended, and rows bound inside the short window opened by beginAnimationWindow
 * fade back in.
 */
package unnamed

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.annotation.CallSuper
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R

private const val VIEW_TYPE_TITLE = 1
internal const val VIEW_TYPE_ITEM = 2
private const val VIEW_TYPE_BUTTON = 3
private const val VIEW_TYPE_SPACING = 4

/**
 * Subclasses must create and bind VIEW_TYPE_ITEM rows, because the base onCreateViewHolder and
 * onBindViewHolder throw for that type.
 */
abstract class ExpandableListAdapter<T : MediaItem> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ItemListener<in T> {
        fun onItemClick(item: T, position: Int)
        fun onItemAction(anchor: View, item: T)
        fun onItemLongClick(item: T, position: Int)
        fun onExpanderClick()
    }

    interface AnimationCallback {
        fun onAnimationsFinished()
    }

    var itemListener: ItemListener<T>? = null

    /**
     * Guards the animation counters in animateVisibleItems; it is protected so subclasses can
     * share it.
     */
    protected val lock = Object()

    protected val items = ArrayList<T>()

    /* expander related */

    var showHeader = false
        private set
    private var showFooter = false
    var spacingHeight: Int = 0
        set(value) {
            // Unchanged values skip the rebind. A new height rebinds only the last row, which is
            // always the spacing row whenever the list has items.
            if (value == field) {
                return
            }
            field = value
            notifyItemChanged(itemCount - 1)
        }
    private var headerText = ""
    private var footerText = ""
    private var buttonColors: Array<Int?>? = null

    /**
     * For example, with 3 items, header and footer shown, itemCount is 6: position 0 is the title,
     * 1 to 3 are items, 4 is the button and 5 is the spacing.
     */
    @CallSuper
    override fun getItemViewType(position: Int): Int {
        return when {
            showHeader && position == 0 -> VIEW_TYPE_TITLE
            showFooter && position == itemCount - 2 -> VIEW_TYPE_BUTTON
            position == itemCount - 1 -> VIEW_TYPE_SPACING
            else -> VIEW_TYPE_ITEM
        }
    }

    /**
     * The order matters, because onBindViewHolder passes these to applyMargins by index 0 to 3.
     */
    fun setButtonColors(normalColor: Int?, pressedColor: Int?, rippleColor: Int?, disableColor: Int?) {
        buttonColors = arrayOf(normalColor, pressedColor, rippleColor, disableColor)
        notifyDataSetChanged()
    }

    fun setFooter(show: Boolean, text: String?) {
        showFooter = show
        footerText = text ?: ""
        notifyDataSetChanged()
    }

    fun setHeader(show: Boolean, text: String?) {
        showHeader = show
        headerText = text ?: ""
        notifyDataSetChanged()
    }

    @CallSuper
    override fun getItemCount(): Int {
        return when {
            // An empty list shows nothing at all, not even the header, footer or spacing rows.
            items.isEmpty() -> 0
            else -> {
                var result = items.size
                if (showHeader) result++
                if (showFooter) result++
                result + 1 // the 'plus one' here is for the spacing view.
            }
        }
    }

    /**
     * Set only while attached. updateItems and animateVisibleItems do nothing without it.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(rv: RecyclerView) {
        super.onAttachedToRecyclerView(rv)
        recyclerView = rv
    }

    override fun onDetachedFromRecyclerView(rv: RecyclerView) {
        super.onDetachedFromRecyclerView(rv)
        recyclerView = null
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_BUTTON -> {
                viewHolder as ButtonViewHolder
                viewHolder.button.setButtonText(footerText)
                buttonColors?.let { colors ->
                    val button = (viewHolder.button as ExpanderButton)
                    button.applyMargins(colors[0], colors[1], colors[2], colors[3])
                }
                viewHolder.itemView.setOnClickListener { itemListener?.onExpanderClick() }
            }
            VIEW_TYPE_SPACING -> {
                // The height is written straight into the existing layout params, so the row takes
                // spacingHeight on its next layout.
                viewHolder.itemView.layoutParams.height = spacingHeight
                viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
            VIEW_TYPE_TITLE -> {
                viewHolder as TitleViewHolder
                viewHolder.titleView.text = headerText
            }
            else -> throw RuntimeException("There is no other view type to be considered.")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> TitleViewHolder(DefaultListTitleView(parent.context))
            VIEW_TYPE_SPACING -> FooterHolder(parent.context)
            VIEW_TYPE_BUTTON -> ButtonViewHolder(ExpanderButton(parent.context))
            else -> throw RuntimeException("There is no other view type to be considered.")
        }
    }

    /* animation related */

    private var isAnimating = false

    /**
     * Rows bound inside the animation window slide up from (position + 1) * yConst and fade in
     * over 400 ms. Position 0 starts one step down and position 2 starts three steps down, so
     * later rows travel farther. Outside the window the view is reset to fully shown, which also
     * undoes the fade applied by animateOut to recycled views.
     */
    fun animateIn(view: View, position: Int, listener: ViewPropertyAnimatorListenerAdapter) {
        if (isAnimating) {
            ViewCompat.animate(view).cancel()
            val yConst = view.context.resources.getDimensionPixelSize(R.dimen.most_popular_anim_y_const).toFloat()
            view.alpha = 0f
            view.translationY = (position + 1) * yConst
            ViewCompat.animate(view)
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(400L)
                    .setListener(listener)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
        } else {
            view.alpha = 1f
            view.translationY = 0f
        }
    }

    /**
     * The opposite motion: a 100 ms fade and slide down by the same per-position offset, canceling
     * any running animation first.
     */
    fun animateOut(view: View, position: Int, listener: ViewPropertyAnimatorListenerAdapter) {
        ViewCompat.animate(view).cancel()
        val yConst = view.context.resources.getDimensionPixelSize(R.dimen.most_popular_anim_y_const).toFloat()
        view.alpha = 1f
        ViewCompat.animate(view)
                .alpha(0f)
                .translationY((position + 1) * yConst)
                .setDuration(100L)
                .setInterpolator(AccelerateInterpolator())
                .setListener(listener)
                .start()
    }

    private var animatedCount = 0
    private var visibleCount = 0

    /**
     * Requires a LinearLayoutManager and a laid-out child for every visible position. For example,
     * if positions 3 to 6 are visible, visibleCount is 4, the offsets are 0 to 3, and the callback
     * fires when the fourth animation ends.
     */
    fun animateVisibleItems(callback: AnimationCallback?) {
        synchronized(lock) {
            val rv = recyclerView ?: return
            val layout = rv.layoutManager as LinearLayoutManager
            val firstVisibleItem = layout.findFirstVisibleItemPosition()
            val lastVisibleItem = layout.findLastVisibleItemPosition()
            animatedCount = 0
            visibleCount = lastVisibleItem - firstVisibleItem + 1
            // With no visible rows, the callback fires at once so callers are never left waiting.
            if (firstVisibleItem == RecyclerView.NO_POSITION || lastVisibleItem == RecyclerView.NO_POSITION) {
                callback?.onAnimationsFinished()
                return
            }
            for (position in firstVisibleItem..lastVisibleItem) {
                val child = layout.findViewByPosition(position)
                animateOut(child!!, position - firstVisibleItem, object : ViewPropertyAnimatorListenerAdapter() {
                    override fun onAnimationEnd(view: View) {
                        super.onAnimationEnd(view)
                        if (visibleCount == ++animatedCount) {
                            callback?.onAnimationsFinished()
                        }
                    }
                })
            }
        }
    }

    fun beginAnimationWindow() {
        isAnimating = true
        // Handler() binds to the calling thread's looper, so this must be called from a thread
        // that has one, normally the main thread. Rows bound within the next 300 ms animate in.
        Handler().postDelayed({ isAnimating = false }, 300L)
    }

    /**
     * The position indexes items directly, with no adjustment for the header row.
     */
    fun getItem(position: Int): T = items[position]

    fun setItems(data: List<T>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * When the adapter is detached, the new data is dropped entirely rather than stored.
     */
    fun updateItems(data: List<T>) {
        recyclerView?.let {
            beginAnimationWindow()
            setItems(data)
        }
    }
}
