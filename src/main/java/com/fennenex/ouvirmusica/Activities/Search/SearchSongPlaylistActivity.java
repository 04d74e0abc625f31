/*
 * Lets the user search for songs and add the selected ones to a playlist whose database id comes
 * in the launching intent's extras. onCreate loads that playlist asynchronously and builds the
 * views, and onCreateOptionsMenu builds the search field. Each text change goes to performSearch,
 * which cancels the pending task and starts either a history task (empty query) or a full search.
 * Results come back through onFullResults, which filters them and applies them to the adapter on
 * the main thread. Selection changes update the title and add button, and the add button saves the
 * songs and finishes with a result. On Lollipop and later, circular reveal animations play on
 * entry and exit.
 */
package com.fennenex.ouvirmusica.Activities.Search;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity;
import com.fennenex.ouvirmusica.Backend.API.Objs.SiteSearchResult;
import com.fennenex.ouvirmusica.CustomViews.LoadingView;
import com.fennenex.ouvirmusica.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityRestarter;
import unnamed.AnalyticsTracker;
import unnamed.AsyncResult;
import unnamed.BaseSong;
import unnamed.ErrorType;
import unnamed.MediaLibrary;
import unnamed.MediaSearcher;
import unnamed.MusicPlaylist;
import unnamed.MediaServiceBridge;
import unnamed.PlaylistsHelper;
import unnamed.SearchItem;
import unnamed.PlaylistSongSearchAdapter;
import unnamed.PlaylistSongSearchAdapter.ErrorState;
import unnamed.SearchableType;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SearchSongPlaylistActivity extends LetrasBaseActivity implements MediaSearcher.FullResultsListener, PlaylistSongSearchAdapter.SelectionListener, PlaylistSongSearchAdapter.RetryListener {

    /* Permissions and data requests */
    public boolean hasStoragePermission = false;
    /**
     * Drives the storage permission request. It re-runs the local search once access is granted
     * and may send the user to app settings when the system answered without showing a dialog.
     */
    public final ActivityRestarter.PermissionListener permissionCallback = new ActivityRestarter.PermissionAdapter() {
        // Zero until onPermissionsRequested records the request time. With zero, the elapsed time
        // in onRequestPermissionsResult is large, so that callback returns early.
        private long startTime = 0;

        @Override
        public boolean shouldRequestPermissions() {
            // A request is wanted only while the activity is still open and write access to
            // external storage is missing.
            return !isFinishing() && !ActivityRestarter.hasPermission(SearchSongPlaylistActivity.this, WRITE_EXTERNAL_STORAGE);
        }

        @Override
        public void onPermissionsRequested(int requestCode, @NonNull String[] permissions) {
            // Elapsed realtime is used so the interval measured in onRequestPermissionsResult is
            // unaffected by wall-clock changes.
            startTime = SystemClock.elapsedRealtime();
        }

        @Override
        public boolean onPermissionsGranted(@NonNull List<String> grantedPermissions) {
            searchLocalSongs();
            return true;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (isFinishing()) return;
            // Time between the request and this result, used below to tell whether the system
            // dialog actually appeared.
            long allowTimePassed = SystemClock.elapsedRealtime() - startTime;

            // Local value that shadows the field of the same name; the field is not updated here.
            boolean hasStoragePermission = ActivityRestarter.hasPermission(SearchSongPlaylistActivity.this, WRITE_EXTERNAL_STORAGE);

            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(SearchSongPlaylistActivity.this, WRITE_EXTERNAL_STORAGE);

            // When no rationale is offered, the user has either never been asked or has chosen not
            // to be asked again.
            boolean isFirstTimeAskingPermission = !shouldShowRequestPermissionRationale;

            // A permissions dialog was shown
            if (allowTimePassed > 500) return;

            // If permission was already granted, don't show any further message/dialog.
            if (hasStoragePermission) return;

            // Settings open only when the answer came back within 500 ms, was denied, and no
            // rationale is offered. For example, a denial delivered 120 ms after the request opens
            // settings, while one delivered after 2 s does not.
            if (!isFirstTimeAskingPermission) return;

            // When permission is selected and "never ask again" is checked, this
            // callback returns immediately without showing any dialogs. To avoid
            // that, we only open the settings if the time between asking permission
            // and receiving permission callback is short enough to ensure no android
            // dialogs are shown to the user.
            openAppSettings();
        }
    };

    /* UI Elements */
    public View activityView;
    /**
     * Set to this activity in onCreate and used for resource lookups.
     */
    public Context context;
    public View headerView;
    public View headerShadowView;
    public TextView addButton;
    public TextView titleView;

    /* Search */
    public MediaSearcher songSearcher = new MediaSearcher();
    /**
     * The most recently started search. performSearch cancels it before starting another, so a
     * slower earlier search does not replace newer results.
     */
    public MediaSearcher.MediaSearcherTask pendingSearch = null;
    /**
     * Bound to the main looper. History results are posted through it so that stale posts can be
     * removed in one call.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    public SearchView searchView;
    public ImageView searchCloseButton;
    public ImageView searchVoiceButton;
    /**
     * Text of the last performSearch call. searchLocalSongs compares against it to skip outdated
     * reruns.
     */
    public String query = "";

    /* Activity data */
    public MusicPlaylist playlist;

    public RecyclerView resultsList;
    public PlaylistSongSearchAdapter songAdapter;
    public LoadingView loadingView;

    /**
     * Log tag, the simple class name.
     */
    public static final String TAG = SearchSongPlaylistActivity.class.getSimpleName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.search_songs_playlist);

        // Permission state at creation. onResume compares it with the current state to spot access
        // granted while the activity was in the background, for example from the settings screen.
        hasStoragePermission = ActivityRestarter.hasPermission(this, WRITE_EXTERNAL_STORAGE);

        // Reading the extras can call finish when there are none, but initViews below still runs.
        loadPlaylistFromIntent();
        initViews();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new search intent resets the screen to the empty-query history view and clears the
        // text field.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            performSearch("");
            setSearchText("");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing zero resources removes the default window animation, so the exit reveal is the
        // only transition seen.
        if (isFinishing()) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.SEARCH_SONG_PLAYLIST_ACTIVITY);

        boolean hasStoragePermission = ActivityRestarter.hasPermission(this, WRITE_EXTERNAL_STORAGE);

        // Runs only when access was missing at creation and is present now.
        if (!this.hasStoragePermission && hasStoragePermission) {
            searchLocalSongs();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through dismiss so the exit reveal plays before the activity finishes.
        dismiss(null);
    }

    @Override
    public void onSelectionChanged(SearchItem searchItem, boolean selected) {
        // The count comes from the adapter's selection. With zero selections the add button is
        // hidden, and with one or more it shows.
        int selectedSongsCount = songAdapter.getSelectedItems().size();

        if (selectedSongsCount == 0) {
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.VISIBLE);
        }
        // The plural resource picks its form from the count. For example, 1 selects the singular
        // string and 3 the plural, and the count is then formatted into it.
        titleView.setText(String.format(context.getResources().getQuantityString(R.plurals.selected_songs, selectedSongsCount), songAdapter.getSelectedItems().size()));
    }

    @Override
    public void onRequestPermission() {
        // Request code 99. The result is routed to permissionCallback.
        ActivityRestarter.requestPermissions(this, new String[] {WRITE_EXTERNAL_STORAGE}, 99, permissionCallback);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onFailure() {
        // A cancelled or failed search delivers no results: only the loading view goes.
        runOnUiThread(() -> loadingView.hide());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_white, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);
        // Collapsing the action view is enabled so that collapse events reach the expand listener
        // below.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchItem.setActionView(R.layout.search_view_v7);

        // The close and voice buttons are the SearchView's own internal child views. Either may be
        // absent, which the helpers below tolerate.
        searchView = (SearchView) searchItem.getActionView().findViewById(R.id.search_view);
        searchCloseButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        searchVoiceButton = (ImageView) searchView.findViewById(R.id.search_voice_btn);

        // The search view must be configured before setupSearchIcon, which reads the two buttons
        // found above.
        setupSearchView();
        setupSearchIcon();

        // Reset the search text
        query = "";
        setSearchText(query);

        // Expand the search view
        MenuItemCompat.expandActionView(searchItem);
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing is treated like back. Returning false keeps the field expanded while
                // the exit animation runs and the activity finishes.
                onBackPressed();
                return false;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        return true;
    }

    public final void initViews() {
        resultsList = (RecyclerView) findViewById(R.id.search_results);
        activityView = findViewById(R.id.activity);
        titleView = findViewById(R.id.title);
        addButton = findViewById(R.id.add);
        headerView = findViewById(R.id.search_songs_playlist_header);
        headerShadowView = findViewById(R.id.search_songs_playlist_header_shadow);
        loadingView = (LoadingView) findViewById(R.id.search_loading);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);

        // The activity listens both for selection changes and for retry and permission requests
        // from the adapter rows.
        songAdapter = new PlaylistSongSearchAdapter(this);
        songAdapter.setSelectionListener(this);
        songAdapter.setRetryListener(this);

        resultsList.setHasFixedSize(true);
        resultsList.setLayoutManager(new LinearLayoutManager(this));
        resultsList.setAdapter(songAdapter);
        resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag on the results hides the soft keyboard so more of the list is
                // visible.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard();
                }
            }
        });

        Drawable navigationIcon = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.voltar_black));
        toolbar.setNavigationIcon(navigationIcon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LetrasBaseActivity.navigateUp(SearchSongPlaylistActivity.this, null);
            }
        });

        // Circular reveal needs API 21, so older versions open without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startRevealAnimation();
        }
        // Disables the default open transition so that only the reveal animation shows.
        overridePendingTransition(0, 0);

        setSupportActionBar(toolbar);

        // Sets the initial title from the current selection count, normally zero.
        titleView.setText(String.format(context.getResources().getQuantityString(R.plurals.selected_songs,
                songAdapter.getSelectedItems().size()), songAdapter.getSelectedItems().size()));

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSelectedToPlaylist();
            }
        });
    }

    public final void setupSearchIcon() {
        // Gives the voice button the same padding as the close button so both icons line up.
        copySearchIconPadding();

        // Waits for the first layout so the voice button has a size. The listener removes itself,
        // so this runs once.
        searchView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    searchView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    // Compatibility for older versions
                    //noinspection deprecation
                    searchView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                prepareSearchIcon(searchVoiceButton);
            }
        });
    }

    public final void copySearchIconPadding() {
        if (searchCloseButton != null && searchVoiceButton != null) {
            searchVoiceButton.setPadding(searchCloseButton.getPaddingLeft(),
                    searchCloseButton.getPaddingTop(),
                    searchCloseButton.getPaddingRight(),
                    searchCloseButton.getPaddingBottom());
        }
    }

    public final void prepareSearchIcon(final ImageView icon) {
        if (icon == null) {
            return;
        }

        // The icon should not be clipped by its parents
        ViewGroup viewGroup = (ViewGroup) icon.getParent();
        // Turns off clipping on every ancestor between the icon and the SearchView, leaving the
        // SearchView itself unchanged. The walk also stops at a null parent.
        while (viewGroup != null && !(viewGroup instanceof SearchView)) {
            viewGroup.setClipChildren(false);
            viewGroup = (ViewGroup) viewGroup.getParent();
        }

        // Posting defers the work until the icon has been measured, so its width and height are
        // real.
        icon.post(new Runnable() {
            @Override
            public void run() {
                // Make sure the drawable for the icon will be a circle, so
                // change its bound to make the drawable be a square.
                int drawableHeight = icon.getHeight();

                //noinspection SuspiciousNameCombination
                int drawableLeft = (icon.getWidth() - icon.getHeight()) / 2;
                int drawableRight = drawableLeft + icon.getHeight();
                int drawableTop = 0;
                int drawableBottom = drawableTop + drawableHeight;

                icon.getBackground().setBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);
            }
        });
    }

    public final void setSearchText(String searchText) {
        // The false argument sets the text without submitting it.
        searchView.setQuery(searchText, false);
    }

    public final void setupSearchView() {
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Searchable configuration comes from this activity's own component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Not iconified means the field shows expanded with its text box instead of as a bare
        // icon.
        searchView.setIconified(false);
        searchView.setQueryHint(getString(R.string.search_songs_playlist_hint));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change reshapes the close icon, which can appear as the text changes, and
                // then searches on the spot.
                prepareSearchIcon(searchCloseButton);

                performSearch(newText);

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting only drops focus, hiding the keyboard. Searching already happened on
                // each text change.
                searchView.clearFocus();
                return true;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing dismisses the activity. Returning false lets the SearchView run its
                // default close handling.
                dismiss(null);
                return false;
            }
        });

        // Re-applies a previous non-empty query if one is already stored when the view is built.
        if (!TextUtils.isEmpty(query)) {
            setSearchText(query);
        }
    }

    public final void performSearch(String searchQuery) {
        // Stored before anything else so searchLocalSongs can compare against the latest text.
        query = searchQuery;

        if (this.pendingSearch != null) {
            this.pendingSearch.cancel();
        }

        // An empty query shows the play history instead of search results.
        if (TextUtils.isEmpty(query)) {
            loadingView.hide();

            // The header stays visible while songs are selected, so the selection count remains on
            // screen.
            if (songAdapter.getSelectedItems().size() == 0) {
                headerView.setVisibility(View.INVISIBLE);
                headerShadowView.setVisibility(View.GONE);
            }

            songAdapter.clear();

            // Empty query with a limit of 100 entries. The results arrive through onFullResults
            // with an empty query.
            this.pendingSearch = songSearcher.createHistoryTask("", 100, this);
            this.pendingSearch.start();
        } else {
            loadingView.show();

            headerView.setVisibility(View.VISIBLE);
            headerShadowView.setVisibility(View.VISIBLE);

            // A full search asks for at most 15 local and 3 lyrics results.
            int lyricsCount = 3;
            int localCount = 15;

            this.pendingSearch = songSearcher.songFullSearch(searchQuery, localCount, lyricsCount, this);
            this.pendingSearch.start();
        }
    }

    @Override
    public void onFullResults(
            final List<? extends SearchItem> localResults,
            final List<? extends SearchItem> lyricsResults,
            final List<? extends SearchItem> acrResults,
            final List<? extends SearchItem> otherPlayersResults,
            final String query, ErrorType errorType) {

        // Results arriving after the activity began finishing are ignored.
        if (isFinishing()) return;

        // An empty query means history results. History is shown if there is no error and there
        // are local or lyrics entries, or if there are acr or other-player entries whatever the
        // error.
        if (query.isEmpty()) {
            if ((errorType == ErrorType.NO_ERROR && (!localResults.isEmpty() || !lyricsResults.isEmpty()))
                    || !acrResults.isEmpty() || !otherPlayersResults.isEmpty()) {

                final List<SearchItem> recentPlays = new ArrayList<>();
                recentPlays.addAll(localResults);
                recentPlays.addAll(lyricsResults);
                recentPlays.addAll(acrResults);
                recentPlays.addAll(otherPlayersResults);

                // Sorts in ascending order of last access, oldest first. For example, values 100
                // and 250 compare as -1, so 100 comes first. Every entry must be a BaseSong,
                // because of the casts.
                Collections.sort(recentPlays, new Comparator<SearchItem>() {
                    @Override
                    public int compare(SearchItem o1, SearchItem o2) {
                        BaseSong song1 = (BaseSong) o1;
                        BaseSong song2 = (BaseSong) o2;
                        long o1DatePlayed = song1.getLastAccessed();
                        long o2DatePlayed = song2.getLastAccessed();
                        return o1DatePlayed < o2DatePlayed ? -1 : o1DatePlayed == o2DatePlayed ? 0 : 1;
                    }
                });

                // Drops any history update still queued, so only this newest one is applied.
                handler.removeCallbacksAndMessages(null);
                handler.post(new Runnable() {
                    public void run() {
                        songAdapter.setHistory(query, recentPlays);
                        headerView.setVisibility(View.VISIBLE);
                        headerShadowView.setVisibility(View.VISIBLE);
                    }
                });
            } else if (songAdapter.getSelectedItems().size() == 0) {
                headerView.setVisibility(View.INVISIBLE);
                headerShadowView.setVisibility(View.GONE);
            }
            return;
        }

        ErrorState localState;

        // Removes every non-song entry from the delivered list in place. The list must therefore
        // support removal through its iterator.
        Iterator<? extends SearchItem> local = localResults.iterator();
        while (local.hasNext()) {
            SearchItem searchResult = local.next();
            if (searchResult.getSearchableType() != SearchableType.SONG) {
                local.remove();
            }
        }

        // Missing permission takes priority: NO_PERMISSION is reported even when local results
        // exist.
        if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            localState = ErrorState.NO_PERMISSION;

        } else if (localResults.size() > 0) {
            localState = ErrorState.NO_ERROR;

        } else {
            localState = ErrorState.DATA_EMPTY;
        }

        // Keeps only song entries among the other players' results, again in place.
        Iterator<? extends SearchItem> otherPlayers = otherPlayersResults.iterator();
        while (otherPlayers.hasNext()) {
            SearchItem searchResult = otherPlayers.next();
            if (searchResult.getSearchableType() != SearchableType.SONG) {
                otherPlayers.remove();
            }
        }

        final ErrorState remoteState;
        // Maps the searcher's error to an adapter state. No error gives NO_ERROR or DATA_EMPTY by
        // result count, no connection gives NO_INTERNET, and anything else gives GENERAL_ERROR.
        if (errorType == ErrorType.NO_ERROR) {
            if (otherPlayersResults.size() > 0) {
                remoteState = ErrorState.NO_ERROR;
            } else {
                remoteState = ErrorState.DATA_EMPTY;
            }
        } else if (errorType == ErrorType.NO_CONNECTION) {
            remoteState = ErrorState.NO_INTERNET;
        } else {
            remoteState = ErrorState.GENERAL_ERROR;
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<SearchItem> lyrics = new ArrayList<>();
                PlaylistSongSearchAdapter songAdapter = SearchSongPlaylistActivity.this.songAdapter;
                ErrorState lyricsState = ErrorState.NO_ERROR;

                // Only the local and other-player results reach the adapter. Local results are
                // copied into a new list, and the other list is passed as is.
                songAdapter.setResults(query, new ArrayList<SearchItem>(localResults),
                        localState,
                        otherPlayersResults,
                        remoteState);

                // Hidden after the results are set, so the spinner does not disappear over an
                // empty list.
                loadingView.hide();
            }
        });
    }

    public void dismiss(View v) {
        // Lollipop and later play the reveal animation, which finishes the activity when it ends.
        // Older versions finish at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startExitAnimation();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public final void openAppSettings() {
        // Opens this app's system details page, identified by a package: URI built from the
        // package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    public final void setPlaylist(@NonNull MusicPlaylist playlist) {
        this.playlist = playlist;
        // Hands the playlist's current songs to the adapter through setFavorites.
        songAdapter.setFavorites(playlist.getSongs());
    }

    /**
     * Loads the playlist whose database id is passed in the intent extras.
     */
    public final void loadPlaylistFromIntent() {
        final Bundle b = getIntent().getExtras();
        // Without extras there is no playlist id, so the activity closes.
        if (b == null) {
            Log.w(TAG, "The activity has no extras");
            finish();
        } else {
            // If the key is missing from the bundle, getLong returns 0.
            loadPlaylist(b.getLong("param_playlist_db_id"));
        }
    }

    public final void loadPlaylist(long playlistId) {
        PlaylistsHelper.loadPlaylist(playlistId).onComplete(new Function1<AsyncResult.ResultValue<MusicPlaylist>, Unit>() {
            @Override
            public Unit invoke(AsyncResult.ResultValue<MusicPlaylist> result) {
                // Needs both success and a non-null value. Otherwise the activity closes, since
                // there is no playlist to add to.
                if (result.isSuccessful() && result.getValue() != null) {
                    setPlaylist(result.getValue());
                } else {
                    Log.w(TAG, "Failed to fetch the playlist");
                    SearchSongPlaylistActivity.this.finish();
                }
                return null;
            }
        });
    }

    public final void searchLocalSongs() {
        // Captured so the rerun after loading can tell whether the user has typed since.
        final String queryAtStart = query;

        // Initializes the media library. When loading completes, the current query is searched
        // again so local songs appear.
        MediaServiceBridge.getInstance().initialize(this, null, new MediaLibrary.MediaLibraryListener() {
            @Override
            public void onLoaded() {
                if (isFinishing()) return;

                String currentQuery = query;

                // For example, a load started at "ro" while the user has since typed "rock" is
                // skipped, because the "rock" search was already started by the text change.
                if (!TextUtils.equals(queryAtStart, currentQuery)) return;

                performSearch(queryAtStart);
            }

            @Override
            public void onError(MediaLibrary.MediaError error) {

            }
        }, null);
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the results list's window token, which belongs to this activity's window.
        imm.hideSoftInputFromWindow(resultsList.getWindowToken(), 0);
    }

    @TargetApi(21)
    public final void startExitAnimation() {
        final int width = activityView.getWidth();
        final int height = activityView.getHeight();
        // The radius is the view's diagonal. For example, 1080×1920 gives sqrt(1166400 + 3686400)
        // ≈ 2202.9, truncated to 2202.
        final int finalRadius = (int) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));

        Animator animator =
                ViewAnimationUtils.createCircularReveal(activityView, activityView.getRight(), activityView.getBottom(), finalRadius, 0);
        animator.setDuration(200);
        animator.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.interpolator.linear));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Hidden before finishing so the content does not reappear when the animation ends
                // and before the activity closes.
                activityView.setVisibility(View.INVISIBLE);
                ActivityCompat.finishAfterTransition(SearchSongPlaylistActivity.this);
            }
        });
        animator.start();
    }

    @TargetApi(21)
    public final void startRevealAnimation() {
        activityView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // Runs on the first pre-draw only, when sizes are known. The listener removes
                // itself.
                activityView.getViewTreeObserver().removeOnPreDrawListener(this);

                View parent = (View) activityView.getParent();
                final int parentHeight = parent.getHeight();
                // The diagonal reaches the top-left corner from the bottom-right centre.
                final int finalRadius = (int) Math.sqrt(Math.pow(parent.getWidth(), 2) + Math.pow(parentHeight, 2));

                Animator animator =
                        ViewAnimationUtils.createCircularReveal(activityView, activityView.getRight(), activityView.getBottom(), 0, finalRadius);
                animator.setDuration(200);
                animator.setInterpolator(AnimationUtils.loadInterpolator(SearchSongPlaylistActivity.this, android.R.interpolator.linear));
                animator.start();

                // Returning false cancels this frame's draw, so the content is not shown at full
                // size before the reveal starts.
                return false;
            }
        });
    }

    public final void addSelectedToPlaylist() {
        // The selection is converted to BaseSong values before saving.
        ArrayList<BaseSong> songs = getSelectedSongs();

        // Updates the in-memory playlist first, then saves the same songs under the playlist's
        // local id.
        playlist.addSongs(songs);
        PlaylistsHelper.addSongs(playlist.getLocalId(), songs).onComplete(new Function1<AsyncResult.ResultValue<Unit>, Unit>() {
            @Override
            public Unit invoke(AsyncResult.ResultValue<Unit> addSongsResult) {
                // Results arriving after finishing has begun are ignored. Otherwise the activity
                // finishes either way, with RESULT_CANCELED on failure or RESULT_OK on success,
                // and the action is tracked only on success.
                if (isFinishing()) return null;
                if (!addSongsResult.isSuccessful()) {
                    setResult(Activity.RESULT_CANCELED);
                    finish();
                } else {
                    AnalyticsTracker.trackAction(AnalyticsTracker.AnalyticsEvent.ADD_TO_PLAYLIST);
                    setResult(Activity.RESULT_OK);
                    finish();
                }
                return null;
            }
        });
    }

    @NonNull
    public final ArrayList<BaseSong> getSelectedSongs() {
        // The list is sized to the selection count, since each selected item gives one song.
        ArrayList<BaseSong> letrasSongs = new ArrayList<>(songAdapter.getSelectedItems().size());

        for (SearchItem selectedItem : songAdapter.getSelectedItems()) {
            // Site results are converted with toLetrasSong. Every other selected item must already
            // be a BaseSong, because of the cast.
            if (selectedItem instanceof SiteSearchResult) {
                letrasSongs.add(((SiteSearchResult) selectedItem).toLetrasSong());
            } else {
                letrasSongs.add((BaseSong) selectedItem);
            }
        }

        return letrasSongs;
    }
}
