/*
 * Shows the rate-the-app popup either as a dialog or embedded in the activity's content view, and
 * reports which button ended it. showDialog commits the fragment and onViewCreated looks up the
 * views. onActivityCreated, which runs after onViewCreated, attaches click handlers and sets the
 * window background. Every exit path dismisses with state loss allowed and then notifies the
 * optional listener; cancellation by back press or outside touch is reported as a close.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.fennenex.ouvirmusica.CustomViews.LetrasButton
import com.fennenex.ouvirmusica.R

class RateAppDialogFragment : DialogFragment() {

    private lateinit var imageView: AppCompatImageView
    private lateinit var titleView: AppCompatTextView
    private lateinit var descriptionView: AppCompatTextView
    /**
     * Nullable because the layout may lack close_button; its presence also selects the window
     * background.
     */
    private var closeButton: AppCompatImageView? = null
    private lateinit var dismissButton: LetrasButton
    private lateinit var rateButton: LetrasButton
    private lateinit var sendSuggestionButton: LetrasButton

    private var listener: RateAppDialogListener? = null

    /**
     * Set only through newInstance; true shows the fragment as a dialog, false adds it into
     * android.R.id.content.
     */
    private var useDialogContainer: Boolean = true

    companion object {
        var fragmentTag = "rateOuvirMusicaAppPopUpFragmentTag"

        fun newInstance(useDialogContainer: Boolean) : RateAppDialogFragment = RateAppDialogFragment().apply {
            this.useDialogContainer = useDialogContainer
        }
    }

    private fun dismissAndNotifyClose() {
        dismissAllowingStateLoss()
        listener?.onClose(this)
    }

    private fun dismissAndNotifyDismiss() {
        dismissAllowingStateLoss()
        listener?.onDismiss(this)
    }

    private fun dismissAndNotifyRate() {
        dismissAllowingStateLoss()
        listener?.onRate(this)
    }

    private fun dismissAndNotifySendSuggestion() {
        dismissAllowingStateLoss()
        listener?.onSendSuggestion(this)
    }

    fun setListener(listener: RateAppDialogListener?) {
        this.listener = listener
    }

    fun showDialog(fragmentManager: FragmentManager) : Boolean {
        // Returns false without showing when the manager has already saved its state; otherwise
        // returns true after committing.
        if (fragmentManager.isStateSaved) return false
        val transaction = fragmentManager.beginTransaction()
        // An existing fragment under fragmentTag is removed in the same transaction as the add;
        // the embedded path below adds without a tag.
        fragmentManager.findFragmentByTag(fragmentTag)?.let {
            transaction.remove(it)
        }
        (if (useDialogContainer)
            transaction.add(this, fragmentTag)
        else transaction.add(android.R.id.content, this)
        ).commitAllowingStateLoss()
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        closeButton?.setOnClickListener { dismissAndNotifyClose() }
        dismissButton.setOnClickListener { dismissAndNotifyDismiss() }
        rateButton.setOnClickListener { dismissAndNotifyRate() }
        sendSuggestionButton.setOnClickListener { dismissAndNotifySendSuggestion() }

        // window is null when there is no dialog, and then this step is skipped; otherwise the
        // background is opaque when a close button exists and transparent when it does not.
        dialog?.window?.apply {
            val colorId = if (closeButton != null) R.color.default_background else R.color.transparent
            val color = ContextCompat.getColor(requireContext(), colorId)
            setBackgroundDrawable(ColorDrawable(color))
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancellation is reported to the listener as onClose, the same as the close button.
        dismissAndNotifyClose()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_popup_avalie, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView = view.findViewById(R.id.image_view)
        titleView = view.findViewById(R.id.title_view)
        descriptionView = view.findViewById(R.id.description_view)
        closeButton = view.findViewById(R.id.close_button)
        dismissButton = view.findViewById(R.id.dismiss_button)
        rateButton = view.findViewById(R.id.rate_button)
        sendSuggestionButton = view.findViewById(R.id.send_suggestion_button)
    }

    interface RateAppDialogListener {
        fun onClose(dialogFragment: RateAppDialogFragment)
        fun onDismiss(dialogFragment: RateAppDialogFragment)
        fun onRate(dialogFragment: RateAppDialogFragment)
        fun onSendSuggestion(dialogFragment: RateAppDialogFragment)
    }
}
