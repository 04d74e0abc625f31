/*
 * Shows a list of playlists in a RecyclerView, with an optional title row before them and an
 * optional text row after them. Adapter positions map to row types: the title row at 0, the
 * closing row at the last position, and playlists in between, shifted by the title row count.
 * setPlaylists replaces the whole list and redraws it. Row clicks report the playlist together
 * with its index in the playlist list, not its adapter position.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R

/**
 * A moment's playlists: an optional title row, a row per playlist, an optional closing text row.
 * The listener hears of clicks, long clicks and of an empty list.
 */
class PlaylistsAdapter(context: Context, private val glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface ActionListener {
        fun onPlaylistClick(playlist: MusicPlaylist, position: Int)
        fun onPlaylistLongClick(playlist: MusicPlaylist, position: Int)
        fun onPlaylistsEmpty()
    }

    private val inflater = LayoutInflater.from(context)
    private val playlists = ArrayList<MusicPlaylist>()
    private var actionListener: ActionListener? = null
    private var headerText: String? = null
    private var footerText: String? = null

    fun setActionListener(listener: ActionListener?) {
        actionListener = listener
    }

    fun setHeader(show: Boolean, text: String?) {
        // A null text is the marker for a hidden row, so show = true with null text still shows a
        // row with empty text.
        headerText = if (show) text ?: "" else null
        notifyDataSetChanged()
    }

    fun setFooter(show: Boolean, text: String?) {
        footerText = if (show) text ?: "" else null
        notifyDataSetChanged()
    }

    fun setPlaylists(newPlaylists: List<MusicPlaylist>) {
        playlists.clear()
        playlists.addAll(newPlaylists)
        notifyDataSetChanged()
        // This runs after the redraw and on every empty set, including repeated ones.
        if (playlists.isEmpty()) actionListener?.onPlaylistsEmpty()
    }

    private val headerCount get() = if (headerText != null) 1 else 0

    /**
     * An empty list hides the title and closing rows too. For example, 3 playlists with both rows
     * give 5 items, and 0 playlists give 0 items.
     */
    override fun getItemCount() =
        if (playlists.isEmpty()) 0 else playlists.size + headerCount + if (footerText != null) 1 else 0

    override fun getItemViewType(position: Int) = when {
        headerText != null && position == 0 -> TYPE_HEADER
        // With both rows and 3 playlists, position 0 is the title, positions 1 to 3 are playlists
        // and position 4 is the closing row.
        footerText != null && position == itemCount - 1 -> TYPE_FOOTER
        else -> TYPE_PLAYLIST
    }

    /**
     * The title and closing rows share one holder type and differ only in the text bound to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_PLAYLIST) PlaylistRowHolder(inflater.inflate(R.layout.playlist_list_item, parent, false))
        else TitleViewHolder(DefaultListTitleView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> (holder as TitleViewHolder).titleView.text = headerText
            TYPE_FOOTER -> (holder as TitleViewHolder).titleView.text = footerText
            else -> {
                // Removes the title row's offset, so with a title row, position 1 maps to
                // playlists[0].
                val index = position - headerCount
                val playlist = playlists[index]
                holder as PlaylistRowHolder
                holder.bind(glide, playlist)
                // Playlist rows in this list never show their overflow button.
                holder.overflow.visibility = android.view.View.GONE
                // Listeners are set again on each bind because holders are recycled, and they
                // capture this row's playlist and index.
                holder.itemView.setOnClickListener { actionListener?.onPlaylistClick(playlist, index) }
                // Returning true consumes the long press, so no ordinary click follows it.
                holder.itemView.setOnLongClickListener { actionListener?.onPlaylistLongClick(playlist, index); true }
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PLAYLIST = 1
        const val TYPE_FOOTER = 2
    }
}
