/*
 * A song list entry that keeps a separate selected flag, cleared whenever the entry is unchecked.
 */
package unnamed

class SelectableItem(val dnses: String, val item: BaseSong?, val label: String?, checked: Boolean, locked: Boolean, visible: Boolean) : ListItemState(checked, locked, visible) {
    var isSelected: Boolean = false

    /**
     * Runs after the base update so isChecked sees the new value, which means selection only lasts
     * while the item stays checked.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (!isChecked()) {
            isSelected = false
        }
    }
}
