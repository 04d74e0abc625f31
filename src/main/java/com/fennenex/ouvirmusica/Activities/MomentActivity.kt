/*
 * Lists the playlists of one moment, named by the "param_moment_dns" extra. A tap opens a playlist
 * and a long press opens a bottom action sheet. onCreate reads the extras, sets up the toolbar and
 * list, then calls loadMoment, which shows the loading view and enqueues an API request. The
 * callback either converts the response into MusicPlaylist items for the adapter, or shows an
 * error whose retry calls loadMoment again. The action sheet is started with request code 1000,
 * and onActivityResult passes its result and pendingPlaylist to PlaylistActions.
 */
package com.fennenex.ouvirmusica.Activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PlaylistBottomActionSheetActivity
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists
import com.fennenex.ouvirmusica.CustomViews.InfoView
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.R

import unnamed.AlbumRequest
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.ApiConverters
import unnamed.ErrorType
import unnamed.LoadState
import unnamed.MusicPlaylist
import unnamed.PlaylistActions
import unnamed.PlaylistsAdapter
import unnamed.RemoteConfigManager
import com.bumptech.glide.Glide

class MomentActivity : LetrasBaseActivity() {
    companion object {
        private val LOG_TAG = MomentActivity::class.java.simpleName
    }

    /**
     * Set once from the extras; both request callbacks compare it with the value they were started
     * with before touching the screen.
     */
    private lateinit var momentDns: String
    private var momentName: String = ""

    private lateinit var playlistsListView: RecyclerView
    private lateinit var loadingView: LoadingView
    private lateinit var infoView: InfoView

    private lateinit var playlistsAdapter: PlaylistsAdapter
    /**
     * Written only while holding lock, by loadMoment, showError and onPlaylistsLoaded.
     */
    private var loadState: LoadState = LoadState.NOT_LOADED
    private val lock = Any()

