/*
 * Drives the lyrics screen for the song the player is on. A NowPlayingController supplies the
 * playback source and songs, which are packed into a PageModeData and passed through
 * loadCurrentSong, loadLyrics and chooseLyricsPage to showPageMode; showPageMode swaps the body,
 * message and retry button on the UI thread. A thumbnail laid over the header grows into the video
 * view through applyVideoTransition as LyricsVideoView reports open and close progress.
 * PlayerLoadMode comes from extras, saved state or the song-change listener, and setUpVideoView
 * consumes it once to pick the video animation. When the player has no playlist, fetchSongs builds
 * a ListItemState job from the intent extras; failures leave Runnables in PendingActions that run
 * on retry or when the connection returns.
 */
package com.fennenex.ouvirmusica.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.AppBarLayout;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AudioSourceBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.LyricsOptionsBottomActionSheetActivity;
import com.fennenex.ouvirmusica.Frontend.AudioSourceAdapter;
import com.fennenex.ouvirmusica.Activities.Playlist.CurrentPlaylistActivity;
import com.fennenex.ouvirmusica.Activities.Search.LyricsSearcherActivity;
import com.fennenex.ouvirmusica.Backend.Models.ParcelableSong;
import com.fennenex.ouvirmusica.Backend.Models.Photo;
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper;
import com.fennenex.ouvirmusica.BroadcastReceivers.ConnectionMonitor;
import com.fennenex.ouvirmusica.CustomViews.Lyrics.LyricsHeaderView;
import com.fennenex.ouvirmusica.CustomViews.Lyrics.LyricsVideoView;
import com.fennenex.ouvirmusica.CustomViews.Lyrics.MultipleButtonsView;
import com.fennenex.ouvirmusica.CustomViews.TouchingStateListenerFrameLayout;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerService;
import com.fennenex.utillibrary.API.Youtube.YTSearchResult;
import com.fennenex.utillibrary.API.Youtube.YTv3SearchInfo;
import com.fennenex.utillibrary.API.Youtube.YTv3SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityRestarter;
import unnamed.AnalyticsTracker;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.MediaArtist;
import unnamed.ArtworkSize;
import unnamed.AudioSource;
import unnamed.BasePlayerFragment;
import unnamed.BaseSong;
import unnamed.ContentItem;
import unnamed.CoverLoader;
import unnamed.CrashlyticsHelper;
import unnamed.ErrorType;
import unnamed.FeatureFlags;
import unnamed.FontSizeHelper;
import unnamed.FullPlayerFragment;
import com.bumptech.glide.Glide;
import unnamed.ListItemState;
import unnamed.LyricTranslation;
import unnamed.LyricsPageListener;
import unnamed.LyricsRequest;
import unnamed.AnalyticsTracker.LyricsTranslationEvent;
import unnamed.LyricsVideoFragment;
import unnamed.MediaItem;
import unnamed.NowPlayingController;
import unnamed.PlayerFacade;
import unnamed.PlaylistAdder;
import unnamed.PlaylistFetcherFactory;
import unnamed.RateOuvirMusicaPopUpPresenter;
import com.bumptech.glide.RequestManager;
import unnamed.ScreenUtils;
import unnamed.LyricsInfo;
import unnamed.SongChangeResultHandler;
import unnamed.SongHitsManager;
import unnamed.SongLyricsItem;
import unnamed.SongsHelper;
import unnamed.SubtitleSettingsBottomSheetFragment;
import unnamed.SubtitlesManager;
import unnamed.VideoPlayerPermissionHelper;
import unnamed.VideoThumbView;
import unnamed.YoutubeBlockDialogFragment;
import unnamed.YoutubeSearchApi;

/**
 * Exhibits the lyrics of a song.
 */
