package unnamed

/**
 * A song that song recognition (ACR) identified, keyed by the recognizer's id; its names are what
 * the lyrics search looks for.
 */
class RecognizedSong(private val acrId: String?, name: String?, artistName: String?) : BaseSong(MediaItem.ArtistSource.ACR), Match {

    init {
        this.name = name
        this.artistName = artistName
    }

    override val sourceIdentifier: String?
        get() = acrId

    override fun getNames(): List<String> = listOfNotNull(name, artistName)
}

/** Builds the song a recognition matched, as its callers write it: Match(id, name, artist). */
fun Match(acrId: String?, name: String?, artistName: String?) = RecognizedSong(acrId, name, artistName)
