package com.fennenex.ouvirmusica.CustomViews.LetrasBottomSheetHeaders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import com.fennenex.ouvirmusica.R

import unnamed.BottomSheetHeaderView

/**
 * Header whose content is a title and a switch; flips of the switch by the user are reported
 * through listener.
 */
class SubtitleSettingsBottomSheetHeaderView : BottomSheetHeaderView {

    private lateinit var contentView: View
    private lateinit var titleView: TextView
    private lateinit var switchView: Switch
    var listener: OnSwitchCheckedListener? = null

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initViews(context: Context?) {
        super.initViews(context)
        // With a null context nothing is inflated, so the switch setters must not be called on
        // this instance.
        context ?: return
        contentView = ViewGroup.inflate(context, R.layout.subtitle_settings_bottom_sheet_header_view, null)
        titleView = contentView.findViewById(R.id.title_view)
        switchView = contentView.findViewById(R.id.switch_view)
        setHeaderContentView(contentView)
        // In layout preview no click handling is attached.
        if (isInEditMode) return
        // A click listener rather than a checked-change listener, so setSwitchChecked never
        // notifies the listener; only user taps do.
        switchView.setOnClickListener { view ->
            val checked = (view as Switch).isChecked
            listener?.onCheckedChanged(checked)
        }
    }

    fun setSwitchChecked(checked: Boolean, animate: Boolean) {
        switchView.isChecked = checked
        // Without the jump the thumb would play its transition to the new state.
        if (!animate) {
            switchView.jumpDrawablesToCurrentState()
        }
    }

    fun setSwitchEnabled(enabled: Boolean) {
        switchView.isEnabled = enabled
    }

    interface OnSwitchCheckedListener {
        fun onCheckedChanged(checked: Boolean)
    }

}
