/*
 * Keeps a YouTube web view in step with the shared player and places it either inside a container
 * from the lyrics screen or in a floating window run by FloatingVideoManager. Lifecycle calls
 * (hideControls, refresh, resumePlayback, setControlsEnabled, hideLoading, expand) decide whether
 * it is attached, shrunk or sent to the background, and onPlayerStateChanged turns web player
 * states into notify calls and error screens. Songs load through playSong, loadSongIfNeeded,
 * loadSong and loadLyrics, and seeks that cannot reach the page yet wait as a ratio in
 * seekProgress. View work goes to the main thread through runOnMainThread or webView.post.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.Lifecycle;

import com.fennenex.ouvirmusica.Activities.LyricsActivity;
import com.fennenex.ouvirmusica.BroadcastReceivers.ConnectionMonitor;
import com.fennenex.ouvirmusica.BroadcastReceivers.LockScreenMonitor;
import com.fennenex.ouvirmusica.Services.PlayerService;
import com.fennenex.utillibrary.API.Youtube.YTv3SearchInfo;
import com.fennenex.utillibrary.API.Youtube.YTv3SearchResult;
import com.fennenex.utillibrary.IO.NetworkConnection;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import unnamed.PlayerFacade.PlayerMode;

public class FloatingLyricsView extends BasePlayer implements MusicScreen {

    /**
     * Log tag shared by this class, PlaybackWatchdog and WatchdogRetry.
     */
    public static final String TAG = "gv6";

    /**
     * Application context from the constructor, used for flag checks and singletons;
     * PlaybackWatchdog reads it in its own constructor, so it has to be assigned before
     * createCallbackListener runs.
     */
    public final Context appContext;
    /**
     * Main-looper handler used by runOnMainThread and initViews to move work onto the main thread;
     * it must exist before initViews posts to it.
     */
    public Handler uiHandler;
    /**
     * Second main-looper handler that only carries hideTask, so hideError and setControlsEnabled
     * can cancel that delayed task with removeCallbacks.
     */
    public Handler mainHandler;

    public VideoInfoView webView;
    public ViewGroup containerView;
    public VideoOverlayMonitor controller;
    public FloatingVideoManager windowController;

    /**
     * Last state passed to onPlayerStateChanged in YouTube mode; startSeek reads it to decide
     * whether playback resumes after the seek.
     */
    public PlayerStateHolder.PlayerState playerState;

    /**
     * Delayed hand-off posted by setRepeatEnabled(true); stays null until that first happens.
     */
    public Runnable hideTask;
    /**
     * Callback added to the player's controls in the constructor; release drops this reference.
     */
    public PlayerCallbacks.PlaybackCallback watchdog;
    public String currentVideoId;
    /**
     * Both in milliseconds. playbackPosition is the last reported or requested position and is
     * left alone during a seek drag; duration stays 0 until setDuration runs, and the ratio
     * computations check for that.
     */
    public long duration, playbackPosition;
    /**
     * Percentage stored by setBufferedFraction, 0 to 100 for fractions 0 to 1, and returned by
     * getBufferPercentage.
     */
    public int bufferedPercentage;
    /**
     * Time of the last prepareForBackground call, in milliseconds since the epoch.
     */
    public long lastResumeTime;
    /**
     * Time onAppVisibility(..., true) last paused playback; compared against a 30000 ms limit when
     * visibility flips back.
     */
    public long lastHiddenTime;

    /**
     * initialized is cleared by pausePlayback so the next hideControls takes a new wasConnected
     * snapshot; paused blocks refresh from setControlsEnabled until resumePlayback or expand;
     * stopped selects the longer shrink animation.
     */
    public boolean initialized = false, paused = false, stopped = false;
    /**
     * Set when the view was shown minimized or shrunk and still has to be brought back by
     * handleFloatingToggle or resumePlayback.
     */
    public boolean pendingShow = false;
    /**
     * Set when a request to show the view was held back because an interstitial may show;
     * restoreIfPending shows it later.
     */
    public boolean pendingVisible = false;
    /**
     * True once the current video has reported PLAYING or showControls ran; reset by playLyricsFor
     * and resetSongState. While false, buffering shows the loading state and reconnect may start a
     * new song.
     */
    public boolean songStarted = false;
    /**
     * Set by showError for any non-null error; IDLE states are ignored while it is set, and
     * isRestartBlocked returns it.
     */
    public boolean hasError;
    /**
     * Listener registered by a NO_CONNECTION error; it is non-null while one is registered, which
     * keeps a second one from being added.
     */
    private ConnectionMonitor.ConnectionListener reconnectListener;

    /**
     * Pending seek as a fraction of duration, from 0 to 1, for seeks that cannot reach the web
     * player yet; null when none is pending. Example: a seek to 30000 ms while a 120000 ms video
     * loads stores 0.25.
     */
    public Float seekProgress = null;
    /**
     * Whether playback was running when onAppVisibility(..., true) paused it.
     */
    public boolean wasPlayingBeforeHide = false;
    /**
     * Whether the player was playing when prepareForBackground ran; playSong(song, shouldSelect)
     * ORs it into its play flag.
     */
    public boolean wasPlaying = false;

    /**
     * Set by startSeek when playback should resume once endSeek runs.
     */
    public boolean resumeOnStart = false;
    /**
     * Set by markBuffering so the pause it causes is not reported as PAUSED; cleared by the next
     * PLAYING or BUFFERING state.
     */
    public boolean playRequested = false;

    /**
     * Lyrics lookup started by loadSong for a song without a video id; a newer lookup cancels it.
     */
    public LyricsLoadingCenter.LyricsRequest pendingLyricsRequest;
    /**
     * Set when a YouTube search for a song returns; showError sends a song equal to this one
     * straight to WRONG_ID instead of searching again.
     */
    public BaseSong lastSong = null;
    /**
     * hideControls compares wasConnected with the current lyrics-activity state to spot the
     * activity opening, and refresh flips connectedAtStart to follow the floating flag.
     * resumedFromPlayer is set by onAppVisibility and cleared by a PAUSED state outside
     * fullscreen.
     */
    public boolean wasConnected, connectedAtStart, resumedFromPlayer = false;
    /**
     * Last value passed to setTrackingActive: pause passes true, the watchdog, stop and
     * prepareForBackground pass false.
     */
    public boolean fromLockScreen = false;
    /**
     * Number of hideLoading calls not yet matched by expand; expand only acts once it falls to 0
     * or below.
     */
    public int startCount = 0;

    /**
     * Order matters: appContext and the handlers come first, then initViews creates
     * windowController, webView and controller, which the state listener and the watchdog
     * registration below need.
     */
    public FloatingLyricsView(Context context, VideoInfoView.ErrorListener listener) {
        appContext = context.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        watchdog = createCallbackListener();
        uiHandler = new Handler(Looper.getMainLooper());

        connectedAtStart = ActivityRestarter.isLyricsActivityOpen(appContext);

        initViews(context, listener);

        // Whenever the window starts expanding or shrinking, the web view is told to expand.
        windowController.setStateListener((oldState, newState) -> {
            if (newState == PanelState.EXPANDING || newState == PanelState.SHRINKING) {
                webView.expand();
            }
        });
        getControls().addListener(watchdog);
        // Posted so hideControls runs on the main thread once construction has returned.
        uiHandler.post(this::hideControls);
    }

    /**
     * Returns webView to containerView; the window is first told expand(false) unless it is
     * already expanded or expanding.
     */
    public final void resetVisibility() {
        PanelState state = getPlaybackState();
        if (state != PanelState.EXPANDED && state != PanelState.EXPANDING) {
            setCollapsed(false);
        }
        attachToContainer();
    }

    @Override
    public void setRepeatEnabled(boolean isNotPlaying) {
        if (isAttachedToContainer()) {
            if (isNotPlaying) {
                hideTask = new Runnable() {
                    @Override
                    public void run() {
                        windowController.updateVideoView(webView);
                    }
                };
                mainHandler.postDelayed(hideTask, 50);
            } else {
                windowController.updateVideoView(webView);
            }
        }

        controller.startMonitoring();
    }

    public final void setShrinkState(PanelState videoState) {
        windowController.setState(videoState);
    }

    @Override
    public void clearSelection() {
        // Shows the loading state with an empty id and an empty title.
        showLyricsState(true, "", "");
    }

    public void setWebViewAlpha(float alpha) {
        webView.setAlpha(alpha);
    }

    @Override
    public PanelState getPlaybackState() {
        return windowController.getState();
    }

    public void setWebViewListener(YoutubeWebView.UrlListener listener) {
        webView.setYoutubeWebViewListener(listener);
    }

    @Override
    public void hideControls() {
        Log.d(TAG, "onPlayerServiceAvailable() called");
        PlayerFacade player = PlayerMediaBridge.getInstance().getPlayerFacade();
        if (player == null) return;
        PlayerMode requestedPlayerMode = player.getPlayerMode();
        BaseSong song = player.getCurrentSong();
        stopped = false;
        if (!initialized) {
            initialized = true;
            wasConnected = ActivityRestarter.isLyricsActivityOpen(appContext);
            windowController.isFirstUse();
        }
        if (requestedPlayerMode == PlayerMode.YOUTUBE_VIDEO) {
            if (FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)
                    && !isAttachedToContainer()
                    && isExpanded()) {
                hideError();
            }
            // wasConnected differs from the current state and the activity is open only when it
            // was closed at the last snapshot and is open now; both flags are then set, so this
            // branch runs once per opening.
            if (!isExpanded() && song != null && wasConnected != ActivityRestarter.isLyricsActivityOpen(appContext) && ActivityRestarter.isLyricsActivityOpen(appContext)) {
                showVideoView(true);
                connectedAtStart = true;
                wasConnected = true;
                player.switchToYoutubeVideo(true);
                setVisibility(View.VISIBLE);
                loadSong(song);
                // loadSong has just set seekProgress from the saved position, so this seeks to
                // that ratio and clears it.
                if (seekProgress != null) {
                    seekToRatio(seekProgress);
                    seekProgress = null;
                }
            }
        }
    }

    /**
     * With the floating flag on or forced, it stops any drag and then shows a detached view
     * expanded, fades in a view left pending by showWindow or expand, or collapses the window when
     * the view is outside the container. Without the flag it falls back to the container through
     * resetVisibility.
     */
    public void handleFloatingToggle(boolean forced) {
        if (FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO) || forced) {
            windowController.stopDragging();
            if (windowController.isViewDetached()) {
                attachWebView();
            } else if (pendingShow) {
                animateWebView(TransitionAnimator.TransitionType.FADE);
                pendingShow = false;
            } else if (!isAttachedToContainer()) {
                setCollapsed(true);
            }
        } else {
            resetVisibility();
        }
    }

    /**
     * Runs a YouTube search built from the song and adds each result's video id to the song before
     * reporting the count; a null result list or an API error reports 0. lastSong is set on any
     * successful response, even one with no list.
     */
    public final void searchAndLoadSong(final BaseSong song, final SearchCallback callback) {
        YoutubeSearchApi api = YoutubeSearchApi.getInstance(appContext);
        ApiCallback<YTv3SearchInfo> searchCallback = new ApiCallback<YTv3SearchInfo>() {

            @Override
            public void onSuccess(YTv3SearchInfo result) {
                lastSong = song;
                ArrayList<YTv3SearchResult> resultList = result.getResult();
                if (resultList == null) {
                    callback.onSearchResult(0);
                    return;
                }
                for (YTv3SearchResult r : resultList) {
                    song.addYoutubeId(r.getVideoId());
                }
                callback.onSearchResult(resultList.size());
            }

            @Override
            public void onError(unnamed.ErrorType error, int code) {
                callback.onSearchResult(0);
            }
        };
        api.query(YoutubeSearchApi.buildQuery(song))
                .enqueue(searchCallback);
    }


    /**
     * Unless the window is already shrunk or heading there, moves the view out of the container,
     * makes it visible and shows it minimized, leaving pendingShow for a later fade in. The
     * notification is dismissed whenever the flag or forced allows; otherwise MISSING_PERMISSION
     * is shown instead.
     */
    public final void showWindow(boolean forced) {
        if (FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO) || forced) {
            if (getPlaybackState() != PanelState.SHRUNK
                    && getPlaybackState() != PanelState.SHRINKING
                    && getPlaybackState() != PanelState.WILL_SHRINK) {
                setRepeatEnabled(false);
                setVisibility(View.VISIBLE);
                pendingShow = true;
                windowController.showMinimized(webView);
            }
            NotificationCenter.getInstance(appContext).dismiss();
        } else {
            showError(ErrorType.MISSING_PERMISSION);
        }
    }

    @Override
    public void showControls() {
        songStarted = true;
        if (getPlaybackState() == PanelState.SHRUNK
                && !windowController.isAnimatingState()) {
            windowController.clearTouchIgnored();
        }
    }

    /**
     * Loads the given video id directly, without loadSong: position returns to 0, any error is
     * cleared and the loading state shows the current song's title, or an empty title when no
     * player or song is connected. songStarted goes false so buffering shows the loading state
     * again.
     */
    public void playLyricsFor(String videoId) {
        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
        BaseSong song = null;
        if (service != null) {
            PlayerFacade player = service.getPlayer();
            song = player.getCurrentSong();
        }
        String title = "";
        if (song != null) {
            title = buildSongTitle(song, appContext);
        }
        songStarted = false;
        playbackPosition = 0;
        showError(null);
        showLyricsState(true, videoId, title);
        webView.loadUrl(videoId);
        currentVideoId = videoId;
    }

    public void showVideoViewNow() {
        showVideoView(false);
    }

    public final void attachWebView() {
        windowController.showExpanded(webView);
    }

    /**
     * Only acts in YOUTUBE_VIDEO mode. On the main thread, if an interstitial may show it hides
     * the view and sets pendingVisible for restoreIfPending; otherwise it shows the view and calls
     * handleFloatingToggle when the activity is started or showWindow when not, passing showIcon
     * as their forced argument.
     */
    public final void showVideoView(final boolean showIcon) {
        if (PlayerMediaBridge.getInstance().getConnectedPlayer().getPlayer().getPlayerMode() != PlayerMode.YOUTUBE_VIDEO) {
            Log.w(TAG, "showVideoView: Tried to show video, and player mode is not YOUTUBE_VIDEO");
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (Analytics.instance.isInterstitialAllowed()) {
                    Log.d(TAG, "showVideoView: isShowingInterstitial");
                    setVisibility(View.GONE);
                    pendingVisible = true;
                    return;
                }
                setVisibility(View.VISIBLE);
                windowController.cancelSpring();
                if (isExpanded()) {
                    handleFloatingToggle(showIcon);
                } else {
                    showWindow(showIcon);
                }
                controller.startMonitoring();
            }
        });
    }

    /**
     * Each call builds a new PlaybackWatchdog bound to this view.
     */
    public final PlayerCallbacks.PlaybackCallback createCallbackListener() {
        return new PlaybackWatchdog(this);
    }

    /**
     * Makes touches visible and animates the shrink, taking 400 ms when stopped is set and 250 ms
     * otherwise.
     */
    public final void expandOrHide(boolean shouldCollapse) {
        setTouchVisibility(View.VISIBLE);
        if (stopped) {
            windowController.setAnimationDuration(400);
        } else {
            windowController.setAnimationDuration(250);
        }
        windowController.shrinkAnimated(shouldCollapse);
    }

    /**
     * Does nothing without a container. The view is first removed from its current parent, because
     * addView rejects a child that already has one, then added filling the container (-1 is
     * MATCH_PARENT for width and height).
     */
    public final void attachToContainer() {
        ViewGroup container = containerView;
        if (container == null) return;
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        container.addView(webView, -1, -1);

        // The floating window may have moved the view with setX and setY; on the next pre-draw the
        // offsets are zeroed and returning false cancels that draw pass so the frame is redrawn in
        // place. The listener removes itself so it runs once.
        webView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                webView.getViewTreeObserver().removeOnPreDrawListener(this);
                webView.setX(0);
                webView.setY(0);
                return false;
            }
        });
    }

    /**
     * Records wasPlaying and lastResumeTime, which playSong(song, shouldSelect) uses for its 30 s window.
     * A notification is shown only when fullscreen and playing, or after resumedFromPlayer;
     * otherwise the player is told it is in the background.
     */
    public void prepareForBackground() {
        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
        setVisibility(View.INVISIBLE);
        wasPlaying = (service != null && service.getPlayer().isPlaying());
        lastResumeTime = System.currentTimeMillis();
        if (service != null) {
            if (service.getPlayer().isFullscreen() && (getState() == PlayerState.PLAYING || resumedFromPlayer)) {
                NotificationCenter.getInstance(service).show();
            } else {
                service.getPlayer().refreshNotification();
            }
        }
        setTrackingActive(false);
    }

    /**
     * Compared against getPlayedPercentage in the BUFFERING branch. Both are percentages.
     */
    @Override
    public int getBufferPercentage() {
        return bufferedPercentage;
    }

    public final void animateWebView(TransitionAnimator.TransitionType type) {
        windowController.expandWithAnimation(type);
    }

    /**
     * Rounds to the nearest percent: 0.456 becomes 46.
     */
    public void setBufferedFraction(float fraction) {
        bufferedPercentage = Math.round(fraction * 100.0F);
    }

    /**
     * Returns the current position in milliseconds, and getLengthMs returns the total length.
     * trySeek relies on this pairing.
     */
    @Override
    public long getPositionMs() {
        return computeCurrentPosition();
    }

    public final void setCollapsed(boolean flag) {
        windowController.expand(flag);
    }

    /**
     * Ignored during a seek drag so progress reports do not overwrite the position being dragged
     * to.
     */
    public void setPlaybackPosition(long timeMs) {
        if (!getSeeking()) {
            playbackPosition = timeMs;
        }
    }

    public ViewGroup getContainer() {
        return containerView;
    }

    /**
     * When a connected player is outside YOUTUBE_VIDEO mode, only the matching notify call is made
     * and playerState keeps its old value; with no connected service the full handling runs.
     * Otherwise playerState is recorded and each state updates notifications, the loading overlay
     * and errors, using "artist - name" of the current song or an empty title.
     */
    public void onPlayerStateChanged(PlayerStateHolder.PlayerState state) {
        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
        if (service != null && service.getPlayer().getPlayerMode() != PlayerMode.YOUTUBE_VIDEO) {
            Log.w(TAG, "updatePlayerCurrentState: Tried to updatePlayerCurrentState, and player mode is not YOUTUBE_VIDEO");
            switch (state) {
                case PLAYING:
                    notifyPlaying();
                    break;
                case PAUSED:
                    notifyPaused();
                    break;
                case BUFFERING:
                    notifyLoading();
                    break;
                case ENDED:
                    notifyIdle();
                    break;
                case IDLE:
                case CUED:
                    notifyReset();
                    break;
            }
            return;
        }
        playerState = state;
        PlayerFacade player = PlayerMediaBridge.getInstance().getPlayerFacade();
        BaseSong song = player != null ? player.getCurrentSong() : null;
        String title = "";
        if (song != null) {
            title = buildSongTitle(song, appContext);
        }
        switch (state) {
            // A pending seek ratio is applied only if no position has been stored yet, but it is
            // cleared either way; the error flag and markBuffering's playRequested are reset.
            case PLAYING:
                if (!songStarted) {
                    songStarted = true;
                }
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(View.VISIBLE);
                        if (!isExpanded()) {
                            setTouchVisibility(View.VISIBLE);
                        }
                    }
                });
                notifyPlaying();
                showLyricsState(false, null, title);
                if (seekProgress != null && playbackPosition == 0) {
                    seekToRatio(seekProgress);
                }
                seekProgress = null;
                hasError = false;
                playRequested = false;
                controller.startMonitoring();
                break;
            case PAUSED:
                // Pauses caused by a seek drag or by markBuffering are not reported. After
                // setTrackingActive(true) the notification is shown, and outside fullscreen
                // resumedFromPlayer is cleared.
                if (!getSeeking() && !playRequested) {
                    notifyPaused();
                    if (service != null) {
                        if (fromLockScreen) {
                            NotificationCenter.getInstance(service).show();
                        }
                        if (!service.getPlayer().isFullscreen()) {
                            resumedFromPlayer = false;
                        }
                    }
                }
                break;
            case IDLE:
                // IDLE is ignored while an error is shown so the error view stays; without
                // autoplay the info shows the current id in its not-loading state.
                if (!hasError) {
                    notifyReset();
                    ensureConnected();
                    if (!getAutoPlay()) {
                        showLyricsState(false, currentVideoId, title);
                    }
                }
                break;
            case ENDED:
                notifyIdle();
                break;
            // Same handling as IDLE, but it also runs while an error is shown.
            case CUED:
                notifyReset();
                ensureConnected();
                if (!getAutoPlay()) {
                    showLyricsState(false, currentVideoId, title);
                }
                break;
            case BUFFERING:
                if (!getSeeking()) {
                    playRequested = false;
                    notifyLoading();
                    if (!songStarted) {
                        showLyricsState(true, currentVideoId, title);
                    }
                    // On API level 21 and below the view is also forced visible while buffering.
                    if (Build.VERSION.SDK_INT <= 21) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                setVisibility(View.VISIBLE);
                            }
                        });
                    }
                    // Offline, the error only appears once playback has caught up with the buffer:
                    // 40 played against 40 buffered shows NO_CONNECTION, 30 against 60 keeps
                    // buffering.
                    if (!NetworkConnection.isInternetAvailable(appContext) && getPlayedPercentage() >= getBufferPercentage()) {
                        showError(ErrorType.NO_CONNECTION);
                    }
                }
                break;
        }
    }

    @Override
    public long getLengthMs() {
        return duration;
    }

    /**
     * Returns 0 while duration is unknown. When not PLAYING, a pending ratio wins, so 0.25 of
     * 120000 ms gives 30000; otherwise the stored playbackPosition is used. The result is narrowed
     * to int.
     */
    public final int computeCurrentPosition() {
        if (duration <= 0L) return 0;

        boolean isPlaying = (getState() == PlayerState.PLAYING);

        if (seekProgress != null && !isPlaying) {
            return (int) (duration * seekProgress);
        } else {
            return (int) playbackPosition;
        }
    }


    /**
     * A null type clears the error. SONG_UNAVAILABLE with a current song first tries recovery: the
     * failed id is removed, and if another id remains it is played on the main thread and nothing
     * is shown. With no id left, a song not yet searched starts a search and the error is still
     * shown, while an already searched song turns into WRONG_ID.
     */
    public void showError(@Nullable final ErrorType errorType) {
        PlayerFacade player = PlayerMediaBridge.getInstance().getPlayerFacade();
        final BaseSong song = player != null ? player.getCurrentSong() : null;
        if (errorType == ErrorType.SONG_UNAVAILABLE && song != null) {
            String errorId = currentVideoId;
            if (!TextUtils.isEmpty(errorId)) {
                song.removeYoutubeId(errorId);
            }
            Log.w(TAG, "updatePlayerError: video " + errorId + " not playable, trying to play another video: " + song.getDisplayYoutubeId());
            if (!TextUtils.isEmpty(song.getDisplayYoutubeId())) {
                SongsHelper.updateSongExtras(song).execute();
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        playLyricsFor(song.getDisplayYoutubeId());
                    }
                });
                return;
            } else if (!song.equals(lastSong)) {
                searchAndLoadSong(song, new SearchFallbackCallback(this, song));
            } else {
                SongsHelper.updateSongExtras(song).execute();
                showError(ErrorType.WRONG_ID);
                return;
            }
        }
        // For every other path, null included, the flag and window are updated; the web view call
        // is posted and skipped if the player service has disconnected by then, and reportError
        // runs for any non-null type.
        hasError = errorType != null;
        windowController.setHasCallback(errorType);
        if (errorType != null) {
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (PlayerMediaBridge.getInstance().getConnectedPlayer() != null) {
                        webView.showError(errorType, getPlaybackState());
                    }
                }
            });
            reportError(errorType);
        }
        // Only one listener is registered at a time; it removes itself on the first connected
        // event, so a later NO_CONNECTION can register a new one.
        if (errorType == ErrorType.NO_CONNECTION && reconnectListener == null) {
            // Reload the current song once the connection comes back
            reconnectListener = new ConnectionMonitor.ConnectionListener() {
                @Override
                public void onInternetChanged(boolean isConnected) {
                    if (isConnected) {
                        ConnectionMonitor.removeListener(this);
                        reconnectListener = null;
                        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
                        if (service != null) {
                            PlayerFacade player = service.getPlayer();
                            BaseSong song = player.getCurrentSong();
                            if (song != null) {
                                loadSong(song);
                            }
                        }
                    }
                }
            };
            ConnectionMonitor.addListener(reconnectListener);
        }
    }

    public PlayerService getPlayerService() {
        return PlayerMediaBridge.getInstance().getConnectedPlayer();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getCurrentSongId() {
        return currentVideoId;
    }

    public FloatingVideoManager getHostWindow() {
        return windowController;
    }

    /**
     * Example: artist A and name B give "A - B".
     */
    @NonNull
    public String buildSongTitle(@NonNull BaseSong song, @NonNull Context context) {
        return song.getArtistNameOrDefault(context) + " - " + song.getDisplayName(context);
    }

    /**
     * Fills a new two-element array with the on-screen x and y of webView.
     */
    public int[] getWebViewLocation() {
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        return location;
    }

    @Override
    public int getPlayedPercentage() {
        return Math.round(((float) computeCurrentPosition() / duration) * 100.0F);
    }

    public float getWebViewScaleX() {
        return webView.getScaleX();
    }

    public float getWebViewScaleY() {
        return webView.getScaleY();
    }

    public float getWebViewAlpha() {
        return webView.getAlpha();
    }

    @Override
    public void load(@NonNull final Context context, @NonNull final PlayerMode playerMode, @NonNull final String key, @NonNull final BaseSong song, final boolean shouldPlay) {
        super.load(context, playerMode, key, song, shouldPlay);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                seekToRatio(0.0D);
                playSong(song);
            }
        });
    }

    public int getWebViewHeight() {
        return webView.getHeight();
    }

    public int getWebViewWidth() {
        return webView.getWidth();
    }

    @Override
    public void endSeek(long position) {
        super.endSeek(position);
        if (resumeOnStart) {
            reconnect();
        }
    }

    public float getWebViewX() {
        return webView.getX();
    }

    @Override
    public void startSeek() {
        super.startSeek();
        resumeOnStart = (playerState == PlayerStateHolder.PlayerState.PLAYING
                || (playerState == PlayerStateHolder.PlayerState.BUFFERING && getAutoPlay()));
        webView.pauseWebView();
    }

    public float getWebViewY() {
        return webView.getY();
    }

    /**
     * The video belongs on the screen unless its panel is gone or being dismissed.
     */
    public boolean shouldShowVideo() {
        PanelState state = getPlaybackState();
        return state != PanelState.NONE && state != PanelState.DISMISSING;
    }

    @Override
    public void dispatchTouchEvent(MotionEvent motionEvent) {
        webView.dispatchTouchToWebView(motionEvent);
    }

    @Override
    public boolean trySeek(long step) {
        long current = getPositionMs();
        long max = getLengthMs();
        long target = current + step;
        if (target >= max) {
            seekTo((int) max);
            return false;
        }
        if (target <= 0L) {
            seekTo(0L);
            return false;
        }
        seekTo((int) target);
        return true;
    }

    /**
     * With visible true it records whether playback was running, pauses, sets resumedFromPlayer
     * and stamps the time. With visible false it calls reconnect only if at most 30000 ms have
     * passed, playback had been running and the lyrics activity is started or open; after 45000 ms
     * nothing resumes.
     */
    public void onAppVisibility(Context context, boolean visible) {
        if (visible) {
            windowController.checkLockScreenWarning(context);
            wasPlayingBeforeHide = (getState() == PlayerState.PLAYING);
            pause();
            resumedFromPlayer = true;
            lastHiddenTime = System.currentTimeMillis();
        } else {
            boolean timeOk = System.currentTimeMillis() - lastHiddenTime <= 30000L;
            boolean inForeground = isExpanded() || ActivityRestarter.isLyricsActivityOpen(context);
            if (timeOk && wasPlayingBeforeHide && inForeground) {
                reconnect();
            }
        }
    }

    /**
     * On the main thread: forgets the id, releases the floating view when the flag is on, and sets
     * the window state to NONE, which makes shouldShowVideo false.
     */
    public void clearCurrentSong() {
        runOnMainThread(() -> {
            currentVideoId = "";
            if (FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
                collapse();
            }
            setShrinkState(PanelState.NONE);
        });
    }

    @Override
    public void stopPlayback() {
        containerView = null;
        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
        PlayerFacade player = service.getPlayer();
        if (windowController != null) {
            windowController.resetPosition();
        }
        if (player.getPlayerMode() == PlayerMode.YOUTUBE_VIDEO && !FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
            prepareForBackground();
        }
    }

    /**
     * Creates the window controller, the web view with its JavaScript interface, and the overlay
     * monitor. Off the main thread it posts the creation and waits on a one-count latch; an
     * interrupt while waiting is rethrown as RuntimeException.
     */
    public final void initViews(final Context context, final VideoInfoView.ErrorListener errorListener) {
        final CountDownLatch latch = new CountDownLatch(1);
        Runnable initRunnable = () -> {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowController = new FloatingVideoManager(context, wm);
            webView = new VideoInfoView(context, errorListener);
            webView.setJavascriptInterface(new SubtitleJSInterface(this));
            controller = new VideoOverlayMonitor(this, context);
            latch.countDown();
        };
        // Views have to be created on the main thread; block until that is done
        if (Looper.myLooper() == Looper.getMainLooper()) {
            initRunnable.run();
        } else {
            uiHandler.post(initRunnable);
            try {
                latch.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Identity check of webView's parent against containerView; with containerView null it matches
     * a webView that has no parent.
     */
    public boolean isAttachedToContainer() {
        return (webView.getParent() == containerView);
    }

    @Override
    public void pausePlayback() {
        initialized = false;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void resumePlayback() {
        Log.d(TAG, "onResumeLyricsActivity() called");
        paused = false;
        if (FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)
                && PlayerMediaBridge.getInstance().getConnectedPlayer().getPlayer().getPlayerMode() == PlayerMode.YOUTUBE_VIDEO
                && getPlaybackState() != PanelState.EXPANDED
                && pendingShow && getPlaybackState() != PanelState.NONE
                && getPlaybackState() != PanelState.DISMISSING) {
            if (windowController.isViewDetached()) {
                attachWebView();
            } else {
                animateWebView(TransitionAnimator.TransitionType.FADE);
            }
            pendingShow = false;
        }
    }

    public boolean isWebViewAttached() {
        return ViewCompat.isAttachedToWindow(webView);
    }

    @Override
    public void showLoading() {
        webView.expand();
    }

    /**
     * False while the window controller has no root layout.
     */
    public boolean isInLayoutParent() {
        FrameLayout root = windowController.getVideoRootLayout();
        if (root == null) return false;
        return webView.getParent() == root;
    }

    @Override
    public void hideLoading() {
        Log.d(TAG, "onStartLyricsActivity() called");
        startCount++;
        stopped = false;
    }

    @Override
    public boolean isPlaying3() {
        return false;
    }

    @Override
    public void pause() {
        setTrackingActive(true);
    }

    public boolean isWebViewVisible() {
        return (webView.getVisibility() == View.VISIBLE);
    }

    @Override
    public void setTouchVisibility(int visibility) {
        if (windowController != null) {
            windowController.setTouchVisibility(visibility);
        }
    }

    @Override
    public void reconnect() {
        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
        if (service == null) {
            Log.w(TAG, "play() called. However, PlayerService is null");
            return;
        }
        // With a fullscreen player or the screen off, this only calls pause.
        if (service.getPlayer().isFullscreen() || !LockScreenMonitor.isScreenOn(service)) {
            pause();
            return;
        }
        // Handled only when the activity is started or the floating flag is on; otherwise playback
        // goes to the background.
        if (isExpanded() || FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
            BaseSong song = service.getPlayer().getCurrentSong();
            // A new song is started only if nothing has played yet and the loaded id differs from
            // the song's id; autoplay is forced on and, when an interstitial may show, the facade
            // is told to resume on focus.
            if (song != null && !songStarted
                    && !TextUtils.equals(currentVideoId, song.getDisplayYoutubeId())) {
                songStarted = false;
                if (Analytics.instance.isInterstitialAllowed()) {
                    PlayerMediaBridge.getInstance().getPlayerFacade().setResumeOnFocus(true);
                }
                setAutoPlay(true);
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        playSong(song);
                    }
                });
            } else {
                // Otherwise it shows the view and calls playWebView, unless an interstitial is
                // showing, in which case resuming waits for focus.
                runOnMainThread(new Runnable() {
                    public void run() {
                        setVisibility(View.VISIBLE);
                        if (!isExpanded()) {
                            setTouchVisibility(View.VISIBLE);
                        }
                        if (!Analytics.instance.isInterstitialAllowed()) {
                            webView.playWebView();
                        } else {
                            PlayerMediaBridge.getInstance().getPlayerFacade().setResumeOnFocus(true);
                        }
                    }
                });
            }
        } else {
            prepareForBackground();
        }
    }

    @Override
    public void attachView(View view) {
        windowController.awaitPreDraw(view, isAttachedToContainer());
    }

    @Override
    public void seekToRatio(double fraction) {
        seekTo((int) Math.round(fraction * (double) duration));
    }

    @Override
    public void expand() {
        Log.d(TAG, "onStopPlayerActivity() called");
        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
        if (service == null) {
            return;
        }
        PlayerFacade player = service.getPlayer();
        player.getPlayerMode();
        startCount--;
        if (startCount > 0) {
            return;
        }
        if (FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
            if (player.isPlaylistEmpty()) {
                player.resetPlayerMode();
                return;
            } else if (player.getYoutubeController().getPlaybackState() == PanelState.DISMISSING
                    || player.getYoutubeController().getPlaybackState() == PanelState.NONE) {
                return;
            }
            NotificationCenter.getInstance(appContext).dismiss();
            if (isAttachedToContainer()) {
                setRepeatEnabled(false);
                pendingShow = true;
                windowController.shrink();
            } else if (player.getPlayerMode() == PlayerMode.YOUTUBE_VIDEO
                    && getPlaybackState() != PanelState.SHRUNK
                    && getPlaybackState() != PanelState.SHRINKING
                    && getPlaybackState() != PanelState.WILL_SHRINK) {
                expandOrHide(true);
            }
        } else {
            if (player.getPlayerMode() == PlayerMode.YOUTUBE_VIDEO) {
                prepareForBackground();
            }
        }
        paused = false;
        player.getPlayerMode();
        // Saves the position as a ratio so a later load resumes there: 45000 of 180000 ms gives
        // 0.25.
        if (duration != 0 && playbackPosition != 0) {
            seekProgress = (float) playbackPosition / (float) duration;
        }
        controller.startMonitoring();
    }

    @Override
    public void seekTo(long pos) {
        if (getState() == PlayerState.LOADING) {
            seekProgress = (duration != 0) ? (float) pos / (float) duration : null;
        } else {
            seekProgress = null;
            playbackPosition = pos;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    float seconds = pos / 1000.0f;
                    webView.seekWebView(seconds);
                }
            });
        }
    }

    @Override
    public void collapse() {
        currentVideoId = "";
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                windowController.releaseFloatingView();
            }
        });
    }

    @Override
    public VideoInfoView.SizeState getSizeState() {
        return webView.getSizeState();
    }

    /**
     * Records the song, turns the current position into seekProgress (60000 of 240000 ms gives
     * 0.25, no duration gives 0) and takes the song's id. Offline it stops with NO_CONNECTION.
     * With an id it loads it directly; without one it cancels any earlier lookup and starts a
     * high-priority lyrics request whose success rereads the song's id and loads it.
     */
    public final void loadSong(BaseSong song) {
        setSong(song);
        hasError = false;

        if (duration > 0) {
            seekProgress = playbackPosition / (float) duration;
        } else {
            seekProgress = 0.0F;
        }

        currentVideoId = song.getDisplayYoutubeId();

        if (!NetworkConnection.isInternetAvailable(appContext)) {
            showError(ErrorType.NO_CONNECTION);
            return;
        }

        showLyricsState(true, currentVideoId, buildSongTitle(song, appContext));
        if (TextUtils.isEmpty(currentVideoId)) {
            if (pendingLyricsRequest != null) {
                pendingLyricsRequest.cancel();
            }

            pendingLyricsRequest = LyricsLoadingCenter.INSTANCE.loadLyrics(appContext, song, new LyricsLoadingCenter.LyricsListener() {
                @Override
                public void onError(@Nullable unnamed.ErrorType error) {
                    // A CANCELED result is dropped without a message; any other failure goes
                    // through the SONG_UNAVAILABLE recovery in showError.
                    if (error == unnamed.ErrorType.CANCELED) return;
                    showError(ErrorType.SONG_UNAVAILABLE);
                }

                @Override
                public void onSuccess(@NonNull LyricsLoadingCenter.LyricsRequest lyricsRequest) {
                    currentVideoId = song.getDisplayYoutubeId();
                    loadLyrics(currentVideoId);
                }
            }, true, LyricsLoadingCenter.Priority.HIGH);
        } else {
            loadLyrics(currentVideoId);
        }
    }

    @Override
    public void refresh() {
        Log.d(TAG, "onLyricsActivityServiceAvailable() called");
        if (paused) return;
        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
        PlayerFacade player = service.getPlayer();
        if (!player.isPlaylistEmpty()
                && player.getPlayerMode() == PlayerMode.YOUTUBE_VIDEO) {
            showVideoView(false);
        }
        if (player.getPlayerMode() == PlayerMode.YOUTUBE_VIDEO
                && !windowController.isFirstUse()
                && connectedAtStart != FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
            connectedAtStart = !connectedAtStart;
            if (connectedAtStart) {
                attachWebView();
            } else {
                resetVisibility();
                hideError();
            }
        }
        controller.startMonitoring();
    }

    /**
     * Shows the view, then loads the song unless the web page is already playing it.
     */
    public void playSong(@NonNull BaseSong song) {
        showVideoView(false);
        loadSongIfNeeded(song);
    }

    @Override
    public void hideVideoWindow() {
        windowController.hideAll();
    }

    /**
     * State is reset when a different song object arrives, compared by identity, not equals. The
     * web view reports its current URL, and the song is loaded again unless it has started, its id
     * equals currentVideoId and the page is not about:blank.
     */
    public final void loadSongIfNeeded(@NonNull final BaseSong song) {
        if (getSong() != song) {
            resetSongState();
        }

        webView.requestUrl(new VideoInfoView.UrlCallback() {
            @Override
            public void onUrl(String url) {
                if (!songStarted || !TextUtils.equals(song.getDisplayYoutubeId(), currentVideoId)
                        || "about:blank".equals(url)) {
                    showError(null);
                    String title = buildSongTitle(song, appContext);
                    showLyricsState(true, song.getDisplayYoutubeId(), title);
                    loadSong(song);
                }
            }
        });
    }

    @Override
    public void hideError() {
        mainHandler.removeCallbacks(hideTask);
        if (!isAttachedToContainer()) {
            resetVisibility();
        }
        controller.startMonitoring();
    }

    /**
     * Sets playRequested before pausing the page so the resulting PAUSED state is not reported.
     */
    public void markBuffering() {
        playRequested = true;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webView.pauseWebView();
            }
        });
    }

    @Override
    public void setContainer(@NonNull ViewGroup container) {
        containerView = container;
    }

    @Override
    public void stop() {
        setTrackingActive(false);
        seekToRatio(0.0D);
        playbackPosition = 0L;
    }

    /**
     * Detaches the web view and progress listeners, releases the floating view, the window state
     * listener and the overlay monitor, and drops the watchdog reference.
     */
    public void release() {
        webView.setYoutubeWebViewListener(null);
        setProgressListener(null);
        collapse();
        windowController.setStateListener(null);
        controller.release();
        watchdog = null;
    }

    /**
     * Shows the view after it was held back for an interstitial; if one may still show,
     * setVisibility sets pendingVisible again.
     */
    public void restoreIfPending() {
        if (pendingVisible) {
            pendingVisible = false;
            setVisibility(View.VISIBLE);
            showVideoViewNow();
        }
    }

    @Override
    public void playSong(BaseSong song, boolean shouldSelect) {
        Log.d(TAG, "playSong() called with: song = [" + song + "], shouldPlay = [" + shouldSelect + "]");
        PlayerFacade player = PlayerMediaBridge.getInstance().getConnectedPlayer().getPlayer();
        boolean isYoutube = (player.getPlayerMode() == PlayerMode.YOUTUBE_VIDEO);
        boolean sameSong = !TextUtils.isEmpty(currentVideoId) && currentVideoId.equals(song.getDisplayYoutubeId());
        // Without the floating flag but with the activity started, playback continues if it was
        // running at the last background. pause is called when more than 30000 ms have passed
        // since then.
        if (!FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO) && isExpanded()) {
            shouldSelect = shouldSelect | wasPlaying;
            if (System.currentTimeMillis() - lastResumeTime > 30000L) {
                pause();
            }
        }
        // Only with songs queued in YOUTUBE_VIDEO mode: autoplay follows the play flag and the
        // view is shown; loading is skipped when currentVideoId already equals the song's id.
        if (!player.isPlaylistEmpty() && isYoutube) {
            setAutoPlay(shouldSelect);
            showVideoViewNow();
            if (!sameSong) {
                loadSongIfNeeded(song);
            }
        }
    }

    /**
     * In a YouTube mode with the window not dismissing, hides the view for now and marks it
     * pending; otherwise clears pendingVisible.
     */
    public void updateVisibilityForMode() {
        boolean show = PlayerMediaBridge.getInstance().getConnectedPlayer()
                .getPlayer().getPlayerMode().isYoutubeMode()
                && getPlaybackState() != PanelState.DISMISSING;
        pendingVisible = show;
        if (show) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE && Analytics.instance.isInterstitialAllowed()) {
            if (windowController != null) {
                windowController.setVisibilityAll(View.GONE);
            }
            pendingVisible = true;
            return;
        }
        if (windowController != null) {
            windowController.setVisibilityAll(visibility);
        }
    }

    @Override
    public boolean isPlaying() {
        boolean loading = (getState() == PlayerState.LOADING);
        return !songStarted && loading;
    }

    /**
     * Reloads the current id only when flag is false.
     */
    public void reloadLyrics(boolean flag) {
        if (!flag) {
            loadLyrics(currentVideoId);
        }
    }

    @Override
    public String getTitle() {
        return currentVideoId;
    }

    /**
     * Clears any error, then on the main thread loads the url and restarts monitoring.
     */
    public final void loadLyrics(final String url) {
        showError(null);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
                controller.startMonitoring();
            }
        });
    }

    @Override
    public void setControlsEnabled(boolean onStop, boolean isActivity) {
        Log.d(TAG, "onPausePlayerActivity() called with: willFinish = [" + onStop + "], hasFocus = [" + isActivity + "]");
        paused = true;
        if (PlayerMediaBridge.getInstance().getConnectedPlayer().getPlayer().getPlayerMode() != PlayerMode.YOUTUBE_VIDEO) {
            return;
        }
        boolean isShrinking = (getPlaybackState() == PanelState.SHRUNK
                || getPlaybackState() == PanelState.SHRINKING
                || getPlaybackState() == PanelState.WILL_SHRINK);
        if (FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO) && isShrinking == false) {
            if (!hasError && (onStop || stopped)) {
                if (isAttachedToContainer()) {
                    setRepeatEnabled(false);
                }
                expandOrHide(true);
            } else {
                mainHandler.removeCallbacks(hideTask);
                resetVisibility();
            }
        }
        if (!FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO) && (onStop || stopped)) {
            prepareForBackground();
        }
    }

    /**
     * Always turns autoplay off and calls pauseWebView, whatever the value of active.
     * fromLockScreen makes the PAUSED branch show the notification.
     */
    public final void setTrackingActive(boolean active) {
        fromLockScreen = active;
        setAutoPlay(false);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webView.pauseWebView();
            }
        });
    }

    public void initWebView() {
        webView.attachContext(appContext);
    }

    /**
     * A restart waits until the error shown on the video is cleared.
     */
    @Override
    public boolean isRestartBlocked() {
        return hasError;
    }

    @Override
    public boolean isExpanded() {
        return LyricsActivity.getLifecycleState().isAtLeast(Lifecycle.State.STARTED);
    }

    /**
     * Forgets everything tied to the previous song; with duration back at 0, ratio seeks land on 0
     * until setDuration runs.
     */
    public final void resetSongState() {
        hasError = false;
        seekProgress = null;
        duration = 0L;
        songStarted = false;
        playbackPosition = 0L;
    }

    /**
     * On the main thread the runnable finishes before this returns; elsewhere it is queued, so
     * callers cannot count on it having run.
     */
    public final void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            uiHandler.post(runnable);
        }
    }

    public void onTitleChanged(String title) {
    }

    @Override
    public void onDestroy() {
        webView.toggleSize();
    }

    /**
     * Receives the number of video ids found, 0 on failure.
     */
    public interface SearchCallback {
        void onSearchResult(int count);
    }

    /**
     * Always posted to webView, even from the main thread, so it runs after the current
     * main-thread work.
     */
    public final void showLyricsState(final boolean isLoading, final String url, final String title) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.setVideoInfo(isLoading, url, title);
            }
        });
    }

    @Override
    public void failWithError(@NonNull ErrorType type) {
    }

    /**
     * Receives the old and new window state on each change; the constructor uses it to expand the
     * web view during transitions.
     */
    public interface StateListener {
        void onStateChanged(PanelState oldState, PanelState newState);
    }

    /**
     * Several checks treat WILL_SHRINK, SHRINKING and SHRUNK together as the shrunk side;
     * shouldShowVideo is false for DISMISSING and NONE.
     */
    public enum PanelState {
        WILL_SHRINK,
        SHRINKING,
        SHRUNK,
        WILL_EXPAND,
        EXPANDING,
        EXPANDED,
        DISMISSING,
        NONE
    }
}
