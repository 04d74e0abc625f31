/*
 * Shows a floating video overlay either expanded across the top of the screen or shrunk to a
 * draggable miniature, using two WindowManager windows: a full-screen, non-touchable root that
 * draws the video container and a dismiss box, and a small touchable window over the miniature
 * that receives gestures. Opening a video inflates the root, then on the next frame measures
 * sizes, builds the touch window and binds the views. Shrink and expand run through a transition
 * animator whose listeners step a shared panel state from WILL_* to *ING to the final state. A
 * touch on the miniature drags it or, as a tap, opens the lyrics screen; dropping it on the
 * bottom-left dismiss target scales it into the dismiss box, springs it away and stops the
 * connected player. Window and geometry fields are mostly read and written under stateLock, and
 * state changes reach a listener on the main thread.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennenex.ouvirmusica.Activities.LyricsActivity;
import com.fennenex.ouvirmusica.Activities.YouTubeLockScreenActivity;
import com.fennenex.ouvirmusica.R;
import com.fennenex.ouvirmusica.Services.PlayerService;

import java.lang.ref.WeakReference;

/**
 * Call order: openVideo (or showExpanded/showMinimized) creates the windows, the shrink and expand
 * methods animate between positions, and releaseFloatingView tears everything down and returns the
 * state to NONE, after which openVideo accepts a new video.
 */
public class FloatingVideoManager {
    private static final String TAG = FloatingVideoManager.class.getSimpleName();
    /**
     * Transparent window content that sits over the shrunk miniature and forwards every touch to
     * onTouchEvent; null until createTouchLayout and again after releaseFloatingView.
     */
    @Nullable private View touchLayout;
    /**
     * Content of the full-screen overlay window; null means no video is shown, which
     * isViewDetached and openVideo rely on.
     */
    @Nullable private FrameLayout rootLayout;
    @NonNull final private FloatingVideoContainer videoContainer;
    /**
     * Window parameters of touchLayout; x and y are rewritten on every drag so the touch window
     * follows the miniature.
     */
    private WindowManager.LayoutParams layoutParams;
    /**
     * Guards the panel state and the window and geometry fields; animator, spring, posted and
     * touch callbacks all take it, and Java monitors are reentrant, so helpers that lock again
     * inside a locked caller do not block.
     */
    private final Object stateLock = new Object();
    /**
     * Set by setHasCallback when an error type is given; shrinkWithDelay then releases the overlay
     * instead of shrinking, and releaseFloatingView clears it.
     */
    private boolean hkCallback;
    /**
     * expandedBounds is the large video rectangle, shrunkBounds the miniature's current rectangle,
     * and dragBounds the area from animateScale that the swipe check tests moves against.
     */
    private Rect expandedBounds, shrunkBounds, dragBounds;
    private ArtworkSize screenMetrics;
    private SwipeDetector swipeDetector;
    private DragHelper dragHelper;
    private TransitionAnimator transitionManager;
    /**
     * These size the dismiss box and set its scale in animateScale; the expanded video uses
     * expandedBounds instead.
     */
    private int expandedWidth, expandedHeight;
    private int miniatureWidth, miniatureHeight;
    /**
     * Edges of the bottom-left dismiss target, computed in updateDimensionsLocal and tested by
     * isOverDismissTarget.
     */
    private int dismissThresholdY, dismissThresholdX;
    /**
     * Default top-left position of the miniature in the bottom-right corner, one margin from both
     * edges.
     */
    private int shrunkX, shrunkY;
    private int framePadding;
    private int miniatureMargin;
    private WindowManager windowManager;
    private TextView dragTextView, dismissTextView;
    private float touchDownX, touchDownY;
    /**
     * -1 between gestures, 0 after ACTION_DOWN while the finger has not moved more than
     * moveThreshold, and 1 once it has and the gesture is a drag.
     */
    private float tapState;
    /**
     * True while the miniature is scaled up over the dismiss box, from animateScale(true) until a
     * release, a long-press dismiss or a swipe away clears it.
     */
    private boolean dismissAnimating;
    private FrameLayout dismissBox;
    private FloatingLyricsView.StateListener stateListener;
    /**
     * When true, onTouchEvent returns false at once; set when the touch window is removed or a tap
     * launches the lyrics screen, and cleared by attachTouchLayout and clearTouchIgnored.
     */
    private boolean touchIgnored;
    /**
     * Static, so it outlives each manager; showLockScreenWindow sets it and nothing here clears
     * it, which limits the warning to one showing per process.
     */
    private static boolean lockScreenWarningShown;
    private com.facebook.rebound.Spring animationSpring;
    private final Context context;
    /**
     * Used only to serialize removal of the lock-screen popup.
     */
    private final Object prefsLock = new Object();
    /**
     * moveThreshold is the finger travel in px that turns a press into a drag; dismissRegionX and
     * dismissRegionY mark the corner strip where a dragged finger holds the miniature at its
     * default spot.
     */
    private int moveThreshold, dismissRegionX, dismissRegionY;
    /**
     * Top edge reused for the expanded video in portrait, or -1 to start below the toolbar;
     * computeExpandedBounds reads it and computeFullScreenBounds resets it.
     */
    private int lastY = -1;
    private FloatingLyricsView.PanelState currentState = FloatingLyricsView.PanelState.NONE;

    private Handler handler;

    /**
     * The application context is kept so the manager does not hold on to an Activity, while the
     * screen metrics and the video container are built with the context passed in. Turning off
     * clipping lets the container's children draw outside its bounds.
     */
    public FloatingVideoManager(Context context, WindowManager windowManager) {
        handler = new Handler(Looper.getMainLooper());
        this.context = context.getApplicationContext();
        this.windowManager = windowManager;
        tapState = -1f;
        dismissAnimating = false;
        touchIgnored = false;
        this.dragHelper = new DragHelper();
        this.swipeDetector = new SwipeDetector();
        screenMetrics = new ArtworkSize(context);
        this.transitionManager = new TransitionAnimator();
        videoContainer = new FloatingVideoContainer(context);
        videoContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        videoContainer.setClipToPadding(false);
        videoContainer.setClipChildren(false);
    }

    /**
     * Uses the laid-out root size once the root exists and the screen metrics before that, so
     * sizes computed before the first layout follow the screen.
     */
    private int computeContainerHeight() {
        synchronized (stateLock) {
            return rootLayout != null ? rootLayout.getHeight() : screenMetrics.height;
        }
    }

    private int computeContainerWidth() {
        synchronized (stateLock) {
            return rootLayout != null ? rootLayout.getWidth() : screenMetrics.width;
        }
    }

    public View getTouchLayoutView() {
        return touchLayout;
    }

    public FloatingLyricsView.PanelState getState() {
        synchronized (stateLock) {
            return currentState;
        }
    }

    /**
     * Does nothing until bindDismissBox has run; the text is hidden before the box itself.
     */
    public void hideDismissBox() {
        if (dismissBox != null) {
            hideDismissText();
            dismissBox.setVisibility(View.GONE);
        }
    }

