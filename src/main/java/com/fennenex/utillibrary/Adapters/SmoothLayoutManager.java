package com.fennenex.utillibrary.Adapters;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A layout manager that smooth scrolls with a custom speed, given as the time in milliseconds
 * to scroll one inch.
 */

public class SmoothLayoutManager extends LinearLayoutManager {
    public LinearSmoothScroller smoothScroller;
    /**
     * The unit is milliseconds to scroll one inch. The constructor always overwrites this default.
     */
    public float scrollSpeed = 100f;

    public SmoothLayoutManager(Context context, int orientation, boolean reverseLayout, float scrollSpeed) {
        super(context, orientation, reverseLayout);
        this.scrollSpeed = scrollSpeed;

        initSmoothScroller(context);
    }

    public void initSmoothScroller(Context context) {
        smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // LinearSmoothScroller expects milliseconds per pixel, so the per-inch time is
                // divided by pixels per inch. Example: 100 / 480 dpi is about 0.21 ms per pixel.
                return SmoothLayoutManager.this.scrollSpeed / displayMetrics.densityDpi;
            }

            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                // The direction comes from LinearLayoutManager, so orientation and reverseLayout
                // are respected.
                return SmoothLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }
        };
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, 
                                       RecyclerView.State state, 
                                       int position) {
        // A new scroller instance is created on every call. The state argument is not used.
        initSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
