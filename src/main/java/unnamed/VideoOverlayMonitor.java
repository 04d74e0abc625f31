/*
 * Periodically checks whether the floating video overlay and the YouTube-mode web view match the
 * screen geometry and player state, and reports any mismatch to Crashlytics. startMonitoring posts
 * two start runnables. One drives a short loop running checkStaticContainer,
 * verifyOverlayPlacement and checkVideoViewState. The other drives a slower loop running
 * checkLoadTimeout. Each check reports a problem by throwing a typed exception, which the loop
 * records and then uses to decide whether to retry. Retry counters and delays are static, so every
 * instance reads and resets the same values, and release must be called to stop both loops and
 * unregister the listeners.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerService;

import java.util.List;

/**
 * Receives pause/resume and permission callbacks from AppStateRegistry and ViewObserverHelper;
 * these only set the flags that soften the visibility check.
 */
public class VideoOverlayMonitor implements AppStateRegistry.AppStateListener, ViewObserverHelper.ViewObserverListener {
    public FloatingLyricsView host;
    public final ViewObserverHelper viewObserver;
    /**
     * True between onPermissionsRequested and onPermissionsResult; while set, checkVideoViewState
     * tolerates an invisible web view.
     */
    public boolean permissionPending = false;

    /**
     * Static counters: the video loop uses checkAttempts/errorCount and the loading loop uses
     * loadingCheckAttempts/loadingErrorCount, shared by all instances.
     */
    public static int checkAttempts = 0;
    public static int loadingCheckAttempts = 0;
    public static int errorCount = 0;
    public static int loadingErrorCount = 0;

    /**
     * active turns false only in release, and every looping runnable returns at once when it is
     * false.
     */
    public boolean paused = false;
    public boolean active = true;

    /**
     * Both are written by initDelays on each construction, so the latest instance's device tier
     * and connection decide them for all.
     */
    public static int loadTimeoutMs;
    public static int initialDelay;

    /**
     * new Handler() binds to the looper of the constructing thread, so the checks run there; only
     * the logging posts go explicitly to the main looper.
     */
    public Handler startHandler = new Handler();
    public Handler videoCheckHandler = new Handler();
    public Handler lyricsCheckHandler = new Handler();
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Registers this object with both observers before host is set; initDelays must run before
     * startMonitoring so the posted delays are not zero.
     */
    public VideoOverlayMonitor(FloatingLyricsView host, Context context) {
        viewObserver = new ViewObserverHelper(context);
        viewObserver.setListener(this);

        AppStateRegistry.addListener(this);

        this.host = host;
        initDelays(context);
    }

    /**
     * Cancelling first keeps repeated calls from stacking duplicate loops. The video loop starts
     * after initialDelay and the loading loop after loadTimeoutMs.
     */
    public void startMonitoring() {
        if (!active) return;

        cancelAllChecks();
        startHandler.postDelayed(initialRunnable, initialDelay);
        startHandler.postDelayed(delayedStartRunnable, loadTimeoutMs);
    }

    // --------------- checks ---------------
    public final void checkLoadTimeout() throws VideoLoadingException {
        PlayerService playerService = host.getPlayerService();
        // No service means nothing to inspect, so this counts as a pass and ends the loading loop.
        if (playerService == null) return;
        PlayerFacade player = playerService.getPlayer();

        // Any YouTube-mode load still running when this fires is treated as too slow; the message
        // reports getLoadTimeoutMs for the current attempt.
        if (player.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO && player.isLoading()) {
            throw new VideoLoadingException("Video is loading for more than " + getLoadTimeoutMs() + " seconds");
        }
    }

