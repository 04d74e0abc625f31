package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lets the rows of one view-holder type be dragged up and down a list, handing each step and the
 * drag's start and end to its DragSortCallback. Drags start from a handle (ItemDragHelper.startDrag),
 * never by a long press, and only while enabled.
 */
public class DragSortHelper extends ItemTouchHelper.Callback {

    public interface DragSortCallback {
        boolean canDrag(RecyclerView.ViewHolder viewHolder);

        /** Adapter positions of one step; true when the rows were moved. */
        boolean onMove(int from, int to);

        void onDragStarted(RecyclerView.ViewHolder viewHolder);

        void onSelectedChanged(int actionState);

        void onDragEnded(RecyclerView.ViewHolder viewHolder);
    }

    private final DragSortCallback callback;
    private Class<? extends RecyclerView.ViewHolder> draggableClass;
    private boolean enabled = true;
    private int scrollThreshold;

    public DragSortHelper(DragSortCallback callback) {
        this.callback = callback;
    }

    /** Only rows of this type move, and others are never dropped over; null allows every row. */
    public void setDraggableClass(Class<? extends RecyclerView.ViewHolder> draggableClass) {
        this.draggableClass = draggableClass;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** The most pixels the list scrolls per frame while a row is dragged past its edge. */
    public void setScrollThreshold(int scrollThreshold) {
        this.scrollThreshold = scrollThreshold;
    }

    private boolean isDraggable(RecyclerView.ViewHolder viewHolder) {
        return draggableClass == null || draggableClass.isInstance(viewHolder);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        boolean draggable = enabled && isDraggable(viewHolder) && callback.canDrag(viewHolder);
        return draggable ? makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) : 0;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return isDraggable(target) && callback.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        callback.onSelectedChanged(actionState);
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
            callback.onDragStarted(viewHolder);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        callback.onDragEnded(viewHolder);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        int scroll = super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll);
        return scrollThreshold > 0 ? Math.max(-scrollThreshold, Math.min(scrollThreshold, scroll)) : scroll;
    }
}
