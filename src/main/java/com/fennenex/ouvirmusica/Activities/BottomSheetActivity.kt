package com.fennenex.ouvirmusica.Activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.R

import java.lang.ref.WeakReference

/**
 * Sheet whose top edge is a guideline offset (guideBegin) from the top of the background, so a
 * larger offset means a lower, smaller sheet. The offsets keep collapsedOffset <= expandedOffset.
 * Dragging can push the sheet below expandedOffset toward dismissal, but never above
 * collapsedOffset.
 */
abstract class BottomSheetActivity : LetrasBaseActivity() {

    private lateinit var backgroundView: View // Background layout
    private lateinit var topGuideline: Guideline // The top guideline separating the background and the bottom sheet (recycler)
    private lateinit var headerContainer : FrameLayout // The sheet's header layout
    protected lateinit var recyclerView : RecyclerView // The sheet
    private lateinit var recyclerViewOverlayContainer : FrameLayout // Container for a view overlaid on the sheet
    private lateinit var touchableView: View // Captures touch events and relays them to the sheet

    private var touchSlop = 0 // The distance required to start a drag
    private var flingAnimation : FlingAnimation? = null // The animation that takes place when flinging the bottom sheet (see DynamicAnimation)

    private var finishing = false // Whether or not the activity is disappearing
    private var flinged = false // Whether or not the bottom sheet was just flinged
    private var entered = false // Whether or not the activity has already appeared
    private var dismissable = false // Whether or not dragging the sheet far enough down will dismiss the activity
    private var scrollEnabled = true
    private var collapsedOffset = Integer.MAX_VALUE // The collapsed offset of the bottom sheet (guideline offset)
    private var expandedOffset = Integer.MIN_VALUE // The expanded offset of the bottom sheet (guideline offset)
    protected open val entranceAnimationEnabled = true // Whether the entrance animation plays when the activity is created

    /**
     * Return a pair of [Integer] where the first [Integer] is the bottom sheet collapsed offset
     * and the second is the expanded offset
     */
    protected abstract fun getSheetOffsets(): Pair<Int, Int>

    /**
     * FlingAnimation reports an absolute value that starts at 0, so each update passes only the
     * change since the last update to moveSheet. Updates 0, 40, 70 move the sheet by 40 and then
     * 30.
     */
    private fun createFlingAnimation(velocityY : Float) : FlingAnimation {
        val flingAnimation = FlingAnimation(FloatValueHolder())
        var lastValue = 0f
        flingAnimation.addUpdateListener { _, value, _ ->
            val diffValue = value - lastValue
            moveSheet(diffValue, false) // Move the sheet according to the value of the animation
            lastValue = value
        }
        flingAnimation.addEndListener{ _, _, _, _ -> lastValue = 0f }
        flingAnimation.friction = .45f
        flingAnimation.setStartVelocity(velocityY)
        return flingAnimation
    }

    private fun createGestureDetector() : GestureDetector {
        val simpleGestureListener = object : GestureDetector.SimpleOnGestureListener() {
            // GestureDetector calls this while handling ACTION_UP, before the touch listener's own
            // UP branch runs, so `flinged` is already set when that branch checks it.
            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                flingAnimation?.cancel() // Cancel previous flings
                val topGuideLineOffset = (topGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin
                // While the sheet is not dragged past the expanded offset, let it fling
                if (topGuideLineOffset <= expandedOffset) {
                    val flingAnimation = createFlingAnimation(velocityY)
                    flingAnimation.start()
                    this@BottomSheetActivity.flingAnimation = flingAnimation
                }
                // Otherwise reach a verdict based on y velocity & amount of the sheet currently hidden
                else if (velocityY > 1500) 
                    finish()
                else if (isPastDismissThreshold(velocityY))
                    finish()
                else 
                    animateToExpanded()
                flinged = true
                return true
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                if (e == null) return false
                val touchedView = findTouchedView(e)
                if (touchedView == backgroundView) {
                    finish()
                    return true
                }
                return false
            }
        }
        return GestureDetector(this, simpleGestureListener)
    }