    /**
     * Runs only while expanded, in YouTube mode and not animating. It throws when the container is
     * missing, or, outside the layout parent, when the web view does not line up with it.
     */
    public final void checkStaticContainer() throws StaticContainerException {
        if (!host.isExpanded()) {
            return;
        }

        if (host.getPlayerService().getPlayer().getPlayerMode() != PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
            return;
        }

        if (!isVideoReady()) {
            return;
        }

        if (!hasStaticContainer()) {
            throw new StaticContainerException("getActivityStaticVideoContainer() is null");
        }

        // abort when is floating video in Lyrics Activity
        if (host.isInLayoutParent()) {
            return;
        }

        if (!matchesStaticContainer()) {
            throw new StaticContainerException("Lyrics video is different from static container - (Floating video in Lyrics Activity !!! )");
        }
    }

    /**
     * Each early return means the overlay is not in use. Past the flag check, the overlay exists
     * while the player is not in YouTube mode, and that is itself an error.
     */
    public final void verifyOverlayPlacement() throws TouchViewException, OverlayStateException, VideoSizeException {
        if (!isOverlayAttached()) {
            return;
        }

        if (!isHostEnabled()) {
            return;
        }

        if (host.getPlayerService().getPlayer().getPlayerMode() != PlayerFacade.PlayerMode.YOUTUBE_VIDEO) {
            throw new OverlayStateException("Overlay != null but player mode != YOUTUBE_VIDEO");
        }

        // When the overlay is expected to be repositioned, size and position are in flux, so those
        // checks are skipped.
        if (shouldRepositionOverlay()) {
            return;
        }

        if (isVideoReady()) {
            checkVideoSize();
            checkTouchViewPosition();
        }
    }

    /**
     * The window-to-web-view ratio must equal the web view scale within 0.1. Example: window 540
     * and web view 1080 give 0.5, which passes with scaleX 0.5. A window of 660 gives 0.611 and a
     * difference of 0.111, which throws "smaller".
     */
    public final void checkVideoSize() throws VideoSizeException {
        float videoWidth = host.getWebViewWidth();
        float videoHeight = host.getWebViewHeight();
        float computedMaxWidth = host.getWebViewScaleX();
        float computedMaxHeight = host.getWebViewScaleY();

        float actualWidth = host.getHostWindow().getCurrentBounds().width();
        float actualHeight = host.getHostWindow().getCurrentBounds().height();

        float differenceX = (actualWidth / videoWidth) - computedMaxWidth;
        float differenceY = (actualHeight / videoHeight) - computedMaxHeight;

        if (Math.abs(differenceX) >= 0.1) {
            if (differenceX > 0.1) {
                throw new VideoSizeException("Video width is smaller than it should");
            } else if (differenceX < -0.1) {
                throw new VideoSizeException("Video width is bigger than it should");
            }
        }

        if (Math.abs(differenceY) >= 0.1) {
            if (differenceY > 0.1) {
                throw new VideoSizeException("Video height is smaller than it should");
            } else if (differenceY < -0.1) {
                throw new VideoSizeException("Video height is bigger than it should");
            }
        }
    }

    public final void checkTouchViewPosition() throws TouchViewException {
        View touchView = host.getHostWindow().getTouchLayoutView();
        // A touch view that is missing, zero-sized or detached cannot be compared, so it is
        // reported before any position check.
        if (touchView == null || touchView.getHeight() <= 0 || touchView.getWidth() <= 0 || touchView.getParent() == null) {
            throw new TouchViewException("Touch view not initiated");
        }
        int[] viewPosition = host.getWebViewLocation();
        int desiredX = viewPosition[0];
        int desiredY = viewPosition[1];

        int[] actualLocation = new int[2];
        touchView.getLocationOnScreen(actualLocation);
        int actualX = actualLocation[0];
        int actualY = actualLocation[1];

        // Position must match the web view's screen location to the exact pixel; there is no
        // tolerance here.
        if (actualX != desiredX) {
            throw new TouchViewException("Touch view with wrong x");
        }

        if (actualY != desiredY) {
            throw new TouchViewException("Touch view with wrong y");
        }
    }

