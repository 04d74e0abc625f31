/*
 * Bottom-sheet option row that combines a radio button, a label and a SubtitleActionButton. A
 * ConfigurationState decides which controls show: changing it hides both controls, then the EDIT,
 * SEND or WAITING_APPROVAL branch shows them again with the matching action state, while NONE
 * leaves them hidden. Taps on the row, the radio button and the action button are forwarded to
 * listener. setCheckable and setRadioButtonVisible recompute the row's clickable and focusable
 * flags from the radio button.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennenex.ouvirmusica.R

class SubtitleSettingsBottomSheetOptionView(context: Context?, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Values 0 to 2 line up with SubtitleActionButton.State's attrsValue. NONE (-1) has no action
     * button counterpart.
     */
    enum class ConfigurationState(val attrsValue: Int) {
        NONE(-1),
        EDIT(0),
        SEND(1),
        WAITING_APPROVAL(2);

        companion object {
            fun fromAttrsValue(attrsValue: Int): ConfigurationState {
                for (state in values()) {
                    if (attrsValue == state.attrsValue) {
                        return state
                    }
                }

                return values().first { attrsValue == it.attrsValue }
            }
        }
    }

    /**
     * Implements none of OptionListener's methods, so a subclass must still define all three.
     */
    abstract class OptionListenerAdapter : OptionListener {}

    interface OptionListener {
        fun onOptionClick(option: SubtitleSettingsBottomSheetOptionView)
        fun onRadioChecked(isChecked: Boolean)
        fun onActionClick(subtitleActionButtonState: SubtitleActionButton.State)
    }

    companion object {
        private val DEFAULT_CONFIGURATION = ConfigurationState.NONE
    }

    private lateinit var radioButton: RadioButton

    private lateinit var labelView: TextView

    private lateinit var actionButton: SubtitleActionButton

    private var configurationState: ConfigurationState = ConfigurationState.NONE

    val isRadioButtonEnabled: Boolean
        get() = radioButton.isEnabled

    val isRadioButtonVisible: Boolean
        get() = radioButton.visibility == View.VISIBLE

    var labelText: CharSequence?
        get() = labelView.text
        set(charSequence) {
            labelView.text = charSequence
        }

    var listener: OptionListener? = null

    init {
        init(context, attrs)
    }

    fun getConfigurationState(): ConfigurationState {
        return configurationState
    }

    /**
     * Same-state calls return early, so they never re-show controls hidden by hideActions. The
     * visibility changes here do not call updateClickable, so clickability keeps its previous
     * value.
     */
    fun setConfigurationState(newConfigState: ConfigurationState) {
        if (newConfigState == configurationState) {
            return
        }

        hideActions()
        configurationState = newConfigState
        when (configurationState) {
            ConfigurationState.EDIT -> showEditState()
            ConfigurationState.SEND -> showSendState()
            ConfigurationState.WAITING_APPROVAL -> showWaitingApprovalState()
            ConfigurationState.NONE -> {}
        }
    }

    fun loadAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.SubtitleSettingsBottomSheetOptionView, 0, 0).apply {
            // Checked state is applied without animation, so the inflated row shows the final
            // radio state at once.
            setCheckedState(getBoolean(R.styleable.SubtitleSettingsBottomSheetOptionView_ssbsov_checked, false), false)
            labelText = getText(2)
            // A missing attribute falls back to -1, which is NONE and equals the initial state.
            // setConfigurationState then returns early, and the controls keep their inflated
            // visibility.
            setConfigurationState(ConfigurationState.fromAttrsValue(getInt(R.styleable.SubtitleSettingsBottomSheetOptionView_ssbsov_configuration, DEFAULT_CONFIGURATION.attrsValue)))
            recycle()
        }
    }

    /**
     * Because of the direct assignment, a later setConfigurationState(NONE) returns early and does
     * not hide the controls.
     */
    fun resetState() {
        setCheckedState(false, false)
        labelText = ""
        // Atribui o estado direto, sem atualizar as acoes.
        configurationState = DEFAULT_CONFIGURATION
    }

    fun showEditState() {
        with (actionButton) {
            state = SubtitleActionButton.State.EDIT
            visibility = View.VISIBLE
        }

        radioButton.visibility = View.VISIBLE
    }

    fun showSendState() {
        with (actionButton) {
            state = SubtitleActionButton.State.SEND
            visibility = View.VISIBLE
        }

        radioButton.visibility = View.VISIBLE
    }

    fun showWaitingApprovalState() {
        // The radio is unchecked without animation whenever this state is shown.
        setCheckedState(false, false)

        with (actionButton) {
            state = SubtitleActionButton.State.WAITING_APPROVAL
            visibility = View.VISIBLE
        }

        radioButton.visibility = View.VISIBLE
    }

    private fun init(context: Context?, attrs: AttributeSet?) {
        if (context == null) {
            return
        }

        View.inflate(context, R.layout.subtitle_settings_bottom_sheet_option_view, this)

        radioButton = findViewById(R.id.radio_button)
        labelView = findViewById(R.id.label)
        actionButton = findViewById(R.id.action_button)

        attrs?.let {
            loadAttributes(it)
        } ?: resetState()

        if (isInEditMode) {
            return
        }

        // RadioButton toggles in performClick before this listener runs and never unchecks itself
        // on click, so the reported value is the post-click state.
        radioButton.setOnClickListener {
            val isChecked = (it as RadioButton).isChecked
            listener?.onRadioChecked(isChecked)
        }
        actionButton.setOnClickListener {
            listener?.onActionClick(actionButton.state)
        }
        // setOnClickListener also makes the row clickable, and it stays so until updateClickable
        // recomputes it.
        setOnClickListener {
            listener?.onOptionClick(it as SubtitleSettingsBottomSheetOptionView)
        }
    }

    fun hideActions() {
        actionButton.visibility = View.GONE
        radioButton.visibility = View.GONE
    }

    fun setCheckedState(isChecked: Boolean, animate: Boolean) {
        if (radioButton.isChecked == isChecked) {
            return
        }

        radioButton.isChecked = isChecked
        // jumpDrawablesToCurrentState skips the check transition and snaps the drawable to its new
        // state.
        if (!animate) {
            radioButton.jumpDrawablesToCurrentState()
        }
    }

    fun updateClickable() {
        // The row is clickable only when the radio is both VISIBLE and enabled. For example,
        // setCheckable(false) makes this false, so the row stops taking taps and focus.
        val clickable : Boolean = isRadioButtonVisible && isRadioButtonEnabled
        isClickable = clickable
        isFocusable = clickable
    }

    fun setCheckable(checkable: Boolean) {
        if (radioButton.isEnabled == checkable) {
            return
        }

        radioButton.isEnabled = checkable
        // A disabled row dims both the radio and the label to 40% opacity, and re-enabling
        // restores full opacity.
        radioButton.alpha = if (checkable) { 1f } else { 0.4f }
        labelView.alpha = if (checkable) { 1f } else { 0.4f }
        updateClickable()
    }

    fun setRadioButtonVisible(visible: Boolean) {
        // An INVISIBLE radio already counts as not visible, so setRadioButtonVisible(false) leaves
        // it INVISIBLE instead of GONE.
        if ((radioButton.visibility == View.VISIBLE) == visible) {
            return
        }

        radioButton.visibility = if (visible) View.VISIBLE else View.GONE
        updateClickable()
    }

}
