/*
 * Builds an artist page as one composite list of seven child adapters: listen/shuffle, top songs,
 * albums, photos, related artists, related playlists and a more-playlists button. The artist given
 * to setArtist is the shared state. setArtist feeds each child its part of that artist, while the
 * photo row and the button read the field directly. Callbacks wired once in init pass child clicks
 * to the single Listener, adding the current artist where the Listener method takes one. Until
 * setArtist runs, clicks that need the artist are dropped, and the photo row and the button are
 * absent.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.R

/**
 * A site artist's page below its header: listen / shuffle, the top songs (with "view all"), the
 * albums, the photos, related artists and related playlists (with "more playlists"), each section
 * forwarding its clicks to [Listener] with the artist.
 */
class LettrasAdapter(context: Context, private val glide: RequestManager) : CompositeAdapter() {

    /**
     * Methods that take an artist receive the one last passed to setArtist. The related-artist and
     * playlist methods get only the clicked item.
     */
    interface Listener {
        fun onForceDisable()
        fun onForceEnable()
        fun onArtistOptionsClicked(artist: ContentItem)
        fun onRecommendedArtistClicked(artist: ContentItem)
        fun onTopSongClicked(artist: ContentItem, song: BaseSong, index: Int)
        fun onViewAllPhotosClicked(artist: ContentItem)
        fun onSongOptionsClicked(artist: ContentItem, view: View, song: BaseSong)
        fun onAlbumOptionsClicked(artist: ContentItem, album: MediaAlbum)
        fun onViewAllSongsClicked(artist: ContentItem)
        fun onAlbumClicked(artist: ContentItem, album: MediaAlbum)
        fun onViewMoreRelatedPlaylistsClicked(artist: ContentItem)
        fun onPhotoOptionsClicked(artist: ContentItem, photoItemAvatarView: ImageView, photo: Photo, position: Int)
        fun onSongMoreClicked(artist: ContentItem, song: BaseSong, position: Int)
        fun onViewAllAlbumsClicked(artist: ContentItem)
        fun onPhotoClicked(artist: ContentItem, photoItemAvatarView: ImageView, photo: Photo, imagePosition: Int)
        fun onPlaylistOptionsClicked(playlist: MusicPlaylist)
        fun onRelatedPlaylistClicked(playlist: MusicPlaylist)
    }

    /**
     * Every forward uses a safe call, so clicks before setListener or after setListener(null) are
     * ignored.
     */
    private var listener: Listener? = null
    /**
     * Null until setArtist. withArtist, PhotosRow and the more-playlists button read this field
     * when they bind or are clicked.
     */
    private var artist: ContentItem? = null
    private val listenShuffle = ListenShuffleControl()
    private val topSongs = ArtistTopSongsAdapter(context)
    private val albums = AlbumAdapter(context, glide, AlbumAdapter.DescriptionType.ALBUM_INFO)
    private val photos = PhotosRow()
    private val relatedArtists = RecommendedArtistsAdapter(context, glide)
    private val relatedPlaylists = PlaylistsAdapter(context, glide)
    /**
     * The lambda reads artist and listener at click time, so this button, built before any artist
     * exists, still reports the current one.
     */
    private val morePlaylists = ButtonRow(context.getString(R.string.artist_more_playlists)) { artist?.let { listener?.onViewMoreRelatedPlaylistsClicked(it) } }

    init {
        notifyEnabled = false
        // Header and footer texts are set once here; setArtist only changes the data beneath them.
        topSongs.setHeader(true, context.getString(R.string.home_most_popular_songs_title))
        topSongs.setExpandButton(true, context.getString(R.string.view_all_songs))
        albums.hasHeader = true
        albums.headerText = context.getString(R.string.albums)
        albums.hasFooter = true
        albums.footerText = context.getString(R.string.artist_view_all_albums)
        relatedArtists.setHeader(true, context.getString(R.string.artist_related_artists))
        relatedPlaylists.setHeader(true, context.getString(R.string.artist_related_playlists))

        // Listen forwards to onForceDisable and Shuffle to onForceEnable. Neither passes an
        // artist, so both fire even before setArtist.
        listenShuffle.listener = object : ListenShuffleControl.ListenShuffleListener {
            override fun onListenClicked() { listener?.onForceDisable() }
            override fun onShuffleClicked() { listener?.onForceEnable() }
        }
        // Each top-song event goes through withArtist, so it is dropped while no artist is set.
        // The index from the songs adapter is passed on unchanged.
        topSongs.listener = object : ArtistTopSongsAdapter.SongActionListener {
            override fun onSongClicked(song: BaseSong, index: Int) { withArtist { listener?.onTopSongClicked(it, song, index) } }
            override fun onExpandClicked() { withArtist { listener?.onViewAllSongsClicked(it) } }
            override fun onSongLongClicked(song: BaseSong, index: Int) { withArtist { listener?.onSongMoreClicked(it, song, index) } }
            override fun onOverflowClicked(anchor: View, song: BaseSong) { withArtist { listener?.onSongOptionsClicked(it, anchor, song) } }
        }
        // The albums header title and the footer both lead to onViewAllAlbumsClicked.
        albums.listener = object : AlbumAdapter.AlbumListener {
            override fun onTitleClick() { withArtist { listener?.onViewAllAlbumsClicked(it) } }
            override fun onFooterClick() { withArtist { listener?.onViewAllAlbumsClicked(it) } }
            override fun onAlbumClick(album: MediaAlbum) { withArtist { listener?.onAlbumClicked(it, album) } }
            override fun onAlbumLongClick(album: MediaAlbum) { withArtist { listener?.onAlbumOptionsClicked(it, album) } }
        }
        // Related artists and playlists forward the clicked item itself, not the page's artist.
        // The expander and empty-list callbacks do nothing, and the playlists' position is
        // dropped.
        relatedArtists.setListener(object : RecommendedArtistsAdapter.ArtistListener {
            override fun onExpanderClick() {}
            override fun onItemClick(artist: ContentItem) { listener?.onRecommendedArtistClicked(artist) }
            override fun onItemLongClick(artist: ContentItem) { listener?.onArtistOptionsClicked(artist) }
        })
        relatedPlaylists.setActionListener(object : PlaylistsAdapter.ActionListener {
            override fun onPlaylistClick(playlist: MusicPlaylist, position: Int) { listener?.onRelatedPlaylistClicked(playlist) }
            override fun onPlaylistLongClick(playlist: MusicPlaylist, position: Int) { listener?.onPlaylistOptionsClicked(playlist) }
            override fun onPlaylistsEmpty() {}
        })
        // Children are handed over in this order, which puts the more-playlists button right after
        // the related playlists it extends.
        setAdapters(arrayListOf(listenShuffle, topSongs, albums, photos, relatedArtists, relatedPlaylists, morePlaylists))
    }

