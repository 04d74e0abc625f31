/*
 * Contract for steering a player's buffering. Implementations are told about lifecycle changes and
 * track selection, supply the Allocator and back-buffer settings, and decide from the buffered
 * duration and playback speed whether to keep loading and whether playback may start, including
 * after rebuffering.
 */
package unnamed;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;

public interface PlayerLoadControl {

  void onPrepared();

  void onReleased();

  void onStopped();

  void onTracksSelected(
      Renderer[] renderers, TrackGroupArray rendererTrackGroups,
      TrackSelectionArray selectedTracks);

  Allocator getAllocator();

  long getBackBufferDurationUs();

  boolean retainBackBuffer();

  boolean shouldContinueLoading(long bufferedDurationUs, float playbackSpeed);

  boolean shouldStartPlayback(
      long bufferedDurationUs, float playbackSpeed, boolean rebuffering);
}
