/*
 * Provides a bottom-sheet header whose content is an inflated layout with a title and a switch.
 * initViews builds and wires the views, callers then drive the switch through setSwitchChecked and
 * setSwitchEnabled, and the owner hears user toggles through listener.
 */
package com.fennenex.ouvirmusica.CustomViews.LetrasBottomSheetHeaders

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import com.fennenex.ouvirmusica.R

import unnamed.BottomSheetHeaderView

class SubtitleSettingsBottomSheetHeaderView : BottomSheetHeaderView {

    private lateinit var contentView: View
    private lateinit var titleView: TextView
    private lateinit var switchView: Switch
    var listener: OnSwitchCheckedListener? = null
    /**
     * The change listener fires inside the single isChecked write in setSwitchChecked, which is
     * why raising and lowering this flag around that write is enough.
     */
    private var updatingChecked = false

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun initViews(context: Context?) {
        super.initViews(context)
        // With a null context nothing is inflated, so the lateinit views stay unset and later
        // setSwitchChecked or setSwitchEnabled calls throw UninitializedPropertyAccessException.
        context ?: return
        contentView = ViewGroup.inflate(context, R.layout.subtitle_settings_bottom_sheet_header_view, null)
        titleView = contentView.findViewById(R.id.title_view)
        switchView = contentView.findViewById(R.id.switch_view)
        setHeaderContentView(contentView)
        // In the layout editor the views are built but no listener is attached.
        if (isInEditMode) return
        // A checked-change listener guarded by a flag, so setSwitchChecked never
        // notifies the listener; only user taps and drags do.
        switchView.setOnCheckedChangeListener { _, checked ->
            if (!updatingChecked) listener?.onCheckedChanged(checked)
        }
    }

    fun setSwitchChecked(checked: Boolean, animate: Boolean) {
        updatingChecked = true
        switchView.isChecked = checked
        updatingChecked = false
        // Skips the thumb's transition so the switch shows the new state at once.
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
