/*
 * Wraps an Int count in a Duration of days or minutes, widened to Long.
 */
package unnamed

/** The intervals of PopUpConfig. */
object PopUpConfigFactory {
    fun days(value: Int): Duration = Duration.Days(value.toLong())

    fun minutes(value: Int): Duration = Duration.Minutes(value.toLong())
}
