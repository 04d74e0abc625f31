package com.nornera.android.ads.private_;

import android.graphics.Rect;
import android.view.View;

/**
 * How much of a view is on screen, as the viewability checks score it.
 */
public final class ViewUtils
{
    public static final int NOT_VISIBLE = 1;
    public static final int PARTLY_VISIBLE = 2;
    public static final int VISIBLE = 3;

    private ViewUtils()
    {
    }

    public static boolean isAttachedToWindow(View view)
    {
        return view != null && view.isAttachedToWindow();
    }

    /**
     * @return VISIBLE when at least areaPercent of the view's area is on screen, PARTLY_VISIBLE when
     * some of it is, NOT_VISIBLE otherwise (detached, hidden or empty views included).
     */
    public static int getVisibilityState(View view, int areaPercent)
    {
        if (view == null || !view.isShown() || !view.isAttachedToWindow())
        {
            return NOT_VISIBLE;
        }
        long area = (long) view.getWidth() * view.getHeight();
        Rect visible = new Rect();
        if (area <= 0 || !view.getGlobalVisibleRect(visible))
        {
            return NOT_VISIBLE;
        }
        long visibleArea = (long) visible.width() * visible.height();
        if (visibleArea * 100 >= area * areaPercent)
        {
            return VISIBLE;
        }
        return visibleArea > 0 ? PARTLY_VISIBLE : NOT_VISIBLE;
    }
}
