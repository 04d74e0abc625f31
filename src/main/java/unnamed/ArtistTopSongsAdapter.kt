package unnamed

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R
import java.text.NumberFormat

/**
 * Shows an optional title row, the top songs, then an optional expand button as the last row.
 */
class ArtistTopSongsAdapter constructor(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface SongActionListener {

        fun onSongClicked(song: BaseSong, index: Int)

        fun onExpandClicked()

        fun onSongLongClicked(song: BaseSong, index: Int)

        fun onOverflowClicked(anchor: View, song: BaseSong)

    }

    private val topSongs: MutableList<BaseSong> = mutableListOf()

    private val allSongs: MutableList<BaseSong> = mutableListOf()

    private val unknownSongText: String = context.getString(R.string.unknown_song)

    /**
     * API 24 and up take the first locale from the locale list, and older versions use the single
     * configuration locale. The format is fixed when the adapter is built.
     */
    private val numberFormat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        NumberFormat.getNumberInstance(context.resources.configuration.locales.get(0))
    } else {
        NumberFormat.getNumberInstance(context.resources.configuration.locale)
    }

    private var headerText = ""

    private var showHeader = false

    private var expandButtonText = ""

    private var showExpandButton = false

    /**
     * Holds margins in the order top, right, bottom, left, as passed to applyMargins.
     */
    private var expanderValues: Array<Int?>? = null

    var listener: SongActionListener? = null

    init {
        DrawableUtils.tint(
            ContextCompat.getDrawable(context, R.drawable.icone_caractere_internacional),
            ContextCompat.getColor(context, R.color.library_az_header_grey)
        )
        headerText = ""
        expandButtonText = headerText
    }

    fun bindExpandButton(holder: RecyclerView.ViewHolder, position: Int) {
        val buttonHolder = holder as ButtonViewHolder
        buttonHolder.button.setButtonText(expandButtonText)
        buttonHolder.itemView.setOnClickListener {
            listener?.onExpandClicked()
        }
        expanderValues?.let {
            (buttonHolder.button as ExpanderButton).applyMargins(it[0], it[1], it[2], it[3])
        }
    }

    fun bindTitle(holder: RecyclerView.ViewHolder, position: Int) {
        val titleHolder = holder as TitleViewHolder
        titleHolder.titleView.text = headerText
    }

    fun bindSongRow(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        // With the header shown, adapter position 1 maps to song index 0.
        val index = toSongIndex(position)
        val song = topSongs[index]
        val songHolder = holder as ListedSongHolder
        songHolder.nameView.text = song.getDisplayName(context)
        // The plural form is chosen from hits as an Int, and the shown number is formatted
        // from hits with the locale format.
        songHolder.viewCountView.text = context.resources.getQuantityString(
            R.plurals.song_hits_str,
            song.hits.toInt(),
            this@ArtistTopSongsAdapter.numberFormat.format(song.hits)
        )
        // Rank is 1-based, so index 0 shows "1. ".
        songHolder.positionView.text = String.format("%d. ", (index + 1))
        // The listeners capture this song and index at bind time, and rebinding replaces them.
        songHolder.itemView.setOnClickListener {
            listener?.onSongClicked(song, index)
        }
        songHolder.itemView.setOnLongClickListener {
            listener?.onSongLongClicked(song, index)
            true
        }
        songHolder.overflowView.setOnClickListener {
            listener?.onOverflowClicked(it, song)
        }
    }

    fun toSongIndex(position: Int) = position - if (showHeader) 1 else 0

    // Only the first five top songs are shown once the full list holds more than ten
    fun getTopSongToShowCount() = when {
        // For example, with 12 songs in the full list and 8 top songs, 5 are shown. With 10 songs
        // in the full list, all 8 are shown.
        allSongs.size > 10 -> (topSongs.count()).coerceAtMost(5)
        else -> topSongs.count()
    }

    override fun getItemCount(): Int {
        val top = getTopSongToShowCount()
        val header = if (showHeader) 1 else 0
        // With no top songs the whole list is empty, so the header and button are hidden too.
        return if (top == 0) {
            0
        } else {
            // The button row is counted only while some top songs are hidden. For example, with a
            // header and 5 of 8 songs shown, the count is 1 + 5 + 1 = 7.
            top + header + if (showExpandButton && getTopSongsToShow().size < topSongs.size) {
                1
            } else {
                0
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            showHeader && position == 0 -> VIEW_TYPE_TITLE
            // This repeats the hidden-songs check from getItemCount so row types and counts stay
            // in step.
            showExpandButton && position == itemCount - 1 && getTopSongsToShow().size < topSongs.size -> VIEW_TYPE_BUTTON
            else -> VIEW_TYPE_SONG
        }
    }

    /**
     * The non-empty branch returns a subList view of topSongs, not a copy, so it is invalid once
     * setSongs clears the list.
     */
    fun getTopSongsToShow(): List<BaseSong> = when (getTopSongToShowCount()) {
        0 -> mutableListOf()
        else -> topSongs.subList(0, getTopSongToShowCount())
    }

    fun setExpanderValues(top: Int?, right: Int?, bottom: Int?, left: Int?) {
        expanderValues = arrayOf(top, right, bottom, left)
        notifyDataSetChanged()
    }

    fun setExpandButton(show: Boolean, text: String?) {
        showExpandButton = show
        expandButtonText = text ?: ""
        notifyDataSetChanged()
    }

    fun setHeader(show: Boolean, text: String?) {
        showHeader = show
        headerText = text ?: ""
        notifyDataSetChanged()
    }

    /**
     * A null list is treated as empty. Both lists are copied into this adapter's own lists.
     */
    fun setSongs(
        top: List<BaseSong>?,
        all: List<BaseSong>?
    ) {
        topSongs.clear()
        allSongs.clear()
        top?.let { topSongs.addAll(it) }
        all?.let {
            allSongs.addAll(it)
            allSongs.sortWith(LocaleComparator(
                object : LocaleComparator.KeyExtractor<BaseSong> {
                    override fun extractKey(obj: BaseSong): String {
                        // Songs with a null or empty name sort under the unknown-song text.
                        return when (obj.name.isNullOrEmpty()) {
                            true -> unknownSongText
                            else -> obj.name!!
                        }
                    }
                }
            ))
        }
        notifyDataSetChanged()
    }

    /**
     * Only row 0 is rebound, and only when it is the header. Otherwise row 0 is a song.
     */
    fun refreshHeader(value: Int?) {
        if (value != null) {
            if (showHeader) {
                notifyItemChanged(0)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_BUTTON -> bindExpandButton(holder, position)
            VIEW_TYPE_TITLE -> bindTitle(holder, position)
            VIEW_TYPE_SONG -> bindSongRow(holder, position)
            else -> {

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SONG -> {
                val layout = LayoutInflater.from(parent.context)
                    .inflate(R.layout.simple_top_song_row, parent, false)
                ListedSongHolder(layout)
            }
            VIEW_TYPE_TITLE -> TitleViewHolder(DefaultListTitleView(parent.context))
            else -> ButtonViewHolder(ExpanderButton(parent.context))
        }
    }

    class ListedSongHolder(view: View) : RecyclerView.ViewHolder(view) {
        val positionView: TextView = view.findViewById(R.id.song_position_view)
        val nameView: TextView = view.findViewById(R.id.song_name_view)
        val viewCountView: TextView = view.findViewById(R.id.view_count_view)
        val overflowView: View = view.findViewById(R.id.overflow_view)
    }

    companion object {
        private const val VIEW_TYPE_SONG = 2

        private const val VIEW_TYPE_TITLE = 1

        private const val VIEW_TYPE_BUTTON = 4
    }
}
