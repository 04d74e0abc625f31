/*
 * Lets the user search for song lyrics from a search toolbar and hands the chosen match back to
 * the screen that opened it. Toolbar text goes through handleQuery into scheduleSearch, which
 * delays each query, cancels any earlier pending or running search, and later starts a
 * MediaSearcher task. Results come back through onLyricsResults and are shown by the results
 * adapter, which is wrapped in a HeaderFooterAdapter. Tapping a result packs it, together with the
 * song and artist names from the launching intent, into the activity result and closes the screen.
 * The pendingSearch and currentTask fields are shared by these methods and by onDestroy, which
 * stops both.
 */
package com.fennenex.ouvirmusica.Activities.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity;
import com.fennenex.ouvirmusica.Backend.API.Objs.SiteSearchResult;
import com.fennenex.ouvirmusica.Backend.Models.ParcelableSong;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;
import com.fennenex.utillibrary.CustomViews.SearchToolbar;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.ErrorType;
import unnamed.HeaderFooterAdapter;
import unnamed.MediaSearcher;
import unnamed.SearchItem;
import unnamed.LyricsSearchResultsAdapter;

public class LyricsSearcherActivity extends LetrasBaseActivity implements MediaSearcher.LyricsResultListener {
    public static final String TAG = LyricsSearcherActivity.class.getSimpleName();

    public SearchToolbar toolbar;
    public RecyclerView resultsList;
    public LyricsSearchResultsAdapter resultsAdapter;
    public HeaderFooterAdapter listAdapter;

    public LoadingView loadingView;

    public final MediaSearcher searcher = new MediaSearcher();
    /**
     * The most recent search task, kept so a newer query or onDestroy can cancel it; it stays null
     * until the first search starts.
     */
    public MediaSearcher.MediaSearcherTask currentTask;

    /**
     * Read from the launching intent's extras and returned unchanged next to the picked result.
     */
    public String songName;
    public String artistName;

    public Handler handler = new Handler();
    /**
     * The delayed search runnable, kept so a newer query can remove it from the handler before it
     * fires.
     */
    public Runnable pendingSearch;

    public LyricsSearcherActivity() {
        this.currentTask = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics_searcher);

        final Intent intent = getIntent();
        // Without an intent or extras there are no song and artist names, so the screen closes and
        // return skips all view setup.
        if (intent == null) {
            finish();
            Log.w(TAG, "The intent is null");
            return;
        }

        final Bundle extras = intent.getExtras();
        if (extras == null) {
            finish();
            Log.w(TAG, "The extras is null");
            return;
        }

        songName = extras.getString("param_song_to_change_name");
        artistName = extras.getString("param_song_to_change_artist");

        resultsList = (RecyclerView) findViewById(R.id.search_list);
        toolbar = (SearchToolbar) findViewById(R.id.toolbar);
        loadingView = (LoadingView) findViewById(R.id.search_loading);

        setupToolbar(toolbar);

        resultsAdapter = new LyricsSearchResultsAdapter(LyricsSearcherActivity.this, new LyricsSearchResultsAdapter.OnResultClickListener() {
            @Override
            public void onResultClick(SiteSearchResult result) {
                forwardSelectedResult(result);
            }
        });

        listAdapter = new HeaderFooterAdapter(resultsAdapter);
        resultsList.setLayoutManager(new LinearLayoutManager(LyricsSearcherActivity.this));
        resultsList.setHasFixedSize(true);
        resultsList.setAdapter(listAdapter);

