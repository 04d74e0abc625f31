package unnamed

/**
 * Marks the screen that shows a song's lyrics page (LyricsActivity), told when its video pauses and resumes.
 */
interface LyricsPageListener {
    fun onVideoPause()
    fun onVideoResume()
}
