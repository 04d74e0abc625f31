/*
 * A text view drawn as a rounded, bordered button whose stroke, background and text colors change
 * with the removed, pressed and selected states. Colors start from RoundedButtonStyle resources
 * and can be overridden through setColors, which rebuilds the text ColorStateList and the
 * background drawable. The removed flag becomes a custom drawable state through
 * onCreateDrawableState, after the removed setter calls refreshDrawableState, and it also dims the
 * view by removedAlpha. When changeStyleAtSelected is on, selection also switches the typeface on
 * API 21 and later.
 */
package com.fennenex.utillibrary.CustomViews

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import java.util.HashMap

import com.fennenex.utillibrary.R.attr as ViewStates
import com.fennenex.utillibrary.R.dimen as DimensionResIds

import unnamed.Filter
import unnamed.RoundedButtonStyle

open class FilterTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Nothing inside this class reads this value; callers may attach any Filter here.
     */
    var filter: Filter<*>? = null
    /**
     * When true, setSelected swaps the typeface between medium and plain sans-serif, on API 21 and
     * later only.
     */
    var changeStyleAtSelected: Boolean = false

    /**
     * Assigning the value it already holds does nothing, so the alpha and drawable state are only
     * touched on a real change.
     */
    var removed: Boolean = false
        set(value) {
            if (removed != value) {
                field = value
                // update removed alpha
                ViewCompat.setAlpha(this, if (removed) removedAlpha else 1f)
                // Without this refresh, the background and text state lists keep showing the old
                // removed state until another state changes.
                refreshDrawableState()
            }
        }

    // customizable colors
    @ColorInt
    private var strokeDefaultColor = ContextCompat.getColor(context, RoundedButtonStyle.STROKE_DEFAULT.color)
    @ColorInt
    private var strokeSelectedColor = ContextCompat.getColor(context, RoundedButtonStyle.STROKE_SELECTED.color)
    @ColorInt
    private var strokePressedColor = ContextCompat.getColor(context, RoundedButtonStyle.STROKE_PRESSED.color)
    @ColorInt
    private var strokeRemovedColor = ContextCompat.getColor(context, RoundedButtonStyle.STROKE_REMOVED.color)
    @ColorInt
    private var textDefaultColor = ContextCompat.getColor(context, RoundedButtonStyle.TEXT_DEFAULT.color)
    @ColorInt
    private var textSelectedColor = ContextCompat.getColor(context, RoundedButtonStyle.TEXT_SELECTED.color)
    @ColorInt
    private var textRemovedColor = ContextCompat.getColor(context, RoundedButtonStyle.TEXT_REMOVED.color)
    @ColorInt
    private var bgDefaultColor = ContextCompat.getColor(context, RoundedButtonStyle.BG_DEFAULT.color)
    @ColorInt
    private var bgSelectedColor = ContextCompat.getColor(context, RoundedButtonStyle.BG_SELECTED.color)
    @ColorInt
    private var bgPressedColor = ContextCompat.getColor(context, RoundedButtonStyle.BG_PRESSED.color)
    @ColorInt
    private var bgRemovedColor = ContextCompat.getColor(context, RoundedButtonStyle.BG_REMOVED.color)

    // customizable settings
    @Dimension
    private var strokeWidth: Int = resources.getDimensionPixelSize(DimensionResIds.rounded_button_stroke_width)
    /**
     * getDimensionPixelSize rounds to whole pixels before the conversion to Float, so a fractional
     * radius dimension is lost.
     */
    private var cornerRadius: Float = resources.getDimensionPixelSize(DimensionResIds.rounded_button_radius).toFloat()

    // alpha applied while removed
    var removedAlpha: Float = 1f


    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the color and size fields or the drawables would be built from unset values.
     */
    init {
        gravity = Gravity.CENTER
        // Being clickable lets the view enter the pressed state, so the pressed shape, text color
        // and ripple can show.
        isClickable = true
        setTextColor(getTextColorStates())
        setDrawable(getAdaptiveRippleDrawable())
    }

    /**
     * Both branches set the view background: the property on API 21 and later, and the deprecated
     * setter below that.
     */
    private fun setDrawable(drawable: Drawable?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            background = drawable
        } else {
            @Suppress("DEPRECATION")
            setBackgroundDrawable(drawable)
        }
    }

    /**
     * Only keys present in the map are overridden, and every other color keeps its current value.
     * Values are color ints, not resource ids. An empty map still rebuilds both state lists.
     */
    fun setColors(colors: HashMap<RoundedButtonStyle, Int>) {
        // redefine colors that were passed
        for ((key, value) in colors) {
            when (key) {
                RoundedButtonStyle.STROKE_DEFAULT -> {
                    strokeDefaultColor = value
                }
                RoundedButtonStyle.STROKE_SELECTED -> {
                    strokeSelectedColor = value
                }
                RoundedButtonStyle.STROKE_PRESSED -> {
                    strokePressedColor = value
                }
                RoundedButtonStyle.STROKE_REMOVED -> {
                    strokeRemovedColor = value
                }
                RoundedButtonStyle.TEXT_DEFAULT -> {
                    textDefaultColor = value
                }
                RoundedButtonStyle.TEXT_SELECTED -> {
                    textSelectedColor = value
                }
                RoundedButtonStyle.TEXT_REMOVED -> {
                    textRemovedColor = value
                }
                RoundedButtonStyle.BG_DEFAULT -> {
                    bgDefaultColor = value
                }
                RoundedButtonStyle.BG_SELECTED -> {
                    bgSelectedColor = value
                }
                RoundedButtonStyle.BG_PRESSED -> {
                    bgPressedColor = value
                }
                RoundedButtonStyle.BG_REMOVED -> {
                    bgRemovedColor = value
                }
                else -> {
                }
            }
        }
        // update colors
        setTextColor(getTextColorStates())
        // A new drawable is needed because the existing shapes were filled with the old colors
        // when they were created.
        setDrawable(getAdaptiveRippleDrawable())
    }

    /**
     * Each call returns a new shape using the current cornerRadius and strokeWidth, so later
     * changes to either only take effect on the next rebuild.
     */
    fun createRoundedDrawable(@ColorInt strokeColor: Int, @ColorInt bgColor: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.cornerRadius = cornerRadius
        gradientDrawable.setStroke(strokeWidth, strokeColor)
        gradientDrawable.setColor(bgColor)
        return gradientDrawable
    }

    /**
     * On API 21 and later the state list is wrapped in a ripple tinted bgSelectedColor. The null
     * mask means the ripple is masked by the state list drawable itself.
     */
    fun getAdaptiveRippleDrawable(): Drawable {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return RippleDrawable(ColorStateList.valueOf(bgSelectedColor), getBackgroundStates(), null)
        } else {
            return getBackgroundStates()
        }
    }

    /**
     * StateListDrawable uses the first entry whose states match, so the order sets priority:
     * removed, then pressed, then selected, then the default. For example, a view that is both
     * removed and pressed shows the removed shape.
     */
    fun getBackgroundStates(): StateListDrawable {
        val removedDrawable = createRoundedDrawable(strokeRemovedColor, bgRemovedColor)
        val pressedDrawable = createRoundedDrawable(strokePressedColor, bgPressedColor)
        val selectedDrawable = createRoundedDrawable(strokeSelectedColor, bgSelectedColor)
        val drawable = createRoundedDrawable(strokeDefaultColor, bgDefaultColor)
        val listDrawable = StateListDrawable()
        listDrawable.addState(intArrayOf(ViewStates.state_removed), removedDrawable)
        listDrawable.addState(intArrayOf(android.R.attr.state_pressed), pressedDrawable)
        listDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)
        // An empty state set matches every state, so it must stay last or it would hide the
        // entries after it.
        listDrawable.addState(intArrayOf(), drawable)
        return listDrawable
    }

    /**
     * The lists follow the same priority as getBackgroundStates, and pressed and selected share
     * textSelectedColor. For example, a selected view that is not removed gets textSelectedColor,
     * and a view with none of these states gets textDefaultColor.
     */
    fun getTextColorStates(): ColorStateList {
        return ColorStateList(
                arrayOf(
                        intArrayOf(ViewStates.state_removed),
                        intArrayOf(android.R.attr.state_pressed),
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf()
                ),
                intArrayOf(
                        textRemovedColor, textSelectedColor, textSelectedColor, textDefaultColor
                )
        )
    }


    /**
     * One extra slot is reserved so state_removed can be merged into the array while removed is
     * true.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState = super.onCreateDrawableState(extraSpace + 1)

        if (removed) {
            View.mergeDrawableStates(drawableState, intArrayOf(ViewStates.state_removed))
        }

        return drawableState
    }

    /**
     * The super call updates the selected drawable state first, so the background and text colors
     * follow selection even when the typeface is left alone.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        if (changeStyleAtSelected && hasLollipopApi()) {
            typeface = when (selected) {
                true -> Companion.mediumTypeface
                false -> Typeface.SANS_SERIF
            }
        }
    }

    companion object {

        /**
         * It is created once and shared by all instances. Below API 21 it is null, and setSelected
         * never reads it there.
         */
        private val mediumTypeface: Typeface? = if (hasLollipopApi()) Typeface.create("sans-serif-medium", Typeface.DEFAULT.style) else null

        private fun hasLollipopApi(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
    }

}
