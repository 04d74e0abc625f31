/*
 * Reports the start and end of touch gestures on this layout or its children to an optional
 * TouchingStateListener, without consuming or changing the events.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.annotation.CallSuper

open class TouchingStateListenerFrameLayout : FrameLayout {

    var touchingStateListener: TouchingStateListener? = null

    interface TouchingStateListener {
        fun onTouchStart()
        fun onTouchEnd()
    }

    /**
     * Subclasses overriding either notify method must call super, or the listener stops being
     * notified.
     */
    @CallSuper
    open fun notifyTouchStart() {
        touchingStateListener?.onTouchStart()
    }

    @CallSuper
    open fun notifyTouchEnd() {
        touchingStateListener?.onTouchEnd()
    }

    // Intentionally does nothing.
    fun setBeingTouched(beingTouched: Boolean) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * This sees each event before it reaches children. Only the raw action is compared, so moves,
     * multi-pointer actions and a null event notify nothing; the result always comes from super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val action = ev?.action

        when {
            action == MotionEvent.ACTION_DOWN -> notifyTouchStart()
            action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL -> notifyTouchEnd()
        }

        return super.dispatchTouchEvent(ev)
    }
}
