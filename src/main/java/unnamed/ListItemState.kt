/*
 * Holds a list item's fixed locked, visible and expandable flags, plus a checked flag that starts
 * false and whose accessors subclasses may override.
 */
package unnamed

abstract class ListItemState(private val locked: Boolean, private val visible: Boolean, private val expandable: Boolean) {
    private var checked: Boolean = false

    open fun isChecked(): Boolean = this.checked
    open fun setChecked(value: Boolean) { this.checked = value }
    fun isExpandable(): Boolean = this.expandable
    fun isLocked(): Boolean = this.locked
    fun isVisible(): Boolean = this.visible
}
