package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import com.fennenex.utillibrary.CustomViews.ScrollableToolbar;
import com.fennenex.utillibrary.R;

/**
 * Layout params of a ScrollableToolbar child: how it moves with the scroll (mode 0 to 6), the
 * height it keeps when collapsed (offset), the view it is anchored to, the scroll range of its
 * animator (progress, -1 to take it from the child's geometry) and the animator itself.
 */
public class ToolbarLayoutParams extends RelativeLayout.LayoutParams {

    public int mode = 0;
    public float offset = 0;
    public int anchorId = -1;
    public View anchor;
    public float progress = -1;
    public float translation = 0;
    public ScrollableToolbar.ScrollableToolbarAnimator animator;
    public Interpolator interpolator = new LinearInterpolator();

    public ToolbarLayoutParams(int width, int height) {
        super(width, height);
    }

    public ToolbarLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScrollableToolbar_Layout);
        try {
            mode = a.getInt(R.styleable.ScrollableToolbar_Layout_layout_scrollMode, mode);
            offset = a.getDimension(R.styleable.ScrollableToolbar_Layout_layout_scrollOffset, offset);
            anchorId = a.getResourceId(R.styleable.ScrollableToolbar_Layout_layout_scrollAnchor, anchorId);
            progress = a.getFloat(R.styleable.ScrollableToolbar_Layout_layout_scrollProgress, progress);
        } finally {
            a.recycle();
        }
    }

    public ToolbarLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        if (source instanceof ToolbarLayoutParams) {
            ToolbarLayoutParams other = (ToolbarLayoutParams) source;
            mode = other.mode;
            offset = other.offset;
            anchorId = other.anchorId;
            progress = other.progress;
            animator = other.animator;
            interpolator = other.interpolator;
        }
    }
}
