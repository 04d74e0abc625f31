/*
 * Runs a search screen in which the toolbar's query text goes to SearchViewModel and that model's
 * LiveData streams drive the loading view, the empty-results view, the results adapter and
 * one-shot navigation to artist, album and playlist screens. Adapter callbacks either hand the
 * clicked item back to the view model or start a more-results activity with the last query. The
 * same screen hosts an ACR flow: the toolbar icon shows a child AcrLetrasFragment, or a
 * subscription box once the free limit is reached. A found song is parked in pendingAcrResult and
 * posted to the main-thread handler, and identifySongRunnable later consumes it. Views and
 * acrManager are created in onCreateView, which runs before onActivityCreated creates the view
 * model and its observers that touch those views. A storage permission request goes through
 * AppStateRegistry, and a grant re-runs the last query.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.Activities.AlbumActivity
import com.fennenex.ouvirmusica.Activities.ArtistActivity
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity
import com.fennenex.ouvirmusica.Activities.Search.SearchLocalActivity
import com.fennenex.ouvirmusica.Activities.Search.SearchMoreResultsActivity
import com.fennenex.ouvirmusica.CustomViews.AcrHintBoxView
import com.fennenex.ouvirmusica.CustomViews.AcrSubscriptionBoxView
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.R
import com.fennenex.utillibrary.CustomViews.SearchToolbar
import com.fennenex.utillibrary.IO.NetworkConnection

/**
 * Serves as the results adapter's listener, the target of scroll-to-top requests and a lifecycle
 * trigger for the host activity.
 */
class SearchFragment : BaseFragment(), SearchResultsAdapter.CombinedSearchListener, ScrollTrigger, FragmentLifecycleTrigger
{
    // Assigned in onActivityCreated, so toolbar and adapter callbacks that reach it depend on that
    // call having run.
    private lateinit var viewModel: SearchViewModel

    private lateinit var recyclerView: RecyclerView
    private lateinit var globalSearchAdapter: SearchResultsAdapter
    private lateinit var searchToolbar: SearchToolbar
    private lateinit var emptyResultView: TextView
    private lateinit var loadingView: LoadingView

    // Either a new instance or the one the child fragment manager already holds under
    // "acr_letras_frag_tag", so a recreated screen rewires the existing fragment instead of
    // stacking a second one.
    private lateinit var acrLetrasFragment: AcrLetrasFragment
    private lateinit var acrManager: AcrManager
    private lateinit var acrHintBoxView: AcrHintBoxView
    private lateinit var acrHintBoxFadeInAnimation: Animation
    private lateinit var acrHintBoxFadeOutAnimation: Animation
    private lateinit var acrSubscriptionBoxView: AcrSubscriptionBoxView
    private lateinit var acrSubscriptionBoxFadeInAnimation: Animation
    private lateinit var acrSubscriptionBoxFadeOutAnimation: Animation

    // A found song is shown after the duration the child fragment reports, and a stop in listening
    // sends the user to the paywall flow.
    private val acrLetrasListener = object : AcrLetrasFragment.ResultListener {
        override fun onSongFound(result: AcrManager.AcrData, duration: Int) {
            if (activity.isDestroyed()) return
            showAcrResultDelayed(result, duration)
        }

        override fun onListeningStopped() {
            if (activity.isDestroyed()) return
            startAcrRecognitionFlow()
        }
    }
    // Runs identifySongRunnable; onDestroy removes every callback queued on it.
    private val handler = Handler(Looper.getMainLooper())

    // Read from the fragment arguments; while true it suppresses the hint box, hides the keyboard,
    // auto-clicks the ACR icon and changes the tracked page name. The first ACR click resets it.
    private var openAcrOnCreation = false
    // Holds at most one result; each showAcrResultDelayed replaces it, and identifySongRunnable or
    // clearAcrRequest sets it back to null.
    private var pendingAcrResult: AcrManager.AcrData? = null

