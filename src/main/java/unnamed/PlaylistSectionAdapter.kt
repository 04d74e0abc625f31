/*
 * Lays the section out by position: a title row at 0 when the header is shown, then the playlist
 * rows, then the expander button second to last when the footer is shown, and the spacing row
 * always last. setPlaylists fills the list and the header and footer setters add or remove the
 * extra rows. Each of these changes redraws the whole list. Clicks on the rows and on the button
 * go to the listener passed to setListener.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R

/**
 * The home's playlists section: an optional title, at most [maxItems] playlists (-1: all),
 * shuffled when [shuffle] is set, an optional expander button and a spacing row of
 * [footerHeight]. Empty playlists give no rows.
 */
class PlaylistSectionAdapter(private val context: Context, private val glide: RequestManager) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface PlaylistListener {
        fun onExpanderClick()
        fun onItemClick(playlist: MusicPlaylist, position: Int)
        fun onItemLongClick(playlist: MusicPlaylist, position: Int)
    }

    class PlaylistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.playlist_image)
        val title: TextView = itemView.findViewById(R.id.playlist_title)
        val subtitle: TextView = itemView.findViewById(R.id.playlist_subtitle)
    }

    private val playlists = ArrayList<MusicPlaylist>()
    private var listener: PlaylistListener? = null
    private var showHeader = false
    private var headerText: String? = null
    private var showFooter = false
    private var footerText: String? = null

    /**
     * Only setPlaylists reads maxItems and shuffle, so they must be set before it is called.
     * Changing them later has no effect until the next setPlaylists.
     */
    var maxItems = -1
    var shuffle = false
    var footerHeight = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setListener(listener: PlaylistListener?) {
        this.listener = listener
    }

    fun setHeader(show: Boolean, text: String?) {
        showHeader = show
        headerText = text
        notifyDataSetChanged()
    }

    fun setFooter(show: Boolean, text: String?) {
        showFooter = show
        footerText = text
        notifyDataSetChanged()
    }

    fun setPlaylists(list: List<MusicPlaylist>) {
        // Shuffling happens before the cut. With shuffle on, 10 playlists and maxItems 3, three
        // random playlists are shown rather than the first three.
        val shown = if (shuffle) list.shuffled() else list
        playlists.clear()
        playlists.addAll(if (maxItems != -1) shown.take(maxItems) else shown)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (playlists.isEmpty()) return 0
        // The spacing row is always added. For example, 3 playlists with header and footer give 3
        // + 1 + 1 + 1 = 6 rows: the title at 0, the playlists at 1 to 3, the button at 4 and the
        // spacing at 5.
        return playlists.size + (if (showHeader) 1 else 0) + (if (showFooter) 1 else 0) + 1
    }

    override fun getItemViewType(position: Int): Int = when {
        showHeader && position == 0 -> TYPE_TITLE
        position == itemCount - 1 -> TYPE_SPACING
        showFooter && position == itemCount - 2 -> TYPE_BUTTON
        else -> TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_TITLE -> TitleViewHolder(DefaultListTitleView(parent.context))
        TYPE_BUTTON -> ButtonViewHolder(ExpanderButton(parent.context))
        TYPE_SPACING -> FooterHolder(parent.context)
        else -> PlaylistViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.playlist_section_row, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> holder.titleView.text = headerText
            is ButtonViewHolder -> {
                // A null footer text gives the button empty text.
                holder.button.setButtonText(footerText ?: "")
                holder.itemView.setOnClickListener { listener?.onExpanderClick() }
            }
            is FooterHolder -> {
                holder.itemView.layoutParams.height = footerHeight
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
            is PlaylistViewHolder -> {
                // Skips the title row, so with the header shown, position 1 maps to playlist 0.
                val index = position - if (showHeader) 1 else 0
                val playlist = playlists[index]
                holder.title.text = playlist.title
                holder.subtitle.text = playlist.displaySubtitle
                glide.load(playlist.imageUrl).placeholder(R.drawable.ic_placeholder_playlists_16dp_padding).into(holder.image)
                // The listener gets the index into the shown playlists, not the adapter position,
                // as it was when the row was bound.
                holder.itemView.setOnClickListener { listener?.onItemClick(playlist, index) }
                holder.itemView.setOnLongClickListener {
                    listener?.onItemLongClick(playlist, index)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
        }
    }

    private companion object {
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
        const val TYPE_BUTTON = 3
        const val TYPE_SPACING = 4
    }
}
