/*
 * Keeps one stopwatch per ActionType in an EnumMap, and every access is synchronized on that map.
 * start and stop return the registry so calls can be chained.
 */
package unnamed

import java.util.EnumMap

class StopwatchRegistry {

    private val stopwatches = EnumMap<ActionType, TraceStopwatch>(ActionType::class.java)

    fun stop(vararg traces: ActionType): StopwatchRegistry {
        synchronized(stopwatches) {
            traces.forEach {
                // The entry is removed before restart is called, so a later getResult for this
                // type returns null until start runs again.
                stopwatches.remove(it)?.restart()
            }
        }
        return this
    }

    fun start(vararg traces: ActionType): StopwatchRegistry {
        synchronized(stopwatches) {
            traces.forEach {
                // The first start for a type creates its stopwatch; later starts call start again
                // on the same instance.
                val stopwatch = stopwatches.getOrPut(it) { TraceStopwatch(it) }
                stopwatch.start()
            }
        }
        return this
    }

    fun getResult(trace: ActionType): TraceStopwatch.StopwatchResult? {
        synchronized(stopwatches) {
            // Null when the type was never started or has been stopped. Otherwise the entry stays
            // in the map and its stop() result is returned.
            return stopwatches[trace]?.stop()
        }
    }

}
