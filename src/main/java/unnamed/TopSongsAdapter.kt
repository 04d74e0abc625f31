/*
 * Adds song rows to ExpandableListAdapter. It builds and binds only VIEW_TYPE_SONG rows and passes
 * every other view type to the base class. Each row shows its rank, the song's display name and
 * its formatted hit count. Its clicks report the song and its index to itemListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.R
import java.text.NumberFormat

/**
 * The most played songs (home and most popular screens): rank, name and views a row, under the
 * optional title and above the optional "view all" button of ExpandableListAdapter.
 */
class TopSongsAdapter(context: Context, glide: RequestManager) : ExpandableListAdapter<SongLyricsItem>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Formats hits with grouping for the default locale.
     */
    private val numberFormat = NumberFormat.getNumberInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == VIEW_TYPE_SONG) {
            SongHolder(inflater.inflate(R.layout.simple_top_song_row, parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIEW_TYPE_SONG) {
            super.onBindViewHolder(viewHolder, position)
            return
        }
        val holder = viewHolder as SongHolder
        // The header takes adapter position 0 when shown. For example, position 3 with a header
        // gives index 2, displayed as "3. ".
        val index = position - if (showHeader) 1 else 0
        val song = getItem(index)
        val context = holder.itemView.context
        holder.positionView.text = String.format("%d. ", index + 1)
        holder.nameView.text = song.getDisplayName(context)
        // The plural form is picked from hits converted to Int, while the displayed number is
        // formatted from the hits value itself.
        holder.viewCountView.text = context.resources.getQuantityString(
            R.plurals.song_hits_str, song.hits.toInt(), numberFormat.format(song.hits)
        )
        // The lambdas capture song and index at bind time. Each rebind replaces them.
        holder.itemView.setOnClickListener { itemListener?.onItemClick(song, index) }
        holder.itemView.setOnLongClickListener { itemListener?.onItemLongClick(song, index); true }
        holder.overflowView.setOnClickListener { itemListener?.onItemAction(it, song) }
        // The item index goes to animateIn with an empty animator listener.
        animateIn(holder.itemView, index, object : ViewPropertyAnimatorListenerAdapter() {})
    }

    private class SongHolder(view: View) : RecyclerView.ViewHolder(view) {
        val positionView: TextView = view.findViewById(R.id.song_position_view)
        val nameView: TextView = view.findViewById(R.id.song_name_view)
        val viewCountView: TextView = view.findViewById(R.id.view_count_view)
        val overflowView: View = view.findViewById(R.id.overflow_view)
    }

    private companion object {
        /** ExpandableListAdapter's item rows. */
        const val VIEW_TYPE_SONG = 2
    }
}
