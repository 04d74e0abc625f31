/*
 * Shows the text kept in LogBuffer for one tag at a time, with a spinner of known tags and clear
 * and share buttons whose actions the host supplies. Picking a spinner row reads the tag from that
 * row's text view and loads the matching LogBuffer text. Setting fixedTag instead pins a tag and
 * hides the spinner. Callers use updateLogText to reload the text and scroll to the bottom, and
 * refreshSpinner when the set of tags changes.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView
import com.fennenex.ouvirmusica.R
import unnamed.LogBuffer
import unnamed.TagSpinnerAdapter

class DebugView : FrameLayout {

    private lateinit var textView: TextView
    lateinit var spinner: Spinner
    lateinit var clearButton: Button
    lateinit var shareButton: Button
    lateinit var buttonsContainer: LinearLayout
    private lateinit var scrollView: ScrollView
    lateinit var spinnerAdapter: TagSpinnerAdapter
    /**
     * Stays null until a row is picked or fixedTag is assigned.
     */
    private var selectedTag: String? = null

    /**
     * Returns an empty string while no tag is chosen.
     */
    val currentTag: String
        get() = selectedTag ?: ""

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    fun initViews(context: Context) {
        inflate(context, R.layout.debug_view, this)

        spinner = findViewById(R.id.filter_spinner)
        textView = findViewById(R.id.text)
        shareButton = findViewById(R.id.share_log)
        clearButton = findViewById(R.id.clear_log)
        buttonsContainer = findViewById(R.id.buttons)
        scrollView = findViewById(R.id.scroll_view)

        // spinnerAdapter is only assigned after this check, so refreshSpinner must not be called
        // in the layout editor.
        if (isInEditMode) {
            return
        }

        spinnerAdapter = TagSpinnerAdapter(LogBuffer.getTags(), context)
        spinner.adapter = spinnerAdapter
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The tag is read from the row's displayed text, not from position. A null row
                // view leaves both the tag and the text unchanged.
                if (view != null) {
                    selectedTag = (view as LinearLayout).findViewById<TextView>(R.id.spinner_text).text.toString()
                    textView.text = LogBuffer.getText(selectedTag!!)
                    textView.requestLayout()
                }
            }
        }
    }

    /**
     * Does not reload the text; call updateLogText afterwards. Any assignment, null included,
     * hides the spinner.
     */
    var fixedTag: String? = null
        set(value) {
            field = value
            selectedTag = value
            spinner.visibility = View.GONE
        }

    fun updateLogText() {
        if (selectedTag != null) {
            textView.text = LogBuffer.getText(selectedTag!!)
        }
        // Posted so the scroll runs after the new text has been laid out; it runs even when no tag
        // is selected.
        post {
            scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    fun refreshSpinner() {
        // Gives the adapter the current tag list from LogBuffer.
        spinnerAdapter.refresh(LogBuffer.getTags())
    }

    fun setButtonsVisibility(visibility: Int) {
        buttonsContainer.visibility = visibility
    }

    fun setClearButtonClick(listener: View.OnClickListener) {
        clearButton.setOnClickListener(listener)
    }

    fun setShareButtonClick(listener: View.OnClickListener) {
        shareButton.setOnClickListener(listener)
    }
}
