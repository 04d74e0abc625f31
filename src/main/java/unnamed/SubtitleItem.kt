package unnamed

/**
 * One subtitle of a YouTube video, in one language, with its approval status (null when the server
 * sends an unknown one).
 */
data class SubtitleItem(val videoId: String, val language: String, val status: ApprovalStatus?)

// Other names the subtitle screens give it.
typealias Subtitle2 = SubtitleItem
typealias Subtitle = SubtitleItem
