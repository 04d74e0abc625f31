/*
 * Builds its AlertDialog from the arguments that create stores, so a dialog the system recreates
 * keeps its texts. The answers go to the listener field, which the arguments don't hold.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

/**
 * A dialog with a title, a message, a yes button and, when a text is given for it, a no button.
 * The answer goes to [listener]; back or a tap outside reports a cancel.
 */
class YesNoDialogFragment : DialogFragment() {

    interface YesNoListener {
        fun onYesClicked()
        fun onNoClicked()
        fun onCancelled()
    }

    /**
     * This field isn't kept in the arguments. A fragment the system recreates starts with null
     * here, and its answers go nowhere until a caller sets it again.
     */
    var listener: YesNoListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val builder = AlertDialog.Builder(requireContext())
                .setTitle(args.getString(ARG_TITLE))
                .setMessage(args.getString(ARG_MESSAGE))
                .setPositiveButton(args.getString(ARG_YES)) { _, _ -> listener?.onYesClicked() }
        // A null noText from create is stored as null, so getString returns null here and the
        // dialog shows only the yes button.
        args.getString(ARG_NO)?.let { no -> builder.setNegativeButton(no) { _, _ -> listener?.onNoClicked() } }
        return builder.create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Called for back or a tap outside. A button press dismisses the dialog without cancelling
        // it, so a button never also reports onCancelled.
        listener?.onCancelled()
    }

    fun showPopUp(activity: FragmentActivity) {
        show(activity.supportFragmentManager, TAG)
    }

    companion object {
        private const val TAG = "YesNoDialogFragment"
        private const val ARG_TITLE = "title"
        private const val ARG_MESSAGE = "message"
        private const val ARG_YES = "yes"
        private const val ARG_NO = "no"

        /**
         * onCreateDialog calls requireArguments, so the dialog must be made here; a fragment built
         * with its bare constructor throws when shown.
         */
        @JvmStatic
        fun create(title: String, message: String, yesText: String, noText: String?): YesNoDialogFragment =
                YesNoDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_TITLE, title)
                        putString(ARG_MESSAGE, message)
                        putString(ARG_YES, yesText)
                        putString(ARG_NO, noText)
                    }
                }
    }
}
