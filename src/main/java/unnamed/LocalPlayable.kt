/*
 * A song from a local stream whose path is supplied directly and which never has artwork.
 */
package unnamed

class LocalPlayable(override val path: String) : BaseSong(MediaItem.ArtistSource.LOCAL_STREAM) {
    override fun getArtworkUrl(): String? = null
}
