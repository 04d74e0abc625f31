/*
 * Describes an artist section that counts as loaded once it has a header.
 */
package unnamed

interface ArtistSection : SectionBase, Sized {
    val header: SectionHeader?

    fun getItems(): List<ItemSpec>

    fun isLoaded(): Boolean = header != null

    fun getCover(): SectionCover
}
