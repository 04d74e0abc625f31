/*
 * A genre list entry that adds an isActive flag on top of the checked, current and enabled state.
 */
package unnamed

class GenreItem(val genreDns: String,
                val genreId: Int,
                val playable: BaseSong?,
                isChecked: Boolean,
                isCurrent: Boolean,
                isEnabled: Boolean
) : ListItemState(isChecked, isCurrent, isEnabled) {

    var isActive: Boolean = false

    override fun isChecked(): Boolean = super.isChecked()

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Unchecking always forces isActive off, while checking leaves isActive as it was.
        if (!super.isChecked()) {
            isActive = false
        }
    }
}
