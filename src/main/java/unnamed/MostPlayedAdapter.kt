/*
 * Keeps the playlists, the header and button texts and two heights as state. Each setter replaces
 * its state and calls notifyDataSetChanged. getItemViewType works out each row's kind from its
 * position and these fields alone, and onBindViewHolder calls it again to choose what to bind.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R

/**
 * The most played playlists section of the playlists page: optional title, a row per playlist,
 * optional "view all" button, then a space row footerHeight + bottomSpace tall. An empty list
 * shows nothing.
 */
class MostPlayedAdapter(context: Context, glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The playlist callbacks get the playlist's index in the list, not its adapter position.
     */
    interface Listener {
        fun onFooterClicked()
        fun onPlaylistClicked(playlist: DbPlaylist, position: Int)
        fun onPlaylistLongClicked(playlist: DbPlaylist, position: Int)
    }

    private val inflater = LayoutInflater.from(context)
    private val playlists = ArrayList<DbPlaylist>()
    private var listener: Listener? = null
    /**
     * Null hides the header row. A shown header with null text becomes an empty string, so it
     * still takes a row; footerText follows the same rule for the button row.
     */
    private var headerText: String? = null
    private var footerText: String? = null
    /**
     * footerHeight and bottomSpace are only ever added together, into the height of the last row.
     */
    private var footerHeight = 0
    private var bottomSpace = 0

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setHeader(show: Boolean, text: String?) {
        headerText = if (show) text ?: "" else null
        notifyDataSetChanged()
    }

    fun setFooter(show: Boolean, text: String?) {
        footerText = if (show) text ?: "" else null
        notifyDataSetChanged()
    }

    fun setFooterHeight(height: Int) {
        footerHeight = height
        notifyDataSetChanged()
    }

    fun setBottomSpace(space: Int) {
        bottomSpace = space
        notifyDataSetChanged()
    }

    fun updateData(newPlaylists: List<DbPlaylist>) {
        playlists.clear()
        playlists.addAll(newPlaylists)
        notifyDataSetChanged()
    }

    private val headerCount get() = if (headerText != null) 1 else 0

    /**
     * For example, with a header, 3 playlists and a button there are 1 + 3 + 1 + 1 = 6 rows. With
     * no playlists the count is 0, so header and button vanish too.
     */
    override fun getItemCount() =
        if (playlists.isEmpty()) 0 else headerCount + playlists.size + (if (footerText != null) 1 else 0) + 1

    /**
     * The checks run in this order. In the 6-row example, 0 is the header, 5 the space, 4 the
     * button and 1 to 3 the playlists. Without a button, itemCount - 2 is a playlist.
     */
    override fun getItemViewType(position: Int) = when {
        headerText != null && position == 0 -> TYPE_HEADER
        position == itemCount - 1 -> TYPE_SPACE
        footerText != null && position == itemCount - 2 -> TYPE_BUTTON
        else -> TYPE_PLAYLIST
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> TitleViewHolder(DefaultListTitleView(parent.context))
        TYPE_BUTTON -> ButtonViewHolder(ExpanderButton(parent.context))
        TYPE_SPACE -> FooterHolder(parent.context)
        else -> PlaylistRowHolder(inflater.inflate(R.layout.playlist_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_HEADER -> (holder as TitleViewHolder).titleView.text = headerText
            TYPE_BUTTON -> {
                (holder as ButtonViewHolder).button.setButtonText(footerText ?: "")
                holder.itemView.setOnClickListener { listener?.onFooterClicked() }
            }
            TYPE_SPACE -> {
                // The height is set again on every bind, so a new footerHeight or bottomSpace
                // shows once notifyDataSetChanged rebinds the row.
                holder.itemView.layoutParams.height = footerHeight + bottomSpace
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> {
                // Removes the header row from the position. With a header, position 1 maps to
                // playlists[0].
                val index = position - headerCount
                val playlist = playlists[index]
                holder as PlaylistRowHolder
                holder.title.text = playlist.title
                holder.subtitle.text = playlist.subtitle
                // A playlist without a color sets a transparent background, so a recycled row does
                // not keep the previous playlist's color.
                playlist.color?.let { holder.image.setBackgroundColor(it) } ?: holder.image.setBackgroundColor(Color.TRANSPARENT)
                holder.image.setImageResource(R.drawable.ic_playlist_placeholder_lista)
                holder.overflow.visibility = android.view.View.GONE
                // listener is read at click time, so a listener set after binding still gets the
                // clicks.
                holder.itemView.setOnClickListener { listener?.onPlaylistClicked(playlist, index) }
                holder.itemView.setOnLongClickListener { listener?.onPlaylistLongClicked(playlist, index); true }
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_PLAYLIST = 1
        const val TYPE_BUTTON = 2
        const val TYPE_SPACE = 3
    }
}
