/*
 * Shows searched songs as a list with a title row on top and a clear button at the bottom.
 * Positions map to rows by index: 0 is the title, the last position is the clear button, and each
 * position in between is a song offset by one. Song and clear clicks go to an optional listener,
 * and an empty list shows no rows at all.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

class SearchHistoryAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: Listener? = null
    private val songs = ArrayList<MediaItem>()
    private val songViewType = 1
    private val titleViewType = 0
    private val clearButtonViewType = 2

    interface Listener {
        fun onSongClicked(song: MediaItem, position:Int)
        fun onClearClicked()
    }

    /**
     * Replaces the held copy without notifying, so callers must trigger a refresh themselves.
     */
    fun setSongs(songs: List<MediaItem>) {
        this.songs.clear()
        this.songs.addAll(songs)
    }

    override fun getItemCount(): Int {
        val num = songs.size
        // The title and clear rows are added only when there are songs. For example, three songs
        // give five rows and zero songs give zero rows.
        return if (num > 0) num + 2 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            titleViewType
        } else if (position == itemCount - 1) {
            clearButtonViewType
        } else {
            songViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            titleViewType -> bindTitleViewHolder(holder as TitleViewHolder, position)
            songViewType -> bindSongViewHolder(holder as SongViewHolder, position)
            clearButtonViewType -> bindClearButton(holder as ClearButtonViewHolder, position)
            else -> throw RuntimeException("ViewType not supported: " + getItemViewType(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            titleViewType -> {
                val titleView = LayoutInflater.from(parent.context).inflate(R.layout.search_history_title, parent, false)
                TitleViewHolder(titleView)
            }
            songViewType -> {
                val songView = LayoutInflater.from(parent.context).inflate(R.layout.search_history_song, parent, false)
                SongViewHolder(songView)
            }
            clearButtonViewType -> {
                val clearButtonView = LayoutInflater.from(parent.context).inflate(R.layout.search_clear_button, parent, false)
                ClearButtonViewHolder(clearButtonView)
            }
            else -> throw RuntimeException("ViewType not supported: " + viewType)
        }
    }

    private fun bindTitleViewHolder(holder: TitleViewHolder, position: Int) {
        // The title row has no data to bind
    }

    private fun bindSongViewHolder(holder: SongViewHolder, position: Int) {
        val context = holder.itemView.context
        // Subtracting the title row means position 1 reads songs[0].
        val songIndex = position - 1
        val song = songs[songIndex]
        // The cast assumes every MediaItem here is also a SearchItem, and any other kind throws
        // ClassCastException.
        val searchable = song as SearchItem
        // Null and empty titles both fall back to the unknown song or artist name taken from the
        // context.
        val songName = searchable.searchableTitle.orEmpty().let { if (it.isEmpty()) BaseSong.getUnknownSongName(context) else it }
        val artistName = searchable.searchableSubtitle.orEmpty().let { if (it.isEmpty()) MediaArtist.getUnknownArtistName(context) else it }

        holder.songNameView.text = songName
        holder.artistNameView.text = artistName
        holder.itemView.setOnClickListener {
            // Reports the index into songs rather than the adapter position.
            listener?.onSongClicked(song, songIndex)
        }
    }

    private fun bindClearButton(holder: ClearButtonViewHolder, position: Int) {
        holder.clearButton.setOnClickListener {
            listener?.onClearClicked()
        }
    }
}