    // Snapshot compared in onResume to detect a grant that happened while the screen was away.
    private var hasStoragePermission = false
    // Cleared when the fragment has arguments, which turns off the startup click guard in
    // onAcrClick.
    private var firstLaunch = true
    private val creationTime: Long = System.currentTimeMillis()
    private val searchToolbarListener = object : SearchToolbar.SearchListener
    {
        // Wall-clock time of the last accepted click; starting at 0 means the first click is
        // always accepted.
        private var lastAcrClick: Long = 0
        override fun onAcrClick()
        {
            val context = requireActivity()

            openAcrOnCreation = false
            val now = System.currentTimeMillis()
            // Clicks in the first 750 ms after construction are dropped when there were no
            // arguments: created at 1,000 and clicked at 1,600 gives 600 < 750, so the click
            // returns before the hint preference is written.
            if (firstLaunch && (now - creationTime) < 750) {
                return
            }

            // Any click past the startup guard stops the hint box from showing on later launches,
            // even when the click itself is then throttled or fails for lack of network.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("do_show_acr_hint", false).apply()

            // Ignore repeated clicks on the ACR icon within a short window
            var bypass = false
            // The timestamp only moves on an accepted click: accepted at 10,000, a click at 11,500
            // (1,500 ms) is ignored, and one at 12,100 (2,100 ms) is accepted. The window also
            // starts when the click then fails the network check.
            if (now - lastAcrClick > 2000) {
                bypass = true
                lastAcrClick = now
            }

            if (!NetworkConnection.isInternetAvailable(context)) {
                ToastHelper.getInstance(context).show(resources.getString(R.string.no_net_message))
                return
            }

            // A click inside the 2 s window only logs.
            if (bypass) { openAcr() } else { Log.w(TAG, "onAcrItemClicked: wait a bit longer to be able to click on acr button again") }
        }

        override fun onAcrLongClick(acrIconView: View): Boolean
        {
            val context = requireContext()

            val message = resources.getString(R.string.acr_identify_song)
            ToastHelper.getInstance(context).showTooltip(acrIconView, message)
            return true
        }

        override fun onQueryChanged(newText: String)
        {
            // Every text change starts a new search through the view model.
            viewModel.search(newText)
        }

        override fun onFocusChanged(hasFocus: Boolean)
        {
            // Focusing the search field drops any queued song result and hides the ACR fragment
            // and the hint box.
            if (hasFocus) {
                clearAcrRequest()
                hideAcrLetrasFragment()
                hideAcrHintBox()
            }
        }
    }

    // The lazy holder keeps a single listener instance for both requesting and unregistering;
    // onDestroy creates it if no request was ever made.
    private fun getPermissionCallbacks() = permissionCallbacksLazy.value
    private val permissionCallbacksLazy = lazy { object : AppStateRegistry.AppStateListener {
            /**
             * Elapsed-realtime of the last request, read by onPermissionsDenied.
             */
            private var requestedAt: Long = 0

            // mark last request
            override fun onPermissionsRequested(requestCode: Int, permissions: Array<String>) { requestedAt = SystemClock.elapsedRealtime() }

            override fun isFragmentAdded(): Boolean = isAdded

            /**
             * Returns false while detached or while any permission in PERMISSIONS is still
             * missing. When a listed permission was granted it re-runs the last query with the
             * second argument set to true.
             */
            override fun onPermissionsAllowed(permissions: List<String>): Boolean {
                val context = context ?: return false
                if (!AppStateRegistry.hasAll(context, PERMISSIONS)) { return false }
                if (permissions.any { it in PERMISSIONS }) {
                    // Search again now that the permission was granted
                    val searchFor = viewModel.lastQuery
                    viewModel.search(searchFor, true)
                }
                return true
            }

            // If user denies any of our permissions and cannot ask again, show settings screen
            override fun onPermissionsDenied(requestCode: Int, permissions: Array<String>, results: IntArray) {
                run {
                    val activity = activity ?: return

                    // Denials that arrive more than 500 ms after the request are ignored:
                    // requested at 10,000 and denied at 10,300 continues, while a denial at 12,000
                    // returns.
                    if (SystemClock.elapsedRealtime() - requestedAt > 500) { return }

                    if (AppStateRegistry.hasAll(activity, PERMISSIONS)) { return }

                    // A permission whose rationale check is false counts as blocked, and any
                    // blocked permission opens the app's settings screen.
                    val anyBlocked = PERMISSIONS.any { p -> !ActivityCompat.shouldShowRequestPermissionRationale(activity, p) }
                    if (!anyBlocked) {
                        // Normal denial without permanent block, do not show settings.
                        return
                    }
                    openAppSettings(activity)
                }
            }
        }
    }

