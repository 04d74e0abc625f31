/*
 * Shows a single-button alert, built from a shared alert layout, about a fatal web view error. The
 * OK button only closes the activity.
 */
package com.fennenex.ouvirmusica.Activities

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.fennenex.ouvirmusica.CustomViews.LetrasButton
import com.fennenex.ouvirmusica.R

class WebViewFatalErrorAlertDialogActivity : AppCompatActivity() {

    lateinit var okButton: LetrasButton
    lateinit var cancelButton: LetrasButton
    lateinit var titleTextView: TextView
    lateinit var descriptionTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The no-title feature has to be requested before setContentView, because the window
        // cannot take feature requests once its content is set.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_alert_dialog)

        okButton = findViewById(R.id.yes_button)
        cancelButton = findViewById(R.id.no_button)

        titleTextView = findViewById(R.id.title_view)
        descriptionTextView = findViewById(R.id.description_view)

        // The shared layout has two buttons, and hiding the no button leaves acknowledgement as
        // the only choice.
        cancelButton.visibility = View.GONE

        titleTextView.text = getString(R.string.web_view_fatal_error_alert_title)
        descriptionTextView.text = getString(R.string.web_view_fatal_error_alert_text)

        val okButtonText = getString(R.string.web_view_fatal_error_alert_ok_button_text)
        okButton.setButtonText(okButtonText)
        okButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Closes without setting any result, so the caller gets the default result.
                finish()
            }
        })
    }
}
