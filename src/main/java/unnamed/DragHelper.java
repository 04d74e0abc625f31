package unnamed;

import android.view.View;
import android.view.ViewConfiguration;

/**
 * Follows a drag of the floating video: it keeps the position the miniature is dragged from, and
 * tells its listener when the finger has stayed down for a long press.
 */
public class DragHelper {

    public interface Listener {
        void onLongPress();
    }

    private int x, y;
    private View view;
    private Runnable pendingLongPress;

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /** A new drag from (left, top); the long press comes after the system's long-press time. */
    public void startDrag(int left, int top, View view, final Listener listener) {
        reset();
        setPosition(left, top);
        this.view = view;
        pendingLongPress = listener::onLongPress;
        view.postDelayed(pendingLongPress, ViewConfiguration.getLongPressTimeout());
    }

    /** Ends the drag: a long press still to come is dropped. */
    public void reset() {
        if (view != null && pendingLongPress != null) {
            view.removeCallbacks(pendingLongPress);
        }
        view = null;
        pendingLongPress = null;
    }
}
