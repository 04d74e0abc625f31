/*
 * A selectable row that inflates a label and a radio button into itself. A tap anywhere on the row
 * is forwarded to the radio button, whose click listener is set through radioClickListener.
 * optionText and setItemChecked let callers drive the label and the checked state from outside.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennenex.ouvirmusica.R

class OptionPickerItemView
    : ConstraintLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    private lateinit var labelView: TextView
    private lateinit var radioButton: RadioButton
    // The setter touches the lateinit radioButton, which the only constructor assigns through init
    // before any caller can set this.
    var radioClickListener: View.OnClickListener? = null
        set(listener) {
            field = listener
            radioButton.setOnClickListener(listener)
            // The radio button is made non-clickable and non-focusable so input reaches it only
            // through the row, whose handler calls performClick and so still runs this listener.
            radioButton.isClickable = false
            radioButton.isFocusable = false
        }

    fun init(context: Context) {
        ViewGroup.inflate(context, R.layout.option_picker_pop_up_item_view, this)
        isClickable = true
        isFocusable = true
        labelView = findViewById(R.id.label_view)
        radioButton = findViewById(R.id.radio_button)

        // Layout-editor previews stop here, so they get no click forwarding.
        if (isInEditMode) {
            return
        }

        setOnClickListener {
            radioButton.performClick()
        }
    }

    var optionText: String
        get() = labelView.text.toString()
        set(value) {
            labelView.text = value
        }

    fun setItemChecked(checked: Boolean) {
        radioButton.isChecked = checked
    }
}
