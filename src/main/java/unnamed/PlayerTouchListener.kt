package unnamed

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * The full player's forward and back buttons: a tap skips a song, and holding the button down
 * skips through the song until it is let go. Every touch also reaches onTouchEvent first.
 */
abstract class PlayerTouchListener : View.OnTouchListener {
    private val handler = Handler(Looper.getMainLooper())
    private var holding = false
    private var holdStart: Runnable? = null

    abstract fun onTouchEvent(v: View, event: MotionEvent)

    /** The finger has stayed down for the long-press time: the hold begins. */
    abstract fun onSingleTap(v: View)

    /** The finger is lifted after a hold. */
    abstract fun onLongPress(v: View)

    /** The finger is lifted before a hold began: a tap. */
    abstract fun onFocusChange(v: View, hasFocus: Boolean)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        onTouchEvent(v, event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                cancelHold()
                holding = false
                val start = Runnable {
                    holding = true
                    onSingleTap(v)
                }
                holdStart = start
                handler.postDelayed(start, ViewConfiguration.getLongPressTimeout().toLong())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                cancelHold()
                if (holding) {
                    onLongPress(v)
                } else if (event.action == MotionEvent.ACTION_UP) {
                    onFocusChange(v, true)
                }
                holding = false
            }
        }
        return true
    }

    private fun cancelHold() {
        holdStart?.let { handler.removeCallbacks(it) }
        holdStart = null
    }
}
