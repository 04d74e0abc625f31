/*
 * Turns a RelativeLayout into a collapsing header whose children move as a dependent RecyclerView
 * or ScrollView scrolls. Scroll events from the RecyclerView's OnScrollListener or the
 * ScrollView's OnScrollChangedListener feed updateChildTranslations. That method computes each
 * child's translationY from its ToolbarLayoutParams mode, then places anchored children (modes 3
 * and 6) from their anchor's stored translation, and runs each child's ScrollableToolbarAnimator
 * with a progress from computeProgress. A filler header view is resized in onLayout to match this
 * toolbar so the list content starts below it. With magnet enabled, the scroll accumulated since
 * the last idle state decides whether the list snaps open or shut.
 */
package com.fennenex.utillibrary.CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.recyclerview.widget.RecyclerView;

import com.fennenex.utillibrary.Interfaces.ProGuardSafe;
import com.fennenex.utillibrary.R;

import java.util.ArrayList;

import unnamed.HeaderFooterAdapter;
import unnamed.ToolbarLayoutParams;

/**
 * A RelativeLayout that behaves like a toolbar.
 * It syncs the scrolling of a dependent RecyclerView or ScrollView with its children's translations
 * and controls their visibility
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ScrollableToolbar extends RelativeLayout {
    /**
     * Log tag for the circular-anchor error in computeProgressAt, assigned in the static
     * initializer at the end of the class.
     */
    public static final String TAG;
    /**
     * Set whenever resolveAnchor looks up an anchor; makes getSortedViews re-sort the anchored
     * children on its next call, which clears it again.
     */
    public boolean childrenDirty = false;
    /**
     * When true, the next refreshFillerHeader posts layoutRunnable instead of notifying the
     * adapter, then clears the flag.
     */
    public boolean fillerPostPending = false;
    public Context context;
    /**
     * Posted rather than run directly, so the filler header's layout request happens after the
     * current pass; it reads fillerHeader when it runs, so it acts on whichever header is set at
     * that moment.
     */
    public Runnable layoutRunnable = new Runnable() {
        @Override
        public void run() {
            if (fillerHeader != null) {
                fillerHeader.requestLayout();
            }
        }
    };
    /**
     * Receives a child and a progress from applyAnimator, already passed through the child's
     * interpolator; progress is 0 when the child is untranslated and 1 when it has moved up by its
     * whole travel distance, and it can fall outside that range.
     */
    public interface ScrollableToolbarAnimator extends ProGuardSafe {
        void animate(View view, float progress);
    }
    /**
     * Fades in as progress grows; clamping keeps alpha within 0 to 1 even when progress
     * overshoots, so 1.3 gives 1.
     */
    public static class IncreaseAlphaAnimator implements ScrollableToolbarAnimator {
        @Override
        public void animate(View view, float progress) {
            view.setAlpha(MathUtils.clamp(progress, 0, 1));
        }
    }
    /**
     * Mirror of IncreaseAlphaAnimator: progress 0.25 gives alpha 0.75, and overshoot below 0 or
     * above 1 is clamped first.
     */
    public static class DecreaseAlphaAnimator implements ScrollableToolbarAnimator {
        @Override
        public void animate(View view, float progress) {
            view.setAlpha(1 - MathUtils.clamp(progress, 0, 1));
        }
    }
    /**
     * Scales uniformly around the view's pivot with the clamped progress, so the child has zero
     * size at progress 0 and full size at 1.
     */
    public static class IncreaseScaleAnimator implements ScrollableToolbarAnimator {
        @Override
        public void animate(View view, float progress) {
            float clamped = MathUtils.clamp(progress, 0, 1);
            view.setScaleX(clamped);
            view.setScaleY(clamped);
        }
    }
    /**
     * Shrinks the child as progress grows; progress 0.4 gives scale 0.6 on both axes.
     */
    public static class DecreaseScaleAnimator implements ScrollableToolbarAnimator {
        @Override
        public void animate(View view, float progress) {
            float clamped = 1  - MathUtils.clamp(progress, 0, 1);
            view.setScaleX(clamped);
            view.setScaleY(clamped);
        }
    }
    /**
     * Switches the child between shown and hidden with a 200 ms scale-and-alpha animation when
     * progress crosses 1, instead of following progress continuously. Its three flags track the
     * state of a single view, so sharing one instance between views would mix their states.
     */
    public static class DisappearOnThresholdAnimator implements ScrollableToolbarAnimator {
        public Boolean animatingIn = false;
        public Boolean animatingOut = false;
        public Boolean isVisible = true;

        @Override
        public void animate(View view, float progress) {
            updateChildVisibility(view, progress);
        }

        /**
         * Flags are flipped before the animation starts so repeated calls during the same scroll
         * don't restart it. At progress 1.2 while visible, only the first call animates out; later
         * calls see animatingOut and do nothing. A reverse crossing while an animation runs starts
         * the opposite animation right away.
         */
        private void updateChildVisibility(View view, float progress) {
            if (progress >= 1) {
                if (!animatingOut && (isVisible || animatingIn)) {
                    animatingIn = false;
                    animatingOut = true;
                    animateOut(view);
                }
            } else {
                if (!animatingIn && (!isVisible || animatingOut)) {
                    animatingOut = false;
                    animatingIn = true;
                    animateIn(view);
                }
            }
        }

        /**
         * Sets VISIBLE when the animation starts, because animateOut leaves the view INVISIBLE.
         */
        private void animateIn(final View target) {
            ViewCompat.animate(target)
                    .scaleX(1)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(200)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            target.setVisibility(VISIBLE);
                            animatingIn = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            animatingIn = false;
                            isVisible = true;
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }

        /**
         * Ends as INVISIBLE, so the child keeps its space in the layout while hidden; VISIBLE is
         * set at the start so the fade-out is actually drawn.
         */
        private void animateOut(final View target) {
            ViewCompat.animate(target)
                    .scaleX(0)
                    .scaleY(0)
                    .alpha(0)
                    .setDuration(200)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            target.setVisibility(VISIBLE);
                            animatingOut = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            animatingOut = false;
                            isVisible = false;
                            view.setVisibility(INVISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }
    }

    /**
     * Same threshold logic as DisappearOnThresholdAnimator, but collapses only vertically, from
     * the top edge, and ends as GONE.
     */
    public static class ScaleYOnThresholdAnimator implements ScrollableToolbarAnimator {
        public Boolean animatingIn = false;
        public Boolean animatingOut = false;
        public Boolean isVisible = true;

        @Override
        public void animate(View view, float progress) {
            updateChildVisibility(view, progress);
        }

        private void updateChildVisibility(View view, float progress) {
            if (progress >= 1) {
                if (!animatingOut && (isVisible || animatingIn)) {
                    animatingIn = false;
                    animatingOut = true;
                    animateOut(view);
                }
            } else {
                if (!animatingIn && (!isVisible || animatingOut)) {
                    animatingOut = false;
                    animatingIn = true;
                    animateIn(view);
                }
            }
        }

        private void animateIn(final View target) {
            // A pivot at the top edge makes the child grow downward from its top instead of from
            // its center.
            target.setPivotY(0);
            ViewCompat.animate(target)
                    .scaleY(1)
                    .alpha(1)
                    .setDuration(200)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            target.setVisibility(VISIBLE);
                            animatingIn = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            animatingIn = false;
                            isVisible = true;
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }

        private void animateOut(final View target) {
            // Scaling toward the top edge, the child shrinks upward; ending as GONE also gives up
            // its space, which can move siblings positioned relative to it.
            target.setPivotY(0);
            ViewCompat.animate(target)
                    .scaleY(0)
                    .alpha(0)
                    .setDuration(200)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            target.setVisibility(VISIBLE);
                            animatingOut = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            animatingOut = false;
                            isVisible = false;
                            view.setVisibility(GONE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {

                        }
                    }).start();
        }
    }

    /**
     * Called with the child's translationY and its layout mode, once per child per
     * updateChildTranslations, and on every frame of an animated translation through
     * translationUpdateListener.
     */
    public interface OnTranslatedListener {
        void onTranslated(View view, float translation, int mode);
    }

    /**
     * Called by refreshFillerHeader with the filler header's layout-param width and height, which
     * may be MATCH_PARENT (-1) rather than a pixel size.
     */
    public interface OnHeaderSizeChangedListener {
        void onHeaderSizeChanged(int width, int height);
    }

    /**
     * Attached to animated translations (call types 12 to 15) so translatedListener sees every
     * intermediate translationY, not only the target value.
     */
    public ViewPropertyAnimatorUpdateListener translationUpdateListener = new ViewPropertyAnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(View view) {
            if (translatedListener != null) {
                translatedListener.onTranslated(view, view.getTranslationY(),
                        ((ToolbarLayoutParams) view.getLayoutParams()).mode);
            }
        }
    };
    /* The traditional filler element placed in the ScrollableToolbar's parent
    * that has the same size as this. (more or less)*/
    public View fillerHeader;
    //Need to control smooth scrolling because of magnet
    public boolean smoothScrolling;
    //Accumulated scroll (directional) starting from scroll end
    public int accumulatedScroll;
    //Reference to dependent RecyclerView
    public RecyclerView dependentRecyclerView;
    //Reference to header adapter. Used for refreshing filler header position
    public HeaderFooterAdapter adapter;
    //Reference to scroll view scroll listener
    public ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    //Reference to dependent ScrollView
    public ScrollView scrollView;
    //Last observed ScrollView scroll position
    public int lastScrollY;
    //When false, the next scroll event is ignored
    public boolean nextToolbarScroll;
    //Enable magnet effect
    public boolean magnet;
    //Minimum threshold for early brake
    public float magnetThreshold;
    //Marks that children translations must be refreshed on next layout
    public boolean needsLayout;
    //Reference to min child value
    public int minHeight;
    //Reference to child listener
    public OnTranslatedListener translatedListener;
    /**
     * Notified on each refreshFillerHeader call, which onLayout makes after the filler height
     * changes.
     */
    public OnHeaderSizeChangedListener headerSizeChangedListener;
    //Mark an animation duration
    public long animationDuration;
    //Scroll event handler
    public RecyclerView.OnScrollListener scrollListener;
    //List that contains ScrollableToolbar sorted children by dependency
    public ArrayList<View> sortedViews = new ArrayList<>();

    /**
     * Only the inflation constructor exists; initialize sets the defaults, reads the magnet
     * attributes and builds both scroll listeners before any dependent can be attached.
     */
    public ScrollableToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    //Detaches as header from attached RecyclerView
    public void detachDependentRecyclerView() {
        // The inner adapter is put back before the reference is dropped, so the RecyclerView stops
        // showing the wrapped header item.
        if (adapter != null) {
            dependentRecyclerView.setAdapter(adapter.getInnerAdapter());
            adapter = null;
        }

        if (dependentRecyclerView != null) {
            dependentRecyclerView.removeOnScrollListener(scrollListener);
            dependentRecyclerView = null;
        }
    }

    //Detaches dependent ScrollView and RecyclerView, if any
    public void detachDependents() {
        // ScrollView first, then RecyclerView; neither call restores a wrapped adapter, unlike
        // detachDependentRecyclerView.
        detachScrollView();
        detachRecyclerView();
    }

    //Removes the RecyclerView scrollListener and drops the RecyclerView reference
    public final void detachRecyclerView() {
        // Only the reference is cleared; the RecyclerView keeps the HeaderFooterAdapter and its
        // filler header.
        if (adapter != null) {
            adapter = null;
        }

        if (dependentRecyclerView != null) {
            dependentRecyclerView.removeOnScrollListener(scrollListener);
            dependentRecyclerView = null;
        }
    }

    //Removes the ScrollView scroll listener and drops the ScrollView reference
    public final void detachScrollView() {
        if (scrollView != null) {
            // With scrollView null, updateChildTranslations uses the RecyclerView path if one is
            // set, or returns.
            scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
            scrollView = null;
        }
    }

    /**
     * Sets the animator for {@param child}
     *
     * @param child    Child View that will receive the animator
     * @param animator Reference to the Animator that should be applied on child
     */
    public void setChildAnimator(View child, ScrollableToolbarAnimator animator) {
        // Nulls are ignored, so an animator can't be cleared through this method; the child must
        // already carry ToolbarLayoutParams, or the cast fails.
        if (animator != null && child != null) {
            ToolbarLayoutParams lp = (ToolbarLayoutParams) child.getLayoutParams();
            lp.animator = animator;
        }
    }

    ///////////////////////////
    //Layout Parent Overrides//
    ///////////////////////////
    @Override
    public ToolbarLayoutParams generateDefaultLayoutParams() {
        // Children added without params fill the toolbar in both directions.
        return new ToolbarLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ToolbarLayoutParams generateLayoutParams(AttributeSet attrs) {
        // Builds the params from the child's XML attributes, so the toolbar-specific fields come
        // from the layout file.
        ToolbarLayoutParams lp = new ToolbarLayoutParams(getContext(), attrs);
        return lp;
    }

    @Override
    public ToolbarLayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Converts other params; ViewGroup calls this when checkLayoutParams rejects params passed
        // to addView.
        return new ToolbarLayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams lp) {
        // Makes sure every child holds ToolbarLayoutParams, which the casts throughout this class
        // rely on.
        return lp instanceof ToolbarLayoutParams;
    }

    /**
     * Brute force
     * Sorts the View's from the lowest dependencies to the highest.
     *
     * @param children View's to be inserted. Should be in the original order
     */
    public final ArrayList<View> sortViewsByDependency(ArrayList<View> children) {
        ArrayList<View> sortedChildren = new ArrayList<>();
        int[] arr = new int[children.size()];
        int position = 0;
        for (View child : children) {
            ToolbarLayoutParams lp = (ToolbarLayoutParams) child.getLayoutParams();
            // Counting starts at the child's anchor, not at the child itself.
            lp = lp.anchor != null ? (ToolbarLayoutParams) lp.anchor.getLayoutParams() : null;
            int skipped = 0;
            // Walks the anchor chain and counts the links that are themselves anchored children
            // (mode 3 or 6) with an anchor. For child→A→B, where A is mode 3 anchored to B and B
            // has no anchor, the depth is 1.
            while (lp != null && lp.anchor != null) {
                if (lp.mode == 3 || lp.mode == 6) {
                    ++skipped;
                }
                lp = (ToolbarLayoutParams) lp.anchor.getLayoutParams();
            }
            arr[position++] = skipped;
            // Inserts at the number of earlier children with a lower depth, which keeps the list
            // ascending; equal depths end up in reverse input order. Depths 1, 0, 1 for A, B, C
            // give [A], then [B, A], then [B, C, A].
            int less = 0;
            for (int j = 0; j < position; j++) {
                if (skipped > arr[j]) {
                    ++less;
                }
            }
            sortedChildren.add(less, child);
        }
        return sortedChildren;
    }

    /**
     * !!!!!!!!!!!!!!!!
     * !!!!Heavy!!!!!!!
     * !!!!!!!!!!!!!!!!
     * <p/>
     * Applies the translations for each children
     *
     * @param dy       Scroll dy diff. Used for repass calculations
     * @param callType Indicates who called this
     */
    public final void updateChildTranslations(int dy, int callType) {
        // Proceeds only when exactly one dependent is set: a ScrollView alone uses its scrollY, a
        // RecyclerView alone uses computeVerticalScrollOffset, and none or both returns with no
        // changes.
        boolean useRecyclerView = true;
        if (dependentRecyclerView == null && scrollView != null) {
            useRecyclerView = false;
        } else if (!(dependentRecyclerView != null && scrollView == null)) {
            return;
        }
        // Anchored children collected here are positioned in a second pass, after every other
        // child's translation for this call has been stored in lp.translation.
        ArrayList<View> relative = new ArrayList<View>();
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            ToolbarLayoutParams lp = (ToolbarLayoutParams) child.getLayoutParams();
            float ty;
            int scroll;
            switch (lp.mode) {
                // Mode 0 is never moved here, because the lp.mode != 0 check below skips setting
                // its translation; only its animator and listener run.
                case 0:
                    //need to apply the previous translation.(used on re-layout). It is already aware of the header translations
                    ty = child.getTranslationY();
                    break;
                case 1: {
                    // Mode 1 moves by the scroll delta and is clamped to collapsed = offset -
                    // bottom. With bottom 200 and offset 56, collapsed is -144; from -100 a dy of
                    // 60 gives -160, which falls through to the clamp and becomes -144. A negative
                    // dy only caps ty at 0.
                    ty = child.getTranslationY() - dy;
                    float collapsed = -child.getBottom() + lp.offset;
                    if (dy > 0) {
                        // Keeps the moved value while it is not past collapsed; otherwise it falls
                        // through to the clamp below.
                        if (-ty <= -collapsed)
                            break;
                    } else if (dy < 0) {
                        if (ty > 0)
                            ty = 0;
                        break;
                    } else if (callType != 4 && callType != 5 && callType != 14 && callType != 15) {
                        if (callType == 3 || callType == 13) {
                            ty = 0;
                            break;
                        }
                        boolean layoutRequested;
                        if (useRecyclerView) {
                            scroll = dependentRecyclerView.computeVerticalScrollOffset();
                            layoutRequested = dependentRecyclerView.isLayoutRequested();
                        } else {
                            scroll = scrollView.getScrollY();
                            layoutRequested = scrollView.isLayoutRequested();
                        }
                        // Follows the scroll exactly only when the dependent has no pending
                        // layout, the header is attached and the scroll hasn't passed the child's
                        // bottom; otherwise the current translation is kept.
                        ty = !layoutRequested && isHeaderAttached() && scroll < child.getBottom()
                                ? -scroll : child.getTranslationY();
                        break;
                    }
                    //Otherwise the child sticks to its collapsed position
                    ty = collapsed;
                    break;
                }
                case 2:
                    // Mode 2 defaults to its collapsed position offset - bottom and tracks the
                    // scroll while more than offset pixels of it stay below the scroll. With
                    // bottom 200 and offset 56, scroll 100 leaves 100 > 56, so ty = -100; scroll
                    // 160 leaves 40, so ty = -144. Call type 5 always collapses it.
                    ty = lp.offset - child.getBottom();
                    if (useRecyclerView)
                        scroll = dependentRecyclerView.computeVerticalScrollOffset();
                    else
                        scroll = scrollView.getScrollY();
                    if (shouldTranslate(child, scroll, lp.offset) && callType != 5) {
                        ty = -scroll;
                    }
                    break;
                case 3:
                case 6:
                    //setting a default value, since it will be calculated after all children has been updated
                    ty = 0;
                    // Its lp.translation is written as 0 at the end of this iteration and replaced
                    // in the second pass.
                    relative.add(child);
                    break;
                case 4:
                    // Mode 4 pins to the toolbar's top edge, since height - bottom equals -top.
                    // With top 100 and height 50, scroll 60 gives -60; from scroll 100 on, bottom
                    // - scroll no longer exceeds the height and ty stays -100, so the child rests
                    // at y 0. Call types 5 and 15 pin it at once.
                    ty = child.getHeight() - child.getBottom();
                    if (useRecyclerView)
                        scroll = dependentRecyclerView.computeVerticalScrollOffset();
                    else
                        scroll = scrollView.getScrollY();
                    if (shouldTranslate(child, scroll, child.getHeight()) && callType != 5 && callType != 15) {
                        ty = -scroll;
                    }
                    break;
                case 5: {
                    // Mode 5 works like mode 4 but rests just below the nearest visible static
                    // child above it; that child's current bottom (y plus height) shifts the
                    // resting point. A child with top 150 under a neighbor whose bottom is at 56
                    // rests at ty -94, reached once the scroll passes 94.
                    View nearest = findNearestAbove(child);
                    int childParentFromPosition = 0;
                    if (nearest != null) {
                        childParentFromPosition = nearest.getHeight() + (int) nearest.getY();
                    }
                    ty = child.getHeight() - child.getBottom() + childParentFromPosition;
                    if (useRecyclerView)
                        scroll = dependentRecyclerView.computeVerticalScrollOffset();
                    else
                        scroll = scrollView.getScrollY();
                    if (shouldTranslate(child, scroll + childParentFromPosition, child.getHeight())
                            && callType != 5 && callType != 15) {
                        ty = -scroll;
                    }
                }
                break;
                default:
                    // Unknown modes are reset to translation 0.
                    ty = 0;
                    break;
            }
            // Mode 0 keeps whatever translation it has; other modes jump to ty, or animate toward
            // it over animationDuration for call types 12 to 15.
            if (lp.mode != 0) {
                if (callType == 15 || callType == 12 || callType == 13 || callType == 14) {
                    ViewCompat.animate(child)
                            .translationY(ty)
                            .setDuration(animationDuration)
                            .setUpdateListener(translationUpdateListener);
                } else {
                    child.setTranslationY(ty);
                }
            }
            // Anchored children are skipped because their translation is only known after the
            // second pass.
            if (lp.mode != 3 && lp.mode != 6) {
                applyAnimator(child, computeProgress(child));
                if (translatedListener != null) {
                    translatedListener.onTranslated(child, ty, lp.mode);
                }
            }
            // Stored so anchored children can copy it; for call types 12 to 15 it is the animation
            // target, not the current translationY.
            lp.translation = ty;
        }
        /**
         * Does not follow the action if the child itself does not have a dependency(changes will be ignored)
         */
        for (View view : getSortedViews(relative)) {
            ToolbarLayoutParams viewLayoutParams = (ToolbarLayoutParams) view.getLayoutParams();
            // The cached order can hold views gathered in an earlier call, so the mode is checked
            // again.
            if ((viewLayoutParams.mode != 3 && viewLayoutParams.mode != 6))
                continue;
            /* If the anchored attribute was set, it will be resolved right here on the first run */
            resolveAnchor(view);
            //if the anchor is resolved the view has been attached to the layout
            if (viewLayoutParams.anchor != null) {
                float newY;
                // Mode 6 follows its anchor while the anchor is also mode 6, or while the anchor's
                // current bottom is at or below the resting point p under the nearest static child
                // above. Once it stops following and the scroll has carried it past p, it rests at
                // collapsed = p - top, as in mode 5.
                if (viewLayoutParams.mode == 6) {
                    View nearest = findNearestAbove(view);
                    int childParentFromPosition = 0;
                    if (nearest != null) {
                        childParentFromPosition = nearest.getHeight() + (int) nearest.getY();
                    }
                    int collapsed = view.getHeight() - view.getBottom() + childParentFromPosition;
                    int parentHeight;
                    if (useRecyclerView)
                        parentHeight = dependentRecyclerView.computeVerticalScrollOffset();
                    else
                        parentHeight = scrollView.getScrollY();
                    boolean followAnchor = ((ToolbarLayoutParams) viewLayoutParams.anchor.getLayoutParams()).mode == 6;
                    // getY includes the anchor's current translationY, which during an animated
                    // call is still the old value rather than the target stored in lp.translation.
                    float parentBottom = viewLayoutParams.anchor.getY() + viewLayoutParams.anchor.getHeight();
                    if (!followAnchor) {
                        followAnchor = parentBottom >= childParentFromPosition;
                    }
                    if (!followAnchor && !shouldTranslate(view, parentHeight + childParentFromPosition, view.getHeight())) {
                        newY = collapsed;
                    } else {
                        newY = ((ToolbarLayoutParams) viewLayoutParams.anchor.getLayoutParams()).translation;
                    }
                } else {
                    newY = ((ToolbarLayoutParams) (viewLayoutParams.anchor.getLayoutParams())).translation;
                }
                if (callType == 15 || callType == 12 || callType == 13 || callType == 14) {
                    ViewCompat.animate(view)
                            .translationY(newY)
                            .setDuration(animationDuration)
                            .setUpdateListener(translationUpdateListener);
                } else {
                    view.setTranslationY(newY);
                }
                viewLayoutParams.translation = newY;
                if (translatedListener != null) {
                    translatedListener.onTranslated(view, newY, viewLayoutParams.mode);
                }
                // Progress is read from the view's current translationY, so for animated call
                // types it reflects the position before the animation moves the view.
                applyAnimator(view, computeProgress(view));
            }
        }
    }

    //Default call to updateChildTranslations()
    public void refreshTranslations() {
        // Call type 2 is the type that scroll events use, so with dy 0, mode 1 children recompute
        // from the absolute scroll position.
        refreshTranslationsMode(2);
    }

    //Starts an call to updateChildTranslations()
    public void refreshTranslationsMode(int callType) {
        // dy 0 marks a refresh rather than a scroll step, which sends mode 1 children into the
        // callType-specific branch.
        updateChildTranslations(0, callType);
    }

    /**
     * Accumulates scroll to be used on auto magnet scroll.
     * Only smooth scrolls when scroll changed and does not started by the magnet
     * effect
     *
     * @param dy Scroll diff
     */
    public final void accumulateScroll(int dy) {
        // Zero resets the sum; the scroll listener passes 0 on every idle state and
        // onConfigurationChanged does too, so the sum covers only the current gesture and its
        // fling.
        if (dy == 0) accumulatedScroll = 0;
        else accumulatedScroll += dy;
    }

    /**
     * Scrolls by the sign of dy.
     * Dy is directional, not cumulative.
     *
     * @param dy Scroll diff
     */
    public final void magnetScrollBy(int dy) {
        // Reads the offset before the magnet check, so dependentRecyclerView must be set even when
        // magnet is off; the RecyclerView scroll listener only calls this while it is registered
        // on one.
        float threshold = magnetThreshold;
        int vertical = dependentRecyclerView.computeVerticalScrollOffset();
        if (!isHeaderAttached() || !magnet) {
            return;
        }
        /** Nothing to do once scrolled past the collapsible range */
        if (isHeaderAttached() && vertical > getBottom() - minHeight) {
            // An offset beyond bottom - minHeight is past the range this toolbar moves over, so no
            // snap is made.
            return;
        }
        float diff = Math.abs(dy);
        /** Brake can be done only if a minimum threshold is reached */
        if (diff < threshold) {
            // Small movements snap back: with threshold 50, a forward scroll of 30 becomes -30 and
            // returns the list to offset 0, while 80 keeps its sign and snaps forward.
            dy = -dy;
        }
        if (dy > 0) {
            // Scrolls to offset bottom - minHeight + paddingTop. Bottom 300, minHeight 100,
            // padding 0 and offset 120 give dy 80, ending at 200.
            dy = getBottom() - vertical - minHeight + dependentRecyclerView.getPaddingTop();
            dependentRecyclerView.smoothScrollBy(0, dy);
            // Set after smoothScrollBy; if the SETTLING state change is reported while the scroll
            // starts, it clears the flag before this line raises it again. The IDLE that ends the
            // snap then clears the flag instead of snapping again.
            smoothScrolling = true;
        } else if (dy < 0) {
            // Scrolling by minus the offset returns the list to its top.
            dependentRecyclerView.smoothScrollBy(0, -vertical);
            smoothScrolling = true;
        }
    }

    /**
     * Takes the largest per-child value: offset for modes 1 and 2; for modes 3 and 6, the anchor's
     * offset plus the child's bottom distance below its anchor; height for modes 4 and 5. It then
     * adds the RecyclerView's top padding. Mode 0 and children without a resolved anchor add
     * nothing.
     */
    public final void updateMinHeight() {
        final int childCount = getChildCount();
        int min = 0;
        int topPadding = dependentRecyclerView != null ? dependentRecyclerView.getPaddingTop() : 0;
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            final ToolbarLayoutParams lp = (ToolbarLayoutParams) child.getLayoutParams();
            switch (lp.mode) {
                case 1:
                    if (lp.offset > min) {
                        min = (int) lp.offset;
                    }
                    break;
                case 2:
                    if (lp.offset > min) {
                        min = (int) lp.offset;
                    }
                    break;
                case 3:
                case 6:
                    View anchoredTo = null;
                    int newMin = 0;
                    if (lp.anchorId != -1) {
                        anchoredTo = getAnchorView(child);
                        if (anchoredTo != null) {
                            // Child bottom 150, anchor bottom 120 and anchor offset 56 give 86.
                            int diff = child.getBottom() - anchoredTo.getBottom();
                            newMin = (int) (diff + ((ToolbarLayoutParams) anchoredTo.getLayoutParams()).offset);
                        }
                    }
                    // continue moves on to the next child, leaving min untouched.
                    if (anchoredTo == null)
                        continue;
                    if (newMin > min) {
                        min = newMin;
                    }
                    break;
                case 4:
                case 5:
                    if (child.getHeight() > min) {
                        min = child.getHeight();
                    }
            }
        }
        // Runs at the end of every onLayout that gets past its early return, so it follows the
        // latest bounds and padding.
        minHeight = min + topPadding;
    }

    /**
     * This lesser but heavy loop searches for all anchors defined with resource id
     * This method is executed on onFinishInflate
     */
    public final void resolveAllAnchors() {
        ToolbarLayoutParams lp;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View child = getChildAt(i);
            lp = (ToolbarLayoutParams) child.getLayoutParams();
            // Only anchored modes without an anchor are looked up; each lookup marks the
            // dependency order dirty.
            if ((lp.mode == 3 || lp.mode == 6) &&
                    lp.anchor == null) {
                resolveAnchor(child);
            }
        }
    }

    /**
     * Resolves the anchor specified by id.
     *
     * @param view Anchored view to be resolved
     */
    public final void resolveAnchor(View view) {
        ToolbarLayoutParams lp = (ToolbarLayoutParams) view.getLayoutParams();
        if (lp.anchor == null) {
            if (lp.anchorId == -1) {
                return; //no anchor id was defined
            }
            // findViewById searches this toolbar and its descendants, so the anchor must sit
            // inside it. A failed lookup leaves anchor null but still marks the order dirty, and
            // the lookup is repeated on the next call.
            lp.anchor = findViewById(lp.anchorId);
            childrenDirty = true;
        }
    }

    /**
     * Progress passes through the child's interpolator first, so lp.interpolator must be set
     * whenever an animator is.
     */
    public final void applyAnimator(View child, float progress) {
        ToolbarLayoutParams lp = (ToolbarLayoutParams) child.getLayoutParams();
        ScrollableToolbarAnimator animator = lp.animator;
        if (animator != null) {
            animator.animate(child, lp.interpolator.getInterpolation(progress));
        }
    }

    /**
     * Tells if this child must follow parent translation or header's
     *
     * @param child View to be checked
     * @param from  Scroll offset
     * @param to    Distance the child's bottom must exceed after the scroll offset
     * @return Result
     */
    public final boolean shouldTranslate(View child, int from, float to) {
        // ScrollView takes precedence when set. For a RecyclerView, the child follows only while
        // the header is attached or the offset is 0. Bottom 200, from 100 and to 56 give 100 > 56,
        // so true.
        if (scrollView != null) {
            return child.getBottom() - from > to;
        } else if (dependentRecyclerView != null) {
            return (isHeaderAttached() || from == 0) && child.getBottom() - from > to;
        }
        return false;
    }

    /////////////////////
    //Android Overrides//
    /////////////////////
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Clears the accumulated scroll so a gesture cut off by the change can't trigger a magnet
        // snap, and requests layout so the filler and translations are recomputed.
        accumulateScroll(0);
        requestLayout();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Anchors given by id can be looked up only once the inflated children exist.
        resolveAllAnchors();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // needsLayout is raised by every requestLayout, so translations are refreshed even when
        // the bounds didn't change.
        if (!changed && !needsLayout)
            return;
        int height = b - t;
        if (fillerHeader != null) {
            if (dependentRecyclerView != null) {
                // The filler takes the list's drawing cache background color, and its height
                // excludes the RecyclerView's top padding: a 200 px toolbar with 24 px padding
                // gives a 176 px filler.
                fillerHeader.setBackgroundColor(dependentRecyclerView.getDrawingCacheBackgroundColor());
                height = height - dependentRecyclerView.getPaddingTop();
            }
            // Only an actual height change calls refreshFillerHeader, so the adapter isn't
            // notified on every layout.
            if (fillerHeader.getLayoutParams().height != height) {
                fillerHeader.getLayoutParams().height = height;
                refreshFillerHeader();
            }
        }
        if (dependentRecyclerView != null || scrollView != null) {
            // Children translations are refreshed after a layout request
            if (needsLayout) {
                updateChildTranslations(0, 2);
                // needsLayout stays true while there is no dependent, so the refresh runs at the
                // first layout after one is attached.
                needsLayout = false;
            }
        }
        updateMinHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A height spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the toolbar's height is
        // measured from its content whatever height its parent offers.
        super.onMeasure(widthMeasureSpec, 0);
    }

    @Override
    public void requestLayout() {
        // Set before calling super, so the following onLayout refreshes translations even when the
        // bounds are unchanged.
        needsLayout = true;
        super.requestLayout();
    }

    /**
     * Search the adjacent View positioned above {@code view} that has a static position right on top
     * of it
     *
     * @param view View who must search fot it's immediate
     * @return Result found above.
     */
    public final View findNearestAbove(View view) {
        // Considers only visible children of modes 0, 5 and 6 whose y, translation included, is
        // strictly smaller than the view's, and keeps the one with the largest y; returns null
        // when none qualify.
        View nearest = null;
        for (int i = 0, count = getChildCount(); i < count; i++) {
            View otherView = getChildAt(i);
            ToolbarLayoutParams lp = (ToolbarLayoutParams) otherView.getLayoutParams();
            if (!(lp.mode == 0 || lp.mode == 5 || lp.mode == 6) ||
                    otherView.getVisibility() != View.VISIBLE || !(view.getY() > otherView.getY())) {
                continue;
            }
            if (nearest == null) {
                nearest = otherView;
                continue;
            }
            if (nearest.getY() < otherView.getY()) {
                nearest = otherView;
            }
        }
        return nearest;
    }

    ///////////
    //Getters//
    ///////////
    /**
     * Read-Only getter
     *
     * @return Dependent RecyclerView or null
     */
    public RecyclerView getDependentRecyclerView() {
        return dependentRecyclerView;
    }

    /**
     * Read-Only getter
     *
     * @return Return header view or null;
     */
    public View getFillerHeader() {
        return fillerHeader;
    }

    /**
     * Read-Only getter
     *
     * @return Minimum height of this toolbar's children plus the RecyclerView's top padding.
     */
    public int getMinHeight() {
        return minHeight;
    }

    ///////////////////
    //ScrollableTool //
    ///////////////////
    /**
     * Sets this and RecyclerView dependent scrollListener
     *
     * @param recyclerView RecyclerView to be attached
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        // Detaches both dependents first, because updateChildTranslations does nothing while two
        // are set. The adapter is read back from the RecyclerView and cast, so it must be a
        // HeaderFooterAdapter or null.
        if (recyclerView == null) return;
        detachDependents();
        dependentRecyclerView = recyclerView;
        adapter = (HeaderFooterAdapter) dependentRecyclerView.getAdapter();
        dependentRecyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Tells if ScrollableToolbar header is currently "attached" to RecyclerView, i.e. the first item
     * is attached and below the top padding, or, with a ScrollView, if the filler header is attached.
     *
     * @return Result measurement
     */
    public final boolean isHeaderAttached() {
        // Without a filler header nothing counts as attached. For a RecyclerView, the holder at
        // adapter position 0 must exist, be attached to the window, and have its bottom below the
        // list's top padding.
        if (fillerHeader == null) return false;
        if (dependentRecyclerView != null) {
            RecyclerView.ViewHolder holder = dependentRecyclerView.findViewHolderForAdapterPosition(0);
            return holder != null &&
                    holder.itemView != null &&
                    ViewCompat.isAttachedToWindow(holder.itemView) &&
                    holder.itemView.getBottom() > dependentRecyclerView.getPaddingTop();
        } else if (scrollView != null) {
            return ViewCompat.isAttachedToWindow(fillerHeader);
        } else return false;
    }

    /**
     * Resolves and returns the anchor view of {@code view}.
     *
     * @param view Anchored view
     * @return Anchor view or null
     */
    public final View getAnchorView(View view) {
        // Looks the anchor up by id first if only the id is known.
        resolveAnchor(view);
        return ((ToolbarLayoutParams) view.getLayoutParams()).anchor;
    }

    /**
     * Returns the children sorted by dependency, sorting them again when an anchor was resolved.
     *
     * @param children Relative children in the original order
     * @return Sorted children
     */
    public final ArrayList<View> getSortedViews(ArrayList<View> children) {
        // The passed list is used only when re-sorting; otherwise the cached order is returned
        // unchanged.
        if (sortedViews == null || childrenDirty) {
            childrenDirty = false;
            sortedViews = sortViewsByDependency(children);
        }
        return sortedViews;
    }

    /**
     * Compute progress from this view's position from the stating point to the end point.
     * It is computed linearly between [0..1].
     *
     * @param view Child to check progress
     * @return Result.
     */
    public final float computeProgress(View view) {
        return computeProgressAt(view, 0);
    }

    public final float computeProgressAt(View view, int recursionIndex) {
        // An anchor chain as long as the child count is reported by logging an
        // IllegalStateException with its stack trace; nothing is thrown and the computation
        // continues.
        if (recursionIndex == getChildCount()) {
            Log.e(TAG, "Circular dependencies(PINNED_RELATIVE) cannot exist in " + ScrollableToolbar.class.getName(),
                    new IllegalStateException());
        }
        ToolbarLayoutParams layoutParams = ((ToolbarLayoutParams) view.getLayoutParams());
        float upTarget = layoutParams.progress;
        // -1 means the params give no progress distance, so one is derived from the mode.
        if (upTarget == -1.0f) {
            switch (layoutParams.mode) {
                case 4:
                case 5:
                    // bottom - height is the child's top, the distance modes 4 and 5 travel before
                    // resting.
                    upTarget = view.getBottom() - view.getHeight();
                    break;
                // Relative children follow the progress of their anchor
                case 3:
                case 6:
                    View anchor = getAnchorView(view);
                    if (anchor != null) {
                        return computeProgressAt(anchor, recursionIndex + 1);
                    }
                    break;
                default:
                    // The default distance is bottom - offset, the same length as the offset -
                    // bottom collapsed translation of modes 1 and 2.
                    upTarget = view.getBottom() - layoutParams.offset;
            }
        }
        // Progress equals -translationY / upTarget: upTarget 144 with translationY -72 gives 0.5,
        // and -144 gives 1. A zero distance counts as progress 1.
        return upTarget == 0 ? 1 : (1.0f - (upTarget + view.getTranslationY()) / (upTarget));
    }

    //////////
    //Events//
    //////////
    /**
     * @param context View context
     * @param attrs   {@code AttributeSet}
     */
    public final void initialize(Context context, AttributeSet attrs) {
        // Defaults come first and the XML attributes override them; the listeners are built last,
        // so they exist before any dependent can be attached.
        this.context = context;
        fillerHeader = new View(context);
        minHeight = 0;
        accumulatedScroll = 0;
        magnet = smoothScrolling = false;
        needsLayout = nextToolbarScroll = true;
        magnetThreshold = 50;
        animationDuration = 200;
        // The height is getBottom() - getTop(), which is 0 before the first layout; onLayout sets
        // the real height.
        fillerHeader.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getBottom() - getTop()));
        if (attrs != null) {
            TypedArray typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.ScrollableToolbar);
            try {
                magnet = typedAttrs.getBoolean(R.styleable.ScrollableToolbar_magnet, magnet);
                // getDimension returns pixels, while the default 50 is used as pixels without
                // conversion.
                magnetThreshold = typedAttrs.getDimension(R.styleable.ScrollableToolbar_magnet_threshold, magnetThreshold);
            } finally {
                typedAttrs.recycle();
            }
        }
        // On IDLE, a user-driven scroll runs the magnet snap with the distance accumulated since
        // the previous idle, while the IDLE that ends a snap only clears smoothScrolling; either
        // way the sum is reset. SETTLING and DRAGGING clear the flag, so a new fling or drag
        // counts as user-driven again.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!smoothScrolling) {
                        magnetScrollBy(accumulatedScroll);
                    } else {
                        smoothScrolling = false;
                    }
                    accumulateScroll(0);
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    smoothScrolling = false;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    smoothScrolling = false;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A disabled nextToolbarScroll swallows exactly one event, neither translating nor
                // accumulating it, and then re-enables itself.
                if (nextToolbarScroll) {
                    updateChildTranslations(dy, 2);
                    accumulateScroll(dy);
                } else {
                    nextToolbarScroll = true;
                }
            }
        };
        scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // dy is derived from the last observed scrollY because this callback carries no
                // delta. lastScrollY is updated even when the event is skipped, so the next delta
                // starts from here. No scroll is accumulated on this path, so it triggers no
                // magnet snap.
                int newScroll = scrollView.getScrollY();
                int dy = newScroll - lastScrollY;
                lastScrollY = newScroll;
                if (nextToolbarScroll) {
                    updateChildTranslations(dy, 2);
                } else {
                    nextToolbarScroll = true;
                }
            }
        };
    }

    /**
     * Refreshes the filler header so it matches the size of this ScrollableToolbar and
     * notifies the header size listener.
     */
    public final void refreshFillerHeader() {
        // For a RecyclerView, the header item is refreshed through the adapter; for a ScrollView,
        // a layout of the filler is posted. In both cases the size listener is then told the
        // filler's layout-param size.
        if (fillerHeader != null) {
            if (fillerPostPending) {
                post(layoutRunnable);
                fillerPostPending = false;
            }
            else {
                if (dependentRecyclerView != null) {
                    // Notifying position 0 makes the RecyclerView rebind and lay out its first
                    // item again; adapter must be set whenever dependentRecyclerView is.
                    adapter.notifyItemChanged(0);
                }
                else if (scrollView != null) {
                    post(layoutRunnable);
                }
            }
            if (headerSizeChangedListener != null) {
                // For the filler created in initialize, the reported width is MATCH_PARENT (-1),
                // not pixels.
                headerSizeChangedListener.onHeaderSizeChanged(
                        fillerHeader.getLayoutParams().width,
                        fillerHeader.getLayoutParams().height);
            }
        }
    }

    //////////////////
    //Setters & Getters & to PublicAPI//
    //////////////////
    public void setEnableNextToolbarScroll(boolean enable) {
        // Passing false makes whichever scroll listener fires next ignore exactly one scroll
        // event.
        this.nextToolbarScroll = enable;
    }

    public void setOnHeaderSizeChangedListener(OnHeaderSizeChangedListener listener) {
        this.headerSizeChangedListener = listener;
    }

    /**
     * The header must already have layout params. Its height is set to this toolbar's bottom,
     * which equals the toolbar's height only when its top is 0, and a layout request is posted.
     * Null clears the filler, so isHeaderAttached returns false afterwards.
     */
    public void setFillerHeader(View header) {
        fillerHeader = header;
        if (header != null) {
            fillerHeader.getLayoutParams().height = this.getBottom();
            post(layoutRunnable);
        }
    }

    //Sets the listener for onTranslation
    public void setOnTranslatedListener(OnTranslatedListener translatedListener) {
        this.translatedListener = translatedListener;
    }

    public void setMagnet(boolean enabled) {
        this.magnet = enabled;
    }

    public void setMagnetThreshold(float magnetThreshold) {
        // Compared with the absolute accumulated scroll in pixels when the list comes to rest.
        this.magnetThreshold = magnetThreshold;
    }

    //Sets this as header to a RecyclerView
    public void setDependentRecyclerView(RecyclerView recyclerView) {
        // Any previous RecyclerView gets its inner adapter back. The new one then gets a
        // HeaderFooterAdapter that wraps its current adapter and has the filler as header.
        // attachRecyclerView reads that wrapper back from the RecyclerView, so it must be set
        // first, and registers the scroll listener.
        if (recyclerView == null) return;
        detachDependentRecyclerView();
        detachScrollView();
        dependentRecyclerView = recyclerView;
        adapter = new HeaderFooterAdapter(dependentRecyclerView.getAdapter());
        dependentRecyclerView.setAdapter(adapter);
        adapter.addHeader(fillerHeader);
        attachRecyclerView(recyclerView);
    }

    static {
        TAG = ScrollableToolbar.class.getSimpleName();
    }
}