    public final void checkVideoViewState() throws VideoVisibilityException {
        // Despite the names, execution continues only when the state is neither PLAYING nor
        // LOADING and shouldShowVideo is true.
        boolean idleState = host.getState() != BasePlayer.PlayerState.PLAYING;
        boolean focused = host.getState() != BasePlayer.PlayerState.LOADING && host.shouldShowVideo();
        if (!focused || !idleState) {
            return;
        }

        PlayerService service = host.getPlayerService();
        if (service == null) return;
        PlayerFacade player = service.getPlayer();

        if (player.getPlayerMode() == PlayerFacade.PlayerMode.YOUTUBE_VIDEO && isVideoReady()) {
            ArtworkSize bounds = new ArtworkSize(service);

            int[] controlsXY = host.getWebViewLocation();
            boolean isAttached = host.isWebViewAttached();
            float alpha = host.getWebViewAlpha();
            boolean visible = host.isWebViewVisible();
            int videoWidth = host.getWebViewWidth();
            int videoHeight = host.getWebViewHeight();
            int videoX = controlsXY[0];
            int videoY = controlsXY[1];

            if (!isAttached) {
                throw new VideoVisibilityException("Video view is not attached");
            }

            if (alpha == 0) {
                throw new VideoVisibilityException("Video alpha is 0");
            }

            // Invisibility is reported only when no permission request is open and the app is not
            // paused.
            if (!visible && !permissionPending && !paused) {
                throw new VideoVisibilityException("Video view is not visible");
            }

            if (videoWidth == 0) {
                throw new VideoVisibilityException("Video view width is 0");
            }

            if (videoHeight == 0) {
                throw new VideoVisibilityException("Video view height is 0");
            }

            // x may run from 0 to the ArtworkSize width and y from 0 to its screenHeight, both
            // ends included.
            if (videoX < 0 || videoX > bounds.width) {
                throw new VideoVisibilityException("Video x is " + videoX);
            }

            if (videoY < 0 || videoY > bounds.screenHeight) {
                throw new VideoVisibilityException("Video y is " + videoY);
            }
        }

        // Outside YouTube mode, a static container that is sized, non-transparent and VISIBLE is
        // reported as showing a video that does not exist.
        if (player.getPlayerMode() != PlayerFacade.PlayerMode.YOUTUBE_VIDEO && hasStaticContainer()) {
            if (host.getContainer().getWidth() > 0 &&
                    host.getContainer().getHeight() > 0 &&
                    host.getContainer().getAlpha() > 0 &&
                    host.getContainer().getVisibility() == View.VISIBLE)
            {
                throw new VideoVisibilityException("There is no video actually! Static container should be invisible or gone. " + "Player mode is " + host.getPlayerService().getPlayer().getPlayerMode());
            }
        }
    }
    // --------------- end checks ---------------

    public void scheduleVideoCheck() {
        // Delay grows with checkAttempts: 250, 500, 750, 1000 ms after attempts 1 to 4. A reset
        // counter gives a delay of 0.
        videoCheckHandler.removeCallbacks(videoCheckRunnable);
        videoCheckHandler.postDelayed(videoCheckRunnable, checkAttempts * 250);
    }

    public void scheduleLoadingCheck() {
        lyricsCheckHandler.removeCallbacks(lyricsCheckRunnable);
        // Same pattern at 2500 ms steps, so after a reset to 0 the next loading check runs
        // immediately.
        lyricsCheckHandler.postDelayed(lyricsCheckRunnable, loadingCheckAttempts * 2500);
    }

    public final void initDelays(Context context) {
        // Slower device tiers wait longer before the first video check: 6000 ms down to 3000 ms.
        switch (DevicePerformanceClassifier.INSTANCE.getTier()) {
            case VERY_SLOW:
                initialDelay = 6000;
                break;
            case SLOW:
                initialDelay = 5000;
                break;
            case MEDIUM:
                initialDelay = 4000;
                break;
            case FAST:
                initialDelay = 3000;
                break;
        }

        // A slow connection doubles the wait before the loading loop starts, from 7500 to 15000
        // ms.
        if (com.fennenex.utillibrary.IO.NetworkConnection.isFastConnection(context)) {
            loadTimeoutMs = 7500;
        } else {
            loadTimeoutMs = 15000;
        }
    }

