/*
 * Forwards scroll-changed events from a view's tree observer to a listener held only through a
 * weak reference, so this object does not keep the listener alive. Attach and detach add and
 * remove this object itself on the observer. Once the listener has been collected, the next event
 * calls release from the base class instead.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnScrollChangedListener;

import java.lang.ref.WeakReference;

public final class WeakScrollListener extends ViewObserverBase implements OnScrollChangedListener {
  public final WeakReference<OnScrollChangedListener> listenerRef;

  public WeakScrollListener(View view, OnScrollChangedListener listener) {
    super(view);
    this.listenerRef = new WeakReference<>(listener);
  }

  @Override
  public final void attachListener(ViewTreeObserver viewTreeObserver) {
    viewTreeObserver.addOnScrollChangedListener(this);
  }

  @Override
  public final void detachListener(ViewTreeObserver viewTreeObserver) {
    viewTreeObserver.removeOnScrollChangedListener(this);
  }

  @Override
  public final void onScrollChanged() {
    OnScrollChangedListener listener = listenerRef.get();
    if (listener != null) {
      listener.onScrollChanged();
    } else {
      // The wrapped listener has been collected
      release();
    }
  }
}
