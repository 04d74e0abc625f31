/*
 * Delayed recheck from PlaybackWatchdog: if the web view still has a bad parent while playing,
 * playback is paused; either way the pending flag is cleared so a new retry can be scheduled.
 */
package unnamed;

import android.util.Log;

public class WatchdogRetry implements Runnable {
    public final PlaybackWatchdog watchdog;

    public WatchdogRetry(PlaybackWatchdog wp){
        this.watchdog = wp;
    }

    @Override
    public void run() {
        if (watchdog.hasInvalidParent() && watchdog.view.getState() == BasePlayer.PlayerState.PLAYING) {
            Log.w(FloatingLyricsView.TAG, "onCallbacksCalled() was called with a invalid parent and still playing with a invalid parent... pausing");
            watchdog.view.setTrackingActive(false);
        }
        watchdog.hasPendingRetry = false;
    }

}
