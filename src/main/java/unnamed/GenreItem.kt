package unnamed

class GenreItem(val genreDns: String,
                val genreId: Int,
                val playable: BaseSong?,
                isChecked: Boolean,
                isCurrent: Boolean,
                isEnabled: Boolean
) : ListItemState(isChecked, isCurrent, isEnabled) {

    var isActive: Boolean = false

    override val isChecked: Boolean
        get() = super.isChecked

    /**
     * Unchecking also clears isActive. Checking leaves isActive as it was, so activation has to be
     * set separately.
     */
    override fun setIsChecked(checked: Boolean) {
        super.setIsChecked(checked)
        if (!super.isChecked) {
            isActive = false
        }
    }
}
