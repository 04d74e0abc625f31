package unnamed

import android.content.Context

/**
 * The player's sleep timer state: whether it runs, and whether the last pause was its own, so that
 * a pause made by the timer is told apart from the user's.
 */
class IdleTimer(context: Context) {
    private var running = false
    private var pausedByThis = false

    fun isActive(): Boolean = running

    fun setRunning(running: Boolean) {
        this.running = running
    }

    fun setPausedByThis(pausedByThis: Boolean) {
        this.pausedByThis = pausedByThis
    }

    fun release() {
        running = false
        pausedByThis = false
    }
}
