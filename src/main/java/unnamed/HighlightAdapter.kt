/*
 * Shows a list of Highlight cards in a RecyclerView and sends taps to a listener. updateHighlights
 * copies the given list into items. Each bind then loads that item's image through Glide, sets the
 * title and tints the background. It also installs click handlers that choose a listener callback
 * from the highlight's type string. The listener can be swapped at any time, because the handlers
 * read the current listener when a tap happens, not when the view was bound.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.RequestManager

import android.app.Activity
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight
import com.fennenex.ouvirmusica.R

class HighlightAdapter(activity: Activity, private val glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnHighlightActionListener {
        fun onRadioClick(highlight: Highlight)
        fun onSongClick(highlight: Highlight)
        fun onPlaylistClick(highlight: Highlight)
        fun onSongLongClick(highlight: Highlight)
        fun onAlbumClick(highlight: Highlight)
        fun onPlaylistLongClick(highlight: Highlight)
        fun onRadioLongClick(highlight: Highlight)
        fun onTopPlaylistLongClick(highlight: Highlight)
        fun onTopPlaylistClick(highlight: Highlight)
        fun onOtherClick(highlight: Highlight)
        fun onOtherLongClick(highlight: Highlight)
        fun onRadioClickTop(highlight: Highlight)
    }

    /**
     * Looks up the card's child views once when the holder is created, so binding only assigns
     * values; the cast fails if suggestions_highlight lacks these ids.
     */
    class HighlightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.highlight_image) as ImageView
        val footerText: TextView = itemView.findViewById(R.id.highlight_footer_text) as TextView
        val backgroundView: View = itemView.findViewById(R.id.background_view) as View
        val playImage: ImageView = itemView.findViewById(R.id.highlight_footer_play_image) as ImageView
    }

    /**
     * Built once and shared by every bind; it rounds only the top corners, using the radius from
     * the suggestion_highlight_corner dimension.
     */
    private val cornerTransformation = CornerRadiusTransformation(activity, activity.resources.getDimensionPixelSize(R.dimen.suggestion_highlight_corner), 0, CornerRadiusTransformation.CornerPosition.TOP)
    private val highlightHelper = HighlightImageHelper(activity)
    private val items = ArrayList<Highlight>()
    /**
     * Stays null until setListener is called; taps before that, or after it is set to null, are
     * silently dropped by the safe calls.
     */
    private var listener: OnHighlightActionListener? = null

    init {
        CenterCrop()
    }

    /**
     * Picks the callback by exact type string, for example "artist-playlist-radio" goes to
     * onRadioClickTop; any type not listed, "external" included, falls to onOtherClick.
     */
    private fun dispatchClick(highlight: Highlight) {
        when (highlight.type) {
            "playlist" -> listener?.onPlaylistClick(highlight)
            "album" -> listener?.onAlbumClick(highlight)
            "song" -> listener?.onSongClick(highlight)
            "artist-playlist-top" -> listener?.onTopPlaylistClick(highlight)
            "artist-playlist-radio" -> listener?.onRadioClickTop(highlight)
            else -> listener?.onOtherClick(highlight)
        }
    }

    /**
     * Same type-to-callback routing for long presses; unlisted types go to onOtherLongClick.
     */
    private fun dispatchLongClick(highlight: Highlight) {
        when (highlight.type) {
            "playlist" -> listener?.onPlaylistLongClick(highlight)
            "album" -> listener?.onRadioClick(highlight)
            "song" -> listener?.onSongLongClick(highlight)
            "artist-playlist-top" -> listener?.onTopPlaylistLongClick(highlight)
            "artist-playlist-radio" -> listener?.onRadioLongClick(highlight)
            else -> listener?.onOtherLongClick(highlight)
        }
    }

    /**
     * Replaces the whole content and rebinds every row without diffing; because addAll copies the
     * elements, later changes to the caller's list do not reach the adapter.
     */
    fun updateHighlights(highlights: List<Highlight>) {
        items.clear()
        items.addAll(highlights)
        notifyDataSetChanged()
    }

    fun setListener(onHighlightActionListener: OnHighlightActionListener?) {
        listener = onHighlightActionListener
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates HighlightViewHolder; handlers
     * are reinstalled on every bind so a recycled view reports the highlight now shown, not the
     * one it held before.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        val castedHolder = holder as HighlightViewHolder
        val highlight = items[position]
        val imageUrl = highlightHelper.getImageUrl(highlight)
        val imageViewLayoutParams = castedHolder.imageView.layoutParams as ConstraintLayout.LayoutParams
        // Sets the aspect ratio from the image metadata, for example width 320 and height 180 give
        // "320:180", so the view is sized before the bitmap arrives.
        imageViewLayoutParams.dimensionRatio = "${highlight.imageapp.width}:${highlight.imageapp.height}"
        castedHolder.itemView.setOnClickListener(View.OnClickListener {
            dispatchClick(highlight)
        })
        castedHolder.itemView.setOnLongClickListener {
            dispatchLongClick(highlight)
            // Returning true consumes the long press so a normal click is not also delivered.
            true
        }
        // External highlights hide the play icon; every other type shows it.
        castedHolder.playImage.visibility = if (highlight.type == "external")  View.GONE else View.VISIBLE
        castedHolder.footerText.text = highlight.title
        val duration = context.resources.getInteger(R.integer.cross_fade_transition_duration)
        val requestBuilder = glide.asBitmap().load(imageUrl)
        requestBuilder.placeholder(R.drawable.ic_placeholder_destaque)
        requestBuilder.transform(cornerTransformation)
        requestBuilder.transition(BitmapTransitionOptions.withCrossFade(duration))
        requestBuilder.into(castedHolder.imageView)
        // Multiplies the background drawable by the highlight's primary color; this relies on
        // background_view having a background in the layout, since a null one would throw here.
        castedHolder.backgroundView.background.setColorFilter(highlightHelper.getPrimaryColor(highlight), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * There is only one view type; attachToRoot is false because RecyclerView adds the view
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val inflatedView = inflater.inflate(R.layout.suggestions_highlight, parent, false)
        return HighlightViewHolder(inflatedView)
    }
}
