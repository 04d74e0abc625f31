/*
 * Stores each boolean it is called with as the item's selection state.
 */
package unnamed

internal class FlagSetter(private val item: SelectableItem): (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        item.isSelected = flag
    }
}
