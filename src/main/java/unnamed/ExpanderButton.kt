package unnamed

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.CustomViews.LetrasButton
import com.fennenex.ouvirmusica.R

/**
 * This class represents the button used on the list expander component
 */
class ExpanderButton(context: Context) : LetrasButton(context) {

    init {
        this.setupViews(context)
    }

    /**
     * Calling this method causes to setup button appearence
     */
    private fun setupViews(context: Context) {

        val minHeight = resources.getDimensionPixelSize(R.dimen.default_list_expander_button_height)
        val textColor = ContextCompat.getColor(context, R.color.default_list_expander_button_text_color)
        val strokeColor = ContextCompat.getColor(context, R.color.default_list_expander_button_stroke_color)

        setButtonTextAppearance(R.style.BaseText_RobotoMedium_Small)
        setButtonTextColor(textColor)
        setButtonStrokeVisible(true)
        setButtonCornerRadius(8)
        setButtonStrokeColor(strokeColor)
        // The button spans its parent's width at a fixed height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, minHeight)
        // Must follow the layoutParams assignment, because applyMargins casts those params to
        // MarginLayoutParams. Passing null keeps the bottom margin.
        applyMargins(
                R.dimen.default_list_expander_button_left_margin,
                R.dimen.default_list_expander_button_top_margin,
                R.dimen.default_list_expander_button_right_margin, null)
    }

    /**
     * Calling this method causes layout margin values to current button layout parameters
     */
    fun applyMargins(@DimenRes left: Int?, @DimenRes top: Int?, @DimenRes right: Int?, @DimenRes bottom: Int?) {
        // The cast holds for the FrameLayout params set in setupViews.
        val lp: ViewGroup.MarginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
        // A null resource id leaves that side's current margin unchanged.
        left?.let { lp.leftMargin = resources.getDimensionPixelSize(it) }
        top?.let { lp.topMargin = resources.getDimensionPixelSize(it) }
        right?.let { lp.rightMargin = resources.getDimensionPixelSize(it) }
        bottom?.let { lp.bottomMargin = resources.getDimensionPixelSize(it) }
    }

    /**
     * Calling this method causes layout margin values to current button layout parameters all to the same dimen resource
     */
    fun setMargin(@DimenRes margin: Int?) {
        // A null margin leaves all four sides unchanged.
        this.applyMargins(margin, margin, margin, margin)
    }
}
