/*
 * Builds the search screen by chaining three child adapters: search history, local results and
 * site results. The last is held in localSearchAdapter but titled from_site. Each child reports
 * taps through the listener set in init, which forwards them to one of three optional outer
 * listeners. The itemLimit, showFooter and cropMode setters push a new value to the children only
 * when it changes. setSongs shows history with both searches cleared, and updateResults clears
 * history and decides which sections are active. showSiteSection and showLocalOnly replace the
 * section list until buildSections restores all three.
 */
package unnamed

import com.bumptech.glide.RequestManager

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.R

class SearchResultsAdapter(context: Context, private val glide: RequestManager) : CompositeAdapter() {

    /**
     * Gets the history events: song taps with their position, and the history clear button.
     */
    interface LocalSearchListener {
        fun onSongSelected(item: MediaItem, position: Int)

        fun onLocalSeeAll()
    }

    interface SearchListener {
        fun onSongClick(item: MediaItem)

        fun onArtistClick(item: MediaItem)

        fun onAlbumClick(item: MediaItem)

        fun onSeeAllArtists()

        fun onSeeAllSongs()

        fun onSeeAllPlaylists()

        fun onLocalSectionHeaderClick()

        fun onRetryRequested()
    }

    interface SiteSearchListener {
        fun onSiteSeeAll()

        fun onSiteSeeAllClick()

        fun onSiteSongSelected(item: MediaItem)

        fun onSiteArtistSelected(item: MediaItem)

        fun onPlaylistSelected(item: MediaItem)

        fun onAlbumSelected(item: MediaItem)

        fun onSiteSeeAllPlaylists()

        fun onSiteSeeAllSongs()
    }

    /**
     * Merges all three listener roles so one object can be handed to setListener.
     */
    interface CombinedSearchListener : LocalSearchListener, SearchListener, SiteSearchListener

    private val searchHistoryAdapter = SearchHistoryAdapter()
    private val localSectionAdapter = LocalSectionAdapter(context, glide, context.getString(R.string.from_local))
    private val localSearchAdapter = LocalSearchAdapter(context, glide, context.getString(R.string.from_site))
    /**
     * Can only be assigned through setListener; the other two listeners are public and can be
     * replaced one at a time.
     */
    var localListener: LocalSearchListener? = null
        private set
    var searchListener: SearchListener? = null
    var siteListener: SiteSearchListener? = null

    /**
     * Applied to both result sections; null is passed through unchanged.
     */
    var itemLimit: Int? = null
        set(value) {
            if (value == field) {
                return
            }
            field = value
            localSectionAdapter.setLimit(value)
            localSearchAdapter.setLimit(value)
        }

    /**
     * Applies only to the local section.
     */
    var showFooter = false
        set(value) {
            if (value == field) {
                return
            }
            field = value
            localSectionAdapter.setShowFooter(value)
        }

    /**
     * Applies only to the site section.
     */
    var cropMode = SectionAdapter.VisibilityMode.WHEN_DATA_WAS_CROPPED
        set(value) {
            if (value == field) {
                return
            }
            field = value
            localSearchAdapter.setVisibilityMode(value)
        }

    /**
     * The list order sets the section order on screen: history first, then local, then site.
     */
    fun buildSections() {
        val adapters = arrayListOf<RecyclerView.Adapter<out RecyclerView.ViewHolder>>(searchHistoryAdapter, localSectionAdapter, localSearchAdapter)
        setAdapters(adapters)
    }

    fun setListener(listener: CombinedSearchListener) {
        localListener = listener
        searchListener = listener
        siteListener = listener
    }

