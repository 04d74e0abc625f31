package unnamed

/**
 * Marks the screen that shows a song's lyrics page (LyricsActivity).
 */
interface LyricsPageListener
