/*
 * Pairs an album's url, dns and id with list-item check, enable and visible flags.
 */
package unnamed

class AlbumLinks(private val dns: String, private val albumUrl: String, val albumId: Int, isChecked: Boolean, isEnabled: Boolean, isVisible: Boolean) : ListItemState(isChecked, isEnabled, isVisible) {
    fun getAlbumUrl(): String = albumUrl
    fun getDns(): String = dns
}