    /**
     * Runs block with the current artist, or skips it when none is set. Being inline, it creates
     * no lambda object for the calls inside.
     */
    private inline fun withArtist(block: (ContentItem) -> Unit) {
        artist?.let(block)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Shows a site artist's sections; its top songs are the first maxTopSongs by hits. */
    fun setArtist(artist: ContentItem, maxTopSongs: Int) {
        // Stored first, because PhotosRow and the more-playlists button read this field when they
        // next bind or are clicked.
        this.artist = artist
        // The sorted list is cropped, and the full list is passed as well. With maxTopSongs 5, an
        // artist with 12 songs shows 5 and one with 3 shows 3. A negative value makes take throw
        // IllegalArgumentException.
        topSongs.setSongs(artist.getSortedSongs().take(maxTopSongs), artist.songs)
        albums.setAlbums(artist.albums)
        // PhotosRow has no data setter, so it is told here to re-read artist.photos; its row count
        // becomes 1 or 0.
        photos.notifyDataSetChanged()
        relatedArtists.setArtists(artist.subItems)
        relatedPlaylists.setPlaylists(artist.extras)
        // The button shows only when there are related playlists for it to extend.
        morePlaylists.visible = artist.extras.isNotEmpty()
        // Notified last, after every child holds the new artist's data.
        notifyDataSetChanged()
    }

    /** The header colour reached the page: the sections' titles are drawn again with it. */
    fun setSpacing(color: Int?) {
        // A null colour changes nothing; only the top songs header is redrawn.
        color?.let { topSongs.refreshHeader(it) }
    }

    /**
     * Same as setSpacing, with a colour that is never null.
     */
    fun resetSpacing(color: Int) = setSpacing(color)

    /** The artist's photo collage, a single row while the artist has photos. */
    private inner class PhotosRow : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // No rows when no artist is set or its photo list is null or empty, so the section takes
        // no space.
        override fun getItemCount() = if (artist?.photos.isNullOrEmpty()) 0 else 1

        // The collage is built in code, with no layout; bind fills it.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(PhotoCollageView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val collage = holder.itemView as PhotoCollageView
            // Captured as a local, so the callbacks below report the artist this row was bound
            // with, even if the field changes later.
            val artist = artist ?: return
            // Replaced on every bind, so a recycled collage never reports an earlier artist.
            collage.photoClickListener = object : PhotoCollageView.PhotoClickListener {
                override fun onPhotoClick(photo: ImageView, photoDto: Photo, position: Int) { listener?.onPhotoClicked(artist, photo, photoDto, position) }
                override fun onPhotoLongClick(photo: ImageView, photoDto: Photo, position: Int) { listener?.onPhotoOptionsClicked(artist, photo, photoDto, position) }
                override fun onMoreClick() { listener?.onViewAllPhotosClicked(artist) }
            }
            collage.bindPhotos(artist, glide)
        }
    }

    /** A single "more" button row, shown while visible. */
    private class ButtonRow(private val text: String, private val onClick: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Starts hidden, so the row is absent until setArtist turns it on.
         */
        var visible = false

        override fun getItemCount() = if (visible) 1 else 0

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ButtonViewHolder(ExpanderButton(parent.context))

        /**
         * Text and click handler are set on each bind; onClick is the lambda given to the
         * constructor.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ButtonViewHolder).button.setButtonText(text)
            holder.itemView.setOnClickListener { onClick() }
        }
    }
}
