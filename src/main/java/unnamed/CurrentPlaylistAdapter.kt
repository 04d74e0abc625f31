/*
 * Displays a song queue in a RecyclerView by wrapping each song in a QueueItem that records its
 * row index, highlighting the row whose index equals selectedPosition and tracking rows the user
 * has checked. Binding connects row taps, handle touches and checkbox changes to the optional
 * Listener, which gets song clicks, drag starts and the full list of checked indices after each
 * change. updateItems rebuilds the list, while moveItem and removeSelectedItems edit it in place
 * and renumber indices so they keep matching row positions.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R
import kotlin.math.max
import kotlin.math.min

class CurrentPlaylistAdapter(
    context: Context,
    songs: List<BaseSong>,
    private var selectedPosition: Int,
    private val listener: Listener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onSongClicked(song: BaseSong, position: Int)

        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)

        fun onSelectionChanged(selectedPositions: List<Int>)
    }

    /**
     * Rows in display order; each element's index must equal its position, since click reports,
     * highlighting and selection reports use the stored index rather than the adapter position.
     */
    private val items: ArrayList<QueueItem> = arrayListOf()

    /**
     * Holds the same QueueItem objects as items, so contains and remove match them by identity
     * even after their index is renumbered.
     */
    private val selectedItems = arrayListOf<QueueItem>()

    private val unknownSongText: String
    private val unknownArtistText: String

    //region Init

    init {
        unknownSongText = context.getString(R.string.unknown_song)
        unknownArtistText = context.getString(R.string.unknown_artist)

        // Builds the initial rows, numbering the songs from 0 upward.
        updateItems(songs, selectedPosition)
    }

    //endregion

    //region Private methods

    @SuppressLint("ClickableViewAccessibility")
    private fun bindViewHolder(holder: PlaylistViewHolder, position: Int) {
        val item = items[position]
        val song = item.song

        val songName = if (!TextUtils.isEmpty(song.name)) song.name else unknownSongText
        val artistName = if (!TextUtils.isEmpty(song.artistName)) song.artistName else unknownArtistText

        // Only the last row gets a bottom margin equal to one row height, which leaves space after
        // the list; other rows reset it to 0 because a recycled view may still carry that margin.
        if (position == items.size - 1) {
            val height = holder.itemView
                .context
                .resources.getDimensionPixelOffset(R.dimen.current_playlist_item_height)
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = height
        } else {
            (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = 0
        }

        holder.contentView.isSelected = false
        holder.titleView.text = songName
        holder.subtitleView.text = artistName

        // Returning false leaves the touch unconsumed, so the handle keeps its normal touch
        // handling while the listener starts a drag.
        holder.imageHandler.setOnTouchListener { _, _ ->
            listener?.onStartDrag(holder)
            return@setOnTouchListener false
        }
        holder.itemView.setOnClickListener {
            // item.index is read when the tap happens, so renumbering done after binding is
            // reflected.
            listener?.onSongClicked(song, item.index)
        }

        // Recycled holders are reused, so these flags are reset on every bind.
        holder.itemView.isClickable = true
        holder.itemView.isEnabled = true
        holder.checkBox.isEnabled = true
        holder.checkBox.isClickable = true
        holder.imageHandler.isEnabled = true
        holder.imageHandler.isClickable = true
        // With selectedPosition 3, only the row whose item index is 3 is marked as current.
        holder.currentView.isSelected = (item.index == selectedPosition)

        val isItemSelected = selectedItems.contains(item)

        // The old listener is detached before isChecked is restored, otherwise setting the state
        // of a recycled row would fire the previous item's listener and add or remove the wrong
        // entry.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = isItemSelected
        // Taps anywhere in the container are forwarded to the checkbox.
        holder.checkBoxContainer.setOnClickListener(CheckBoxClickListener(holder))
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            when (isChecked) {
                true -> {
                    // Guards against adding the same item twice and sending a redundant report.
                    if (!selectedItems.contains(item)) {
                        selectedItems.add(item)
                        listener?.onSelectionChanged(selectedItems.map { queueItem -> queueItem.index })
                    }
                }
                false -> {
                    selectedItems.remove(item)
                    listener?.onSelectionChanged(selectedItems.map { queueItem -> queueItem.index })
                }
            }
        }
    }

    //endregion

    //region Public methods

    fun removeSelectedItems(newPosition: Int) {
        // Don't remove items if there are none
        if (selectedItems.isEmpty()) {
            return
        }

        // The removed items still carry their old indices at this point, and the notifications
        // below rely on that.
        items.removeAll(selectedItems)

        // Highest old index goes first so each reported position is still valid; removing indices
        // 2 and 5 sends 5, then 2, because reporting 2 first would shift old row 5 to position 4.
        selectedItems.sortedWith(DescendingIndexComparator()).forEach {
            notifyItemRemoved(it.index)
        }

        selectedItems.clear()

        // Survivors are renumbered to their new positions; rows 0, 1, 3, 4 left after removing 2
        // become 0, 1, 2, 3.
        items.forEachIndexed { subsequentIndex, queueItem -> queueItem.index = subsequentIndex }

        // The caller supplies the playing row's new position, and only that row is rebound here.
        selectedPosition = newPosition
        notifyItemChanged(newPosition)
    }

    fun updateItems(songs: List<BaseSong>?, position: Int) {
        synchronized(items) {
            selectedPosition = position

            items.clear()
            // A null songs list leaves the adapter empty.
            songs?.mapIndexed { index, song ->
                QueueItem(
                    song,
                    index
                )
            }?.also {
                items.addAll(it)
            }

            notifyDataSetChanged()
        }
    }

    fun moveItem(from: Int, to: Int) {
        if (from == to) {
            return
        }

        synchronized(items) {
            // Move the actual item
            val item = items.removeAt(from)
            items.add(to, item)

            // Rearrange indices
            for (i in min(from, to)..max(from, to)) {
                items[i].index = i
            }

            notifyItemMoved(from, to)
        }
    }

    fun setSelectedPosition(position: Int) {
        val previousSelectedPosition = selectedPosition
        selectedPosition = position

        // Both the old and new rows are rebound so the highlight moves; if they are equal, that
        // row is refreshed twice.
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(selectedPosition)
    }

    //endregion

    //region Overriden methods

    override fun getItemCount(): Int {
        synchronized(items) {
            return 0 + items.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Both branches return TYPE_ITEM, so the adapter has a single row type.
        return if (position <= getItemCount() - 1) {
            TYPE_ITEM
        } else {
            TYPE_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val itemViewType = getItemViewType(position)) {
            // The cast holds because onCreateViewHolder creates a PlaylistViewHolder for
            // TYPE_ITEM.
            TYPE_ITEM -> bindViewHolder(holder as PlaylistViewHolder, position)
            else -> throw RuntimeException("Unknown view type: $itemViewType")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        when (viewType) {
            TYPE_ITEM -> {
                val inflater = LayoutInflater.from(context)
                val view = inflater.inflate(R.layout.current_playlist_item, parent, false)
                return PlaylistViewHolder(view)
            }
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
    }

    //endregion

    //region View holder

    class PlaylistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        internal val titleView: TextView = view.findViewById(androidx.media.R.id.title)
        internal val subtitleView: TextView = view.findViewById(R.id.subtitle)
        internal val imageHandler: ImageView = view.findViewById(R.id.image_handler)
        internal val currentView: View = view.findViewById(R.id.current_view)
        internal val checkBox: CheckBox = view.findViewById(R.id.check_box)
        internal val checkBoxContainer: View = view.findViewById(R.id.check_box_container)
        internal val contentView: View = view.findViewById(androidx.preference.R.id.content)
    }

    //endregion

    //region Data classes

    class QueueItem(val song: BaseSong, var index: Int) {
        /**
         * Two items are equal only when both song and index match, so the same song at two queue
         * positions gives distinct items; hashCode combines the same two fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is QueueItem || index != other.index || song != other.song) return false

            return true
        }

        override fun hashCode(): Int {
            var result = song.hashCode()
            result = 31 * result + index
            return result
        }
    }

    //endregion

    //region Helper classes

    class DescendingIndexComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            // Comparing o2 to o1 puts the higher index first; an element that is not a QueueItem
            // throws ClassCastException.
            return (o2 as QueueItem).index.compareTo((o1 as QueueItem).index)
        }
    }

    //endregion

    companion object {
        //region Constants

        const val TYPE_ITEM = 1
        //endregion
    }

    class CheckBoxClickListener(private val holder: CurrentPlaylistAdapter.PlaylistViewHolder) : View.OnClickListener {
        override fun onClick(v: View) {
            // performClick toggles the box, which runs the checked-change listener set in
            // bindViewHolder.
            holder.checkBox.performClick()
        }
    }
}
