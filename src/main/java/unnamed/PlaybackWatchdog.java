/*
 * Checks, each time the player's callbacks fire, whether the video is playing when it should not
 * and pauses it with setTrackingActive(false). Screen off, no permission and a non-YouTube mode
 * each pause at once; a bad parent is given 5000 ms through WatchdogRetry, and hasPendingRetry
 * keeps a single retry pending at a time.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import androidx.core.view.ViewCompat;

import com.fennenex.ouvirmusica.BroadcastReceivers.LockScreenMonitor;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerService;

public class PlaybackWatchdog implements PlayerCallbacks.PlaybackCallback {
    public final FloatingLyricsView view;
    /**
     * True from scheduling a retry until WatchdogRetry runs.
     */
    public boolean hasPendingRetry;
    public Handler retryHandler;
    public Runnable retryTask;

    public PlaybackWatchdog(FloatingLyricsView host) {
        view = host;
        hasPendingRetry = false;
        // Bound to the looper of the constructing thread, where the retry will run.
        retryHandler = new Handler();
        host.appContext.getString(R.string.video_container_lyrics_activity_tag);
        retryTask = new WatchdogRetry(this);
    }

    /**
     * Playing while no service is connected or its mode is not a YouTube mode.
     */
    public final boolean isWrongPlayerMode() {
        PlayerService service = PlayerMediaBridge.getInstance().getConnectedPlayer();
        boolean playing = view.getState() == BasePlayer.PlayerState.PLAYING;
        return playing &&
                (service == null || !service.getPlayer().getPlayerMode().isYoutubeMode());
    }

    public final boolean isPlayingWithScreenOff() {
        boolean playing = view.getState() == BasePlayer.PlayerState.PLAYING;
        return playing && !LockScreenMonitor.isScreenOn(view.appContext);
    }

    /**
     * With no service connected any playback counts; otherwise playback needs the floating flag or
     * a started lyrics activity.
     */
    public final boolean isPlayingWithoutPermission() {
        boolean playing = view.getState() == BasePlayer.PlayerState.PLAYING;
        if (PlayerMediaBridge.getInstance().getConnectedPlayer() == null) return playing;

        boolean allowed = FeatureFlags.isEnabled(view.appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)
                || view.isExpanded();
        return playing && !allowed;
    }

    /**
     * Bad when the view sits in the container while the activity is not started, or when it is not
     * attached to any window.
     */
    public final boolean hasInvalidParent() {
        boolean attachedToParent = view.isAttachedToContainer();
        boolean windowAttached = ViewCompat.isAttachedToWindow(view.webView);
        boolean foreground = view.isExpanded();
        return (!foreground && attachedToParent) || !windowAttached;
    }

    @Override
    public void onCallbacksCalled() {
        PlayerService service;
        // In a YouTube mode the service is told about the screen and onAppVisibility records and
        // pauses playback, so a return within 30000 ms can resume it.
        if (isPlayingWithScreenOff()) {
            Log.w(FloatingLyricsView.TAG, "onCallbacksCalled() called and is playing with screen off... pausing");
            service = PlayerMediaBridge.getInstance().getConnectedPlayer();
            if (service != null) {
                PlayerFacade player = service.getPlayer();
                PlayerFacade.PlayerMode mode = player.getPlayerMode();
                if (mode.isYoutubeMode()) {
                    service.dispatchScreenState(true);
                    view.onAppVisibility(view.appContext, true);
                }
            }
            view.setTrackingActive(false);
        }

        // The checks are independent, so one pass can pause more than once.
        if (isPlayingWithoutPermission()) {
            Log.w(FloatingLyricsView.TAG, "onCallbacksCalled() called and is playing without permission and is not in LyricsActivity... pausing");
            view.setTrackingActive(false);
        }

        if (isWrongPlayerMode()) {
            Log.w(FloatingLyricsView.TAG, "onCallbacksCalled() called and is playing in wrong player mode... pausing");
            view.setTrackingActive(false);
        }

        // Rather than pausing now, rechecks after 5000 ms; an earlier post is removed first.
        if (!hasPendingRetry && hasInvalidParent() && view.getState() == BasePlayer.PlayerState.PLAYING) {
            Log.w(FloatingLyricsView.TAG, "onCallbacksCalled() called and is playing with a invalid parent... wating");
            hasPendingRetry = true;
            retryHandler.removeCallbacks(retryTask);
            retryHandler.postDelayed(retryTask, 5000L);
        }
    }
}
