package unnamed

/**
 * What a search result is.
 */
enum class SearchableType {
    SONG, ALBUM, ARTIST, PLAYLIST
}
