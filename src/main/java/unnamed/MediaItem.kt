package unnamed

/**
 * Anything the app lists or plays: a song, album, artist or playlist, from the Letras site, the
 * device, a stream, song recognition or YouTube. The source's id is what the database stores.
 */
abstract class MediaItem(open val source: ArtistSource) {

    enum class ArtistSource(val id: Int) {
        LETRAS(0),
        LOCAL(1),
        LOCAL_STREAM(2),
        ACR(3),
        YOUTUBE(4)
    }
}
