/*
 * Opens with a query and a ResultType from its intent, picks the section adapter for that type,
 * and starts one MediaSearcher task. That task's listener pushes results into the section on the
 * UI thread. Item taps go through openItem to the SearchViewModel, and the view model's navigation
 * events, observed from onCreate, start the artist, album or playlist screen. The running task is
 * kept in one field, so a new search or the screen's destruction cancels it. Subclasses override
 * search but rely on this class to set up recyclerView, viewModel, query and start.
 */
package com.fennenex.ouvirmusica.Activities.Search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.Activities.AlbumActivity
import com.fennenex.ouvirmusica.Activities.ArtistActivity
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity
import com.fennenex.ouvirmusica.R
import unnamed.AlbumsSection
import unnamed.AnalyticsTracker
import unnamed.ArtistsSection
import unnamed.ErrorCode
import unnamed.MediaItem
import unnamed.MediaSearcher
import unnamed.PlaylistsSection
import unnamed.SearchItem
import unnamed.SearchViewModel
import unnamed.SectionAdapter
import unnamed.Searchable
import unnamed.SongsSection

/**
 * Every result of one kind for the search's query ("more songs", "more local artists", ...),
 * uncropped, online or on the device. A result opens as it does in the search screen: a song
 * plays, an artist, album or playlist opens its page.
 */
open class SearchMoreResultsActivity : LetrasBaseActivity() {

    /**
     * local is true for the four kinds searched on the device and false for the four online ones.
     * LOCAL is the type that SearchLocalActivity's intent carries.
     */
    enum class ResultType(val local: Boolean) {
        SONGS(false), ARTISTS(false), ALBUMS(false), PLAYLISTS(false),
        LOCAL_SONGS(true), LOCAL_ARTISTS(true), LOCAL_ALBUMS(true), LOCAL(true)
    }

    /**
     * viewModel and recyclerView are assigned in onCreate before search runs. search, openItem and
     * subclasses all use them, so reading them earlier throws.
     */
    lateinit var viewModel: SearchViewModel
    lateinit var recyclerView: RecyclerView
    /**
     * query stays "" until onCreate reads it, and an intent without the extra leaves it empty.
     */
    var query: String = ""
    /**
     * Holds the one search in flight. start replaces it and onDestroy cancels it.
     */
    private var task: MediaSearcher.MediaSearcherTask? = null

    /**
     * Taps on a section item are cast to MediaItem and routed through openItem. The see-more tap
     * does nothing on this screen.
     */
    val itemListener = object : SectionAdapter.SectionListener {
        override fun onItemClick(item: SearchItem) = openItem(item as MediaItem)
        override fun onSeeMoreClick() {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_more_results)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing query extra becomes "", and the toolbar title shows that same string.
        query = intent.getStringExtra(EXTRA_QUERY) ?: ""
        supportActionBar?.title = query
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        observeNavigation()
        // The type extra is cast with no null check, so every intent must carry it, as
        // createIntent does. A missing extra makes the cast throw.
        search(intent.getSerializableExtra(EXTRA_TYPE) as ResultType)
    }

    open fun search(type: ResultType) {
        val glide = Glide.with(this)
        // The section depends only on the kind of result, so SONGS and LOCAL_SONGS both get a
        // SongsSection. PLAYLISTS, and LOCAL when a subclass does not override search, fall to
        // PlaylistsSection.
        val section = when (type) {
            ResultType.SONGS, ResultType.LOCAL_SONGS -> SongsSection(this)
            ResultType.ARTISTS, ResultType.LOCAL_ARTISTS -> ArtistsSection(this, glide)
            ResultType.ALBUMS, ResultType.LOCAL_ALBUMS -> AlbumsSection(this, glide)
            else -> PlaylistsSection(this, glide)
        }
        section.visibilityMode = SectionAdapter.VisibilityMode.NEVER_VISIBLE
        section.clickListener = itemListener
        recyclerView.adapter = section
        // Both listeners lead into show. show moves to the UI thread, drops the results if the
        // screen is finishing, and otherwise sets them for the current query and redraws the whole
        // list.
        val show = { results: List<Searchable> ->
            runOnUiThread {
                if (!isFinishing) {
                    section.setResults(query, results)
                    section.notifyDataSetChanged()
                }
            }
        }
        val localListener = object : MediaSearcher.MediaResultsListener {
            // Only the device results are shown. The other-players and acr lists from the same
            // callback are ignored, as is its query argument, and a failure leaves the list empty.
            override fun onResults(localResults: List<Searchable>, otherPlayersResults: List<Searchable>, acrResults: List<Searchable>, query: String) = show(localResults)
            override fun onFailure() {}
        }
        val onlineListener = object : MediaSearcher.LyricsResultListener {
            // The online results are shown whatever the error code says. A failure does nothing.
            override fun onLyricsResults(letrasResults: List<Searchable>, query: String, letrasErrorCode: ErrorCode) = show(letrasResults)
            override fun onFailure() {}
        }
        val searcher = MediaSearcher()
        // Each type picks its searcher call and the listener for its origin. For example,
        // LOCAL_ARTISTS runs localArtistSearch with localListener into an ArtistsSection.
        // LOCAL_ALBUMS and any type not listed, such as LOCAL, run localAlbumSearch.
        start(when (type) {
            ResultType.SONGS -> searcher.letrasSongSearch(query, -1, onlineListener)
            ResultType.ARTISTS -> searcher.letrasArtistSearch(query, -1, onlineListener)
            ResultType.ALBUMS -> searcher.letrasAlbumSearch(query, -1, onlineListener)
            ResultType.PLAYLISTS -> searcher.letrasPlaylistSearch(query, -1, onlineListener)
            ResultType.LOCAL_SONGS -> searcher.localSongSearch(query, -1, localListener)
            ResultType.LOCAL_ARTISTS -> searcher.localArtistSearch(query, -1, localListener)
            else -> searcher.localAlbumSearch(query, -1, localListener)
        })
    }

