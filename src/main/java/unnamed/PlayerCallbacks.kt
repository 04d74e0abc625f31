package unnamed

import android.os.Handler
import android.os.Looper

/**
 * An engine's progress controls: while started it reads the engine's position and buffer every
 * second on the main thread and hands them to its progress listeners, then calls its playback
 * callbacks (the watchdog). update reports once, hide and sync stop the ticking.
 */
class PlayerCallbacks(private val provider: PositionProvider) {

    interface PositionProvider {
        fun getPlayedPercentage(): Int
        fun getBufferPercentage(): Int
    }

    interface ProgressListener {
        fun onProgressUpdated(percentage: Int)
        fun onBufferProgressUpdated(percentage: Int)
    }

    interface PlaybackCallback {
        fun onCallbacksCalled()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val progressListeners = ArrayList<ProgressListener>()
    private val playbackCallbacks = ArrayList<PlaybackCallback>()
    var isRunning = false
        private set

    private val ticker = object : Runnable {
        override fun run() {
            update()
            for (callback in ArrayList(playbackCallbacks)) callback.onCallbacksCalled()
            if (isRunning) handler.postDelayed(this, TICK_MS)
        }
    }

    fun addListener(listener: ProgressListener) {
        progressListeners.add(listener)
    }

    fun addListener(callback: PlaybackCallback) {
        playbackCallbacks.add(callback)
    }

    fun start() {
        if (isRunning) return
        isRunning = true
        handler.post(ticker)
    }

    fun hide() {
        isRunning = false
        handler.removeCallbacks(ticker)
    }

    fun restart() {
        hide()
        start()
    }

    /** Reports the engine's current values once. */
    fun update() {
        val played = provider.getPlayedPercentage()
        val buffer = provider.getBufferPercentage()
        for (listener in ArrayList(progressListeners)) {
            listener.onProgressUpdated(played)
            listener.onBufferProgressUpdated(buffer)
        }
    }

    /** Reports a rewound position and an empty buffer. */
    fun reset() {
        for (listener in ArrayList(progressListeners)) {
            listener.onProgressUpdated(0)
            listener.onBufferProgressUpdated(0)
        }
    }

    /** Stops the ticking; a stop also rewinds what the listeners show. */
    fun sync(stopped: Boolean) {
        hide()
        if (stopped) reset() else update()
    }

    companion object {
        private const val TICK_MS = 1000L
    }
}
