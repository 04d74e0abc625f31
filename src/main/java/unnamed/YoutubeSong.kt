/*
 * A song backed by a YouTube video, using the given id for both id and displayYoutubeId.
 */
package unnamed

class YoutubeSong(id: String) :
    BaseSong(
        ArtistSource.YOUTUBE
    ) {
    val videoId: String = id
    private val sourceId2: String = id
    var cached = false

    override val id: String
        get() = videoId

    override val displayYoutubeId: String
        get() = sourceId2
}