    /**
     * Only alpha is animated and the view stays VISIBLE, which is why isDragTextVisible also
     * checks alpha.
     */
    private void fadeOutDragText() {
        if (isAttached()) {
            dragTextView.animate().alpha(0).setDuration(300).start();
        }
    }

    /**
     * The dismiss text is removed at once with GONE while the drag hint fades out.
     */
    private void hideDismissText() {
        if (isAttached()) {
            fadeOutDragText();
            dismissTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Last animator built by animateScale; touch handling reads it to skip moves while it runs and
     * to cancel it when a dismiss starts.
     */
    private ObjectAnimator scaleAnimator;
    /**
     * Scales the dismiss box from its own size to the miniature's size plus the white frame on
     * both sides: with a 400 px miniature, an 8 px frame and a 360 px box, sf is 416 / 360, about
     * 1.16. The pivot at 10% across and 80% down stays fixed while the box grows. The returned
     * rectangle becomes dragBounds for the swipe check.
     */
    private Rect animateScale(boolean expand) {

        dismissBox.setPivotX(expandedWidth * 0.1f);
        dismissBox.setPivotY(expandedHeight * 0.8f);
        float sf = (shrunkBounds.width() + framePadding * 2) / (float) expandedWidth;

        scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
                dismissBox,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1, sf),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, sf)
        );

        scaleAnimator.setDuration(300);
        scaleAnimator.setInterpolator(new AnticipateOvershootInterpolator());

