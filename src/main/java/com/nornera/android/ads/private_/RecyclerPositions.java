/*
 * Finds the item count and the first and last visible adapter positions of a RecyclerView. It
 * scans the layout manager's children along the scroll axis. The layout manager is read once at
 * construction, so one set later is not seen, and without one the results are 0 and NO_POSITION.
 */
package com.nornera.android.ads.private_;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerPositions
{

  public final RecyclerView recyclerView;
  public final RecyclerView.LayoutManager layoutManager;

  public RecyclerPositions(RecyclerView recyclerView)
  {
    if (recyclerView == null)
    {
      throw new NullPointerException("Recycler View is null");
    }

    this.recyclerView = recyclerView;
    this.layoutManager = recyclerView.getLayoutManager();
  }

  /**
   * Returns the # of items in the RecyclerView.
   *
   * @return see {@link RecyclerView.LayoutManager#getItemCount()}
   */
  public int getItemCount()
  {
    return layoutManager == null ? 0 : layoutManager.getItemCount();
  }

  /**
   * @return The adapter position of the first visible item or
   * {@link RecyclerView#NO_POSITION} if there aren't any visible items.
   */
  public int getFirstVisiblePosition()
  {
    // Scans forward from child 0 and accepts any child that overlaps the visible area, even
    // partly.
    View child = layoutManager == null ? null : findVisibleChild(0, layoutManager.getChildCount(), false, true);
    return child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
  }

  /**
   * @return The adapter position of the last visible item or
   * {@link RecyclerView#NO_POSITION} if there aren't any visible items.
   */
  public int getLastVisiblePosition()
  {
    // Scans backward from the last child down to index 0; the -1 bound is exclusive.
    View child = layoutManager == null ? null : findVisibleChild(layoutManager.getChildCount() - 1, -1, false, true);
    return child != null ? recyclerView.getChildAdapterPosition(child) : RecyclerView.NO_POSITION;
  }

  /**
   * Measures along the vertical axis if the layout scrolls vertically, otherwise the horizontal
   * one. A child counts as visible when it overlaps the padded area: with start 0 and end 1000, a
   * child spanning 950 to 1100 qualifies. With no children the loop never runs and null is
   * returned.
   */
  private View findVisibleChild(int fromIndex, int toIndex, boolean completelyVisible, boolean acceptPartiallyVisible)
  {
    OrientationHelper helper;
    if (layoutManager.canScrollVertically())
    {
      helper = OrientationHelper.createVerticalHelper(layoutManager);
    }
    else
    {
      helper = OrientationHelper.createHorizontalHelper(layoutManager);
    }

    int start = helper.getStartAfterPadding();
    int end = helper.getEndAfterPadding();
    // The step direction comes from the bounds, so one loop serves both forward and backward
    // scans.
    int next = toIndex > fromIndex ? 1 : -1;
    View partiallyVisible = null;
    for (int i = fromIndex; i != toIndex; i += next)
    {
      View child = layoutManager.getChildAt(i);
      int childStart = helper.getDecoratedStart(child);
      int childEnd = helper.getDecoratedEnd(child);
      if (childStart < end && childEnd > start)
      {
        if (completelyVisible)
        {
          if (childStart >= start && childEnd <= end)
          {
            return child;
          }
          else if (acceptPartiallyVisible && partiallyVisible == null)
          {
            partiallyVisible = child;
          }
        }
        else
        {
          return child;
        }
      }
    }
    return partiallyVisible;
  }
}