public class LyricsActivity extends LetrasBaseActivity
        implements LyricsPageListener,
        PlayerFacade.JobCallback {
    /**
     * Set from the bk_page_source extra in readIntentExtras and reported by reportPageOpened in
     * onCreate; being static, a value from an earlier intent stays until a later intent carries
     * the extra.
     */
    public static AnalyticsTracker.LyricsSource pageSource;
    public static final String TAG = LyricsActivity.class.getSimpleName();
    /**
     * Five minutes, 300000 ms: how long the screen stays forced on after the last user interaction
     * or resume before hideWindowFlagsTask clears FLAG_KEEP_SCREEN_ON.
     */
    public static final long HIDE_DELAY_MS = TimeUnit.MINUTES.toMillis(5L);

    /**
     * Source identifier of the song the page was left on, written by saveLastSong on back and
     * cleared on a song change. prefetchLyrics uses it to skip a second hit when the page reopens
     * on that same song. Static, so it outlives one instance.
     */
    public static String lastLyricsSongId = null;
    /**
     * Lifecycle state of whichever instance last dispatched an event, kept current by
     * lifecycleObserver; it reads DESTROYED until an instance reports a state.
     */
    public static Lifecycle.State lifecycleState = Lifecycle.State.DESTROYED;

    // Lifecycle helpers
    public static LifecycleEventObserver lifecycleObserver =
            (owner, event) -> lifecycleState = owner.getLifecycle().getCurrentState();

    /**
     * Loads the lyrics and the video cover of a song in loadLyrics; created in onCreate.
     */
    public CoverLoader lyricsLoader;
    /**
     * Pixel size of the video view's top margin resource; videoTopOffset starts equal to it.
     */
    public float defaultTopMargin;
    /**
     * Vertical offset added to the thumbnail's top: defaultTopMargin times (1 - factor) in
     * applyVideoTransition, so 0 when the video is fully open.
     */
    public float videoTopOffset;
    /**
     * Bounds of the video thumbnail inside the header. Reset to an empty Rect in onCreate so
     * setupThumbnail reads them from the header, and read again after each configuration change
     * because the header lays out anew.
     */
    public Rect videoThumbRect;
    public LocalBroadcastManager localBroadcastManager;
    public SongChangeResultHandler songChangeResultHandler;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;
    public LyricsVideoView lyricsVideoView;
    public LyricsHeaderView lyricsHeaderView;
    public TextView lyricsTextView;
    public TextView pageMessageView;
    public View retryButton;
    /**
     * Three-button switch for original, both or translation; renderPageContent shows it only on
     * the lyrics page when the lyrics have a translation.
     */
    public MultipleButtonsView translationSwitch;
    /** Which text the page shows when the lyrics have a translation. */
    public LyricsTranslationEvent translationChoice = LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_BOTH;
    public VideoThumbView thumbnailView;
    public TouchingStateListenerFrameLayout miniPlayerContainer;
    /**
     * dismissBottomSheet dismisses it on pause, on restart and when the video starts opening, but
     * only while it is visible.
     */
    public DialogFragment bottomSheetFragment;
    /**
     * Source of the playback source, active song and current song from which every PageModeData is
     * built; playerChangeListener is attached to it from onResume until onStop.
     */
    public NowPlayingController playerFacade;
    /**
     * Only the latest YouTube search is kept: fetchSongVideoId cancels this call before starting a
     * new one.
     */
    public ApiCall<YTv3SearchInfo> youtubeSearchCall;
    public RequestManager glideManager;
    /**
     * Mode of the page last rendered, written at the end of showPageMode's UI-thread block. It is
     * null until the first render, so the first loadCurrentSong always shows LOADING.
     */
    public LyricsPageMode renderMode;
    /**
     * Supplies the thumbnail width used by updateThumbnailSong.
     */
    public ArtworkSize sizeProvider;
    /**
     * One-shot instruction for how to bring up the video or audio view; setUpVideoView acts on it
     * and then resets it to NONE.
     */
    public PlayerLoadMode playerLoadMode = PlayerLoadMode.NONE;

    /**
     * Candidate songs handed over by LyricsFetchCallback.onSongsLoaded when no lyrics were found;
     * each such callback replaces the whole list.
     */
    public final List<BaseSong> songList = new ArrayList<>();

    @NonNull
    public PageModeData pageModeData = PageModeData.DEFAULT;
    /**
     * Time of the last playlist opening, for the 500 ms double-tap guard in onPlaylistClick.
     */
    public long lastPlaylistOpenTime = 0L;
    /**
     * Whether the video is, or is to be, shown open. It is derived from playerLoadMode in several
     * places and passed to every playlist fetcher job.
     */
    public boolean videoVisible = false;
    /**
     * Set in onStop while the player is in a YouTube mode and saved across recreation;
     * onServiceReady copies it into autoPlayVideo, so the video resumes only if it was playing.
     */
    public boolean wasPlayingAfterVideos = false;
    /**
     * Makes trackLyricsViewEvent fire once per instance, on the first loadCurrentSong.
     */
    public boolean firstLoad = true;
    /**
     * Read in onPause to decide whether the YouTube controller's controls are enabled;
     * startActivityForResult sets it from the launched intent, and onStart and onResume reset it.
     */
    public boolean shrinkVideoOnPause = false;
    /**
     * Auto-play decision that shouldAutoPlay returns; a non-null autoPlayPending overrides it
     * once.
     */
    public boolean autoPlayVideo = false;
    /**
     * Three states: null means no pending request, while TRUE or FALSE is copied into
     * autoPlayVideo by the next shouldAutoPlay call and then cleared back to null.
     */
    public Boolean autoPlayPending = Boolean.FALSE;
    public PendingActions pendingActions = new PendingActions();
    /**
     * Runs any pending show or retry task as soon as connectivity returns. It is registered in
     * onResume and removed in onPause, so it only fires while the page is in the foreground.
     */
    public ConnectionMonitor.ConnectionListener connectionListener = new ConnectionMonitor.ConnectionListener() {
        @Override
        public void onInternetChanged(boolean connected) {
            if (connected) {
                pendingActions.runPending();
            }
        }
    };
    /**
     * Last song shown, temporary songs excluded; onServiceReady compares the current song with it
     * to avoid fetching again a song already on the page.
     */
    public BaseSong lastLoadedSong = null;
    /**
     * Song and artist names from the intent extras, which updateHeaderTitle shows on the error and
     * offline pages.
     */
    public String songNameExtra = null;
    public String artistNameExtra = null;
    /**
     * Set before the home button calls onBackPressed, so that path skips the fullscreen flag
     * handling; the next back press resets it.
     */
    public boolean navigatingUp = false;
    /**
     * Set once the subtitles sheet has been opened, so onStart reloads subtitles for the current
     * video.
     */
    public boolean subtitlesSheetShown = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Clears the keep-screen-on flag; scheduleWindowFlagsClear posts it with a delay and
     * clearWindowFlags runs it at once.
     */
    public final Runnable hideWindowFlagsTask =
            () -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    /**
     * Reacts to the player moving to another song: picks a load mode, restarts the YouTube
     * controller and reloads the page.
     */
    public final NowPlayingController.SongChangeListener playerChangeListener =
            new NowPlayingController.SongChangeListener() {
        @Override
        public void onSongChanged(BaseSong previousSong, BaseSong newSong, boolean autoPlay,
                                  NowPlayingController.PlaybackSource source) {
            // A new song makes the recorded page-leave irrelevant, so a hit can be registered for
            // whatever is shown next.
            clearLastSongId();
            PlayerFacade player = getPlayerState();
            if (player == null) {
                return;
            }
            SubtitlesManager.setSubtitlesShowing(false);
            // Only changes coming from the player choose a new load mode, and only when there was
            // a previous song; otherwise the mode stays as it was. The choice depends on whether
            // the video view is on screen: a LOCAL_STREAM song while the video is visible gives
            // VIDEO_TO_MP3, and the same song with the video hidden gives LOCAL_MP3.
            if (source == NowPlayingController.PlaybackSource.PLAYER) {
                autoPlayVideo = autoPlay;
                if (previousSong != null) {
                    switch (newSong.getSource()) {
                        case LOCAL:
                        case YOUTUBE:
                        case LETRAS:
                            if (lyricsVideoView.getVisibility() == View.VISIBLE) {
                                playerLoadMode = PlayerLoadMode.YOUTUBE_VIDEO;
                            } else {
                                playerLoadMode = PlayerLoadMode.MP3_TO_VIDEO;
                            }
                            break;
                        case LOCAL_STREAM:
                            if (lyricsVideoView.getVisibility() == View.VISIBLE) {
                                playerLoadMode = PlayerLoadMode.VIDEO_TO_MP3;
                            } else {
                                playerLoadMode = PlayerLoadMode.LOCAL_MP3;
                            }
                            break;
                        case ACR:
                            playerLoadMode = PlayerLoadMode.NONE;
                            break;
                        default:
                            // Any source not listed throws, so a new media source has to be added
                            // to this switch.
                            throw new RuntimeException("Media source not supported (" + newSong.getSource() + ")");
                    }
                }
                // The video stays open only when the choice above was YOUTUBE_VIDEO.
                videoVisible = playerLoadMode == PlayerLoadMode.YOUTUBE_VIDEO;
            }
            if (source == NowPlayingController.PlaybackSource.PLAYER) {
                // shouldAutoPlay consumes any pending auto-play request here, before the page
                // reloads.
                player.getYoutubeController().playSong(newSong, shouldAutoPlay());
            }
            // The page is rebuilt for the new song whatever the source of the change.
            loadCurrentSong();
        }
    };

    public static Lifecycle.State getLifecycleState() {
        return lifecycleState;
    }

    @Override
    public void onVideoPause() {
        // We should only unmute the video if we have a player
        if (isPlayerRunning()) {
            lyricsVideoView.stopVideo();
        }
    }

    @Override
    public void onDestroy() {
        PlayerFacade player = getPlayerState();
        if (player != null) {
            player.getYoutubeController().onDestroy();
        }
        if (miniPlayerFragment != null) {
            miniPlayerFragment.setActionBlocker(null);
            ((FullPlayerFragment) miniPlayerFragment).setListener(null);
        }
        if (playerFacade != null) {
            playerFacade.onDestroy();
        }

        super.onDestroy();
        // lifecycleObserver is static and shared by all instances, so each instance removes it
        // only from its own lifecycle.
        getLifecycle().removeObserver(lifecycleObserver);
    }

    /**
     * Each call restarts the countdown: the flag is set, any pending clear is dropped and a new
     * one posted. With the five-minute timeout the screen stays on until five minutes pass without
     * interaction.
     */
    public final void scheduleWindowFlagsClear(long timeout) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mainHandler.removeCallbacks(hideWindowFlagsTask);
        mainHandler.postDelayed(hideWindowFlagsTask, timeout);
    }

    public final boolean isTabletLayout() {
        return ScreenUtils.getOrientation(this) == 1;
    }

    /**
     * Adds the thumbnail as an extra content view placed at the header's thumbnail bounds; it
     * needs lyricsHeaderView, so it runs after setContentView in onCreate.
     */
    public final void setupThumbnail() {
        // Take the thumbnail bounds from the header when they are not known yet
        if (videoThumbRect == null || videoThumbRect.isEmpty()) {
            videoThumbRect = lyricsHeaderView.getVideoThumbRect();
        }

        thumbnailView = new VideoThumbView(this);
        // Initial size of 200 by 80 px; applyVideoTransition resizes the thumbnail from
        // videoThumbRect once the video animates.
        thumbnailView.setLayoutParams(new ViewGroup.LayoutParams(200, 80));
        // Tapping the thumbnail asks for the video to open and play.
        thumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prepareVideoAutoPlay();
            }
        });
        // Placed at the header's thumbnail position, shifted down by the current top offset.
        thumbnailView.setX(videoThumbRect.left);
        thumbnailView.setY(videoThumbRect.top + videoTopOffset);
        // Over the page's content, whose top is the app bar's: the bounds above are in its coordinates.
        addContentView(thumbnailView, thumbnailView.getLayoutParams());
    }

    /**
     * Reads the current song from playerFacade, sets the mini player buttons and header, shows
     * LOADING and starts loadLyrics. It does nothing while finishing or before the player state
     * exists.
     */
    public final void loadCurrentSong() {
        PlayerFacade player = getPlayerState();
        if (isFinishing() || player == null) return;

        PageModeData newPageModeData = new PageModeData(playerFacade.getPlaybackSource(),
                playerFacade.getActiveSong(), playerFacade.getCurrentSong());

        BaseSong realSong = newPageModeData.realSong;
        BaseSong songToPlay = newPageModeData.songToRender;

        // Nothing to render: the problem is reported and the page is left.
        if (songToPlay == null) {
            CrashlyticsHelper.recordException(new NullPointerException("loadSong: songToLoad is null"));
            onBackPressed();
            return;
        }

        if (player.getPlayerMode() == PlayerFacade.PlayerMode.NONE
                && songToPlay.hasVideo()
                && !(autoPlayVideo && videoVisible)) {
            miniPlayerContainer.getViewTreeObserver()
                    .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Remove the listener so this doesn't get called again
                            miniPlayerContainer.getViewTreeObserver().removeOnPreDrawListener(this);
                            return true;
                        }
                    });
        }

        FullPlayerFragment fragment = (FullPlayerFragment) miniPlayerFragment;
        // The options and source buttons need a real song; the source button is enabled only for
        // songs that are not streamable.
        if (realSong != null) {
            fragment.setOptionsButtonEnabled(true);
            fragment.setPlayerSourceButtonEnabled(!realSong.isStreamable());
        } else {
            fragment.setOptionsButtonEnabled(false);
            fragment.setPlayerSourceButtonEnabled(false);
        }

        // Defines the UI of the Page (title and artist).
        bindSongHeader(newPageModeData);

        // LOADING is not rendered again when it is already on screen.
        if (renderMode != LyricsPageMode.LOADING) {
            showPageMode(LyricsPageMode.LOADING, newPageModeData);
        }
        // Temporary songs are not connected to the lyrics loader
        loadLyrics(newPageModeData, newPageModeData.mode != NowPlayingController.PlaybackSource.TEMPORARY_SONG);
        if (firstLoad) {
            firstLoad = false;
            trackLyricsViewEvent();
        }
    }

    /**
     * Shows a page for indicating the playlist is being fetched.
     */
    public final void showFetchingPlaylistPage(@NonNull PageModeData pageModeData) {
        // The thumbnail is hidden while the video is open, since the video view takes its place.
        if (videoVisible) {
            setThumbnailVisibility(View.INVISIBLE);
        } else {
            setThumbnailVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a page indicating a generic error while fetching the lyrics.
     */
    public final void showGenericErrorPage(@NonNull PageModeData newPageModeData) {
        // The thumbnail shows unless the player is in YOUTUBE_VIDEO mode; with no player state it
        // is hidden as well.
        PlayerFacade player = getPlayerState();

        updateHeaderTitle();
        if (player != null && player.getPlayerMode() != PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
            setThumbnailVisibility(View.VISIBLE);
        } else {
            setThumbnailVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fetches a YouTube video ID to the song and shows the instrumental page.
     */
    public final void fetchSongVideoId(@NonNull final PageModeData newPageModeData) {
        // Handles the INSTRUMENTAL page. A song without a YouTube id gets a search whose result
        // ids are all added to the song before the thumbnail updates; a song that has one updates
        // the thumbnail at once.
        final BaseSong baseSong = newPageModeData.songToRender;
        if (baseSong == null) return;

        if (TextUtils.isEmpty(baseSong.getDisplayYoutubeId())) {
            // Cancelling the earlier search makes its callback report CANCELED, which onError
            // ignores, so only the latest search touches the thumbnail.
            if (youtubeSearchCall != null) youtubeSearchCall.cancel();
            youtubeSearchCall = YoutubeSearchApi.getInstance(this).search(
                    YoutubeSearchApi.buildQuery(baseSong));
            youtubeSearchCall.enqueue(new ApiCallback<YTv3SearchInfo>() {
                @Override
                public void onSuccess(YTv3SearchInfo response) {
                    ArrayList<YTv3SearchResult> ytIdsList = response.getResult();

                    // A null result list clears the thumbnail.
                    if (ytIdsList == null) {
                        updateThumbnailSong(null);
                        return;
                    }

                    for (YTSearchResult ytResult : ytIdsList) {
                        baseSong.addYoutubeId(ytResult.getVideoId());
                    }

                    updateThumbnailSong(baseSong);
                }

                @Override
                public void onError(ErrorType errorType, int responseCode) {
                    if (errorType != ErrorType.CANCELED) {
                        updateThumbnailSong(null);
                    }
                }
            });
        } else {
            updateThumbnailSong(baseSong);
        }

        // Temporary songs are not remembered as the last loaded song
        if (newPageModeData.mode != NowPlayingController.PlaybackSource.TEMPORARY_SONG) {
            // Recorded right away, without waiting for the search to return.
            lastLoadedSong = baseSong;
        }

        // Registers a lyrics hit through prefetchLyrics, as the lyrics page does.
        prefetchLyrics();
    }

    public final void showLoadingPage(@NonNull PageModeData newPageModeData) {
    }

    public final void showNotFoundPage(@NonNull final PageModeData newPageModeData) {
    }

    public final void showNotSavedPage(@NonNull final PageModeData newPageModeData) {
    }

    /**
     * Shows the lyrics and hide other views
     */
    public final void showLyricsPage(@NonNull PageModeData newPageModeData) {
        // Clears the pending action to run when the page is shown
        pendingActions.setOnShowTask(null);

        BaseSong songToShow = newPageModeData.songToRender;
        BaseSong realSong = newPageModeData.realSong;
        if (songToShow == null) {
            CrashlyticsHelper.recordException(new NullPointerException("loadLyricsPageMode: songToShow is null"));
            onBackPressed();
            return;
        }

        // Both songs are required here; a missing one is reported and the page is left.
        if (realSong == null) {
            CrashlyticsHelper.recordException(new NullPointerException("loadLyricsPageMode: realSong is null"));
            onBackPressed();
            return;
        }

        bindSongHeader(newPageModeData);

        LyricsInfo songLyrics = songToShow.getLyrics();
        // On the tablet layout only the toolbar is restored. Otherwise the translation analytics
        // event is sent when the lyrics have a translation and no video is playing.
        if (isTabletLayout()) {
            toolbar.setVisibility(View.VISIBLE);
        } else if (songLyrics != null) {
            boolean isPlayingVideo = getPlayerState() != null
                    && getPlayerState().getPlayerMode().isYoutubeMode();

            if (songLyrics.hasTranslation() && !isPlayingVideo) {
                AnalyticsTracker.trackLyricsTranslation(
                        AnalyticsTracker.LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_BOTH);
            }
        }

        // Temporary songs are not remembered as the last loaded song
        if (newPageModeData.mode != NowPlayingController.PlaybackSource.TEMPORARY_SONG) {
            lastLoadedSong = songToShow;
        }

        // Same hit registration as the instrumental page.
        prefetchLyrics();
    }

    /**
     * Offline removes the thumbnail from layout (GONE), unlike the error pages, which only hide
     * it.
     */
    public final void showOfflinePage(@NonNull PageModeData newPageModeData) {
        updateHeaderTitle();
        setThumbnailVisibility(View.GONE);
    }

    /**
     * Everything runs through runOnUiThread, so background callbacks such as the lyrics callbacks
     * can call this; on the UI thread the block runs at once. renderMode is written last, so the
     * per-mode handler, the body and onPageModeChanged still see the previous mode in that field.
     */
    public final void showPageMode(@NonNull final LyricsPageMode pageMode,
                                   @NonNull final PageModeData pageModeData) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                clearHeader();
                // Stored before the handlers run because several of them, and prefetchLyrics, read
                // the field rather than their argument.
                setPageModeData(pageModeData);

                switch (pageMode) {
                    case LYRICS:
                        showLyricsPage(pageModeData);
                        break;
                    case OFFLINE:
                        showOfflinePage(pageModeData);
                        break;
                    case LYRICS_NOT_FOUND:
                        showNotFoundPage(pageModeData);
                        break;
                    case INSTRUMENTAL:
                        fetchSongVideoId(pageModeData);
                        break;
                    case LYRICS_NOT_SAVED:
                        showNotSavedPage(pageModeData);
                        break;
                    case LOADING:
                        showLoadingPage(pageModeData);
                        break;
                    case LYRICS_UNAUTHORIZED:
                        showUnauthorizedPage(pageModeData);
                        break;
                    case FETCHING_PLAYLIST:
                        showFetchingPlaylistPage(pageModeData);
                        break;
                    case SERVER_ERROR:
                        showServerErrorPage(pageModeData);
                        break;
                    case GENERIC_API_ERROR:
                        showGenericErrorPage(pageModeData);
                        break;
                    default:
                        break;
                }
                // Body text, message and retry button are set from the mode passed in, for every
                // mode, including those whose handler does nothing.
                renderPageContent(pageMode, pageModeData);

                onPageModeChanged(pageMode);

                renderMode = pageMode;
            }
        });
    }

    public final void showServerErrorPage(@NonNull PageModeData pageModeData) {
        PlayerFacade player = getPlayerState();

        updateHeaderTitle();
        if (player != null && player.getPlayerMode() != PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
            setThumbnailVisibility(View.VISIBLE);
        } else {
            setThumbnailVisibility(View.INVISIBLE);
        }
    }

    /**
     * Synchronized on the activity. A song with no YouTube id clears the thumbnail first. A song
     * whose isAvailable() is true goes straight to chooseLyricsPage with no request. Any other
     * song starts the loader with a LyricsFetchCallback for the lyrics and a cover callback for
     * the video.
     */
    public final synchronized void loadLyrics(@NonNull final PageModeData pageModeData,
                                              boolean connectToLyricsLoader) {
        final BaseSong songToRender = pageModeData.songToRender;

        // songToRender is a precondition; loadCurrentSong checks it before calling.
        if (songToRender == null)
            throw new RuntimeException("The pageModeData's songToRender cannot be null");

        if (TextUtils.isEmpty(songToRender.getDisplayYoutubeId())) {
            updateThumbnailSong(null);
        }

        if (songToRender.isAvailable()) {
            chooseLyricsPage(pageModeData);
            return;
        }

        LyricsRequest.Callback callback = new LyricsFetchCallback(this, songToRender, pageModeData, connectToLyricsLoader);

        // Cover results are posted to the UI thread before the thumbnail is touched.
        CoverLoader.LyricsLoaderCallback coverLoaderCallback = new CoverLoader.LyricsLoaderCallback() {
            @Override
            public void onCoverLoaded(final BaseSong song) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // only accept the video if it's from a non-temporary song
                        if (LyricsActivity.this.pageModeData.mode
                                != NowPlayingController.PlaybackSource.TEMPORARY_SONG) {
                            updateThumbnailSong(song);
                            broadcastVideoAvailable(song);
                        }
                    }
                });
            }

            @Override
            public void onCoverError(BaseSong song, ErrorType error) {
            }
        };
        // connectToLyricsLoader is false for temporary songs, as loadCurrentSong passes it, and
        // the fetch callback keeps it for retries.
        lyricsLoader.load(this, songToRender, callback, coverLoaderCallback, connectToLyricsLoader);
    }

    /**
     * Updates the rating pop up with recorded info about the current time spent on the lyrics page
     */
    public final void updateRatingPopUp() {
        PlayerFacade player = getPlayerState();

        // Records a viewing marked as video only when the player is playing or loading in a
        // YouTube mode. Any exception from recording is logged as a warning and otherwise ignored.
        try {
            if (player != null && player.isPlayingOrLoading()) {
                boolean isPlayingVideo = player.getPlayerMode().isYoutubeMode();
                RateOuvirMusicaPopUpPresenter.recordLyricsViewing(isPlayingVideo);
            } else {
                RateOuvirMusicaPopUpPresenter.recordLyricsViewing(false);
            }
        } catch (Exception e) {
            Log.w(TAG, e.getMessage());
        }
    }

    /**
     * Run when a page is rendered
     * @param pageMode the mode of the page that was rendered
     */
    public final void onPageModeChanged(@NonNull LyricsPageMode pageMode) {
        // Lets onPrepareOptionsMenu reconsider the Not these lyrics item for the new page.
        invalidateOptionsMenu();

        PlayerFacade player = getPlayerState();
        // With an empty playlist, neither the time count nor the video set-up happens.
        if (player != null && player.isPlaylistEmpty()) {
            return;
        }

        // Start to compute lyrics time spent
        if (pageMode == LyricsPageMode.LYRICS || pageMode == LyricsPageMode.INSTRUMENTAL) {
            RateOuvirMusicaPopUpPresenter.recordStartTime();
        }

        // Consumes the pending PlayerLoadMode now that a page is on screen.
        setUpVideoView();
    }

    public final void clearHeader() {
        lyricsHeaderView.hidePlaceholder();
    }

    @Override
    public void onVideoResume() {
        if (isPlayerRunning()) {
            lyricsVideoView.releaseVideo();
        }
    }

    /**
     * Chooses the page that will be displayed to the user, according to the properties of the song to render.
     */
    public final void chooseLyricsPage(@NonNull PageModeData newPageModeData) {
        if (isFinishing()) return;

        // Order matters: explicit lyrics win over everything, then a true isAvailable() (which
        // markInstrumental sets) gives INSTRUMENTAL, and only then the lyrics page. songToRender
        // must be non-null here.
        BaseSong songToShow = newPageModeData.songToRender;
        LyricsInfo lyrics = songToShow.getLyrics();
        if (lyrics != null && lyrics.getExplicit()) {
            showPageMode(LyricsPageMode.LYRICS_UNAUTHORIZED, newPageModeData);
        } else if (songToShow.isAvailable()) {
            showPageMode(LyricsPageMode.INSTRUMENTAL, newPageModeData);
        } else {
            showPageMode(LyricsPageMode.LYRICS, newPageModeData);
        }
    }

    public final void prepareVideoAutoPlay() {
        // Opens the video view and queues auto-play for the real song. It is skipped when no
        // player runs, when a temporary song is shown, or when the real song has no YouTube id.
        BaseSong actualSong = pageModeData.realSong;
        BaseSong temporarySong = null;
        if (pageModeData.mode == NowPlayingController.PlaybackSource.TEMPORARY_SONG) {
            temporarySong = pageModeData.songToRender;
        }

        // Nothing to get video at the moment
        if (!isPlayerRunning() || actualSong == null || temporarySong != null
                || TextUtils.isEmpty(actualSong.getDisplayYoutubeId())) {
            return;
        }

        // The animation argument is true only on the tablet layout.
        if (isTabletLayout()) {
            lyricsVideoView.startOpenAnimation(true);
        } else {
            lyricsVideoView.startOpenAnimation(false);
        }

        // The next shouldAutoPlay call picks this up, for example showVideoOnTop in onOpenEnd.
        autoPlayPending = Boolean.TRUE;
        videoVisible = true;
    }

    /**
     * Update the image thumbnail of song playing
     * @param baseSong data of song playing
     */
    public final void updateThumbnailSong(@Nullable BaseSong baseSong) {
        // With a YouTube id the thumbnail takes the provider's width and 0.563 of it as height, so
        // width 1080 gives 608 px (1080 × 0.563 = 608.04, truncated), and subtitles for that video
        // are loaded. Without an id both sizes are 0.
        String videoId = baseSong != null ? baseSong.getDisplayYoutubeId() : null;
        int width = 0;
        int height;
        if (videoId != null) {
            width = sizeProvider.width;
            height = (int) (width * 0.563f); // video is always 16:9
            thumbnailView.setClickable(true);
            SubtitlesManager.loadSubtitles(videoId, baseSong);
        } else {
            height = 0;
        }
        thumbnailView.loadThumbnail(glideManager, videoId, width, height);
    }

    public final void openLyricsSearch() {
        // Sends the real song's names so the result can be matched against the song still on the
        // page; the answer arrives in onActivityResult under request code 1. The extra makes
        // startActivityForResult shrink the video on pause.
        BaseSong realSong = pageModeData.realSong;

        if (realSong == null) return;

        Intent intent = new Intent(this, LyricsSearcherActivity.class);
        intent.putExtra("param_song_to_change_name", realSong.getName());
        intent.putExtra("param_song_to_change_artist", realSong.getArtistName());
        intent.putExtra("bk_shrink_video_on_pause", true);
        startActivityForResult(intent, 1);
    }

    public final void openSubtitlesSheet() {
        // Returns early with a warning unless the active song has a video id, source id, source
        // key and lyrics. The song comes from playerFacade, not from pageModeData.
        PlayerFacade facade = getPlayerState();

        if (facade == null) {
            Log.w(TAG, "openSubtitlesActivity: player facade is empty");
            return;
        }

        BaseSong song = playerFacade.getActiveSong();
        if (song == null) {
            Log.w(TAG, "openSubtitlesActivity: current song is empty");
            return;
        }

        String videoId = song.getDisplayYoutubeId();
        String artistName = song.getSourceId();
        String songName = song.getSourceKey();
        LyricsInfo lyrics = song.getLyrics();

        if (videoId == null || videoId.isEmpty()) {
            Log.w(TAG, "openSubtitlesActivity: video id is null or empty");
            return;
        }

        if (artistName == null || artistName.isEmpty()) {
            Log.w(TAG, "openSubtitlesActivity: artist dns is null or empty");
            return;
        }

        if (songName == null || songName.isEmpty()) {
            Log.w(TAG, "openSubtitlesActivity: song url is null or empty");
            return;
        }

        if (lyrics == null) {
            Log.w(TAG, "openSubtitlesActivity: songLyrics is null");
            return;
        }

        SubtitleSettingsBottomSheetFragment fragment =
                SubtitleSettingsBottomSheetFragment.newInstance(
                        videoId,
                        artistName,
                        songName,
                        lyrics.hasTranslation());

        // subtitlesSheetShown makes onStart reload subtitles after the sheet.
        fragment.show(getSupportFragmentManager(), "subtitle_settings_bottom_sheet_fragment_tag");
        subtitlesSheetShown = true;
    }

    public final void attachVideoToService() {
        // Binds the video view only while the player is in a YouTube mode; without a service
        // nothing happens.
        PlayerService service = getPlayerService();

        if (service == null) return;

        if (service.getPlayer().getPlayerMode().isYoutubeMode()) {
            lyricsVideoView.bindService(service, true);
        }
    }

    public final void setCurrentSongPage() {
        // Builds the page data from playerFacade without rendering anything.
        setPageModeData(new PageModeData(playerFacade.getPlaybackSource(),
                playerFacade.getActiveSong(),
                playerFacade.getCurrentSong()));
    }

    /**
     * Set the data of song loaded
     * @param pageModeData data of current song
     */
    public final void setPageModeData(PageModeData pageModeData) {
        this.pageModeData = pageModeData;
    }

    /**
     * Reports an Analytics event
     */
    public final void trackLyricsViewEvent() {
        // The view counts as local only when the player has a current song that is local; no
        // player or no song counts as remote.
        PlayerFacade player = getPlayerState();
        MediaItem currentSong = player != null ? player.getCurrentSong() : null;
        if (currentSong == null || !currentSong.isLocal()) {
            AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.LYRICS_ACTIVITY_REMOTE);
        } else {
            AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.LYRICS_ACTIVITY_LOCAL);
        }
    }

    /**
     * Broadcast that this video is available
     * @param song song whose video became available
     */
    public final void broadcastVideoAvailable(@NonNull BaseSong song) {
        // Local broadcast with the song's source, source identifier and YouTube id; the cover
        // callback sends it only for non-temporary songs.
        Intent intent = new Intent("lbma_video_available");
        intent.putExtra("lbmadk_song_source", song.getSource());
        intent.putExtra("lbmadk_song_source_id", song.getSourceIdentifier());
        intent.putExtra("lbmadk_youtube_id", song.getDisplayYoutubeId());
        localBroadcastManager.sendBroadcast(intent);
    }

    public void reportPageOpened() {
        // Nothing is tracked when no page source was ever supplied.
        AnalyticsTracker.LyricsSource source = pageSource;
        if (source != null) {
            AnalyticsTracker.trackLyricsSource(source);
        }
    }

    /**
     * Registers a hit for the lyrics of the current song
     */
    public final void prefetchLyrics() {
        // A hit is registered and flushed only when the song has lyrics, the page is in PLAYER
        // mode and the song differs from lastLyricsSongId. Playlist id and play source come from
        // the player when there is one; otherwise both are null.
        BaseSong song = pageModeData.songToRender;
        if (song == null) {
            return;
        }
        PlayerFacade player = getPlayerState();
        LyricsInfo lyrics = song.getLyrics();
        NowPlayingController.PlaybackSource mode = pageModeData.mode;
        if (lyrics == null) {
            return;
        }
        // Example: leaving the page on song X stores X's identifier, and reopening on X returns
        // here without a second hit; a song change clears the identifier first.
        if (lastLyricsSongId != null && lastLyricsSongId.equals(song.getSourceIdentifier())) {
            return;
        }
        if (mode != NowPlayingController.PlaybackSource.PLAYER) {
            return;
        }
        Integer playlistId = null;
        AnalyticsTracker.LyricsSource source;
        if (player != null) {
            playlistId = player.getPlaylistId();
            source = player.getPlaySource();
        } else {
            source = null;
        }
        SongHitsManager.registerHit(lyrics, playlistId, source);
        SongHitsManager.flush();
    }

    public final void setMiniPlayerVisible(boolean visible) {
        miniPlayerContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void markInstrumental() {
        // Sets the flag on the real song, persists it, then renders INSTRUMENTAL;
        // pageModeData.realSong must be non-null. Reached from the Not these lyrics sheet, request
        // code 3 with result 101.
        BaseSong song = pageModeData.realSong;
        song.setAvailable(true);
        SongsHelper.updateInstrumentalFlag(song).execute();
        showPageMode(LyricsPageMode.INSTRUMENTAL, pageModeData);
        AnalyticsTracker.trackLyricsSetting(AnalyticsTracker.LyricsSettingEvent.MARKED_AS_INSTRUMENTAL);
    }

    @Override
    public void showMiniPlayerFragment() {
        super.showMiniPlayerFragment();
    }

    public final void setThumbnailVisibility(int state) {
        thumbnailView.setVisibility(state);
    }

    public final void setupVideoListeners() {
        // The open and close animations report progress to applyVideoTransition, so the thumbnail
        // grows into the video area and shrinks back.
        lyricsVideoView.setVideoStateListener(new LyricsVideoView.VideoStateListener() {
            @Override
            public void onOpenProgress(float progress) {
                applyVideoTransition(progress);
            }

            @Override
            public void onOpenStart() {
                // The video view stays invisible while animating, touch listeners are removed,
                // sheets dismissed and the thumbnail reset to its start size. On the phone layout
                // the video is stopped and the app bar and mini player hidden; on the tablet
                // layout the animation starts at the thumbnail's top.
                lyricsVideoView.setVisibility(View.INVISIBLE);
                lyricsHeaderView.setOnTouchListener(null);
                thumbnailView.setOnTouchListener(null);
                dismissBottomSheet();
                applyVideoTransition(0f);
                if (!isTabletLayout()) {
                    lyricsVideoView.stopVideo();
                    appBarLayout.setVisibility(View.GONE);
                } else {
                    appBarLayout.setVisibility(View.VISIBLE);
                }

                int startY = isTabletLayout() ? videoThumbRect.top : 0;
                lyricsVideoView.setY(startY);
                lyricsVideoView.setTranslationY(0.0F);
                thumbnailView.setClickable(false);
                thumbnailView.hidePlayButton();
                if (!isTabletLayout()) {
                    setMiniPlayerVisible(false);
                }
            }

            @Override
            public void onOpenEnd() {
                // showVideoOnTop consumes any pending auto-play; the thumbnail then gives way to
                // the now visible video view.
                lyricsVideoView.showVideoOnTop(shouldAutoPlay());
                setThumbnailVisibility(View.INVISIBLE);
                thumbnailView.setClickable(true);
                attachVideoToService();
                lyricsVideoView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCloseProgress(float progress) {
                applyVideoTransition(progress);
            }

            @Override
            public void onCloseStart() {
                // Subtitles are turned off and the video reset and hidden; the app bar, toolbar
                // and action bar come back and the thumbnail shows again.
                lyricsVideoView.setVisibility(View.INVISIBLE);
                SubtitlesManager.setSubtitlesShowing(false);
                SubtitlesManager.setSubtitlesVisible(false, false);
                lyricsHeaderView.setOnTouchListener(null);
                thumbnailView.setOnTouchListener(null);
                lyricsVideoView.resetVideo();
                lyricsVideoView.setVideoVisibility(View.GONE);
                appBarLayout.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                setupActionBar();
                lyricsVideoView.hideVideo();
                setThumbnailVisibility(View.VISIBLE);
            }

            @Override
            public void onCloseEnd() {
                // Restores the play button and the mini player and puts the thumbnail back at its
                // start size.
                setThumbnailVisibility(View.VISIBLE);
                thumbnailView.showPlayButton();

                attachVideoToService();
                setMiniPlayerVisible(true);
                applyVideoTransition(0);
                lyricsVideoView.setVisibility(View.GONE);
            }
        });

        lyricsVideoView.setOnClickVideoExitButton(new LyricsVideoFragment.LyricsVideoCallback() {
        });
    }

    public final void setUpVideoView() {
        // Acts on playerLoadMode once. YOUTUBE_VIDEO opens the video without the tablet flag,
        // MP3_TO_VIDEO opens it with the flag set on tablets, and VIDEO_TO_MP3 signals a
        // visibility change. LOCAL_MP3 and NONE only lead to the reset and the service binding.
        Log.d(TAG, "setUpVideoView: mPlayerLoadMode = " + playerLoadMode);
        if (isFinishing()) return;

        if (playerLoadMode == PlayerLoadMode.YOUTUBE_VIDEO) {
            lyricsVideoView.startOpenAnimation(false);
        } else if (playerLoadMode == PlayerLoadMode.MP3_TO_VIDEO) {
            if (isTabletLayout()) {
                lyricsVideoView.startOpenAnimation(true);
            } else {
                lyricsVideoView.startOpenAnimation(false);
            }
        } else if (playerLoadMode == PlayerLoadMode.VIDEO_TO_MP3) {
            if (isTabletLayout()) {
                lyricsVideoView.onVisibilityChange(true);
            } else {
                lyricsVideoView.onVisibilityChange(false);
            }
        }

        // Reset so a later page change does not replay the animation.
        playerLoadMode = PlayerLoadMode.NONE;
        attachVideoToService();
    }

    public final void setupHeaderListener() {
        lyricsHeaderView.setViewsClickListener(new LyricsHeaderView.HeaderClickListener() {
            @Override
            public void onClick() {
                goToArtist();
            }
        });
    }

    public final void setupActionBar() {
        // Also called when the video closes, since the app bar is hidden while the video is open
        // on phones.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Navigates to the activity containing Youtube videos for the current song.
     */
    public final void showCurrentSongVideos() {
        // The chosen video id comes back under request code 192.
        if (pageModeData.songToRender == null) {
            Log.w(TAG, "showCurrentSongVideos: tried to show the current song's videos, but the current song is null.");
            return;
        }
        Intent intent = new Intent(getApplicationContext(), OtherVideosActivity.class);
        intent.putExtra("ek_song_name", pageModeData.songToRender.getName());
        intent.putExtra("ek_artist", pageModeData.songToRender.getArtistName());
        startActivityForResult(intent, 192);
    }

    /**
     * Opens the audio source sheet for the current song; the chosen source comes back under
     * request code 4.
     */
    public final void showAudioSources() {
        PlayerFacade player = getPlayerState();
        BaseSong song = pageModeData.realSong;
        if (player == null || song == null) return;
        MediaItem currentSong = player.getCurrentSong();
        ArrayList<AudioSourceAdapter.Item> items = new ArrayList<>();
        // YouTube is always offered as enabled; the library source only when the player's current
        // song is local.
        items.add(new AudioSourceAdapter.Item(AudioSource.YOUTUBE, true));
        items.add(new AudioSourceAdapter.Item(AudioSource.LIBRARY, currentSong != null && currentSong.isLocal()));
        Intent intent = new Intent(this, AudioSourceBottomActionSheetActivity.class);
        intent.putExtra("bk_song_source", song.getSource());
        intent.putExtra("bk_song_source_id", song.getSourceIdentifier());
        intent.putParcelableArrayListExtra("bk_audio_sources_items", items);
        // The current source is derived from the player mode, so the sheet can mark it.
        intent.putExtra("bk_current_audio_source", AudioSource.fromPlayerMode(player.getPlayerMode()));
        startActivityForResult(intent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes match launches in this class: 1 lyrics search, 2 current playlist, 3 Not
        // these lyrics sheet, 4 audio sources, 5 lyrics options sheet, 192 other videos. song is
        // read before the finishing check and may be null.
        super.onActivityResult(requestCode, resultCode, data);
        final BaseSong song = pageModeData.realSong;

        if (isFinishing()) return;

        switch (requestCode) {
            case 1: {
                if (resultCode == 1) {
                    PlayerFacade facade = getPlayerState();
                    String originalSongName = data.getStringExtra("rbd_param_song_name");
                    String originalArtistName = data.getStringExtra("rbd_param_artist_name");
                    ParcelableSong temporary = data.getParcelableExtra("rbd_resulting_song");

                    // Every one of these must hold before the lyrics are swapped; data itself is
                    // dereferenced above, so this case expects a result intent.
                    boolean validateParams =
                            playerFacade != null
                                    && facade != null
                                    && temporary != null
                                    && !TextUtils.isEmpty(temporary.getDns())
                                    && !TextUtils.isEmpty(temporary.getUrl())
                                    && song != null;

                    if (!validateParams) {
                        Log.w(TAG, "When trying to change the song lyrics, one or more parameters returned were null or empty");
                        return;
                    }

                    // The names sent back are compared with the song now on the page; if the
                    // player moved on meanwhile, the result is dropped.
                    if (!TextUtils.equals(originalSongName, song.getName())
                            || !TextUtils.equals(originalArtistName, song.getArtistName())) {
                        Log.w(TAG, "When trying to change the song lyrics, the current song has changed");
                        return;
                    }

                    // Builds a lyrics item from the picked song: the artist's name holds the dns,
                    // and the item's title and subtitle hold the dns and the url.
                    ContentItem artist = new ContentItem();
                    artist.setArtistName(temporary.getArtistName());
                    artist.setName(temporary.getDns());

                    SongLyricsItem songItem = new SongLyricsItem();
                    songItem.setName(temporary.getName());
                    songItem.setArtist(artist);
                    songItem.setTitle(temporary.getDns());
                    songItem.setSubtitle(temporary.getUrl());

                    // The listener is attached before setTemporarySong, so the resulting song
                    // change reloads the page.
                    playerFacade.addListener(playerChangeListener);
                    playerFacade.setTemporarySong(songItem);
                }
                break;
            }
            case 2: {
                if (resultCode == 1) {
                    PlayerService playerService = getPlayerService();

                    if (playerService != null) {
                        PlayerFacade player = playerService.getPlayer();
                        int itemIndex = data.getIntExtra("rek_song_index", -1);

                        // Jumps only to a valid index that differs from the current one; the index
                        // is -1 when the extra is absent. Result 2 leaves the lyrics page.
                        if (player.getCurrentIndex() != itemIndex && itemIndex >= 0) {
                            player.jumpTo(itemIndex);
                        }
                    }
                } else if (resultCode == 2) {
                    onBackPressed();
                }
                break;
            }
            case 3: {
                // 100 opens the lyrics search; 101 marks the song instrumental.
                if (resultCode == 100) {
                    openLyricsSearch();
                } else if (resultCode == 101) {
                    markInstrumental();
                }
                break;
            }
            // Code 4: cancel does nothing and 100 switches the audio source.
            case 4: {
                if (resultCode == RESULT_CANCELED) {
                    break;
                }
                if (resultCode == 100) {
                    PlayerFacade player = getPlayerState();
                    if (player == null) return;
                    // YOUTUBE opens the video as if the thumbnail were tapped; LIBRARY switches
                    // the player to media mode; any other source does nothing.
                    AudioSource newSource = (AudioSource) data.getSerializableExtra("rk_audio_source");
                    switch (newSource) {
                        case YOUTUBE:
                            prepareVideoAutoPlay();
                            break;
                        case LIBRARY:
                            player.switchToMediaMode(true);
                            break;
                        default:
                            break;
                    }
                }
                break;
            }
            case 5: {
                if (resultCode != RESULT_CANCELED && song != null) {
                    String sourceId = data.getStringExtra("rdk_song_source_id");
                    MediaItem.ArtistSource source = (MediaItem.ArtistSource) data.getSerializableExtra("rdk_song_source");
                    // The result is handled only when it names the same source and identifier as
                    // the song still on the page.
                    if (song.getSource() == source && TextUtils.equals(song.getSourceIdentifier(), sourceId)) {
                        songChangeResultHandler.handleResult(this, resultCode, song, new SongChangeResultHandler.Callback() {
                            @Override
                            public LyricsActivity getActivity() {
                                return LyricsActivity.this;
                            }

                            @Override
                            public void onVideoLayoutRequested() {
                                // Waits for the next global layout before restarting the open
                                // animation, so the video view has its new size; the listener
                                // removes itself after one call.
                                getWindow().getDecorView().getRootView().getViewTreeObserver()
                                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                            @Override
                                            public void onGlobalLayout() {
                                                getWindow().getDecorView().getRootView().getViewTreeObserver()
                                                        .removeOnGlobalLayoutListener(this);
                                                lyricsVideoView.restartOpenAnimation(false);
                                            }
                                        });
                            }

                            @Override
                            public void onSubtitlesRequested() {
                                onSubtitlesClicked();
                            }

                            @Override
                            public void onOtherVideosRequested() {
                                showCurrentSongVideos();
                            }

                            @Override
                            public void onRestartRequested() {
                                PlayerFacade player = getPlayerState();
                                if (player == null) {
                                    return;
                                }
                                player.startSongPlayback(true, true, null);
                            }

                            @Override
                            public void onDismissed() {
                            }
                        });
                    }
                }
                break;
            }
            case 172: {
                // Hands off to ActivityRestarter, then leaves through the base class's back
                // handling, skipping this class's override.
                ActivityRestarter.restart(this);
                super.onBackPressed();
                break;
            }
            // Code 192: other videos.
            case 192: {
                if (resultCode == RESULT_OK) {
                    if (song == null) {
                        return;
                    }

                    final String selectedYoutubeId = data.getStringExtra("rek_video_id");

                    if (TextUtils.isEmpty(selectedYoutubeId)) {
                        return;
                    }

                    // The chosen id is stored on the song and persisted before playback is
                    // touched.
                    song.setSelectedYoutubeId(selectedYoutubeId);

                    // update database
                    SongsHelper.updateSongExtras(song).execute();

                    PlayerFacade player = getPlayerState();

                    if (player == null) {
                        return;
                    }

                    // A playing video is stopped and the page set to reopen it with auto-play. The
                    // thumbnail then shows the new video and, in any YouTube mode, the controller
                    // plays the real song with that id.
                    if (player.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
                        autoPlayPending = Boolean.TRUE;
                        videoVisible = true;
                        player.stopPlayback();
                        playerLoadMode = PlayerLoadMode.YOUTUBE_VIDEO;
                    }
                    updateThumbnailSong(song);
                    if (player.getPlayerMode().isYoutubeMode()) {
                        player.getYoutubeController().playSong(pageModeData.realSong,
                                shouldAutoPlay());
                    }
                }
                break;
            }
            case 1000: {
                // The playlist adder works on a list holding only the current song, which may be
                // null here.
                new PlaylistAdder().handleActivityResult(
                        this, resultCode, data, song, new PlaylistAdder.SongsProvider() {
                            @Nullable
                            @Override
                            public List<BaseSong> getSongs() {
                                ArrayList<BaseSong> list = new ArrayList<>(1);
                                list.add(song);
                                return list;
                            }
                        });
                break;
            }
            default:
                break;
        }
    }

    public final void onSubtitlesClicked() {
        openSubtitlesSheet();
    }

    @Override
    public void onBackPressed() {
        // Leaving is vetoed whenever the YouTube block dialog is shown. Otherwise the song is
        // recorded for prefetchLyrics and the viewing for the rating pop-up before the activity
        // closes; only the non-home path also clears fullscreen.
        if (navigatingUp) {
            navigatingUp = false;
            if (!showYoutubeBlockDialog()) {
                saveLastSong(pageModeData);
                updateRatingPopUp();
                super.onBackPressed();
            }
            return;
        }

        if (!showYoutubeBlockDialog()) {
            int flags = getWindow().getAttributes().flags;
            if ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    != 0) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            saveLastSong(pageModeData);
            updateRatingPopUp();
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The work waits for the first pre-draw in the new configuration, when the header has been
        // laid out, so the thumbnail bounds read from it are current. The listener removes itself
        // and returns false, which cancels that one draw pass.
        getWindow().getDecorView().getRootView().getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        getWindow().getDecorView().getRootView().getViewTreeObserver().removeOnPreDrawListener(this);
                        if (ScreenUtils.isTablet()) {
                            FeatureFlags.setAutoRotationEnabled(true);
                        } else {
                            FeatureFlags.setAutoRotationEnabled(false);
                        }

                        videoThumbRect = lyricsHeaderView.getVideoThumbRect();
                        appBarLayout.setVisibility(View.VISIBLE);
                        // Only the lyrics page is rendered again, so the text follows the new
                        // size.
                        if (renderMode == LyricsPageMode.LYRICS) {
                            showPageMode(LyricsPageMode.LYRICS, pageModeData);
                        }
                        applyVideoTransition(0);
                        PlayerFacade player = getPlayerState();
                        if (player != null) {
                            // A playing video reopens at once; on phones the mini player is hidden
                            // first.
                            if (player.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
                                if (!isTabletLayout()) {
                                    setMiniPlayerVisible(false);
                                }
                                lyricsVideoView.restartOpenAnimation(false);
                                lyricsVideoView.showVideo();
                            } else {
                                attachVideoToService();
                            }
                        }
                        // When the tablet-layout check holds, the mini player is shown and
                        // ORIENTATION_PORTRAIT tracked; otherwise ORIENTATION_LANDSCAPE is
                        // tracked.
                        if (isTabletLayout()) {
                            setMiniPlayerVisible(true);
                            AnalyticsTracker.trackLyricsSetting(AnalyticsTracker.LyricsSettingEvent.ORIENTATION_PORTRAIT);
                        } else {
                            AnalyticsTracker.trackLyricsSetting(AnalyticsTracker.LyricsSettingEvent.ORIENTATION_LANDSCAPE);
                        }
                        return false;
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate; onDestroy removes it from this instance's lifecycle.
        getLifecycle().addObserver(lifecycleObserver);
        super.onCreate(savedInstanceState);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);

        boolean fromFcm = getIntent().getBooleanExtra("fromFcmNotification", false);
        boolean fromAppIndexing = getIntent().getBooleanExtra("fromAppIndexing", false);
        boolean hasFetchExtras = hasFetchExtras();

        // No mini player when opened from a notification, from app indexing, or with extras that
        // fetch a playlist.
        setShowMiniPlayer(!fromFcm && !fromAppIndexing && !hasFetchExtras);
        Bundle extras = (getIntent() != null) ? getIntent().getExtras() : null;
        // playerFacade must exist before setCurrentSongPage, and setContentView must precede the
        // view lookups; setupThumbnail further down needs the header view and the reset
        // videoThumbRect.
        playerFacade = new NowPlayingController(this);
        playerFacade.onCreate(extras);
        setCurrentSongPage();

        sizeProvider = new ArtworkSize(this);
        lyricsLoader = new CoverLoader();
        defaultTopMargin = getResources().getDimensionPixelSize(R.dimen.lyrics_video_view_top_margin);
        videoTopOffset = defaultTopMargin;
        glideManager = Glide.with(this);

        setContentView(R.layout.activity_lyrics);
        appBarLayout = findViewById(R.id.appbar);
        toolbar = findViewById(R.id.toolbar);
        lyricsVideoView = findViewById(R.id.lyrics_video_view);
        lyricsHeaderView = findViewById(R.id.lyrics_header);
        miniPlayerContainer = findViewById(R.id.mini_player_container);
        lyricsTextView = findViewById(R.id.lyrics_text_view);
        pageMessageView = findViewById(R.id.lyrics_page_message);
        retryButton = findViewById(R.id.lyrics_retry_button);
        translationSwitch = findViewById(R.id.lyrics_translation_switch);
        setupLyricsViews();

        // reset video thumbnail rect
        videoThumbRect = new Rect();
        videoVisible = false;
        autoPlayVideo = false;
        // null means no pending auto-play; readIntentExtras may set it from bk_auto_play.
        autoPlayPending = null;

        readIntentExtras();
        setupActionBar();
        setupHeaderListener();
        setupVideoListeners();
        showMiniPlayerFragment();
        setupThumbnail();
        reportPageOpened();

        songChangeResultHandler = new SongChangeResultHandler();

        // Blocks the player actions while a video is ready but not playing
        if (miniPlayerFragment != null) {
            miniPlayerFragment.setActionBlocker(new BasePlayerFragment.NoOpActionBlocker() {
                @Override
                public boolean blocksPlayPause() {
                    PlayerFacade player = getPlayerState();
                    // Play/pause with no player mode and a song with a video opens the video
                    // instead of playing audio; returning true tells the fragment the press is
                    // handled.
                    if (player != null && player.getPlayerMode() == PlayerFacade.PlayerMode.NONE &&
                            pageModeData.realSong != null &&
                            pageModeData.realSong.hasVideo()) {
                        // override action and open the video
                        thumbnailView.performClick();
                        return true;
                    }

                    return false;
                }
            });
            ((FullPlayerFragment) miniPlayerFragment).setListener(new FullPlayerFragment.PlayerActionListener() {
                @Override
                public void onPlaylistClick() {
                    long current = System.currentTimeMillis();
                    // Taps within 500 ms of the last opening are ignored: taps at 1000 ms and 1300
                    // ms open the playlist once, and another at 1600 ms opens it again.
                    if (current - lastPlaylistOpenTime > 500L) {
                        lastPlaylistOpenTime = current;
                        Intent intent = new Intent(LyricsActivity.this, CurrentPlaylistActivity.class);
                        startActivityForResult(intent, 2);
                    }
                }

                @Override
                public void onOptionsClick() {
                    BaseSong song = pageModeData.realSong;
                    if (song == null) return;
                    boolean isPlayingVideo = getPlayerState() != null
                            && getPlayerState().getPlayerMode().isYoutubeMode();

                    // The sheet's result returns under request code 5.
                    LyricsOptionsBottomActionSheetActivity.start(LyricsActivity.this,
                            song, 5, isPlayingVideo);
                }

                @Override
                public void onPlayerSourceClick() {
                    showAudioSources();
                }
            });
        }

        // Font size tracking
        int currentSize = FontSizeHelper.getCurrentSize(this);
        int defaultSize = FontSizeHelper.getDefaultSize(this);
        // Example: a current size of 14 with a default of 16 tracks FONT_SIZE_SMALL with 14.
        if (currentSize < defaultSize) {
            AnalyticsTracker.trackLyricsFontSize(
                    AnalyticsTracker.LyricsSettingEvent.FONT_SIZE_SMALL, currentSize);
        } else if (currentSize > defaultSize) {
            AnalyticsTracker.trackLyricsFontSize(
                    AnalyticsTracker.LyricsSettingEvent.FONT_SIZE_BIG, currentSize);
        } else {
            AnalyticsTracker.trackLyricsFontSize(
                    AnalyticsTracker.LyricsSettingEvent.FONT_SIZE_DEFAULT, currentSize);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The controller is updated with the new extras first; setIntent precedes
        // readIntentExtras, which reads getIntent().
        playerFacade.onNewIntent(intent);
        Bundle extras = (intent != null) ? intent.getExtras() : null;
        playerFacade.onCreate(extras);

        setIntent(intent);
        readIntentExtras();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_lyrics, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * "Not these lyrics?" is offered while a song's lyrics, or their absence, are on the page; the
     * sheet's answer comes back under request code 3.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem notTheLyrics = menu.findItem(R.id.menu_not_the_lyrics);
        if (notTheLyrics != null) {
            notTheLyrics.setVisible(pageModeData.realSong != null && (renderMode == LyricsPageMode.LYRICS
                    || renderMode == LyricsPageMode.LYRICS_NOT_FOUND || renderMode == LyricsPageMode.INSTRUMENTAL));
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_not_the_lyrics) {
            startActivityForResult(new Intent(this, NotTheLyricsBottomActionSheetActivity.class), 3);
            return true;
        }
        if (isPlayerRunning() && pageModeData.songToRender != null && !getPlayerState().isPlaylistEmpty()) {
            if (id == android.R.id.home) {
                navigatingUp = true;
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        } else {
            if (id == android.R.id.home) {
                navigatingUp = true;
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // The listener is removed first, so pending actions do not run while paused.
        ConnectionMonitor.removeListener(connectionListener);
        dismissBottomSheet();

        PlayerFacade player = getPlayerState();

        if (player != null) {
            // Controls are enabled when finishing or when the launched activity asked to shrink
            // the video.
            player.getYoutubeController().setControlsEnabled(isFinishing() || shrinkVideoOnPause, hasWindowFocus());
        }

        // Stops keeping the screen on and drops the pending clear.
        clearWindowFlags();

        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        dismissBottomSheet();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        if (savedInstanceState.containsKey("stpk_player_load_mode")) {
            // The stored int is an ordinal of PlayerLoadMode: reordering the enum changes what
            // restored state means, and an out-of-range value throws.
            playerLoadMode = PlayerLoadMode.values()[savedInstanceState.getInt("stpk_player_load_mode")];
            videoVisible = playerLoadMode == PlayerLoadMode.YOUTUBE_VIDEO;
        }

        if (savedInstanceState.containsKey("stpk_was_playing_after_videos_activity")) {
            wasPlayingAfterVideos = savedInstanceState.getBoolean("stpk_was_playing_after_videos_activity");
        }
    }

    @Override
    public void onResume() {
        // Pending actions run at once if already online, otherwise when connectionListener sees
        // the connection return.
        ConnectionMonitor.addListener(connectionListener);
        if (ConnectionMonitor.checkInternetAvailable(this)) {
            pendingActions.runPending();
        }

        shrinkVideoOnPause = false;
        if (ScreenUtils.isTablet()) {
            FeatureFlags.setAutoRotationEnabled(true);
        }

        playerFacade.addListener(playerChangeListener);
        playerFacade.onDestroy();

        PlayerFacade player = getPlayerState();

        if (player != null) {
            player.getYoutubeController().resumePlayback();
        }

        super.onResume();
        // Starts the five-minute keep-screen-on window.
        scheduleWindowFlagsClear(HIDE_DELAY_MS);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        PlayerFacade player = getPlayerState();

        if (outState == null || player == null) {
            if (outState != null) {
                super.onSaveInstanceState(outState);
            }
            return;
        }

        // Only a YouTube video with the floating-video feature off is saved as YOUTUBE_VIDEO;
        // everything else restores as NONE.
        if (player.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO
                && !FeatureFlags.isEnabled(this, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
            outState.putInt("stpk_player_load_mode", PlayerLoadMode.YOUTUBE_VIDEO.ordinal());
        } else {
            outState.putInt("stpk_player_load_mode", PlayerLoadMode.NONE.ordinal());
        }
        outState.putBoolean("stpk_was_playing_after_videos_activity", wasPlayingAfterVideos);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();

        shrinkVideoOnPause = false;
        if (ScreenUtils.isTablet()) {
            FeatureFlags.setAutoRotationEnabled(true);
        }

        PlayerFacade player = getPlayerState();

        if (player != null) {
            player.getYoutubeController().hideLoading();
        }

        if (subtitlesSheetShown && pageModeData.songToRender != null) {
            String videoId = pageModeData.songToRender.getDisplayYoutubeId();
            if (videoId != null) {
                SubtitlesManager.loadSubtitles(videoId, pageModeData.songToRender);
            }
        }
    }

    @Override
    public void onStop() {
        PlayerFacade player = getPlayerState();

        if (player != null) {
            if (player.getPlayerMode().isYoutubeMode()) {
                // && binds tighter than ||: playing, or loading with play-when-ready.
                wasPlayingAfterVideos = player.isPlaying()
                        || player.isLoading() && player.isPlayWhenReady();
            }
            player.getYoutubeController().expand();
        }
        FeatureFlags.setAutoRotationEnabled(false);
        // The listener added in onResume is removed here, so song changes go unheard while
        // stopped.
        playerFacade.removeListener(playerChangeListener);
        playerFacade.unbindPlayer(this);

        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        // Any touch restarts the keep-screen-on countdown.
        scheduleWindowFlagsClear(HIDE_DELAY_MS);
    }

    /**
     * Check YouTube permission, should only show the modal in case the
     * Video is playing
     */
    public final boolean showYoutubeBlockDialog() {
        // Returns true when the dialog was shown, which onBackPressed treats as a veto. It needs a
        // YouTube mode, playback playing or loading, and the permission helper asking for
        // permission.
        PlayerFacade player = getPlayerState();
        if (player != null
                && player.getPlayerMode().isYoutubeMode()
                && VideoPlayerPermissionHelper.INSTANCE.shouldAskPermission(this)
                && player.isPlayingOrLoading()) {
            new YoutubeBlockDialogFragment().show(getSupportFragmentManager(), YoutubeBlockDialogFragment.DIALOG_TAG);

            return true;
        }

        return false;
    }

    // Clears windows flags
    public final void clearWindowFlags() {
        hideWindowFlagsTask.run();
        mainHandler.removeCallbacks(hideWindowFlagsTask);
    }

    public final void dismissBottomSheet() {
        if (bottomSheetFragment != null && bottomSheetFragment.isVisible()) {
            bottomSheetFragment.dismiss();
        }
    }

    /**
     * Update lyrics title header
     */
    public final void updateHeaderTitle() {
        // Update the title and header with what we know
        if (TextUtils.isEmpty(songNameExtra) || TextUtils.isEmpty(artistNameExtra)) {
            // Both names are needed; if either is empty the header is blanked and the placeholder
            // shown.
            lyricsHeaderView.setSongAndArtistNames("", "");
            lyricsHeaderView.showPlaceholder();
        } else {
            lyricsHeaderView.setSongAndArtistNames(songNameExtra, artistNameExtra);
        }
    }

    /**
     * Clears the id of the last song whose lyrics were shown
     */
    public final void clearLastSongId() {
        lastLyricsSongId = null;
    }

    public final void bindSongHeader(@NonNull PageModeData pageModeData) {
        BaseSong song = null;
        // PLAYER shows the song to render and TEMPORARY_SONG the real song; NONE and other modes
        // leave it null, so the header falls back to the unknown-song strings.
        switch (pageModeData.mode) {
            case PLAYER:
                song = pageModeData.songToRender;
                break;
            case TEMPORARY_SONG:
                song = pageModeData.realSong;
                break;
            case NONE:
                Log.w(TAG, "the current mode of mLyricsActivitySongController is NONE on loadCurrentSongToBeRendered");
                break;
            default:
                Log.w(TAG, "this method is not ready to handle the mode " + pageModeData.mode);
                break;
        }

        String songName;
        String artistName;

        if (song != null) {
            songName = song.getDisplayName(this);
            artistName = song.getArtistNameOrDefault(this);

            LyricsInfo songLyrics = song.getLyrics();
            if (songLyrics != null) {
                LyricTranslation translation = songLyrics.getTranslation();
                if (translation != null && !TextUtils.isEmpty(translation.getName())) {
                    translation.getName();
                }
            }
        } else {
            songName = getString(R.string.unknown_song);
            artistName = getString(R.string.unknown_artist);
        }

        lyricsHeaderView.hidePlaceholder();
        lyricsHeaderView.setSongAndArtistNames(songName, artistName);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A null intent leaves shrinkVideoOnPause true; otherwise the intent's flag decides, false
        // when absent.
        shrinkVideoOnPause = true;
        if (intent != null) {
            shrinkVideoOnPause = intent.getBooleanExtra("bk_shrink_video_on_pause", false);
        }
        super.startActivityForResult(intent, requestCode);
    }

    /**
     * Fetches the playlist described by the extras, or renders the current song when the player
     * already has a playlist
     * @param newPageModeData data of the current song
     */
    public final void fetchSongs(@NonNull PageModeData newPageModeData) {
        if (isFinishing()) return;

        PlayerFacade player = getPlayerState();

        if (player == null) return;

        Bundle extras = getIntent().getExtras();

        updateHeaderTitle();

        // With an empty playlist the extras decide the job, checked in a fixed order (song,
        // artist, album, playlist, artists radio, top songs) that mirrors hasFetchExtras. A
        // matched key whose string value is null throws.
        if (player.isPlaylistEmpty()) {
            if (extras != null) {
                SongLyricsItem firstTemporary = null;
                ListItemState job = null;
                // Used only by the artists-radio job.
                String firstSongYoutubeId = extras.getString("bk_first_song_youtube_video", null);
                // Defaults to true when absent.
                boolean persistPlaylist = extras.getBoolean("bk_persist_playlist", true);

                PlaylistFetcherFactory factory = new PlaylistFetcherFactory();

                if (extras.containsKey("bk_song_artist_dns_to_load_from")
                        && extras.containsKey("bk_song_url_to_load_from")) {

                    String lastSongArtistDns = extras.getString("bk_song_artist_dns_to_load_from");
                    String lastSongUrl = extras.getString("bk_song_url_to_load_from");
                    // The first index defaults to 0.
                    int firstIndex = extras.getInt("bk_first_index_to_play", 0);

                    if (lastSongArtistDns == null || lastSongUrl == null) {
                        throw new RuntimeException("Song Dns or Song Url missing");
                    }

                    job = factory.createForSong(lastSongArtistDns,
                            lastSongUrl, firstIndex, persistPlaylist, videoVisible, videoVisible);

                } else if (extras.containsKey("bk_artist_dns_to_load_from")) {

                    String lastArtistDns = extras.getString("bk_artist_dns_to_load_from");
                    int firstIndex = extras.getInt("bk_first_index_to_play", 0);

                    if (lastArtistDns == null) {
                        throw new RuntimeException("Artist Dns missing");
                    }

                    job = factory.createForArtist(lastArtistDns,
                            firstIndex, persistPlaylist, videoVisible, videoVisible);

                } else if (extras.containsKey("bk_album_artist_dns_to_load_from")
                        && extras.containsKey("bk_album_url_to_load_from")) {

                    String lastAlbumArtistDns = extras.getString("bk_album_artist_dns_to_load_from");
                    String lastAlbumUrl = extras.getString("bk_album_url_to_load_from");
                    int firstIndex = extras.getInt("bk_first_index_to_play", 0);

                    if (lastAlbumArtistDns == null || lastAlbumUrl == null) {
                        throw new RuntimeException("Album Dns or Album Url missing");
                    }

                    job = factory.createForAlbum(lastAlbumArtistDns,
                            lastAlbumUrl, firstIndex, persistPlaylist, videoVisible, videoVisible);

                } else if (extras.containsKey("bk_playlist_id_to_load_from")) {

                    String lastPlaylistId = extras.getString("bk_playlist_id_to_load_from");
                    int firstIndex = extras.getInt("bk_first_index_to_play", 0);

                    if (lastPlaylistId == null) {
                        throw new RuntimeException("Playlist Id missing");
                    }

                    job = factory.createForPlaylist(lastPlaylistId, firstIndex, persistPlaylist, videoVisible, videoVisible);

                } else if (extras.containsKey("bk_artists_radio_dnses_to_load_from")) {

                    String artistsDnsesJson = extras.getString("bk_artists_radio_dnses_to_load_from");
                    // A first song with both dns and url becomes a temporary item the radio starts
                    // from; otherwise firstTemporary stays null.
                    ParcelableSong parcelableSong = extras.getParcelable("bk_first_song_to_play");

                    if (parcelableSong != null
                            && !TextUtils.isEmpty(parcelableSong.getDns())
                            && !TextUtils.isEmpty(parcelableSong.getUrl())) {

                        firstTemporary = new SongLyricsItem();
                        ContentItem artist = new ContentItem();
                        artist.setArtistName(parcelableSong.getArtistName());
                        artist.setName(parcelableSong.getDns());

                        firstTemporary.setName(parcelableSong.getName());
                        firstTemporary.setArtist(artist);
                        firstTemporary.setTitle(parcelableSong.getDns());
                        firstTemporary.setSubtitle(parcelableSong.getUrl());
                    }

                    if (artistsDnsesJson == null) {
                        throw new RuntimeException("Artists Dnses missing");
                    }

                    job = factory.createForArtistsRadio(artistsDnsesJson,
                            firstTemporary, firstSongYoutubeId, persistPlaylist, videoVisible, videoVisible);

                } else if (extras.containsKey("bk_top_songs_genre_dns_to_load_from")) {

                    String genreDns = extras.getString("bk_top_songs_genre_dns_to_load_from");
                    int firstIndex = extras.getInt("bk_first_index_to_play", 0);
                    ParcelableSong parcelableSong = extras.getParcelable("bk_first_song_to_play");

                    if (genreDns == null) {
                        throw new RuntimeException("Artist Dns missing");
                    }

                    if (parcelableSong != null
                            && !TextUtils.isEmpty(parcelableSong.getDns())
                            && !TextUtils.isEmpty(parcelableSong.getUrl())) {

                        firstTemporary = new SongLyricsItem();
                        ContentItem artist = new ContentItem();
                        artist.setArtistName(parcelableSong.getArtistName());
                        artist.setName(parcelableSong.getDns());

                        firstTemporary.setName(parcelableSong.getName());
                        firstTemporary.setArtist(artist);
                        firstTemporary.setTitle(parcelableSong.getDns());
                        firstTemporary.setSubtitle(parcelableSong.getUrl());
                    }

                    job = factory.createForTopSongs(genreDns, firstIndex,
                            firstTemporary, persistPlaylist, videoVisible, videoVisible);
                }

                if (job != null) {
                    playPlaylist(job);
                } else {
                    CrashlyticsHelper.recordException(new RuntimeException(
                            "fetchSongs: Insufficient data on extras to fetch remote playlist"));
                    super.onBackPressed();
                    player.resetPlayerMode();
                }
            } else {
                CrashlyticsHelper.recordException(new RuntimeException(
                        "fetchSongs called with no playlist in service and insufficient extras to fetch a playlist"));
                super.onBackPressed();
                player.resetPlayerMode();
            }
        } else {
            // The player already has a playlist, so the page is populated from it
            loadCurrentSong();

            // The playlist is already there: in a YouTube mode without looping, the controller
            // plays the real song again.
            if (player.getPlayerMode().isYoutubeMode() && !player.hasPlaylistLoop()) {
                player.getYoutubeController().playSong(newPageModeData.realSong, shouldAutoPlay());
            }

            VideoPlayerPermissionHelper.INSTANCE.showPermissionDialog(this, !player.isPlaylistEmpty());
        }
    }

    public final void saveLastSong(@NonNull final PageModeData pageModeData) {
        // Stores the shown song's identifier only for PLAYER-backed pages with an active player
        // mode. Every other case clears it, so prefetchLyrics registers a hit next time.
        if (pageModeData.mode == NowPlayingController.PlaybackSource.TEMPORARY_SONG
                || pageModeData.mode == NowPlayingController.PlaybackSource.NONE) {
            clearLastSongId();
            return;
        }

        PlayerFacade player = getPlayerState();
        if (player == null || player.getPlayerMode() == PlayerFacade.PlayerMode.NONE) {
            clearLastSongId();
            return;
        }

        BaseSong songToShow = pageModeData.songToRender;

        if (songToShow == null) {
            clearLastSongId();
            return;
        }

        lastLyricsSongId = songToShow.getSourceIdentifier();
    }

    public final void playPlaylist(@NonNull ListItemState job) {
        PlayerFacade player = getPlayerState();

        if (player == null) {
            return;
        }

        // Visible jobs switch the player to YouTube video before loading, consuming any pending
        // auto-play.
        if (job.isVisible()) {
            player.switchToYoutubeVideo(shouldAutoPlay());
        }

        player.loadJob(job, this);

        VideoPlayerPermissionHelper.INSTANCE.showPermissionDialog(this, true);
    }

    public final void applyVideoTransition(float factor) {
        // Linear interpolation from the thumbnail bounds at factor 0 to the video view's maximum
        // size at factor 1. Example: thumbnail width 200, max width 1000 and factor 0.5 give a
        // width of (1000 - 200) × 0.5 + 200 = 600, an x of half the left edge, and half the
        // default top margin.
        int lyricsWidth = lyricsVideoView.getMaxWidth();
        int lyricsHeight = lyricsVideoView.getMaxHeight();

        videoTopOffset = defaultTopMargin * (1 - factor);

        thumbnailView.getLayoutParams().width = (int) ((lyricsWidth - videoThumbRect.width()) * factor
                + videoThumbRect.width());
        thumbnailView.getLayoutParams().height = (int) ((lyricsHeight - videoThumbRect.height()) * factor) +
                videoThumbRect.height();
        thumbnailView.setX(videoThumbRect.left * (1 - factor));
        thumbnailView.setY(videoThumbRect.top + videoTopOffset);
        thumbnailView.requestLayout();
    }

    @Override
    public void onServiceReady(@NonNull PlayerService service) {
        // Restores auto-play from wasPlayingAfterVideos and closes the video unless the player is
        // in YOUTUBE_VIDEO, then binds the video view. The song is fetched only if it differs from
        // the last one shown, so returning to the page does not reload it.
        Log.d(TAG, "onPlayerServiceAvailable: ");
        super.onServiceReady(service);
        PlayerFacade player = service.getPlayer();
        playerFacade.bindPlayer();
        autoPlayVideo = wasPlayingAfterVideos;
        if (player.getPlayerMode() != PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
            videoVisible = false;
            lyricsVideoView.onVisibilityChange(true);
        }
        lyricsVideoView.bindService(service, videoVisible);
        player.getYoutubeController().hideControls();
        PageModeData pmd = new PageModeData(playerFacade.getPlaybackSource(),
                playerFacade.getActiveSong(), playerFacade.getCurrentSong());

        if (lastLoadedSong == null || !lastLoadedSong.equals(pmd.songToRender)) {
            fetchSongs(pmd);
        }
    }

    public boolean shouldAutoPlay() {
        // Not a plain getter: a pending request replaces autoPlayVideo and is cleared, so only the
        // first caller after it sees the change. Example: pending TRUE with autoPlayVideo false
        // returns true, and later calls keep returning true until something sets autoPlayVideo
        // again.
        if (autoPlayPending != null) {
            autoPlayVideo = autoPlayPending;
            autoPlayPending = null;
        }

        return autoPlayVideo;
    }

    @Override
    public void onJobCompleted(ListItemState job) {
    }

    @Override
    public void onJobFailed(final ListItemState job, ErrorType errorType) {
        // The retry replays the job unless it is checked; the retry button or the connection
        // coming back runs it.
        pendingActions.setOnRetryTask(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                if (job.isChecked()) {
                    return;
                }
                playPlaylist(job);
            }
        });

        PlayerFacade player = getPlayerState();

        // An error page appears only when the playlist has nothing to display.
        if (player == null || player.isPlaylistEmpty()) {
            if (errorType == ErrorType.NO_CONNECTION) {
                showPageMode(LyricsPageMode.OFFLINE, pageModeData);
            } else if (errorType == ErrorType.SERVER_ERROR) {
                showPageMode(LyricsPageMode.SERVER_ERROR, pageModeData);
            } else {
                showPageMode(LyricsPageMode.GENERIC_API_ERROR, pageModeData);
            }
        }
    }

    /**
     * Page kinds that showPageMode dispatches on and pageMessage maps to messages.
     */
    public enum LyricsPageMode {
        LYRICS,
        OFFLINE,
        LYRICS_NOT_FOUND,
        INSTRUMENTAL,
        LYRICS_NOT_SAVED,
        LOADING,
        LYRICS_UNAUTHORIZED,
        FETCHING_PLAYLIST,
        SERVER_ERROR,
        GENERIC_API_ERROR,
    }

    /**
     * Opens the artist page for the artist of the current song.
     */
    public final void goToArtist() {
        // YouTube songs have no artist page. ACR songs open the LETRAS artist by source id; others
        // use the album-artist fallback as id and add the song count and image colour when the
        // artist is known. An empty id aborts.
        final BaseSong song = pageModeData.realSong;
        if (song == null) {
            Log.w(TAG, "goToArtist: tried to redirect the user to the artist page, but the current song is null.");
            return;
        }

        String id;
        String name;
        Integer songsCount;
        ColorHelper.CompoundColor color;
        MediaItem.ArtistSource artistSource;

        switch (song.getSource()) {
            case YOUTUBE:
                Log.d(TAG, "Cannot open a Youtube Artist.");
                return;
            case ACR:
                songsCount = null;
                artistSource = MediaItem.ArtistSource.LETRAS;
                id = song.getSourceId();
                name = song.getArtistName();
                color = null;
                break;
            default: {
                songsCount = null;
                color = null;
                artistSource = song.getSource();
                id = song.getAlbumArtistNameFallback();
                name = song.getArtistName();
                MediaArtist artist = song.getArtist();
                if (artist != null) {
                    songsCount = artist.getSongCount();
                    Photo image = artist.getImage();
                    if (image != null) {
                        color = image.getColor();
                    }
                }
                break;
            }
        }

        if (TextUtils.isEmpty(id)) {
            Log.w(TAG, "goToArtist: tried to redirect the user to the artist page, but an identifier to the artist was not found.");
            return;
        }

        Intent intent = new Intent(this, ArtistActivity.class);
        intent.putExtra("ek_artist_source", artistSource);
        intent.putExtra("ek_artist_source_id", id);
        intent.putExtra("ek_artist_name", name);
        intent.putExtra("ek_use_unknown_artist_name_if_needed", true);
        intent.putExtra("ek_artist_songs_count", songsCount);
        intent.putExtra("ek_artist_color", color);
        intent.putExtra("bk_shrink_video_on_pause", true);
        startActivity(intent);
    }

    public final void readIntentExtras() {
        // With extras, the page source, load mode and names come from them. Without extras the
        // mode follows the player mode, with LOCAL_MP3, MEDIA_PLAYER and STREAM_MP3 all mapping to
        // LOCAL_MP3.
        Bundle extras = getIntent().getExtras();
        boolean isPlayerActivated = false;
        if (extras != null) {
            if (extras.containsKey("bk_page_source")) {
                pageSource =
                        (AnalyticsTracker.LyricsSource) extras.get("bk_page_source");
            }
            // Load mode
            playerLoadMode = PlayerLoadMode.values()[extras.getInt("bk_player_load_mode",
                    PlayerLoadMode.NONE.ordinal())];
            // The load-mode extra is an ordinal defaulting to NONE, and it is removed once read so
            // a later read of the same intent does not replay it.
            if (playerLoadMode != null) {
                getIntent().removeExtra("bk_player_load_mode");
            }
            // Extra name
            songNameExtra = extras.getString("bk_song_name");
            artistNameExtra = extras.getString("bk_song_artist_name");
        } else {
            PlayerFacade player = getPlayerState();
            if (player != null) {
                switch (player.getPlayerMode()) {
                    case LOCAL_MP3:
                    case MEDIA_PLAYER:
                    case STREAM_MP3:
                        playerLoadMode = PlayerLoadMode.LOCAL_MP3;
                        break;
                    case YOUTUBE_VIDEO:
                        playerLoadMode = PlayerLoadMode.YOUTUBE_VIDEO;
                        break;
                    case NONE:
                        playerLoadMode = PlayerLoadMode.NONE;
                        break;
                    default:
                        break;
                }
            }
        }

        // videoVisible follows the mode just chosen.
        videoVisible = playerLoadMode == PlayerLoadMode.YOUTUBE_VIDEO;

        // bk_auto_play only becomes a pending auto-play request, forced to false when the load
        // mode is NONE.
        if (extras != null && extras.containsKey("bk_auto_play")) {
            isPlayerActivated = extras.getBoolean("bk_auto_play");
            if (playerLoadMode == PlayerLoadMode.NONE) {
                isPlayerActivated = false;
            }
            autoPlayPending = isPlayerActivated;
        }
    }

    public final boolean hasFetchExtras() {
        // True when any key set that fetchSongs can turn into a job is present, with paired keys
        // needing both; onCreate uses it to hide the mini player.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            return false;
        }
        boolean hasFetchExtras =
                (extras.containsKey("bk_song_artist_dns_to_load_from")
                        && extras.containsKey("bk_song_url_to_load_from"))
                        || extras.containsKey("bk_artist_dns_to_load_from")
                        || (extras.containsKey("bk_album_artist_dns_to_load_from")
                        && extras.containsKey("bk_album_url_to_load_from"))
                        || extras.containsKey("bk_playlist_id_to_load_from")
                        || extras.containsKey("bk_artists_radio_dnses_to_load_from")
                        || extras.containsKey("bk_top_songs_genre_dns_to_load_from");
        return hasFetchExtras;
    }

    public final void showUnauthorizedPage(@NonNull PageModeData newPageModeData) {
    }

    /**
     * The retry button runs what a failure left pending (the lyrics request again), or loads the
     * current song anew; the translation switch picks original, both or translation.
     */
    public final void setupLyricsViews() {
        // Text size follows the stored font size, in sp.
        lyricsTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeHelper.getCurrentSize(this));
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With pending work the page shows LOADING and runs it again; otherwise the
                // current song is loaded anew.
                if (pendingActions.onShowTask != null || pendingActions.onRetryTask != null) {
                    showPageMode(LyricsPageMode.LOADING, pageModeData);
                    pendingActions.runPending();
                } else {
                    loadCurrentSong();
                }
            }
        });
        translationSwitch.setButtonsClickListener(new MultipleButtonsView.ButtonsClickListener() {
            @Override
            public void onFirstButtonClick() {
                chooseTranslation(LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_ORIGINAL);
            }

            @Override
            public void onSecondButtonClick() {
                chooseTranslation(LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_BOTH);
            }

            @Override
            public void onThirdButtonClick() {
                chooseTranslation(LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_TRANSLATION);
            }
        });
    }

    public final void chooseTranslation(LyricsTranslationEvent choice) {
        // Remembers the choice for later renders and redraws at once only when the lyrics page is
        // on screen.
        translationChoice = choice;
        AnalyticsTracker.trackLyricsTranslation(choice);
        if (renderMode == LyricsPageMode.LYRICS) {
            renderPageContent(LyricsPageMode.LYRICS, pageModeData);
        }
    }

    /**
     * Shows the body of the page for its mode: the lyrics text (and its translation as chosen)
     * on the lyrics page; otherwise the mode's message, with the retry button where there is
     * something to try again.
     */
    public final void renderPageContent(@NonNull LyricsPageMode mode, @NonNull PageModeData data) {
        // The text shows only in LYRICS mode with lyrics present, and the switch only when those
        // lyrics have a translation.
        LyricsInfo lyrics = data.songToRender != null ? data.songToRender.getLyrics() : null;
        boolean showLyrics = mode == LyricsPageMode.LYRICS && lyrics != null;
        lyricsTextView.setVisibility(showLyrics ? View.VISIBLE : View.GONE);
        translationSwitch.setVisibility(showLyrics && lyrics.hasTranslation() ? View.VISIBLE : View.GONE);
        if (showLyrics) {
            LyricTranslation translation = lyrics.getTranslation();
            lyricsTextView.setText(composeLyrics(lyrics.getOriginal().getLyrics(),
                    translation != null ? translation.getLyrics() : null, translationChoice));
        }
        int message = pageMessage(mode);
        pageMessageView.setVisibility(message != 0 ? View.VISIBLE : View.GONE);
        if (message != 0) pageMessageView.setText(message);
        // Retry shows for every mode except LYRICS, LOADING and FETCHING_PLAYLIST, so INSTRUMENTAL
        // and LYRICS_NOT_FOUND show it too.
        boolean retry = mode != LyricsPageMode.LYRICS && mode != LyricsPageMode.LOADING
                && mode != LyricsPageMode.FETCHING_PLAYLIST;
        retryButton.setVisibility(retry ? View.VISIBLE : View.GONE);
    }

    /**
     * The lyrics as chosen: the original, the translation, or both, each original line followed
     * by its translated line in italics. Without a translation the original stands alone.
     */
    public static CharSequence composeLyrics(@Nullable String original, @Nullable String translation,
                                             LyricsTranslationEvent choice) {
        String text = original != null ? original : "";
        if (translation == null || choice == LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_ORIGINAL) {
            return text;
        }
        if (choice == LyricsTranslationEvent.LYRICS_VIEW_WITH_TRANSLATION_TRANSLATION) {
            return translation;
        }
        // split with -1 keeps trailing empty strings, so both texts keep their line counts, and
        // the loop runs to the longer one. Example: original lines a and b with translated lines x
        // and an empty one give a, then x in italics, then b.
        String[] lines = text.split("\n", -1);
        String[] translated = translation.split("\n", -1);
        SpannableStringBuilder both = new SpannableStringBuilder();
        for (int i = 0; i < Math.max(lines.length, translated.length); i++) {
            if (i > 0) both.append('\n');
            if (i < lines.length) both.append(lines[i]);
            if (i < translated.length && !translated[i].isEmpty()) {
                both.append('\n');
                int start = both.length();
                both.append(translated[i]);
                both.setSpan(new StyleSpan(Typeface.ITALIC), start, both.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return both;
    }

    public static int pageMessage(LyricsPageMode mode) {
        // 0 for LYRICS and any unlisted mode means no message, and renderPageContent then hides
        // the message view.
        switch (mode) {
            case LOADING:
            case FETCHING_PLAYLIST: return R.string.lyrics_page_loading;
            case OFFLINE: return R.string.lyrics_page_offline;
            case LYRICS_NOT_FOUND: return R.string.lyrics_page_not_found;
            case LYRICS_NOT_SAVED: return R.string.lyrics_page_not_saved;
            case INSTRUMENTAL: return R.string.lyrics_page_instrumental;
            case LYRICS_UNAUTHORIZED: return R.string.lyrics_page_unauthorized;
            case SERVER_ERROR:
            case GENERIC_API_ERROR: return R.string.lyrics_page_server_error;
            default: return 0;
        }
    }

    /**
     * Actions to run once the page is shown or once the connection comes back
     */
    public static final class PendingActions {
        @Nullable
        public Runnable onShowTask = null;
        @Nullable
        public Runnable onRetryTask = null;

        public PendingActions() {}

        /**
         * Each task is cleared before it runs, so a task that registers a new one, as a failed
         * lyrics reload does through onFetchError, is not wiped out afterwards. Tasks run while
         * the instance lock is held; Java monitors are reentrant, so the setters can be called
         * from inside them.
         */
        public void runPending() {
            synchronized (this) {
                if (this.onShowTask != null) {
                    Runnable currentTask = this.onShowTask;
                    setOnShowTask(null);
                    currentTask.run();
                }

                if (this.onRetryTask != null) {
                    Runnable retry = this.onRetryTask;
                    setOnRetryTask(null);
                    retry.run();
                }
            }
        }

        public void setOnShowTask(Runnable onShowTask) {
            synchronized (this) {
                this.onShowTask = onShowTask;
            }
        }

        public void setOnRetryTask(Runnable onRetryTask) {
            synchronized (this) {
                this.onRetryTask = onRetryTask;
            }
        }
    }

    /**
     * Ordinals are stored in instance state and read from intent extras, so the order of the
     * constants must stay stable.
     */
    public enum PlayerLoadMode {
        NONE,
        YOUTUBE_VIDEO,
        LOCAL_MP3,
        MP3_TO_VIDEO,
        VIDEO_TO_MP3
    }

    /**
     * Representation of the data needed to display the lyrics page
     */
    public static class PageModeData {
        /**
         * Mode NONE with no songs; the page holds it until a song is known.
         */
        public static PageModeData DEFAULT = new PageModeData(NowPlayingController.PlaybackSource.NONE, null, null);

        @NonNull
        public final NowPlayingController.PlaybackSource mode;
        /**
         * songToRender is what the page displays and realSong what most actions act on; every
         * constructor call in the activity fills them from the controller's active song and
         * current song respectively.
         */
        @Nullable
        public final BaseSong songToRender;
        @Nullable
        public final BaseSong realSong;

        public PageModeData(@NonNull NowPlayingController.PlaybackSource aMode, @Nullable BaseSong aSongToRender,
                            @Nullable BaseSong aRealSong) {
            mode = aMode;
            songToRender = aSongToRender;
            realSong = aRealSong;
        }
    }
}
