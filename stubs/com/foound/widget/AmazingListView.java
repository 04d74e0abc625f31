/*
 * Stand-in for com.foound.widget.AmazingListView, a small list-view library no registry serves:
 * a ListView whose adapter pins the header of the first visible row's section above the list.
 * Only the members the app calls (setPinnedHeaderView, setAdapter) and the adapter's two
 * pinned-header calls are kept.
 */
package com.foound.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class AmazingListView extends ListView implements AbsListView.OnScrollListener {

    /** What the list asks of its adapter to draw the pinned header. */
    public interface PinnedHeaderAdapter {
        /** 0: no header at position; 1: pinned at the top; 2: pushed up by the next section. */
        int getPinnedHeaderState(int position);

        /** Binds the pinned header to position's section; alpha is 0..255. */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    private View pinnedHeaderView;
    private boolean headerVisible;
    private int headerOffset;

    public AmazingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setPinnedHeaderView(View view) {
        pinnedHeaderView = view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        configureHeaderView(getFirstVisiblePosition());
    }

    private void configureHeaderView(int position) {
        if (pinnedHeaderView == null || !(getAdapter() instanceof PinnedHeaderAdapter)) return;
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) getAdapter();
        int state = getCount() == 0 ? 0 : adapter.getPinnedHeaderState(position);
        headerVisible = state != 0;
        headerOffset = 0;
        if (state == 2 && getChildCount() > 0) {
            int bottom = getChildAt(0).getBottom();
            int height = pinnedHeaderView.getHeight();
            if (bottom < height) headerOffset = bottom - height;
        }
        if (headerVisible) {
            adapter.configurePinnedHeader(pinnedHeaderView, position, 255);
            if (pinnedHeaderView.getTop() != headerOffset) {
                pinnedHeaderView.layout(0, headerOffset, pinnedHeaderView.getMeasuredWidth(), headerOffset + pinnedHeaderView.getMeasuredHeight());
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pinnedHeaderView != null) measureChild(pinnedHeaderView, widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pinnedHeaderView != null) {
            pinnedHeaderView.layout(0, headerOffset, pinnedHeaderView.getMeasuredWidth(), headerOffset + pinnedHeaderView.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (pinnedHeaderView != null && headerVisible) drawChild(canvas, pinnedHeaderView, getDrawingTime());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        configureHeaderView(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
