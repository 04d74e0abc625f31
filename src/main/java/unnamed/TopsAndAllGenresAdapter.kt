/*
 * Joins two adapters into one list for a single RecyclerView. Positions below the top-genres
 * adapter's item count go to that adapter; the rest go to the A–Z adapter, shifted down by that
 * count. The A–Z adapter's view types are raised by ALL_GENRES_TYPES so that onCreateViewHolder
 * can tell which adapter owns a type. Clicks from both inner adapters pass through one listener
 * field that can be set later, and every setter ends by notifying this outer adapter.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.RequestManager
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.R

/**
 * The genres screen's list: the top genres as cards (GenreListAdapter, at most the set maximum),
 * then every genre A–Z under its letter (GenreAdapter).
 */
class TopsAndAllGenresAdapter(context: Context, glide: RequestManager) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnGenreClickListener {
        fun onTopGenreClicked(genre: Genre)
        fun onGenreClicked(genre: Genre)
    }

    private val topsAdapter = GenreListAdapter(context, glide)
    private val allAdapter = GenreAdapter()
    /**
     * Both inner listeners set in init read this field when a click happens, so it can be set or
     * replaced after construction. While it is null, clicks are dropped.
     */
    private var onGenreClickListener: OnGenreClickListener? = null

    init {
        // The header starts shown with the app's top-genres title; setHeader can change or hide it
        // later.
        topsAdapter.setHeader(true, context.getString(R.string.genres_top_title))
        topsAdapter.listener = GenreListAdapter.GenreClickListener { onGenreClickListener?.onTopGenreClicked(it) }
        allAdapter.setListener(object : GenreAdapter.OnGenreClickListener {
            override fun onGenreClick(g: Genre) {
                onGenreClickListener?.onGenreClicked(g)
            }
        })
    }

    fun setOnGenreClickListener(listener: OnGenreClickListener?) {
        onGenreClickListener = listener
    }

    /** The title over the top genres. */
    fun setHeader(show: Boolean, text: String?) {
        topsAdapter.setHeader(show, text)
        // The RecyclerView observes this outer adapter, so a change made through an inner adapter
        // is only redrawn after this call.
        notifyDataSetChanged()
    }

    fun setMaxTopGenres(count: Int) {
        topsAdapter.setMaxGenreCount(count)
        notifyDataSetChanged()
    }

    fun setGenres(context: Context, topGenres: List<Genre>, allGenres: List<Genre>) {
        topsAdapter.setGenres(topGenres)
        allAdapter.updateGenres(context, allGenres)
        notifyDataSetChanged()
    }

    /**
     * Top cards, including their header if shown, come first; the A–Z rows follow.
     */
    override fun getItemCount() = topsAdapter.itemCount + allAdapter.itemCount

    override fun getItemViewType(position: Int): Int {
        val topsCount = topsAdapter.itemCount
        // For example, with 6 top items, position 8 maps to A–Z position 2, and a view type t
        // there becomes 100 + t.
        return if (position < topsCount) topsAdapter.getItemViewType(position)
        else ALL_GENRES_TYPES + allAdapter.getItemViewType(position - topsCount)
    }

    /**
     * GenreListAdapter's view types must stay below ALL_GENRES_TYPES; any type at or above it is
     * built by GenreAdapter instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType >= ALL_GENRES_TYPES) allAdapter.onCreateViewHolder(parent, viewType - ALL_GENRES_TYPES)
        else topsAdapter.onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val topsCount = topsAdapter.itemCount
        // Uses the same split as getItemViewType, so each holder is bound by the adapter whose
        // view type created it.
        if (position < topsCount) topsAdapter.onBindViewHolder(holder, position)
        else allAdapter.onBindViewHolder(holder, position - topsCount)
    }

    private companion object {
        /** GenreAdapter's view types start here, past GenreListAdapter's. */
        const val ALL_GENRES_TYPES = 100
    }
}
