package unnamed

/** Checks of an artist's data for the stories share. */
object ArtistChecks {
    /** A story can show the artist when it has a name. */
    fun hasStories(name: String?) = !name.isNullOrBlank()
}
