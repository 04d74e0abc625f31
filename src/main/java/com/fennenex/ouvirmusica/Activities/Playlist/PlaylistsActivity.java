/*
 * Shows a genre-filterable list of playlist cards and opens a playlist or its action sheet when a
 * card is tapped. onCreate reads the genre from the intent or saved state, builds the toolbar, the
 * header/footer adapter with the genre filter as its first header, and the filter listener, then
 * calls loadPlaylists. loadPlaylists, onGenreFilterChanged, showPlaylists and showLoadError share
 * loadState under stateLock, so one request runs at a time and a finished list is not fetched
 * again. Each response ends in showPlaylists or showLoadError, which hide the loading view and
 * swap the card items and the similar-playlists header.
 */
package com.fennenex.ouvirmusica.Activities.Playlist;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PlaylistBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity;
import com.fennenex.ouvirmusica.Activities.Search.SearchActivity;
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlists;
import com.fennenex.ouvirmusica.CustomViews.DefaultFooterView;
import com.fennenex.ouvirmusica.CustomViews.GenresFilterRecyclerView;
import com.fennenex.ouvirmusica.CustomViews.InfoView;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumRequest;
import unnamed.AnalyticsTracker;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiConverters;
import unnamed.ErrorType;
import unnamed.GenreFilter;
import unnamed.GenreNames;
import unnamed.HeaderFooterAdapter;
import unnamed.LoadState;
import unnamed.MusicPlaylist;
import unnamed.PlaylistActions;
import unnamed.PlaylistCardAdapter;
import unnamed.RemoteConfigManager;
import unnamed.SimilarPlaylistsInfoView;
import com.bumptech.glide.Glide;

/**
 * Activity which shows a list of playlists
 */
