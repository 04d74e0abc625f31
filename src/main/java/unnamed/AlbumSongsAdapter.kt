/*
 * Shows albums as a sectioned list: an optional "Albums" title section comes first, then one
 * section per album made of a header row followed by its song rows. Section counts, view types and
 * binding all shift the section index by one when showHeader is true, so these methods must agree
 * on that offset. Rows forward clicks to the optional listener, which gets the clicked album or
 * song together with the whole album list.
 */
package unnamed

import com.bumptech.glide.RequestManager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R

class AlbumSongsAdapter(context: Context, private val glide: RequestManager) : SectionAdapterBase<RecyclerView.ViewHolder>() {
    interface AlbumSongsListener {
        fun onAlbumClick(album: LocalAlbum)
        fun onAlbumLongClick(album: LocalAlbum)
        fun onSongClick(song: LocalSong, album: LocalAlbum, albums: List<LocalAlbum>)
        fun onSongLongClick(song: LocalSong, album: LocalAlbum, albums: List<LocalAlbum>)
        fun onSongMenuClick(anchorView: View, song: LocalSong)
    }

    /**
     * Ordinals serve as the RecyclerView view type ints, returned by getItemViewType and matched
     * in onCreateViewHolder.
     */
    private enum class ViewType {
        HEADER, SONG, TITLE
    }

    private val items = ArrayList<LocalAlbum>()
    private val emptyTitle: String = context.getString(R.string.unknown_song)
    private val emptyAlbum: String = context.getString(R.string.unknown_album)
    /**
     * When true, adds the title section at index 0 and shifts every album section up by one;
     * counts, types and binding all read it at call time.
     */
    var showHeader = true

    var listener: AlbumSongsListener? = null

    private class AlbumHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.album_cover)
        val name: TextView = itemView.findViewById(R.id.album_name)
        val subtitle: TextView = itemView.findViewById(R.id.album_subtitle)

        /**
         * Changes the existing layout params in place; the cast means the row's parent must supply
         * margin-capable params.
         */
        fun setTopMargin(px: Int) {
            val lp = itemView.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = px
        }
    }

    private class SongViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val songName: TextView = itemView.findViewById(R.id.song_name)
        val trackNumber: TextView = itemView.findViewById(R.id.song_track_number)
        val overflow: View = itemView.findViewById(R.id.overflow)
    }

    /**
     * Redraws position 0, the title row, when a non-null instruction arrives and the title is
     * shown; the instruction's value itself is never read.
     */
    fun refreshHeader(instruction: Int?) {
        instruction?.let {
            if (showHeader) {
                notifyItemChanged(0)
            }
        }
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, section: Int, positionInSection: Int) {
        val context = holder.itemView.context
        if (showHeader && section == 0) {
            val viewHolder = holder as TitleViewHolder
            viewHolder.titleView.text = context.getString(R.string.albums)
            return
        }

        if (positionInSection == 0) {
            val viewHolder = holder as AlbumHeaderViewHolder

            // Drops the title section from the index: with showHeader true, section 3 maps to
            // items[2]; with it false, section 3 maps to items[3].
            val sectionIndex = section - if (showHeader) 1 else 0
            val album = items[sectionIndex]
            val res = context.resources
            // album.sortIndex is both the plural quantity and the number shown, the same value
            // getSectionItemCount uses as the song row count.
            val songsCount = res?.getQuantityString(R.plurals.songs_number, album.sortIndex, album.sortIndex)
            val marginPx = res?.getDimensionPixelOffset(R.dimen.default_margin) ?: 0

            // The first album header sits right under the title, so it gets no top margin while
            // every other header gets the default; both branches set it because recycled holders
            // keep the margin from their last bind.
            if (showHeader && section == 1) {
                viewHolder.setTopMargin(0)
            } else {
                viewHolder.setTopMargin(marginPx)
            }

            viewHolder.name.text = album.getDisplayName(holder.itemView.context)
            viewHolder.subtitle.text = songsCount
            album.getSearchableImage(viewHolder.itemView.context, glide, object : ImageLoadCallback {
                override fun onImageNotFound() {
                    // Clearing first cancels any Glide load still aimed at this recycled view, so
                    // a late image from another album cannot replace the placeholder.
                    glide.clear(viewHolder.cover)
                    viewHolder.cover.setImageResource(R.drawable.placeholder_album_with_padding)
                }

                override fun onImageFound(imageUrl: String) {
                    val placeholder = R.drawable.placeholder_album_with_padding
                    glide.load(imageUrl)
                        .placeholder(placeholder)
                        .centerCrop()
                        .dontAnimate()
                        .into(viewHolder.cover)
                }
            })
            viewHolder.itemView.setOnClickListener { listener?.onAlbumClick(album) }
            viewHolder.itemView.setOnLongClickListener { listener?.onAlbumLongClick(album); true }
        } else {
            val viewHolder = holder as SongViewHolder

            val sectionIndex = section - if (showHeader) 1 else 0
            val album = items[sectionIndex]
            // Songs come from the first entry of album.songs; position 1 maps to tracks[0], so
            // that list needs at least sortIndex entries.
            val song = album.songs.first().tracks[positionInSection - 1] as LocalSong

            var songName = song.name
            if (songName.isNullOrEmpty()) {
                songName = emptyTitle
            }

            viewHolder.songName.text = songName
            // The number shown is the row position, so the first song always shows 1.
            viewHolder.trackNumber.text = positionInSection.toString()
            viewHolder.overflow.setOnClickListener { listener?.onSongMenuClick(viewHolder.overflow, song) }
            viewHolder.itemView.setOnClickListener { listener?.onSongClick(song, album, items) }
            viewHolder.itemView.setOnLongClickListener { listener?.onSongLongClick(song, album, items); true }
        }
    }


    override fun getSectionCount(): Int {
        return items.size + if (showHeader) 1 else 0
    }

    /**
     * The title section has one row; an album section has its header plus sortIndex song rows, so
     * sortIndex 5 gives 6.
     */
    override fun getSectionItemCount(section: Int): Int {
        var adjustedIndex = section

        if (showHeader) {
            if (adjustedIndex == 0) return 1
            adjustedIndex--
        }
        val album = items[adjustedIndex]
        return 1 + album.sortIndex
    }

    override fun getItemViewType(section: Int, positionInSection: Int): Int {
        return when {
            // The title check comes first, so position 0 of section 0 becomes TITLE instead of
            // HEADER.
            showHeader && section == 0 -> ViewType.TITLE.ordinal
            positionInSection == 0 -> ViewType.HEADER.ordinal
            else -> ViewType.SONG.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            ViewType.HEADER.ordinal -> {
                val itemView = inflater.inflate(R.layout.list_item_album_two_lines, parent, false)
                AlbumHeaderViewHolder(itemView)
            }
            ViewType.SONG.ordinal -> {
                val itemView = inflater.inflate(R.layout.list_item_local_artist_song, parent, false)
                SongViewHolder(itemView)
            }
            else -> {
                val titleView = DefaultListTitleView(parent.context)
                TitleViewHolder(titleView)
            }
        }
    }
}
