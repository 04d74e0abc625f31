/*
 * Shows playlists in rows that share PlaylistRowHolder and the playlist_list_item layout with the
 * user's playlist list, and the holder fills its own views through bind. Taps on the row and on
 * its options button go to an optional listener with the playlist and its current position.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.R

/** The playlists of a genre (PlaylistsActivity): a row each, with its options button. */
class PlaylistCardAdapter(private val glide: RequestManager) : RecyclerView.Adapter<PlaylistRowHolder>() {

    interface ItemClickListener {
        fun onItemClick(playlist: MusicPlaylist, position: Int)
        fun onOptionsClick(playlist: MusicPlaylist, position: Int)
    }

    private val items = ArrayList<MusicPlaylist>()
    private var itemClickListener: ItemClickListener? = null

    fun setItemClickListener(listener: ItemClickListener?) {
        itemClickListener = listener
    }

    /**
     * Only the elements are copied in; the caller's list object is not kept.
     */
    fun setItems(playlists: List<MusicPlaylist>) {
        items.clear()
        items.addAll(playlists)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaylistRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.playlist_list_item, parent, false))

    override fun onBindViewHolder(holder: PlaylistRowHolder, position: Int) {
        val playlist = items[position]
        holder.bind(glide, playlist)
        // The position is read when tapped and can be RecyclerView.NO_POSITION while the list is
        // changing.
        holder.itemView.setOnClickListener { itemClickListener?.onItemClick(playlist, holder.adapterPosition) }
        holder.overflow.setOnClickListener { itemClickListener?.onOptionsClick(playlist, holder.adapterPosition) }
    }
}
