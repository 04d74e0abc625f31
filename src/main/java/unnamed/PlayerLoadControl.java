package unnamed;

import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * Durations are in microseconds, following the Us suffix convention of the ExoPlayer types it
 * uses.
 */
public interface PlayerLoadControl {

  void onPrepared();

  void onReleased();

  void onStopped();

  void onTracksSelected(
      PlaybackRenderer[] renderers, TrackGroupArray rendererTrackGroups,
      SelectedTracks selectedTracks);

  BufferAllocator getAllocator();

  long getBackBufferDurationUs();

  boolean retainBackBuffer();

  boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

  boolean shouldStartPlayback(
      long bufferedDurationUs, float playbackSpeed, boolean rebuffering);
}
