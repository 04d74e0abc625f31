package unnamed

/**
 * The subtitle settings sheet's state holder; the sheet builds one and reads nothing from it.
 */
class SubtitleState