    /**
     * The old task is cancelled before the new one is stored and started, so at most one task is
     * held at a time.
     */
    fun start(task: MediaSearcher.MediaSearcherTask) {
        this.task?.cancel()
        this.task = task
        task.start()
    }

    /**
     * The item is cast to SearchItem to read its type. Any type other than artist, album or
     * playlist, songs included, goes to onSongClicked.
     */
    fun openItem(item: MediaItem) {
        when ((item as SearchItem).searchableType) {
            unnamed.SearchableType.ARTIST -> viewModel.onArtistClicked(item)
            unnamed.SearchableType.ALBUM -> viewModel.onAlbumClicked(item)
            unnamed.SearchableType.PLAYLIST -> viewModel.onPlaylistClicked(item)
            else -> viewModel.onSongClicked(item)
        }
    }

    /** The search screen's navigation, for the view model's events. */
    private fun observeNavigation() {
        // Each observer takes the event's payload through consume(). A null event or a null
        // payload returns without opening anything. The artist screen gets the source, source id
        // and name, with the unknown-name flag set and SEARCH as the origin.
        viewModel.artistNavigation.observe(this, Observer {
            val artist = it?.consume() ?: return@Observer
            startActivity(Intent(this, ArtistActivity::class.java)
                .putExtra("ek_artist_source", artist.source)
                .putExtra("ek_artist_source_id", artist.sourceId)
                .putExtra("ek_artist_name", artist.name)
                .putExtra("ek_use_unknown_artist_name_if_needed", true)
                .putExtra("ek_source", AnalyticsTracker.LyricsSource.SEARCH))
        })
        // The album screen gets the same source fields plus the album's artist name.
        viewModel.albumNavigation.observe(this, Observer {
            val album = it?.consume() ?: return@Observer
            startActivity(Intent(this, AlbumActivity::class.java)
                .putExtra("ek_album_source", album.source)
                .putExtra("ek_album_source_id", album.sourceId)
                .putExtra("ek_source", AnalyticsTracker.LyricsSource.SEARCH)
                .putExtra("ek_album_name", album.name)
                .putExtra("ek_use_unknown_album_name_if_needed", true)
                .putExtra("ek_album_artist_name", album.artistName))
        })
        // The playlist screen is addressed by the playlist's letras id and title.
        viewModel.playlistNavigation.observe(this, Observer {
            val playlist = it?.consume() ?: return@Observer
            startActivity(Intent(this, PlaylistActivity::class.java)
                .putExtra("extra_playlist_remote_id", playlist.letrasId)
                .putExtra("extra_playlist_title", playlist.name)
                .putExtra("extra_playlist_source", AnalyticsTracker.LyricsSource.SEARCH))
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow, enabled in onCreate, acts as the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // The task is cancelled before super.onDestroy, while the activity still exists. show's
        // isFinishing check covers results already queued for the UI thread.
        task?.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * These keys are shared with SearchLocalActivity, which reads the same query and type
         * through the inherited onCreate.
         */
        const val EXTRA_QUERY = "ek_query"
        const val EXTRA_TYPE = "ek_result_type"

        /**
         * ResultType is an enum and therefore Serializable. That is how it travels in the intent
         * and why onCreate reads it back with getSerializableExtra.
         */
        fun createIntent(context: Context, query: String, type: ResultType): Intent =
            Intent(context, SearchMoreResultsActivity::class.java)
                .putExtra(EXTRA_QUERY, query)
                .putExtra(EXTRA_TYPE, type)

        /**
         * One builder per kind, each fixing the type, so callers pass only the context and the
         * query.
         */
        fun createSongsIntent(context: Context, query: String) = createIntent(context, query, ResultType.SONGS)
        fun createArtistsIntent(context: Context, query: String) = createIntent(context, query, ResultType.ARTISTS)
        fun createAlbumsIntent(context: Context, query: String) = createIntent(context, query, ResultType.ALBUMS)
        fun createPlaylistsIntent(context: Context, query: String) = createIntent(context, query, ResultType.PLAYLISTS)
        fun createLocalSongsIntent(context: Context, query: String) = createIntent(context, query, ResultType.LOCAL_SONGS)
        fun createLocalArtistsIntent(context: Context, query: String) = createIntent(context, query, ResultType.LOCAL_ARTISTS)
        fun createLocalAlbumsIntent(context: Context, query: String) = createIntent(context, query, ResultType.LOCAL_ALBUMS)
    }
}
