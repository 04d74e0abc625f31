/*
 * One subtitle text line, with optional start and end times in milliseconds.
 */
package unnamed

data class VideoSubtitleLine(
    var lyrics: String,
    var startTimeMs: Long? = null,
    var endTimeMs: Long? = null,
)
