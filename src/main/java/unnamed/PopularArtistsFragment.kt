/*
 * Shows a list of top artists fetched for an optional search term, with loading, error and
 * no-connection states around it. A load animates the current rows out and starts the API call at
 * the same time. The filterActive flag records which of the two has finished, and whichever
 * finishes second hands the fetched artists to the adapter. Taps open the artist screen, while
 * long presses and the overflow button open an action sheet whose result is passed on with the
 * remembered artist. All lateinit views are set in onCreateView, so the public methods throw if
 * called before it.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.Activities.ArtistActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.ArtistBottomActionSheetActivity
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Artists
import com.fennenex.ouvirmusica.CustomViews.InfoView
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.R

class PopularArtistsFragment : BaseFragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var loadingView: LoadingView
    private lateinit var infoView: InfoView
    private lateinit var topArtistsAdapter: TopArtistsAdapter
    private lateinit var requestManager: RequestManager

    /**
     * Backing list handed to the adapter. It is refilled by each successful response and emptied
     * on errors and clears.
     */
    private val artists = ArrayList<ContentItem>()

    /**
     * Reset to false at the start of every load and set to true by whichever of the row animation
     * or the API response finishes first. It stays true after a finished load, which lets search
     * skip repeating it.
     */
    private var filterActive = false
    private var artistsCall: ApiCall<Artists>? = null
    var searchTerm: String? = null
    private var lyricsSource: AnalyticsTracker.LyricsSource? = null
    private var selectedArtist: ContentItem? = null

    /**
     * Unlike clearArtistsIfNotFiltered, this always empties the list and resets filterActive, so a
     * following search with the same term reloads instead of being skipped.
     */
    fun clearArtists() {
        loadingView.scheduleShow()
        infoView.hide()

        artists.clear()
        filterActive = false
        topArtistsAdapter.setItems(artists)
    }

    /**
     * Once filterActive is set, results already shown, or a load half done, are left untouched.
     */
    fun clearArtistsIfNotFiltered() {
        if (!filterActive) {
            loadingView.scheduleShow()
            infoView.hide()

            artists.clear()
            topArtistsAdapter.setItems(artists)
        }
    }

    fun loadArtists() {
        loadingView.scheduleShow()
        infoView.hide()
        recyclerView.visibility = View.VISIBLE
        filterActive = false

        artistsCall?.cancel()

        // When the animation ends it calls toggleFilter(true). If the response has not arrived
        // yet, this sets filterActive and empties the adapter, so the old rows do not come back
        // while waiting.
        topArtistsAdapter.animateVisibleItems(object : ExpandableListAdapter.AnimationCallback {
            override fun onAnimationsFinished() {
                toggleFilter(true)
            }
        })

        artistsCall = AlbumRequest.getApi()
            .getTopArtists(searchTerm)

        artistsCall!!.enqueue(object : ApiCallback<Artists> {
            override fun onSuccess(response: Artists?) {
                // A null or empty list becomes EMPTY_RESPONSE, which falls to the generic-error
                // branch of handleError instead of leaving a blank screen.
                if (response != null && response.listList != null && !response.listList.isEmpty()) {
                    artists.clear()

                    val protoArtistsList = response.listList
                    artists.addAll(ApiConverters.toArtistItems(protoArtistsList))

                    // If the animation ended first, filterActive is already true and this call
                    // pushes the artists to the adapter. If the response came first, this call
                    // only sets filterActive, and the later animation callback shows them. Either
                    // way the rows appear once both have happened.
                    toggleFilter(false)
                } else {
                    handleError(ErrorType.EMPTY_RESPONSE)
                }
            }

            override fun onError(error: ErrorType, attempt: Int) {
                handleError(error)
            }
        })
    }

    fun search(term: String?) {
        // TextUtils.equals treats two nulls as equal, so while filterActive is set a repeat of the
        // same term, null included, does nothing. For example, search("rock") twice in a row loads
        // only once.
        if (filterActive && TextUtils.equals(term, searchTerm)) {
            return
        }

        searchTerm = term
        loadArtists()
    }

    private fun handleError(error: ErrorType) {
        val errorCallback = object : InfoView.RetryListener {
            override fun onRetry() {
                loadArtists()
            }
        }

        when (error) {
            ErrorType.NO_CONNECTION -> showNoConnection()
            ErrorType.SERVER_ERROR -> infoView.showServerError(errorCallback)
            // Returns before clearing the list or touching any view, leaving the state of whatever
            // load replaced this one.
            ErrorType.CANCELED -> return
            else -> infoView.showGenericApiError(errorCallback)
        }

        // filterActive is not reset here. If the animation callback already set it, a search with
        // the same term is skipped until a retry, showNoConnection's retry or clearArtists starts
        // a fresh load.
        artists.clear()
        loadingView.hide()
        topArtistsAdapter.animateVisibleItems(null)
    }

    private fun toggleFilter(clearItems: Boolean) {
        if (filterActive) {
            // Scrolling to the top makes the new results start at their first artist rather than
            // at the old scroll offset.
            recyclerView.scrollToPosition(0)
            loadingView.hide()
            infoView.hide()
            topArtistsAdapter.updateItems(artists)
        } else {
            filterActive = true
            if (clearItems) {
                topArtistsAdapter.setItems(ArrayList<ContentItem>())
            }
        }
    }

    private fun showArtistActions(artist: ContentItem) {
        // Remembered so onActivityResult can hand the same artist to MediaNavigator when the
        // action sheet returns.
        selectedArtist = artist
        // 1000 is the request code handled in onActivityResult
        ArtistBottomActionSheetActivity.startForResultFromFragment(this, artist, 1000)
    }

    private fun navigateToArtist(item: ContentItem) {
        val ctx = requireContext()
        val intent = Intent(ctx, ArtistActivity::class.java)

        intent.putExtra("ek_source", lyricsSource)
        intent.putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS)
        intent.putExtra("ek_artist_source_id", item.sourceId)
        intent.putExtra("ek_artist_name", item.name)
        intent.putExtra("ek_use_unknown_artist_name_if_needed", true)
        intent.putExtra("ek_artist_songs_count", item.songCount)
        intent.putExtra("ek_artist_color", item.image?.color)
        ctx.startActivity(intent)
    }

    fun showNoConnection() {
        loadingView.hide()
        // INVISIBLE rather than GONE keeps the list's layout space while the message is shown.
        recyclerView.visibility = View.INVISIBLE

        // The no-internet message is already on screen
        if (infoView.currentInfoType == InfoView.InfoType.NO_INTERNET && infoView.visibility == View.VISIBLE) {
            return
        }

        infoView.showNoInternet(object : InfoView.RetryListener {
            override fun onRetry() {
                // Clearing filterActive first stops search from returning early when the term is
                // unchanged.
                filterActive = false
                recyclerView.visibility = View.VISIBLE
                search(searchTerm)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1000) {
            MediaNavigator().onActivityResult(requireContext(), resultCode, data, selectedArtist, lyricsSource)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_popular_artists, container, false)

        recyclerView = rootView.findViewById(R.id.recyclerview)
        loadingView = rootView.findViewById(R.id.loading_view)
        infoView = rootView.findViewById(R.id.info_view)

        requestManager = Glide.with(this)

        topArtistsAdapter = TopArtistsAdapter(requireContext(), requestManager, TopArtistsAdapter.DisplayType.MINIMUM_INFO)

        topArtistsAdapter.itemListener = object : ExpandableListAdapter.ItemListener<ContentItem> {
            override fun onExpanderClick() {}

            override fun onItemClick(item: ContentItem, position: Int) {
                navigateToArtist(item)
            }

            override fun onItemLongClick(item: ContentItem, position: Int) {
                showArtistActions(item)
            }

            override fun onItemAction(overflow: View, item: ContentItem) {
                showArtistActions(item)
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Tells RecyclerView that adapter changes do not alter its own size, so updates need not
        // re-measure it.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = topArtistsAdapter

        if (arguments != null && arguments!!.containsKey("bk_source")) {
            // The bk_source argument must hold an AnalyticsTracker.LyricsSource, or this cast
            // throws. If the argument is absent, lyricsSource stays null.
            lyricsSource = arguments!!.get("bk_source") as AnalyticsTracker.LyricsSource
        }

        // Runs only after the adapter and its listener are attached, since loadArtists and its
        // callbacks use both.
        loadArtists()

        return rootView
    }

    override fun onDestroyView() {
        // Cancels the pending request before the views are torn down, since its callbacks write to
        // them. Then the listener and adapter are detached.
        artistsCall?.cancel()
        topArtistsAdapter.itemListener = null
        recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun getScreenName(): String {
        return "MostPopularArtistsFragment"
    }
}
