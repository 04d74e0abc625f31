/*
 * Shows a home feed of songs, artists, highlights, playlists and moments for either all genres or
 * one selected genre, and routes every tap in that feed to another screen, a player launch or a
 * bottom action sheet. A load runs two things at once: the header/footer adapter animating its
 * visible items out, and the API request for the home data. Only after both finish is the new data
 * bound into the list. Action sheets are started with fixed request codes, and the item they act
 * on is kept in a selected field until onActivityResult reads it back. The genre is kept in
 * instance state and may also come from arguments, and a change of genre starts a new load.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver.OnPreDrawListener
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import com.fennenex.ouvirmusica.Activities.AlbumActivity
import com.fennenex.ouvirmusica.Activities.ArtistActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AlbumBottomActionSheetActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.ArtistBottomActionSheetActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PlaylistBottomActionSheetActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.SongBottomActionSheetActivity
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.Activities.MomentActivity
import com.fennenex.ouvirmusica.Activities.MomentsActivity
import com.fennenex.ouvirmusica.Activities.MostPopularActivity
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistsActivity
import com.fennenex.ouvirmusica.Backend.API.Objs.Moment
import com.fennenex.ouvirmusica.Backend.API.Protobuf.highlightbase.Highlight
import com.fennenex.ouvirmusica.Backend.API.Protobuf.home.Home
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.CustomViews.DefaultFooterView
import com.fennenex.ouvirmusica.CustomViews.GenresFilterRecyclerView
import com.fennenex.ouvirmusica.CustomViews.GenresFilterRecyclerView.FilterListener
import com.fennenex.ouvirmusica.CustomViews.InfoView
import com.fennenex.ouvirmusica.CustomViews.InfoView.RetryListener
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.R

import unnamed.AnalyticsTracker.BannerLocation
import unnamed.AnalyticsTracker.HomeEvent
import unnamed.AnalyticsTracker.LyricsSource
import unnamed.AnalyticsTracker.trackHomeEvent
import unnamed.AppConfig.PremiumListener
import unnamed.HeaderFooterAdapter.ItemListener
import unnamed.HeaderFooterAdapter.LoadCallback
import unnamed.HeaderFooterAdapter.VisibilityCallback
import unnamed.HomeAdapter.HomeListener
import unnamed.MediaItem.ArtistSource

import java.util.ArrayList
import java.util.Arrays

/**
 * Acts as the genre filter's listener, the header/footer adapter's item listener, and a back and
 * scroll-to-top handler. It registers itself with a parent fragment or activity only between
 * onResume and onPause.
 */
class SuggestionsFragment : BaseFragment(), RetryListener, FilterListener, ItemListener, FragmentLifecycleTrigger, ChildFragmentTrigger, HostComponent, ScrollTrigger {
    // region View properties
    private var genresFilterView: GenresFilterRecyclerView? = null
    /**
     * Wraps homeListAdapter. It puts the logo and optional filter headers in front of the home
     * items and a load-more footer after them, and it drives the item animations through this
     * fragment's ItemListener methods.
     */
    private lateinit var hfRecyclerAdapter: HeaderFooterAdapter
    /**
     * Holds the home sections bound from currentHome. Its listener is set in
     * setupListAdapterListener and cleared in onDestroyView.
     */
    private lateinit var homeListAdapter: HomeAdapter
    private lateinit var loadingView: LoadingView
    private lateinit var infoView: InfoView
    /**
     * Built in code in setupRecyclerView and added as the first header. Its height comes from the
     * app bar height dimension.
     */
    private lateinit var logoView: LogoView
    /**
     * Shown by showContent and hidden by resetFooter, so it appears only while home data is bound.
     */
    private lateinit var footerView: DefaultFooterView
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var glideRequests: RequestManager
    private lateinit var recyclerView: RecyclerView
    // endregion
    // region Control properties
    private var homeCall: ApiCall<Home>? = null
    /**
     * Works as a two-step latch inside one load rather than a plain busy flag. The adapter
     * callback and the API success each flip it, and whichever of the two arrives second sees it
     * true and shows the content.
     */
    private var isLoading = false
    /**
     * Mutated in place by the filter callbacks. A null or empty slug means all genres, and that
     * selects the unfiltered home endpoint.
     */
    private var genre: Genre
    /**
     * Default padding in pixels, read in onCreateView before setupViews, because the filter's
     * padding is derived from it.
     */
    private var contentPadding = 0
    /**
     * Read from the arguments. When false, no filter view is inflated and it is not added as a
     * header.
     */
    private var showGenreFilter = true
    // endregion
    // region Top content properties
    private var currentHome: Home? = null
    /**
     * The item whose action sheet is open. Each one is set just before a sheet starts and read
     * back in onActivityResult under that sheet's request code.
     */
    private var selectedSong: SongLyricsItem? = null
    private var selectedArtist: ContentItem? = null
    private var selectedAlbum: LetrasAlbum? = null
    private var selectedPlaylist: MusicPlaylist? = null
    /**
     * Passed to the header/footer adapter's setLoadMode both at setup and again on every item
     * load.
     */
    private var headerPosition = 1
    // endregion
    private val playerListener = object : PremiumListener {
        // Refreshes the banners only when premium becomes active. A change to non-premium does
        // nothing here.
        override fun onPremiumStateChanged(isPremium: Boolean) {
            if (isPremium) {
                homeListAdapter.updateBanners()
            }
        }
    }

