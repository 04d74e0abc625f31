/*
 * Shows songs in a RecyclerView grid two per row, with an optional title row on top, an optional
 * "show more" button row, and a blank spacer row at the very end. setSongs copies the list and
 * optionally shuffles it, setMaxSongs caps how many are used, and getItemCount turns that capped
 * count into rows. getItemViewType picks the row kind from its position, and onCreateViewHolder
 * and onBindViewHolder switch on that kind. Clicks on songs and on the button go to the listener,
 * which is read at click time. setShuffle must be called before setSongs to have any effect.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.RequestManager

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R
import java.util.Collections
import kotlin.math.floor

class SongGridAdapter(context: Context,
                      private val glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SongClickListener {

        fun onSongLongClicked(song: SongLyricsItem)
        fun onSongClicked(song: SongLyricsItem)
        fun onShowMoreClicked()
    }

    private var listener: SongClickListener? = null
    private var shuffle: Boolean = false

    private val songs = mutableListOf<SongLyricsItem>()

    private val fadeTransition = CenterCrop()

    /**
     * -1 means no cap; any other value limits how many songs are used.
     */
    private var maxSongs = -1

    /**
     * For example, 10 songs with maxSongs 4 gives 4, and 3 songs with maxSongs 4 gives 3.
     */
    fun getVisibleSongCount(): Int {
        return if (maxSongs != -1) {
            Math.min(songs.size, maxSongs)
        } else {
            songs.size
        }
    }

    fun getListener(): SongClickListener? {
        return listener
    }

    private var headerText = ""

    private var footerButtonText = ""

    private var hasHeader = false

    private var hasFooter = false

    private var footerHeight: Int = 0

    /**
     * Only the last position is rebound, because it is always the spacer row that applies this
     * height.
     */
    fun setFooterHeight(height: Int) {
        if (height == footerHeight) return

        footerHeight = height
        notifyItemChanged(itemCount - 1)
    }

    // Two songs per row, plus optional header and footer rows and a trailing spacer row
    override fun getItemCount(): Int {
        // Integer halving drops an odd last song, so 5 visible songs give 2 rows. Fewer than 2
        // songs give no rows at all, including no header or footer.
        val n = floor(getVisibleSongCount() / 2f).toInt()

        if (n == 0) {
            return 0
        }

        var extra = 0

        if (hasHeader) {
            extra += 1
        }

        if (hasFooter) {
            extra += 1
        }

        // For example, 6 songs with a header and footer give 3 rows + 2 + 1 = 6 items: the header
        // at 0, song rows at 1–3, the button at 4 and the spacer at 5.
        return n + extra + 1
    }

    /**
     * Kinds are 1 for the header, 2 for a song row, 3 for the button and 4 for the spacer. Checks
     * run in order, so without a footer the second-to-last position is a song row.
     */
    override fun getItemViewType(i: Int): Int {
        return when {
            hasHeader && i == 0 -> 1
            hasFooter && i == itemCount - 2 -> 3
            i == itemCount - 1 -> 4
            else -> 2
        }
    }

    fun setFooter(visible: Boolean, text: String?) {
        hasFooter = visible
        footerButtonText = text ?: ""
        notifyDataSetChanged()
    }

    fun setHeader(visible: Boolean, text: String?) {
        hasHeader = visible
        headerText = text ?: ""
        notifyDataSetChanged()
    }

    fun setListener(listener: SongClickListener?) {
        this.listener = listener
    }

    fun setMaxSongs(count: Int) {
        if (count != maxSongs) {
            maxSongs = count
            notifyDataSetChanged()
        }
    }

    /**
     * Only changes how later setSongs calls order the list. The current list is neither reshuffled
     * nor refreshed.
     */
    fun setShuffle(shuffle: Boolean) {
        this.shuffle = shuffle
    }

    /**
     * A null list clears the grid. The incoming list is copied into the internal one, so later
     * changes to it are not seen.
     */
    fun setSongs(songs: List<SongLyricsItem>?) {
        this.songs.clear()
        if (songs != null) {
            this.songs.addAll(songs)

            if (shuffle) {
                Collections.shuffle(this.songs)
            }
        }

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (getItemViewType(i)) {
            1 -> {
                val titleHolder = holder as TitleViewHolder
                titleHolder.titleView.setText(headerText)
            }
            2 -> {
                val rowHolder = holder as SongRowHolder
                // This maps the row position to song indexes. With a header, position 2 gives
                // songs 2 and 3.
                val firstIndex = (i - if (hasHeader) 1 else 0) * 2
                val secondIndex = firstIndex + 1

                val firstSong = songs[firstIndex]
                bindSong(rowHolder, firstSong, true, firstIndex)

                val secondSong = songs[secondIndex]
                bindSong(rowHolder, secondSong, false, secondIndex)
            }
            3 -> {
                val buttonHolder = holder as ButtonViewHolder
                buttonHolder.button.setButtonText(footerButtonText)
                // The listener is looked up when the click happens, so a listener set after
                // binding still receives it.
                buttonHolder.itemView.setOnClickListener {
                    listener?.onShowMoreClicked()
                }
            }
            4 -> {
                // Changes the recycled view's existing layout params in place, so each spacer gets
                // the current footerHeight.
                holder.itemView.layoutParams.height = footerHeight
                holder.itemView.setBackgroundColor(Color.TRANSPARENT)
            }
            else -> throw RuntimeException("Unknown viewType: ${getItemViewType(i)}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val context = parent.context

        return when (i) {
            4 -> FooterHolder(context)
            3 -> ButtonViewHolder(ExpanderButton(context))
            2 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.song_card_row, parent, false)
                val holder = SongRowHolder(view)
                // Attached once per created row view. Because the listener removes itself, the
                // check does not run again when the view is recycled.
                attachPreDrawListener(holder)
                holder
            }
            1 -> {
                val view = DefaultListTitleView(context)
                TitleViewHolder(view)
            }
            else -> throw RuntimeException("Unknown viewType: $i")
        }
    }

    /**
     * Only the first item's title position is measured, but both titles in the row are collapsed.
     * This keeps the two cards in a row alike.
     */
    fun attachPreDrawListener(holder: SongRowHolder) {
        holder.itemView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed before doing anything else so that the relayout caused by setLines does
                // not run this check again.
                holder.itemView.viewTreeObserver.removeOnPreDrawListener(this)

                // Collapse song titles to a single line when they overlap the artist image
                if (holder.firstItem.songNameView.top < holder.firstItem.artistImage.bottom) {
                    holder.firstItem.songNameView.apply {
                        setLines(1)
                        maxLines = 1
                    }
                    holder.secondItem.songNameView.apply {
                        setLines(1)
                        maxLines = 1
                    }

                    // Returning false cancels this frame, so the row is laid out again with
                    // one-line titles before it is first drawn.
                    return false
                }

                return true
            }
        })
    }

    private fun bindSong(holder: SongRowHolder, song: SongLyricsItem, first: Boolean, position: Int) {
        val context = holder.itemView.context
        val songViews = if (first) holder.firstItem else holder.secondItem
        // Checks run in order, giving pattern 1 for 0, 8 and 12, pattern 2 for 3 and 6, pattern 3
        // for 2 and 10, and pattern 4 for odd positions that are not multiples of 3.
        songViews.starImage.setImageResource(when {
            position % 4 == 0 -> R.drawable.pattern_top_musicas_estrelas_1
            position % 3 == 0 -> R.drawable.pattern_top_musicas_estrelas_2
            position % 2 == 0 -> R.drawable.pattern_top_musicas_estrelas_3
            else -> R.drawable.pattern_top_musicas_estrelas_4
        })

        val thumbnail: Photo? = song.artist?.thumbnail
        // Uses the artist thumbnail's primary colour when it is present, and grey otherwise.
        // MULTIPLY then tints the card background with it.
        val startColor: Int = thumbnail?.color?.primary ?: ContextCompat.getColor(context, R.color.md_grey_300)
        songViews.backgroundView.background.setColorFilter(startColor, PorterDuff.Mode.MULTIPLY)

        val durationMillis = context.resources.getInteger(R.integer.cross_fade_transition_duration)

        // The load is bound to artistImage, so a recycled view's previous request is replaced
        // instead of stacking.
        glide.asBitmap().load(thumbnail?.pathOrImageUrl).apply {
            placeholder(R.drawable.ic_placeholder_card_musica_recomendada)
            transform(fadeTransition)
            transition(BitmapTransitionOptions.withCrossFade(durationMillis))
        }.into(songViews.artistImage)

        songViews.songNameView.text = song.name
        songViews.artistNameView.text = song.getArtistNameOrDefault(context)

        // Listeners are set again on every bind, so a recycled card always reports the song it
        // currently shows.
        songViews.rootView.setOnClickListener {
            listener?.onSongClicked(song)
        }

        songViews.rootView.setOnLongClickListener {
            listener?.onSongLongClicked(song)
            true
        }
    }

    /**
     * Each row layout holds two cards, first_item and second_item, and each card's child views are
     * looked up once here.
     */
    class SongRowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val firstItem = SongItemHolder(view.findViewById(R.id.first_item))
        val secondItem = SongItemHolder(view.findViewById(R.id.second_item))

        /**
         * The data class equality and hashing use only rootView, because the other views are
         * declared in the body rather than the constructor.
         */
        data class SongItemHolder(val rootView: View) {
            val backgroundView: View = rootView.findViewById(R.id.background_color_view)
            val artistImage: ImageView = rootView.findViewById(R.id.artist_image_view)
            val starImage: ImageView = rootView.findViewById(R.id.star_image_view)
            val songNameView: TextView = rootView.findViewById(R.id.song_name_view)
            val artistNameView: TextView = rootView.findViewById(R.id.artist_name_view)

            override fun toString(): String = "Item(view=$rootView)"
        }
    }
}
