/*
 * Binds artist search results: each row shows the artist name with the current query highlighted
 * and a round artist image loaded through Glide, falling back to a fixed placeholder when no image
 * is found. Row creation follows createItemViewHolder, and the section title comes from the
 * artists string passed to SectionAdapter.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.RequestManager

import android.content.Context
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennenex.ouvirmusica.R

class ArtistItemAdapter(context: Context, val glide: RequestManager) : SectionAdapter<ArtistViewHolder>(context.getString(R.string.artists)) {
    private val placeholderRes = R.drawable.thumb_biblioteca_artista
    private val roundedCornersTransform = CenterCrop()
    private val circleTransform = CircleCrop()

    override fun createItemViewHolder(parent: ViewGroup): ArtistViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.search_local_artist_item, parent, false)
        return ArtistViewHolder(itemView)
    }

    override fun bindItemView(holder: ArtistViewHolder, item: SearchItem) {
        val context = holder.itemView.context
        // Cross-fade duration read from resources, used only when an image is found.
        val placeholderDuration = context.resources.getInteger(R.integer.cross_fade_transition_duration)
        // Null or empty titles fall back to the shared unknown-artist name.
        val title: String = if (item.getSearchableTitle().isNullOrEmpty()) MediaArtist.getUnknownArtistName(context) else item.getSearchableTitle()!!

        holder.nameView.text = highlight(title, query)

        item.getSearchableImage(context, glide, object : ImageLoadCallback {
            override fun onImageFound(imagePath: String) {
                glide.load(imagePath)
                    .transition(DrawableTransitionOptions.withCrossFade(placeholderDuration))
                    .placeholder(placeholderRes)
                    .transform(roundedCornersTransform, circleTransform)
                    .into(holder.imageView)
            }

            override fun onImageNotFound(){
                // Clears any pending load on the recycled view before showing the placeholder.
                glide.clear(holder.imageView)
                holder.imageView.setImageResource(placeholderRes)
            }
        })
    }
}
