/*
 * Subtitle with a single event at time 0. Before that time, getCues is empty and the next event
 * index is 0. From time 0 onward the stored cue list, either empty or one cue, applies and no
 * further event follows.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import java.util.Collections;
import java.util.List;

public final class UnseekableSeekMap implements Subtitle {
   public static final UnseekableSeekMap empty = new UnseekableSeekMap();
    public final List<Cue> segments;

    public UnseekableSeekMap(Cue point) {
        this.segments = Collections.singletonList(point);
    }

    public UnseekableSeekMap() {
        this.segments = Collections.emptyList();
    }

    @Override 
    public int getNextEventTimeIndex(long timeUs) {
        return timeUs < 0 ? 0 : -1;
    }

    @Override 
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? segments : Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /**
     * Only index 0 is valid; any other index fails the argument check.
     */
    @Override
    public long getEventTime(int segmentIndex) {
        Assertions.checkArgument(segmentIndex == 0);
        return 0L;
    }
}
