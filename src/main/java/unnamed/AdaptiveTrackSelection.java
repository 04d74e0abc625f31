/*
 * Picks one track from a track group by comparing each track's bitrate, scaled by playback speed,
 * with a fraction of the bandwidth meter's current estimate. The constructor makes the first
 * choice with blacklist checks turned off, and getSelectedIndex reports the stored index.
 * onPlaybackSpeed only updates the speed that later calls to findIdealIndex use. The nested
 * factory builds instances and can pin its own bandwidth meter in place of the one each caller
 * supplies.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;

public class AdaptiveTrackSelection extends BaseTrackSelection {
    /**
     * Default share of the estimated bandwidth that a track may use, passed by the single-argument
     * factory constructor.
     */
    private static final float BANDWIDTH_FRACTION = 0.75f;

    public final BandwidthMeter bandwidthMeter;
    public final float bandwidthFraction;

    public float playbackSpeed;
    public int selectedIndex;

    public AdaptiveTrackSelection(
            TrackGroup group,
            int[] tracks,
            BandwidthMeter bandwidthMeter,
            long minDurationForQualityIncreaseMs,
            long maxDurationForQualityDecreaseMs,
            long minDurationToRetainAfterDiscardMs,
            float bandwidthFraction,
            float bufferedFractionToLiveEdgeForQualityIncrease,
            long minTimeBetweenBufferReevaluationMs,
            Clock clock) {
        super(group, tracks);
        this.bandwidthMeter = bandwidthMeter;
        this.bandwidthFraction = bandwidthFraction;
        // Starts at normal speed so that the initial choice compares unscaled bitrates.
        this.playbackSpeed = 1f;
        // Long.MIN_VALUE tells findIdealIndex to skip the blacklist check, so every track is a
        // candidate for the first selection.
        this.selectedIndex = findIdealIndex(Long.MIN_VALUE);
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public void release() {

    }

    @Override
    public void onPlaybackSpeed(float playbackSpeed) {
        this.playbackSpeed = playbackSpeed;
    }

    /**
     * Walks the tracks in index order over the first length entries and returns the first one
     * whose speed-scaled bitrate fits within the scaled estimate. Example: an estimate of
     * 4,000,000 with fraction 0.75 gives 3,000,000; with bitrates 5,000,000 and 2,500,000 at speed
     * 1, index 0 is too high and index 1 fits, so 1 is returned. At speed 1.5, index 1 needs
     * 3,750,000, so nothing fits and the fallback applies.
     */
    public final int findIdealIndex(long nowMs) {
        // The cast to long truncates the fractional part of the scaled estimate.
        long effectiveBitrate = (long) (bandwidthMeter.getBitrateEstimate() * bandwidthFraction);
        int lowestBitrateNonBlacklistedIndex = 0;
        for (int i = 0; i < length; i++) {
            // With nowMs equal to Long.MIN_VALUE the blacklist is never consulted, which is how
            // the constructor calls this method.
            if (nowMs == Long.MIN_VALUE || !isBlacklisted(i, nowMs)) {
                if (Math.round(getFormat(i).bitrate * playbackSpeed) <= effectiveBitrate) {
                    return i;
                } else {
                    // Each rejected non-blacklisted track overwrites this, so the fallback is the
                    // last such index seen, and 0 if every track was blacklisted.
                    lowestBitrateNonBlacklistedIndex = i;
                }
            }
        }
        return lowestBitrateNonBlacklistedIndex;
    }

    public static final class AdaptiveTrackSelectionFactory implements TrackSelection.Factory {

        @Nullable
        public final BandwidthMeter bandwidthMeter;
        public final int maxDurationForQualityDecreaseMs;
        public final int minDurationToRetainAfterDiscardMs;
        public final float bandwidthFraction;
        public final float playbackSpeed;
        public final long minTimeBetweenBufferReevaluationMs;
        public final Clock clock;

        public final int minDurationForQualityIncreaseMs;

        /**
         * Supplies fixed durations, the 0.75 bandwidth fraction, a two-second reevaluation
         * interval and Clock.DEFAULT.
         */
        @Deprecated
        public AdaptiveTrackSelectionFactory(BandwidthMeter bandwidthMeter) {
            this(
                    bandwidthMeter,
                    10000,
                    25000,
                    25000,
                    /* bandwidthFraction= */ BANDWIDTH_FRACTION,
                    /* playbackSpeed= */ 0.75F,
                    /* minTimeBetweenBufferReevaluationMs= */ 2_000,
                    Clock.DEFAULT);
        }

        @Deprecated
        public AdaptiveTrackSelectionFactory(
                @Nullable BandwidthMeter bandwidthMeter,
                int minDurationForQualityIncreaseMs,
                int maxDurationForQualityDecreaseMs,
                int minDurationToRetainAfterDiscardMs,
                float bandwidthFraction,
                float playbackSpeed,
                long minTimeBetweenBufferReevaluationMs,
                Clock clock) {
            this.bandwidthMeter = bandwidthMeter;
            this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
            this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
            this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
            this.bandwidthFraction = bandwidthFraction;
            this.playbackSpeed = playbackSpeed;
            this.minTimeBetweenBufferReevaluationMs = minTimeBetweenBufferReevaluationMs;
            this.clock = clock;
        }

        @Override
        public AdaptiveTrackSelection createTrackSelection(TrackGroup group, BandwidthMeter bandwidthMeter, int... tracks) {
            // A meter given to the factory takes precedence over the one passed with each call,
            // and the argument is used only when the factory's meter is null.
            if (this.bandwidthMeter != null) {
                bandwidthMeter = this.bandwidthMeter;
            }
            return new AdaptiveTrackSelection(
                    group,
                    tracks,
                    bandwidthMeter,
                    minDurationForQualityIncreaseMs,
                    maxDurationForQualityDecreaseMs,
                    minDurationToRetainAfterDiscardMs,
                    bandwidthFraction,
                    playbackSpeed,
                    minTimeBetweenBufferReevaluationMs,
                    clock);
        }
    }
}