    private fun createTouchListener() : View.OnTouchListener {

        val gestureDetector = createGestureDetector()

        return object : View.OnTouchListener {
            private var active = true
            private var totalYDelta = 0f
            private var dragging = false
            private var downY = 0f
            private var lastEventY = 0f
            private var touchReceiver : WeakReference<View>? = null

            // The gesture detector runs first so flings and taps are seen before the drag logic.
            // Every event is consumed, and the touched view only receives copies of it.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Cleared once a drag crosses the dismiss point, so this listener ignores every
                // later event of the activity.
                if (!active) return false
                if (v == null || event == null) return false
                if (finishing) return false

                // Let the gesture detector handle taps and flings
                gestureDetector.onTouchEvent(event)

                val eventY = event.rawY

                // If the event is down, reset the interaction state
                if (event.action == MotionEvent.ACTION_DOWN) {
                    flingAnimation?.cancel()
                    downY = eventY
                    lastEventY = eventY
                    totalYDelta = 0f
                    flinged = false
                    dragging = false
                    // The receiver is chosen once per gesture, on ACTION_DOWN, and kept weakly so
                    // the listener holds no view alive.
                    touchReceiver = WeakReference(findTouchedView(event)) // When the event is down, save the view that's supposed to receive the events in this interaction
                }

                var newDragStarted = false
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    // If the sheet has not just been flinged (and thus is already dismissing or animating towards the expanded state), dismiss it past the threshold or animate it back
                    if (!flinged) {
                        if (isPastDismissThreshold(0f))
                            finish()
                        else if ((topGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin > expandedOffset)
                            runOnUiThread {
                                animateToExpanded()
                            }
                    }
                } else {
                    // Checked on every move, so the activity finishes mid-drag once the sheet
                    // reaches 45% of its expanded height.
                    if (shouldDismiss()){
                        active = false
                        finish()
                        return false
                    }
                    val dragDistance = Math.abs(eventY - downY)
                    if (!dragging && dragDistance > touchSlop)
                        // A drag only starts after the finger moves more than touchSlop from the
                        // down point. Movement below that is summed but does not move the sheet.
                        newDragStarted = true.also { dragging = true }
                    val diffY = eventY - lastEventY
                    totalYDelta += diffY // Summed diff y
                    if (dragging) moveSheet(diffY, true) // Actually move the bottom sheet
                }
                lastEventY = eventY // Update last event y

                // The layout manager reads this flag in canScrollVertically. The recycler cannot
                // scroll itself from the forwarded copy below; moveSheet already scrolled it while
                // the flag was true.
                scrollEnabled = false // Enables/disables the recycler view scroll

                // When a new drag starts, send MotionEvent.ACTION_CANCEL so the touched view forgets all the info it has about the current interaction
                if (newDragStarted) {
                    touchReceiver?.get()?.let {
                        synchronized(it) {
                            // Sent once, when the drag begins, so a press or scroll the receiver
                            // started is dropped. Later events of the gesture are not forwarded.
                            val cancel = MotionEvent.obtain(event.downTime, event.eventTime, MotionEvent.ACTION_CANCEL, event.x, (event.y - it.top) + totalYDelta, event.pressure, event.size, event.metaState, event.xPrecision, event.yPrecision, event.deviceId, event.edgeFlags)
                            it.dispatchTouchEvent(cancel)
                        }
                    }
                } // Or simply propagate the event to the touched view, with the y coordinate shifted by the summed drag
                else if (event.pointerCount == 1 && !dragging) touchReceiver?.get()?.let {
                    synchronized(it) {
                        val sameEvent = MotionEvent.obtain(event.downTime, event.eventTime, event.action, event.x, (event.y - it.top) + totalYDelta, event.pressure, event.size, event.metaState, event.xPrecision, event.yPrecision, event.deviceId, event.edgeFlags)
                        it.dispatchTouchEvent(sameEvent)
                    }
                }

                scrollEnabled = true
                return true
            }
        }
    }

    /**
     * The slide starts from a full sheet height below and ends at 0. It waits for the first layout
     * because view heights are 0 before it. The listener removes itself so this runs once.
     */
    protected fun animateEntrance() {
        val bottomSheetBeginY = (topGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin

        val slideUpAnim = ValueAnimator.ofFloat(1f, 0f)
        slideUpAnim.duration = 250
        slideUpAnim.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            val deltaY = value * (backgroundView.height - bottomSheetBeginY)
            recyclerViewOverlayContainer.translationY = deltaY
            headerContainer.translationY = deltaY
            recyclerView.translationY = deltaY
        }
        slideUpAnim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                entered = true
            }
        })

        val fadeInAnim = AlphaAnimation(0f, 1f)
        fadeInAnim.duration = 250
        fadeInAnim.fillAfter = true

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                slideUpAnim.start()
                backgroundView.startAnimation(fadeInAnim)
            }
        })
    }

    private fun animateToExpanded() {
        val constraintGuidelineLayoutParams = topGuideline.layoutParams as ConstraintLayout.LayoutParams

        val expandAnim = ValueAnimator.ofInt(constraintGuidelineLayoutParams.guideBegin, expandedOffset)
        expandAnim.interpolator = AccelerateDecelerateInterpolator()
        expandAnim.addUpdateListener { animation ->
            val guideBegin = animation.animatedValue as Int
            constraintGuidelineLayoutParams.guideBegin = guideBegin
            topGuideline.layoutParams = constraintGuidelineLayoutParams
        }
        expandAnim.duration = 200
        expandAnim.start()
    }

    private fun animateToCollapsed() {
        val constraintGuidelineLayoutParams = topGuideline.layoutParams as ConstraintLayout.LayoutParams

        val collapseAnim = ValueAnimator.ofInt(constraintGuidelineLayoutParams.guideBegin, collapsedOffset)
        collapseAnim.interpolator = AccelerateDecelerateInterpolator()
        collapseAnim.addUpdateListener { animation ->
            val guideBegin = animation.animatedValue as Int
            constraintGuidelineLayoutParams.guideBegin = guideBegin
            topGuideline.layoutParams = constraintGuidelineLayoutParams
        }
        collapseAnim.duration = 200
        collapseAnim.start()
    }

    /**
     * With a 2000 px background and expandedOffset 500, the expanded sheet is 1500 px. This is
     * true from a guideline offset of 1325 down, when dismissable is set.
     */
    private fun shouldDismiss() : Boolean = dismissable && getSheetFraction() <= .45f

    /**
     * Header is tested before the recycler, so it wins where the two overlap. Anything outside
     * both counts as the background.
     */
    private fun findTouchedView(event: MotionEvent) : View {
        val eventY = event.y.toInt()
        val eventX = event.x.toInt()
        val headerVisibleRect = Rect()
        this@BottomSheetActivity.headerContainer.getGlobalVisibleRect(headerVisibleRect)
        return if (headerVisibleRect.contains(eventX, eventY))
                    this@BottomSheetActivity.headerContainer
                else {
                    val recyclerVisibleRect = Rect()
                    this@BottomSheetActivity.recyclerView.getGlobalVisibleRect(recyclerVisibleRect)
                    if (recyclerVisibleRect.contains(eventX, eventY))
                        this@BottomSheetActivity.recyclerView
                    else
                        this@BottomSheetActivity.backgroundView
                }
    }

    /**
     * Sheet height divided by the expanded sheet height: 1.0 when expanded and below 1 when
     * dragged down. 2000 px background, expandedOffset 500, guideline 1100 gives 900 / 1500 = 0.6.
     */
    private fun getSheetFraction() : Float {
        val topGuideLineOffset = (topGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin
        val sheetHeight = backgroundView.height - topGuideLineOffset
        return sheetHeight / (backgroundView.height - expandedOffset).toFloat() // Relative to the sheet height at the expanded offset instead of the total height
    }

    protected fun hideRecyclerViewOverlay() {
        recyclerViewOverlayContainer.visibility = View.GONE
    }

    /**
     * Ignored until the entrance slide has ended and set `entered`. The `finishing` flag makes
     * repeated calls play the exit animation once.
     */
    override fun finish() {
        if (!entered) return;
        synchronized(this) {
            if (finishing) return
            finishing = true
            val constraintGuidelineLayoutParams = topGuideline.layoutParams as ConstraintLayout.LayoutParams
            val guideBegin = constraintGuidelineLayoutParams.guideBegin

            val slideDownAnim = ValueAnimator.ofFloat(0f, 1f)
            slideDownAnim.duration = 150
            slideDownAnim.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Float
                // The offset is captured when exiting starts, so the slide covers exactly the
                // visible sheet height and ends with the sheet off the bottom.
                val deltaY = value * (backgroundView.height - guideBegin)
                recyclerViewOverlayContainer.translationY = deltaY
                headerContainer.translationY = deltaY
                recyclerView.translationY = deltaY
            }

            val fadeOutAnim = AlphaAnimation(1f, 0f)
            fadeOutAnim.fillAfter = true
            fadeOutAnim.duration = 250

            // The activity finishes when the 150 ms slide ends, before the 250 ms fade completes.
            slideDownAnim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    finishWithoutTransition()
                }
            })
            slideDownAnim.start()
            backgroundView.startAnimation(fadeOutAnim)
        }
    }

    private fun finishWithoutTransition() {
        super.finish()
        // The system transition is turned off because the slide and fade above already animated
        // the exit.
        overridePendingTransition(0, 0)
    }

    /**
     * Positive diffY moves the sheet down. checkOffset is true for finger drags, which may go
     * below expandedOffset. Flings are clamped between both offsets.
     */
    private fun moveSheet(diffY: Float, checkOffset: Boolean) {
        val constraintGuidelineLayoutParams = topGuideline.layoutParams as ConstraintLayout.LayoutParams // Save the guideline layout params

        // Move the sheet only while the recycler view is not scrolled
        if (!isRecyclerViewAtTop()) {
            val newOffset = constraintGuidelineLayoutParams.guideBegin + diffY // The new guide offset
            val guideBegin = Math.max(newOffset, 0f).toInt() // At least 0
            constraintGuidelineLayoutParams.guideBegin = if (checkOffset)
                guideBegin.coerceAtLeast(collapsedOffset)
            else
                guideBegin.coerceIn(collapsedOffset, expandedOffset) // Shouldn't keep moving (and animating) the bottom sheet past its offsets
            topGuideline.layoutParams = constraintGuidelineLayoutParams // Actually set the new guideline position (move the sheet)
        }

        // If the overlay is not shown and the sheet is at the collapsed offset, or the recycler view is scrolled, scroll the recycler view by the diffY
        if ((recyclerViewOverlayContainer.visibility != View.VISIBLE && constraintGuidelineLayoutParams.guideBegin <= collapsedOffset) || isRecyclerViewAtTop()) {
            recyclerView.scrollBy(0, -diffY.toInt())
        }
    }

    // True when the recycler view's content is scrolled past the top of its first item
    private fun isRecyclerViewAtTop() : Boolean {
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is LinearLayoutManager) {
            val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
            // No visible item, or a layout manager that is not linear, counts as not scrolled.
            if (firstVisibleItem < 0) {
                return false
            }
            else if (firstVisibleItem > 0) {
                return true
            }
            // Only reached when position 0 is visible, so the first child is that item. A negative
            // top means it is partly scrolled off.
            val firstVisibleView = recyclerView.getChildAt(firstVisibleItem)
            if (firstVisibleView.top < 0) {
                return true
            }
        }
        return false
    }

    protected fun setRecyclerAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        recyclerView.adapter = adapter
    }

    protected fun setHeaderView(headerView: View?) {
        headerContainer.removeAllViews()
        headerView?.let { headerContainer.addView(it) }
    }

    /**
     * Pulls collapsedOffset down with it to keep collapsedOffset <= expandedOffset. The recursion
     * stops because setCollapsedOffset then sees equal offsets. A guideline lower than the new
     * offset is moved up to it.
     */
    protected fun setExpandedOffset(offset : Int, animate : Boolean) {
        expandedOffset = offset
        if (offset < collapsedOffset) {
            setCollapsedOffset(offset, animate)
        }
        val constraintGuidelineLayoutParams = topGuideline.layoutParams as ConstraintLayout.LayoutParams
        if (constraintGuidelineLayoutParams.guideBegin > expandedOffset) {
            if (animate) animateToExpanded()
            else {
                constraintGuidelineLayoutParams.guideBegin = expandedOffset
                topGuideline.layoutParams = constraintGuidelineLayoutParams
            }
        }
    }

    /**
     * Pushes expandedOffset up with it to keep the order, and moves a guideline above the new
     * offset down to it.
     */
    protected fun setCollapsedOffset(offset : Int, animate : Boolean) {
        collapsedOffset = offset
        if (offset > expandedOffset) {
            setExpandedOffset(offset, animate)
        }
        val constraintGuidelineLayoutParams = topGuideline.layoutParams as ConstraintLayout.LayoutParams
        if (constraintGuidelineLayoutParams.guideBegin < collapsedOffset) {
            if (animate) animateToCollapsed()
            else {
                constraintGuidelineLayoutParams.guideBegin = collapsedOffset
                topGuideline.layoutParams = constraintGuidelineLayoutParams
            }
        }
    }

    protected fun setRecyclerBackgroundColor(@ColorInt color : Int) {
        recyclerView.setBackgroundColor(color)
    }

    protected fun setRecyclerOverlayView(overlayView : View?) {
        recyclerViewOverlayContainer.removeAllViews()
        overlayView?.let { recyclerViewOverlayContainer.addView(it) }
    }

    private fun isPastDismissThreshold(velocityY: Float) : Boolean {
        // An upward fling never dismisses. Zero, used on release, does.
        if (velocityY < 0) return false
        val sheetFraction = getSheetFraction()
        return sheetFraction <= .75f
    }

    protected fun showRecyclerViewOverlay() {
        recyclerViewOverlayContainer.visibility = View.VISIBLE
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before the content appears so no system transition plays on top of the custom
        // entrance.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bottom_sheet)

        touchSlop = ViewConfiguration.get(this).scaledTouchSlop

        backgroundView = findViewById(R.id.background_view)
        topGuideline = findViewById(R.id.top_guideline)
        headerContainer = findViewById(R.id.header_container)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerViewOverlayContainer = findViewById(R.id.recycler_view_overlay_container)
        touchableView = findViewById(R.id.touchable_view)
        recyclerView.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return scrollEnabled
            }
        }
        recyclerView.setHasFixedSize(false)
        touchableView.setOnTouchListener(createTouchListener())

        // Expanded is set first so the MAX_VALUE and MIN_VALUE starting values are replaced in
        // order. The guideline ends clamped between the two offsets before the entrance reads it.
        val limits = getSheetOffsets()
        val collapsed = limits.first
        setExpandedOffset(limits.second, false)
        setCollapsedOffset(collapsed, false)

        if (entranceAnimationEnabled)
            animateEntrance() // Slide the sheet in and fade the background in
    }
}
