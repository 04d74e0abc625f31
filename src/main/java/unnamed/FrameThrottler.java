/*
 * Limits how often a frame listener is told about SurfaceTexture frames. After one notification,
 * later frames are dropped until their timestamp is at least the flag-configured interval away
 * from the last notified one, or until reset re-arms the throttler. Notifications are posted to
 * the UI thread handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;

import java.util.concurrent.TimeUnit;

@TargetApi(14)
public final class FrameThrottler {
    public final long minIntervalNanos;
    public boolean readyToNotify;
    public long lastTimestamp;

    public FrameThrottler() {
        this.minIntervalNanos = TimeUnit.MILLISECONDS.toNanos(
                FlagRegistry.getInstance().getValue(AdsFlags.frameIntervalMillis).longValue());
        this.readyToNotify = true;
    }

    public final void onFrameAvailable(SurfaceTexture surfaceTexture, FrameListener frameListener) {
        if (frameListener == null) {
            return;
        }

        long timestamp = surfaceTexture.getTimestamp();
        // Math.abs makes a timestamp that jumps backwards count the same as one moving forwards;
        // with a 100 ms interval, a frame 50 ms away is dropped.
        long elapsed = Math.abs(timestamp - this.lastTimestamp);
        if (!this.readyToNotify && elapsed < this.minIntervalNanos) {
            return;
        }
        this.readyToNotify = false;
        this.lastTimestamp = timestamp;
        UiThread.handler.post(new FrameNotifyTask(this, frameListener));
    }

    public final void reset() {
        this.readyToNotify = true;
    }
}
