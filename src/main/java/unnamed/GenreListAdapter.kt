/*
 * Shows genres in a RecyclerView as rows of two cards. The rows may be preceded by an optional
 * title row and are always followed by a footer, unless the list is empty. setGenres and setHeader
 * replace state and refresh everything. setFooterHeight refreshes only the last item. Row
 * positions are mapped back to genre indices using the header offset. Card clicks are passed to
 * the optional listener.
 */
package unnamed

import com.bumptech.glide.RequestManager
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R
import java.text.NumberFormat
import kotlin.math.min

class GenreListAdapter internal constructor(context: Context, private val glide: RequestManager)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val genres = ArrayList<Genre>()
    /**
     * Uses the first configured locale on API 24 and above, and the deprecated single locale below
     * that. Artist counts are then grouped the way the user expects.
     */
    private val numberFormat: NumberFormat = (if (Build.VERSION.SDK_INT >= 24)
        context.resources.configuration.locales[0]
    else
        @Suppress("DEPRECATION")
        context.resources.configuration.locale
            ).let { locale ->
        NumberFormat.getNumberInstance(locale)
    }

    private var showHeader = false
    private var headerText = ""

    private var footerHeight = 0

    /**
     * When set, only the first maxGenreCount genres are shown. null means all of them.
     */
    private var maxGenreCount: Int? = null
    /**
     * For example, 7 genres with a max of 4 gives 4. With no max, it gives 7.
     */
    private val effectiveGenreCount: Int
        get() = maxGenreCount?.let { min(genres.size, it) } ?: genres.size

    var listener: GenreClickListener? = null

    fun interface GenreClickListener {
        fun onGenreClick(genre: Genre)
    }

    internal class GenreRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val leftItem = GenreCardHolder(view.findViewById(R.id.left_item))
        val rightItem = GenreCardHolder(view.findViewById(R.id.right_item))

        class GenreCardHolder(val itemView: View) {
            val backgroundColorView = itemView.findViewById<View>(R.id.background_color_view)
            val iconBackgroundView = itemView.findViewById<View>(R.id.icon_background_view)
            val iconView = itemView.findViewById<ImageView>(R.id.icon_view)
            val nameView = itemView.findViewById<TextView>(R.id.name_view)
            val artistCountView = itemView.findViewById<TextView>(R.id.artist_count_view)
        }
    }

    /**
     * An unchanged height is skipped to avoid a needless rebind of the footer.
     */
    internal fun setFooterHeight(height: Int) {
        if (height == footerHeight)
            return

        footerHeight = height
        // The footer is always the last adapter position, so only that item is rebound.
        notifyItemChanged(itemCount - 1)
    }

    fun setGenres(newGenres: List<Genre>) {
        genres.clear()
        genres.addAll(newGenres)
        notifyDataSetChanged()
    }

    /**
     * No notify call is made here, so the new limit is seen only at the next refresh, such as
     * setGenres or setHeader.
     */
    fun setMaxGenreCount(count: Int?) {
        maxGenreCount = count
    }

    fun setHeader(show: Boolean, headerText: String?) {
        showHeader = show
        this.headerText = headerText ?: ""
        notifyDataSetChanged()
    }

    override fun getItemCount() =
        // Each view holder has space for two items. So, when there's an odd number of items,
        // we only count like half and round up. This guarantees that the last view will
        // contain the last item regardless of it being on the left or the right position.
        //
        // If there are no genres at all, then do not show title, section, or anything.
        if (Math.ceil((effectiveGenreCount / 2f).toDouble()).toInt() == 0)
            /**
             * With zero effective genres, neither the header nor the footer appears.
             */
            0
        else
            Math.ceil((effectiveGenreCount / 2f).toDouble()).toInt() +
                    (if(showHeader) 1 else 0) +
                    1 // Footer

    /**
     * The title check runs first. With a header and a non-empty list, position 0 is never treated
     * as the footer.
     */
    override fun getItemViewType(position: Int) = when {
        showHeader && position == 0 -> TYPE_TITLE
        position == itemCount - 1 -> TYPE_FOOTER
        else -> TYPE_GENRE_ROW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_GENRE_ROW -> LayoutInflater.from(parent.context).inflate(R.layout.genre_cards_row, parent, false)
            .let(::GenreRowViewHolder)
        TYPE_TITLE -> TitleViewHolder(DefaultListTitleView(parent.context))
        TYPE_FOOTER -> FooterHolder(parent.context)
        else -> throw RuntimeException("Unknown viewType: $viewType")
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        when(getItemViewType(position)) {
            TYPE_GENRE_ROW -> {
                holder as GenreRowViewHolder

                // The header row is subtracted before doubling. With a header, position 2 maps to
                // genres 2 (left) and 3 (right).
                val leftItemPos = (position - (if(showHeader) 1 else 0)) * 2
                val rightItemPos = leftItemPos + 1

                bindGenreCard(holder.leftItem, genres[leftItemPos])

                // Comparing against effectiveGenreCount rather than genres.size hides a genre
                // beyond the max count, as well as the missing partner in an odd count.
                if(rightItemPos < effectiveGenreCount) {
                    bindGenreCard(holder.rightItem, genres[rightItemPos])
                    holder.rightItem.itemView.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the card's space in the row, unlike GONE.
                    holder.rightItem.itemView.visibility = View.INVISIBLE
                }
            }
            TYPE_TITLE -> bindTitleViewHolder(holder as TitleViewHolder)
            TYPE_FOOTER -> {
                holder as FooterHolder
                bindFooterViewHolder(holder)
            }
            else -> Unit
        }

    private fun bindTitleViewHolder(holder: TitleViewHolder) {
        holder.titleView.text = headerText
    }

    private fun bindGenreCard(holder: GenreRowViewHolder.GenreCardHolder, genre: Genre) {
        val context = holder.itemView.context

        holder.nameView.text = genre.label
        holder.nameView.setTextColor(genre.primaryColor)

        holder.artistCountView.text = context.resources.getQuantityString(
            R.plurals.artist_count_str, genre.artistCount, numberFormat.format(genre.artistCount))
        holder.artistCountView.setTextColor(genre.primaryColor)

        // MULTIPLY tints both background drawables with the genre's primary color.
        holder.backgroundColorView.background.setColorFilter(genre.primaryColor, PorterDuff.Mode.MULTIPLY)
        holder.iconBackgroundView.background.setColorFilter(genre.primaryColor, PorterDuff.Mode.MULTIPLY)

        glide
            .load(genre.icon)
            .placeholder(R.drawable.ic_placeholder_momentos)
            .into(holder.iconView)

        // The listener is read at click time, so a listener assigned after binding still receives
        // clicks.
        holder.itemView.setOnClickListener { listener?.onGenreClick(genre) }
    }

    private fun bindFooterViewHolder(holder: FooterHolder) {
        holder.itemView.run {
            // The footer acts as transparent spacing whose height comes from setFooterHeight.
            layoutParams.height = footerHeight
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    companion object {
        private const val TYPE_TITLE = 1
        private const val TYPE_GENRE_ROW = 2
        private const val TYPE_FOOTER = 3
    }
}