    init {
        // The history's clear button reaches the listener as onLocalSeeAll.
        searchHistoryAdapter.listener = object : SearchHistoryAdapter.Listener {
            override fun onSongClicked(song: MediaItem, position: Int) {
                localListener?.onSongSelected(song, position)
            }

            override fun onClearClicked() {
                localListener?.onLocalSeeAll()
            }
        }
        // Property initializers do not run custom setters, so the starting limit and footer values
        // are pushed to the children here.
        localSectionAdapter.setLimit(itemLimit)
        localSectionAdapter.setShowFooter(showFooter)
        localSectionAdapter.setListener(object : LocalSectionAdapter.Listener {
            override fun onRetryRequested() {
                searchListener?.onRetryRequested()
            }

            override fun onSeeAllPlaylists() {
                searchListener?.onSeeAllPlaylists()
            }

            override fun onSeeAllArtists() {
                searchListener?.onSeeAllArtists()
            }

            override fun onAlbumClick(item: MediaItem) {
                searchListener?.onAlbumClick(item)
            }

            override fun onSeeAllSongs() {
                searchListener?.onSeeAllSongs()
            }

            override fun onArtistClick(item: MediaItem) {
                searchListener?.onArtistClick(item)
            }

            override fun onLocalSectionHeaderClick() {
                searchListener?.onLocalSectionHeaderClick()
            }

            override fun onSongClick(item: MediaItem) {
                searchListener?.onSongClick(item)
            }
        })

        // Each cast assumes the item is a MediaItem; this holds for items that come through
        // updateResults, because they are filtered out of a List<MediaItem>.
        localSearchAdapter.setLimit(itemLimit)
        localSearchAdapter.listener = object : LocalSearchAdapter.LocalSearchListener {
            override fun onSongClicked(item: SearchItem) {
                siteListener?.onSiteSongSelected(item as MediaItem)
            }

            override fun onArtistClicked(item: SearchItem) {
                siteListener?.onSiteArtistSelected(item as MediaItem)
            }

            override fun onAlbumClicked(item: SearchItem) {
                siteListener?.onAlbumSelected(item as MediaItem)
            }

            override fun onPlaylistClicked(item: SearchItem) {
                siteListener?.onPlaylistSelected(item as MediaItem)
            }

            override fun onPlaylistsMoreClicked() {
                siteListener?.onSiteSeeAllPlaylists()
            }

            // More-albums is reported as onSiteSeeAll and more-artists as onSiteSeeAllClick.
            override fun onAlbumsMoreClicked() {
                siteListener?.onSiteSeeAll()
            }

            override fun onArtistsMoreClicked() {
                siteListener?.onSiteSeeAllClick()
            }

            override fun onSongsMoreClicked() {
                siteListener?.onSiteSeeAllSongs()
            }
        }
        buildSections()
    }

    /**
     * Shows history only: both searches are made inactive with an empty term and no data before
     * the songs are handed to history.
     */
    fun setSongs(songs: List<MediaItem>) {
        localSectionAdapter.setSearchActive(false)
        localSectionAdapter.setResults("", emptyList(), SearchErrorAdapter.ErrorCode.NO_ERROR)
        localSearchAdapter.searchActive = false
        localSearchAdapter.updateResults("", emptyList(), SearchErrorAdapter.ErrorCode.NO_ERROR)
        searchHistoryAdapter.setSongs(songs)
        notifyDataSetChanged()
    }

    /**
     * Example: local NO_ERROR with 0 items and site with 3 items leaves local inactive and site
     * active with ITEM_LIST. If both are empty, both are inactive and the site shows INFO_VIEW.
     * NO_PERMISSION keeps local active even with no data.
     */
    fun updateResults(
        searchTerm: String,
        localData: List<MediaItem>,
        localStatusCode: SearchErrorAdapter.ErrorCode,
        siteData: List<MediaItem>,
        siteStatusCode: SearchErrorAdapter.ErrorCode,
    ) {
        val localPermissionDenied = localStatusCode == SearchErrorAdapter.ErrorCode.NO_PERMISSION
        val localNoResults = localStatusCode == SearchErrorAdapter.ErrorCode.DATA_EMPTY || localData.isEmpty()
        val siteNoResults = siteStatusCode == SearchErrorAdapter.ErrorCode.DATA_EMPTY || siteData.isEmpty()
        searchHistoryAdapter.setSongs(emptyList())
        localSectionAdapter.setSearchActive(localPermissionDenied || !localNoResults)
        localSectionAdapter.setResults(searchTerm, localData, localStatusCode)
        // Read after setSearchActive, so the site section is always active whenever the local one
        // is.
        localSearchAdapter.searchActive = localSectionAdapter.isSearchActive || !siteNoResults
        localSearchAdapter.setErrorState(if (localSearchAdapter.searchActive) {
            SearchErrorAdapter.ViewType.ITEM_LIST
        } else {
            SearchErrorAdapter.ViewType.INFO_VIEW
        })
        // Drops any site item that is not a SearchItem before handing the list on.
        localSearchAdapter.updateResults(searchTerm, siteData.filterIsInstance<SearchItem>(), siteStatusCode)
        notifyDataSetChanged()
    }

    fun showSiteSection() {
        setAdapters(arrayListOf(localSearchAdapter))
    }

    /**
     * Sets the footer directly instead of through showFooter, so the property may no longer match
     * the section; a later showFooter set to the stored value returns early and changes nothing.
     */
    fun showLocalOnly(rightArrow: Boolean) {
        localSectionAdapter.setShowFooter(rightArrow)
        setAdapters(arrayListOf(localSectionAdapter))
    }
}