public class PlaylistsActivity extends LetrasBaseActivity
        implements HeaderFooterAdapter.ItemListener {
    /**
     * Tag for the log line written when loadPlaylists skips a load.
     */
    public static final String TAG = PlaylistActivity.class.getSimpleName();

    // Playlist list
    private PlaylistCardAdapter playlistCardAdapter = null;
    /**
     * Wraps playlistCardAdapter so the genre filter, the similar-playlists info and a load-more
     * footer can sit around the cards.
     */
    private HeaderFooterAdapter listAdapter = null;

    // Genres filter
    private String genreName;
    private String genreDns;
    private GenresFilterRecyclerView genresFilter;

    // Synchronization
    private final Object stateLock = new Object();
    /**
     * NOT_LOADED lets loadPlaylists start a request; LOADING and LOADED make it return early. Read
     * and written only inside stateLock.
     */
    private LoadState loadState = LoadState.NOT_LOADED;

    // Request
    private ApiCall<Playlists> playlistsRequest;

    // View references
    private RecyclerView playlistsList;
    private InfoView infoView;
    private LoadingView loadingView;
    /**
     * Added as a list header when there is a fallback result, an empty result or an unclassified
     * error, and removed otherwise; its inner container is shown only for a non-empty fallback
     * list.
     */
    private SimilarPlaylistsInfoView similarPlaylistsInfo;

    // Used when managing a playlist in a bottom action sheet
    private MusicPlaylist selectedPlaylist = null;

    // Overrided methods /////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Grab view references
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlists);
        Toolbar toolbar          = (Toolbar) findViewById(R.id.toolbar);
        playlistsList            = (RecyclerView) findViewById(R.id.playlists_list);
        infoView                 = (InfoView) findViewById(R.id.info_view);
        loadingView              = (LoadingView) findViewById(R.id.loading_view);
        // Inflated without a parent because setupAdapter adds it to the list as a header rather
        // than to the activity layout.
        genresFilter             = (GenresFilterRecyclerView) getLayoutInflater().inflate(R.layout.genres_filter, null);
        similarPlaylistsInfo     = new SimilarPlaylistsInfoView(this);

        // Extract params (genre name and dns) to display meaningful info for the user
        Bundle params = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;
        // After a rotation the saved bundle holds the filter that was active, as written by
        // onSaveInstanceState, so the user's genre choice wins over the launching intent.
        if (params != null) {
            genreName = params.getString("param_genre_name");
            genreDns = params.getString("param_genre_dns");
        }

        // Process data & configure UI
        applyInitialGenre();
        // applyInitialGenre must run before setupGenresFilter so the filter receives a name even
        // when only the DNS was passed; setupAdapter must run before loadPlaylists because
        // resetListForLoading uses both adapters.
        setupToolbar(toolbar);
        setupAdapter();
        setupGenresFilter();
        showMiniPlayerBar();
        // Creation ends with loadPlaylists; loadState starts as NOT_LOADED, so this first call
        // always sends a request.
        setupInfoViewMarginListener();

        // Check if list was already loaded, and load playlists when it's not
        loadPlaylists();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.PLAYLISTS_ACTIVITY);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // The active filter is saved rather than the fields, so the choice survives recreation; a
        // null DNS means all genres.
        bundle.putString("param_genre_dns", genresFilter.getActiveFilter().getDns());
        bundle.putString("param_genre_name", genresFilter.getActiveFilter().getName());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_black, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                return true;
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemVisible(View v, int position, HeaderFooterAdapter.VisibilityCallback visibilityCallback) {
        // Cards slide further the lower they sit: with a 10px dimension, position 2 moves down by
        // 30px while fading out. The callback runs only after the animation ends.
        float icony = (v == null) ? 0 : v.getResources().getDimensionPixelSize(R.dimen.most_popular_anim_y_const);
        ViewCompat.animate(v)
                .alphaBy(1.0f)
                .alpha(0.0f)
                .translationYBy(0)
                .translationY((position + 1) * icony)
                .setInterpolator(new AccelerateInterpolator())
                .setListener(new ViewPropertyAnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(View view) {
                        super.onAnimationEnd(view);
                        visibilityCallback.onVisible();
                    }
                })
                .start();
    }

    @Override
    public void onItemLoad(View v, int position) {
        // Reverses onItemVisible: the card fades in and eases back toward no vertical offset,
        // decelerating.
        float icony = (v == null) ? 0 : v.getResources().getDimensionPixelSize(R.dimen.most_popular_anim_y_const);
        ViewCompat.animate(v)
                .alphaBy(0.0f)
                .alpha(1.0f)
                .translationYBy((position + 1) * icony)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    @Override
    public void onItemBound(View v, int position, boolean forLoad) {
        // A card bound for a load animation starts invisible and shifted down by (position + 2) /
        // 2 times the dimension, e.g. 1x at position 0 and 2x at position 2, so onItemLoad has
        // somewhere to animate from.
        if (forLoad) {
            v.setAlpha(0.0f);
            v.setTranslationY((position + 2.0f) / 2.0f * v.getResources().getDimensionPixelSize(R.dimen.most_popular_anim_y_const));
        } else {
            v.setAlpha(1.0f);
            v.setTranslationY(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1000 is the request code passed to the bottom action sheet in onOptionsClick, and
        // selectedPlaylist was set just before that sheet opened.
        if (requestCode == 1000) {
            PlaylistActions pa = new PlaylistActions();
            pa.onActivityResult(this, resultCode, data, selectedPlaylist, AnalyticsTracker.LyricsSource.PLAYLISTS_OR_MOMENTS);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the genre filter, which handles its own request codes.
        genresFilter.handleActivityResult(requestCode, resultCode, data);
    }

    private void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.bar_title_all_playlists);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void setupInfoViewMarginListener() {
        // The filter header's height is only known after layout, so the info view's top margin is
        // set on the first pre-draw.
        final ViewTreeObserver observer = genresFilter.getViewTreeObserver();
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener makes this run once; returning false skips the current
                // frame so the next one is drawn with the new margin.
                genresFilter.getViewTreeObserver().removeOnPreDrawListener(this);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) infoView.getLayoutParams();
                params.topMargin = genresFilter.getHeight();
                infoView.requestLayout();
                return false;
            }
        });
    }

    // Private ///////////////////////////////////////////////////////////

    private void setupAdapter() {
        playlistCardAdapter = new PlaylistCardAdapter(Glide.with(this));
        playlistCardAdapter.setItemClickListener(new PlaylistCardAdapter.ItemClickListener() {
            @Override
            public void onOptionsClick(@NonNull MusicPlaylist playlist, int position) {
                selectedPlaylist = playlist;
                // Keeps the tapped playlist so onActivityResult can apply the sheet's outcome to
                // it.
                PlaylistBottomActionSheetActivity.startFromActivity(PlaylistsActivity.this, playlist, playlist.getSongCount(), 1000);
            }

            @Override
            public void onItemClick(MusicPlaylist playlist, int position) {
                // Positions 0 to 3 are tracked as top-four clicks; with an automatic genre
                // playlist present, it takes position 0.
                if (position < 4) {
                    AnalyticsTracker.trackPlaylistTop4Click(playlist.getServerId(), playlist.getTitle());
                }

                Intent intent = new Intent(PlaylistsActivity.this, PlaylistActivity.class);

                // Save playlist title for displaying it to the user
                intent.putExtra("extra_playlist_title", playlist.getTitle());

                // Save playlist source for analytics
                intent.putExtra("extra_playlist_source", AnalyticsTracker.LyricsSource.PLAYLISTS_OR_MOMENTS);

                // Save playlist color
                if (playlist.getColor() != null) {
                    intent.putExtra("extra_playlist_color", playlist.getColor());
                }

                // Save the image url
                intent.putExtra("extra_image_url", playlist.getImageUrl());

                // Save the playlist id or automatic genre
                if (playlist.isSyncing()) {
                    intent.putExtra("extra_playlist_automatic_genre", playlist.genre);
                } else {
                    intent.putExtra("extra_playlist_remote_id", playlist.getServerId());
                }

                // Start activity with configured intent
                startActivity(intent);
            }
        });

        DefaultFooterView footer = new DefaultFooterView(this);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        listAdapter = new HeaderFooterAdapter(playlistCardAdapter);
        listAdapter.setListener(this);
        // Added as a header so the filter scrolls with the cards.
        listAdapter.addHeader(genresFilter);
        listAdapter.setLoadMoreView(footer);

        playlistsList.setHasFixedSize(true);
        playlistsList.setLayoutManager(new LinearLayoutManager(this));
        playlistsList.setAdapter(listAdapter);
    }

    private void setupGenresFilter() {
        genresFilter.setListener(new GenresFilterRecyclerView.FilterListener() {
            @Override
            public void onCustomGenreSelected(GenreFilter filter) {
                genreDns = filter.getDns();
                onGenreFilterChanged();
            }
            @Override
            public void onAllGenresSelected() {
                genreDns = null;
                onGenreFilterChanged();
            }
        });
        // Shows the genre read in onCreate as the active filter, or all genres when genreDns is
        // null.
        genresFilter.setFilter(genreDns, genreName);
    }

    private void onGenreFilterChanged() {
        synchronized (stateLock) {
            // Clearing the state first is what lets loadPlaylists pass its early return and fetch
            // the new genre even after a successful load.
            loadState = LoadState.NOT_LOADED;
            loadPlaylists();
        }
    }

    private void applyInitialGenre() {
        if (genreName == null) {
            // No genre name was given; derive it from the genre DNS
            // to show a proper UI to the user.
            genreName = GenreNames.getGenreName(genreDns, this);
        }
    }

    // Playlists loading routine //////////////////////////////////////////////////

    private void loadPlaylists() {
        synchronized (stateLock) {
            // Guards against repeat loads: onCreate calls this on every recreation and retry
            // buttons call it again, but only NOT_LOADED starts a request.
            if (loadState == LoadState.LOADED || loadState == LoadState.LOADING) {
                // We already have loaded this list or are loading it
                Log.i(TAG, "Playlists are already loading or loaded");
                return;
            }

            final String order = RemoteConfigManager.INSTANCE.getPlaylistsOrder(this).getSlug();
            // Holds the DNS as it was when the request was made, so the automatic playlist is
            // tagged with the genre it was fetched for even if the filter changes before the
            // response.
            final String genreNameClosure = genreDns;
            loadState = LoadState.LOADING;
            // Clears old cards and headers first, so results from the earlier genre never stay on
            // screen while the new request runs.
            resetListForLoading();

            // Cancel last request, when a new one is set
            if (playlistsRequest != null) {
                // A cancelled request reports through onError with CANCELED, which the callback
                // ignores so it cannot override the newer load.
                playlistsRequest.cancel();
            }

            if (genreNameClosure != null) {
                // A null DNS means all genres, so the unfiltered request is used.
                playlistsRequest = AlbumRequest.getInstance().getPlaylistsByGenre(genreNameClosure, order);
            } else {
                playlistsRequest = AlbumRequest.getInstance().getPlaylists(order);
            }

            playlistsRequest.enqueue(new ApiCallback<Playlists>() {
                @Override
                public void onSuccess(Playlists playlists) {
                    // Responses arriving while the activity closes are dropped before any view is
                    // touched.
                    if (isFinishing()) {
                        return;
                    }

                    // Convert the playlists
                    List<MusicPlaylist> list = new ArrayList<MusicPlaylist>(ApiConverters.toPlaylists(playlists.getPlaylistsList()));

                    // Add automatic genre playlist, if exists
                    if (playlists.hasAutomaticGenrePlaylist()) {
                        MusicPlaylist autoGenrePlaylist = new MusicPlaylist(playlists.getAutomaticGenrePlaylist());
                        autoGenrePlaylist.setSyncing(true);
                        autoGenrePlaylist.genre = genreNameClosure;

                        // Prepend the playlist
                        list.add(0, autoGenrePlaylist);
                    }

                    showPlaylists(list, playlists.getFallback());
                }

                @Override
                public void onError(ErrorType errorType, int statusCode) {
                    if (isFinishing()) {
                        return;
                    }
                    // Cancellation is normal when the filter changes, so it shows no error.
                    if (errorType != ErrorType.CANCELED) {
                        showLoadError(errorType);
                    }
                }
            });
        }
    }

    private void resetListForLoading() {
        // Hides the info view and similar-playlists header, empties the list, then shows the
        // spinner after its delay; called only from loadPlaylists while it holds stateLock.
        infoView.hide();
        listAdapter.removeHeader(similarPlaylistsInfo);
        playlistCardAdapter.setItems(new ArrayList<MusicPlaylist>());
        listAdapter.notifyDataSetChanged();
        loadingView.showWithDelay();
    }

    private void showLoadingState() {
        // Hides both the info view and the spinner so the result of a load can be shown.
        infoView.hide();
        loadingView.hide();
    }

    private void showLoadError(ErrorType errorType) {
        synchronized (stateLock) {
            // Setting NOT_LOADED lets the retry buttons below call loadPlaylists successfully.
            loadState = LoadState.NOT_LOADED;
            showLoadingState();

            playlistCardAdapter.setItems(new ArrayList<MusicPlaylist>());
            listAdapter.notifyDataSetChanged();

            switch (errorType) {
                case CANCELED:
                    break; //It was intentionally cancelled
                case NO_CONNECTION:
                    infoView.showNoInternet(new InfoView.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadPlaylists();
                        }
                    });
                    break;
                case SERVER_ERROR:
                    infoView.showServerError(new InfoView.RetryListener() {
                        @Override
                        public void onRetry() {
                            loadPlaylists();
                        }
                    });
                    break;
                default:
                    // Any other error is shown like an empty result: the similar-playlists header
                    // with its container hidden.
                    similarPlaylistsInfo.setSimilarPlaylistsInfoContainerVisible(false);
                    listAdapter.addHeader(similarPlaylistsInfo);
            }
        }
    }

    private void showPlaylists(List<MusicPlaylist> list, boolean fallback) {
        synchronized (stateLock) {
            loadState = LoadState.LOADED;
            showLoadingState();

            if (fallback) {
                // A fallback result keeps the similar-playlists header; its container is visible
                // only when the fallback list has cards.
                similarPlaylistsInfo.setSimilarPlaylistsInfoContainerVisible(!list.isEmpty());
                listAdapter.addHeader(similarPlaylistsInfo);
            } else {
                if (list.isEmpty()) {
                    // If list is empty, we show an info saying this is no
                    // playlist available for this genre
                    similarPlaylistsInfo.setSimilarPlaylistsInfoContainerVisible(false);
                    listAdapter.addHeader(similarPlaylistsInfo);
                } else {
                    // A normal non-empty result needs no info header.
                    listAdapter.removeHeader(similarPlaylistsInfo);
                }
            }

            playlistCardAdapter.setItems(list);
            listAdapter.notifyDataSetChanged();
        }
    }
}
