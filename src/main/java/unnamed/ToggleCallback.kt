/*
 * Writes each boolean it is called with into the genre item's active state.
 */
package unnamed

internal class ToggleCallback(private val item: GenreItem) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        item.isActive = flag
    }
}
