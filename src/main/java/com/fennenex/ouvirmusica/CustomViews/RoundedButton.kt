/*
 * Fixed styling for a generic rounded button built on FilterTextView. It is clickable, with
 * centered text, a minimum height and horizontal-only padding taken from dimension resources. It
 * also receives a map of stroke and text colors for the default and selected RoundedButtonStyle
 * keys.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.R
import com.fennenex.utillibrary.CustomViews.FilterTextView
import unnamed.RoundedButtonStyle

/*
 * Botao arrendondado generico.
 */
class RoundedButton(context: Context, attrs: AttributeSet) : FilterTextView(context, attrs) {

    init {
        init(context)
    }

    private fun init(context: Context) {
        // getDimensionPixelOffset truncates to whole pixels. The height below uses
        // getDimensionPixelSize, which rounds and keeps any non-zero size at least one pixel.
        val paddingHorizontal = context.resources.getDimensionPixelOffset(R.dimen.rounded_button_padding_horizontal)

        isClickable = true
        gravity = Gravity.CENTER
        minHeight = context.resources.getDimensionPixelSize(R.dimen.rounded_button_default_height)
        // Vertical padding is zero, so the height comes from minHeight and the text is centered by
        // gravity.
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
        changeStyleAtSelected = false

        setColors(hashMapOf(
                Pair(RoundedButtonStyle.STROKE_DEFAULT, ContextCompat.getColor(context, R.color.rounded_button_stroke_default)),
                Pair(RoundedButtonStyle.STROKE_SELECTED, ContextCompat.getColor(context, R.color.rounded_button_stroke_selected)),
                Pair(RoundedButtonStyle.TEXT_SELECTED, ContextCompat.getColor(context, R.color.rounded_button_text_selected)),
                Pair(RoundedButtonStyle.TEXT_DEFAULT, ContextCompat.getColor(context, R.color.rounded_button_text_default))
        ))
    }

}