        // Moves the dismiss text down by up to expandedHeight minus miniatureHeight as the scale
        // advances; the listener is added only if the text shows when the animator is built.
        if (isDismissTextVisible()) {
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    synchronized (stateLock) {
                        if (rootLayout == null) {
                            // Ending the animator stops further updates once the overlay has been
                            // released.
                            scaleAnimator.end();
                            return;
                        }
                        ((TextView) rootLayout.findViewById(R.id.dismiss_text_view)).animate()
                                .translationY((-(miniatureHeight) + expandedHeight) * animation.getAnimatedFraction())
                                .setDuration(0)
                                .start();
                    }
                }
            });
        }

        // Growing: the drag helper and the container jump onto the dismiss box, inset by the
        // frame. The helper's x is moved left by (400 - 360) / 10 = 4 px and its y is shrunkY plus
        // (225 - 202) / 5, truncated to 4 px, in the example sizes.
        if (expand) {
            scaleAnimator.start();

            dragHelper.setPosition(
                    (int) (dismissBox.getX() - (int) ((shrunkBounds.width() - expandedWidth) / 10f)),
                    shrunkY + (int) ((shrunkBounds.height() - expandedHeight) / 5f)
            );

            videoContainer.setX(dismissBox.getX() + framePadding);
            videoContainer.setY(dismissBox.getY() + framePadding);

            dismissAnimating = true;
        } else {

            // Shrinking plays a new animator backwards from its scaled end, and the end listener
            // clears dismissAnimating.
            scaleAnimator.setInterpolator(new AnticipateOvershootInterpolator());
            scaleAnimator.reverse();

            scaleAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    dismissAnimating = false;
                }
            });
        }


        // Corner of the swipe area, corrected by 10% and 80% of the size difference to match the
        // pivot: with box x 20, y 1700 and sizes 400 x 225 against 360 x 202, x = 20 - 4 = 16 and
        // y = 1700 - 18.4, truncated to 1681.
        int x = (int) (dismissBox.getX() - (miniatureWidth - expandedWidth) * 0.1f);
        int y = (int) (dismissBox.getY() - (miniatureHeight - expandedHeight) * 0.8f);


        // Spans from one miniature width left of the screen to one miniature width right of x, and
        // from y to one miniature height below the container bottom.
        return new Rect(
                -miniatureWidth,
                y,
                miniatureWidth + x,
                computeContainerHeight() + miniatureHeight);
    }

    /**
     * Recomputes every size from resources and the current container size; call it again after any
     * size change, since the expanded, shrunk and dismiss geometry all derive from it. Example on
     * a 1080 x 1920 container with a 400 px miniature and 20 px margin: miniatureHeight 225,
     * shrunkX 660, shrunkY 1675.
     */
    private void updateDimensionsLocal() {
        screenMetrics = new ArtworkSize(context);
        Resources resources = context.getResources();
        int toolbarHeight = (int) resources.getDimension(R.dimen.toolbar_height);
        int navbarHeight = (int) resources.getDimension(R.dimen.bottom_navigation_height);
        // Full width from the toolbar down, with height 0.563 of the width, so 1080 gives 608.
        expandedBounds = new Rect(
                0,
                toolbarHeight,
                computeContainerWidth(),
                (int) (computeContainerWidth() * 0.563f) + toolbarHeight
        );

        miniatureWidth = resources.getDimensionPixelSize(R.dimen.youtube_miniature_width);
        miniatureHeight = (int) (miniatureWidth * 0.563f);
        miniatureMargin = resources.getDimensionPixelSize(R.dimen.youtube_miniature_margin);
        framePadding = resources.getDimensionPixelSize(R.dimen.youtube_miniature_white_frame);
        shrunkX = computeContainerWidth() - miniatureWidth - miniatureMargin;
        shrunkY = computeContainerHeight() - miniatureHeight - miniatureMargin;
        // The strip of the default corner below 30% of the miniature height: in the example, x >
        // 660 and y > 1675 + 67 = 1742.
        dismissRegionY = (int) (shrunkY + miniatureHeight * 0.3f);
        dismissRegionX = shrunkX;
        // This starting rectangle sits navbarHeight above the default corner; resetShrunkBounds,
        // used on release, does not subtract it.
        shrunkBounds = new Rect(
                shrunkX,
                shrunkY - navbarHeight,
                shrunkX + miniatureWidth,
                shrunkY - navbarHeight + miniatureHeight
        );
        // Box width: the smaller of the spare width and the spare height after three margins and a
        // miniature, then capped at the miniature minus two margins. Example: min(620, 1460) =
        // 620, then min(620, 360) = 360, giving a 360 x 202 box.
        expandedWidth = Math.min(computeContainerWidth() - miniatureMargin * 3 - miniatureWidth, computeContainerHeight() - miniatureMargin * 3 - miniatureWidth);
        expandedWidth = Math.min(expandedWidth, miniatureWidth - miniatureMargin * 2);
        expandedHeight = (int) (expandedWidth * 0.563f);
        // The miniature counts as over the target when its left is under dismissThresholdX and its
        // bottom passes dismissThresholdY: here x < 200 and bottom > 1675 + 225 - 101 = 1799, so
        // its top must be past 1574.
        dismissThresholdY = shrunkY + miniatureHeight - expandedHeight / 2;
        dismissThresholdX = miniatureMargin + expandedWidth / 2;
        moveThreshold = resources.getDimensionPixelSize(R.dimen.youtube_miniature_move_threshold);
    }

    /**
     * Sizes the dismiss container to the box just computed, so it must run after
     * updateDimensionsLocal.
     */
    private void bindDismissBox() {
        dismissBox = (FrameLayout) rootLayout.findViewById(R.id.dismiss_video_box_container);
        dismissBox.getLayoutParams().width = expandedWidth;
        dismissBox.getLayoutParams().height = expandedHeight;
        dismissBox.requestLayout();
    }

    /**
     * Inflates the root and adds it as a full-screen window, then posts the rest so the root has
     * been laid out and computeContainerWidth/Height return real sizes. The posted steps keep
     * their order: dimensions first, then the touch layout, whose params read shrunkBounds and the
     * miniature size, then video placement, view bindings and the layout listener.
     */
    private void attachVideoView(VideoInfoView currentVideoView, boolean animate) {
        synchronized (stateLock) {
            // The posted task goes on only if the root still exists and the weak reference still
            // yields a view.
            WeakReference<VideoInfoView> weakVideoRef = new WeakReference<>(currentVideoView);
            LayoutInflater inflater = LayoutInflater.from(context);
            rootLayout = (FrameLayout) inflater.inflate(R.layout.floating_view_group_layout, null);

            rootLayout.addView(videoContainer, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            WindowManager.LayoutParams params = createFullScreenLayoutParams();
            windowManager.addView(rootLayout, params);
            rootLayout.post(() -> {
                synchronized (stateLock) {
                    if (isViewDetached()) {
                        return;
                    }

                    VideoInfoView videoView = weakVideoRef.get();

                    if (videoView == null) {
                        return;
                    }
                    updateDimensionsLocal();
                    createTouchLayout();
                    attachVideoToContainer(currentVideoView);
                    bindDismissBox();
                    bindTextViews();
                    registerLayoutListener();

                    // A minimized open first places the video expanded, then shrinks it.
                    if (animate) {
                        shrink();
                    }
                }
            });

        }
    }

    /**
     * Builds the touch window content once; attachTouchLayout adds it to the window manager when a
     * shrink starts.
     */
    public void createTouchLayout() {
        synchronized (stateLock) {
            if (touchLayout != null) {
                return;
            }

            layoutParams = createMiniatureLayoutParams();
            touchLayout = new FrameLayout(context);
            touchLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return onTouchEvent(event);
                }
            });
        }
    }

    private void bindTextViews() {
        dragTextView = (TextView) rootLayout.findViewById(R.id.drag_text_view);
        dismissTextView = (TextView) rootLayout.findViewById(R.id.dismiss_text_view);
    }

    private void attachVideoToContainer(VideoInfoView currentVideoView) {
        synchronized (stateLock) {
            // The view leaves any previous parent first, as a view can have only one parent.
            ViewGroup oldParent = (ViewGroup) currentVideoView.getParent();
            if (oldParent != null) {
                oldParent.removeView(currentVideoView);
            }

            // Only a SHRUNK state places the video at the miniature rectangle; every other state
            // lays it out expanded.
            if (getState().equals(FloatingLyricsView.PanelState.SHRUNK)) {
                videoContainer.setX(shrunkBounds.left);
                videoContainer.setY(shrunkBounds.top);
                videoContainer.getLayoutParams().width = miniatureWidth;
                videoContainer.getLayoutParams().height = miniatureHeight;
                videoContainer.setYouTubeVideoView(currentVideoView);
            } else {
                layoutExpanded();
                videoContainer.setX(expandedBounds.left);
                videoContainer.setY(expandedBounds.top);
                videoContainer.getLayoutParams().width = expandedBounds.width();
                videoContainer.getLayoutParams().height = expandedBounds.height();
                videoContainer.setYouTubeVideoView(currentVideoView);

                // An open that asked for a shrink arrives as WILL_SHRINK and becomes EXPANDED
                // here; the shrink() that follows sets WILL_SHRINK again, which setState would
                // treat as a no-op without this change.
                if (!getState().equals(FloatingLyricsView.PanelState.SHRINKING)) {
                    if (getState().equals(FloatingLyricsView.PanelState.WILL_SHRINK)) {
                        setState(FloatingLyricsView.PanelState.EXPANDED);
                    }
                }
            }

            rootLayout.setClipChildren(false);
        }
    }

    public boolean isAnimatingState() {
        synchronized (stateLock) {
            return getState() == FloatingLyricsView.PanelState.EXPANDING || getState() == FloatingLyricsView.PanelState.SHRINKING;
        }
    }

    /**
     * True within 10 px of the default corner on both axes; after a resize it keeps a miniature
     * that sat in the corner there.
     */
    private boolean isNearShrunkPosition(float x, float y) {
        float errorMargin = 10;
        return (Math.abs(x - shrunkX) < errorMargin && Math.abs(y - shrunkY) < errorMargin);
    }

    public boolean isViewDetached() {
        synchronized (stateLock) {
            return rootLayout == null;
        }
    }

    private boolean isInDismissArea() {
        int x = (int) (videoContainer.getX());
        int y = (int) (videoContainer.getY());
        return isOverDismissTarget(x, y);
    }

    private boolean isOverDismissTarget(int x, int y) {
        return x < dismissThresholdX && y + miniatureHeight > dismissThresholdY;
    }

    /**
     * Checked against the raw finger position during a drag and against the miniature's centre
     * after a resize.
     */
    private boolean isInDismissRegion(float x, float y) {
        return y > dismissRegionY && x > dismissRegionX;
    }

    public boolean isExpandedOrShrunk() {
        synchronized (stateLock) {
            return getState() == FloatingLyricsView.PanelState.EXPANDED || getState() == FloatingLyricsView.PanelState.SHRUNK;
        }
    }

    /**
     * Swaps in a new video view while keeping the windows; it is always laid out expanded, full
     * screen in landscape and from the toolbar (or lastY) down in portrait. Does nothing once
     * released.
     */
    public void updateVideoView(VideoInfoView newVideoView) {
        synchronized (stateLock) {
            if (rootLayout == null) {
                return;
            }
            ViewGroup oldParent = (ViewGroup) newVideoView.getParent();

            if (oldParent != null) {
                oldParent.removeView(newVideoView);
            }

            if (ScreenUtils.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                expandedBounds = computeFullScreenBounds();
            } else {
                expandedBounds = computeExpandedBounds();
            }

            videoContainer.setX(expandedBounds.left);
            videoContainer.setY(expandedBounds.top);
            videoContainer.getLayoutParams().width = expandedBounds.width();
            videoContainer.getLayoutParams().height = expandedBounds.height();
            videoContainer.requestLayout();
            videoContainer.setYouTubeVideoView(newVideoView);
        }
    }

    /**
     * Acts only when resetPosition is false: on the view's next pre-draw it records the view's y
     * as lastY, rebuilds expandedBounds and, if EXPANDED, repositions the container. The listener
     * removes itself first so it runs once, and returning true lets the frame draw.
     */
    public void awaitPreDraw(final View view, boolean resetPosition) {
        if (view == null) {
            return;
        }
        if (!resetPosition) {
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    view.getViewTreeObserver().removeOnPreDrawListener(this);
                    synchronized (stateLock) {
                        lastY = (int) view.getY();

                        // Phones in landscape build the full-screen rect directly, so the lastY
                        // just recorded survives; tablets go through computeFullScreenBounds,
                        // which resets it to -1. In portrait the recorded y becomes the expanded
                        // top.
                        if (ScreenUtils.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
                            if (!ScreenUtils.isTablet()) {
                                expandedBounds = new Rect(0, 0, screenMetrics.getWidth(), screenMetrics.getHeight());
                            } else {
                                expandedBounds = computeFullScreenBounds();
                            }
                        } else {
                            expandedBounds = computeExpandedBounds();
                        }

                        if (getState() == FloatingLyricsView.PanelState.EXPANDED) {
                            videoContainer.setX(expandedBounds.left);
                            videoContainer.setY(expandedBounds.top);
                            videoContainer.getLayoutParams().width = expandedBounds.width();
                            videoContainer.getLayoutParams().height = expandedBounds.height();
                            videoContainer.requestLayout();
                        }
                    }
                    return true;
                }
            });
        }
    }

    /**
     * The text helpers call this because their views are bound in the same posted setup that
     * creates touchLayout.
     */
    private boolean isAttached() {
        synchronized (stateLock) {
            return touchLayout != null && !isViewDetached();
        }
    }

    /**
     * Reacts to the root's size changing, such as on rotation. The first layout (old size 0 x 0)
     * and unchanged sizes are ignored, and a height change within screenMetrics.slop or any change
     * while not SHRUNK only recomputes dimensions. A shrunk miniature gets a posted relocation
     * instead, which checks the state again because it may have changed before the post runs.
     */
    private void handleLayoutChange(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        synchronized (stateLock) {
            if (oldHeight == 0 && oldWidth == 0) {
                return;
            }

            if (oldHeight == newHeight && oldWidth == newWidth) {
                return;
            }

            if (Math.abs(oldHeight - newHeight) <= screenMetrics.slop) {
                updateDimensionsLocal();
                return;
            }

            if (getState() != FloatingLyricsView.PanelState.SHRUNK) {
                updateDimensionsLocal();
                return;
            }
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (stateLock) {
                    if (getState() != FloatingLyricsView.PanelState.SHRUNK) {
                        updateDimensionsLocal();
                        return;
                    }

                    // Ends any drag and runs a synthetic cancel through the touch handler so
                    // tapState and the dismiss text are reset before the miniature moves.
                    stopDragging();
                    onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0));


                    // The miniature keeps its relative place: its old offset over the old free
                    // space maps onto the new free space. Example: x 500 with width 1080 and a 400
                    // px miniature gives 500 / 680 * 1520, about 1117, on a 1920 width, then
                    // clamped to stay framePadding from both edges.
                    float ox = shrunkBounds.left;
                    float oy = shrunkBounds.top;
                    float ax = oldWidth - miniatureWidth;
                    float ay = oldHeight - miniatureHeight;
                    updateDimensionsLocal();
                    float bx = newWidth - miniatureWidth;
                    float by = newHeight - miniatureHeight;

                    int x = (int) androidx.core.math.MathUtils.clamp(ox / ax * bx, framePadding, computeContainerWidth() - miniatureWidth - framePadding);
                    int y = (int) androidx.core.math.MathUtils.clamp(oy / ay * by, framePadding, computeContainerHeight() - miniatureHeight - framePadding);
                    // A position on the dismiss target is lifted above the box: shrunkY minus box
                    // height minus margin, 1675 - 202 - 20 = 1453 with the updateDimensionsLocal
                    // example.
                    if (isOverDismissTarget(x, y)) {
                        y = shrunkY - expandedHeight - miniatureMargin;
                    }
                    // A miniature that sat at the default corner, or whose centre lands in the
                    // dismiss region, goes back to the new default corner.
                    if (isNearShrunkPosition(ox, oy) || isInDismissRegion(x + miniatureWidth / 2, y + miniatureHeight / 2)) {
                        x = shrunkX;
                        y = shrunkY;
                    }

                    shrunkBounds = new Rect(
                            x, y,
                            x + miniatureWidth,
                            y + miniatureHeight
                    );

                    videoContainer.setX(x);
                    videoContainer.setY(y);
                    layoutParams.x = x;
                    layoutParams.y = y;
                    // The touch window only follows if it is currently added.
                    if (touchLayout != null && touchLayout.getParent() != null) {
                        windowManager.updateViewLayout(touchLayout, layoutParams);
                    }
                }
            }
        });
    }

    public void cancelTransition() {
        synchronized (stateLock) {
            transitionManager.cancelAnimation();
        }
    }

    /**
     * Shows the lock-screen warning only when its managed setting is on and no warning has been
     * shown in this process, and only while a connected player has isYoutubeMode() true and is
     * playing, or loading with play-when-ready.
     */
    public void checkLockScreenWarning(final Context context) {
        boolean flagEnable = FeatureFlags.isEnabled(context, FeatureFlags.ManagedSetting.YOU_TUBE_LOCK_SCREEN_WARNING);
        boolean show = flagEnable && !lockScreenWarningShown;
        if (!show) {
            return;
        }

        LockscreenPopupView popup = new LockscreenPopupView(context);

        // Closing passes canceled = true, so the setting stays on, while the understood button
        // passes its own flag; each path clears the listener before removal so it fires once.
        popup.setListener(new LockscreenPopupView.PopupListener() {
            @Override
            public void onClose() {
                popup.setListener(null);
                removeLockScreenWarning(true, popup);
            }

            @Override
            public void onUnderstood(boolean canceled) {
                popup.setListener(null);
                removeLockScreenWarning(canceled, popup);
            }
        });

        if (popup.getParent() == null && PlayerMediaBridge.getInstance().getConnectedPlayer() != null &&
                FeatureFlags.isEnabled(context, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
            PlayerFacade player = PlayerMediaBridge.getInstance().getConnectedPlayer().getPlayer();
            if (player.getPlayerMode().isYoutubeMode() && (player.isPlaying() || (player.isLoading() && player.isPlayWhenReady()))) {
                showLockScreenWindow(context, popup);
            }
        }
    }

    public void clearTouchIgnored() {
        this.touchIgnored = false;
    }

    /**
     * Clamps the top-left so the miniature stays framePadding inside the container: with width
     * 1080, a 400 px miniature and an 8 px frame, x stays within 8..672. Only the drag helper and
     * the touch window move here, and updateViewLayout needs a window that has been added.
     */
    public void moveTo(int x, int y) {
        x = androidx.core.math.MathUtils.clamp(x, framePadding, computeContainerWidth() - miniatureWidth - framePadding);
        y = androidx.core.math.MathUtils.clamp(y, framePadding, computeContainerHeight() - miniatureHeight - framePadding);
        dragHelper.setPosition(x, y);
        layoutParams.x = x;
        layoutParams.y = y;
        windowManager.updateViewLayout(touchLayout, layoutParams);
    }

    /**
     * Forgets the remembered top so the next expanded layout starts below the toolbar.
     */
    public void resetPosition() {
        lastY = -1;
        expandedBounds = computeExpandedBounds();
    }

    /**
     * True until saveFirstUseDone runs; it gates the one-time drag hint after the first shrink.
     */
    public boolean isFirstUse() {
        SharedPreferences preferences = context.getSharedPreferences("sp_video_player_controller", Context.MODE_PRIVATE);
        return preferences.getBoolean("sp_overlay_first_use", true);
    }

    /**
     * Puts the miniature rectangle back at the default corner.
     */
    private void resetShrunkBounds() {
        this.shrunkBounds = new Rect(
                shrunkX,
                shrunkY,
                shrunkX + miniatureWidth,
                shrunkY + miniatureHeight
        );
    }


    /**
     * Only the pre-O path added the popup as a window, so only it removes one here; the setting is
     * switched off only when not canceled. Returns early when floating video is off or the popup
     * has no parent.
     */
    private void removeLockScreenWarning(boolean canceled, LockscreenPopupView popup) {
        synchronized (this.prefsLock) {
            if (!FeatureFlags.isEnabled(this.context, FeatureFlags.FeatureFlag.FLOATING_VIDEO) || popup == null || popup.getParent() == null) {
                return;
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                windowManager.removeView(popup);
                if (!canceled) {
                    FeatureFlags.set(this.context, FeatureFlags.ManagedSetting.YOU_TUBE_LOCK_SCREEN_WARNING, false);
                }
            }
        }
    }

    /**
     * Holds the touch window and the drag helper at the default corner while the finger is in the
     * dismiss region.
     */
    private void snapToShrunk() {
        dragHelper.setPosition(shrunkX, shrunkY);
        layoutParams.x = shrunkX;
        layoutParams.y = shrunkY;
        windowManager.updateViewLayout(touchLayout, layoutParams);
    }

    /**
     * Releases any current overlay first because openVideo ignores calls while a root window
     * exists.
     */
    public void showMinimized(VideoInfoView videoInfoView) {
        synchronized (stateLock) {
            if (!isViewDetached()) {
                releaseFloatingView();
            }
            openVideo(videoInfoView, true);
        }
    }

    private void layoutExpanded() {
        int orientation = ScreenUtils.getOrientation(context);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            expandedBounds = computeExpandedBounds();
        } else {
            expandedBounds = computeFullScreenBounds();
        }
        videoContainer.setX(expandedBounds.left);
        videoContainer.setY(expandedBounds.top);
        videoContainer.getLayoutParams().width = expandedBounds.width();
        videoContainer.getLayoutParams().height = expandedBounds.height();
        videoContainer.requestLayout();
    }

    public void showExpanded(VideoInfoView videoInfoView) {
        openVideo(videoInfoView, false);
    }

    /**
     * Only the size is reset; the container's position is left as it is.
     */
    private void resetExpandedSizeLocal() {
        expandedBounds = computeExpandedBounds();
        videoContainer.getLayoutParams().width = expandedBounds.width();
        videoContainer.getLayoutParams().height = expandedBounds.height();
        videoContainer.requestLayout();
    }

    /**
     * Does nothing while a root exists, so a second open needs releaseFloatingView or
     * showMinimized first. The state is set before attaching so attachVideoToContainer sees
     * EXPANDED or WILL_SHRINK.
     */
    public synchronized void openVideo(VideoInfoView videoInfoView, boolean shrunk) {
        synchronized (stateLock) {
            if (!isViewDetached()) {
                return;
            }

            if (!shrunk) {
                setState(FloatingLyricsView.PanelState.EXPANDED);
            } else {
                setState(FloatingLyricsView.PanelState.WILL_SHRINK);
            }
            attachVideoView(videoInfoView, shrunk);
        }
    }

    private void saveFirstUseDone() {
        SharedPreferences.Editor editor = context.getSharedPreferences("sp_video_player_controller", Context.MODE_PRIVATE).edit();
        editor.putBoolean("sp_overlay_first_use", false);
        editor.apply();
    }

    /**
     * Removes the touch window if added and blocks touch handling until it is added again;
     * touchLayout itself is kept for reuse.
     */
    private void detachTouchLayoutLocal() {
        synchronized (stateLock) {
            if (touchLayout != null && touchLayout.getParent() != null) {
                windowManager.removeView(touchLayout);
                touchIgnored = true;
            }
        }
    }

    /**
     * In portrait the current expanded top is remembered for the next expand; landscape clears it.
     */
    public void saveLastY() {
        if (ScreenUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            lastY = expandedBounds.top;
        } else {
            lastY = -1;
        }
    }

    /**
     * Tears down in dependency order: video children, container, touch window, dismiss box, root
     * window, then the layout listener. The dismiss box is hidden while rootLayout is still set
     * because the text helpers check isAttached, and clearing rootLayout at the end is what lets
     * openVideo run again. Does nothing in state NONE.
     */
    public void releaseFloatingView() {
        synchronized (stateLock) {
            if (getState() == FloatingLyricsView.PanelState.NONE) {
                return;
            }

            videoContainer.removeAllViews();

            ViewGroup viewParent = (ViewGroup) videoContainer.getParent();

            if (viewParent != null) {
                viewParent.removeView(videoContainer);
            }

            detachTouchLayoutLocal();

            if (rootLayout != null) {
                hideDismissBox();
                rootLayout.removeAllViews();
                if (rootLayout.getParent() != null) {
                    windowManager.removeView(rootLayout);
                }
                rootLayout.removeOnLayoutChangeListener(layoutChangeListener);
            }

            resetShrunkBounds();


            hkCallback = false;
            setState(FloatingLyricsView.PanelState.NONE);
            rootLayout = null;
            touchLayout = null;

        }
    }

    public void setAnimationDuration(long duration) {
        transitionManager.setAnimationDuration(duration);
    }

    /**
     * Alpha is checked too because a faded text keeps its VISIBLE state.
     */
    private boolean isDismissTextVisible() {
        return isAttached() && dismissTextView.getVisibility() == View.VISIBLE && dismissTextView.getAlpha() != 0;
    }


    /**
     * The new and old right and bottom edges are passed as the root's width and height.
     */
    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            handleLayoutChange(right, bottom, oldRight, oldBottom);
        }
    };

    private void registerLayoutListener() {
        rootLayout.addOnLayoutChangeListener(layoutChangeListener);
    }

    /**
     * Shrinks the dismiss box and the video together to nothing on a spring from 0 to 1, then
     * stops the connected player. The state becomes DISMISSING even when the windows are already
     * gone, and the touch window is removed first so no further gestures arrive.
     */
    private void dismissWithAnimation() {
        synchronized (stateLock) {
            setState(FloatingLyricsView.PanelState.DISMISSING);
            if (isViewDetached() || touchLayout == null) {
                return;
            }

            detachTouchLayoutLocal();
            dragHelper.reset();

            // Start scale, position and size are captured once; each spring update works from
            // these, not from the changing views.
            float sx = dismissBox.getScaleX();
            float sy = dismissBox.getScaleY();
            float x = dismissBox.getX();
            float y = dismissBox.getY();
            float w = dismissBox.getWidth();
            float h = dismissBox.getHeight();

            // A top-left pivot lets the scale and the position shift below be driven together.
            dismissBox.setPivotX(0);
            dismissBox.setPivotY(0);

            animationSpring = com.facebook.rebound.SpringSystem.create().createSpring();

            animationSpring.addListener(new com.facebook.rebound.SimpleSpringListener() {
                @Override
                public void onSpringUpdate(com.facebook.rebound.Spring spring) {
                    synchronized (stateLock) {
                        if (isViewDetached() || touchLayout == null) {
                            cancelSpring();
                            return;
                        }
                        float value = (float) spring.getCurrentValue();
                        // fa runs from 1 to 0: sizes scale by it, never below 1 px, while the
                        // position moves right and down by half the lost size so the shrink stays
                        // centred. Example: a 360 px box at value 0.5 is 180 px wide and shifted
                        // 90 px.
                        float fa = 1 - value;

                        dismissBox.setScaleX(sx * fa);
                        dismissBox.setScaleY(sy * fa);

                        ViewGroup.LayoutParams animLayoutParams = videoContainer.getLayoutParams();
                        if (animLayoutParams != null) {
                            int animationWidth = Math.max((int) (w * fa), 1);
                            int animationHeight = Math.max((int) (h * fa), 1);
                            animLayoutParams.width = animationWidth;
                            animLayoutParams.height = animationHeight;
                            videoContainer.requestLayout();
                        }

                        float newX = x + (w * value / 2);
                        float newY = y + (h * value / 2);
                        videoContainer.setX(newX);
                        videoContainer.setY(newY);
                        dismissBox.setX(newX);
                        dismissBox.setY(newY);

                        // Keeps the dismiss box drawn above the other children during the shrink.
                        rootLayout.bringChildToFront(dismissBox);

                        // Playback is stopped only when the spring value reaches exactly 1.
                        if (value == 1) {
                            finishDismiss();
                        }
                    }
                }

                // Stops the spring and the player and drops the listeners; it does not release the
                // windows.
                private void finishDismiss() {
                    animationSpring.setAtRest();
                    PlayerService player = PlayerMediaBridge.getInstance().getConnectedPlayer();
                    if (player != null) {
                        player.getPlayer().stopPlayback();
                    }
                    animationSpring.removeAllListeners();
                }
            });

            animationSpring.setEndValue(1);
        }
    }

    /**
     * A non-null error type makes the next shrinkWithDelay release the overlay.
     */
    public void setHasCallback(@Nullable BasePlayer.ErrorType errorType) {
        hkCallback = errorType != null;
    }

    private boolean isDragTextVisible() {
        return isAttached() && dragTextView.getVisibility() == View.VISIBLE && dragTextView.getAlpha() != 0;
    }

    public void setStateListener(FloatingLyricsView.StateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Adds the touch window at the miniature's current rectangle and re-enables touches; when
     * already added it does nothing, so the shrink listener can call it at both start and end.
     */
    public void attachTouchLayout() {
        synchronized (stateLock) {
            if (touchLayout != null && touchLayout.getParent() == null) {
                layoutParams.x = shrunkBounds.left;
                layoutParams.y = shrunkBounds.top;
                windowManager.addView(touchLayout, layoutParams);
                touchIgnored = false;
            }
        }
    }


    public void setTouchVisibility(int visibility) {
        if (touchLayout != null) {
            touchLayout.setVisibility(visibility);
        }
    }

    /**
     * Ignored while already expanding, expanded or about to; otherwise computes missing
     * dimensions, applies a remembered top, cancels any running transition and starts a new one
     * whose listener finishes the state change. Example: with lastY 300 and a 608 px tall rect,
     * the target runs from 300 to 908.
     */
    public void expandWithAnimation(TransitionAnimator.TransitionType transitionType) {
        synchronized (stateLock) {
            if (getState() == FloatingLyricsView.PanelState.EXPANDING || getState() == FloatingLyricsView.PanelState.EXPANDED
                    || getState() == FloatingLyricsView.PanelState.WILL_EXPAND) {
                return;
            }

            if (expandedBounds == null || shrunkBounds == null) {
                updateDimensionsLocal();
            }

            if (lastY != -1) {
                // bottom is set before top because height() is read from the current top and
                // bottom.
                expandedBounds.bottom = lastY + expandedBounds.height();
                expandedBounds.top = lastY;
            }

            cancelTransition();
            setState(FloatingLyricsView.PanelState.WILL_EXPAND);
            transitionManager.startTransition(transitionType, expandedBounds, videoContainer, expandListener);
        }
    }

    /**
     * A call with the current state returns without logging or notifying. The container's
     * showViews runs only for SHRUNK, hideViews for every other state. The listener is called
     * later on the main thread with the old and new state, reading stateListener at that moment.
     */
    public void setState(FloatingLyricsView.PanelState panelState) {
        synchronized (stateLock) {
            if (getState() == panelState) {
                return;
            }

            CrashlyticsHelper.setStringParam("Youtube Video State", panelState.toString());
            if (panelState.equals(FloatingLyricsView.PanelState.EXPANDED) || panelState.equals(FloatingLyricsView.PanelState.SHRUNK)) {
                CrashlyticsHelper.logMessage("youtube is visible");
            } else if (panelState.equals(FloatingLyricsView.PanelState.NONE)) {
                CrashlyticsHelper.logMessage("youtube video is invisible");
            }

            FloatingLyricsView.PanelState anterior = currentState;
            currentState = panelState;

            Log.d(TAG, "setVideoState called: old state = " + anterior + ", new state = " + currentState);

            if (currentState == FloatingLyricsView.PanelState.SHRUNK) {
                videoContainer.showViews();
            } else {
                videoContainer.hideViews();
            }

            handler.post(() -> {
                FloatingLyricsView.StateListener listener = stateListener;
                if (listener != null) {
                    listener.onStateChanged(anterior, panelState);
                }
            });
        }
    }

    public void expand(boolean animated) {
        expandWithAnimation(animated ? TransitionAnimator.TransitionType.DEFAULT : TransitionAnimator.TransitionType.NO_ANIM);
    }

    public void setVisibilityAll(int visibilityAll) {
        synchronized (stateLock) {
            if (rootLayout != null) {
                rootLayout.setVisibility(visibilityAll);
                videoContainer.setVisibility(visibilityAll);
            }
        }
    }

    /**
     * Runs a fade transition to shrunkBounds with the same listener as shrinkWithDelay, so the
     * touch window is added when it starts.
     */
    public void shrink() {
        synchronized (stateLock) {
            setState(FloatingLyricsView.PanelState.WILL_SHRINK);
            transitionManager.startShrinkFade(videoContainer, shrunkBounds, shrinkListener);
        }
    }

    /**
     * layout_container is raised after the box, so it ends up on top and the box just below it.
     */
    private void bringDismissToFront() {
        synchronized (stateLock) {
            if (rootLayout == null || dismissBox == null) {
                return;
            }
            dismissBox.setVisibility(View.VISIBLE);
            dismissBox.bringToFront();
            rootLayout.findViewById(R.id.layout_container).bringToFront();
            dismissBox.requestLayout();
        }
    }

    /**
     * Acts only while a dismiss spring is still moving, and then removes the whole overlay; with
     * the listeners gone, finishDismiss never runs and the player is not stopped.
     */
    public void cancelSpring() {
        synchronized (stateLock) {
            if (animationSpring != null && !animationSpring.isAtRest()) {
                animationSpring.removeAllListeners();
                animationSpring.setAtRest();
                releaseFloatingView();
            }
        }
    }

    private void showDismissText() {
        if (isAttached()) {
            fadeOutDragText();
            dismissTextView.setVisibility(View.VISIBLE);
            dismissTextView.animate().alpha(1).setDuration(300).start();
        }
    }


    /**
     * Ends the drag, hides the dismiss text and cancels a running dismiss; does nothing once
     * released.
     */
    public void stopDragging() {
        synchronized (stateLock) {
            if (rootLayout != null) {
                if (dragHelper != null) {
                    dragHelper.reset();
                }
                hideDismissText();
                cancelSpring();
            }
        }
    }

    /**
     * Each callback checks the state it expects, so a transition replaced by another does not
     * overwrite the newer state. Start moves WILL_SHRINK to SHRINKING and adds the touch window;
     * end moves SHRINKING to SHRUNK and shows the drag hint on first use; cancel removes the touch
     * window.
     */
    private final Animator.AnimatorListener shrinkListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            synchronized (stateLock) {
                if (getState() != FloatingLyricsView.PanelState.WILL_SHRINK) {
                    return;
                }
                setState(FloatingLyricsView.PanelState.SHRINKING);
                attachTouchLayout();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            synchronized (stateLock) {
                if (getState() != FloatingLyricsView.PanelState.SHRINKING) {
                    return;
                }
                if (isFirstUse()) {
                    showDragTextLocal();
                    saveFirstUseDone();
                }
                attachTouchLayout();
                setState(FloatingLyricsView.PanelState.SHRUNK);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            detachTouchLayoutLocal();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    private void showDragTextLocal() {
        if (isAttached()) {
            dragTextView.animate().alpha(1).setDuration(300).start();
        }
    }

    /**
     * The touch window is removed on start since the expanded video takes no drag gestures, and
     * the final layout is applied before EXPANDED is reported.
     */
    private final Animator.AnimatorListener expandListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            synchronized (stateLock) {
                if (getState() != FloatingLyricsView.PanelState.WILL_EXPAND) {
                    return;
                }

                setState(FloatingLyricsView.PanelState.EXPANDING);
                detachTouchLayoutLocal();
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            synchronized (stateLock) {
                if (getState() != FloatingLyricsView.PanelState.EXPANDING) {
                    return;
                }

                layoutExpanded();
                setState(FloatingLyricsView.PanelState.EXPANDED);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            detachTouchLayoutLocal();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * touchIgnored is read before taking the lock. Every path returns false except ACTION_MOVE
     * with more than one pointer, which returns true.
     */
    private boolean onTouchEvent(MotionEvent e) {
        if (touchIgnored) {
            return false;
        }

        synchronized (stateLock) {
            switch (e.getAction()) {
                // A new gesture starts as a possible tap, and a showing first-use hint is swapped
                // for the dismiss hint. When SHRUNK, shrunkBounds is refreshed from the container
                // so drag offsets are added to where the miniature really is.
                case MotionEvent.ACTION_DOWN: {
                    tapState = 0;
                    if (isDragTextVisible()) {
                        showDismissText();
                    }
                    touchDownX = e.getRawX();
                    touchDownY = e.getRawY();
                    if (getState().equals(FloatingLyricsView.PanelState.SHRUNK)) {
                        updateShrunkBounds();
                    }

                    // A long press dismisses only when not already scaled, the gesture has ended
                    // (tapState back to -1) and the miniature is over the target; the scale
                    // animation it starts is cancelled right after the dismiss spring is set up.
                    dragHelper.startDrag(shrunkBounds.left, shrunkBounds.top, videoContainer, new DragHelper.Listener() {
                        @Override
                        public void onLongPress() {
                            if (dismissAnimating) {
                                return;
                            }

                            synchronized (stateLock) {
                                if (tapState == -1f && isInDismissArea()) {
                                    dragBounds = animateScale(true);
                                    dismissWithAnimation();
                                    scaleAnimator.cancel();
                                    dismissAnimating = false;
                                }
                            }
                        }
                    });
                }
                break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    hideDismissText();
                    // A release without moving past moveThreshold counts as a tap, and it opens
                    // the lyrics screen only when shrunk. A cancelled gesture is not a tap.
                    if (tapState == 0) {
                        if (e.getAction() == MotionEvent.ACTION_UP && getState().equals(FloatingLyricsView.PanelState.SHRUNK)) {
                            LogBuffer.INSTANCE.getLogHelper().start(ActionType.DISPLAY_LYRICS);
                            Intent intent = new Intent(context, LyricsActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // Further touches are ignored after launching until attachTouchLayout
                            // or clearTouchIgnored re-enables them.
                            touchIgnored = true;
                            intent.putExtra("bk_player_load_mode", LyricsActivity.PlayerLoadMode.YOUTUBE_VIDEO.ordinal());
                            // ONE_SHOT and CANCEL_CURRENT give each tap a fresh intent that can be
                            // sent once; FLAG_IMMUTABLE sets the mutability that newer Android
                            // versions require to be stated.
                            PendingIntent pending = PendingIntent.getActivity(context, 0, intent,
                                    PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                            try {
                                pending.send();
                            } catch (PendingIntent.CanceledException e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        // A drag release stores the final position; if the miniature was scaled
                        // over the dismiss box it is dismissed, otherwise the box is hidden.
                        updateShrunkBounds();
                        if (dismissAnimating) {
                            dismissWithAnimation();
                            scaleAnimator.cancel();
                            dismissAnimating = false;
                        } else {
                            hideDismissBox();
                        }
                    }
                    // Every release or cancel ends the gesture, which the long-press check reads.
                    tapState = -1f;
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    // Moves matter only while SHRUNK; a second finger is consumed without moving
                    // anything.
                    if (!getState().equals(FloatingLyricsView.PanelState.SHRUNK)) {
                        return false;
                    }

                    if (e.getPointerCount() != 1) {
                        return true;
                    }

                    // Offsets are measured from the down point, so dragBy adds them to
                    // shrunkBounds as of ACTION_DOWN instead of building up per event.
                    int x = (int) (e.getRawX() - touchDownX);
                    int y = (int) (e.getRawY() - touchDownY);

                    // The move is applied before the threshold test below, so the event that first
                    // crosses moveThreshold does not move the miniature; movement starts with the
                    // next one.
                    if (tapState == 1 && !dismissAnimating) {
                        if (isInDismissRegion(e.getRawX(), e.getRawY())) {
                            snapToShrunk();
                        } else {
                            dragBy(x, y);
                        }
                    }

                    // Crossing the threshold makes the gesture a drag, for example 30 px right and
                    // 40 px down is 50 px, and raises the dismiss box.
                    if (Math.hypot(x, y) > moveThreshold) {
                        tapState = 1;
                        bringDismissToFront();
                    }

                    // While the scale animation runs, no further dismiss decisions are made.
                    if (scaleAnimator != null && scaleAnimator.isRunning()) {
                        return false;
                    }

                    // Not yet scaled: scaling into the box starts once the miniature reaches the
                    // dismiss target.
                    if (!dismissAnimating) {
                        if (isInDismissArea()) {
                            dragBounds = animateScale(true);
                        }
                        return false;
                    }

                    // Already scaled: a swipe tested against dragBounds shrinks the miniature back
                    // and moves the reference point to the centre of shrunkBounds, so later
                    // offsets are measured from there.
                    if (swipeDetector.isSwipe(e, dragBounds)) {
                        animateScale(false);
                        dismissAnimating = false;
                        touchDownX = shrunkBounds.centerX();
                        touchDownY = shrunkBounds.centerY();
                    }
                }
            }
            return false;
        }
    }

    /**
     * Marks the warning as shown and records an analytics event. Before Android O the popup is
     * added as a dimmed full-screen system window that shows over the lock screen and turns the
     * screen on; from O the popup view is not used and an activity is started instead.
     */
    private void showLockScreenWindow(Context context, View v) {
        lockScreenWarningShown = true;
        AnalyticsTracker.trackLockscreenWarning(AnalyticsTracker.LockscreenWarningEvent.YOUTUBE_LOCKSCREEN_WARNING);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    0, 0,             // x, y.
                    WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                            | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD,
                    PixelFormat.RGBA_8888
            );

            params.dimAmount = 0.75f;

            windowManager.addView(v, params);
        } else {
            Intent dialog = new Intent(context, YouTubeLockScreenActivity.class);
            dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(dialog);
        }
    }

    /**
     * NONE is not among the states expandWithAnimation skips, so the expand that follows always
     * runs, without animation.
     */
    public void resetToNone() {
        synchronized (stateLock) {
            setState(FloatingLyricsView.PanelState.NONE);
            expand(false);
        }
    }

    /**
     * With an error recorded by setHasCallback the overlay is released instead. In landscape the
     * shrink waits 500 ms, and the posted task re-checks the state because a shrink may already be
     * under way by then.
     */
    public void shrinkWithDelay(final TransitionAnimator.TransitionType transitionType) {
        int delay = 0;

        if (hkCallback) {
            releaseFloatingView();
            return;
        }

        if (ScreenUtils.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE) {
            delay = 500;
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (stateLock) {
                    if (getState() == FloatingLyricsView.PanelState.SHRINKING ||
                            getState() == FloatingLyricsView.PanelState.SHRUNK ||
                            getState() == FloatingLyricsView.PanelState.WILL_SHRINK) {
                        return;
                    }

                    // The first shrink computes the geometry; later ones remember the portrait
                    // expanded top in lastY, which resetExpandedSizeLocal then uses as the
                    // expanded top.
                    if (shrunkBounds == null || expandedBounds == null) {
                        updateDimensionsLocal();
                    } else {
                        saveLastY();
                    }

                    resetExpandedSizeLocal();
                    cancelTransition();

                    setState(FloatingLyricsView.PanelState.WILL_SHRINK);
                    transitionManager.startShrinkTransition(transitionType, shrunkBounds, videoContainer, shrinkListener);
                }
            }
        }, delay);
    }

    /**
     * Moves to NONE, then runs an unanimated shrink.
     */
    public void hideAll() {
        synchronized (stateLock) {
            setState(FloatingLyricsView.PanelState.NONE);
            shrinkAnimated(false);
        }
    }

    public void shrinkAnimated(boolean animated) {
        shrinkWithDelay(animated ? TransitionAnimator.TransitionType.DEFAULT : TransitionAnimator.TransitionType.NO_ANIM);
    }

    /**
     * Returns the field's own Rect; this class replaces shrunkBounds with new Rect objects instead
     * of editing it, so a held reference keeps the value from when it was read.
     */
    public Rect getCurrentBounds() {
        return shrunkBounds;
    }

    /**
     * Rebuilds the miniature rectangle from the container's actual position, keeping the miniature
     * size.
     */
    private void updateShrunkBounds() {
        int x = (int) videoContainer.getX();
        int y = (int) videoContainer.getY();
        shrunkBounds = new Rect(x, y, x + miniatureWidth, y + miniatureHeight);
    }

    @Nullable
    public FrameLayout getVideoRootLayout() {
        return rootLayout;
    }

    /**
     * Adds the offsets to the rectangle saved at the start of the gesture; moveTo clamps the
     * result.
     */
    private void dragBy(int dx, int dy) {
        moveTo(shrunkBounds.left + dx, shrunkBounds.top + dy);
    }

    /**
     * Also resets lastY to -1, so a later portrait expand starts below the toolbar.
     */
    private Rect computeFullScreenBounds() {
        int width = screenMetrics.getWidth();
        int height = screenMetrics.getHeight();
        lastY = -1;
        return new Rect(0, 0, width, height);
    }

    /**
     * Sized to the miniature and placed at shrunkBounds, so updateDimensionsLocal must have run.
     * Apps use TYPE_APPLICATION_OVERLAY from Android O and TYPE_PHONE before it. Not focusable, so
     * key input stays with other windows, and top-left gravity makes x and y offsets from the
     * top-left corner.
     */
    private WindowManager.LayoutParams createMiniatureLayoutParams() {
        int type = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        int flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                miniatureWidth,
                miniatureHeight,
                type,
                flags,
                PixelFormat.TRANSLUCENT
        );

        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = shrunkBounds.left;
        params.y = shrunkBounds.top;

        return params;
    }

    /**
     * Not touchable, so touches pass through to the windows beneath; only the separate touch
     * window receives gestures on the miniature.
     */
    private WindowManager.LayoutParams createFullScreenLayoutParams() {
        int type = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ?
                WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        int flags = WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                type,
                flags,
                PixelFormat.TRANSLUCENT
        );

        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.windowAnimations = android.R.style.Animation_Activity;
        return params;
    }


    /**
     * Full screen width with height 0.563 of it, starting below the toolbar or at lastY. Example:
     * width 1080 and top 168 give a rect from 168 to 776.
     */
    @NonNull
    private Rect computeExpandedBounds() {
        int top = (int) context.getResources().getDimension(R.dimen.toolbar_height);

        if (lastY != -1) {
            top = lastY;
        }

        int width = screenMetrics.getWidth();

        return new Rect(
                0,
                top,
                width,
                (int) (width * 0.563f) + top
        );
    }
}