    public final boolean isOverlayAttached() {
        FrameLayout ourVideo = host.getHostWindow().getVideoRootLayout();
        if (ourVideo == null) {
            return false;
        }

        // A root layout that exists but is detached counts as no overlay, so
        // verifyOverlayPlacement skips it.
        if (!ViewCompat.isAttachedToWindow(ourVideo)) {
            return false;
        }

        return true;
    }

    public final boolean hasStaticContainer() {
        return host.getContainer() != null;
    }

    public final int getViewScreenX(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        return loc[0];
    }

    /**
     * Ready means the host window is not animating; checks that read geometry wait for this.
     */
    public final boolean isVideoReady() {
        if (!host.getHostWindow().isAnimatingState()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True while the expanded, non-SHRUNK overlay outside the layout parent has a positive web
     * view size.
     */
    public final boolean shouldRepositionOverlay() {
        return host.isExpanded()
                && host.getHostWindow().getState() != FloatingLyricsView.PanelState.SHRUNK
                && !host.isInLayoutParent() // it's not Lyrics Activity with floating video
                && host.getWebViewHeight() > 0 && host.getWebViewWidth() > 0; // video's width and height are greater than zero
    }

    /**
     * Returns true when there is no service, so checkStaticContainer then throws nothing.
     */
    public final boolean matchesStaticContainer() {
        Service service = host.getPlayerService();
        if (service == null) return true;
        ArtworkSize bounds = new ArtworkSize(service);

        int[] controls = host.getWebViewLocation();
        float videoWidth = host.getWebViewWidth();
        float videoHeight = host.getWebViewHeight();
        float computedMaxWidth = host.getWebViewScaleX();
        float computedMaxHeight = host.getWebViewScaleY();
        int x = controls[0];
        int y = controls[1];

        int appBarHeight = service.getResources().getDimensionPixelOffset(R.dimen.appbar_height);

        // The left edge must match the container's screen x exactly, and the top may sit at most
        // one pixel below the app bar plus status bar.
        if (x != getViewScreenX(host.getContainer())) {
            return false;
        } else if (y > appBarHeight + bounds.statusBarHeight + 1) {
            return false;
        }

        // Same 0.1 ratio tolerance as checkVideoSize, but measured against the container's size
        // instead of the window bounds.
        float differenceX = (host.getContainer().getWidth() / videoWidth) - computedMaxWidth;
        float differenceY = (host.getContainer().getHeight() / videoHeight) - computedMaxHeight;

        if (Math.abs(differenceX) >= 0.1) {
            if (differenceX > 0.1) {
                return false;
            } else if (differenceX < -0.1) {
                return false;
            }
        }

        if (Math.abs(differenceY) >= 0.1) {
            if (differenceY > 0.1) {
                return false;
            } else if (differenceY < -0.1) {
                return false;
            }
        }

        return true;
    }

    public final boolean isHostEnabled() {
        if (!FeatureFlags.isEnabled(host.appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * active is cleared before host is nulled, so any runnable that still runs returns before
     * touching host.
     */
    public void release() {
        this.active = false;
        cancelAllChecks();
        host = null;
        viewObserver.release();
        AppStateRegistry.removeListener(this);
    }

    public final void cancelAllChecks() {
        // A null token removes every pending runnable and message on each handler, including both
        // start runnables.
        startHandler.removeCallbacksAndMessages(null);
        videoCheckHandler.removeCallbacksAndMessages(null);
        lyricsCheckHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Adds to loadTimeoutMs the extra wait implied by the attempt count. With 3 attempts, the
     * factor is 3/2 = 1, giving 1 × (2 × 2500 + 5000) = 10000. That yields 17500 ms when
     * loadTimeoutMs is 7500.
     */
    public final int getLoadTimeoutMs() {
        int checkTriggerDelay = 5000;
        int increaseAmount = 2500;
        int factor = loadingCheckAttempts / 2;
        int initialDelayAndFirstTrigger = factor * ((loadingCheckAttempts - 1) * increaseAmount + checkTriggerDelay);
        return loadTimeoutMs + initialDelayAndFirstTrigger;
    }

    // --------------- Abstract methods ---------------
    @Override public boolean canHandle() { return true; }
    @Override public boolean isSupported(@NonNull List<String> permissions) { return false; }
    /**
     * Set here and cleared only in onPermissionsResult.
     */
    @Override public void onPermissionsRequested(int permissionFlag, @NonNull String[] permissions) { permissionPending = true; }
    @Override public void onResume() { paused = false; }
    @Override public void onPause() { paused = true; }
    @Override public void onPermissionsResult(int flag, @NonNull String[] permissions, @NonNull int[] grantResults) { permissionPending = false; }
    // --------------- End abstract methods ---------------

    // --------------- Runnables ---------------
    public Runnable initialRunnable = new Runnable() {
        @Override
        public void run() {
            // Counters are reset so each start begins a fresh run whose first check is scheduled
            // with zero delay.
            checkAttempts = 0;
            errorCount = 0;
            scheduleVideoCheck();
        }
    };

    public Runnable videoCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!active) return;
            // Counted before the checks so that five passing attempts end the loop.
            checkAttempts++;
            try {
                checkStaticContainer();
                verifyOverlayPlacement();
                checkVideoViewState();
                // Only a run with no exception clears the error streak; checkAttempts keeps
                // climbing.
                errorCount = 0;
            } catch (final Exception e) {
                e.printStackTrace();
                CrashlyticsHelper.recordException(e);
                {
                    // The message is logged on the main looper, and errorCount is read when that
                    // post runs.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            CrashlyticsHelper.logMessage(e.getMessage() + " (" + errorCount + ")");
                        }
                    });
                }
                errorCount++;
                // Under five consecutive errors, attempts reset to 0, so the check repeats at
                // once. From the fifth error on, attempts keep counting, so the loop ends after
                // five attempts in total.
                if (!(errorCount >= 5)) {
                    checkAttempts = 0;
                }
            }

            // Stops after the fifth attempt; otherwise it reschedules with a delay based on the
            // updated checkAttempts.
            if (!(checkAttempts >= 5)) {
                scheduleVideoCheck();
            }
        }
    };

    public Runnable delayedStartRunnable = new Runnable() {
        @Override
        public void run() {
            if (!active) return;
            loadingCheckAttempts = 0;
            loadingErrorCount = 0;
            scheduleLoadingCheck();
        }
    };

    public Runnable lyricsCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!active) return;
            loadingCheckAttempts++;
            try {
                checkLoadTimeout();
                loadingErrorCount = 0;
                // One pass ends the loading loop at once, because setting attempts to 5 blocks
                // rescheduling.
                loadingCheckAttempts = 5;
            } catch (final Exception e) {
                e.printStackTrace();
                CrashlyticsHelper.recordException(e);
                {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            CrashlyticsHelper.logMessage(e.getMessage() + " (" + loadingErrorCount + ")");
                        }
                    });
                }
                loadingErrorCount++;
                // Same retry rule as the video loop: the first four failures restart immediately,
                // then waits grow by 2500 ms until five attempts.
                if (!(loadingErrorCount >= 5)) {
                    loadingCheckAttempts = 0;
                }
            }

            if (!(loadingCheckAttempts >= 5)) {
                scheduleLoadingCheck();
            }
        }
    };
    // --------------- End Runnables ---------------
}
