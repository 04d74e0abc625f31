/*
 * Shows moments in a RecyclerView as rows of two cards, with an optional title header, an optional
 * footer button and a trailing spacer item whose height can be set. The setters store state and
 * mostly call notifyDataSetChanged. getItemCount and getItemViewType work out the layout from the
 * capped moment count and the header and footer flags, and onBindViewHolder maps row positions
 * back to moment indices. Images load through the given Glide RequestManager, and taps go to the
 * optional listener.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.RequestManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.Backend.API.Objs.Moment
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R

import java.util.Collections

class MomentCardsAdapter(context: Context, private val glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var listener: MomentClickListener? = null
    private var hasFooter = false
    private var hasHeader = false
    private var shuffle = false
    private var footerHeight = 0
    var genre: Genre? = null
        private set

    private val moments = arrayListOf<Moment>()
    /**
     * Caps how many moments are shown; -1 removes the cap, as momentCount shows.
     */
    private var maxItems = 6
    private var headerTitle = ""
    private var footerText = ""

    // Transformações aplicadas às imagens
    private val backgroundTransition = CenterCrop()
    private val roundedCorners: CornerRadiusTransformation

    /**
     * Example: 9 moments with maxItems 6 give 6; with maxItems -1 they give 9.
     */
    val momentCount: Int
        get() = if (maxItems != -1) Math.min(moments.size, maxItems) else moments.size

    interface MomentClickListener {
        fun onFooterClicked()
        fun onMomentClicked(moment: Moment, moments: ArrayList<Moment>, genre: Genre?)
    }

    class CardRowViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val left: CardViewHolder = CardViewHolder(v.findViewById(R.id.left_item))
        val right: CardViewHolder = CardViewHolder(v.findViewById(R.id.right_item))

        class CardViewHolder(val view: View) {
            val background: ImageView = view.findViewById(R.id.background_view)
            val icon: ImageView = view.findViewById(R.id.icon_view)
            val text: TextView = view.findViewById(R.id.text_view)
        }
    }

    init {
        val radius = context.resources.getDimensionPixelSize(R.dimen.image_corner_radius_2_1)
        // The rounded-corner transform is built once from the dimension resource and reused by
        // every background load.
        this.roundedCorners = CornerRadiusTransformation(context, radius, 0)
    }

    fun setMaxItems(max: Int) {
        if (maxItems == max) return

        maxItems = max
        notifyDataSetChanged()
    }

    /**
     * The flag is only stored: it takes effect on the next setMoments call and neither reshuffles
     * nor refreshes the current list.
     */
    fun setShuffle(shuffle: Boolean) {
        this.shuffle = shuffle
    }

    fun setFooterHeight(height: Int) {
        if (height == footerHeight) return
        footerHeight = height
        // The spacer is always the last item, so only that position is refreshed.
        notifyItemChanged(itemCount - 1)
    }

    fun setFooter(show: Boolean, text: String?) {
        hasFooter = show
        footerText = text ?: ""
        notifyDataSetChanged()
    }

    fun setHeader(show: Boolean, title: String?) {
        this.hasHeader = show
        headerTitle = title ?: ""
        notifyDataSetChanged()
    }

    /**
     * Replaces both the list and the genre; a null list leaves the adapter empty, and a null genre
     * clears the previous one.
     */
    fun setMoments(list: List<Moment>?, genre: Genre? = null) {
        this.genre = genre
        moments.clear()
        if (list != null) {
            moments.addAll(list)
            if (shuffle) {
                Collections.shuffle(this.moments)
            }
        }
        notifyDataSetChanged()
    }

    fun bindCard(viewHolder: CardRowViewHolder.CardViewHolder, index: Int) {
        val context = viewHolder.view.context
        val moment = moments[index]
        viewHolder.text.text = moment.name

        // Background transformations
        val defaultDrawable = ContextCompat.getDrawable(context, R.drawable.default_rounded_card_background)!!
        // Tints the placeholder by multiplying it with the default moment colour.
        defaultDrawable.setColorFilter(ContextCompat.getColor(context, R.color.moment_default_background_color),
                PorterDuff.Mode.MULTIPLY)
        val bgRequest = glide.asDrawable().load(moment.image)
        bgRequest.placeholder(defaultDrawable)
        // Center-crop runs before rounding, so the corners are cut from the already cropped image.
        bgRequest.transform(backgroundTransition, roundedCorners)
        bgRequest.dontAnimate()
        bgRequest.into(viewHolder.background)

        val iconRequest = glide.asDrawable().load(moment.iconPNG)
        // The fallback icon appears only if loading fails; no placeholder is set while it loads.
        iconRequest.error(R.drawable.ic_placeholder_momentos)
        iconRequest.dontAnimate()
        iconRequest.into(viewHolder.icon)

        viewHolder.view.setOnClickListener {
            // Passes the adapter's own backing list, not a copy, holding all loaded moments rather
            // than only the capped ones.
            listener?.onMomentClicked(moment, moments, genre)
        }
    }

    /**
     * Counts full rows of two, then adds the header, the footer and the spacer that is always
     * present. Example: 6 moments with header and footer give 3 rows + 1 + 1 + 1 = 6 items. Fewer
     * than two moments give 0, so not even the header or spacer is shown.
     */
    override fun getItemCount() = Math.floor(momentCount / 2f.toDouble()).toInt().let {
        if (it == 0)
            0
        else
            it + (if (hasHeader) 1 else 0) + (if (hasFooter) 1 else 0) + 1
    }

    override fun getItemViewType(position: Int): Int = when {
        hasHeader && position == 0 -> UI_TYPE_HEADER
        // The footer button sits just before the spacer, which takes the last position.
        hasFooter && position == itemCount - 2 -> UI_TYPE_BUTTON
        position == itemCount - 1 -> UI_TYPE_SPACE
        else -> UI_TYPE_CARDS_ROW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            UI_TYPE_CARDS_ROW -> {
                holder as CardRowViewHolder
                // Removes the header offset and doubles the row number; with a header, position 2
                // maps to moments 2 and 3.
                val leftIndex = (position - if (hasHeader) 1 else 0) * 2
                val rightIndex = leftIndex + 1
                bindCard(holder.left, leftIndex)

                if (rightIndex < momentCount) {
                    bindCard(holder.right, rightIndex)
                    holder.right.view.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the empty slot's space in the row.
                    holder.right.view.visibility = View.INVISIBLE
                }
            }

            UI_TYPE_BUTTON -> {
                holder as ButtonViewHolder
                holder.button.setButtonText(footerText)
                holder.itemView.setOnClickListener {
                    listener?.onFooterClicked()
                }
            }

            UI_TYPE_HEADER -> {
                holder as TitleViewHolder
                holder.titleView.text = headerTitle
            }

            UI_TYPE_SPACE -> {
                // The spacer's height comes from setFooterHeight, and the spacer is drawn
                // transparent.
                holder.itemView.layoutParams.height = footerHeight
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }

            else -> throw RuntimeException("Unknown viewType: ${getItemViewType(position)}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            UI_TYPE_CARDS_ROW -> CardRowViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.moment_cards_row, parent, false)
            )

            UI_TYPE_BUTTON -> ButtonViewHolder(ExpanderButton(parent.context))

            UI_TYPE_HEADER -> TitleViewHolder(DefaultListTitleView(parent.context))

            UI_TYPE_SPACE -> FooterHolder(parent.context)

            else -> throw RuntimeException("Unknown viewType: $viewType")
        }
    }

    companion object {
        /**
         * View type ids; they are only compared with each other, so they just need to be distinct.
         */
        private const val UI_TYPE_CARDS_ROW = 2
        private const val UI_TYPE_BUTTON = 3
        private const val UI_TYPE_HEADER = 1
        private const val UI_TYPE_SPACE = 4
    }
}
