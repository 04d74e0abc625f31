/*
 * Section adapter for song search results. It inflates search_result_item rows and binds each
 * SearchItem's title and subtitle, and shows an image only when a RequestManager was passed.
 * Getting the image takes two steps: the item's getSearchableImage reports a URL through the
 * callback, then Glide loads that URL into the row.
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

/**
 * The songs of a search, under their section title: one row per result with its title and
 * subtitle, and, when the section is given a Glide manager, the result's image.
 */
open class SongsSection(
    context: Context,
    private val glide: RequestManager? = null,
    title: String = context.getString(R.string.search_section_songs)
) : SectionAdapter<SongsSection.ResultViewHolder>(title) {

    class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.image_view)
        val titleView: TextView = view.findViewById(R.id.title_view)
        val subtitleView: TextView = view.findViewById(R.id.subtitle_view)
    }

    override fun createItemViewHolder(parent: ViewGroup): ResultViewHolder =
        ResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.search_result_item, parent, false))

    override fun bindItemView(holder: ResultViewHolder, item: SearchItem) {
        holder.titleView.text = item.searchableTitle
        holder.subtitleView.text = item.searchableSubtitle
        // The local copy is used as non-null below and is captured by the callback.
        val glide = glide
        holder.imageView.visibility = if (glide != null) View.VISIBLE else View.GONE
        if (glide == null) return
        // Clearing drops the previous item's image on a recycled row, and the placeholder shows
        // until the callback supplies a URL.
        glide.clear(holder.imageView)
        holder.imageView.setImageResource(R.drawable.ic_placeholder_musica)
        item.getSearchableImage(holder.itemView.context, glide, object : ImageLoadCallback {
            override fun onImageFound(imageUrl: String) {
                glide.load(imageUrl).placeholder(R.drawable.ic_placeholder_musica).into(holder.imageView)
            }

            // When no image is found, the placeholder set above stays.
            override fun onImageNotFound() {}
        })
    }
}
