/*
 * Scroll listener that reports visible positions to subclasses. Each RecyclerView gets one cached
 * positions helper, created on first scroll. onScrolled is final and turns each scroll into a call
 * to the onItemsScrolled hook, which subclasses override.
 */
package com.nornera.android.ads.private_;

import androidx.recyclerview.widget.RecyclerView;

import java.util.WeakHashMap;

public abstract class ScrollTracker extends RecyclerView.OnScrollListener
{

  /**
   * Weak keys let a RecyclerView and its helper be collected once nothing else references the
   * view.
   */
  public WeakHashMap<RecyclerView, RecyclerPositions> viewHelpers;

  public ScrollTracker()
  {
    this.viewHelpers = new WeakHashMap<>();
  }

  private RecyclerPositions getViewHelper(RecyclerView view)
  {
    RecyclerPositions viewHelper = viewHelpers.get(view);
    if (viewHelper == null)
    {
      viewHelper = new RecyclerPositions(view);
      viewHelpers.put(view, viewHelper);
    }
    return viewHelper;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    RecyclerPositions viewHelper = getViewHelper(recyclerView);
    // Positions are NO_POSITION when no child is visible or no layout manager was set when the
    // helper was made.
    onItemsScrolled(recyclerView, dx, dy, viewHelper.getFirstVisiblePosition(), viewHelper.getLastVisiblePosition(), viewHelper.getItemCount());
  }

  public void onItemsScrolled(RecyclerView view, int dx, int dy, int firstPosition, int lastPosition, int totalPositions)
  {
  }

}