        // Starting to drag the list hides the soft keyboard opened by the toolbar.
        resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboardOnScroll();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up acts as Back and sets no result, so the caller gets the default cancelled
                // result with no extras.
                super.onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackPageView(LyricsSearcherActivity.this, AnalyticsTracker.ScreenName.LYRICS_SEARCHER_ACTIVITY);
    }

    @Override
    public void onDestroy() {
        // Removing the delayed search stops performSearch from running after the activity is gone,
        // and cancelling asks any running task to stop.
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }
        if (currentTask != null) {
            currentTask.cancel();
        }
        super.onDestroy();
    }

    public final void hideKeyboardOnScroll() {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
    }

    public final void handleQuery(String query) {
        // Trimming turns a whitespace-only query such as "  " into "", which scheduleSearch treats
        // as a request to clear the list.
        query = query.trim();
        scheduleSearch(query);
    }

    public final void forwardSelectedResult(SiteSearchResult result) {
        ParcelableSong parcelableSong = new ParcelableSong(result.getSearchableTitle(), result.getArtist(), result.getDns(), result.getUrl());
        final Intent intent = new Intent();
        intent.putExtra("rbd_param_song_name", songName);
        intent.putExtra("rbd_param_artist_name", artistName);
        intent.putExtra("rbd_resulting_song", parcelableSong);
        // A result code of 1 equals RESULT_FIRST_USER, not RESULT_OK (-1), so the caller must
        // check for that value.
        setResult(1, intent);
        finish();
    }

    public final void performSearch(@NonNull String query) {
        // The loading view is hidden again in onLyricsResults or when the query is cleared.
        loadingView.show();
        currentTask = searcher.createOnlineCountTask(query, 20, this);
        currentTask.start();
    }

    public final void setupToolbar(SearchToolbar toolbar) {
        toolbar.setListener(new SearchToolbar.DefaultSearchListener() {
            @Override
            public void onQueryChanged(String query) {
                handleQuery(query);
            }
        });

        toolbar.bindActivity(this);
        setSupportActionBar(toolbar);
        // getSupportActionBar only returns the toolbar after setSupportActionBar has run, so the
        // up arrow is enabled here.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    // Debounces typing: the search runs only once the query has been unchanged for 300 ms.
    public final void scheduleSearch(final String query) {
        if (pendingSearch != null) {
            handler.removeCallbacks(pendingSearch);
        }

        // Cancelling here means a slower search for an older query cannot run alongside the new
        // one.
        if (currentTask != null) {
            currentTask.cancel();
        }

        // For example, typing "a", "ab", "abc" quickly posts three runnables, each removing the
        // one before, so only "abc" is searched, 300 ms after the last keystroke.
        if (!TextUtils.isEmpty(query)) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    performSearch(query);
                }
            };

            pendingSearch = r;

            handler.postDelayed(r, 300);
        } else {
            // An empty query resets the loading view, the no-network and server-error flags, and
            // the list, so the screen shows no results.
            loadingView.hide();
            resultsAdapter.setNoNetwork(false);
            resultsAdapter.setServerError(false);
            resultsAdapter.setResults(null, "");
        }
    }

    @Override
    public void onLyricsResults(final List<? extends SearchItem> items, final String query, final ErrorType errorType) {
        // The searcher's callback thread is not controlled here, so all adapter and view changes
        // are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.hide();

                // No-connection and server errors clear the list and return at once. A generic API
                // error sets its flag but falls through, so items is still read below.
                if (errorType == ErrorType.NO_CONNECTION) {
                    resultsAdapter.setNoNetwork(true);
                    resultsAdapter.setResults(null, query);
                    return;
                } else {
                    resultsAdapter.setNoNetwork(false);
                }

                if (errorType == ErrorType.SERVER_ERROR) {
                    resultsAdapter.setServerError(true);
                    resultsAdapter.setResults(null, query);
                    return;
                } else {
                    resultsAdapter.setServerError(false);
                }

                if (errorType == ErrorType.GENERIC_API_ERROR) {
                    resultsAdapter.setApiError(true);
                    resultsAdapter.setResults(null, query);
                } else {
                    resultsAdapter.setApiError(false);
                }

                // An empty result still passes the query, so the adapter receives it even though
                // there are no rows.
                if (items.isEmpty()) {
                    resultsAdapter.setResults(null, query);
                    return;
                }

                List<SiteSearchResult> searchResults = new ArrayList<SiteSearchResult>();

                // Only SiteSearchResult items are shown; any other SearchItem type is dropped.
                for (SearchItem s : items) {
                    if (s instanceof SiteSearchResult) {
                        searchResults.add((SiteSearchResult)s);
                    }
                }

                resultsAdapter.setResults(searchResults, query);
            }
        });
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Only an OK result for request 14155 is passed to the toolbar, while every result still
        // reaches super.
        if (requestCode == 14155 && resultCode == RESULT_OK) {
            toolbar.setOnActivityResultData(data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
