package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Seek map with a single segment. Only segment index 0 exists, and it is at time 0.
 */
public final class UnseekableSeekMap implements SegmentedSeekMap {
   public static final UnseekableSeekMap empty = new UnseekableSeekMap();
    public final List<SegmentPoint> segments;

    public UnseekableSeekMap(SegmentPoint point) {
        this.segments = Collections.singletonList(point);
    }

    public UnseekableSeekMap() {
        this.segments = Collections.emptyList();
    }

    @Override 
    public int getSegmentIndex(long timeUs) {
        // Returns 0 for negative times and -1 for all others.
        return timeUs < 0 ? 0 : -1;
    }

    @Override 
    public List<SegmentPoint> getSeekPoints(long timeUs) {
        // Non-negative times get the stored list, which holds one point, or none for `empty`.
        return timeUs >= 0 ? segments : Collections.emptyList();
    }

    @Override
    public int getSegmentCount() {
        return 1;
    }

    @Override
    public long getTimeUs(int segmentIndex) {
        // Only index 0 is accepted.
        ArgumentChecks.check(segmentIndex == 0);
        return 0L;
    }
}
