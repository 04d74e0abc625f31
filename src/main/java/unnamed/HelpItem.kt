/*
 * Holds one help entry's header, question and answer, with an optional button.
 */
package unnamed

import android.view.View

class HelpItem {
    val header: String
    val question: String
    val answer: String
    var buttonText: String = ""
    var buttonListener: View.OnClickListener? = null
    var buttonEnabled: Boolean = false

    /**
     * Leaves the button unset: its text is empty, it has no listener and it is disabled.
     */
    constructor(header: String, question: String, answer: String) {
        this.header = header
        this.question = question
        this.answer = answer
    }

    /**
     * Passing a listener is what turns the button on, so buttonEnabled becomes true only here.
     */
    constructor(
        header: String,
        question: String,
        answer: String,
        buttonText: String,
        listener: View.OnClickListener
    ) {
        this.header = header
        this.question = question
        this.answer = answer
        this.buttonText = buttonText
        this.buttonListener = listener
        buttonEnabled = true
    }
}
