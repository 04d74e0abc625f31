/*
 * Shows genres in a RecyclerView as an alphabetical list split by first-letter headers.
 * updateGenres rebuilds one mixed list of Char headers and Genre items. getItemViewType maps each
 * entry's class to view type 1 or 2, which onCreateViewHolder and onBindViewHolder use to pick the
 * layout, holder and bind method. Display names come from GenreNames by slug, falling back to the
 * genre's label. Clicks on genre rows go to the listener given to setListener.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.R

class GenreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds Char headers and Genre entries in display order; any other type makes getItemViewType
     * throw.
     */
    private val items = ArrayList<Any>()

    private var listener: OnGenreClickListener? = null

    @Synchronized
    fun updateGenres(context: Context, genres: List<Genre>) {
        items.clear()

        // Sorting by the same display name that is shown and used for headers keeps each letter's
        // genres next to each other, so each letter gets a single header.
        val sortedGenres = genres.sortedBy {
            getDisplayName(context, it)
        }

        var lastChar : Char? = null

        // A header item with the first letter precedes each group of genres sharing that letter
        sortedGenres.forEach {
            // An empty display name makes first() throw NoSuchElementException. Example: names
            // Blues, Bossa, Jazz give the items B, Blues, Bossa, J, Jazz.
            var nextChar : Char = getDisplayName(context, it).first()

            if (lastChar == null || nextChar != lastChar) {
                items.add(nextChar)
                lastChar = nextChar
            }

            items.add(it)
        }

        // Refreshes the whole list, since rebuilding the headers can shift every position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is Char -> 1
            is Genre -> 2
            else -> throw RuntimeException("Class not supported: ${item::class.java.simpleName}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.default_list_subsection_header, parent, false)
                HeaderViewHolder(view)
            }

            2 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.genre_list_item, parent, false)
                GenreViewHolder(view)
            }

            else -> {
                throw RuntimeException("View type not supported: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> bindHeader(holder as HeaderViewHolder, position)
            2 -> bindGenre(holder as GenreViewHolder, position)
            else -> {
                throw RuntimeException("View type not supported: ${getItemViewType(position)}")
            }
        }
    }

    fun bindHeader(holder: HeaderViewHolder, position: Int) {
        val char = items[position] as Char
        holder.textView.text = char.toString()
    }

    fun bindGenre(holder: GenreViewHolder, position: Int) {
        val context = holder.itemView.context
        val genre = items[position] as Genre
        holder.nameView.text = getDisplayName(context, genre)
        // The listener is read at click time, so one set after binding still gets clicks; with
        // none set, a click does nothing.
        holder.itemView.setOnClickListener {
            getListener()?.onGenreClick(genre)
        }
    }

    fun getDisplayName(context: Context, genre: Genre): String {
        // Uses the genre's own label when GenreNames returns null for the slug.
        return GenreNames.getGenreName(genre.slug, context) ?: genre.label
    }

    fun getListener(): OnGenreClickListener? {
        return listener
    }

    fun setListener(listener : OnGenreClickListener) {
        this.listener = listener
    }

    interface OnGenreClickListener {
        fun onGenreClick(g: Genre)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView : TextView = view.findViewById(R.id.text_view)
    }

    class GenreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView : TextView = view.findViewById(R.id.name_view)
    }

}
