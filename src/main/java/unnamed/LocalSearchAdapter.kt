/*
 * Combines a title, four result sections (songs, artists, albums, playlists) and an error section
 * into one composite list. Each section's clicks go to the single listener. updateResults splits
 * one mixed result list by searchableType into the sections and recomputes the title's visibility.
 * The visibility mode and item limit are kept here and copied to the four result sections. The
 * title and error sections never receive them.
 */
package unnamed

import com.bumptech.glide.RequestManager

import android.content.Context

class LocalSearchAdapter(
    context: Context,
    glide: RequestManager,
    title: String
) : CompositeAdapter() {
    /**
     * Gets item clicks and "more" clicks for each result kind. Each comes from the click listener
     * the init block installs on the matching section.
     */
    interface LocalSearchListener {

        fun onPlaylistClicked(item: SearchItem)

        fun onAlbumClicked(item: SearchItem)

        fun onPlaylistsMoreClicked()

        fun onAlbumsMoreClicked()

        fun onSongClicked(item: SearchItem)

        fun onArtistClicked(item: SearchItem)

        fun onArtistsMoreClicked()

        fun onSongsMoreClicked()
    }

    private val titleSection = SearchSectionAdapter(title)

    private val songsSection = SongsSection(context)

    private val artistsSection = ArtistsSection(context, glide)

    private val albumsSection = AlbumsSection(context, glide)

    private val playlistsSection = PlaylistsSection(context, glide)

    private val errorSection = SearchErrorAdapter()

    /**
     * Read only inside updateResults, so a change affects the title at the next updateResults
     * call.
     */
    var searchActive = true

    private var visibilityMode = SectionAdapter.VisibilityMode.ALWAYS_VISIBLE

    /**
     * Null is passed on unchanged as every result section's maxItems.
     */
    private var limit: Int? = null

    var listener: LocalSearchListener? = null

    init {
        songsSection.visibilityMode = this.visibilityMode
        songsSection.maxItems = limit
        // Each anonymous listener reads the listener property when clicked, so the listener can be
        // set or replaced after construction.
        songsSection.clickListener = object : SectionAdapter.SectionListener {

            override fun onItemClick(item: SearchItem) {
                listener?.onSongClicked(item)
            }

            override fun onSeeMoreClick() {
                listener?.onSongsMoreClicked()
            }
        }
        artistsSection.visibilityMode = this.visibilityMode
        artistsSection.maxItems = limit
        artistsSection.clickListener = object : SectionAdapter.SectionListener {

            override fun onItemClick(item: SearchItem) {
                listener?.onArtistClicked(item)
            }

            override fun onSeeMoreClick() {
                listener?.onArtistsMoreClicked()
            }
        }
        albumsSection.visibilityMode = this.visibilityMode
        albumsSection.maxItems = limit
        albumsSection.clickListener = object : SectionAdapter.SectionListener {

            override fun onItemClick(item: SearchItem) {
                listener?.onAlbumClicked(item)
            }

            override fun onSeeMoreClick() {
                listener?.onAlbumsMoreClicked()
            }
        }
        playlistsSection.visibilityMode = this.visibilityMode
        playlistsSection.maxItems = limit
        playlistsSection.clickListener = object : SectionAdapter.SectionListener {

            override fun onItemClick(item: SearchItem) {
                listener?.onPlaylistClicked(item)
            }

            override fun onSeeMoreClick() {
                listener?.onPlaylistsMoreClicked()
            }
        }
        // The list order here is the on-screen order: title first, the error section last.
        setAdapters(
            arrayListOf(
                titleSection,
                songsSection,
                artistsSection,
                albumsSection,
                playlistsSection,
                errorSection
            )
        )
    }

    fun updateResults(
        query: String,
        localData: List<SearchItem>,
        errorCode: SearchErrorAdapter.ErrorCode
    ) {
        // Compared by identity against the four types. Items of any other searchableType go to no
        // section.
        val songs = localData.filter { it.searchableType === SearchableType.SONG }
        val artists = localData.filter { it.searchableType === SearchableType.ARTIST }
        val albums = localData.filter { it.searchableType === SearchableType.ALBUM }
        val playlists = localData.filter { it.searchableType === SearchableType.PLAYLIST }
        songsSection.setResults(query, songs)
        artistsSection.setResults(query, artists)
        albumsSection.setResults(query, albums)
        playlistsSection.setResults(query, playlists)
        errorSection.errorCode = errorCode
        // Only the first non-empty kind, in the order songs, artists, albums, playlists, has
        // hasSeeMoreInAction cleared. The others keep their earlier value. For example, with no
        // songs and three artists, only artistsSection changes. With all four empty, nothing
        // changes.
        when {
            !songs.isEmpty() -> songsSection.hasSeeMoreInAction = false
            !artists.isEmpty() -> artistsSection.hasSeeMoreInAction = false
            !albums.isEmpty() -> albumsSection.hasSeeMoreInAction = false
            !playlists.isEmpty() -> playlistsSection.hasSeeMoreInAction = false
        }
        // The title shows only while searching and some section or a non-permission error has content
        titleSection.setVisible(
            searchActive && (songsSection.itemCount > 0 ||
                    artistsSection.itemCount > 0 || albumsSection.itemCount > 0 ||
                    playlistsSection.itemCount > 0 || (errorSection.itemCount > 0 && errorSection.errorCode !== SearchErrorAdapter.ErrorCode.NO_PERMISSION))
        )
    }

    /**
     * Only changes the error section. The title visibility is not recomputed until the next
     * updateResults.
     */
    fun setErrorState(value: SearchErrorAdapter.ViewType) {
        errorSection.viewType = value
    }

    fun setVisibilityMode(value: SectionAdapter.VisibilityMode) {
        // Returns early on an identical mode, so the sections are not reassigned.
        if (value === this.visibilityMode) {
            return
        }
        this.visibilityMode = value
        songsSection.visibilityMode = this.visibilityMode
        artistsSection.visibilityMode = this.visibilityMode
        albumsSection.visibilityMode = this.visibilityMode
        playlistsSection.visibilityMode = this.visibilityMode
    }

    fun setLimit(value: Int?) {
        // Uses == so null to null counts as unchanged and returns early.
        if (value == limit) {
            return
        }
        limit = value
        songsSection.maxItems = limit
        artistsSection.maxItems = limit
        albumsSection.maxItems = limit
        playlistsSection.maxItems = limit
    }
}
