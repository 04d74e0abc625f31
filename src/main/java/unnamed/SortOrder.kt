/*
 * Lists the sorting options, each with a numeric id and the string resource for its label.
 */
package unnamed

import androidx.annotation.StringRes
import com.fennenex.ouvirmusica.R

enum class SortOrder(val id: Int, @StringRes val textRes: Int) {
    RECENTLY_CREATED(1, R.string.sorting_option_picker_option_recently_created),
    RECENTLY_UPDATED(2, R.string.sorting_option_picker_option_recently_updated),
    ALPHABETICAL(3, R.string.sorting_option_picker_option_alphabetical_order)
    ;

    companion object {
        /**
         * Throws NoSuchElementException when no option has the given id.
         */
        @JvmStatic
        fun fromId(id: Int): SortOrder = SortOrder.values().first { it.id == id }
    }
}
