/*
 * Relays click and touch callbacks to a handler: a click goes through only when
 * ClickOwner.canHandle approves the CLICK event for this owner and handler, and is then given the
 * container, while every touch goes through with a null view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Forwards clicks and touches to a {@link ClickAndTouchHandler}.
 */
public final class ViewClickAndTouchListener implements ClickAndTouchCallback {
  public final ClickOwner owner;
  public final ClickAndTouchHandler listener;
  public final ViewGroup container;

  public ViewClickAndTouchListener(
      ClickOwner owner, ClickAndTouchHandler listener, ViewGroup container) {
    this.owner = owner;
    this.listener = listener;
    this.container = container;
  }

  @Override public final void onClick() {
    if (ClickOwner.canHandle(owner, listener, ViewEvent.CLICK)) {
      listener.onClick(container);
    }
  }

  @Override public final void onTouch(MotionEvent event) {
    listener.onTouch(null, event);
  }
}