    companion object {
        private val TAG: String = SearchFragment::class.java.simpleName
        /**
         * Single-entry array used both for the request and for the hasAll checks.
         */
        val PERMISSIONS = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun getScreenName(): String { return "SearchFragment" }

    // This callback and onAlbumClick go to the same view-model handler; the resulting screen
    // change comes back through albumNavigation.
    override fun onAlbumSelected(album: MediaItem)
    {
        viewModel.onAlbumClicked(album)
    }

    override fun onAlbumClick(album: MediaItem)
    {
        viewModel.onAlbumClicked(album)
    }

    override fun onPlaylistSelected(playlist: MediaItem)
    {
        viewModel.onPlaylistClicked(playlist)
    }

    // This callback and onSongClick both pass the song to the same view-model handler.
    override fun onSiteSongSelected(song: MediaItem)
    {
        viewModel.onSongClicked(song)
    }

    override fun onSongClick(song: MediaItem)
    {
        viewModel.onSongClicked(song)
    }

    // A song of the search history
    override fun onSongSelected(song: MediaItem, position: Int)
    {
        viewModel.onHistoryItemClicked(song, position)
    }

    // This callback and onArtistClick both reach onArtistClicked, and the artist screen opens from
    // artistNavigation.
    override fun onSiteArtistSelected(artist: MediaItem)
    {
        viewModel.onArtistClicked(artist)
    }

    override fun onArtistClick(artist: MediaItem)
    {
        viewModel.onArtistClicked(artist)
    }

    // Each see-all callback starts SearchMoreResultsActivity with the view model's last query:
    // this one remote songs, onSiteSeeAllClick remote artists, onSiteSeeAll remote albums,
    // onSiteSeeAllPlaylists remote playlists, and the onSeeAll… trio local songs, local artists
    // and local albums.
    override fun onSiteSeeAllSongs()
    {
        val context = requireContext()
        val query = viewModel.lastQuery
        startActivity(SearchMoreResultsActivity.createSongsIntent(context, query))
    }

    override fun onSiteSeeAllClick()
    {
        val context = requireContext()
        val query = viewModel.lastQuery
        startActivity(SearchMoreResultsActivity.createArtistsIntent(context, query))
    }

    override fun onSiteSeeAll()
    {
        val context = requireContext()
        val query = viewModel.lastQuery
        startActivity(SearchMoreResultsActivity.createAlbumsIntent(context, query))
    }

    override fun onSiteSeeAllPlaylists()
    {
        val context = requireContext()
        val query = viewModel.lastQuery
        startActivity(SearchMoreResultsActivity.createPlaylistsIntent(context, query))
    }

    override fun onSeeAllSongs()
    {
        val context = requireContext()
        val query = viewModel.lastQuery
        startActivity(SearchMoreResultsActivity.createLocalSongsIntent(context, query))
    }

    override fun onSeeAllArtists()
    {
        val context = requireContext()
        val query = viewModel.lastQuery
        startActivity(SearchMoreResultsActivity.createLocalArtistsIntent(context, query))
    }

    override fun onSeeAllPlaylists()
    {
        val context = requireContext()
        val query = viewModel.lastQuery
        startActivity(SearchMoreResultsActivity.createLocalAlbumsIntent(context, query))
    }

    override fun onLocalSectionHeaderClick()
    {
        val context = requireContext()
        val query = viewModel.lastQuery
        // Opens the local-only search screen with the current query.
        startActivity(SearchLocalActivity.createIntent(context, query))
    }

    override fun onRetryRequested()
    {
        // A retry repeats the last query with the second argument set to true.
        viewModel.search(viewModel.lastQuery, true)
    }

    // The history's clear button
    override fun onLocalSeeAll()
    {
        viewModel.clearHistory()
    }

    override fun scrollToTop()
    {
        // Also gives the search field focus and asks for the keyboard.
        RecyclerViewScrollHelper.scrollToTop(recyclerView)
        focusSearchToolbar()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        // Observers below use the fragment itself as lifecycle owner and read views that
        // onCreateView has already set.
        viewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        viewModel.searching.observe(this, Observer {
            // A null value leaves the loading view as it is.
            if (it == null) return@Observer
            loadingView.visibility = if (it == true) View.VISIBLE else View.GONE
        })
        viewModel.loadingLetras.observe(this, Observer {
            if (it == null) return@Observer

            // A true loadingLetras value shows the empty-results view and false hides it; null
            // changes nothing.
            if (it == true) {
                showEmptyResults()
            } else if (it == false) {
                hideEmptyResultsView()
            }
        })
        viewModel.adapterData.observe(this, Observer {
            if (it == null) return@Observer

            // The item limit is reset to 3 on every update. Non-empty history songs take
            // precedence, otherwise the adapter gets the query with the local and remote data and
            // their error codes.
            globalSearchAdapter.itemLimit = 3
            if (it.historySongs.isNotEmpty()) {
                globalSearchAdapter.setSongs(it.historySongs)
            } else {
                globalSearchAdapter.updateResults(it.query, it.localData, it.localErrorCode, it.letrasData, it.letrasErrorCode)
            }
        })
        viewModel.artistNavigation.observe(this, Observer {
            // A null event or a null consume() result ends the observer without navigating.
            val goToArtist = it?.consume() ?: return@Observer

            val intent = Intent(context, ArtistActivity::class.java)
            intent.putExtra("ek_artist_source", goToArtist.source)
            intent.putExtra("ek_artist_source_id", goToArtist.sourceId)
            intent.putExtra("ek_artist_name", goToArtist.name)
            // The extras keyed "ek_…" tell ArtistActivity where the artist comes from and to fall
            // back to an unknown name when needed.
            intent.putExtra("ek_use_unknown_artist_name_if_needed", true)
            intent.putExtra("ek_artist_songs_count", goToArtist.songCount)
            intent.putExtra("ek_source", AnalyticsTracker.LyricsSource.SEARCH)
            startActivity(intent)
        })
        viewModel.albumNavigation.observe(this, Observer {
            val goToAlbum = it?.consume() ?: return@Observer

            val intent = Intent(context, AlbumActivity::class.java)
            intent.putExtra("ek_album_source", goToAlbum.source)
            intent.putExtra("ek_album_source_id", goToAlbum.sourceId)
            intent.putExtra("ek_source", AnalyticsTracker.LyricsSource.SEARCH)
            intent.putExtra("ek_album_name", goToAlbum.name)
            intent.putExtra("ek_use_unknown_album_name_if_needed", true)
            intent.putExtra("ek_album_artist_name", goToAlbum.artistName)
            intent.putExtra("ek_use_unknown_album_artist_name_if_needed", true)
            startActivity(intent)
        })
        viewModel.playlistNavigation.observe(this, Observer {
            val goToPlaylist = it?.consume() ?: return@Observer

            val intent = Intent(context, PlaylistActivity::class.java)
            // The playlist is opened by its letrasId and title.
            intent.putExtra("extra_playlist_remote_id", goToPlaylist.letrasId)
            intent.putExtra("extra_playlist_title", goToPlaylist.name)
            intent.putExtra("extra_playlist_source", AnalyticsTracker.LyricsSource.SEARCH)
            startActivity(intent)
        })
        viewModel.permissionRequest.observe(this, Observer {
            val doRequestPermission = it?.consume() ?: return@Observer
            // Only a true consumed value starts the permission request.
            if (!doRequestPermission) return@Observer

            requestStoragePermissionFlow()
        })
        viewModel.toastMessage.observe(this, Observer {
            val message = it?.consume() ?: return@Observer
            ToastHelper.getInstance(requireContext()).show(message)
        })

        // A fresh screen starts with an empty query, and a restored one repeats the query saved
        // under "sisk_query", defaulting to empty.
        if (savedInstanceState == null) {
            val queryText = ""
            viewModel.search(queryText)
        } else {
            val restoreKey = "sisk_query"
            val queryText = savedInstanceState.getString(restoreKey, "")
            viewModel.search(queryText)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // Whenever acrManager reports a change, openAcr runs again, with the same visibility and
        // free-limit checks.
        acrManager = AcrManager(inflater.context, Glide.with(this)).apply {
            setAcrListener(object : AcrManager.AcrListener {
                override fun onChanged() { openAcr() }
            })
        }
        // First permission snapshot for the onResume comparison.
        hasStoragePermission = AppStateRegistry.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val view = inflater.inflate(R.layout.fragment_search, container, false)

        val fragBundle = arguments
        // Any arguments bundle clears firstLaunch, so the 750 ms guard also stays off for the
        // posted auto-click below.
        if (fragBundle != null) {
            openAcrOnCreation = fragBundle.getBoolean("bk_open_acr_on_creation", false)
            firstLaunch = false
        }

        if (openAcrOnCreation) {
            // Keeps the soft keyboard hidden when the screen opens straight into ACR.
            activity?.window?.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }

        globalSearchAdapter = SearchResultsAdapter(inflater.context, Glide.with(this))
        globalSearchAdapter.setListener(this)
        globalSearchAdapter.showFooter = true

        recyclerView = view.findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = globalSearchAdapter
        // Dragging the list hides the keyboard; other scroll states leave it alone.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int)
            {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })

        searchToolbar = view.findViewById(R.id.toolbar)
        acrHintBoxView = view.findViewById(R.id.acr_hint_box)
        acrSubscriptionBoxView = view.findViewById(R.id.acr_subscription_box)
        emptyResultView = view.findViewById(R.id.empty_results_view)
        loadingView = view.findViewById(R.id.search_loading)

        // The toolbar text is cleared before the listener is attached.
        searchToolbar.clear()
        setupToolbar(searchToolbar)

        // "Got it" writes the same preference as an ACR click and fades the box out.
        acrHintBoxView.listener = object : AcrHintBoxView.OnGotItListener {
            override fun onGotItClick() {
                PreferenceManager.getDefaultSharedPreferences(context).edit()
                        .putBoolean("do_show_acr_hint", false).apply()
                hideAcrHintBox()
            }
        }
        acrSubscriptionBoxView.listener = object : AcrSubscriptionBoxView.SubscriptionListener {
            // Subscribing fades the box out and sends the user to the paywall through acrManager.
            override fun onSubscribeClick() {
                dismissAcrSubscriptionBox()
                startAcrRecognitionFlow()
            }

            override fun onCancelClick() {
                dismissAcrSubscriptionBox()
            }
        }

        val fragment = childFragmentManager.findFragmentByTag("acr_letras_frag_tag")
        // The fragment is only added to the container later, by openAcr.
        acrLetrasFragment = if (fragment == null) AcrLetrasFragment() else fragment as AcrLetrasFragment
        acrLetrasFragment.setListener(acrLetrasListener)

        initAnimations()
        // Loads the animations before using them; the fade-in's start listener makes the hint
        // visible.
        if (!openAcrOnCreation && shouldShowAcrHint()) {
            acrHintBoxView.clearAnimation()
            acrHintBoxView.startAnimation(acrHintBoxFadeInAnimation)
        }
        // The auto-click only happens on first creation, not after restoring saved state. It is
        // posted so it runs after onCreateView returns.
        if (savedInstanceState == null) {
            if (openAcrOnCreation) {
                searchToolbar.post(Runnable {
                    if (activity.isDestroyed()) { return@Runnable }
                    searchToolbar.performAcrClick()
                })
            }
        }
        (activity as LetrasBaseActivity).removeMiniPlayer()

        return view
    }

    override fun onDestroy()
    {
        // Clears the drawables held by the empty view and the list before the fragment goes away.
        ImageViewUtils.clear(emptyResultView)
        ImageViewUtils.clear(recyclerView)

        // Dropping all queued callbacks keeps a pending song result from firing after destroy.
        handler.removeCallbacksAndMessages(null)
        acrManager.release()

        // Unregisters the same lazily created listener that was passed when requesting.
        AppStateRegistry.unregister(getPermissionCallbacks())
        super.onDestroy()
    }

    override fun onPause()
    {
        val context = requireActivity()
        if (context is FragmentTrackingActivity) {
            // Tells a tracking host activity that this fragment paused; other hosts are skipped.
            context.onFragmentPaused(this)
        }
        super.onPause()
    }

    override fun onResume()
    {
        val activity = requireActivity()

        // Refresh results if the storage permission was just granted
        val hasStoragePermissionNow = AppStateRegistry.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A grant detected here re-runs the search with the toolbar's current text, not lastQuery.
        if (!hasStoragePermission && hasStoragePermissionNow) {
            val searchFor = searchToolbar.getText().toString()
            viewModel.search(searchFor, true)
        }
        hasStoragePermission = hasStoragePermissionNow

        // The tracked page name depends on whether the screen was opened straight into ACR.
        if (!openAcrOnCreation) {
            AnalyticsTracker.trackPageView(context, AnalyticsTracker.ScreenName.SEARCH_FRAGMENT)
        } else {
            AnalyticsTracker.trackPageView(context, AnalyticsTracker.ScreenName.ACR_LETRAS_FRAGMENT)
        }

        if (activity is FragmentTrackingActivity) {
            activity.onFragmentResumed(this)
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle)
    {
        super.onSaveInstanceState(outState)

        val bundleKey = "sisk_query"
        // Read back by onActivityCreated under the same key.
        outState.putString(bundleKey, viewModel.lastQuery)
    }

    override fun onStart()
    {
        super.onStart()

        // A result still pending because its run found the fragment detached is shown as soon as
        // it starts again.
        if (pendingAcrResult != null) {
            identifySongRunnable.run()
        }
        // The fragment acts as the host's result listener only between onStart and onStop.
        if (activity is ReceiverActivityCallback) {
            (activity as ReceiverActivityCallback).setResultListener(this@SearchFragment)
        }

        // Every start puts focus on the search field and asks for the keyboard.
        focusSearchToolbar()
    }

    override fun onStop()
    {
        hideKeyboard()
        if (activity is ReceiverActivityCallback) {
            (activity as ReceiverActivityCallback).clearResultListener(this@SearchFragment)
        }
        super.onStop()
    }

    private fun showEmptyResults()
    {
        // Returns without change when detached, because the drawable needs a context.
        val context = context ?: return

        val emptyIcon = R.drawable.icone_busca_empty
        emptyResultView.setCompoundDrawablesWithIntrinsicBounds(
                null, ContextCompat.getDrawable(context, emptyIcon), null, null)
        emptyResultView.visibility = View.VISIBLE
    }

    private fun hideEmptyResultsView()
    {
        emptyResultView.visibility = View.GONE
        // Hiding the view also clears its drawable.
        ImageViewUtils.clear(emptyResultView)
    }

    private fun hideAcrHintBox()
    {
        // Only a visible box is faded out; the fade-out's end listener sets it to GONE.
        if (acrHintBoxView.visibility != View.VISIBLE) {
            return
        }

        acrHintBoxView.clearAnimation()
        acrHintBoxView.startAnimation(acrHintBoxFadeOutAnimation)
    }

    private fun showAcrSubscriptionBox()
    {
        // An already visible box is not animated in again.
        if (acrSubscriptionBoxView.visibility == View.VISIBLE) {
            return
        }

        acrSubscriptionBoxView.clearAnimation()
        acrSubscriptionBoxView.startAnimation(acrSubscriptionBoxFadeInAnimation)
    }

    private fun dismissAcrSubscriptionBox()
    {
        // Only a visible box is dismissed, so a second dismiss does nothing.
        if (acrSubscriptionBoxView.visibility != View.VISIBLE) {
            return
        }

        acrSubscriptionBoxView.clearAnimation()
        acrSubscriptionBoxView.startAnimation(acrSubscriptionBoxFadeOutAnimation)
    }

    private fun focusSearchToolbar()
    {
        // Needs an attached activity to reach the input method service.
        val context = activity ?: return

        searchToolbar.requestSearchFocus()
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks for the keyboard on the toolbar's edit text after focusing it.
        inputMethodManager.showSoftInput(searchToolbar.searchEditTextView, 0)
    }

    private fun hideKeyboard()
    {
        val context = activity ?: return

        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard using the toolbar's window token.
        inputMethodManager.hideSoftInputFromWindow(searchToolbar.windowToken, 0)
    }

    private fun initAnimations()
    {
        // Each box gets its own pair of Animation objects, so each listener changes only one
        // view's visibility.
        acrHintBoxFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        acrHintBoxFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        acrSubscriptionBoxFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        acrSubscriptionBoxFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)

        // All four fades last 500 ms.
        val time = 500L
        acrHintBoxFadeInAnimation.duration = time
        acrHintBoxFadeOutAnimation.duration = time
        acrSubscriptionBoxFadeInAnimation.duration = time
        acrSubscriptionBoxFadeOutAnimation.duration = time

        acrHintBoxFadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { acrHintBoxView.setVisibility(View.VISIBLE) }
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        acrHintBoxFadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) { acrHintBoxView.setVisibility(View.GONE) }
            override fun onAnimationRepeat(animation: Animation) {}
        })
        acrSubscriptionBoxFadeInAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) { acrSubscriptionBoxView.setVisibility(View.VISIBLE) }
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        acrSubscriptionBoxFadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) { acrSubscriptionBoxView.setVisibility(View.GONE) }
            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    private fun shouldShowAcrHint(): Boolean
    {
        // Defaults to true until an ACR click or "Got it" writes false.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean("do_show_acr_hint", true)
    }

    private fun startAcrRecognitionFlow()
    {
        val activity = activity
        // The pending result is cleared before the activity check, so it is dropped even when
        // detached.
        clearAcrRequest()
        if (activity == null) { return }

        acrManager.showPaywall(activity)
    }

    private fun showAcrResultDelayed(result: AcrManager.AcrData?, delayMillis: Int)
    {
        clearAcrRequest()
        pendingAcrResult = result
        // With a duration of 3,000, the result is shown about three seconds later; a new call in
        // between replaces both the result and the queued run.
        handler.postDelayed(identifySongRunnable, delayMillis.toLong())
    }

    fun clearAcrRequest()
    {
        // Removing the runnable together with nulling the result keeps a queued run from showing
        // anything.
        pendingAcrResult = null
        handler.removeCallbacks(identifySongRunnable)
    }

    private fun openAppSettings(activity: Activity)
    {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // Opens the system details page for this app's own package.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    private fun requestStoragePermissionFlow()
    {
        // Requests PERMISSIONS with request code 1122 and the shared callbacks.
        AppStateRegistry.requestPermissions(this, PERMISSIONS, 1122, getPermissionCallbacks())
    }

    private fun setupToolbar(toolbar: SearchToolbar)
    {
        // The host activity must be a LetrasBaseActivity; the toolbar becomes its action bar with
        // an up button.
        toolbar.setListener(searchToolbarListener)
        (activity as LetrasBaseActivity).setSupportActionBar(toolbar)
        val actionBar = (activity as LetrasBaseActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    // Shows the pending song once the fragment is attached: it builds a Match from the result and
    // a PlaybackLauncher for it, then sets the rate pop-up trigger.
    private val identifySongRunnable = object : Runnable {
        override fun run()
        {
            // Detached runs return while leaving pendingAcrResult set, so onStart can try again.
            val activity = activity ?: return
            val appContext = context ?: return

            val acrData = pendingAcrResult ?: return
            // Cleared before use, so a later onStart does not show the same song twice.
            pendingAcrResult = null
            LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)

            // A null ACR id becomes an empty string.
            val song = Match(acrData.acrId ?: "", acrData.songName, acrData.artistName)
            val dialog = PlaybackLauncher.createForSong(appContext, song, 0, true, false)
            dialog.listener = object : PlaybackLauncher.PlaybackCallback {
                override fun onSuccess()
                {
                    // Leave the screen if it is still attached and not finishing
                    val currentActivity = this@SearchFragment.activity
                    // A successful playback closes the host activity; a failure does nothing.
                    if (currentActivity != null && !currentActivity.isFinishing) { currentActivity.finish() }
                }

                override fun onFailure() {}
            }

            var songName = song.name
            // Empty or null names fall back to the unknown-song and unknown-artist strings.
            if (songName.isNullOrEmpty()) { songName = getString(R.string.unknown_song) }

            var artistName = song.artistName
            if (artistName.isNullOrEmpty()) { artistName = getString(R.string.unknown_artist) }

            dialog.songName = songName
            dialog.artistName = artistName
            dialog.setPageSourceAndNotify(AnalyticsTracker.LyricsSource.SEARCH)

            RateOuvirMusicaPopUpPresenter.setTrigger(RateOuvirMusicaPopUpPresenter.PopUpTrigger.IDENTIFIED_SONG_USING_ACR)
        }
    }

    private fun openAcr()
    {
        val context = context ?: return
        // Does nothing while the ACR fragment is already showing.
        if (acrLetrasFragment.isVisible) {
            return
        }
        // Under the free limit it hides the other ACR boxes and the keyboard and shows the
        // fragment; at the limit it shows the subscription box instead.
        if (!acrManager.isFreeLimitReached(context)) {
            hideAcrHintBox()
            dismissAcrSubscriptionBox()
            hideKeyboard()

            val manager = childFragmentManager
            // An already added fragment is only shown, and a new one replaces the container
            // content under its tag. Executing pending transactions right away makes the fragment
            // present before startListening.
            if (acrLetrasFragment.isAdded) {
                // commitAllowingStateLoss avoids an IllegalStateException once the state was saved
                val ft = manager.beginTransaction()
                ft.show(acrLetrasFragment).commitAllowingStateLoss()
                manager.executePendingTransactions()
            } else {
                val transaction = manager.beginTransaction()
                transaction.replace(R.id.acr_letras_container, acrLetrasFragment, "acr_letras_frag_tag")
                        .commitAllowingStateLoss()
                manager.executePendingTransactions()
            }

            acrLetrasFragment.startListening()
            // Clearing the toolbar text also fires onQueryChanged.
            searchToolbar.clear()
        } else {
            showAcrSubscriptionBox()
        }
    }

    private fun hideAcrLetrasFragment()
    {
        // Returns when the fragment is not added or already hidden, so the page view is only
        // tracked on a real hide.
        if (!acrLetrasFragment.isAdded) { return }

        if (acrLetrasFragment.isHidden) { return }

        val manager = childFragmentManager
        val ft = manager.beginTransaction()
        // Unlike openAcr, this does not execute the transaction immediately.
        ft.hide(acrLetrasFragment).commitAllowingStateLoss()

        AnalyticsTracker.trackPageView(context, AnalyticsTracker.ScreenName.SEARCH_FRAGMENT)
    }
}
