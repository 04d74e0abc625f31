/*
 * Lays out children over a content plane that can be panned and zoomed, keeping one Matrix that
 * maps content coordinates to screen coordinates. Touch events go to a ScaleGestureDetector and,
 * when no pinch is running, to a GestureDetector; their listeners change the matrix directly or
 * start a ScaleAnimator zoom or a Scroller pan. AnimationRunnable keeps invalidating every 17 ms
 * while any animation has time left, and each dispatchDraw reads the current zoom and scroll
 * values into the matrix, then copies the matrix's scale and mapped anchor positions onto the
 * children before drawing them. keepInBounds and clampScale pull the content back toward the
 * layout's padded area once a gesture ends, but only when a centerView is set and bounds are
 * enabled. Subclasses receive scroll deltas, and tap and long-press positions in content
 * coordinates.
 */
package com.nornera.android.core.private_;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;

import com.nornera.android.core.util.CalendarUtils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A Layout that can zoom and pan its children, using standard touch gestures.
 * Supports double-tap-to-zoom, pinch-to-zoom, pan, and fling.
 * <p>
 * Children implementing the {@link Decorator} interface are placed at their anchor point in content coordinates,
 * following the layout's pan and zoom.
 */
public abstract class ZoomLayout extends FrameLayout implements Scalable
{

    //==================================================================================================================

    public static final float UNBOUNDED_SCALE = 2.1474836E9F;
    /**
     * Inset in pixels from each edge of the layout; updateBounds uses it to build the bounds
     * rectangle.
     */
    public static final int PADDING = 10;
    public static final float MAX_SCALE = UNBOUNDED_SCALE;

    /**
     * Set by applyCenterViewScale to the fit scale minus 0.05 and used by clampScale as the floor
     * to animate back to; it stays 0 until a ZoomableContent with a minimum scale is set as center
     * view.
     */
    public float minScale;
    /**
     * Fit scale minus 0.25, the lower limit checked by isScaleInRange; a fit scale of 1.0 gives
     * minScale 0.95 and this threshold 0.75, so a pinch may overshoot below the floor before
     * clampScale corrects it.
     */
    public float minScaleThreshold;
    /**
     * Last pinch focus on screen, reused by clampScale as the focus of its corrective zoom.
     */
    public float focusX;
    public float focusY;

    /**
     * Maps content coordinates to screen coordinates; the scale and translation seen by every
     * child come only from this matrix.
     */
    public Matrix matrix;

    /**
     * elapsedRealtime of the last invalidate issued by throttledInvalidate.
     */
    public long lastInvalidateTime;
    /**
     * Set by onScroll and cleared on every ACTION_UP, so keepInBounds runs on release only after
     * an actual drag.
     */
    public boolean scrolled;

    /**
     * minX, minY, maxX and maxY form the padded screen rectangle that keepInBounds and onFling
     * measure the content against.
     */
    public int minX;
    public int minY;

    public int maxX;
    public int maxY;

    /**
     * True from onFling until the AnimationRunnable runs out or the next onDown; while set,
     * ACTION_UP skips keepInBounds so the fling is not cut short, and the bounds are applied when
     * the animation ends.
     */
    public boolean flinging;

    /**
     * Its current value and focus are applied in dispatchDraw on each frame where update() returns
     * true.
     */
    public ScaleAnimator zoomController;
    public Scroller scroller;
    public AnimationRunnable animator;

    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;

    /**
     * The content whose mapped rectangle keepInBounds and onFling measure; when null both do
     * nothing.
     */
    public View centerView;
    public boolean boundsEnabled;
    public boolean flingEnabled;
    public boolean scaleEnabled;

    //==================================================================================================================

