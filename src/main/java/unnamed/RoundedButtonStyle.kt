/*
 * Maps each rounded-button state and part (stroke, text, background) to the colour resource ID
 * held in its color field, so callers pick a colour by naming the part and state.
 */
package unnamed

import com.fennenex.ouvirmusica.R

/**
 * The color value is a resource ID, not a packed ARGB colour, so it must be resolved through the
 * resources before being drawn.
 */
enum class RoundedButtonStyle(val color: Int) {
    STROKE_DEFAULT(R.color.rounded_button_stroke_default),
    STROKE_SELECTED(R.color.rounded_button_stroke_selected),
    STROKE_PRESSED(R.color.rounded_button_stroke_pressed),
    STROKE_REMOVED(R.color.rounded_button_stroke_removed),
    TEXT_DEFAULT(R.color.rounded_button_text_default),
    TEXT_SELECTED(R.color.rounded_button_text_pressed),
    TEXT_REMOVED(R.color.rounded_button_text_removed),
    BG_DEFAULT(R.color.rounded_button_bg_default),
    BG_SELECTED(R.color.rounded_button_bg_selected),
    BG_PRESSED(R.color.rounded_button_bg_pressed),
    BG_REMOVED(R.color.rounded_button_bg_removed)
}
