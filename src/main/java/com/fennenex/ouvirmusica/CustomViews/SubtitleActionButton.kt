/*
 * Subtitle action button with three states, each setting its own text and icon on the LetrasButton
 * base. Every assignment to state first restores the default text, background, text and stroke
 * colors, then applies the new state's look. Because of this, colors changed by WAITING_APPROVAL
 * never carry over to another state. The state comes from the sab_state attribute when attributes
 * are given, otherwise from DEFAULT_STATE.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import com.fennenex.ouvirmusica.R
import androidx.core.content.ContextCompat

class SubtitleActionButton(context: Context?, attrs: AttributeSet?) : LetrasButton(context, attrs) {

    enum class State(val attrsValue: Int) {
        EDIT(0), SEND(1), WAITING_APPROVAL(2);

        companion object {
            /**
             * Returns the entry whose attrsValue matches, so 1 gives SEND. An unmatched value such
             * as 5 reaches first, which throws NoSuchElementException.
             */
            fun fromAttrsValue(attrsValue: Int): SubtitleActionButton.State {
                for (state in values()) {
                    if (attrsValue == state.attrsValue) {
                        return state
                    }
                }

                return values().first { attrsValue == it.attrsValue }
            }
        }
    }

    companion object {
        private val DEFAULT_STATE = State.EDIT
    }

    /**
     * There is no equality check, so reassigning the same state redraws it. The initializer stores
     * DEFAULT_STATE without running the setter, so the state's look appears only once init assigns
     * a state through loadAttributes or resetState.
     */
    var state: State = DEFAULT_STATE
        set(newState) {
            applyDefaultStyle()

            field = newState
            when (field) {
                State.EDIT -> showEditState()
                State.SEND -> showSendState()
                State.WAITING_APPROVAL -> showWaitingApprovalState()
            }
        }

    override fun init(context: Context?, attrs: AttributeSet?) {
        super.init(context, attrs)

        if (context == null) {
            return
        }

        setButtonTextAppearance(R.style.BaseText_RobotoBold_Small)

        // loadAttributes returns Unit, which is non-null, so resetState runs only when attrs is
        // null.
        attrs?.let {
            loadAttributes(it)
        } ?: resetState()

        if (isInEditMode) {
            return
        }
    }

    fun loadAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.SubtitleActionButton, 0, 0).apply {
            // When absent the state is EDIT.
            state = State.fromAttrsValue(getInt(R.styleable.SubtitleActionButton_sab_state, DEFAULT_STATE.attrsValue))
            recycle()
        }
    }

    fun resetState() {
        state = DEFAULT_STATE
    }

    fun showEditState() {
        setButtonText(context.getString(R.string.edit))
        setButtonIconResource(R.drawable.ic_editar_legenda)
    }

    fun showSendState() {
        setButtonText(context.getString(R.string.send))
        setButtonIconResource(R.drawable.ic_adicionar_legenda)
    }

    fun showWaitingApprovalState() {
        setButtonText(context.getString(R.string.on_approval))
        setButtonIconResource(R.drawable.ic_em_aprovacao)
        // Only this state overrides the text and background colors. The setter's default style
        // puts them back on the next state change.
        setButtonTextColor(ContextCompat.getColor(context, R.color.subtitle_action_button_on_approval_state_text_color))
        setButtonBackgroundColor(ContextCompat.getColor(context, R.color.subtitle_action_button_on_approval_state_background_color))
    }

    private fun applyDefaultStyle() {
        setButtonText("")
        setButtonBackgroundColor(ContextCompat.getColor(context, R.color.subtitle_action_button_default_state_background_color))
        setButtonTextColor(ContextCompat.getColor(context, R.color.subtitle_action_button_default_state_label_text_color))
        setButtonStrokeColor(ContextCompat.getColor(context, R.color.subtitle_action_button_default_state_stroke_color))
    }

}