    public ZoomLayout(Context context)
    {
        super(context);
        initialize(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initialize(context);
    }

    //==================================================================================================================

    @Override
    @SuppressLint("NewApi")
    public void dispatchDraw(@NonNull Canvas canvas)
    {
        // A zoom frame whose value falls outside isScaleInRange is skipped rather than clamped, so
        // the matrix keeps its last in-range scale.
        if (zoomController.update() && isScaleInRange(zoomController.getCurrentValue()))
        {
            scaleTo(
                    zoomController.getCurrentValue(),
                    zoomController.getFocusX(),
                    zoomController.getFocusY());
        }

        if (scroller.computeScrollOffset()) // if scrolling in progress
        {
            // keepInBounds and onFling start the scroller at the mapped content origin, so moving
            // the origin to the scroller's position replays the pan.
            panTo(scroller.getCurrX(), scroller.getCurrY());
        }

        // Read once after both animations have been applied, so every child in this frame gets the
        // same scale.
        float totalScaled = getTotalScaled();
        int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View child = getChildAt(i);

            // Position children to top-left
            child.setPivotX(0);
            // With the pivot at the origin, setScaleX/Y grows the child from its top-left corner,
            // so the translation alone decides where that corner appears.
            child.setPivotY(0);

            // A Decorator is placed at its anchor point mapped through the current matrix, minus its offset.
            if (child instanceof Decorator)
            {
                Decorator decorator = (Decorator) child;
                // For example an anchor (100, 50) under scale 2 and translation (10, 20) maps to
                // (210, 120); an offset of (8, 8) then gives a translation of (202, 112).
                float[] point = {decorator.getAnchorX(), decorator.getAnchorY()};
                matrix.mapPoints(point);
                child.setTranslationX(point[0] - decorator.getAnchorOffsetX());
                child.setTranslationY(point[1] - decorator.getAnchorOffsetY());
            }

            if (child instanceof ZoomCallbacks)
            {
                if (!((ZoomCallbacks) child).onScaleChanged(totalScaled))
                {
                    // If the ZoomCallbacks child did not handle the new scale itself, apply the layout's scale.
                    child.setScaleX(totalScaled);
                    child.setScaleY(totalScaled);
                }
            }
            else if (child instanceof Decorator)
            {
                if (((Decorator) child).isScaledWithLayout())
                {
                    // Decorators that ask for it are scaled along with the layout.
                    child.setScaleX(totalScaled);
                    child.setScaleY(totalScaled);
                }
            }

            // Scale and position are still updated for invisible children, so they are correct
            // once they are shown.
            if (child.getVisibility() == VISIBLE)
            {
                drawChild(canvas, child, 0);
            }
        }
    }

    /**
     * Returns the scaling factor currently applied to the layout. Because we use a matrix to scale the content of
     * this layout, we use {@link Matrix#mapRadius(float)} to compute it.
     */
    @Override
    public float getTotalScaled()
    {
        // Measuring a radius of 1000 and dividing back keeps float precision; a matrix scaled by 2
        // maps 1000 to 2000, giving 2.
        return matrix.mapRadius(1000) / 1000;
    }

