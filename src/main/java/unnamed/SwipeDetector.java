package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * Tells whether a drag has left the area that holds the floating video.
 */
public class SwipeDetector {

    /** True when the touch lies outside bounds; no bounds yet means no swipe. */
    public boolean isSwipe(MotionEvent event, Rect bounds) {
        return bounds != null && !bounds.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
