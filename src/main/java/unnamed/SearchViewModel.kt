/*
 * Runs a search screen. search() schedules a debounced search on the main looper, and
 * performSearch then replaces any running MediaSearcher task with a history task for empty text or
 * an online-and-lyrics task for other text. Results return through onFullResults, which posts one
 * GlobalAdapterData per query with an error code for each source; empty-query results go through
 * onHistory, which merges and deduplicates every source into the history list. Click handlers turn
 * items into one-shot navigation events or playback, and playSong builds an artist queue for local
 * songs or an artist radio otherwise. searchRunnable and searchTask are the pending work that each
 * new search replaces and onCleared tears down.
 */
package unnamed

import android.Manifest
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fennenex.ouvirmusica.Backend.API.Objs.SiteSearchResult
import com.fennenex.ouvirmusica.R
import java.util.Collections

/**
 * The view model is itself the searcher's listener, so every task started in performSearch reports
 * back through onFullResults or onFailure here.
 */
class SearchViewModel(application: Application) :
    AndroidViewModel(application),
    MediaSearcher.FullResultsListener {

    companion object {
        val TAG: String = SearchViewModel::class.java.simpleName
    }

    // ── Data classes ──

    data class GlobalAdapterData(
        val query: String, // The query of the request
        var historySongs: List<MediaItem>, // The songs that were searched in the past
        val localData: List<MediaItem>,
        val localErrorCode: SearchErrorAdapter.ErrorCode,
        val letrasData: List<MediaItem>,
        val letrasErrorCode: SearchErrorAdapter.ErrorCode
    )

    /**
     * Both artist click paths in this class set songCount to 0.
     */
    data class ArtistDetails(
        val source: MediaItem.ArtistSource,
        val sourceId: String?,
        val name: String?,
        val songCount: Int
    )

    data class AlbumDetails(
        val source: MediaItem.ArtistSource,
        val sourceId: String?,
        val name: String?,
        val artistName: String?
    )

    data class PlaylistDetails(
        val letrasId: Int,
        val name: String?
    )

    // ── LiveData ──

    private val _adapterData = MutableLiveData<GlobalAdapterData>()
    /**
     * Written with postValue from the result callbacks, so if several posts land before the main
     * thread runs, observers see only the last one.
     */
    val adapterData: LiveData<GlobalAdapterData> get() = _adapterData

    /**
     * True from the start of a non-empty search in performSearch until onFullResults posts false;
     * empty-text searches set it false at once.
     */
    private val _searching = MutableLiveData<Boolean>()
    val searching: LiveData<Boolean> get() = _searching

    /**
     * Set false when a non-empty search starts, posted false when onHistory has items, and posted
     * true for an empty history or after clearHistory.
     */
    private val _loadingLetras = MutableLiveData<Boolean>()
    val loadingLetras: LiveData<Boolean> get() = _loadingLetras

    /**
     * Every click sets a new Event instance, so clicking the same item twice still yields a
     * distinct value for observers.
     */
    private val _artistNavigation = MutableLiveData<Event<ArtistDetails>>()
    val artistNavigation: LiveData<Event<ArtistDetails>> get() = _artistNavigation

    private val _albumNavigation = MutableLiveData<Event<AlbumDetails>>()
    val albumNavigation: LiveData<Event<AlbumDetails>> get() = _albumNavigation

    private val _playlistNavigation = MutableLiveData<Event<PlaylistDetails>>()
    val playlistNavigation: LiveData<Event<PlaylistDetails>> get() = _playlistNavigation

    /**
     * Only set, to Event(true), when the storage permission is missing.
     */
    private val _permissionRequest = MutableLiveData<Event<Boolean>>()
    val permissionRequest: LiveData<Event<Boolean>> get() = _permissionRequest

    private val _toastMessage = MutableLiveData<Event<String>>()
    val toastMessage: LiveData<Event<String>> get() = _toastMessage

    // ── Internal state ──

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The delayed search that has not run yet, kept so a newer search() or onCleared can remove it
     * from the handler.
     */
    private var searchRunnable: Runnable? = null
    /**
     * The running task, cancelled before a replacement starts and when the view model is cleared.
     */
    private var searchTask: MediaSearcher.MediaSearcherTask? = null
    private val searchEngine = MediaSearcher()

    /**
     * Every click handler passes this to the analytics tracker as the query the click came from.
     */
    var lastQuery: String = ""
        private set

    // ── Init ──

    init {
        // Gives observers a defined false before any search has run.
        _searching.value = false
        _loadingLetras.value = false
    }

    // ── Search ──

    fun search(query: String, force: Boolean = false) {
        // force skips the duplicate check, so the same query runs again even when both sources
        // loaded with NO_ERROR.
        if (!force) {
            // If the search is for the same query that is being displayed, no need to update the page.
            // Both sources must have no error to skip, so a query whose local part loaded
            // but whose online part failed is searched again.
            if (_adapterData.value?.query == query &&
                _adapterData.value?.localErrorCode == SearchErrorAdapter.ErrorCode.NO_ERROR &&
                _adapterData.value?.letrasErrorCode == SearchErrorAdapter.ErrorCode.NO_ERROR
            ) return
        }
        // Updated before the 300 ms delay, so a click during that window is tracked against the
        // new text rather than the one on screen.
        lastQuery = query

        // If there is a previous scheduled search, remove it from the queue before creating a new one
        searchRunnable?.let { mainHandler.removeCallbacks(it) }
        // Each runnable captures its own query text, so removing the old one and posting this one
        // means only the latest text is searched.
        val runnable = Runnable { performSearch(query) }
        searchRunnable = runnable

        // Wait a little before starting the task
        mainHandler.postDelayed(runnable, 300)
    }

    /**
     * After the history is cleared, this empties historySongs on the current data object in place
     * and posts the same instance again so observers redraw it.
     */
    fun clearHistory() {
        PlaylistsHelper.clearSearchHistory().onComplete {
            _toastMessage.postValue(
                Event(getApplication<Application>().getString(R.string.history_cleared))
            )
            _adapterData.value?.historySongs = emptyList()
            _adapterData.postValue(_adapterData.value)
            _loadingLetras.postValue(true)
        }
    }

    /**
     * filterIsInstance drops any result that is not a MediaItem. performSearch creates the history
     * task with an empty query, so an empty query here is routed to onHistory.
     */
    override fun onFullResults(
        localFound: List<Searchable>,
        otherPlayersFound: List<Searchable>,
        acrFound: List<Searchable>,
        letrasFound: List<Searchable>,
        query: String,
        letrasErrorCode: ErrorType
    ) {
        // The searcher finds SearchItems; the screen lists them as the media items they are.
        val localResults = localFound.filterIsInstance<MediaItem>()
        val otherPlayersResults = otherPlayersFound.filterIsInstance<MediaItem>()
        val acrResults = acrFound.filterIsInstance<MediaItem>()
        val letrasResults = letrasFound.filterIsInstance<MediaItem>()
        if (query.isEmpty()) {
            onHistory(localResults, otherPlayersResults, acrResults, letrasResults, query, letrasErrorCode)
            return
        }

        // Maps the searcher's status to the screen's: NO_ERROR with zero online results becomes
        // DATA_EMPTY, NO_CONNECTION becomes NO_INTERNET, and any other status becomes
        // GENERAL_ERROR.
        val letrasErrorCodeFragment: SearchErrorAdapter.ErrorCode = when (letrasErrorCode) {
            ErrorType.NO_ERROR -> {
                if (letrasResults.isNotEmpty()) {
                    SearchErrorAdapter.ErrorCode.NO_ERROR
                } else {
                    SearchErrorAdapter.ErrorCode.DATA_EMPTY
                }
            }

            ErrorType.NO_CONNECTION -> {
                SearchErrorAdapter.ErrorCode.NO_INTERNET
            }

            else -> {
                SearchErrorAdapter.ErrorCode.GENERAL_ERROR
            }
        }

        // Depends only on the storage permission, not on the results, so without permission the
        // code is NO_PERMISSION even when localResults is non-empty.
        val localErrorCode: SearchErrorAdapter.ErrorCode =
            if (AppStateRegistry.hasPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                SearchErrorAdapter.ErrorCode.NO_ERROR
            } else {
                SearchErrorAdapter.ErrorCode.NO_PERMISSION
            }

        // historySongs stays empty for a query result, so onSongClicked logs DIFF_HISTORY for any
        // song clicked from this list. The otherPlayers and acr results are not shown for a
        // non-empty query.
        val searchResults = GlobalAdapterData(
            query,
            ArrayList(),
            localResults,
            localErrorCode,
            letrasResults,
            letrasErrorCodeFragment
        )
        // The data is posted before searching is cleared, so the loading state ends together with,
        // or after, the new results.
        _adapterData.postValue(searchResults)
        _searching.postValue(false)
    }

    private fun onHistory(
        localResults: List<MediaItem>,
        otherPlayersResults: List<MediaItem>,
        acrResults: List<MediaItem>,
        letrasResults: List<MediaItem>,
        query: String,
        letrasErrorCode: ErrorType
    ) {
        // History is shown only when the online source reported NO_ERROR and at least one of the
        // four lists has an item; otherwise the screen gets empty lists and loadingLetras is set
        // true.
        val resultsAreValid = letrasErrorCode == ErrorType.NO_ERROR &&
                (localResults.isNotEmpty() || otherPlayersResults.isNotEmpty() ||
                        acrResults.isNotEmpty() || letrasResults.isNotEmpty())

        if (resultsAreValid) {
            val items = ArrayList<MediaItem>()
            items.addAll(localResults)
            items.addAll(otherPlayersResults)
            items.addAll(acrResults)
            items.addAll(letrasResults)
            // Sorting puts the longest duration first, and deduplication keeps the first of each
            // title and subtitle pair. For example, two copies of one song lasting 120 s and 300 s
            // sort as 300 s then 120 s, so the 300 s copy survives.
            Collections.sort(items, SongComparator())

            // Remove duplicate entries for the results
            val aux: MutableSet<Pair<String, String>> = HashSet()
            val resultsWithoutDuplicates = ArrayList<MediaItem>()
            for (searchData in items) {
                // Each merged item must also be a SearchItem; any other item throws
                // ClassCastException here.
                val searchable = searchData as SearchItem
                // HashSet.add returns false for a pair already seen, so later entries with the
                // same title and subtitle are skipped.
                if (aux.add(Pair(searchable.searchableTitle, searchable.searchableSubtitle))) {
                    resultsWithoutDuplicates.add(searchData)
                }
            }

            // History goes into historySongs, and the local and online lists are empty with
            // NO_ERROR so no error views appear.
            val searchResults = GlobalAdapterData(
                query,
                resultsWithoutDuplicates,
                emptyList(),
                SearchErrorAdapter.ErrorCode.NO_ERROR,
                emptyList(),
                SearchErrorAdapter.ErrorCode.NO_ERROR
            )
            _adapterData.postValue(searchResults)
            _loadingLetras.postValue(false)
        } else {
            val searchResults = GlobalAdapterData(
                query,
                emptyList(),
                emptyList(),
                SearchErrorAdapter.ErrorCode.NO_ERROR,
                emptyList(),
                SearchErrorAdapter.ErrorCode.NO_ERROR
            )
            _adapterData.postValue(searchResults)
            _loadingLetras.postValue(true)
        }
    }

    /**
     * Casts both arguments to Song3 and compares o2 before o1, so sorting is by duration in
     * descending order.
     */
    class SongComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o2 as Song3).duration, (o1 as Song3).duration)
        }
    }

    // ── Public callbacks for Fragment ──

    fun onAlbumClicked(item: MediaItem) {
        // A MediaAlbum supplies its own fields. A SiteSearchResult is converted with
        // toLetrasAlbum, and its title and artist are used as the names; a failed conversion
        // throws. Any other item only logs a warning and navigates nowhere. Analytics is tracked
        // before navigation in both handled cases.
        val source: MediaItem.ArtistSource
        val sourceId: String?
        val name: String?
        val artistName: String?
        if (item is MediaAlbum) {
            AnalyticsTracker.trackSong(AnalyticsTracker.SongSource.LOCAL_ALBUM, lastQuery)
            source = item.source
            sourceId = item.sourceId
            name = item.name
            artistName = item.artistName
        } else if (item is SiteSearchResult) {
            AnalyticsTracker.trackSong(AnalyticsTracker.SongSource.ONLINE_ALBUM, lastQuery)
            val letrasAlbum = item.toLetrasAlbum()
                ?: throw RuntimeException("onAlbumClicked: it is not a SiteSearchResult for an album")
            source = letrasAlbum.source
            sourceId = letrasAlbum.sourceId
            name = item.searchableTitle
            artistName = item.artist
        } else {
            Log.w(TAG, "onAlbumClicked: it is not an Album nor a SiteSearchResult")
            return
        }
        // setValue must run on the main thread, so this handler must be called from the UI.
        _albumNavigation.value = Event(AlbumDetails(source, sourceId, name, artistName))
    }

    fun onArtistClicked(item: MediaItem) {
        val source: MediaItem.ArtistSource
        val sourceId: String?
        val name: String?
        val songCount: Int
        // A LocalArtist always navigates with the LOCAL source, whatever the item holds.
        if (item is LocalArtist) {
            AnalyticsTracker.trackSong(AnalyticsTracker.SongSource.LOCAL_ARTIST, lastQuery)
            source = MediaItem.ArtistSource.LOCAL
            sourceId = item.sourceId
            name = item.name
            songCount = 0
        } else if (item is SiteSearchResult) {
            AnalyticsTracker.trackSong(AnalyticsTracker.SongSource.ONLINE_ARTIST, lastQuery)
            val letrasArtist = item.toLetrasArtist()
                ?: throw RuntimeException("onArtistClicked: it is not a SiteSearchResult for an artist")
            source = letrasArtist.source
            sourceId = letrasArtist.sourceId
            name = item.artist
            songCount = 0
        } else {
            Log.w(TAG, "onArtistClicked: it is not an Artist nor an SiteSearchResult")
            return
        }
        _artistNavigation.value = Event(ArtistDetails(source, sourceId, name, songCount))
    }

    fun onPlaylistClicked(playlist: MediaItem) {
        // Items that are not SiteSearchResult are ignored with no log and no analytics.
        val item = playlist as? SiteSearchResult ?: return
        val letrasId = item.getiPl()
        val name = item.searchableTitle
        AnalyticsTracker.trackSong(AnalyticsTracker.SongSource.ONLINE_PLAYLIST, lastQuery)
        _playlistNavigation.value = Event(PlaylistDetails(letrasId, name))
    }

    fun onSongClicked(item: MediaItem) {
        val app = getApplication<Application>()
        val history = _adapterData.value?.historySongs
        // Compares by equality against the displayed history list, which is non-empty only when
        // the empty-query history is on screen.
        if (history?.contains(item) == true) {
            FacebookAnalyticsMgr.logSearchClick(app, AnalyticsTracker.SearchHistoryType.EQ_HISTORY)
        } else {
            FacebookAnalyticsMgr.logSearchClick(app, AnalyticsTracker.SearchHistoryType.DIFF_HISTORY)
        }

        val song: Song3
        // Local songs are played as they are, and online results are converted with toLetrasSong.
        // Any other type, or a failed conversion, throws instead of playing.
        if (item is Song3) {
            AnalyticsTracker.trackSong(AnalyticsTracker.SongSource.LOCAL_SONG, lastQuery)
            song = item as Song3
        } else if (item is SiteSearchResult) {
            AnalyticsTracker.trackSong(AnalyticsTracker.SongSource.ONLINE_SONG, lastQuery)
            song = item.toLetrasSong()
                ?: throw RuntimeException("This song item cannot be played through the search")
        } else {
            throw RuntimeException("This song item cannot be played through the search")
        }
        // The rating trigger is set and the song is added to search history before playback
        // starts.
        RateOuvirMusicaPopUpPresenter.setTrigger(RateOuvirMusicaPopUpPresenter.PopUpTrigger.SEARCHED_A_SONG)
        PlaylistsHelper.addSongToSearchHistory(song).execute()

        playSong(song)
    }

    fun onHistoryItemClicked(item: MediaItem, index: Int) {
        // Unlike onSongClicked, this sets no rating trigger and does not add the song to history
        // again.
        if (item !is Song3) return
        val app = getApplication<Application>()
        AnalyticsTracker.trackSong(AnalyticsTracker.SongSource.HISTORY, lastQuery)
        FacebookAnalyticsMgr.logSearchClick(app, AnalyticsTracker.SearchHistoryType.HISTORY)
        val song = item as Song3
        playSong(song)
    }

    fun checkStoragePermission() {
        val app = getApplication<Application>()
        // Checks the same permission that decides localErrorCode in onFullResults.
        if (!AppStateRegistry.hasPermission(app, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            _permissionRequest.setValue(Event(true))
        }
    }

    // ── Player business ──

    fun playSong(song: Song3) {
        // For a local song, the queue starts with the clicked song, then the rest of its album in
        // album order, then each other album of the artist in the artist's order. For example,
        // album A [a1,a2,a3], album B [b1,b2] and a click on a2 give [a2,a1,a3,b1,b2], started at
        // index 0. Any exception while building it, such as a null album artist name, an artist
        // lookup that is not a LocalArtist, or a failed cast, falls back to playSingleSong.
        LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
        val app = getApplication<Application>()
        val dialog: PlaybackLauncher
        // If it is a local song, play a playlist with the albums songs
        if (song is LocalSong) {
            try {
                val artist = MediaServiceBridge.ArtistProvider.findArtist(
                    song.albumArtistNameFallback!!
                ) as LocalArtist
                val artistAlbums: MutableList<LocalAlbum> = ArrayList()
                for (newAlbum in artist.albums) {
                    artistAlbums.add((newAlbum as LocalAlbum))
                }
                // The artist's song count is only an initial capacity; the list grows as albums
                // are added.
                val songsFromArtistAlbums: MutableList<LocalSong> = ArrayList(artist.songCount)
                // An album matches only if it has the song's source and a track with the same
                // path.
                val playlistSelectedAlbum = artistAlbums.firstOrNull { album: LocalAlbum ->
                    album.source == song.source && album.collectTracks().any { it.path == song.path }
                }
                // If no album of the song's source contains the song, the artist playlist is not
                // built.
                if (playlistSelectedAlbum == null) {
                    playSingleSong(song)
                    return
                }
                val otherAlbums = artistAlbums.filter { it != playlistSelectedAlbum }
                for (localSong in playlistSelectedAlbum.collectTracks()) {
                    songsFromArtistAlbums.add((localSong as LocalSong))
                }
                // The album was chosen because it holds a track with this path, so a match is
                // expected; if none is found, the !! throws into the catch below.
                val playlistSelectedSong = songsFromArtistAlbums.firstOrNull {
                    it.path == song.path
                }!!
                // Moving the clicked song to index 0 makes the playlist start on it, because the
                // launcher is created with start index 0.
                songsFromArtistAlbums.remove(playlistSelectedSong)
                songsFromArtistAlbums.add(0, playlistSelectedSong)
                for (album in otherAlbums) {
                    val albumSongs: MutableList<LocalSong> = ArrayList()
                    for (localSong in album.collectTracks()) {
                        albumSongs.add((localSong as LocalSong))
                    }
                    songsFromArtistAlbums.addAll(albumSongs)
                }
                val artistPlaylist = MusicPlaylist(songsFromArtistAlbums)
                artistPlaylist.setTitle(artist.getDisplayName(app))
                dialog = PlaybackLauncher.createForPlaylist(
                    app,
                    artistPlaylist,
                    0,
                    true,
                    true
                )
            } catch (ignored: Exception) {
                playSingleSong(song)
                return
            }
        } else {
            // Non-local songs start an artist radio seeded with the song; a null sourceId is
            // passed as an empty string, and autoplay follows the managed setting.
            val shouldAutoPlay = FeatureFlags.isEnabled(
                app,
                FeatureFlags.ManagedSetting.SEARCH_VIDEO_AUTO_PLAY
            )
            dialog = PlaybackLauncher.createForArtistRadio(
                app,
                song.sourceId ?: "",
                song,
                true,
                shouldAutoPlay,
                null
            )
        }
        // Both branches give the launcher the song title, subtitle and the SEARCH page source,
        // whichever kind of launcher was built.
        dialog.songName = song.getSearchableTitle()
        dialog.artistName = song.searchableSubtitle
        dialog.setPageSourceAndNotify(AnalyticsTracker.LyricsSource.SEARCH)
    }

    fun playSingleSong(song: Song3) {
        val app = getApplication<Application>()
        // Used when the artist queue cannot be built; the launcher gets only this song, starting
        // at index 0.
        val dialog = PlaybackLauncher.createForSong(app, song, 0, true)
        dialog.songName = song.getSearchableTitle()
        dialog.artistName = song.searchableSubtitle
        dialog.setPageSourceAndNotify(AnalyticsTracker.LyricsSource.SEARCH)
    }

    override fun onFailure() {
        // no-op
    }

    override fun onCleared() {
        // Removing the pending runnable keeps a delayed search from starting on a cleared view
        // model; the running task is cancelled as well.
        searchRunnable?.let { mainHandler.removeCallbacks(it) }
        searchTask?.cancel()
        super.onCleared()
    }

    // ── Search task management ──

    fun performSearch(text: String) {
        // The previous task is cancelled first, so only the newest query's task runs. This uses
        // setValue, so it must run on the main thread, as the handler runnable from search() does.
        searchTask?.cancel()

        if (TextUtils.isEmpty(text)) {
            // Empty text loads search history instead of a query, with searching set false at
            // once.
            searchTask = searchEngine.createHistoryTask("", 100, this)
            _searching.value = false
        } else {
            // For a query, loadingLetras is reset and searching is set true until onFullResults
            // posts false.
            _loadingLetras.value = false
            searchTask = searchEngine.createOnlineAndLyricsTask(text, -1, this)
            _searching.value = true
        }
        // The task is created first and then started, with this view model as the listener for its
        // results.
        searchTask?.start()
    }
}
