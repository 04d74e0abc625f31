/*
 * Shows a contact form with name, email and message fields and sends it through the contact API. A
 * tap on the send button sets the shared `sending` flag and calls sendMessage. sendMessage
 * validates the fields, shows the loading view and blocks typing in name and email while the
 * request runs. The callback then restores the inputs, clears the flag, and either shows an error
 * toast or clears the form and opens a confirmation dialog. The flag is reset on a validation
 * failure and in both result handlers; if it were not, later taps would be ignored.
 */
package com.fennenex.ouvirmusica.Activities

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Patterns
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fennenex.ouvirmusica.CustomViews.LetrasButton
import com.fennenex.ouvirmusica.R
import unnamed.AlbumRequest
import unnamed.AnalyticsTracker
import unnamed.ToastHelper
import unnamed.ApiCallback
import unnamed.ContactResponse
import unnamed.ErrorMessages
import unnamed.ErrorType
import unnamed.YesNoDialogFragment

class ContactActivity : LetrasBaseActivity() {

    var toolbar: Toolbar? = null
    lateinit var nameTextView: TextView
    lateinit var emailTextView: TextView
    lateinit var messageTextView: TextView
    lateinit var sendButton: LetrasButton
    lateinit var loadingView: View
    /**
     * Guards against sending twice. It is true from the button tap until validation fails or
     * showSendError or showSendSuccess runs.
     */
    var sending: Boolean = false

    /**
     * Every choice, including cancel, just closes the dialog. The listener holds that dialog
     * because it is attached only after the dialog is built.
     */
    private class DismissListener(private val dialog: YesNoDialogFragment) : YesNoDialogFragment.YesNoListener {
        override fun onYesClicked() {
            dialog.dismiss()
        }

        override fun onNoClicked() {
            dialog.dismiss()
        }

        override fun onCancelled() {
            dialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)
        toolbar = findViewById(R.id.toolbar)
        nameTextView = findViewById(R.id.name)
        emailTextView = findViewById(R.id.email)
        messageTextView = findViewById(R.id.message)
        sendButton = findViewById(R.id.button)
        loadingView = findViewById(R.id.loading)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.contact_title)
        }
        sendButton.setOnClickListener {
            // Ignores taps while a request is still running.
            if (sending) return@setOnClickListener
            sending = true
            sendMessage()
        }
        // Sets the normal text input types from the start, because disableInputs later swaps them
        // for TYPE_NULL.
        enableInputs()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPageView(this, AnalyticsTracker.ScreenName.CONTACT_ACTIVITY)
    }

    private fun clearFields() {
        nameTextView.setText("")
        emailTextView.setText("")
        messageTextView.setText("")
    }

    /**
     * TYPE_NULL stops keyboard input in name and email during a send. The message field is left
     * unchanged.
     */
    private fun disableInputs() {
        nameTextView.inputType = InputType.TYPE_NULL
        emailTextView.inputType = InputType.TYPE_NULL
    }

    private fun enableInputs() {
        nameTextView.inputType = InputType.TYPE_TEXT_VARIATION_PERSON_NAME or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        emailTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    }

    /**
     * Returns false for null or empty text. Otherwise the whole text must match Android's
     * Patterns.EMAIL_ADDRESS.
     */
    private fun isValidEmail(target: CharSequence?): Boolean {
        return if (TextUtils.isEmpty(target)) {
            false
        } else {
            Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }

    /**
     * Does the same teardown as showSendSuccess (loading hidden, inputs restored, flag cleared),
     * then maps the ErrorType to a message and shows it as a toast.
     */
    private fun showSendError(error: ErrorType) {
        loadingView.visibility = View.GONE
        enableInputs()
        sending = false
        val message = ErrorMessages.getMessage(this, error)
        ToastHelper.getInstance(this).show(message)
    }

    /**
     * The email is passed in because the fields are cleared before the dialog text is built.
     */
    private fun showSendSuccess(email: String) {
        loadingView.visibility = View.GONE
        enableInputs()
        sending = false
        clearFields()
        nameTextView.requestFocus()
        val dialog = YesNoDialogFragment.create(
            getString(R.string.confirm_email),
            getString(R.string.main_contact_success, email),
            getString(R.string.ok),
            null
        )
        // Set after create because the listener needs a reference to the dialog.
        dialog.listener = DismissListener(dialog)
        dialog.showPopUp(this)
    }

    private fun sendMessage() {
        if (!validateInputs()) {
            // Resets the flag so the user can correct the fields and tap again.
            sending = false
            return
        }
        loadingView.visibility = View.VISIBLE
        disableInputs()

        // Trimming with `it <= ' '` removes spaces and control characters at both ends. Name and
        // message are sent untrimmed, even though validation checks them trimmed.
        val email = emailTextView.text.toString().trim { it <= ' ' }
        val name = nameTextView.text.toString()
        val message = messageTextView.text.toString()
        AlbumRequest.contactApi().sendContact(name, email, message).enqueue(object : ApiCallback<ContactResponse> {
            override fun onError(error: ErrorType, statusCode: Int) {
                // Skips UI updates when the activity is already finishing.
                if (isFinishing) return
                showSendError(error)
            }

            override fun onSuccess(response: ContactResponse) {
                if (isFinishing) return
                showSendSuccess(email)
            }
        })
    }

    /**
     * Checks all three fields instead of stopping at the first failure, so each field gets its own
     * error or has an old one cleared. Example: the name " Al " trims to "Al", length 2, which
     * gives contact_name_error.
     */
    private fun validateInputs(): Boolean {
        var valid = true
        val name = nameTextView.text.toString().trim { it <= ' ' }
        val email = emailTextView.text.toString().trim { it <= ' ' }
        val message = messageTextView.text.toString().trim { it <= ' ' }

        if (name.isEmpty()) {
            nameTextView.error = getString(R.string.contact_required_error)
            valid = false
        } else if (name.length < 3) {
            nameTextView.error = getString(R.string.contact_name_error)
            valid = false
        } else nameTextView.error = null

        if (email.isEmpty()) {
            emailTextView.error = getString(R.string.contact_required_error)
            valid = false
        } else if (isValidEmail(email)) {
            emailTextView.error = null
        } else {
            emailTextView.error = getString(R.string.contact_mail_error)
            valid = false
        }

        if (message.isEmpty()) {
            messageTextView.error = getString(R.string.contact_required_error)
            valid = false
        } else {
            messageTextView.error = null
        }

        return valid
    }
}
