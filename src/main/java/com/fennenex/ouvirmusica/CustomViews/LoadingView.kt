/*
 * Shows a loading indicator, either a Lottie star animation or a circular ProgressBar, and fades
 * it in and out through a state machine guarded by stateLock. showWithDelay and hideWithDelay post
 * a runnable on a main-thread handler 500 ms later, while show and hide start the fade at once;
 * each entry point first removes whichever runnable is pending, so the latest request wins.
 * Animator listeners move the state from SHOWING to SHOWN and from HIDING to HIDDEN. The indicator
 * layout is inflated lazily on the first playAnimation, and only the view for the configured style
 * exists afterwards.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.fennenex.ouvirmusica.R

class LoadingView : FrameLayout {

    /**
     * Chosen once from attributes in init; only the view for this style is ever inflated.
     */
    enum class LoadingStyle { STAR, CIRCLE }

    constructor(context: Context): super(context){ init(context, null) }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs){ init(context, attrs) }

    /**
     * Set to custom_purple in init and possibly replaced by lv_loading_color; it is applied when
     * the indicator is inflated.
     */
    private var loadingColor = 0

    private lateinit var loadingCircle: ProgressBar
    private lateinit var loadingStar: LottieAnimationView
    /**
     * Set by inflateLoadingView, so playAnimation inflates the indicator only once.
     */
    private var initialized: Boolean = false

    /**
     * NONE means no request yet; a WILL_ state means a delayed runnable is pending, an -ING state
     * means a fade is running, and SHOWN or HIDDEN means the fade has finished.
     */
    enum class LoadingState { NONE, WILL_SHOW, SHOWING, SHOWN, WILL_HIDE, HIDING, HIDDEN }
    /**
     * Guards state; every transition, including the animator callbacks, runs inside
     * synchronized(stateLock).
     */
    private val stateLock = Any()

    companion object {
        // These accessors let code outside the instance read the state or synchronize on the same
        // lock.
        fun getStateLock(view: LoadingView): Any = view.stateLock

        fun getState(view: LoadingView): LoadingState = view.state
    }
    /**
     * Runs the delayed show and hide runnables on the main thread, where the view's animator is
     * driven.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * A Runnable that carries the animated flag, stored in normalVisibility by the scheduling call
     * and read when the runnable runs.
     */
    abstract class CancellableAction: Runnable {
        var normalVisibility: Boolean = false
            private set

        fun setVisibilityMode(normal: Boolean) {
            normalVisibility = normal
        }
    }

    //region Runnables
    private val showRunnable = object: CancellableAction() {
        override fun run() {
            internalShow(normalVisibility)
        }
    }
    private val hideRunnable = object: CancellableAction() {
        override fun run() {
            fadeOut(normalVisibility)
        }
    }
    //endregion

    private val showListener = object: AnimatorListenerAdapter() {
        // Fired by the fade-in: it marks SHOWING on start and SHOWN on end, then clears the view
        // animator's listener.
        override fun onAnimationStart(animation: Animator?) { synchronized(stateLock) { state = LoadingState.SHOWING } }
        override fun onAnimationEnd(animation: Animator?) {
            synchronized(stateLock) {
                state = LoadingState.SHOWN
                animate().setListener(null)
            } } }

    //region Hide animation listener
    private val hideListener =
    object : AnimatorListenerAdapter() {
            // Mirror of showListener for the fade-out: HIDING on start, HIDDEN on end.
            override fun onAnimationStart(animation: Animator?) { synchronized(stateLock) { state = LoadingState.HIDING } }
            override fun onAnimationEnd(animation: Animator?) {
                synchronized(stateLock) {
                    state = LoadingState.HIDDEN
                    animate().setListener(null)
                }
            }
        }
    //endregion

    private var style = LoadingStyle.STAR
    private var state = LoadingState.NONE

    @SuppressLint("RestrictedApi")
    fun setLoadingColor(color: Int) {
        // PorterDuff SRC replaces the drawn colors with the given color.
        val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC)
        if (style == LoadingStyle.STAR) {
            // The "**" key path matches every layer, so the filter recolors the whole animation.
            loadingStar.addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                SimpleLottieValueCallback<ColorFilter> { colorFilter }
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below Lollipop the circle keeps its default color.
            loadingCircle.indeterminateTintList = ColorStateList.valueOf(color)
        }
    }

    /**
     * The lateinit for the other style stays unset, which is why every star-only method checks the
     * style first.
     */
    fun inflateLoadingView() {
        when (style) {
            LoadingStyle.CIRCLE -> {
                inflate(context, R.layout.search_loading_progress_bar, this)
                loadingCircle = findViewById(R.id.search_loading_progress_bar)
            }
            LoadingStyle.STAR -> {
                inflate(context, R.layout.loading_star, this)
                loadingStar = findViewById(R.id.load_animation)
            }
        }
        // The color is applied right after inflation, the first moment the target view exists.
        setLoadingColor(loadingColor)

        initialized = true
    }

    fun init(context: Context, attrs: AttributeSet?) {
        loadingColor = ContextCompat.getColor(context, R.color.custom_purple)

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.LoadingView, 0, 0).run {
                try {
                    loadingColor = getColor(R.styleable.LoadingView_lv_loading_color, loadingColor)
                    // The integer is used as an ordinal: a missing value or 0 gives STAR, 1 gives
                    // CIRCLE, and any other value throws ArrayIndexOutOfBoundsException.
                    style = LoadingStyle.values()[getInteger(1, 0)]
                } finally {
                    // recycle runs even when the ordinal lookup throws.
                    recycle()
                }
            }
        }

        // A view that starts visible inflates its indicator and starts it at once; otherwise
        // inflation waits for setVisibility(VISIBLE).
        if (visibility == View.VISIBLE) {
            playAnimation()
        }
    }

    fun resizeStar(
        height: Int,
        width: Int
    ) {
        // CIRCLE never inflates loadingStar, so it returns here, and GONE views are skipped too;
        // otherwise loadingStar must already be inflated, or the lateinit access throws.
        if (style != LoadingStyle.STAR || visibility == View.GONE) {
            return
        }

        ((loadingStar.layoutParams) as FrameLayout.LayoutParams).run {
            this.height = height
            this.width = width
            gravity = Gravity.CENTER
            loadingStar.invalidate()
            loadingStar.requestLayout()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops any pending delayed runnable before resuming the interrupted request below.
        handler.removeCallbacksAndMessages(null)
        synchronized(stateLock) {
            when (state) {
                // A request that was waiting or mid-fade is replayed at once with animated = true,
                // whatever mode was scheduled, so its 500 ms delay is skipped.
                LoadingState.WILL_SHOW, LoadingState.SHOWING -> internalShow(animated = true)
                LoadingState.WILL_HIDE, LoadingState.HIDING -> fadeOut(animate = true)
                else -> {}
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Removes pending runnables so none runs against a detached view; state is kept for
        // onAttachedToWindow to resume.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun scheduleShow(animated: Boolean = true) {
        // If not already showing or about to show, assigns WILL_SHOW and posts a delayed show
        synchronized(stateLock) {
            // When the view is already showing or about to show, a repeated request neither
            // restarts nor extends the 500 ms delay.
            when (state) {
                LoadingState.WILL_SHOW,
                LoadingState.SHOWING,
                LoadingState.SHOWN -> return
                else -> {}
            }

            // Removing both runnables makes the newest request win; for example, scheduleHide
            // followed by scheduleShow within 500 ms means the hide never runs.
            handler.removeCallbacks(hideRunnable)
            handler.removeCallbacks(showRunnable)
            state = LoadingState.WILL_SHOW
            showRunnable.setVisibilityMode(animated)
            // After 500 ms, showRunnable calls internalShow while state is still WILL_SHOW, which
            // internalShow accepts.
            handler.postDelayed(showRunnable, 500)
        }
    }

    fun internalShow(
        animated: Boolean = true
    ) {
        // If state is shown or showing, leaves. Otherwise, cancels runnables and the current
        // animation, then fades the view in.
        synchronized(stateLock) {
            // WILL_SHOW is not excluded, so a direct show() overrides a pending delayed show and
            // fades in at once.
            when (state) {
                LoadingState.SHOWING,
                LoadingState.SHOWN -> return
                else -> {}
            }

            handler.removeCallbacks(hideRunnable)
            handler.removeCallbacks(showRunnable)

            // Cancelling before assigning state means an end callback that the cancel triggers
            // cannot leave HIDDEN behind; the lock is reentrant, so such a callback on this thread
            // does not block.
            animate().cancel()
            state = LoadingState.SHOWING

            val startingOpacity = 0.0F
            val endingOpacity = 1.0F
            // Non-animated mode still runs the animator, with duration 0, so state still moves
            // through the listener.
            val fadeDuration = if (animated) 250L else 0L

            // Only alpha changes; visibility is left as it is.
            animate()
                .alphaBy(startingOpacity)
            .alpha(endingOpacity)
            .setDuration(fadeDuration)
            .setListener(showListener) }
    }

    fun scheduleHide(animated: Boolean = true) {
        synchronized(stateLock) {
            // Mirror of scheduleShow: a pending hide or a hide already running or finished is left
            // alone.
            when (state) {
                LoadingState.WILL_HIDE,
                LoadingState.HIDING,
                LoadingState.HIDDEN -> return
                else -> {}
            }

            handler.removeCallbacks(hideRunnable)
            handler.removeCallbacks(showRunnable)

            state = LoadingState.WILL_HIDE
            hideRunnable.setVisibilityMode(animated)
            // hideRunnable calls fadeOut after 500 ms, and fadeOut accepts the WILL_HIDE state.
            handler.postDelayed(hideRunnable, 500)
        }
    }

    fun fadeOut(
        animate: Boolean = true
    ) {
        synchronized(stateLock) {
            // WILL_HIDE is not excluded, so hide() overrides a pending delayed hide and fades out
            // at once.
            when (state) {
                LoadingState.HIDING,
                LoadingState.HIDDEN -> return
                else -> {}
            }

            handler.removeCallbacks(hideRunnable)
            handler.removeCallbacks(showRunnable)

            animate().cancel()
            state = LoadingState.HIDING

            val startingOpacity = 1.0F
            val endingOpacity = 0.0F
            // The fade-out runs 150 ms, shorter than the 250 ms fade-in.
            val fadeDuration = if (animate) 150L else 0L

            animate().alphaBy(startingOpacity).alpha(endingOpacity).setDuration(fadeDuration).setListener(hideListener);
        }
    }

    override fun setVisibility(visibility: Int) {
        // The flag is true when the new value equals the current one, so an unchanged visibility
        // returns after super without touching the animation.
        val visibilityChanged = visibility == getVisibility()

        super.setVisibility(visibility)

        if (visibilityChanged) {
            return
        }
        // Any value other than VISIBLE, such as INVISIBLE or GONE, pauses the star.
        if (visibility == View.VISIBLE) {
            playAnimation()
        } else {
            pauseAnimation()
        }
    }

    fun playAnimation() {
        // The first call inflates the indicator.
        if(!initialized) inflateLoadingView()

        // Progress resets to 0, so each time the view becomes visible the star restarts from its
        // first frame.
        if (style == LoadingStyle.STAR) (loadingStar.apply { progress = 0F }).playAnimation()
    }

    fun pauseAnimation() {
        // CIRCLE has nothing to pause here.
        if (style == LoadingStyle.STAR) (loadingStar.pauseAnimation())
    }

    /**
     * Adjusts the size of the loading indicator for cases when it is included inside one or more views that have scale
     * components.
     *
     * @param desiredSize Size (in pixels) that the view should have.
     */
    fun adjustForParentScale(
        desiredSize: Int
    ) {
        if (style != LoadingStyle.STAR) {
            return
        }

        // Example: ancestors scaled 0.5 and 0.8 give 0.4. This view then scales by 2.5, which
        // cancels them, and desiredSize 100 sizes the star to 100 px. Only scaleX is read; scaleY
        // reuses it.
        var accumulatedScale = 1.0F

        var parent: ViewParent? = parent

        // Walks up while the parent is a View; the loop ends at the first parent that is not a
        // View, such as the window root.
        while (parent is View) {
            accumulatedScale *= parent.scaleX
            parent = parent.parent
        }

        // A zero product would make the reciprocal infinite, so the scale is left unchanged.
        if (accumulatedScale == 0.0F) {
            return
        }

        val correctedScale = 1.0F / accumulatedScale
        scaleX = correctedScale
        scaleY = correctedScale

        resizeStar(desiredSize, desiredSize)
    }

    fun hide() {
        // Fades out at once; hideWithDelay waits 500 ms first, and a show request in between drops
        // that pending hide.
        fadeOut(animate = true)
    }

    fun hideWithDelay() {
        scheduleHide(animated = true)
    }

    fun show() {
        internalShow(animated = true)
    }

    fun showWithDelay() {
        // A hide request made before the 500 ms pass removes this pending show.
        scheduleShow(animated = true)
    }
}