    init {
        // Starts with no slug and no label, the all-genres state, until arguments or saved state
        // replace it in onCreateView.
        genre = Genre(null, null)
    }

    /**
     * Called by the header/footer adapter when an item should appear. It restores the load mode
     * and animates the view from its bound offset back to full opacity and zero translation over
     * 400 ms.
     */
    override fun onItemLoad(view: View?, position: Int) {
        if (view == null) {
            return
        }
        hfRecyclerAdapter.setLoadMode(headerPosition)
        ViewCompat.animate(view).setDuration(400)
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * The exit half of a reload. Each visible item fades out over 100 ms while moving down by the
     * dimension d times (position + 1), so position 0 moves d and position 2 moves 3d, giving
     * lower rows a longer drop. The callback fires only when the animation ends, or at once when
     * there is no view.
     */
    override fun onItemVisible(view: View?, position: Int, listener: VisibilityCallback) {
        if (view == null) {
            listener.onVisible()
            return
        }
        val resources = view.context.resources
        val animFactor = resources.getDimensionPixelSize(R.dimen.most_popular_anim_y_const).toFloat()
        ViewCompat.animate(view).setDuration(100)
            .alpha(0f)
            .translationY(animFactor * (position + 1))
            .setInterpolator(AccelerateInterpolator())
            .setListener(object : ViewPropertyAnimatorListenerAdapter() {
                override fun onAnimationEnd(view: View) {
                    super.onAnimationEnd(view)
                    listener.onVisible()
                }
            }).start()
    }

    /**
     * Adapter items start hidden and pushed down by d times (position + 1), ready for onItemLoad
     * to animate them in. Headers and footer are bound fully visible and unshifted.
     */
    override fun onItemBound(view: View?, position: Int, adapterItem: Boolean) {
        if (view == null) {
            return
        }
        if (adapterItem) {
            view.alpha = 0f
            view.translationY = (view.resources.getDimensionPixelSize(R.dimen.most_popular_anim_y_const)).toFloat() * (position + 1)
        } else {
            view.alpha = 1f
            view.translationY = 0f
        }
    }

    /**
     * Clears the latch before reloading. loadHome clears it again, so a retry always starts from
     * zero completed steps.
     */
    override fun onRetry() {
        infoView.hide()
        isLoading = false
        loadHome()
    }

    override fun scrollToTop() {
        RecyclerViewScrollHelper.scrollToPositionWithOffset(recyclerView)
    }

    /**
     * Empties the home list as well as hiding the footer. That is why the list only shows data
     * again after showContent binds it.
     */
    private fun resetFooter() {
        footerView.visibility = View.GONE
        homeListAdapter.clear()
        homeListAdapter.notifyDataSetChanged()
    }

    /**
     * Needs a loaded home, because currentHome is dereferenced with !!. Occasional event moments
     * are filtered out before the list is passed, together with the current genre's label and
     * slug.
     */
    private fun openMoments() {
        val homeFilter = genre
        trackHomeEvent(HomeEvent.SEE_MORE_MOMENTS, null, null)
        val momentsList = currentHome!!.momentsList
        val moments = Moment.getNonOccasionalEventMoments(ApiConverters.toMoments(momentsList))
        val i = Intent(context, MomentsActivity::class.java)
        i.putParcelableArrayListExtra("bk_moments_array", moments)
        i.putExtra("param_genre_name", homeFilter.label)
        i.putExtra("param_genre_dns", homeFilter.slug)
        startActivity(i)
    }

    private fun openPlaylists() {
        trackHomeEvent(HomeEvent.SEE_MORE_PLAYLISTS, null, null)
        val i = Intent(context, PlaylistsActivity::class.java)
        i.putExtra("param_genre_name", genre.label)
        i.putExtra("param_genre_dns", genre.slug)
        startActivity(i)
    }

    /**
     * Copies the chosen filter's dns and label into the shared genre object, so later intents and
     * tracking calls see the new genre, and then reloads.
     */
    override fun onCustomGenreSelected(genreFilter: GenreFilter) {
        trackHomeEvent(HomeEvent.GENRE, genreFilter.label, null)
        genre.slug = genreFilter.dns
        genre.label = genreFilter.label
        loadHome()
    }

    /**
     * Opens the most popular screen at start position 1 with the top artists source. openTopSongs
     * uses position 0 for the same screen.
     */
    private fun openTopArtists() {
        trackHomeEvent(HomeEvent.SEE_MORE_TOP_ARTISTS, null, null)
        val i = Intent(context, MostPopularActivity::class.java)
        i.putExtra("bk_start_position", 1)
        i.putExtra("bk_genre_name", genre.label)
        i.putExtra("bk_genre_dns", genre.slug)
        i.putExtra("bk_source", LyricsSource.TOP_ARTISTS)
        startActivity(i)
    }

    /**
     * Clearing the slug makes loadHome pick the unfiltered endpoint. This is also the path
     * onBackPressed triggers through selectAllGenres.
     */
    override fun onAllGenresSelected() {
        genre.slug = null
        genre.label = null
        loadHome()
    }

    private fun openTopSongs() {
        trackHomeEvent(HomeEvent.SEE_MORE_TOP_SONGS, null, null)
        val i = Intent(context, MostPopularActivity::class.java)
        i.putExtra("bk_start_position", 0)
        i.putExtra("bk_genre_name", genre.label)
        i.putExtra("bk_genre_dns", genre.slug)
        i.putExtra("bk_source", LyricsSource.TOP_SONGS)
        startActivity(i)
    }

    /**
     * The order matters. The filter must exist before setupRecyclerView adds it as a header and
     * before setupScrollOffset observes it, and the home adapter is created in setupRecyclerView
     * before setupListAdapterListener assigns its listener.
     */
    private fun setupViews(inflater: LayoutInflater) {
        glideRequests = Glide.with(this)
        setupGenresFilter(inflater)
        setupRecyclerView()
        setupScrollOffset()
        setupListAdapterListener()
    }

    /**
     * Starts both halves of a load at once and resets the latch so neither one shows content
     * alone. Example: if the request succeeds first, the latch goes false to true with nothing
     * shown, and when the exit animation later completes it sees true, resets the footer and shows
     * content. The same holds in the reverse order.
     */
    private fun loadHome() {
        isLoading = false
        infoView.hide()
        loadingView.scheduleShow()
        // onComplete clears the old list on every load, even when the data arrives first. This is
        // safe because the content is bound afterwards, inside showLoading.
        hfRecyclerAdapter.loadVisibleItems(object : LoadCallback {
            override fun onComplete() {
                resetFooter()
                if (isLoading) {
                    showLoading()
                }
                isLoading = !isLoading
            }
        })
        // A request still pending from an earlier load is canceled before the new one replaces it.
        if (homeCall != null) {
            homeCall!!.cancel()
        }
        // TextUtils.isEmpty treats both null and "" as no genre, so either value loads the general
        // home.
        homeCall = if (!TextUtils.isEmpty(genre.slug)) {
            LetrasApi.getApi().getHomeByGenre(genre.slug)
        } else {
            LetrasApi.getApi().home
        }
        // Only success takes part in the latch. An error goes directly to showError and does not
        // flip isLoading.
        homeCall!!.enqueue(object : ApiCallback<Home> {
            override fun onSuccess(result: Home) {
                currentHome = result
                if (isLoading) {
                    showLoading()
                }
                isLoading = !isLoading
            }

            override fun onError(errorType: ErrorType, code: Int) {
                showError(errorType)
            }
        })
    }

    /**
     * Despite its name, this ends loading: it fades the spinner out, hides any error, and binds
     * and shows the content.
     */
    private fun showLoading() {
        loadingView.fadeOut()
        infoView.hide()
        showContent()
    }

    private fun showError(type: ErrorType) {
        // Thread.interrupted() also clears the thread's interrupt flag. When it is set, no error
        // message is shown, but the list is still reset and the spinner faded.
        if (Thread.interrupted()) {
            // Ignore
        } else {
            val listener: RetryListener = object : RetryListener {
                override fun onRetry() {
                    loadHome()
                }
            }
            when (type) {
                ErrorType.NO_CONNECTION -> infoView.showNoInternet(object : RetryListener {
                    override fun onRetry() {
                        loadHome()
                    }
                })
                ErrorType.SERVER_ERROR -> infoView.showServerError(listener)
                // A canceled call returns before the reset and fade below, leaving the views to
                // the load that replaced it.
                ErrorType.CANCELED -> return
                else -> infoView.showGenericApiError(listener)
            }
        }
        resetFooter()
        loadingView.fadeOut()
    }

    /**
     * Opens the artist screen with the LETRAS source and the item's dns. The color extra is null
     * when the item has no image.
     */
    private fun openArtist(selected: ContentItem) {
        val context = requireContext()
        val i = Intent(context, ArtistActivity::class.java)
        i.putExtra("ek_artist_source", MediaItem.ArtistSource.LETRAS)
        i.putExtra("ek_artist_source_id", selected.dns)
        i.putExtra("ek_artist_name", selected.name)
        i.putExtra("ek_use_unknown_artist_name_if_needed", true)
        i.putExtra("ek_artist_songs_count", selected.songCount)
        i.putExtra("ek_source", LyricsSource.TOP_ARTISTS)
        val image = selected.image
        i.putExtra("ek_artist_color", image?.color)
        context.startActivity(i)
    }

    /**
     * Each request code matches one action sheet started from the listener below, and the matching
     * selected field is passed along. 1002 is not started here directly; it is handed to the
     * player and album helpers as the code for their follow-up add-to-playlist step. Codes not
     * listed here go to the genre filter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // 1000 comes from the top song options and overflow taps.
            1000 -> PlayerActions().handleActivityResult(
                    requireActivity() as AppCompatActivity, resultCode, data,
                    selectedSong, LyricsSource.TOP_SONGS, 1002, object : PlayerActions.ResultListener {
                override fun getHost(): HostComponent {
                    return this@SuggestionsFragment
                }

                override fun onSongDeleted(song: LocalSong) {
                    // The home lists no local songs, so none is removed here
                }
            })
            // 1001 comes from the top artist options and overflow taps.
            1001 -> MediaNavigator().onActivityResult(
                    requireContext(), resultCode, data,
                    selectedArtist, LyricsSource.TOP_ARTISTS)
            1002 -> {
                // Relies on selectedSong, which was set by whichever song options sheet led to
                // this step, and wraps it as the only song to add.
                val song = selectedSong
                val adder = PlaylistAdder()
                adder.handleActivityResult(requireActivity() as AppCompatActivity, resultCode, data, song,
                        object : PlaylistAdder.SongsProvider { override fun getSongs(): List<BaseSong> = listOf(song!!) })
            }
            // 1003 is the highlight song sheet, and 1006 below is the recommended song sheet. They
            // share the handling but report different sources.
            1003 -> PlayerActions().handleActivityResult(
                    requireActivity() as AppCompatActivity, resultCode, data,
                    selectedSong, LyricsSource.HIGHLIGHT, 1002, object : PlayerActions.ResultListener {
                override fun getHost(): HostComponent {
                    return this@SuggestionsFragment
                }

                override fun onSongDeleted(song: LocalSong) {
                    // The home lists no local songs, so none is removed here
                }
            })
            // 1004 is the highlight album sheet. It reads the album stored in
            // onHighlightAlbumOptionsClick.
            1004 -> AlbumActionDelegate().handleActivityResult(
                    requireActivity() as AppCompatActivity, resultCode, data,
                    selectedAlbum, LyricsSource.HIGHLIGHT, 1002, object : AlbumActionDelegate.ActionSheetHost {
                override fun getHost(): HostComponent {
                    return this@SuggestionsFragment
                }
            })
            // 1005 is the highlight artist sheet and 1007 the recommended artist sheet, both
            // reading selectedArtist.
            1005 -> MediaNavigator().onActivityResult(
                    requireContext(), resultCode, data,
                    selectedArtist, LyricsSource.HIGHLIGHT)
            1006 -> PlayerActions().handleActivityResult(
                    requireActivity() as AppCompatActivity, resultCode, data,
                    selectedSong, LyricsSource.RECOMMENDED_SONGS, 1002, object : PlayerActions.ResultListener {
                override fun getHost(): HostComponent {
                    return this@SuggestionsFragment
                }

                override fun onSongDeleted(song: LocalSong) {
                    // The home lists no local songs, so none is removed here
                }
            })
            1007 -> MediaNavigator().onActivityResult(
                    requireContext(), resultCode, data,
                    selectedArtist, LyricsSource.RECOMMENDED_ARTISTS)
            // 1008 is the highlight playlist sheet and 1009 the home playlist sheet. Both read
            // selectedPlaylist.
            1008 -> PlaylistActions()
                    .onActivityResult(requireActivity(), resultCode, data, selectedPlaylist, LyricsSource.HIGHLIGHT)
            1009 -> PlaylistActions()
                    .onActivityResult(requireActivity(), resultCode, data, selectedPlaylist, LyricsSource.PLAYLIST_HOME)
            else -> {
                if (genresFilterView != null) {
                    genresFilterView!!.handleActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }

    /**
     * Back is consumed only while a genre is selected in the genre filter, and selecting all genres
     * clears it. With no genre or no filter it returns false so the host handles back normally.
     */
    override fun onBackPressed(): Boolean {
        var back = false
        // The selected genre comes from the slug, so an empty slug counts as no selection.
        if (!TextUtils.isEmpty(genre.slug)) {
            if (genresFilterView != null) {
                back = true
                genresFilterView!!.selectAllGenres()
            }
        }
        return back
    }

    /**
     * Registers for premium changes and, when the host activity supports it, for forwarded
     * activity results. onDestroy undoes both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfig.addListener(playerListener)
        (activity as? ReceiverActivityCallback)?.setResultListener(this)
    }

    /**
     * The content views, the padding and the genre must all be set before setupViews runs. The
     * load starts as soon as the views are built.
     */
    override fun onCreateView(li: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = li.inflate(R.layout.fragment_suggestions, container, false)
        loadingView = v.findViewById(R.id.loading_view)
        infoView = v.findViewById(R.id.info_view)
        recyclerView = v.findViewById(R.id.suggestions_content)
        contentPadding = resources.getDimensionPixelSize(R.dimen.default_padding)
        val pref = PreferenceManager.getDefaultSharedPreferences(context)
        val arguments = arguments
        if (arguments != null) {
            // A genre from the arguments gets its display label from GenreNames, since only the
            // slug is passed in.
            if (arguments.containsKey("bk_genre_dns")) {
                val genreSlug = arguments.getString("bk_genre_dns")
                val genreLabel = GenreNames.getGenreName(genreSlug, context)
                genre = Genre(genreLabel, genreSlug)
            }
            if (arguments.containsKey("bk_should_show_genre_filter")) {
                showGenreFilter = arguments.getBoolean("bk_should_show_genre_filter")
            }
        }
        // Saved state is applied after the arguments, so a genre chosen in the filter wins over
        // the original argument on recreation. The key is removed once read.
        if (savedInstanceState != null && savedInstanceState.containsKey(STPK_GENRE)) {
            genre = savedInstanceState.getParcelable(STPK_GENRE)!!
            savedInstanceState.remove(STPK_GENRE)
        }
        setupViews(li)
        loadHome()
        (activity as LetrasBaseActivity).showMiniPlayerBar()
        return v
    }

    /**
     * Clears the result listener and premium listener registered in onCreate, then clears the
     * shared lifecycle, cache and ad configuration state.
     */
    override fun onDestroy() {
        super.onDestroy()
        (activity as? ReceiverActivityCallback)?.clearResultListener(this)
        AppConfig.removeListener(playerListener)
        LifecycleManager.clear()
        CacheManager.clear()
        HomeBottomAdConfig.clear()
    }

    /**
     * Drops the listeners and adapters that point back at this fragment, so no callback reaches it
     * after its views are gone. The fragment itself can live on until onDestroy.
     */
    override fun onDestroyView() {
        hfRecyclerAdapter.setListener(null)
        homeListAdapter.listener = null
        if (genresFilterView != null) {
            genresFilterView!!.setListener(null)
            genresFilterView!!.adapter = null
        }
        recyclerView.adapter = null
        logoView.setOnClickListener(null)
        super.onDestroyView()
    }

    /**
     * A parent fragment that handles back or scroll-to-top takes priority over the activity. The
     * same precedence is used in onResume, so the handler that was set is the one cleared.
     */
    override fun onPause() {
        if (parentFragment is BackPressedTrigger) {
            (parentFragment as BackPressedTrigger).clearBackHandler(this)
        } else if (activity is BackPressedTrigger) {
            (activity as BackPressedTrigger).clearBackHandler(this)
        }
        if (parentFragment is ScrollToTopTrigger) {
            (parentFragment as ScrollToTopTrigger).clearFragmentListener(this)
        } else if (activity is ScrollToTopTrigger) {
            (activity as ScrollToTopTrigger).clearFragmentListener(this)
        }
        super.onPause()
    }

    /**
     * Logs the page view on every resume, then registers as the back and scroll-to-top handler for
     * as long as the fragment is in the foreground.
     */
    override fun onResume() {
        val activity = requireActivity()
        val context = requireContext()
        AnalyticsTracker.trackPageView(context, AnalyticsTracker.ScreenName.SUGGESTIONS_FRAGMENT)
        super.onResume()
        if (parentFragment is BackPressedTrigger) {
            (parentFragment as BackPressedTrigger).setBackHandler(this)
        } else if (activity is BackPressedTrigger) {
            (activity as BackPressedTrigger).setBackHandler(this)
        }
        if (parentFragment is ScrollToTopTrigger) {
            (parentFragment as ScrollToTopTrigger).setFragmentListener(this)
        } else if (activity is ScrollToTopTrigger) {
            (activity as ScrollToTopTrigger).setFragmentListener(this)
        }
    }

    /**
     * Stores the current genre, including in-place changes from the filter, for onCreateView to
     * restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(STPK_GENRE, genre)
        super.onSaveInstanceState(outState)
    }

    /**
     * Sends every kind of tap in the home list to navigation, playback or an action sheet. Options
     * and overflow taps store the tapped item first, so onActivityResult can act on it.
     */
    private fun setupListAdapterListener() {
        homeListAdapter.listener = object : HomeListener {
            override fun onSeeMoreTopSongsClick() {
                openTopSongs()
            }

            override fun onTopSongClick(song: SongLyricsItem, index: Int) {
                LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
                val context = requireContext()
                val songName = song.getDisplayName(context)
                val artistName = song.getArtistNameOrDefault(context)
                trackHomeEvent(HomeEvent.TOP_SONG, songName, genre.slug)
                // A null slug is passed as "" for all genres. The song's index in the top list is
                // passed with autoPlay off.
                val playback = PlaybackLauncher.createForGenre(context, if (genre.slug == null) "" else genre.slug, index, song, autoPlay = false)
                playback.songName = songName
                playback.artistName = artistName
                playback.setPageSourceAndNotify(LyricsSource.TOP_SONGS)
            }

            override fun onSeeMoreTopArtistsClick() {
                openTopArtists()
            }

            override fun onFooterShown() {}
            // Unknown names fall back to the platform placeholders before the artist playback is
            // created.
            override fun onHighlightArtistPlayClick(highlight: Highlight) {
                val context = requireContext()
                val song = highlight.song
                val songName = if (song.name.isNullOrEmpty()) BaseSong.getUnknownSongName(context) else song.name
                val artistName = if (highlight.song.artist.name.isNullOrEmpty()) MediaArtist.getUnknownArtistName(context) else highlight.song.artist.name
                val playback = PlaybackLauncher.createForArtist(context, artistName, highlight.song.artist.dns)
                playback.songName = songName
                playback.artistName = artistName
                playback.setPageSourceAndNotify(LyricsSource.HIGHLIGHT)
            }

            override fun onHighlightBound(highlight: Highlight) {}
            // Plays a radio of the highlight's listed artists. When that list is missing or empty,
            // the highlight song's own artist is used alone, and the song and its video ID lead
            // the radio.
            override fun onHighlightRadioClick(highlight: Highlight) {
                val activity = requireActivity()
                val urls =
                        if (highlight.radioArtistsList != null && highlight.radioArtistsList.isNotEmpty()) {
                            highlight.radioArtistsList
                        } else {
                            Arrays.asList(highlight.song.artist.dns)
                        }
                val songName = if (highlight.song.name.isNullOrEmpty()) BaseSong.getUnknownSongName(activity) else highlight.song.name
                val artistName = if (highlight.song.artist.name.isNullOrEmpty()) MediaArtist.getUnknownArtistName(activity) else highlight.song.artist.name
                val playback = PlaybackLauncher.createForArtistsRadio(activity, urls, ProtoSongAdapter(highlight.song), firstSongYoutubeVideo = highlight.songVideoID)
                playback.songName = songName
                playback.artistName = artistName
                playback.setPageSourceAndNotify(LyricsSource.HIGHLIGHT)
            }

            // The album is kept for request code 1004. onActivityResult passes it to
            // AlbumActionDelegate.
            override fun onHighlightAlbumOptionsClick(highlight: Highlight) {
                val album = ProtoAlbumModel(highlight.album)
                selectedAlbum = album
                AlbumBottomActionSheetActivity.startFromFragment(
                        this@SuggestionsFragment, album, 1004)
            }

            // Builds the same artist radio as onHighlightRadioClick, but without the null check on
            // the artist list, and takes unknown names from string resources. It also tracks the
            // highlight URL.
            override fun onHighlightSongClick(highlight: Highlight) {
                val song = highlight.song
                val logger = LogBuffer.logHelper
                logger.start(ActionType.DISPLAY_LYRICS)
                val activity = requireActivity()
                val urls =
                        if (!highlight.radioArtistsList.isEmpty()) {
                            highlight.radioArtistsList
                        } else {
                            val result = ArrayList<String>()
                            result.add(highlight.song.artist.dns)
                            result
                        }
                val playback = PlaybackLauncher.createForArtistsRadio(activity, urls, ProtoSongAdapter(highlight.song), firstSongYoutubeVideo = highlight.songVideoID)
                val songName = if (song.name.isNullOrEmpty()) getString(R.string.unknown_song) else song.name
                val artistName = if (song.artist.name.isNullOrEmpty()) getString(R.string.unknown_artist) else song.artist.name
                playback.songName = songName
                playback.artistName = artistName
                playback.setPageSourceAndNotify(LyricsSource.HIGHLIGHT)
                trackHomeEvent(HomeEvent.HIGHLIGHT, highlight.url, genre.slug)
            }

            override fun onRecommendedArtistOptionsClick(artist: ContentItem) {
                selectedArtist = artist
                ArtistBottomActionSheetActivity.startForResultFromFragment(
                        this@SuggestionsFragment, artist, 1007)
            }

            // Opens the highlight's curated playlist, with color and image taken from the
            // highlight through HighlightImageHelper.
            override fun onHighlightPlaylistClick(highlight: Highlight) {
                val activity = requireActivity()
                val imageHelper = HighlightImageHelper(activity)
                val playlist = highlight.playlist
                val i = Intent(activity, PlaylistActivity::class.java)
                i.putExtra("extra_playlist_remote_id", playlist.id)
                i.putExtra("extra_playlist_title", playlist.title)
                i.putExtra("extra_playlist_source", LyricsSource.HIGHLIGHT)
                i.putExtra("extra_playlist_curated", true)
                i.putExtra("extra_playlist_color", imageHelper.getPrimaryColor(highlight))
                i.putExtra("extra_image_url", imageHelper.getImageUrl(highlight))
                activity.startActivity(i)
                trackHomeEvent(HomeEvent.HIGHLIGHT, highlight.url, genre.slug)
            }

            override fun onHighlightSongOptionsClick(highlight: Highlight) {
                val song = ProtoSongAdapter(highlight.song)
                selectedSong = song
                SongBottomActionSheetActivity.startFromFragment(
                        this@SuggestionsFragment, song, 1003)
            }

            // The artist's own source and slug are passed, so recommended artists are not tied to
            // the LETRAS source that openArtist uses.
            override fun onRecommendedArtistClick(artist: ContentItem) {
                trackHomeEvent(HomeEvent.RECOMMENDED_ARTIST, if (artist.name.isNullOrEmpty()) getString(R.string.unknown_artist) else artist.name, genre.slug)
                val i = Intent(activity, ArtistActivity::class.java)
                i.putExtra("ek_artist_source", artist.source)
                i.putExtra("ek_artist_source_id", artist.slug)
                i.putExtra("ek_artist_name", artist.name)
                i.putExtra("ek_use_unknown_artist_name_if_needed", true)
                i.putExtra("ek_artist_songs_count", artist.songCount)
                i.putExtra("ek_artist_color", artist.image?.color)
                i.putExtra("ek_source", LyricsSource.RECOMMENDED_ARTISTS)
                startActivity(i)
            }

            override fun onHighlightAlbumClick(highlight: Highlight) {
                val activity = requireActivity()
                val album = ProtoAlbumModel(highlight.album)
                val i = Intent(activity, AlbumActivity::class.java)
                i.putExtra("ek_album_name", album.name)
                i.putExtra("ek_use_unknown_album_name_if_needed", true)
                i.putExtra("ek_album_source", album.source)
                i.putExtra("ek_album_source_id", album.sourceId)
                i.putExtra("ek_album_artist_name", album.getArtistsDisplay(activity))
                i.putExtra("ek_use_unknown_album_artist_name_if_needed", true)
                i.putExtra("ek_album_color", album.coverPhoto?.color)
                i.putExtra("ek_source", LyricsSource.HIGHLIGHT)
                activity.startActivity(i)
                trackHomeEvent(HomeEvent.HIGHLIGHT, highlight.url, genre.slug)
            }

            // The sheet receives the playlist's song count next to the playlist. The result
            // returns under 1008.
            override fun onHighlightPlaylistOptionsClick(highlight: Highlight) {
                val playlist = MusicPlaylist(highlight.playlist)
                selectedPlaylist = playlist
                PlaylistBottomActionSheetActivity.startFromFragment(
                        this@SuggestionsFragment, playlist, playlist.songCount,
                        1008)
            }

            // The overflow and options taps on a top artist both use 1001, so the two entry points
            // share one result path.
            override fun onTopArtistOverflowClick(artist: ContentItem, overflowView: View) {
                selectedArtist = artist
                ArtistBottomActionSheetActivity.startForResultFromFragment(
                        this@SuggestionsFragment, artist, 1001)
            }

            override fun onTopSongOverflowClick(song: SongLyricsItem, overflowView: View) {
                selectedSong = song
                SongBottomActionSheetActivity.startFromFragment(this@SuggestionsFragment, song, 1000)
            }

            override fun onHeaderShown() {}
            override fun onSeeMorePlaylistsClick() {
                openPlaylists()
            }

            override fun onRecommendedSongOptionsClick(song: SongLyricsItem) {
                selectedSong = song
                SongBottomActionSheetActivity.startFromFragment(
                        this@SuggestionsFragment, song, 1006)
            }

            // Starts an artist radio seeded from the song, using its title as a required non-null
            // value, with autoPlay off.
            override fun onRecommendedSongClick(song: SongLyricsItem) {
                LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
                val context = requireContext()
                val songName = song.getDisplayName(context)
                val artistName = song.getArtistNameOrDefault(context)
                trackHomeEvent(HomeEvent.RECOMMENDED_SONG, songName, genre.slug)
                val playback = PlaybackLauncher.createForArtistRadio(context, song.getTitle()!!, song, autoPlay = false)
                playback.songName = songName
                playback.artistName = artistName
                playback.setPageSourceAndNotify(LyricsSource.RECOMMENDED_SONGS)
            }

            // Color and image extras are added only when present, so the playlist screen's own
            // defaults apply otherwise.
            override fun onPlaylistClick(playlist: MusicPlaylist, index: Int) {
                trackHomeEvent(HomeEvent.PLAYLIST, playlist.getTitle(), genre.slug)
                val i = Intent(activity, PlaylistActivity::class.java)
                i.putExtra("extra_playlist_remote_id", playlist.getServerId())
                i.putExtra("extra_playlist_title", playlist.getTitle())
                i.putExtra("extra_playlist_source", LyricsSource.PLAYLIST_HOME)
                i.putExtra("extra_playlist_curated", true)
                val color = playlist.getColor()
                if (color != null) {
                    i.putExtra("extra_playlist_color", color)
                }
                val imageUrl = playlist.getCoverImage()
                if (imageUrl != null) {
                    i.putExtra("extra_image_url", imageUrl)
                }
                startActivity(i)
            }

            // The banner location is passed on, so the subscription flow knows which banner was
            // tapped.
            override fun onPremiumBannerClick(source: BannerLocation) {
                AppConfig.startSubscription(requireActivity(), source)
            }

            override fun onTopArtistClick(artist: ContentItem, index: Int) {
                val context = requireContext()
                val artistName = artist.getDisplayName(context)
                trackHomeEvent(HomeEvent.TOP_ARTIST, artistName, genre.slug)
                openArtist(artist)
            }

            override fun onSeeMoreMomentsClick() {
                openMoments()
            }

            override fun onTopArtistOptionsClick(artist: ContentItem, index: Int) {
                selectedArtist = artist
                ArtistBottomActionSheetActivity.startForResultFromFragment(
                        this@SuggestionsFragment, artist, 1001)
            }

            // Opens the highlight URL through a chooser instead of an in-app screen.
            override fun onHighlightUrlClick(highlight: Highlight) {
                val activity = requireActivity()
                trackHomeEvent(HomeEvent.HIGHLIGHT, highlight.url, genre.slug)
                AppIndexingRouter(activity).openUrlWithChooser(highlight.url)
            }

            // The highlight song's artist is wrapped into an artist item for the sheet and stored
            // for result code 1005.
            override fun onHighlightArtistOptionsClick(highlight: Highlight) {
                val artist = ProtoArtistWrapper(highlight.song.artist)
                selectedArtist = artist
                ArtistBottomActionSheetActivity.startForResultFromFragment(
                        this@SuggestionsFragment, artist, 1005)
            }

            override fun onPlaylistOptionsClick(playlist: MusicPlaylist, index: Int) {
                selectedPlaylist = playlist
                PlaylistBottomActionSheetActivity.startFromFragment(
                        this@SuggestionsFragment, playlist, playlist.songCount, 1009)
            }

            override fun onTopSongOptionsClick(song: SongLyricsItem, index: Int) {
                selectedSong = song
                SongBottomActionSheetActivity.startFromFragment(
                        this@SuggestionsFragment, song, 1000)
            }

            // The genre parameter shadows the field, so tracking explicitly uses the fragment's
            // current genre slug.
            override fun onMomentClick(moment: Moment, moments: ArrayList<Moment>, genre: Genre?) {
                trackHomeEvent(HomeEvent.MOMENT, moment.getName(), this@SuggestionsFragment.genre.slug)
                val i = Intent(context, MomentActivity::class.java)
                i.putExtra("param_moment_dns", moment.getSlug())
                i.putExtra("param_moment_name", moment.getName())
                startActivity(i)
            }

            override fun onHighlightImpression(highlight: Highlight) {}
        }
    }

    /**
     * Inflates the filter without a parent and gives it horizontal padding of 0.75 ×
     * contentPadding, truncated. For example, 16 px gives 12 and 10 px gives 7. It is seeded with
     * the current genre so it shows the restored selection.
     */
    private fun setupGenresFilter(inflater: LayoutInflater) {
        if (!showGenreFilter) {
            return
        }
        genresFilterView = inflater.inflate(R.layout.genres_filter, null) as GenresFilterRecyclerView
        val filterPadding = (0.75f * contentPadding).toInt()
        if (genresFilterView != null) {
            val filterParams = MarginLayoutParams(genresFilterView!!.layoutParams)
            filterParams.bottomMargin = genresFilterView!!.resources.getDimensionPixelSize(R.dimen.default_half_margin)
            genresFilterView!!.layoutParams = filterParams
            genresFilterView!!.setPadding(filterPadding, contentPadding, filterPadding, 0)
            genresFilterView!!.setListener(this)
            genresFilterView!!.setFilter(genre.slug, genre.label)
            genresFilterView!!.requestLayout()
        }
    }

    /**
     * Runs once, before the first draw of the filter. It sets the support views' top margin to the
     * filter's height plus the app bar height dimension, so they sit below both headers. For
     * example, a 120 px filter and a 150 px app bar give 270 px.
     */
    private fun setupScrollOffset() {
        if (genresFilterView != null) {
            val observer = genresFilterView!!.viewTreeObserver
            if (observer != null) {
                observer.addOnPreDrawListener(object : OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        if (genresFilterView != null) {
                            // Removes itself first, so later layout passes do not shift the margin
                            // again.
                            val firstDrawObserver = genresFilterView!!.viewTreeObserver
                            if (firstDrawObserver != null) {
                                firstDrawObserver.removeOnPreDrawListener(this)
                            }
                        }
                        val v = view
                        val supportViews = v?.findViewById<FrameLayout>(R.id.support_views)
                        val recyclerViewOffset = (if (genresFilterView == null) 0 else genresFilterView!!.height) + resources.getDimension(R.dimen.suggestions_fragment_appbar_height).toInt()
                        val params = supportViews?.layoutParams as MarginLayoutParams
                        params.setMargins(0, recyclerViewOffset, 0, 0)
                        supportViews!!.requestLayout()
                        // Returning false cancels this frame, so the next draw already uses the
                        // new margin.
                        return false
                    }
                })
            }
        }
    }

    /**
     * The logo is added before the filter, so header order is logo then filter, followed by the
     * home items. The footer serves as the load-more view, and a 400 ms delay is set on the
     * adapter.
     */
    private fun setupRecyclerView() {
        val activity = requireActivity()
        val context = requireContext()
        homeListAdapter = HomeAdapter(activity, glideRequests)
        footerView = DefaultFooterView(context)
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        logoView = LogoView(context)
        val logoHeight = logoView.resources.getDimension(R.dimen.suggestions_fragment_appbar_height).toInt()
        logoView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, logoHeight)
        hfRecyclerAdapter = HeaderFooterAdapter(homeListAdapter)
        hfRecyclerAdapter.setLoadMode(headerPosition)
        hfRecyclerAdapter.setListener(this)
        hfRecyclerAdapter.addHeader(logoView)
        if (genresFilterView != null) {
            hfRecyclerAdapter.addHeader(genresFilterView!!)
        }
        hfRecyclerAdapter.setLoadMoreView(footerView)
        hfRecyclerAdapter.setDelayMillis(400)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = hfRecyclerAdapter
    }

    /**
     * A fixed name for this screen, independent of the page view tracked in onResume.
     */
    override fun getScreenName(): String {
        return "SuggestionsFragment"
    }

    /**
     * Binds only when a home has been loaded. Without one, just the footer becomes visible. It
     * also stops the app launch trace when one was recorded.
     */
    private fun showContent() {
        footerView.visibility = View.VISIBLE
        if (currentHome != null) {
            homeListAdapter.bind(currentHome!!, genre)
            homeListAdapter.notifyDataSetChanged()
        }
        val homeTraceResult = LogBuffer.logHelper.getResult(ActionType.DISPLAY_HOME_ON_APP_LAUNCH)
        if (homeTraceResult != null) {
            LogBuffer.logHelper.stop(homeTraceResult.trace)
        }
    }

    /**
     * Holds the instance state key under which the genre is stored.
     */
    companion object {
        // region Save keys
        private const val STPK_GENRE = "stpk_genre"
        // endregion
    }
}
