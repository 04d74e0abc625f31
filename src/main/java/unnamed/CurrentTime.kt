/*
 * Supplies the current wall-clock time as a new Date on each call.
 */
package unnamed

import java.util.Date

object CurrentTime {
    @JvmStatic
    fun now(): Date = Date()
}
