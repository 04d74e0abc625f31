package unnamed

import android.content.Context
import com.fennenex.ouvirmusica.R

/**
 * Adds one option per SortOrder in declaration order and marks only the one equal to
 * selectedOption.
 */
inline fun OptionPickerPopUpFragment.Factory.createSortingPopUp(
    context: Context,
    selectedOption: SortOrder,
    listener: OptionPickerPopUpFragment.OnOptionSelectedListener
) = OptionPickerPopUpFragment.Builder().run {
    setTitle(context.getString(R.string.sorting_option_picker_title))
    setDismissOnSelect(true)
    setListener(listener)

    SortOrder.values().forEach {
        addOption(it.id, context.getString(it.textRes), it == selectedOption)
    }

    build()
}
