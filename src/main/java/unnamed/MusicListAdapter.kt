/*
 * Combines four section adapters (a header, a spacer, an artist's top songs and the album songs)
 * into one list. It also turns each section's clicks into calls on a single Listener. Song clicks,
 * long clicks and overflow clicks are dropped while selectedContainer is null. Album clicks and
 * the expand click always go through. setSpacing passes an optional spacing value to the two song
 * sections.
 */
package unnamed

import com.bumptech.glide.RequestManager
import android.content.Context
import android.view.View
import com.fennenex.ouvirmusica.R

class MusicListAdapter(context: Context, glide: RequestManager) : CompositeAdapter() {

    private val headerSection: HeaderSectionAdapter
    private val spacing: SpacerAdapter
    private val songSection: ArtistTopSongsAdapter
    private val albumSection: AlbumSongsAdapter
    var listener: Listener? = null

    /**
     * The song callbacks return early while this is null, and the overflow callbacks pass it to
     * the listener as the artist.
     */
    var selectedContainer: LocalArtist? = null
        private set
    /**
     * This starts empty in init and is the album list sent with onSongPlay and onSongOptions from
     * the top-songs section.
     */
    var albums: ArrayList<LocalAlbum>
        private set

    interface Listener {
        fun onViewAllSongsClick()
        fun onMostPopularClick()
        fun onAlbumClick(album: LocalAlbum)
        fun onAlbumMoreClick(album: LocalAlbum)
        fun onSongClick(song: LocalSong, album: LocalAlbum, albums: List<LocalAlbum>)
        fun onSongLongClick(song: LocalSong, album: LocalAlbum, albums: List<LocalAlbum>)
        fun onSongOptions(albums: List<LocalAlbum>, songs: List<LocalSong>, song: LocalSong)
        fun onOverflowClick(artist: LocalArtist, view: View, song: LocalSong)
        fun onSongPlay(albums: List<LocalAlbum>,songs: List<LocalSong>, song: LocalSong)
        fun onSongsAllClick()
    }

    /**
     * A null value changes nothing; otherwise the same value goes to refreshHeader on the
     * top-songs and album sections, and the header and spacer stay as they are.
     */
    fun setSpacing(integer: Int?) {
        integer?.let {
            songSection.refreshHeader(it)
            albumSection.refreshHeader(it)
        }
    }

    init {
        headerSection = HeaderSectionAdapter()
        // The spacer's size is the default_half_margin dimension, converted to whole pixels.
        spacing = SpacerAdapter(context.resources.getDimensionPixelSize(R.dimen.default_half_margin))
        albumSection = AlbumSongsAdapter(context, glide)
        songSection = ArtistTopSongsAdapter(context)
        // These lookups' results are not used.
        context.getString(R.string.view_all_songs)
        context.getString(R.string.most_popular_string)
        context.getString(R.string.unknown_song)
        albums = ArrayList()
        headerSection.setListener(object : HeaderSectionAdapter.Listener {

            override fun onViewAllClick() {
                listener?.onViewAllSongsClick()
            }

            override fun onMostPopularClick() {
                listener?.onMostPopularClick()
            }
        })
        // Songs from this section must be LocalSong instances, because each callback casts them
        // without a check.
        songSection.listener = object : ArtistTopSongsAdapter.SongActionListener {

            override fun onSongClicked(song: BaseSong, position: Int) {
                selectedContainer ?: return
                // The queue is every top song currently shown, each cast to LocalSong, sent
                // together with this adapter's albums list.
                val topSongs = songSection.getTopSongsToShow()
                val localSong = song as LocalSong
                val songs = topSongs.map { it as LocalSong }
                listener?.onSongPlay(albums, songs, localSong)
            }

            override fun onSongLongClicked(song: BaseSong, position: Int) {
                selectedContainer ?: return
                val topSongs = songSection.getTopSongsToShow()
                val localSong = song as LocalSong
                val songs = topSongs.map { it as LocalSong }
                listener?.onSongOptions(albums, songs, localSong)
            }

            override fun onOverflowClicked(overflow: View, song: BaseSong) {
                val container = selectedContainer ?: return
                listener?.onOverflowClick(container, overflow, song as LocalSong)
            }

            // Expanding does not depend on a selected artist.
            override fun onExpandClicked() {
                listener?.onSongsAllClick()
            }
        }
        // This section supplies its own album list with song clicks, so this adapter's albums list
        // is not used here.
        albumSection.listener = object : AlbumSongsAdapter.AlbumSongsListener {
            override fun onSongClick(song: LocalSong, album: LocalAlbum, albums: List<LocalAlbum>) {
                selectedContainer ?: return
                listener?.onSongClick(song, album, albums)
            }

            override fun onSongMenuClick(v: View, song: LocalSong) {
                val container = selectedContainer ?: return
                listener?.onOverflowClick(container, v, song)
            }

            // Album clicks and long clicks are forwarded even when no artist is selected.
            override fun onAlbumClick(album: LocalAlbum) {
                listener?.onAlbumClick(album)
            }

            override fun onAlbumLongClick(album: LocalAlbum) {
                listener?.onAlbumMoreClick(album)
            }

            override fun onSongLongClick(song: LocalSong, album: LocalAlbum, albums: List<LocalAlbum>) {
                selectedContainer ?: return
                listener?.onSongLongClick(song, album, albums)
            }
        }
        // The sections are handed over only after every listener above is attached.
        setAdapters(arrayListOf(headerSection, spacing, songSection, albumSection))
    }
}
