package unnamed

import android.content.Context
import com.fennenex.ouvirmusica.R

/**
 * Adds one option per SortOption in declaration order and marks only the one equal to
 * selectedOption.
 */
inline fun SortingPopUpFragment.Builder.BuilderScope.createAndBuildSortingPopUpFragment(
    context: Context,
    selectedOption: SortOption,
    listener: SortingPopUpFragment.SortingListener
) = SortingPopUpFragment.Builder().run {
    setTitle(context.getString(R.string.sorting_option_picker_title))
    setDismissOnSelect(true)
    setListener(listener)

    SortOption.values().forEach {
        addOption(it.id, context.getString(it.textRes), it == selectedOption)
    }

    build()
}
