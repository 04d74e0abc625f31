package unnamed;

import android.media.AudioTrack;
import android.os.SystemClock;

/** Wraps an {@link AudioTrack} to expose useful utility methods. */
public class AudioTrackPositionTracker {

  public AudioTrack audioTrack;
  public boolean passthrough;
  public int sampleRate;
  public long lastRawPosition;
  public long passthroughOffset;
  public long wrapCount;
  public long stoppedPosition;
  public long stopTimestamp;
  public long positionLimit;

  public final void pauseAudio() {
    // -9223372036854775807L marks that no stop is pending. Once stopped, pausing is skipped.
    if (stopTimestamp != -9223372036854775807L) {
      return;
    }
    audioTrack.pause();
  }

  public void setAudioTrack(AudioTrack audioTrack, boolean passthrough) {
    this.audioTrack = audioTrack;
    this.passthrough = passthrough;
    // Resets wrap and passthrough tracking, so positions start again from 0 for the new track.
    this.stopTimestamp = -9223372036854775807L;
    this.lastRawPosition = 0L;
    this.wrapCount = 0L;
    this.passthroughOffset = 0L;
    if (audioTrack != null) {
      this.sampleRate = audioTrack.getSampleRate();
    }
  }

  public boolean isPassthrough() {
    return passthrough;
  }

  public final void stopAt(long writtenFrames) {
    stoppedPosition = getPositionFrames();
    // Microseconds, from elapsedRealtime milliseconds times 1000.
    stopTimestamp = SystemClock.elapsedRealtime() * 1000L;
    this.positionLimit = writtenFrames;
    audioTrack.stop();
  }

  public long getPosition() {
    throw new UnsupportedOperationException();
  }

  /** Returns the duration of played media since reset. */
  public final long getPositionUs() {
    // For example, 44100 frames at 44100 Hz give 1000000 us.
    return ((getPositionFrames() * 1000000L) / this.sampleRate);
  }

  /** Returns the playback head position in frames, accounting for wrap-around. */
  public final long getPositionFrames() {
    if (stopTimestamp != -9223372036854775807L) {
      // Simulate the timing of the audio track being stopped.
      long elapsedSinceStopUs = (SystemClock.elapsedRealtime() * 1000L) - stopTimestamp;
      // 0.5 s after stopping at 48000 Hz gives 24000 frames, capped at the written frame count.
      long framesSinceStop = (elapsedSinceStopUs * sampleRate) / 1000000L;
      return Math.min(positionLimit, stoppedPosition + framesSinceStop);
    }

    int state = this.audioTrack.getPlayState();
    if (state == AudioTrack.PLAYSTATE_STOPPED) {
      // The audio track hasn't been started.
      return 0L;
    }

    // The head position is treated as unsigned 32-bit. A drop from 0xFFFFFFF0 to 0x10 counts one
    // wrap and returns 0x10 + 2^32.
    long rawPlaybackHeadPosition = 0xFFFFFFFFL & audioTrack.getPlaybackHeadPosition();
    if (passthrough) {
      // Keep the position from jumping back to zero when a paused passthrough track reports zero.
      if ((state == AudioTrack.PLAYSTATE_PAUSED) && rawPlaybackHeadPosition == 0L) {
        passthroughOffset = lastRawPosition;
      }
      rawPlaybackHeadPosition += passthroughOffset;
    }
    if (lastRawPosition > rawPlaybackHeadPosition) {
      // The value must have wrapped around.
      wrapCount++;
    }
    lastRawPosition = rawPlaybackHeadPosition;
    return rawPlaybackHeadPosition + (wrapCount << 32);
  }

  public long getTimestampUs() {
    throw new UnsupportedOperationException();
  }
}
