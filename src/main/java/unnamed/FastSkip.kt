/*
 * Drives a repeating fast-forward or rewind on the main-thread Handler. start records the start
 * time and posts the ticker. Each tick asks the SkipAmountGetter for a step based on time elapsed
 * since start, negates it when rewinding, adds it to the running offset and passes it to the
 * TickListener. The ticker then reposts itself every interval milliseconds until stop cancels it
 * and returns the total offset. All reads and writes of the shared state go through one lock.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log

class FastSkip(private val tickListener: TickListener, private val skipAmountGetter: SkipAmountGetter,
               private val interval: Long) {

    private var startTime = 0L
    private var offset = 0L
    /**
     * Guards direction, offset and startTime between start, stop and the ticker.
     */
    private val lock = Any()
    private val handler = Handler(Looper.getMainLooper())

    private var direction = DIRECTION_STOPPED

    /**
     * The ticker checks direction under the lock, so a tick that is already queued when stop runs
     * sees DIRECTION_STOPPED and exits without reposting.
     */
    private val ticker: Runnable = object : Runnable {
        override fun run() {
            synchronized(lock) {
                if (direction != DIRECTION_STOPPED) {
                    var skipAmount = skipAmountGetter.getSkipAmount(now() - startTime)
                    if (direction == DIRECTION_BACKWARDS) {
                        skipAmount *= -1
                    }
                    offset += skipAmount
                    tickListener.onTick(skipAmount)

                    handler.postDelayed(this, interval)
                }
            }
        }
    }

    fun now(): Long {
        return System.currentTimeMillis()
    }

    fun getOffset(): Long {
        synchronized(lock) { return offset }
    }

    fun getDirection() = direction

    /**
     * Starts only from the stopped state, resetting offset and startTime. A call made while
     * running is logged and ignored, so the original direction is kept.
     */
    fun start(direction: Int) {
        synchronized(lock) {
            if (this.direction == DIRECTION_STOPPED) {
                this.startTime = now()
                this.direction = direction
                this.offset = 0L

                handler.post(ticker)
            } else {
                Log.w(TAG, "Tried to start the fast skip while it is already running.")
            }
        }
    }

    fun startForward() {
        start(DIRECTION_FORWARD)
    }

    fun startRewind() {
        start(DIRECTION_BACKWARDS)
    }

    /**
     * Returns the offset accumulated since start, or 0 when the skip was already stopped.
     */
    fun stop(): Long {
        synchronized(lock) {
            if (direction != DIRECTION_STOPPED) {
                handler.removeCallbacks(ticker)
                direction = DIRECTION_STOPPED

                return getOffset()
            }
        }

        return 0L
    }

    class DefaultSkipAmountGetter : SkipAmountGetter {
        override fun getSkipAmount(elapsed: Long): Long {
            // The first tick is posted at once, with elapsed near zero. With a 1000 ms interval,
            // ticks at about 0, 1000 and 2000 ms each skip 3000 ms and the tick at 3000 ms skips
            // 10000, giving an offset of 19000 after four ticks.
            return if (elapsed < 3 * 1000) {
                3 * 1000 // 3s
            } else {
                10 * 1000 // 10s
            }
        }
    }

    companion object {
        private val TAG = FastSkip::class.java.simpleName!!

        const val DIRECTION_STOPPED = 0
        const val DIRECTION_FORWARD = 1
        const val DIRECTION_BACKWARDS = 2
    }

    interface SkipAmountGetter {

        fun getSkipAmount(elapsed: Long): Long
    }

    interface TickListener {
        fun onTick(skipAmount: Long)
    }
}
