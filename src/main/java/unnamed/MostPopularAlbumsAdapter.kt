/*
 * Adds album rows to ExpandableListAdapter. Only view type 2 is created and bound here, and every
 * other type goes back to the parent class. Each album row maps its position to a list index and
 * shows that index as the rank.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.R

/** The most popular albums, one row each (cover, name, artists, overflow), ranked from 1. */
class MostPopularAlbumsAdapter(context: Context, private val glide: RequestManager) : ExpandableListAdapter<MediaAlbum>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_ALBUM) {
            AlbumHolder(inflater.inflate(R.layout.list_item_album_two_lines, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIEW_TYPE_ALBUM) {
            super.onBindViewHolder(viewHolder, position)
            return
        }
        val holder = viewHolder as AlbumHolder
        // With a header, position 3 gives index 2, which is shown as rank 3.
        val index = position - if (showHeader) 1 else 0
        val album = getItem(index)
        val context = holder.itemView.context
        holder.name.text = "${index + 1}. ${album.getDisplayName(context)}"
        holder.subtitle.text = album.getArtistsDisplay(context)
        // A null cover URL or a failed load both end on the same placeholder drawable, because
        // error uses the same resource as placeholder.
        glide.load(album.coverPhoto?.imageUrl)
            .placeholder(R.drawable.placeholder_album_with_padding)
            .error(R.drawable.placeholder_album_with_padding)
            .into(holder.cover)
        // The click, long click and overflow callbacks get the list index, not the adapter
        // position; itemListener is read when the click happens.
        holder.itemView.setOnClickListener { itemListener?.onItemClick(album, index) }
        holder.itemView.setOnLongClickListener { itemListener?.onItemLongClick(album, index); true }
        holder.overflow.setOnClickListener { itemListener?.onItemAction(it, album) }
        // Passes the list index to animateIn, with a listener that overrides nothing.
        animateIn(holder.itemView, index, object : androidx.core.view.ViewPropertyAnimatorListenerAdapter() {})
    }

    private class AlbumHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.album_cover)
        val name: TextView = view.findViewById(R.id.album_name)
        val subtitle: TextView = view.findViewById(R.id.album_subtitle)
        val overflow: View = view.findViewById(R.id.overflow)
    }

    private companion object {
        /** ExpandableListAdapter's item rows. */
        const val VIEW_TYPE_ALBUM = 2
    }
}
