/*
 * Holds a span of time in milliseconds, as value times the unit's multiplier, so Minutes(2) is
 * 120000 ms; comparison uses only the milliseconds, so Minutes(1) ranks equal to
 * Milliseconds(60000).
 */
package unnamed

import java.util.Date

abstract class Duration(value: Long, multiplier: Long) {
    val millis = value * multiplier

    operator fun compareTo(other: Duration): Int {
        val thisMillis = millis
        val otherMillis = other.millis

        return when {
            thisMillis < otherMillis -> -1
            thisMillis == otherMillis -> 0
            else -> 1
        }
    }

    /** The time this long after date. */
    fun since(date: Date) = Date(date.time + millis)

    override fun toString() = "$millis ms"

    class Milliseconds(value: Long) : Duration(value, 1)
    class Minutes(value: Long) : Duration(value, 60_000)
    class Days(value: Long) : Duration(value, 86_400_000)
}
