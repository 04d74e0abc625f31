package unnamed

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout

import com.fennenex.ouvirmusica.R

/**
 * Layout for the YouTube popup shown on top of the lock screen.
 */
class LockscreenPopupView : FrameLayout
{
    /**
     * Interface definition for a callback to be invoked when an action is performed on the popup.
     */
    interface PopupListener
    {
        /**
         * Called when the popup is closed by the user.
         */
        fun onClose()

        /**
         * Called when the user confirms the popup.
         *
         * @param enablePopup true if instructed to show the popup again the next time a video is shown on top of the lock screen, or false otherwise
         */
        fun onUnderstood(enablePopup: Boolean)
    }

    // While null, clicks on the popup and its buttons do nothing.
    var listener: PopupListener? = null
    private lateinit var closeButton: View
    private lateinit var understoodButton: View
    private lateinit var doNotShowAgainCheckBox: CheckBox

    // ===============================================================================================
    // Lifecycle Methods
    // ===============================================================================================

    constructor(context: Context) : super(context)
    {
        initViews(context)
    }

    fun initViews(context: Context)
    {
        // Devices rated SLOW or better get the full layout, and slower ones get the lighter one.
        // Both layouts must define the three ids looked up below.
        if (DevicePerformanceClassifier.isAtLeast(DevicePerformanceClassifier.PerformanceTier.SLOW))
        {
            inflate(context, R.layout.popup_youtube_lockscreen, this)
        }
        else
        {
            inflate(context, R.layout.popup_youtube_lockscreen_lighter, this)
        }

        closeButton = this.findViewById(R.id.close_button)
        understoodButton = this.findViewById(R.id.understood_button)
        doNotShowAgainCheckBox = this.findViewById(R.id.do_not_show_again_check_box)

        // In the layout editor, returns before any click listener is attached.
        if (isInEditMode)
        {
            return
        }

        // A click on the popup itself, outside the buttons, counts as closing it.
        this.setOnClickListener(View.OnClickListener { listener?.onClose() })
        closeButton.setOnClickListener(View.OnClickListener { listener?.onClose() })
        // The check box means "do not show again", so a checked box passes false.
        understoodButton.setOnClickListener(View.OnClickListener { listener?.onUnderstood(!doNotShowAgainCheckBox.isChecked) })
    }
}
