/*
 * Wraps an inner RecyclerView adapter so that a list of header views comes before its items and a
 * list of footer views comes after them. Every adapter position is split into header, inner and
 * footer ranges by header count and inner item count. The inner adapter's change notifications are
 * forwarded with positions shifted by the header count. Each change of this adapter also schedules
 * a padding pass for the optional load-more view and reopens a timed "animating" window. While
 * that window is open, bound items in the sections enabled by loadMode are reported to the
 * listener as loadable. The layout manager is cast to LinearLayoutManager, so another layout
 * manager fails with a ClassCastException.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class HeaderFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Header i sits at adapter position i; footer j sits at position headerCount + inner item
	 * count + j.
	 */
	public final ViewList headers = new ViewList();
	public final ViewList footers = new ViewList();

	public RecyclerView recyclerView;
	public RecyclerView.Adapter innerAdapter;

	/**
	 * When null, loadVisibleItems completes at once, startAnimationDelay does nothing and no bound
	 * item is reported as loadable.
	 */
	public ItemListener listener;

	/**
	 * Once set, this view is kept as the last footer, and addFooter inserts new footers just
	 * before it.
	 */
	public View loadMoreView = null;
	/**
	 * Bit mask of the sections whose bound items may be loadable: 1 for inner items, 2 for
	 * headers, 4 for footers; the default 1 enables inner items only.
	 */
	public int loadMode = 1;
	public long delayMillis = 400;
	public boolean animating = true;
	/**
	 * Set while a pre-draw listener is queued, so that updatePadding queues at most one at a time.
	 */
	public boolean preDrawPending = false;

	/**
	 * Index i holds the inner view type that is exposed as code i + 4; the list only grows, and
	 * onCreateViewHolder reads it back.
	 */
	private final ArrayList<Integer> innerViewTypes = new ArrayList<>();

	public HeaderFooterAdapter(RecyclerView.Adapter adapter) {
		innerAdapter = adapter;

		// Positions from the inner adapter are shifted past the headers: with 2 headers, an inner
		// insert at 0 becomes an insert at position 2 here.
		adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onItemRangeChanged(int startIndex, int itemCount) {
				notifyItemRangeChanged(startIndex + getHeaderCount(), itemCount);
			}

			@Override
			public void onItemRangeInserted(int startIndex, int itemCount) {
				notifyItemRangeInserted(startIndex + getHeaderCount(), itemCount);
			}

			@Override
			public void onItemRangeMoved(int fromIndex, int toIndex, int itemCount) {
				int offIndex = getHeaderCount();
				notifyItemMoved(fromIndex + offIndex, toIndex + offIndex);
			}

			@Override
			public void onItemRangeRemoved(int startIndex, int itemCount) {
				notifyItemRangeRemoved(startIndex + getHeaderCount(), itemCount);
			}

			@Override
			public void onItemRangeChanged(int startIndex, int itemCount, Object payload) {
				notifyItemRangeChanged(startIndex + getHeaderCount(), itemCount, payload);
			}
		});

		// Runs on every change of this adapter, forwarded ones included.
		registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
			@Override
			public void onChanged() {
				updatePadding();
				startAnimationDelay();
			}

			@Override
			public void onItemRangeChanged(int positionStart, int itemCount) {
				updatePadding();
				startAnimationDelay();
			}

			@Override
			public void onItemRangeInserted(int positionStart, int itemCount) {
				updatePadding();
				startAnimationDelay();
			}

			@Override
			public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
				updatePadding();
				startAnimationDelay();
			}

			@Override
			public void onItemRangeRemoved(int positionStart, int itemCount) {
				updatePadding();
				startAnimationDelay();
			}
		});
	}

	/**
	 * getItemCount already counts the new footer, so subtracting the footer count gives the first
	 * footer position: with 1 header, 5 items and 2 footers after inserting at 1, this is 8 - 2 +
	 * 1 = 7. A view that is already a footer is ignored.
	 */
	public void insertFooter(int atIndex, View view) {
		if (!footers.containsView(view)) {
			footers.add(atIndex, new FixedView(view));
			notifyItemInserted(getItemCount() - getFooterCount() + atIndex);
		}
	}

	@Override
	public int getItemCount() {
		return getHeaderCount() + innerAdapter.getItemCount() + getFooterCount();
	}

	@Override
	public int getItemViewType(int position) {
		if (isHeaderPosition(position)) {
			return 2;
		}

		if (isFooterPosition(position)) {
			return 3;
		}

		// Inner view types are mapped to codes from 4 up to keep them apart from the header and footer types.
		int viewType = innerAdapter.getItemViewType(position - headers.size());
		// Each distinct inner type gets its own code, so any int value is allowed.
		int index = innerViewTypes.indexOf(viewType);
		// Example: if the inner types 7 and then 0 are met, they get codes 4 and 5.
		if (index < 0) {
			innerViewTypes.add(viewType);
			index = innerViewTypes.size() - 1;
		}
		return index + 4;
	}

	public void addFooter(View view) {
		// Inserting one slot before the end keeps the load-more view last among the footers.
		int atIndex = loadMoreView == null ? footers.size() : footers.size() - 1;
		insertFooter(atIndex, view);
	}

	public void insertHeader(int atIndex, @NonNull View view) {
		if (!headers.containsView(view)) {
			headers.add(atIndex, new FixedView(view));
			// A header's list index equals its adapter position, so no offset is needed.
			notifyItemInserted(atIndex);
		}
	}

	public void addHeader(@NonNull View view) {
		insertHeader(headers.size(), view);
	}

	/**
	 * Calls onItemVisible for each visible position and calls callback.onComplete once every item
	 * has reported back through its VisibilityCallback. It completes at once when there is no
	 * recycler view, no listener or no inner item.
	 */
	public void loadVisibleItems(LoadCallback callback) {
		if (recyclerView == null || listener == null) {
			if (callback != null) {
				callback.onComplete();
			}
			return;
		}

		if (innerAdapter.getItemCount() == 0) {
			if (callback != null) {
				callback.onComplete();
			}
			return;
		}

		LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();

		int firstVisiblePosition = lm.findFirstVisibleItemPosition();
		int lastVisiblePosition = lm.findLastVisibleItemPosition();

		// Unless the header bit is set, the range is clipped to start at the first inner item:
		// with 2 headers and 0..6 visible, it starts at 2.
		if (!hasLoadMode(2) && firstVisiblePosition < headers.size()) {
			firstVisiblePosition = headers.size();
		}

		// Unless the footer bit is set, the range is clipped to end at the last inner item.
		if (!hasLoadMode(3) && lastVisiblePosition >= innerAdapter.getItemCount() + headers.size()) {
			lastVisiblePosition = headers.size() + innerAdapter.getItemCount() - 1;
		}

		// Shared by all the per-item callbacks; the callback fires when the count reaches
		// visibleCount, so each call to onVisible counts once.
		AtomicInteger counter = new AtomicInteger(0);
		int visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
		if (firstVisiblePosition == RecyclerView.NO_POSITION || lastVisiblePosition == RecyclerView.NO_POSITION || visibleCount <= 0) {
			if (callback != null) {
				callback.onComplete();
			}
			return;
		}

		for (int pos = firstVisiblePosition; pos <= lastVisiblePosition; pos++) {
			listener.onItemVisible(lm.findViewByPosition(pos), pos, new VisibilityCallback() {
				@Override
				public void onVisible() {
					if (callback == null) {
						return;
					}
					if (visibleCount == counter.incrementAndGet()) {
						callback.onComplete();
					}
				}
			});

		}
	}

	public final void startAnimationDelay() {
		if (listener == null) return;
		animating = true;
		// The no-argument Handler uses the calling thread's Looper, so this must run on a thread
		// that has one, such as the main thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				HeaderFooterAdapter.this.animating = false;
			}
		}, delayMillis);
	}

	public RecyclerView.Adapter getInnerAdapter() {
		return innerAdapter;
	}

	public int getFooterCount() {
		return footers.size();
	}

	public int getHeaderCount() {
		return headers.size();
	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		// Kept for loadVisibleItems and for the pre-draw padding pass, which both need the
		// recycler view and its layout manager.
		this.recyclerView = recyclerView;
		updatePadding();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		boolean loadable = false;
		int headerCount = getHeaderCount();
		int itemCount = innerAdapter.getItemCount();

		// Codes 2 and 3 come from header and footer positions; anything else is an inner item.
		switch (getItemViewType(position)) {
			case 2:
				loadable = hasLoadMode(2) && animating;
				FixedView fixedView1 = headers.get(position);
				// The view is created lazily from viewProvider when no view is held, then cached
				// in the FixedView.
				View view1 = fixedView1.view != null ? fixedView1.view : fixedView1.viewProvider.createView();
				fixedView1.view = view1;
				// A View can have only one parent, so it is detached from its previous wrapper
				// before being added here.
				if (view1.getParent() != null) ((ViewGroup) view1.getParent()).removeView(view1);

				WrapperViewHolder wholderView1 = (WrapperViewHolder) holder;
				// A recycled wrapper may still hold another header's view, so it is emptied first.
				wholderView1.container.removeAllViews();
				wholderView1.container.addView(view1);
				break;
			case 3:
				loadable = hasLoadMode(3) && animating;
				// The footer index is the position minus the header and inner counts: with 1
				// header and 5 items, position 7 is footer 1.
				FixedView fixedView2 = footers.get(position - itemCount - headerCount);
				View view2 = fixedView2.view != null ? fixedView2.view : fixedView2.viewProvider.createView();
				fixedView2.view = view2;
				if (view2.getParent() != null) ((ViewGroup) view2.getParent()).removeView(view2);

				WrapperViewHolder wholderView2 = (WrapperViewHolder) holder;
				wholderView2.container.removeAllViews();
				wholderView2.container.addView(view2);
				break;
			default:
				loadable = hasLoadMode(1) && listener != null && animating;
				innerAdapter.onBindViewHolder(holder, position - headerCount);
				break;
		}

		if (listener != null) {
			// Every bound item is reported; onItemLoad follows only for loadable ones.
			listener.onItemBound(holder.itemView, position, loadable);
			if (loadable) listener.onItemLoad(holder.itemView, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Headers and footers share an empty RelativeLayout wrapper that is filled at bind time,
		// so one holder can host any header or footer view.
		if (viewType == 2 || viewType == 3) {
			RelativeLayout layout = new RelativeLayout(parent.getContext());
			layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			return new WrapperViewHolder(layout);
		}

		// Maps the code back to the inner view type.
		viewType = innerViewTypes.get(viewType - 4);
		return innerAdapter.onCreateViewHolder(parent, viewType);
	}

	public final boolean isFooterPosition(int position) {
		return position >= getHeaderCount() + innerAdapter.getItemCount();
	}

	public final boolean isHeaderPosition(int position) {
		return position < getHeaderCount();
	}

	/**
	 * The header's list index is also its adapter position; the view is then detached from its
	 * wrapper.
	 */
	public void removeHeader(View view) {
		int index = headers.indexOfView(view);
		if (index >= 0) {
			headers.remove(index);
			notifyItemRemoved(index);
			ViewParent parent = view.getParent();
			if (parent != null) ((ViewGroup) parent).removeView(view);
		}
	}

	public void setListener(ItemListener listener) {
		this.listener = listener;
	}

	public void setLoadMode(int loadMode) {
		this.loadMode = loadMode;
	}

	public void setDelayMillis(long delayMillis) {
		this.delayMillis = delayMillis;
	}

	/**
	 * The first call appends the view as the last footer; later calls replace that last footer
	 * slot and refresh its position.
	 */
	public void setLoadMoreView(View view) {
		int atIndex = this.loadMoreView == null ? footers.size() : footers.size() - 1;
		if (this.loadMoreView == null) {
			this.loadMoreView = view;
			insertFooter(atIndex, this.loadMoreView);
		} else {
			this.loadMoreView = view;
			footers.set(atIndex, new FixedView(this.loadMoreView));
			notifyItemChanged(getItemCount() - getFooterCount() + atIndex);
		}
	}

	// Code 1 checks the bit for inner items, 2 for headers and 3 for footers.
	public final boolean hasLoadMode(int code) {
		switch (code) {
			case 1:
				return (this.loadMode & 1) != 0;
			case 2:
				return (this.loadMode & 2) != 0;
			case 3:
				return (this.loadMode & 4) != 0;
		}
		// Codes other than 1, 2 and 3 always return false.
		return false;
	}

	/**
	 * Defers the work to the next pre-draw, after layout, when visible positions and child bounds
	 * are known. It does nothing without a load-more view or a recycler view, or while a pass is
	 * already queued.
	 */
	public final void updatePadding() {
		if (loadMoreView == null) {
			return;
		}
		if (preDrawPending) return;
		if (recyclerView == null) return;
		preDrawPending = true;
		ViewTreeObserver observer = recyclerView.getViewTreeObserver();
		observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
			@Override
			public boolean onPreDraw() {
				// Removed first so that the listener runs only once for each updatePadding call.
				recyclerView.getViewTreeObserver().removeOnPreDrawListener(this);
				LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
				int firstPos = llm.findFirstCompletelyVisibleItemPosition();
				int lastPos = llm.findLastVisibleItemPosition();

				if (firstPos < 0 || lastPos < 0) {
					// The flag is cleared on both exits so that later changes can queue a new
					// pass.
					preDrawPending = false;
					return true;
				}

				View viewAtFirst = recyclerView.getChildAt(firstPos);
				View viewAtLast = recyclerView.getChildAt(lastPos);

				// When everything fits on screen, push the load-more view to the bottom.
				if (viewAtFirst == recyclerView.getChildAt(0) && viewAtLast == loadMoreView.getParent()) {
					// The current top padding is subtracted so that passes do not add up: with a
					// height of 1000 and a wrapper bottom of 700 that includes 100 padding, the
					// bottom is 600 and the new padding is 400.
					int bottom = viewAtLast.getBottom() - loadMoreView.getPaddingTop();
					int height = recyclerView.getHeight();
					int c = Math.max(height - bottom, 0);
					loadMoreView.setPadding(0, c, 0, 0);
				} else {
					loadMoreView.setPadding(0, 0, 0, 0);
				}
				preDrawPending = false;
				return true;
			}
		});
	}

	/**
	 * The item view must be a RelativeLayout, since it is cast to one.
	 */
	public static class WrapperViewHolder extends RecyclerView.ViewHolder {
		public RelativeLayout container;

		public WrapperViewHolder(View itemView) {
			super(itemView);
			container = (RelativeLayout) itemView;
		}
	}

	public interface ItemListener {
		void onItemLoad(View view, int position);

		void onItemVisible(View view, int position, VisibilityCallback callback);

		void onItemBound(View view, int position, boolean loadable);
	}

	public interface LoadCallback {
		void onComplete();
	}

	public interface VisibilityCallback {
		void onVisible();
	}

	public interface ViewProvider {
		View createView();
	}

	/**
	 * view may be null while viewProvider supplies it at bind time; the constructor only sets
	 * view.
	 */
	public static class FixedView {
		public ViewProvider viewProvider = null;
		public View view = null;

		public FixedView(@NonNull View view) {
			this.view = view;
		}
	}

	/**
	 * Lookups compare each entry's view with equals; null entries are skipped, and a null query
	 * matches the first entry that holds no view.
	 */
	public static class ViewList extends ArrayList<FixedView> {
		public boolean containsView(View view) {
			if (view != null) {
				for (FixedView v : this) {
					if (v == null) continue;
					if (view.equals(v.view)) return true;
				}
			} else {
				for (FixedView v : this) {
					if (v == null) continue;
					if (v.view == null) return true;
				}
			}
			return false;
		}

		public int indexOfView(View view) {
			if (view != null) {
				for (int i = 0; i < size(); i++) {
					FixedView v = get(i);
					if (v == null) continue;
					if (view.equals(v.view)) return i;
				}
			} else {
				for (int i = 0; i < size(); i++) {
					FixedView v = get(i);
					if (v == null) continue;
					if (v.view == null) return i;
				}
			}
			return -1;
		}
	}
}
