/*
 * Shows the top albums for the current query, with loading, error and offline states. onCreateView
 * wires the adapter and calls loadAlbums, which cancels any earlier call, animates the visible
 * rows out and enqueues a new request. The animation end and the successful response both go
 * through updateList, and the loaded flag lets only the second of them show the albums. Long taps
 * and overflow open an action sheet whose result, and any later playlist step, onActivityResult
 * handles using selectedAlbum.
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
import com.fennenex.ouvirmusica.Activities.AlbumActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AlbumBottomActionSheetActivity
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Albums
import com.fennenex.ouvirmusica.CustomViews.InfoView
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.R

class MostPopularAlbumsFragment : BaseFragment(), HostComponent {
    private lateinit var recyclerView: RecyclerView
    private lateinit var mostPopularAlbumsAdapter: MostPopularAlbumsAdapter

    private lateinit var loadingView: LoadingView
    private lateinit var infoView: InfoView

    /**
     * Album whose action sheet was last opened; both result branches in onActivityResult read it,
     * so it must be set before the sheet starts.
     */
    private var selectedAlbum: MediaAlbum? = null

    /**
     * Set false at each load start and true by the first updateList call, so it tells the second
     * call apart; search and resetIfNotLoaded skip work once it is true.
     */
    private var loaded = false
    /**
     * The in-flight call, kept so a new load or onDestroyView can cancel it; a result reporting
     * CANCELED leaves the screen untouched in showError.
     */
    private var pendingRequest: ApiCall<Albums>? = null
    private var analyticsSource: AnalyticsTracker.LyricsSource? = null
    var query: String? = null
    private val albums = ArrayList<MediaAlbum>()

    fun loadAlbums() {
        loadingView.scheduleShow()
        infoView.hide()
        recyclerView.visibility = View.VISIBLE
        loaded = false

        // Cancels the earlier call before its reference is replaced, since this field is the only
        // handle to it.
        if (pendingRequest != null) pendingRequest?.cancel()

        // Rows animate out first; when that ends, updateList(true) either shows albums that have
        // already arrived or, if the response is still pending, empties the adapter.
        mostPopularAlbumsAdapter.animateVisibleItems(object : ExpandableListAdapter.AnimationCallback {
            override fun onAnimationsFinished() {
                updateList(true)
            }
        })

        pendingRequest = AlbumRequest.getInstance().getTopAlbums(query)

        pendingRequest!!.enqueue(
            object : ApiCallback<Albums> {
                override fun onSuccess(response: Albums?) {
                    // A null body or a null or empty list becomes EMPTY_RESPONSE, which showError
                    // sends to the generic error view with a retry that calls loadAlbums.
                    if (response == null || response.listList == null || response.listList.isEmpty()) {
                        showError(ErrorType.EMPTY_RESPONSE)
                    } else {
                        // Refills the shared list in place; passing false means the adapter is not
                        // emptied if this event comes first.
                        albums.clear()
                        albums.addAll(ApiConverters.convertAlbums(response.listList))
                        updateList(false)
                    }
                }

                override fun onError(error: ErrorType, code: Int) {
                    showError(error)
                }
            }
        )
    }

    // Called both when the animation ends and when the response arrives; the list is shown on the second call.
    private fun updateList(cleanListOnFirstTime: Boolean) {
        // Trace: if the response comes first, it sets loaded without touching the adapter, and the
        // animation end then shows the albums. If the animation ends first, it sets loaded and
        // empties the adapter, and the response then shows the albums scrolled to the top.
        if (this.loaded) {
            recyclerView.scrollToPosition(0)
            loadingView.hide()
            infoView.hide()
            mostPopularAlbumsAdapter.updateItems(albums)
        } else {
            this.loaded = true

            if (cleanListOnFirstTime) {
                mostPopularAlbumsAdapter.setItems(ArrayList())
            }
        }
    }

    /**
     * Marks the list unloaded, so the next search reloads even for the same query.
     */
    fun resetList() {
        loadingView.scheduleShow()
        infoView.hide()
        albums.clear()
        loaded = false
        mostPopularAlbumsAdapter.setItems(albums)
    }

    fun resetIfNotLoaded() {
        if (!this.loaded) {
            loadingView.scheduleShow()
            infoView.hide()
            albums.clear()
            mostPopularAlbumsAdapter.setItems(albums)
        }
    }

    fun search(query: String?) {
        // TextUtils.equals counts two nulls as equal, so a repeated null query on a loaded list
        // makes no request.
        if (!this.loaded || !TextUtils.equals(query, this.query)) {
            this.query = query
            loadAlbums()
        }
    }

    private fun showError(error: ErrorType) {
        val retryListener = object : InfoView.RetryListener {
            override fun onRetry() {
                loadAlbums()
            }
        }

        // NO_CONNECTION and the error branches fall through to the clearing steps below; only
        // CANCELED returns early and keeps the rows and loading view.
        when (error) {
            ErrorType.SERVER_ERROR -> infoView.showServerError(retryListener)
            ErrorType.NO_CONNECTION -> showNoConnection()
            ErrorType.CANCELED -> return
            else -> infoView.showGenericApiError(retryListener)
        }

        albums.clear()
        loadingView.hide()
        // Animates with no callback, so updateList is not reached.
        mostPopularAlbumsAdapter.animateVisibleItems(null)
    }

    fun showNoConnection() {
        loadingView.hide()
        recyclerView.visibility = View.INVISIBLE

        // Skips re-showing when the no-internet view is already visible.
        if (infoView.getCurrentInfoType() != InfoView.InfoType.NO_INTERNET || infoView.visibility != View.VISIBLE) {
            infoView.showNoInternet(
                object : InfoView.RetryListener {
                    override fun onRetry() {
                        // Resetting loaded makes search reload even when the query is unchanged.
                        loaded = false
                        recyclerView.visibility = View.VISIBLE
                        search(query)
                    }
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        val rootView = inflater.inflate(R.layout.fragment_popular_albums, container, false)
        recyclerView = rootView.findViewById(R.id.recyclerview)
        loadingView = rootView.findViewById(R.id.loading_view)
        infoView = rootView.findViewById(R.id.info_view)
        mostPopularAlbumsAdapter = MostPopularAlbumsAdapter(context, Glide.with(this))
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mostPopularAlbumsAdapter
        mostPopularAlbumsAdapter.itemListener =
            object : ExpandableListAdapter.ItemListener<MediaAlbum> {

                override fun onItemClick(item: MediaAlbum, position: Int) {
                    openAlbum(item)
                }

                override fun onItemLongClick(item: MediaAlbum, position: Int) {
                    showActionSheet(item)
                }

                override fun onItemAction(overflow: View, item: MediaAlbum) {
                    showActionSheet(item)
                }

                override fun onExpanderClick() {}
            }

        val args = arguments
        if (args != null && args.containsKey("bk_source")) {
            // The cast throws ClassCastException if bk_source holds another type.
            analyticsSource = args.get("bk_source") as AnalyticsTracker.LyricsSource
        }

        // Loads at once with whatever query was set before the view existed, possibly null.
        loadAlbums()
        return rootView
    }

    override fun onDestroyView() {
        pendingRequest?.cancel()
        mostPopularAlbumsAdapter.itemListener = null
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return "MostPopularAlbumsFragment"
    }

    private fun showActionSheet(album: MediaAlbum) {
        selectedAlbum = album
        AlbumBottomActionSheetActivity.startFromFragment(this, album, 1000)
    }

    private fun openAlbum(album: MediaAlbum) {
        val context = requireContext()
        val i = Intent(context, AlbumActivity::class.java)
        i.putExtra("ek_source", analyticsSource)
        i.putExtra("ek_album_name", album.name)
        i.putExtra("ek_use_unknown_album_name_if_needed", true)
        i.putExtra("ek_album_source", album.source)
        i.putExtra("ek_album_source_id", album.sourceId)
        i.putExtra("ek_album_artist_name", album.getArtistsDisplay(context))
        i.putExtra("ek_use_unknown_album_artist_name_if_needed", true)
        val coverPhoto = album.coverPhoto
        i.putExtra("ek_album_color", if (coverPhoto != null) coverPhoto.color else null)
        startActivity(i)
    }

    /**
     * Gives PlaylistAdder a copy of the album's tracks, or null when there are none; album must be
     * non-null when getSongs runs, or the !! throws.
     */
    class AlbumSongsProvider(private val album: MediaAlbum?) : PlaylistAdder.SongsProvider {
        override fun getSongs(): List<BaseSong>? {
            return if (album!!.collectTracks().isEmpty()) {
                null
            } else {
                ArrayList(album.collectTracks())
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1000 -> {
                val delegate = AlbumActionDelegate()
                // The delegate gets 1001 as its follow-up request code, and that result arrives in
                // the branch below.
                delegate.handleActivityResult(
                    requireActivity() as AppCompatActivity,
                    resultCode,
                    data,
                    selectedAlbum,
                    analyticsSource,
                    1001,
                    object : AlbumActionDelegate.ActionSheetHost {
                        override fun getHost(): HostComponent {
                            return this@MostPopularAlbumsFragment
                        }
                    }
                )
            }
            1001 -> {
                val selectedAlbum = selectedAlbum
                val playlistAdder = PlaylistAdder()
                playlistAdder.handleActivityResult(requireActivity() as AppCompatActivity, resultCode, data, selectedAlbum, AlbumSongsProvider(selectedAlbum))
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }


}
