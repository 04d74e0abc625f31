package unnamed

import java.util.Date

/**
 * Returns the date that lies this duration after [relativeDate].
 */
fun Duration.since(relativeDate: Date) = Date(this.millis + relativeDate.time)
