/*
 * Shows a full-screen pop-up that lists options as checkable rows and reports the user's pick to a
 * listener. The nested Builder checks its input, packs the title, options and dismiss flag into
 * the fragment arguments, and hands the listener straight to the new instance. In
 * onActivityCreated the fragment subscribes to the view model's title, options, selection and
 * navigate-out streams, then pushes the argument values into it. The views from onCreateView must
 * already exist at that point. A row click goes to the view model, and the selection observer then
 * updates the checks and notifies the listener.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import com.fennenex.ouvirmusica.R
import java.io.Serializable
import java.lang.ref.WeakReference

class OptionPickerPopUpFragment : DialogFragment() {

    companion object {
        private const val FRAG_TAG = "OptionPickerPopUpFragTag"
        private const val BK_TITLE = "bk_title"
        private const val BK_OPTIONS = "bk_options"
        private const val BK_DISMISS_ON_SELECT = "bk_dismiss_on_select"
    }

    /** Receiver of the pop-ups built for one purpose, such as createSortingPopUp. */
    object Factory

    interface OnOptionSelectedListener {
        fun onOptionSelected(optionId: Int)
    }

    /**
     * Serializable so the whole option list can be stored in the arguments Bundle with
     * putSerializable.
     */
    data class OptionPickerItem(
        val optionId: Int,
        val text: String,
        var isSelected: Boolean
    ) : Serializable

    private lateinit var rootView: View
    private lateinit var titleView: TextView
    private lateinit var optionsContainerView: ViewGroup
    private lateinit var clickBlockerView: View

    /**
     * Set only by Builder.build and never written to the arguments, so a recreated instance has no
     * listener; onCreateDialog dismisses such instances.
     */
    private var listener: OnOptionSelectedListener? = null
    private var viewCache: HashMap<Any, Any>? = null

    private lateinit var viewModel: OptionSelectionViewModel

    /**
     * Kept in the same order as the options, so a selection position indexes straight into this
     * list.
     */
    private val optionViews = ArrayList<OptionPickerItemView>()

    /**
     * The click passes fromUser = true along with the row index, so the selection observer both
     * moves the check and notifies the listener.
     */
    private fun addOptionView(option: OptionPickerItem, position: Int) {
        val context = requireContext()

        OptionPickerItemView(context).apply {
            optionText = option.text
            setItemChecked(option.isSelected)
            radioClickListener = View.OnClickListener {
                viewModel.selectOption(optionId = option.optionId, position = position, fromUser = true)
            }
            optionsContainerView.addView(
                this,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.getDimensionPixelSize(R.dimen.option_picker_pop_up_item_view_height))
            )
            optionViews.add(this)
        }
    }

    fun show(fragmentActivity: FragmentActivity) {
        // Any fragment already under the same tag is removed in the same transaction, so a single
        // pop-up with this tag is shown at a time; commitAllowingStateLoss lets this run even
        // after the activity has saved its state.
        fragmentActivity.supportFragmentManager.run {
            beginTransaction().run {
                (findFragmentByTag(FRAG_TAG))?.let {
                    remove(it)
                }
                add(this@OptionPickerPopUpFragment, FRAG_TAG)
                commitAllowingStateLoss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProviders.of(this).get(OptionSelectionViewModel::class.java)

        viewModel.getTitle().observe(this) { title ->
            title ?: return@observe
            titleView.text = title
        }

        viewModel.getOptions().observe(this) { options ->
            options ?: return@observe

            // Clearing both the container and optionViews keeps their indices aligned with option
            // positions; for example, a new list of three options yields rows 0 to 2.
            optionsContainerView.removeAllViews()
            optionViews.clear()
            options.forEachIndexed { index, option ->
                addOptionView(option, index)
            }
        }

        viewModel.getSelectedOption().observe(this) { selection ->
            selection ?: return@observe
            val optionId = selection.optionId
            val positionIndex = selection.position
            val isFromUser = selection.fromUser

            // Only the row at the selected position ends up checked; a position outside 0 until
            // size leaves every row unchecked.
            optionViews.forEachIndexed { index, itemView ->
                itemView.setItemChecked(index == positionIndex)
            }

            // Selections not marked fromUser only update the checks and do not call the listener.
            if (isFromUser) {
                listener?.onOptionSelected(optionId)
            }
        }

        viewModel.getNavigateOutEvent().observe(this) { navigateOutEvent ->
            navigateOutEvent ?: return@observe

            // A null result from consume() stops handling of this event.
            val event = navigateOutEvent.consume() ?: return@observe

            if (!event.doNavigateOut) return@observe

            // The blocker is made visible before the delayed dismissal, for the length of that
            // delay.
            clickBlockerView.visibility = View.VISIBLE

            // The delay is in milliseconds, as postDelayed expects.
            rootView.postDelayed({
                dismissAllowingStateLoss()
            }, event.delay)
        }

        // Runs after the observers are registered, so the observers receive these values; the !!
        // calls throw if the fragment was not created by Builder.build, because only that path
        // sets these arguments.
        viewModel.setTitle(arguments!!.getString(BK_TITLE)!!)
        viewModel.setOptions(arguments!!.getSerializable(BK_OPTIONS) as ArrayList<OptionPickerItem>)
        viewModel.setAutoNavigateOut(arguments!!.getBoolean(BK_DISMISS_ON_SELECT))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // When recreated from saved state the pop-up is dismissed right away
        savedInstanceState?.let {
            // Without the listener, a restored pop-up could not report a choice, so it hides its
            // dialog, dismisses itself and returns a throwaway Dialog.
            showsDialog = false
            dismissAllowingStateLoss()
            return Dialog(requireContext())
        }

        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature must run before the dialog's content is set, so these calls come before
        // the view is returned.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)

        rootView = inflater.inflate(R.layout.fragment_option_picker_pop_up, container, false)

        titleView = rootView.findViewById(R.id.title_view)
        optionsContainerView = rootView.findViewById(R.id.options_container_view)
        clickBlockerView = rootView.findViewById(R.id.click_blocker_view)

        // Any tap that reaches the root view, rather than a row, asks the view model to navigate
        // out with no delay.
        rootView.setOnClickListener {
            viewModel.navigateOutImmediately()
        }

        return rootView
    }

    override fun onStart() {
        super.onStart()

        // A full-screen window lets the transparent root view take up the whole screen and receive
        // taps anywhere outside the rows.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }

    class Builder {

        companion object {}

        class BuilderData(
            var title: String?,
            val options: ArrayList<OptionPickerItem>,
            var dismissOnSelect: Boolean,
            var listener: WeakReference<OnOptionSelectedListener>?
        )

        /**
         * Replaced as a whole by setData; the setters below mutate whichever BuilderData is
         * current.
         */
        private lateinit var data: BuilderData

        init {
            setData(BuilderData(null, ArrayList(), false, null))
        }

        fun setData(data: BuilderData) {
            this.data = data
        }

        fun setTitle(title: String) = apply {
            data.title = title
        }

        fun addOption(optionId: Int, text: String, selected: Boolean) = apply {
            data.options.add(OptionPickerItem(optionId, text, selected))
        }

        fun setDismissOnSelect(dismissOnSelect: Boolean) = apply {
            data.dismissOnSelect = dismissOnSelect
        }

        fun setListener(listener: OnOptionSelectedListener) = apply {
            data.listener = WeakReference(listener)
        }

        /**
         * The checks run in order and the first that fails throws, so a builder missing both title
         * and options reports only the title.
         */
        fun build(): OptionPickerPopUpFragment {
            if (data.title == null) {
                throw RuntimeException("The title must be set")
            }

            if (data.options.isEmpty()) {
                throw RuntimeException("Options must be added")
            }

            if (data.listener == null) {
                throw RuntimeException("A listener must be set")
            }

            // The builder keeps only a weak reference, so if the caller holds no strong reference
            // the listener may already be collected and build throws.
            val listener = data.listener!!.get()
                ?: throw RuntimeException("The reference to the listener must be held during the building process")

            return OptionPickerPopUpFragment().apply {
                arguments = Bundle().apply {
                    putString(BK_TITLE, data.title)
                    putSerializable(BK_OPTIONS, data.options)
                    putBoolean(BK_DISMISS_ON_SELECT, data.dismissOnSelect)
                }
                this.listener = listener
            }
        }
    }
}
