/*
 * Loads the genre list from the genre API and shows top genres and all genres in one RecyclerView,
 * wrapped in a header/footer adapter. onCreate finds the views, builds the adapters, starts the
 * load and then registers the genre click listener. A load shows the loading view. Success binds
 * the data to the adapter; failure shows an InfoView whose retry runs the load again. Picking a
 * genre records it in history, tracks it, and either returns it to the calling activity as a
 * result or opens InternalActivity with SuggestionsFragment for that genre.
 */
package com.fennenex.ouvirmusica.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.Backend.API.Protobuf.genre.GenreList
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.CustomViews.DefaultFooterView
import com.fennenex.ouvirmusica.CustomViews.InfoView
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.R
import unnamed.AlbumRequest
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.ApiConverters
import unnamed.ErrorType
import unnamed.GenreHistory
import unnamed.HeaderFooterAdapter
import unnamed.SuggestionsFragment
import unnamed.TopsAndAllGenresAdapter
import com.bumptech.glide.Glide

class GenresActivity : LetrasBaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var loadingView: LoadingView
    lateinit var infoView: InfoView
    lateinit var toolbar: Toolbar
    lateinit var topsAndAllGenresAdapter: TopsAndAllGenresAdapter
    lateinit var hFRecyclerViewAdapter: HeaderFooterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_genres)
        recyclerView = findViewById(R.id.recyclerview)
        loadingView = findViewById(R.id.loading_view)
        toolbar = findViewById(R.id.toolbar)
        infoView = findViewById(R.id.info_view)
        setupRecyclerView()
        setupToolbar()
        showMiniPlayerBar()
        loadGenres()
        // Top-genre clicks and ordinary genre clicks both go through openGenre.
        topsAndAllGenresAdapter.setOnGenreClickListener(object : TopsAndAllGenresAdapter.OnGenreClickListener {
            override fun onTopGenreClicked(genre: Genre) {
                openGenre(genre)
            }

            override fun onGenreClicked(genre: Genre) {
                openGenre(genre)
            }
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> super.onBackPressed()
        }
        // Returns true for every menu item, so none is passed on to the superclass.
        return true
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.GENRES_ACTIVITY)
    }

    /**
     * Called after both success and error, so the list becomes visible either way.
     */
    private fun showContent() {
        loadingView.hide();
        recyclerView.visibility = View.VISIBLE
    }

    private fun loadGenres() {
        // Hides any earlier error before each load, including retries.
        infoView.hide()
        showLoading()
        AlbumRequest.genreApi().getGenres().enqueue(object : ApiCallback<GenreList> {
            override fun onError(error: ErrorType, statusCode: Int) {
                showLoadError(error)
            }

            override fun onSuccess(response: GenreList) {
                bindGenres(response)
            }
        })
    }

    /**
     * The retry listener simply calls loadGenres again. For CANCELED no message is shown, but
     * showContent still runs.
     */
    private fun showLoadError(error: ErrorType) {
        val retryListener = object : InfoView.RetryListener {
            override fun onRetry() {
                loadGenres()
            }
        }
        when {
            error === ErrorType.NO_CONNECTION -> infoView.showNoInternet(retryListener)
            error === ErrorType.SERVER_ERROR -> infoView.showServerError(retryListener)
            error === ErrorType.CANCELED -> {} //do nothing
            else -> infoView.showGenericApiError(retryListener)
        }
        showContent()
    }

    private fun bindGenres(genreList: GenreList) {
        val topGenres = ApiConverters.getTopGenres(genreList)
        val allGenres = ApiConverters.getAllGenres(genreList)
        // Keeps at most six top genres, the same limit given to setMaxTopGenres. With 10 top
        // genres the first 6 are kept; with 4, all 4 are used.
        val topGenresList = if (topGenres.size <= 6) topGenres else topGenres.subList(0, 6)
        topsAndAllGenresAdapter.setGenres(this, topGenresList, allGenres)
        showContent()
    }

    private fun openGenre(genre: Genre) {
        GenreHistory.getInstance(this).add(genre)
        AnalyticsTracker.trackGenreSelected(AnalyticsTracker.GenresEvent.GENRES_INTERNAL_SELECTED, genre.getSlug())
        // callingActivity is non-null only when this screen was started for a result. In that case
        // the genre label and slug go back in the result intent and the screen closes.
        if (callingActivity != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("bk_genre_name", genre.getLabel())
            returnIntent.putExtra("bk_genre_dns", genre.getSlug())
            setResult(Activity.RESULT_OK, returnIntent)
            finish()
        } else {
            // These extra keys are the ones InternalActivity reads: fragment class, title, tag and
            // an arguments bundle for the fragment.
            val fragmentBundle = Bundle()
            val intent = Intent(this, InternalActivity::class.java)
            fragmentBundle.putBoolean("bk_should_show_genre_filter", false)
            fragmentBundle.putString("bk_genre_name", genre.getLabel())
            fragmentBundle.putString("bk_genre_dns", genre.getSlug())
            // A Class is Serializable, so it travels as a Serializable extra; InternalActivity
            // reads it with getSerializable.
            intent.putExtra("ik_fragment_class", SuggestionsFragment::class.java)
            intent.putExtra("ik_title", genre.getLabel())
            intent.putExtra("ik_fragment_tag", "suggestions_internal_frag")
            intent.putExtra("ik_fragment_arguments", fragmentBundle)
            startActivity(intent)
        }
    }

    private fun setupRecyclerView() {
        val glide = Glide.with(this)
        topsAndAllGenresAdapter = TopsAndAllGenresAdapter(this, glide)
        topsAndAllGenresAdapter.setMaxTopGenres(6)
        hFRecyclerViewAdapter = HeaderFooterAdapter(topsAndAllGenresAdapter)
        recyclerView.layoutManager = LinearLayoutManager(this) as RecyclerView.LayoutManager?
        recyclerView.adapter = hFRecyclerViewAdapter
        // Tells RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true)
        val loadMoreView = DefaultFooterView(this)
        loadMoreView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        hFRecyclerViewAdapter.setLoadMoreView(loadMoreView)
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = resources.getString(R.string.bar_title_musical_styles)
        }
    }

    private fun showLoading() {
        // INVISIBLE rather than GONE keeps the list's layout space while loading.
        loadingView.scheduleShow()
        recyclerView.visibility = View.INVISIBLE
    }
}
