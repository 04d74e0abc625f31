/*
 * Non-cancelable progress dialog whose title, subtitle, progress and total can be set before or
 * after its views exist. Each setter stores the value and refreshes the views if they are present,
 * and onCreateView fills unset values from the arguments bundle built by buildArguments. Dismiss
 * calls made while detached from an activity are remembered and replayed in onStart. Because
 * onSaveInstanceState always writes the dismiss flag, a dialog restored after recreation dismisses
 * itself in onCreate instead of reappearing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.fennenex.ouvirmusica.R

class ProgressPopupFragment : DialogFragment() {

    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var percentageView: TextView? = null
    private var numberAndTotalView: TextView? = null

    var title: String? = null
        set(value) {
            field = value
            updateTitle()
        }
    var subtitle: String? = null
        set(value) {
            field = value
            updateSubtitle()
        }
    /**
     * -1 marks a value that is not set yet; onCreateView replaces it with 0 for progress and with
     * the argument value for total.
     */
    var progress: Int = -1
        set(value) {
            field = value
            updateProgressViews()
        }
    var total: Int = -1
        set(value) {
            field = value
            updateProgressViews()
        }
    var percentageVisible: Boolean = true
        set(value) {
            field = value
            percentageView?.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    fun show(fragmentActivity: FragmentActivity) {
        val fm = fragmentActivity.supportFragmentManager
        val ft = fm.beginTransaction()
        // Any dialog already shown under the same tag is removed in the same transaction, so at
        // most one progress popup is added under this tag.
        val prev = fm.findFragmentByTag(progressTag)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.add(this, progressTag)
        ft.commitAllowingStateLoss()
    }

    private fun updateProgressViews() {
        progressBar?.max = total
        progressBar?.progress = progress
        // With a total of 0 or the unset -1, both texts show zero instead of calling
        // DrawableUtils; for example, a total of -1 shows 0% and 0/0.
        if (total > 0) {
            percentageView?.text = DrawableUtils.percentageText(progress, total)
            numberAndTotalView?.text = DrawableUtils.numberAndTotalText(progress, total)
        } else {
            percentageView?.text = "0%"
            numberAndTotalView?.text = "0/0"
        }
        percentageView?.visibility = if (percentageVisible) View.VISIBLE else View.INVISIBLE
    }

    private fun updateSubtitle() {
        subtitleView?.text = subtitle
    }

    private fun updateTitle() {
        titleView?.text = title
    }

    private val dismissKey = "should_dismiss"
    private val progressTag = "progressPopUpFragTag"

    override fun dismiss() {
        if (activity != null) {
            pendingDismiss = false
            super.dismiss()
        } else {
            // Detached: the request is recorded so that onStart performs it once the fragment is
            // started with an activity again.
            pendingDismiss = true
            pendingDismissAllowingStateLoss = false
        }
    }

    override fun dismissAllowingStateLoss() {
        if (activity != null) {
            pendingDismiss = false
            super.dismissAllowingStateLoss()
        } else {
            pendingDismiss = true
            pendingDismissAllowingStateLoss = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null && savedInstanceState.getBoolean(dismissKey, false)) {
            this.dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        // Arguments are required here; create the fragment with newInstance, or set the output of
        // buildArguments first.
        val arguments = this.arguments!!
        val view = inflater.inflate(R.layout.popup_progress, container, false)

        titleView = view.findViewById(R.id.popup_title)
        subtitleView = view.findViewById(R.id.popup_subtitle)
        progressBar = view.findViewById(R.id.progress_bar)
        percentageView = view.findViewById(R.id.percentage)
        numberAndTotalView = view.findViewById(R.id.number_and_total)

        // Values assigned before the view existed are kept and only pushed to the views; otherwise
        // the argument value is applied through the setter, which also refreshes the view.
        if (title == null) {
            title = arguments.getString(akTitle)
        } else {
            updateTitle()
        }

        if (subtitle == null) {
            subtitle = arguments.getString(akSubtitle)
        } else {
            updateSubtitle()
        }

        // Progress is never taken from the arguments; an unset progress starts at 0.
        if (progress == -1) {
            progress = 0
        } else {
            updateProgressViews()
        }

        if (total == -1) {
            total = arguments.getInt(akTotal)
        } else {
            updateProgressViews()
        }
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Written unconditionally, so any state restore leads onCreate to dismiss the dialog.
        outState.putBoolean(dismissKey, true)
        super.onSaveInstanceState(outState)
    }

    var pendingDismiss = false
    var pendingDismissAllowingStateLoss = false

    override fun onStart() {
        super.onStart()
        // Replays a dismiss requested while detached, with the same state-loss choice; the
        // override then clears pendingDismiss because activity is now present.
        if (pendingDismiss) {
            if (pendingDismissAllowingStateLoss) {
                dismissAllowingStateLoss()
            } else {
                dismiss()
            }
        }
    }

    companion object {

        private const val akTitle = "ak_title"
        private const val akSubtitle = "ak_subtitle"
        private const val akTotal = "ak_total"

        /**
         * title and subtitle may be null, in which case the fields stay null after onCreateView.
         */
        fun buildArguments(title: String?, subtitle: String?, total: Int): Bundle {
            val b = Bundle()
            b.putString(akTitle, title)
            b.putString(akSubtitle, subtitle)
            b.putInt(akTotal, total)
            return b
        }

        fun newInstance(title : String, subtitle : String, total : Int): ProgressPopupFragment {
            val progressPopupFragment = ProgressPopupFragment()
            progressPopupFragment.arguments = buildArguments(title, subtitle, total)
            return progressPopupFragment
        }
    }
}
