package unnamed

/**
 * The type converters named by HitsDatabase. Every column of song_hits holds a plain type, so it
 * needs no conversion.
 */
class HitsTypeConverters
