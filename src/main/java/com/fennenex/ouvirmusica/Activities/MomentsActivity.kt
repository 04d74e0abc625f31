/*
 * Shows a vertical list of moment cards taken from the launching intent, along with a genre label
 * and slug read from the same extras. onCreate binds the views, builds the card adapter and wraps
 * it in a header/footer adapter, and the RecyclerView is given that wrapper. Toolbar and list
 * setup run before readIntentExtras because that method pushes data into the adapter created just
 * before it. Tapping a card opens MomentActivity for that one moment. A blank spacer header and a
 * footer view are added after the data has been set.
 */
package com.fennenex.ouvirmusica.Activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity
import com.fennenex.ouvirmusica.Backend.API.Objs.Moment
import com.fennenex.ouvirmusica.Backend.Models.Genre
import com.fennenex.ouvirmusica.CustomViews.DefaultFooterView
import com.fennenex.ouvirmusica.CustomViews.InfoView
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.R
import unnamed.AnalyticsTracker
import unnamed.HeaderFooterAdapter
import unnamed.MomentCardsAdapter
import com.bumptech.glide.Glide

class MomentsActivity : LetrasBaseActivity() {

    lateinit var loadingView: LoadingView
    lateinit var infoView: InfoView
    lateinit var mToolbar: Toolbar
    lateinit var mRecyclerView: RecyclerView

    lateinit var mMomentsAdapter: MomentCardsAdapter
    lateinit var mHFRecyclerAdapter: HeaderFooterAdapter

    /**
     * Both fields start as null and are filled one by one from the extras, so any missing extra
     * leaves its field null.
     */
    val genre = Genre(null, null)
    /**
     * Stays null when the intent carries no moments array, and that null is still handed to the
     * adapter.
     */
    var moments: ArrayList<Moment>? = null

    /**
     * Must run after mMomentsAdapter is assigned in onCreate; calling it earlier would read an
     * uninitialized lateinit property and throw.
     */
    fun readIntentExtras() {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("bk_moments_array")) {
                moments = extras.getParcelableArrayList("bk_moments_array")
            }

            if (extras.containsKey("param_genre_name")) {
                genre.label = extras.getString("param_genre_name")
            }

            if (extras.containsKey("param_genre_dns")) {
                genre.slug = extras.getString("param_genre_dns")
            }
        }
        // Runs even when there are no extras, so the adapter always receives the current moments
        // and genre, either of which may still hold null values.
        mMomentsAdapter.setMoments(moments, genre)
    }

    fun setupToolbar() {
        setSupportActionBar(mToolbar)

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
            actionBar.title = getString(R.string.moments)
        }
    }

    fun setupRecyclerView() {
        // Declares that adapter changes do not alter the RecyclerView's own size, so the view need
        // not lay itself out again after each change.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context, LinearLayoutManager.VERTICAL, false)
        // The view gets the wrapper rather than mMomentsAdapter, so the header and footer rows
        // surround the moment cards.
        mRecyclerView.adapter = mHFRecyclerAdapter
        mMomentsAdapter.setMaxItems(-1)
        mMomentsAdapter.listener = object: MomentCardsAdapter.MomentClickListener {
            override fun onMomentClicked(moment: Moment, moments: ArrayList<Moment>, genre: Genre?) {
                // Only the clicked moment's slug and name go to MomentActivity, under the
                // param_moment_dns and param_moment_name keys.
                val momentIntent = Intent(this@MomentsActivity, MomentActivity::class.java)
                momentIntent.putExtra("param_moment_dns", moment.slug)
                momentIntent.putExtra("param_moment_name", moment.name)
                startActivity(momentIntent)
            }

            override fun onFooterClicked() {
                // Do nothing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moments)

        mToolbar = findViewById(R.id.toolbar)
        loadingView = findViewById(R.id.loading_view)
        infoView = findViewById(R.id.info_view)
        mRecyclerView = findViewById(R.id.recycler_view)

        mMomentsAdapter = MomentCardsAdapter(this, Glide.with(this))
        mHFRecyclerAdapter = HeaderFooterAdapter(mMomentsAdapter)

        setupToolbar()
        setupRecyclerView()

        readIntentExtras()
        showMiniPlayerBar()

        // Add header
        val header = View(this)
        // The header's height is the default_half_margin dimension in pixels, which leaves a blank
        // gap above the first card.
        val halfDefaultMargin = header.resources.getDimensionPixelOffset(R.dimen.default_half_margin)
        header.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, halfDefaultMargin)
        mHFRecyclerAdapter.addHeader(header)

        val footer = DefaultFooterView(this)
        footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mHFRecyclerAdapter.setLoadMoreView(footer)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_black, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow runs the base back behaviour, the same as the system back button.
            android.R.id.home -> {
                super.onBackPressed()
                true
            }
            R.id.action_search -> {
                startActivity(Intent(this, SearchActivity::class.java))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // A page view is recorded on every resume, so coming back from a moment screen counts as
        // another view.
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.MOMENTS_ACTIVITY)
    }
}
