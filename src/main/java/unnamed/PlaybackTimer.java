/*
 * Tracks a playback position as elapsedBase plus, while running, the clock time since baseTime
 * scaled by the playback rate. start opens a running span. stop and setPlaybackRate fold the
 * current span into elapsedBase before they change state, so time already passed keeps the rate it
 * ran at.
 */
package unnamed;

public final class PlaybackTimer implements PlaybackClock {

    public final TimeSource clock;

    /**
     * Clock reading at which the current running span began. It is meaningful only while running.
     */
    public long baseTime;
    public long elapsedBase;

    public boolean running;
    public PlaybackSpeed playbackRate;

    public PlaybackTimer(TimeSource clock) {
        this.clock = clock;
        this.playbackRate = PlaybackSpeed.DEFAULT;
    }

    /**
     * Resetting baseTime while running starts a new span, so time just folded into elapsedBase is
     * not counted twice.
     */
    public void updateElapsed(long elapsed) {
        this.elapsedBase = elapsed;
        if (this.running) {
            this.baseTime = this.clock.now();
        }
    }

    @Override
    public PlaybackSpeed getPlaybackRate() {
        return this.playbackRate;
    }

    @Override
    public PlaybackSpeed setPlaybackRate(PlaybackSpeed playbackRate) {
        // Fold the time elapsed at the old rate into the base first
        if (this.running) {
            updateElapsed(getElapsed());
        }
        this.playbackRate = playbackRate;
        return playbackRate;
    }

    public void start() {
        // A second start is ignored, so the current span is not restarted.
        if (!this.running) {
            this.baseTime = this.clock.now();
            this.running = true;
        }
    }

    @Override
    public long getElapsed() {
        long j = this.elapsedBase;
        if (this.running) {
            long j2 = this.clock.now() - this.baseTime;
            // At normal speed the clock time needs no scaling
            j += this.playbackRate.speed == 1.0F ?
                    TimeUtil.convertTime(j2) : this.playbackRate.scaleTime(j2);
        }
        return j;
    }

    public void stop() {
        if (this.running) {
            updateElapsed(getElapsed());
            this.running = false;
        }
    }
}