    /**
     * Saved when the action sheet opens so onActivityResult can act on the same playlist; it is
     * not cleared afterwards.
     */
    private var pendingPlaylist: MusicPlaylist? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Without the extra, onCreate returns before any layout, toolbar or loading is set up.
        if (extras == null || !extras.containsKey("param_moment_dns")) {
            return
        }
        momentDns = extras.getString("param_moment_dns")!!
        // A missing name becomes an empty string, which is then used as the toolbar title.
        momentName = extras.getString("param_moment_name", "")

        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.MOMENT_ACTIVITY)

        setContentView(R.layout.activity_moment)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // The toolbar and the action bar are both optional; without them the up arrow and title
        // are skipped.
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
                actionBar.title = momentName
            }
        }

        playlistsListView = findViewById(R.id.playlists_list_view)
        loadingView = findViewById(R.id.loading_view)
        infoView = findViewById(R.id.info_view)

        setupPlaylistsList()
        loadMoment(momentDns)
    }

    private fun setupPlaylistsList() {
        playlistsAdapter = PlaylistsAdapter(this, Glide.with(this)).also {
            // No header or footer row is shown, so adapter positions match playlist order.
            it.setHeader(false, null)
            it.setFooter(false, null)
            it.setActionListener(object : PlaylistsAdapter.ActionListener {
                override fun onPlaylistClick(playlist: MusicPlaylist, position: Int) {
                    // Only the first four rows, positions 0 to 3, are also tracked as top-4
                    // clicks; position 2 is tracked, position 4 is not.
                    if (position < 4) {
                        AnalyticsTracker.trackPlaylistTop4Click(
                            playlist.serverId,
                            playlist.title
                        )
                    }
                    openPlaylist(playlist)
                }

                override fun onPlaylistLongClick(playlist: MusicPlaylist, position: Int) {
                    showPlaylistActionSheet(playlist)
                }

                // An empty list triggers nothing here.
                override fun onPlaylistsEmpty() = Unit
            })
        }

        playlistsListView.layoutManager = LinearLayoutManager(this)
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of the list bounds.
        playlistsListView.setHasFixedSize(true)
        playlistsListView.adapter = playlistsAdapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun prepareLoading() {
        infoView.hide()
        loadingView.scheduleShow()
    }

    private fun prepareContent() {
        infoView.hide()
        loadingView.hide()
    }

    private fun loadMoment(momentDns: String) {
        synchronized(lock) {
            loadState = LoadState.LOADED
            prepareLoading()

            // The playlist ordering slug comes from remote config and is sent with the request.
            val slug = RemoteConfigManager.getPlaylistsOrder(this).slug
            AlbumRequest.getInstance().getMomentPlaylists(momentDns, slug).enqueue(object : ApiCallback<Playlists> {
                override fun onSuccess(response: Playlists) {
                    // The momentDns parameter shadows the field, so this compares the field with
                    // the requested value. A result is applied only if the activity is not
                    // finishing and the moment is unchanged.
                    if (!isFinishing && this@MomentActivity.momentDns == momentDns) {
                        val playlists = response.playlistsList
                        val convertedPlaylists = ApiConverters.toPlaylists(playlists)
                        onPlaylistsLoaded(convertedPlaylists)
                    }
                }

                override fun onError(error: ErrorType, responseCode: Int) {
                    if (!isFinishing && this@MomentActivity.momentDns == momentDns) {
                        Log.e(LOG_TAG, "Error on loading the moment")
                        // The same momentDns is passed on so that a retry repeats this exact
                        // request.
                        showError(error, momentDns)
                    }
                }
            })
        }
    }

    private fun showError(errorType: ErrorType, momentDns: String) {
        synchronized(lock) {
            loadState = LoadState.NOT_LOADED
            prepareContent()

            val retryListener = object : InfoView.RetryListener {
                override fun onRetry() {
                    loadMoment(momentDns)
                }
            }

            // SERVER_ERROR and NO_CONNECTION get their own messages, and any other type except
            // CANCELED gets the generic one.
            when (errorType) {
                ErrorType.SERVER_ERROR -> infoView.showServerError(retryListener)
                ErrorType.NO_CONNECTION -> infoView.showNoInternet(retryListener)
                // A cancelled request shows no message, leaving both the loading and info views
                // hidden by prepareContent.
                ErrorType.CANCELED -> return
                else -> infoView.showGenericApiError(retryListener)
            }
        }
    }

    private fun onPlaylistsLoaded(playlists: List<MusicPlaylist>) {
        Log.d(LOG_TAG, "Moment Loaded")
        synchronized(lock) {
            loadState = LoadState.LOADED
            prepareContent()
            // The converted list replaces the adapter's contents after the loading view is hidden.
            playlistsAdapter.setPlaylists(playlists)
        }
    }

    private fun showPlaylistActionSheet(playlist: MusicPlaylist) {
        pendingPlaylist = playlist
        // 1000 is the request code that onActivityResult matches to route the sheet's result.
        PlaylistBottomActionSheetActivity.startFromActivity(
            this,
            playlist,
            playlist.songCount,
            1000
        )
    }

    private fun openPlaylist(playlist: MusicPlaylist) {
        val intent = Intent(this, PlaylistActivity::class.java).apply {
            // The id, title and source are always sent, while the colour and cover image are added
            // only when the playlist has them.
            putExtra("extra_playlist_remote_id", playlist.serverId)
            putExtra("extra_playlist_title", playlist.title)
            putExtra("extra_playlist_source", AnalyticsTracker.LyricsSource.PLAYLISTS_OR_MOMENTS)
            playlist.color?.let { color -> putExtra("extra_playlist_color", color) }
            playlist.coverImage?.let { coverImage -> putExtra("extra_image_url", coverImage) }
        }
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            // Gets pendingPlaylist, which is null if no sheet was opened by this instance.
            PlaylistActions().onActivityResult(
                this,
                resultCode,
                data,
                pendingPlaylist,
                AnalyticsTracker.LyricsSource.PLAYLISTS_OR_MOMENTS
            )
            return
        }
        // Any other request code is left to the superclass.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
