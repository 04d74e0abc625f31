/*
 * Shows search results as rows with a thumbnail, title, channel, duration and view count, and
 * reports taps to an optional listener. setItems replaces the list and rebinds everything; binding
 * reads items by position, so changes made to items directly need a notify call.
 */
package unnamed

import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.R
import com.fennenex.utillibrary.API.Youtube.YTSearchResult

import java.util.Locale

class SearchResultAdapter(context: Context, private val glide: RequestManager) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {

    val items = ArrayList<YTSearchResult>()

    /**
     * Android N moved to a locale list, so older versions read the single locale field instead;
     * the locale is read once, so later changes to it go unseen here.
     */
    private val locale = Build.VERSION.SDK_INT.let {
        if (it in Build.VERSION_CODES.N..Int.MAX_VALUE) {
            context.resources.configuration.locales[0]
        } else {
            context.resources.configuration.locale
        }
    }

    private val cornerTransform = CornerRadiusTransformation(
            context,
            context.resources.getDimensionPixelSize(R.dimen.other_videos_youtube_image_corner_radius),
            0
    )

    /**
     * Applied before cornerTransform in onBindViewHolder, so the corners are rounded on the
     * cropped image.
     */
    private val transition = CenterCrop()

    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The view is inflated without a parent, so the layout's own params are lost; full width
        // and wrap-content height are set here instead.
        return ViewHolder(View.inflate(parent.context, R.layout.youtube_cell, null).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.itemView.context
        val resources = context.resources
        val item = items[position]
        val thumb = item.thumb
        val isFirst = position == 0
        // A one-item list is both first and last, so it gets both spacings.
        val isLast = position == itemCount - 1
        val topSpacing = if (isFirst) {
            resources.getDimensionPixelSize(R.dimen.media_sources_cell_first_item_spacing)
        } else {
            0
        }
        val bottomSpacing = if (isLast) {
            resources.getDimensionPixelSize(R.dimen.media_sources_cell_last_item_spacing)
        } else {
            0
        }

        // Padding is set on every bind, zeros included, because a recycled view may still carry
        // spacing from an earlier first or last position.
        holder.itemView.setPadding(0, topSpacing, 0, bottomSpacing)

        holder.nameView.text = item.title
        holder.userNameView.text = item.channelTitle

        glide.load(thumb)
                .placeholder(R.drawable.placeholder_video_cifra)
                .transform(transition, cornerTransform)
                .into(holder.thumbView)

        holder.durationView.text = DrawableUtils.formatDuration(item.duration)

        // The plural form is chosen from viewCount as an Int, and the number is formatted in the
        // adapter's locale.
        holder.viewCountView.text = String.format(locale, resources.getQuantityString(R.plurals.views, item.viewCount.toInt()), item.viewCount)
        // The lambda captures this bind's item, so a recycled holder reports the item it now
        // shows; listener is read at click time.
        holder.clickableContainer.setOnClickListener {
            listener?.onItemClick(item)
        }

        holder.viewCountView.contentDescription =
                String.format(locale, resources.getQuantityString(R.plurals.views, item.viewCount.toInt()), item.viewCount)
        holder.durationView.contentDescription = DrawableUtils.getDurationContentDescription(item.duration, context)
    }

    /**
     * Copies the argument rather than keeping it, so later changes to that list do not reach the
     * adapter; null leaves the adapter empty.
     */
    fun setItems(items: ArrayList<out YTSearchResult>?) {
        this.items.clear()

        if (items != null) {
            this.items.addAll(items)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val clickableContainer: View = itemView.findViewById(R.id.clickable_container_view)
        val nameView: TextView = itemView.findViewById(R.id.video_name_view)
        val thumbView: ImageView = itemView.findViewById(R.id.video_thumb_view)
        val durationView: TextView = itemView.findViewById(R.id.video_duration_view)
        val userNameView: TextView = itemView.findViewById(R.id.user_name_view)
        val viewCountView: TextView = itemView.findViewById(R.id.video_view_count_view)
    }

    interface OnItemClickListener {
        fun onItemClick(item: YTSearchResult)
    }
}
