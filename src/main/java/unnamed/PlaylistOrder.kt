package unnamed

/**
 * The order the remote playlists are asked in (remote config "playlists_order"); an unknown slug
 * falls back to RECENT.
 */
enum class PlaylistOrder(val slug: String) {
    RECENT("recent");

    companion object {
        fun fromSlug(slug: String?): PlaylistOrder = values().firstOrNull { it.slug == slug } ?: RECENT
    }
}
