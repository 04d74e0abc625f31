/*
 * Times one action two ways at once, with SystemClock.elapsedRealtime and a Firebase Performance
 * trace. start resets the state and begins both clocks. stop ends them, logs the result and
 * returns it, and works only once per start. All state changes go through one lock; the methods
 * nest calls inside it, which works because JVM monitors are reentrant. The companion maps a
 * finished result to a page-load analytics event bucketed by duration.
 */
package unnamed

import android.content.Context
import android.os.SystemClock
import android.util.Log

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

class TraceStopwatch(private val trace: ActionType) {
    data class StopwatchResult(val trace: ActionType, val beginTime: Long, val endTime: Long) {
        /**
         * Milliseconds, since both ends come from elapsedRealtime.
         */
        val duration: Long = endTime - beginTime

        override fun toString(): String {
            return "Result(trace=$trace, beginTime=$beginTime, endTime=$endTime)"
        }
    }

    companion object {
        private val TAG = TraceStopwatch::class.java.simpleName

        fun sendStopwatchResult(context: Context, result: StopwatchResult) {
            val range = AnalyticsTracker.durationRange(result.duration)
            // This when is used as a value, so it must cover every ActionType; a new constant will
            // not compile until it gets a branch here.
            val event = when (result.trace) {
                ActionType.DISPLAY_HOME_ON_APP_LAUNCH -> AnalyticsTracker.PageLoadEvent.HOME_PAGE_LOAD_ON_LAUNCH_EVENT_NAME
                ActionType.DISPLAY_LYRICS -> AnalyticsTracker.PageLoadEvent.LYRICS_PAGE_LOAD_EVENT_NAME
                ActionType.DISPLAY_LYRICS_ON_SONG_CHANGED -> AnalyticsTracker.PageLoadEvent.LYRICS_PAGE_LOAD_ON_SONG_CHANGED_EVENT_NAME
                ActionType.DISPLAY_LIBRARY_ON_APP_LAUNCH -> AnalyticsTracker.PageLoadEvent.LIBRARY_PAGE_LOAD_ON_LAUNCH_EVENT_NAME
                ActionType.LOAD_LIBRARY -> AnalyticsTracker.PageLoadEvent.LIBRARY_DATA_LOAD_EVENT_NAME
            }
            AnalyticsTracker.trackPageLoadTime(context, event, range)
        }
    }

    private var firebaseTrace: Trace = FirebasePerformance.getInstance().newTrace(trace.value)
    private var startTime: Long? = null
    private var stopTime: Long? = null
    private var result: StopwatchResult? = null
    private val lock = Any()

    /**
     * Clears all timings and makes a new Firebase trace; the previous trace object is simply
     * replaced.
     */
    fun restart(): TraceStopwatch {
        synchronized(lock) {
            result = null
            startTime = null
            stopTime = null
            firebaseTrace = FirebasePerformance.getInstance().newTrace(trace.value)
        }
        return this
    }

    fun isFinished() = synchronized(lock) {
        startTime != null && stopTime != null
    }

    fun isRunning() = synchronized(lock) {
        startTime != null && stopTime == null
    }

    /**
     * Splits milliseconds into seconds and the remainder: 1234 gives "1s234ms", while 850 gives
     * "850ms".
     */
    fun logResult(result: StopwatchResult) {
        val durationSeconds = result.duration / 1000
        val durationMs = result.duration - durationSeconds * 1000
        val durationString = if (durationSeconds < 1) "${durationMs}ms" else "${durationSeconds}s${durationMs}ms"
        "${trace.value}: $durationString".apply {
            Log.d(TAG, this)
            LogBuffer.log(TAG, this)
        }
    }

    /**
     * Always restarts first, so calling start while running throws away the earlier start time.
     */
    fun start(): TraceStopwatch {
        synchronized(lock) {
            restart()
            startTime = SystemClock.elapsedRealtime()
            firebaseTrace.start()
        }
        return this
    }

    /**
     * Returns null, with a warning, if the stopwatch was never started or was already stopped; the
     * !! calls hold because isRunning guarantees startTime, and stopTime was just set.
     */
    fun stop(): StopwatchResult? {
        val stopwatchResult: StopwatchResult
        synchronized(lock) {
            if (isFinished()) {
                Log.w(TAG, "${trace.value} failed: Tried to stop stopwatch already finished.")
                return null
            }
            if (!isRunning()) {
                Log.w(TAG, "${trace.value} failed: Tried to stop stopwatch without start it.")
                return null
            }
            firebaseTrace.stop()
            stopTime = SystemClock.elapsedRealtime()
            stopwatchResult = StopwatchResult(trace, startTime!!, stopTime!!)
            result = stopwatchResult
        }
        // Logged after the lock is released
        logResult(stopwatchResult)
        return stopwatchResult
    }
}
