/*
 * Fills a RecyclerView with one control row at position 0 followed by one row per track. The
 * tracks come from the album's collectTracks into a local list that refresh rebuilds. Adapter
 * positions are therefore shifted by one from list indices: binding subtracts one to reach the
 * song and reports that zero-based index to the listener. Clicks are forwarded to whatever
 * Listener is set when the click happens, so setting it after binding still works.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

/**
 * An album's songs (AlbumActivity): the listen / shuffle row, then a row per track in disc order
 * (number, name, options). A tap opens the lyrics, a long tap or the options button the song's menu.
 */
class SongsAdapter(context: Context, album: MediaAlbum?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onListenClick()
        fun onShuffleClick()
        fun onSongOverflowClick(song: BaseSong, pos: Int)
        fun onSongMenuClick(song: BaseSong, pos: Int)
        fun onSongLyricsClick(song: BaseSong, pos: Int)
    }

    private val inflater = LayoutInflater.from(context)
    private val unknownSong = context.getString(R.string.unknown_song)
    private var album: MediaAlbum? = album
    private val songs = ArrayList<BaseSong>()
    private var listener: Listener? = null

    /**
     * Runs at construction so the constructor's album is listed without a separate call.
     */
    init {
        refresh()
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setAlbum(album: MediaAlbum?) {
        this.album = album
        refresh()
    }

    /** Reads the album's tracks again, e.g. after one was deleted. */
    fun refresh() {
        songs.clear()
        // A null album leaves the list empty, which makes getItemCount return 0.
        album?.let { songs.addAll(it.collectTracks()) }
        notifyDataSetChanged()
    }

    /**
     * The control row appears only when there is at least one track: three tracks give four rows,
     * and no tracks give zero rows rather than a lone control row.
     */
    override fun getItemCount() = if (songs.isEmpty()) 0 else songs.size + 1

    override fun getItemViewType(position: Int) = if (position == 0) TYPE_CONTROL else TYPE_SONG

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_CONTROL) {
            val view = inflater.inflate(R.layout.listen_shuffle_control, parent, false)
            view.findViewById<View>(R.id.listen_button).setOnClickListener { listener?.onListenClick() }
            view.findViewById<View>(R.id.shuffle_button).setOnClickListener { listener?.onShuffleClick() }
            object : RecyclerView.ViewHolder(view) {}
        } else {
            SongHolder(inflater.inflate(R.layout.list_item_local_artist_song, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The control holder has nothing to bind.
        if (holder !is SongHolder) return
        // Position 3 is index 2, the third track, shown with the number 3; the number comes from
        // the list order, not from track data.
        val index = position - 1
        val song = songs[index]
        holder.number.text = (index + 1).toString()
        holder.name.text = song.name?.takeIf { it.isNotEmpty() } ?: unknownSong
        // Listeners are set again on each bind so a recycled holder reports its current song and
        // index, not the ones it showed before.
        holder.itemView.setOnClickListener { listener?.onSongLyricsClick(song, index) }
        holder.itemView.setOnLongClickListener { listener?.onSongMenuClick(song, index); true }
        holder.overflow.setOnClickListener { listener?.onSongOverflowClick(song, index) }
    }

    private class SongHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.song_track_number)
        val name: TextView = view.findViewById(R.id.song_name)
        val overflow: View = view.findViewById(R.id.overflow)
    }

    private companion object {
        const val TYPE_CONTROL = 0
        const val TYPE_SONG = 1
    }
}
