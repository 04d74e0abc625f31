/*
 * Adapts another SegmentedSeekMap to a shifted timeline: offsetUs is subtracted from incoming
 * times and added to outgoing ones. init must set source before any lookup.
 */
package unnamed;

import java.util.List;

public abstract class OffsetSeekMap extends TimedBuffer implements SegmentedSeekMap {
    public SegmentedSeekMap source;
    public long offsetUs;

    @Override
    public int getSegmentIndex(long timeUs) {
        return this.source.getSegmentIndex(timeUs - this.offsetUs);
    }

    @Override
    public List<SegmentPoint> getSeekPoints(long timeUs) {
        return this.source.getSeekPoints(timeUs - this.offsetUs);
    }

    @Override
    public long getTimeUs(int index) {
        return this.source.getTimeUs(index) + this.offsetUs;
    }

    @Override
    public int getSegmentCount() {
        return this.source.getSegmentCount();
    }

    @Override
    public void release() {
        super.release();
        this.source = null;
    }

    /**
     * Example: init(5000, map, Long.MAX_VALUE) sets offsetUs to 5000, so a query at 7000 reaches
     * the source as 2000.
     */
    public void init(long timeUs, SegmentedSeekMap newSource, long offset) {
        this.timeUs = timeUs;
        this.source = newSource;
        // Long.MAX_VALUE means "no explicit offset": fall back to the buffer time
        this.offsetUs = offset != Long.MAX_VALUE ? offset : timeUs;
    }
}
