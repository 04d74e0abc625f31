/*
 * Shows a list of top songs fetched from the API for an optional sourceId, with loading and info
 * views for the wait and for errors. onCreateView wires the views and adapter, reads the lyrics
 * source argument and calls loadSongs. loadSongs cancels any earlier request, animates out the
 * visible rows and enqueues a new request; the `loaded` flag pairs the end of that animation with
 * the network reply so the list is only redrawn once both have happened. A tap opens lyrics
 * through PlaybackLauncher, while a long press or the overflow action opens an action sheet whose
 * result comes back to onActivityResult.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.SongBottomActionSheetActivity
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Songs
import com.fennenex.ouvirmusica.CustomViews.InfoView
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.R

class MostPopularSongsFragment : BaseFragment(), HostComponent {
    /**
     * Set by showSongActions and read back in onActivityResult for both request codes, so it must
     * still hold the song the sheet was opened for.
     */
    private var selectedSong: SongLyricsItem? = null

    private lateinit var loadingView: LoadingView
    private lateinit var infoView: InfoView
    private lateinit var recyclerView: RecyclerView
    private lateinit var topSongsAdapter: TopSongsAdapter

    private lateinit var glide: RequestManager

    /**
     * The request in flight, if any; it is cancelled before a new one starts and when the view is
     * destroyed.
     */
    private var songsCall: ApiCall<Songs>? = null

    /**
     * The same list instance is kept and handed to the adapter by setItems and updateItems, so it
     * is cleared and refilled rather than replaced.
     */
    private val songs = ArrayList<SongLyricsItem>()
    /**
     * Together with applyRefresh this acts as a two-party latch: the first of animation-end and
     * reply sets it, the second shows the songs.
     */
    private var loaded: Boolean = false
    private var lyricsSource: AnalyticsTracker.LyricsSource? = null
    var sourceId: String? = null

    /**
     * If the animation ends first, the call with true sets loaded and empties the adapter, and the
     * later reply's call with false finds loaded and shows the songs. If the reply comes first, it
     * only sets loaded and the animation's call then shows them.
     */
    private fun applyRefresh(clearFirst: Boolean) {
        if (loaded) {
            recyclerView.scrollToPosition(0)
            loadingView.hide()
            infoView.hide()

            topSongsAdapter.updateItems(songs)
        } else {
            loaded = true

            if (clearFirst) {
                topSongsAdapter.setItems(ArrayList())
            }
        }
    }

    override fun getScreenName() = "MostPopularSongsFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        val rootView = inflater.inflate(R.layout.fragment_popular_songs, container, false)

        recyclerView = rootView.findViewById(R.id.recyclerview) as RecyclerView
        loadingView = rootView.findViewById(R.id.loading_view) as LoadingView
        infoView = rootView.findViewById(R.id.info_view) as InfoView

        context.getString(R.string.most_popular_string)

        // A new view starts unlatched, so both the animation and the reply are needed again.
        loaded = false

        glide = Glide.with(this)

        topSongsAdapter = TopSongsAdapter(context, glide)

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = topSongsAdapter

        topSongsAdapter.itemListener = object : ExpandableListAdapter.ItemListener<SongLyricsItem> {
            override fun onItemLongClick(item: SongLyricsItem, position: Int) {
                showSongActions(item)
            }

            override fun onItemClick(item: SongLyricsItem, position: Int) {
                showLyrics(item, position)
            }

            override fun onItemAction(overflow: View, item: SongLyricsItem) {
                showSongActions(item)
            }

            override fun onExpanderClick() {
            }
        }

        val arguments = this.arguments

        // When present, the value must be a LyricsSource or the cast throws; otherwise
        // lyricsSource stays null.
        if (arguments != null && arguments.containsKey("bk_source")) {
            lyricsSource = arguments.get("bk_source") as AnalyticsTracker.LyricsSource
        }

        loadSongs()

        return rootView
    }

    override fun onDestroyView() {
        // A CANCELED error that reaches showError returns early, so nothing touches views here
        // after this point.
        songsCall?.cancel()
        topSongsAdapter.itemListener = null
        recyclerView.adapter = null

        super.onDestroyView()
    }

    /**
     * Unlike clearIfUnloaded, this empties the list even after a successful load and resets the
     * latch.
     */
    fun resetContent() {
        loadingView.scheduleShow()
        infoView.hide()

        songs.clear()
        loaded = false

        topSongsAdapter.setItems(songs)
    }

    fun clearIfUnloaded() {
        if (loaded) {
            return
        }

        loadingView.scheduleShow()
        infoView.hide()

        songs.clear()

        topSongsAdapter.setItems(songs)
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a loaded list for the same source is not
     * fetched again.
     */
    fun changeSource(sourceId: String?) {
        if (loaded && TextUtils.equals(sourceId, this.sourceId)) {
            return
        }

        this.sourceId = sourceId

        loadSongs()
    }

    fun loadSongs() {
        loadingView.scheduleShow()
        infoView.hide()
        recyclerView.visibility = View.VISIBLE

        // Resetting here means the next two applyRefresh calls start the latch from scratch.
        loaded = false

        if (songsCall != null) {
            songsCall!!.cancel()
        }

        topSongsAdapter.animateVisibleItems(object : ExpandableListAdapter.AnimationCallback {
            override fun onAnimationsFinished() {
                applyRefresh(true)
            }
        })

        songsCall = ApiClient.getInstance().getTopSongs(sourceId)

        songsCall!!.enqueue(object : ApiCallback<Songs> {
            override fun onError(type: ApiErrorType, code: Int) {
                showError(type)
            }

            override fun onSuccess(items: Songs?) {
                // A null or empty list is reported as EMPTY_RESPONSE, which falls into the generic
                // error branch with a retry.
                if (items == null || items.listList == null || items.listList.isEmpty()) {
                    showError(ApiErrorType.EMPTY_RESPONSE)
                    return
                }

                songs.clear()
                songs.addAll(ApiConverters.toSongItems(items.listList))

                applyRefresh(false)
            }
        })
    }

    private fun showError(type: ApiErrorType) {
        val retryListener = object : InfoView.RetryListener {
            override fun onRetry() {
                loadSongs()
            }
        }

        // CANCELED returns before the list is cleared, so a cancelled call leaves the loading view
        // and data as they were.
        when (type) {
            ApiErrorType.SERVER_ERROR -> infoView.showServerError(retryListener)
            ApiErrorType.NO_CONNECTION -> showNetworkError()
            ApiErrorType.CANCELED -> return
            else -> infoView.showGenericApiError(retryListener)
        }

        songs.clear()
        loadingView.hide()

        // Passing no callback animates the rows out without calling applyRefresh.
        topSongsAdapter.animateVisibleItems(null)
    }

    @Synchronized
    private fun showSongActions(song: SongLyricsItem) {
        this@MostPopularSongsFragment.selectedSong = song

        SongBottomActionSheetActivity.startFromFragment(this, song, REQUEST_SONG_ACTIONS)
    }

    private fun showLyrics(song: SongLyricsItem, songPosition: Int) {
        LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)

        val activityCtx = requireContext()
        // A null sourceId is passed as an empty string here.
        val launcher = PlaybackLauncher
            .createForGenre(activityCtx, sourceId ?: "", songPosition, song, autoPlay = false)

        launcher.songName = song.name
        launcher.artistName = song.artistName
        launcher.setPageSourceAndNotify(lyricsSource)
    }

    fun showNetworkError() {
        loadingView.hide()

        recyclerView.visibility = View.INVISIBLE

        // Returns early so an already visible no-internet view is not shown again.
        if (infoView.currentInfoType == InfoView.InfoType.NO_INTERNET && infoView.visibility == View.VISIBLE) {
            return
        }

        infoView.showNoInternet(object : InfoView.RetryListener {
            override fun onRetry() {
                // Force reload. Otherwise, the app won't reload, if it has loaded something before.
                this@MostPopularSongsFragment.loaded = false
                this@MostPopularSongsFragment.recyclerView.visibility = View.VISIBLE
                this@MostPopularSongsFragment.changeSource(sourceId)
            }
        })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // REQUEST_PLAY_SONG has the same value as REQUEST_SONG_ACTIONS, so the action sheet's
            // result is handled in this branch.
            REQUEST_PLAY_SONG -> {
                val handler = PlayerActions()
                handler.handleActivityResult(requireActivity() as AppCompatActivity, resultCode, data, selectedSong, lyricsSource, REQUEST_ADD_SONGS, object : PlayerActions.ResultListener {
                    override fun getHost(): HostComponent {
                        return this@MostPopularSongsFragment
                    }

                    override fun onSongDeleted(song: LocalSong) {
                        // Ignored
                    }
                })
            }

            REQUEST_ADD_SONGS -> {
                val adder = PlaylistAdder()

                adder.handleActivityResult(requireActivity() as AppCompatActivity, resultCode, data, selectedSong, SongListProvider(selectedSong))
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Wraps the one selected song for PlaylistAdder; getSongs throws if it was built with null.
     */
    internal class SongListProvider(private val song: SongLyricsItem?) : PlaylistAdder.SongsProvider {

        override fun getSongs(): List<BaseSong> {
            return listOf(song!!)
        }
    }

    companion object {
        private const val REQUEST_SONG_ACTIONS = 1000
        /**
         * Both names map to 1000, which is why the action sheet's result goes to the
         * REQUEST_PLAY_SONG branch.
         */
        private const val REQUEST_PLAY_SONG = REQUEST_SONG_ACTIONS
        private const val REQUEST_ADD_SONGS = 1001
    }
}
