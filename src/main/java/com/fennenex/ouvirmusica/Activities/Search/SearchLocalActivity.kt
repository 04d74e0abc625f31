/*
 * Reuses the more-results screen's setup, query and task handling, but replaces its one-section
 * search with a single adapter that holds device songs, artists and albums together. The inherited
 * onCreate reads the query and calls search with LOCAL. search then builds the adapter, starts one
 * device search through the inherited start, and hands the matching results to that adapter on the
 * UI thread.
 */
package com.fennenex.ouvirmusica.Activities.Search

import android.content.Context
import android.content.Intent
import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.R
import unnamed.LocalSectionAdapter
import unnamed.MediaItem
import unnamed.MediaSearcher
import unnamed.SearchErrorAdapter
import unnamed.Searchable

/**
 * What the search's query finds on the device: its songs, artists and albums, each section
 * cropped, with "see more" opening that section's full list.
 */
class SearchLocalActivity : SearchMoreResultsActivity() {

    override fun search(type: ResultType) {
        val adapter = LocalSectionAdapter(this, Glide.with(this), getString(R.string.from_local))
        // LIMIT, 5, is handed to the adapter. The full lists are reached through the see-all
        // callbacks below.
        adapter.setLimit(LIMIT)
        // Song, artist and album taps go through the inherited openItem, as on the parent screen.
        // Each see-all callback opens a SearchMoreResultsActivity for the matching device kind,
        // and the playlists callback leads to the local albums list.
        adapter.setListener(object : LocalSectionAdapter.Listener {
            override fun onSongClick(item: MediaItem) = openItem(item)
            override fun onArtistClick(item: MediaItem) = openItem(item)
            override fun onAlbumClick(item: MediaItem) = openItem(item)
            override fun onSeeAllSongs() = startActivity(createLocalSongsIntent(this@SearchLocalActivity, query))
            override fun onSeeAllArtists() = startActivity(createLocalArtistsIntent(this@SearchLocalActivity, query))
            override fun onSeeAllPlaylists() = startActivity(createLocalAlbumsIntent(this@SearchLocalActivity, query))
            override fun onLocalSectionHeaderClick() {}
            // A retry reruns the whole search. A new adapter replaces the old one, and start
            // cancels any task still held.
            override fun onRetryRequested() = search(type)
        })
        recyclerView.adapter = adapter
        start(MediaSearcher().localSearch(query, -1, object : MediaSearcher.MediaResultsListener {
            override fun onResults(localResults: List<Searchable>, otherPlayersResults: List<Searchable>, acrResults: List<Searchable>, query: String) {
                runOnUiThread {
                    // Inside this listener, query names the callback's own parameter, so the
                    // activity's query is named explicitly. Only MediaItem results are kept, and
                    // nothing is set once the screen is finishing.
                    if (!isFinishing) adapter.setResults(this@SearchLocalActivity.query, localResults.filterIsInstance<MediaItem>(), SearchErrorAdapter.ErrorCode.NO_ERROR)
                }
            }

            // A failed search hands no results to the adapter, so it stays as set up.
            override fun onFailure() {}
        }))
    }

    companion object {
        private const val LIMIT = 5

        /**
         * This intent carries the type LOCAL, which the inherited onCreate reads and passes to
         * search.
         */
        fun createIntent(context: Context, query: String): Intent =
            Intent(context, SearchLocalActivity::class.java)
                .putExtra(EXTRA_QUERY, query)
                .putExtra(EXTRA_TYPE, ResultType.LOCAL)
    }
}