    //==================================================================================================================

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);

        // The bounds depend on the measured size, so they are rebuilt on every layout pass.
        updateBounds();
    }

    //==================================================================================================================

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event)
    {
        // The scale detector always sees the event so it can notice a second pointer; the gesture
        // detector is skipped during a pinch so the fingers do not also scroll the content.
        scaleDetector.onTouchEvent(event);

        if (!scaleDetector.isInProgress())
        {
            gestureDetector.onTouchEvent(event);
        }

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP)
        {
            // The content is settled on release only after a drag that is neither a pinch nor a
            // fling; a fling settles when its animation ends.
            if (!scaleDetector.isInProgress() && !flinging && scrolled)
            {
                keepInBounds();
            }

            scrolled = false;
        }

        // Always consuming the event keeps the rest of the gesture stream coming to this layout.
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // Never intercepts, so children get touches first and this layout handles only the events
        // they leave unconsumed.
        return false;
    }

    //==================================================================================================================
    //  Accessors
    //==================================================================================================================

    public void setCenterView(View centerView)
    {
        this.centerView = centerView;

        if (centerView != null)
        {
            // Only the minimum scale is derived here; the matrix is not re-centred, which
            // centerOnView does separately.
            applyCenterViewScale(centerView);
        }
    }

    //==================================================================================================================
    //  Helpers
    //==================================================================================================================

    private void initialize(Context context)
    {
        // Everything dispatchDraw and the listeners dereference is created here, before any touch
        // or draw can reach the layout.
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleDetector());
        gestureDetector = new GestureDetector(context, new GestureListener());
        matrix = new Matrix();
        matrix.reset();
        zoomController = new ScaleAnimator(this);
        scroller = new Scroller(getContext());
        animator = new AnimationRunnable();
        boundsEnabled = true;

        // Children are scaled and translated beyond their layout bounds, so clipping would cut
        // them off.
        setClipChildren(false);
        flingEnabled = true;
        scaleEnabled = true;
    }

    private void throttledInvalidate()
    {
        long time = SystemClock.elapsedRealtime();
        // Prevent invalidation spam by limiting to <60fps
        if (CalendarUtils.hasElapsed(lastInvalidateTime, SystemClock.elapsedRealtime(), 17L))
        {
            invalidate();
            lastInvalidateTime = time;
        }
    }

    public void centerOnView(View centerView, boolean maintainZoomLevel)
    {
        if (centerView != null)
        {
            // Read before the reset, because the reset would return the scale to 1.
            float totalScaled = getTotalScaled();

            matrix.reset();

            float[] parameters = new float[4];
            boolean isDecorated = measureView(centerView, parameters);
            float width = parameters[0];
            float height = parameters[1];
            float paddingLeft = parameters[2];
            float paddingTop = parameters[3];

            // A fitted view is scaled so that it fits entirely; a 1000x800 layout with 2000x1000
            // content gives min(0.5, 0.8) = 0.5.
            if (isDecorated && !maintainZoomLevel)
            {
                float xScale = getMeasuredWidth() / width;
                float yScale = getMeasuredHeight() / height;
                float scale = Math.min(xScale, yScale);
                matrix.postScale(scale, scale);
            }
            else
            {
                matrix.postScale(totalScaled, totalScaled);
            }

            float effectiveWidth = 0;
            float effectiveHeight = 0;
            // A Decorator not scaled with the layout counts as zero size, so its origin rather
            // than its centre is centred.
            boolean shownOnMap = !(centerView instanceof Decorator) || ((Decorator) centerView).isScaledWithLayout();
            if (shownOnMap)
            {
                effectiveWidth = matrix.mapRadius(width);
                effectiveHeight = matrix.mapRadius(height);
            }
            float mappedPaddingLeft = matrix.mapRadius(paddingLeft);
            float mappedPaddingTop = matrix.mapRadius(paddingTop);

            float effectiveViewWidth = getWidth();
            float effectiveViewHeight = getHeight();

            // The translations run after the scale: with scale 0.5, padding 40, width 2000 and a
            // 1200-wide layout the net shift is -20 - 500 + 600 = 80, so content x 1040, the
            // padded centre, maps to 600.
            matrix.postTranslate(-mappedPaddingLeft, -mappedPaddingTop);
            matrix.postTranslate(-effectiveWidth / 2, -effectiveHeight / 2);
            matrix.postTranslate(effectiveViewWidth / 2, effectiveViewHeight / 2);

            invalidate();
        }
    }

    /**
     * Translates the content so that its origin is placed at the given X,Y screen point.
     */
    public void panTo(float x, float y)
    {
        float[] centerPoint = {0, 0}; // Origin of the content
        // Mapping the origin gives its current screen position; translating by the difference
        // moves it to (x, y) without changing the scale.
        matrix.mapPoints(centerPoint);

        float distanceX = x - centerPoint[0];
        float distanceY = y - centerPoint[1];
        matrix.postTranslate(distanceX, distanceY);
    }

    private void applyCenterViewScale(View centerView)
    {
        if (!(centerView instanceof ZoomableContent))
        {
            return;
        }
        ZoomableContent zoomable = (ZoomableContent) centerView;
        // Only a ZoomableContent that reports a minimum scale changes minScale; any other view
        // leaves the previous limits in place.
        if (zoomable.hasMinimumScale())
        {
            float scale = computeFitScale(centerView);
            minScale = scale - .05f;
            minScaleThreshold = scale - .25f;
            if (getTotalScaled() < minScaleThreshold)
            {
                matrix.postScale(minScale, minScale);
            }
        }
    }

    /**
     * Returns the scale necessary to fit the given view in this layout.
     */
    private float computeFitScale(View centerView)
    {
        centerView.requestLayout();

        float contentWidth;
        float contentHeight;
        if (centerView instanceof ZoomableContent)
        {
            ZoomableContent zoomable = (ZoomableContent) centerView;
            contentWidth = zoomable.getContentWidth();
            contentHeight = zoomable.getContentHeight();
        }
        else
        {
            contentWidth = centerView.getMeasuredWidth();
            contentHeight = centerView.getMeasuredHeight();
        }
        // The smaller ratio is the one at which both dimensions fit inside the layout.
        float xScale = getMeasuredWidth() / contentWidth;
        float yScale = getMeasuredHeight() / contentHeight;
        return Math.min(xScale, yScale);
    }

    private void updateBounds()
    {
        // For a layout measuring 1080 wide, the horizontal bounds become 10 and 1070.
        minX = PADDING;
        minY = PADDING;

        maxX = getMeasuredWidth() - PADDING;
        maxY = getMeasuredHeight() - PADDING;
    }

    private void keepInBounds()
    {
        if (centerView == null || !boundsEnabled)
        {
            return;
        }

        float[] points = {
                0, 0,
                centerView.getMeasuredWidth(),
                centerView.getMeasuredHeight()
        };
        // After mapping, points 0 and 1 hold the content's top-left corner on screen and points 2
        // and 3 hold its bottom-right corner.
        matrix.mapPoints(points);

        float contentWidth = points[2] - points[0];
        float contentHeight = points[3] - points[1];
        float minVisibleWidth = contentWidth / 2;
        float minVisibleHeight = contentHeight / 2;

        float contentCenterX = getWidth() / 2f;
        float contentCenterY = getHeight() / 2f;

        // By default, don't modify the current scroll
        float distanceX = 0;
        float distanceY = 0;

        // The left edge may not sit right of both the padding and the centred position; it is
        // moved to the larger of the two. With a 1000-wide view, 400-wide content and the left
        // edge at 600, the target is max(10, 300), so the content moves by -300 to centre.
        if (points[0] > minX && points[0] > contentCenterX - minVisibleWidth)
        {
            distanceX = Math.max(minX, contentCenterX - minVisibleWidth) - points[0];
        }
        else if (points[2] < maxX && points[2] < contentCenterX + minVisibleWidth)
        {
            distanceX = Math.min(maxX, contentCenterX + minVisibleWidth) - points[2];
        }

        if (points[1] > minY && points[1] > contentCenterY - minVisibleHeight)
        {
            distanceY = Math.max(minY, contentCenterY - minVisibleHeight) - points[1];
        }
        else if (points[3] < maxY && points[3] < contentCenterY + minVisibleHeight)
        {
            distanceY = Math.min(maxY, contentCenterY + minVisibleHeight) - points[3];
        }

        if (distanceX != 0 || distanceY != 0)
        {
            // The correction is animated: dispatchDraw feeds the scroller's position to panTo,
            // which expects the start to be the mapped origin given here.
            scroller.startScroll((int) points[0], (int) points[1], Math.round(distanceX), Math.round(distanceY));
            animator.extendAnimation(scroller.getDuration());
        }
    }

    private void mapScreenToContentPoints(float[] points)
    {
        Matrix temp = new Matrix();
        // If the matrix cannot be inverted, invert leaves temp as identity and the points pass
        // through unchanged.
        matrix.invert(temp);
        temp.mapPoints(points);
    }

    /**
     * Writes the view's content width, height and paddings into the given array and returns whether the view asks
     * to be fitted to the layout.
     */
    private boolean measureView(View view, float[] parameters)
    {
        view.requestLayout();

        float width;
        float height;

        float paddingLeft;
        float paddingTop;

        boolean shownOnMap;

        if (view instanceof ZoomableContent)
        {
            ZoomableContent zoomable = (ZoomableContent) view;
            width = zoomable.getContentWidth();
            height = zoomable.getContentHeight();
            paddingLeft = zoomable.getContentPaddingLeft();
            paddingTop = zoomable.getContentPaddingTop();
            shownOnMap = zoomable.isFitToLayout();
        }
        else
        {
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
            paddingLeft = 0;
            paddingTop = 0;
            shownOnMap = false;
        }

        // centerOnView reads these four slots in this order, so the array must hold at least four
        // floats.
        parameters[0] = width;
        parameters[1] = height;
        parameters[2] = paddingLeft;
        parameters[3] = paddingTop;
        return shownOnMap;
    }

    public void zoomToPoint(float x, float y)
    {
        float currentScale = getTotalScaled();
        // The first argument to start is a change relative to the current scale; from 1.0 this
        // requests +0.5, capped so the result never passes UNBOUNDED_SCALE.
        if (currentScale + 0.5f < UNBOUNDED_SCALE)
        {
            zoomController.start(0.5f, x, y);
        }
        else
        {
            zoomController.start(UNBOUNDED_SCALE - currentScale, x, y);
        }
        // Keeps the frame loop alive for as long as the zoom takes.
        animator.extendAnimation(zoomController.getDuration());
    }

    @Override
    public void scaleTo(float adjustedScale, float focusX, float focusY)
    {
        // Turns an absolute target into a relative factor; a target of 3 at a current scale of 2
        // posts a scale of 1.5.
        float change = adjustedScale / getTotalScaled();
        postScaleAt(change, change, focusX, focusY);
    }

    private boolean isScaleInRange(float scale)
    {
        // Both limits are strict, so a scale exactly at the threshold is rejected.
        return scale > minScaleThreshold && MAX_SCALE > scale;
    }

    public void clampScale()
    {
        if (!boundsEnabled)
        {
            return;
        }

        // Make sure we remain between the min and max scale
        float current = getTotalScaled();
        // Only the upper and lower limits trigger a corrective zoom, which animates by the
        // difference toward the limit around the last pinch focus.
        if (current > MAX_SCALE)
        {
            zoomController.start(MAX_SCALE - current, focusX, focusY);
            animator.extendAnimation(zoomController.getDuration());
        }
        else if (current < minScale)
        {
            zoomController.start(minScale - current, focusX, focusY);
            animator.extendAnimation(zoomController.getDuration());
        }
    }

    public boolean postScaleAt(float xScale, float yScale, float xFocus, float yFocus)
    {
        boolean scaled = matrix.postScale(xScale, yScale, xFocus, yFocus);
        // Scaling can push the content out of the padded area, so bounds are re-applied at once,
        // which may start a scroller animation.
        keepInBounds();
        return scaled;
    }

    //==================================================================================================================
    //  Interface
    //==================================================================================================================

    public abstract void onScrolled(float xScroll, float yScroll);

    /**
     * Receives the tap position already converted to content coordinates.
     */
    public abstract void onTapAt(PointF point);

    public abstract void onLongPressAt(PointF point);

    //==================================================================================================================
    //  Inner Classes
    //==================================================================================================================

    public class GestureListener extends GestureDetector.SimpleOnGestureListener
    {

        /**
         * Private, so only the enclosing layout creates its listener.
         */
        private GestureListener() {}

        @Override
        public boolean onDown(MotionEvent e)
        {
            // A new touch stops any running zoom or scroll and ends a fling, so the finger takes
            // over from the animation.
            zoomController.setFinished(true);
            scroller.forceFinished(true);
            flinging = false;
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e)
        {
            // Zooms on the release of the second tap rather than on its press.
            if (e.getActionMasked() == MotionEvent.ACTION_UP)
            {
                zoomToPoint(e.getX(), e.getY());
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            // GestureDetector reports the previous position minus the current one, so the
            // distances are negated to move the content with the finger.
            matrix.postTranslate(-distanceX, -distanceY);
            throttledInvalidate();
            // Subclasses get the detector's raw distances, not the negated values applied to the
            // matrix.
            ZoomLayout.this.onScrolled(distanceX, distanceY);
            scrolled = true;
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            // The fling is still consumed when ignored, so nothing else handles it.
            if (!flingEnabled || centerView == null)
            {
                return true;
            }

            float[] points = {
                    0, 0,
                    centerView.getMeasuredWidth(),
                    centerView.getMeasuredHeight()
            };
            matrix.mapPoints(points);

            float contentWidth = points[2] - points[0];
            float contentHeight = points[3] - points[1];

            float contentCenterX = getWidth() / 2f;
            float contentCenterY = getHeight() / 2f;

            // Limits for the fling's end position are derived from the padded bounds and the
            // position that centres the content.
            int maximumX = (int) Math.min(maxX - contentWidth, contentCenterX - contentWidth / 2f);
            int minimumX = (int) Math.max(minX, contentCenterX - contentWidth / 2f);
            int maximumY = (int) Math.min(maxY - contentHeight, contentCenterY - contentHeight / 2f);
            int minimumY = (int) Math.max(minY, contentCenterY - contentHeight / 2f);

            scroller.fling((int) points[0], (int) points[1], (int) velocityX, (int) velocityY, maximumX, minimumX, maximumY, minimumY);
            // The frame loop must run for the fling's full duration, since dispatchDraw only reads
            // the scroller when it is invalidated.
            animator.extendAnimation(scroller.getDuration());
            flinging = true;
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e)
        {
            float[] location = {e.getX(), e.getY()};
            // Screen coordinates become content coordinates through the inverse matrix.
            mapScreenToContentPoints(location);
            onTapAt(new PointF(location[0], location[1]));
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e)
        {
            super.onLongPress(e);
            float[] location = {e.getX(), e.getY()};
            mapScreenToContentPoints(location);
            onLongPressAt(new PointF(location[0], location[1]));
        }
    }

    public class ScaleDetector extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {

        /**
         * Private, so only the enclosing layout creates its listener.
         */
        private ScaleDetector() {}

        @Override
        public boolean onScale(ScaleGestureDetector detector)
        {
            // A step is applied only if the resulting scale stays in range; at scale 0.8 with
            // threshold 0.75, a factor of 0.9 would give 0.72 and is dropped.
            if (scaleEnabled && isScaleInRange((getTotalScaled() * detector.getScaleFactor())))
            {
                // Stored so clampScale can correct around the point where the pinch ended.
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                throttledInvalidate();
            }
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector)
        {
            super.onScaleEnd(detector);
            // The scale is corrected first and the position second, so bounds are measured against
            // the current matrix.
            clampScale();
            keepInBounds();
        }
    }

    /**
     * Runs the zoom controller while there are frames remaining, to completely animate a zoom.
     * Extendable during the course of the animation, and thread-safe.
     */
    public class AnimationRunnable implements Runnable
    {

        /**
         * Frame interval in milliseconds, shared by the loop's delay and its countdown.
         */
        public static final int FRAME_DELAY_MS = 17; // 60 frames per second

        /**
         * Milliseconds of animation left; zero means no loop is running.
         */
        public final AtomicLong remaining = new AtomicLong();

        public void extendAnimation(long delayMillis)
        {
            // If no current duration, start the runner in order to dispatch another zoom
            if (remaining.compareAndSet(0, delayMillis))
            {
                post(this);
            }
            // If we have a duration, just extend the remaining time, and avoid running a duplicate instance of this loop.
            else
            {
                synchronized (this)
                {
                    // An extension never shortens the time already remaining.
                    remaining.set(Math.max(delayMillis, remaining.get()));
                }
            }
        }

        @Override
        public void run()
        {
            if (remaining.get() > 0)
            {
                // Each frame removes 17 ms: from 250 the value reaches 0 after 15 frames, and one
                // more run then takes the else branch.
                remaining.set(Math.max(remaining.get() - FRAME_DELAY_MS, 0));
                if (remaining.get() > 0)
                {
                    extendAnimation(Math.max(remaining.get() - FRAME_DELAY_MS, 0));
                }
                invalidate();

                // Reposting each frame keeps dispatchDraw advancing the zoom and scroller.
                postDelayed(this, FRAME_DELAY_MS);
            }
            else // Force 1 more frame, since state probably changed during the last remaining range
            {
                invalidate();
                // A finished fling skipped keepInBounds on ACTION_UP, so the content is settled
                // here instead.
                if (flinging)
                {
                    flinging = false;
                    keepInBounds();
                }
            }
        }
    }
}
