/*
 * Extends ExpandableListAdapter but handles only VIEW_TYPE_ITEM rows itself, passing other view
 * types to the parent for creation and binding. Item rows sit after an optional header, so a
 * position is first turned into a list index. That index is what the rank shows and what the
 * listener receives. displayType only changes visibility; rank text and the overflow listener are
 * still set on every row.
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
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.fennenex.ouvirmusica.R

/**
 * The most popular artists as numbered rows (image, name, options); MINIMUM_INFO leaves the
 * number and the options button out. Clicks go to the item listener.
 */
open class TopArtistsAdapter(
        private val context: Context,
        private val glide: RequestManager,
        private val displayType: DisplayType = DisplayType.DETAILED
) : ExpandableListAdapter<ContentItem>() {

    enum class DisplayType { DETAILED, MINIMUM_INFO }

    class ArtistRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rank: TextView = itemView.findViewById(R.id.artist_rank)
        val image: ImageView = itemView.findViewById(R.id.artist_image)
        val name: TextView = itemView.findViewById(R.id.artist_name)
        val overflow: View = itemView.findViewById(R.id.artist_overflow)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != VIEW_TYPE_ITEM) return super.onCreateViewHolder(parent, viewType)
        return ArtistRowHolder(LayoutInflater.from(parent.context).inflate(R.layout.top_artist_row, parent, false))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder !is ArtistRowHolder) return super.onBindViewHolder(viewHolder, position)
        // With a header shown, position 1 becomes index 0 and is ranked 1; without one, position 0
        // is index 0.
        val index = position - if (showHeader) 1 else 0
        val artist = getItem(index)
        val detailed = displayType == DisplayType.DETAILED
        viewHolder.rank.visibility = if (detailed) View.VISIBLE else View.GONE
        viewHolder.rank.text = (index + 1).toString()
        viewHolder.overflow.visibility = if (detailed) View.VISIBLE else View.GONE
        // A null or empty name shows the shared unknown-artist text.
        viewHolder.name.text = if (artist.name.isNullOrEmpty()) MediaArtist.getUnknownArtistName(context) else artist.name
        // Prefers the thumbnail's URL over the full image's, and crops the picture to a circle
        // behind the artist placeholder.
        glide.load((artist.thumbnail ?: artist.image)?.imageUrl)
                .placeholder(R.drawable.ic_placeholder_artista)
                .transform(CircleCrop())
                .into(viewHolder.image)
        // Click listeners are set again on each bind so a recycled row reports its current artist
        // and index.
        viewHolder.itemView.setOnClickListener { itemListener?.onItemClick(artist, index) }
        // Returning true consumes the long press, so it does not also fire the click.
        viewHolder.itemView.setOnLongClickListener {
            itemListener?.onItemLongClick(artist, index)
            true
        }
        viewHolder.overflow.setOnClickListener { itemListener?.onItemAction(it, artist) }
    }
}
