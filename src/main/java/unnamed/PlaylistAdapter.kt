/*
 * Lists playlists behind an optional create row, so every position past that row is shifted by
 * addCount before items is read. Rows load the artist image with Glide and send taps to an
 * optional listener. setItems and setShowAddPlaylistItem both redraw the whole list.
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
 * The user's playlists (PlaylistUserFragment): an optional "create playlist" row first, then a row
 * per playlist with its song count and options button.
 */
class PlaylistAdapter(context: Context, private val glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onPlaylistClick(playlist: PlaylistEntity)
        fun onPlaylistOptionsClick(playlist: PlaylistEntity)
        fun onAddPlaylistClick()
    }

    private val inflater = LayoutInflater.from(context)
    private val items = ArrayList<PlaylistEntity>()
    private var listener: Listener? = null
    /**
     * True by default, so a new adapter shows the create row before any playlists are set.
     */
    private var showAddPlaylistItem = true

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setShowAddPlaylistItem(show: Boolean) {
        showAddPlaylistItem = show
        notifyDataSetChanged()
    }

    /** Copies playlists first, since callers may hand in the list they keep. */
    fun setItems(playlists: List<PlaylistEntity>) {
        val copy = ArrayList(playlists)
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }

    /**
     * 1 when the create row is shown, else 0; item count, view type and binding all offset
     * positions by it.
     */
    private val addCount get() = if (showAddPlaylistItem) 1 else 0

    override fun getItemCount() = items.size + addCount

    /**
     * With the create row shown, position 0 is TYPE_ADD and positions 1 onward are playlists; with
     * it hidden, every position is a playlist.
     */
    override fun getItemViewType(position: Int) = if (position < addCount) TYPE_ADD else TYPE_PLAYLIST

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_ADD) TitleViewHolder(DefaultListTitleView(parent.context))
        else PlaylistRowHolder(inflater.inflate(R.layout.playlist_list_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.titleView.setText(R.string.create_playlist_entry)
            holder.itemView.setOnClickListener { listener?.onAddPlaylistClick() }
            return
        }
        holder as PlaylistRowHolder
        // With the create row shown, position 3 reads items[2].
        val playlist = items[position - addCount]
        val context = holder.itemView.context
        // A null song count shows as 0. count is passed twice: once to pick the plural form and
        // once as the number in the text.
        val count = playlist.songCount ?: 0
        holder.title.text = playlist.title
        holder.subtitle.text = context.resources.getQuantityString(R.plurals.songs_number, count, count)
        holder.image.setBackgroundColor(playlist.artistImageColor ?: Color.TRANSPARENT)
        // The same drawable serves as placeholder and as error image, so a failed load looks like
        // one still in progress.
        glide.load(playlist.artistImage)
            .placeholder(R.drawable.ic_playlist_placeholder_lista)
            .error(R.drawable.ic_playlist_placeholder_lista)
            .into(holder.image)
        holder.itemView.setOnClickListener { listener?.onPlaylistClick(playlist) }
        holder.overflow.setOnClickListener { listener?.onPlaylistOptionsClick(playlist) }
    }

    private companion object {
        const val TYPE_ADD = 0
        const val TYPE_PLAYLIST = 1
    }
}
