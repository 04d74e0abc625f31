/*
 * Holds the state of an option picker: title, option list and current selection, each exposed as
 * LiveData. It also emits a one-shot navigate-out event. Once navigation out has happened, a latch
 * stops any further title, option or selection updates. Selecting an option can trigger navigation
 * out automatically after a delay.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class OptionSelectionViewModel(application: Application) : AndroidViewModel(application) {

    private val mutableTitle = MutableLiveData<String>()
    private val mutableOptions = MutableLiveData<ArrayList<OptionPickerPopUpFragment.OptionPickerItem>>()
    private val mutableSelectedOption = MutableLiveData<SelectedOption?>()
    private val mutableNavigateOutEvent = MutableLiveData<Consumable<NavigateOutDetails>>()

    /**
     * Once set, this is never cleared, so the view model stays frozen for the rest of its life.
     */
    private var navigatedOut = false
    private var autoNavigateOut = false

    fun getTitle(): LiveData<String> = mutableTitle

    fun getOptions(): LiveData<ArrayList<OptionPickerPopUpFragment.OptionPickerItem>> = mutableOptions

    fun getSelectedOption(): LiveData<SelectedOption?> = mutableSelectedOption

    fun getNavigateOutEvent(): LiveData<Consumable<NavigateOutDetails>> = mutableNavigateOutEvent

    fun setTitle(title: String) {
        synchronized(this) {
            if (!navigatedOut) {
                mutableTitle.value = title
            }
        }
    }

    fun setOptions(options: ArrayList<OptionPickerPopUpFragment.OptionPickerItem>) {
        synchronized(this) {
            if (!navigatedOut) {
                mutableOptions.value = options

                // The first item flagged as selected becomes the selection, marked as not from the
                // user. Without one, the selection is cleared.
                mutableOptions.value?.firstOrNull { it.isSelected }
                        ?.let {
                            selectOption(it.optionId, options.indexOf(it), false)
                        }
                        ?: run {
                            mutableSelectedOption.value = null
                        }
            }
        }
    }

    fun selectOption(optionId: Int, position: Int, fromUser: Boolean) {
        synchronized(this) {
            // Selecting the already selected position does nothing: no new value and no auto
            // navigation.
            if (!navigatedOut && getSelectedOption().value?.position != position) {
                mutableSelectedOption.value = SelectedOption(optionId, position, fromUser)

                if (autoNavigateOut) {
                    // Auto navigation happens only on a selection that actually changes.
                    navigateOut(500)
                }
            }
        }
    }

    /**
     * The latch is checked here, so repeated calls emit at most one event.
     */
    fun navigateOutImmediately() {
        synchronized(this) {
            if (!navigatedOut) {
                navigateOut(0)
            }
        }
    }

    /**
     * No latch check happens here, so direct calls emit a new event each time. The value is
     * wrapped in Consumable.
     */
    fun navigateOut(delay: Long) {
        synchronized(this) {
            navigatedOut = true

            mutableNavigateOutEvent.value = Consumable(NavigateOutDetails(true, delay))
        }
    }

    fun setAutoNavigateOut(autoNavigateOut: Boolean) {
        this.autoNavigateOut = autoNavigateOut
    }

    data class SelectedOption(
            val optionId: Int,
            val position: Int,
            val fromUser: Boolean
    )

    data class NavigateOutDetails(
            val doNavigateOut: Boolean,
            val delay: Long
    )
}
