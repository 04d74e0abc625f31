package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;

/** Drags a list's rows as its DragSortHelper allows; a row's handle calls startDrag. */
public class ItemDragHelper extends ItemTouchHelper {

    public ItemDragHelper(DragSortHelper callback) {
        super(callback);
    }
}
