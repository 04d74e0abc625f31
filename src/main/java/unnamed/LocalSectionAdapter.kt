/*
 * Stacks six child adapters in fixed order: title, songs, artists, albums, result count and error.
 * setResults drives all of them. setSearchActive, setShowFooter and setLimit only store settings
 * or pass them to the sections, and they take effect when setResults runs again. setResults splits
 * the items by type, picks the error row, and then decides the count footer and the title, in that
 * order. Clicks from every child go to one Listener.
 */
package unnamed

import android.content.Context
import com.bumptech.glide.RequestManager

/**
 * The device's part of the search results: a title, the songs, artists and albums found on the
 * device, the "see N results on this device" row (the footer) and an error row (no permission:
 * its click asks again). The limit crops each section; the header row opens every device result.
 */
class LocalSectionAdapter(
    context: Context,
    glide: RequestManager,
    title: String
) : CompositeAdapter() {

    interface Listener {
        fun onSongClick(item: MediaItem)
        fun onArtistClick(item: MediaItem)
        fun onAlbumClick(item: MediaItem)
        fun onSeeAllSongs()
        fun onSeeAllArtists()
        fun onSeeAllPlaylists()
        fun onLocalSectionHeaderClick()
        fun onRetryRequested()
    }

    private val titleSection = SearchSectionAdapter(title)
    private val songsSection = SongsSection(context)
    private val artistsSection = ArtistsSection(context, glide)
    private val albumsSection = AlbumsSection(context, glide)
    private val countSection = LocalResultsCountAdapter(context)
    private val errorSection = SearchErrorAdapter().apply { viewType = SearchErrorAdapter.ViewType.ITEM_LIST }

    private var listener: Listener? = null
    private var showFooter = false
    private var searchActive = true

    val isSearchActive: Boolean
        get() = searchActive

    init {
        // Album see-more is routed to onSeeAllPlaylists. Clicked items are cast to MediaItem, so a
        // SearchItem of another class would throw ClassCastException.
        songsSection.clickListener = sectionListener({ listener?.onSongClick(it) }, { listener?.onSeeAllSongs() })
        artistsSection.clickListener = sectionListener({ listener?.onArtistClick(it) }, { listener?.onSeeAllArtists() })
        albumsSection.clickListener = sectionListener({ listener?.onAlbumClick(it) }, { listener?.onSeeAllPlaylists() })
        countSection.clickListener = object : LocalResultsCountAdapter.OnResultsClickListener {
            override fun onClicked() {
                listener?.onLocalSectionHeaderClick()
            }
        }
        errorSection.retryListener = object : SearchErrorAdapter.RetryListener {
            override fun onRetry() {
                listener?.onRetryRequested()
            }
        }
        // The count row starts hidden, with zero, until the first setResults.
        countSection.updateCount(false, 0)
        setAdapters(arrayListOf(titleSection, songsSection, artistsSection, albumsSection, countSection, errorSection))
    }

    private fun sectionListener(onItem: (MediaItem) -> Unit, onMore: () -> Unit) =
        object : SectionAdapter.SectionListener {
            override fun onItemClick(item: SearchItem) = onItem(item as MediaItem)
            override fun onSeeMoreClick() = onMore()
        }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setSearchActive(active: Boolean) {
        searchActive = active
    }

    fun setShowFooter(show: Boolean) {
        showFooter = show
    }

    fun setLimit(limit: Int?) {
        songsSection.maxItems = limit
        artistsSection.maxItems = limit
        albumsSection.maxItems = limit
    }

    fun setResults(query: String, data: List<MediaItem>, errorCode: SearchErrorAdapter.ErrorCode) {
        // While search is inactive, every section gets an empty list. Only MediaItems that are
        // also SearchItems are kept.
        val items = if (searchActive) data.filterIsInstance<SearchItem>() else emptyList()
        songsSection.setResults(query, items.filter { it.searchableType === SearchableType.SONG })
        artistsSection.setResults(query, items.filter { it.searchableType === SearchableType.ARTIST })
        albumsSection.setResults(query, items.filter { it.searchableType === SearchableType.ALBUM })
        // Only a missing permission is shown, and only while search is active; any other code
        // clears the error row.
        errorSection.errorCode = if (searchActive && errorCode == SearchErrorAdapter.ErrorCode.NO_PERMISSION) {
            errorCode
        } else {
            SearchErrorAdapter.ErrorCode.NO_ERROR
        }
        // Counts every kept item, not just the three listed types: 4 songs, 2 artists and 1 album
        // give 7. The row shows only when search is active, the footer is enabled and there are
        // results.
        countSection.updateCount(searchActive && showFooter && items.isNotEmpty(), items.size)
        // Runs after the error code is set, because it reads the error row's count. The title
        // shows when there are results or a permission error.
        titleSection.setVisible(searchActive && (items.isNotEmpty() || errorSection.itemCount > 0))
        notifyDataSetChanged()
    }
}
