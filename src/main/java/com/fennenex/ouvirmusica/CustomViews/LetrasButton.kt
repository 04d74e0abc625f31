/*
 * Builds a clickable button from an inflated layout that holds a background view, a ripple view
 * and a text view, then styles those children from XML attributes or from defaults. Every
 * constructor goes through init, which binds the child views, applies attributes or defaults,
 * reads the gradient colors from the theme and draws the background. Background-related setters
 * store their value and rebuild the whole GradientStrokeDrawable through updateBackground, while
 * text setters write straight to the text view. The icon lives in the text view's start or end
 * compound-drawable slot, chosen by iconPosition, so the position must be set before an icon is
 * placed or moved.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

import com.fennenex.ouvirmusica.R

import unnamed.GradientStrokeDrawable
import unnamed.resolveThemeAttribute

/**
 * Button with a gradient background, an optional stroke, rounded corners and an optional icon at
 * the start or end of its text.
 *
 * The corner radius accepts only 4 and 8 (defaults to 8); any other value throws.
 */
open class LetrasButton : ConstraintLayout {
    /**
     * Both constructors defer to init; with no AttributeSet, init applies the defaults instead of
     * reading attributes.
     */
    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    // Views
    private lateinit var backgroundView: View
    private lateinit var rippleView: View
    private lateinit var textView: TextView

    // Button background fields
    private var backgroundColor: Int? = null
    /**
     * Theme gradient endpoints; while one is null, updateBackground uses backgroundColor for that
     * end.
     */
    private var gradientStart: Int? = null
    private var gradientEnd: Int? = null
    private var strokeColor: Int? = null
    /**
     * Only 4 and 8 pass updateBackground; starting at 8 lets the updateBackground calls made
     * during attribute loading succeed before setButtonCornerRadius runs.
     */
    private var cornerRadius = 8
    private var strokeVisible: Boolean = true

    // Button icon fields
    private var iconPosition: Int = Gravity.LEFT

    //region Initializations
    /**
     * Applies passed attributes to the newly inflated button.
     * If any attribute is missing, applies defaults.
     */
    fun loadAttributes(context: Context, attrs: AttributeSet) {
        val textViewCompoundDrawables = textView.compoundDrawables

        val ta = context.obtainStyledAttributes(attrs, R.styleable.LetrasButton, 0, 0)

        // backgroundColor must be set before setButtonStrokeVisible below, because that call runs
        // updateBackground, which dereferences backgroundColor with !! while the gradient fields
        // are still null.
        backgroundColor = ta.getColor(R.styleable.LetrasButton_lb_background_color, ContextCompat.getColor(context, R.color.letras_button_default_background_color))
        strokeColor =  ta.getColor(R.styleable.LetrasButton_lb_stroke_color, ContextCompat.getColor(context, R.color.letras_button_default_stroke_color))
        setButtonStrokeVisible(ta.getBoolean(R.styleable.LetrasButton_lb_stroke_visible, true))
        setButtonText(ta.getString(R.styleable.LetrasButton_lb_text) ?: "")

        setButtonTextAppearance(ta.getResourceId(R.styleable.LetrasButton_lb_text_appearance, R.style.BaseText_RobotoMedium))
        // The dimension is already in pixels, so it is applied with COMPLEX_UNIT_PX to avoid
        // scaling it a second time.
        setButtonTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.LetrasButton_lb_text_size, context.resources.getDimensionPixelSize(R.dimen.letras_button_default_text_size)).toFloat())
        setButtonTextColor(ta.getColor(R.styleable.LetrasButton_lb_text_color, ContextCompat.getColor(context, R.color.letras_button_default_text_color)))

        // An absent attribute maps to 0 (START); a present one must be 0 for START or 1 for END,
        // and any other value throws below.
        val iconPositionVal = if (ta.hasValue(R.styleable.LetrasButton_lb_icon_position)) ta.getInt(R.styleable.LetrasButton_lb_icon_position, -1) else 0
        setIconPosition(
                when (iconPositionVal) {
                    0 -> Gravity.START
                    1 -> Gravity.END
                    else -> throw IllegalArgumentException("Can't handle that enum val ($iconPositionVal) for button_icon_position")
                })
        // The position is set first so the icon lands in the right slot; a missing lb_icon passes
        // null, which clears all compound drawables.
        setButtonIconResource(if (ta.hasValue(R.styleable.LetrasButton_lb_icon)) ta.getResourceId(R.styleable.LetrasButton_lb_icon, -1) else noIconResource)
        if (ta.hasValue(R.styleable.LetrasButton_lb_icon_color)) {
            // Tinting needs the icon to be placed already, so this must follow
            // setButtonIconResource; without lb_icon_color the drawable keeps its own colors.
            setButtonIconColor(ta.getColor(R.styleable.LetrasButton_lb_icon_color, Color.BLACK))
        }
        setButtonCornerRadius(ta.getInteger(R.styleable.LetrasButton_lb_corner_radius, 8))
        setTextIsAllCaps(ta.getBoolean(R.styleable.LetrasButton_lb_text_all_caps, false))

        ta.recycle()
    }

    /**
     * Mirrors loadAttributes with fixed values for buttons created in code; backgroundColor and
     * strokeColor are assigned first for the same !! reason.
     */
    fun applyDefaults(context: Context) {
        backgroundColor = ContextCompat.getColor(context, R.color.letras_button_default_background_color)
        strokeColor = ContextCompat.getColor(context, R.color.letras_button_default_stroke_color)
        setButtonStrokeVisible(true)
        setButtonText("")
        setButtonTextColor(ContextCompat.getColor(context, R.color.letras_button_default_text_color))
        setButtonTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(R.dimen.letras_button_default_text_size).toFloat())
        setButtonTextAppearance(R.style.BaseText_RobotoMedium)
        // The icon is cleared here, before the position changes, so setIconPosition only re-places
        // null.
        setButtonIconResource(noIconResource)
        setIconPosition(Gravity.START)
        setButtonCornerRadius(8)
        setTextIsAllCaps(false)
    }
    /**
     * Overrides must call super, because it binds the lateinit views that every setter uses; a
     * null context returns early and leaves them unbound, so any later setter call throws.
     */
    @CallSuper
    open fun init(context: Context?, attrs: AttributeSet?) {
        if (context == null) {
            return
        }

        inflate(context, R.layout.letras_button, this)

        // The root keeps a transparent background; the visible shape comes from backgroundView and
        // rippleView.
        setBackgroundResource(R.color.transparent)
        isClickable = true
        isFocusable = true

        // View References
        backgroundView = findViewById(R.id.background_view)
        rippleView = findViewById(R.id.ripple_view)
        textView = findViewById(R.id.text_view)

        // Attrs
        if (attrs != null) {
            loadAttributes(context, attrs)
        } else {
            applyDefaults(context)
        }

        // Gradient colors resolved from the theme of the background view
        gradientStart = backgroundView.resolveThemeAttribute(R.attr.colorGradientStart)?.data
        gradientEnd = backgroundView.resolveThemeAttribute(R.attr.colorGradientEnd)?.data

        // Redraws once with the theme colors, because the setter calls made during attribute
        // loading ran before those colors were known.
        updateBackground()

        if (isInEditMode) {
        }
    }
    //endregion


    //region Extra code
    private fun getIconDrawable(): Drawable? {
        // Reads the icon from the slot that matches iconPosition: index 0 is start/left and 2 is
        // end/right. iconPosition starts as Gravity.LEFT, which is neither Gravity.START nor
        // Gravity.END, so until setIconPosition runs this returns null.
        return when(iconPosition) {
            Gravity.START -> textView.compoundDrawables[0]
            Gravity.END -> textView.compoundDrawables[2]
            else -> null
        }
    }

    fun setGradientColors(@ColorInt colorStart: Int, @ColorInt colorEnd: Int) {
        this.gradientStart = colorStart
        this.gradientEnd = colorEnd
        updateBackground()
    }

    fun setButtonTextSize(unit: Int, size: Float) {
        textView.setTextSize(unit, size)
    }

    fun updateBackground() {
        // Picks the ripple drawable and the corner dimension together; for example, 4 gives the
        // 4dp ripple and the 4dp corner, while 6 throws before any drawable changes.
        val corner = when(cornerRadius) {
            4 -> {
                rippleView.background = resources.getDrawable(R.drawable.ripple_rectangle_4dp_corner)
                resources.getDimension(R.dimen.letras_button_corner_4dp)
            }
            8 -> {
                rippleView.setBackgroundResource(R.drawable.ripple_rectangle_8dp_corner)
                resources.getDimension(R.dimen.letras_button_corner_8dp)
            }
            else -> throw RuntimeException("Corner radius not accepted: $cornerRadius")
        }
        val indicatorRepeating = GradientStrokeDrawable.Orientation.LEFT_RIGHT
        val indicatorStatic = GradientStrokeDrawable.Orientation.LEFT_RIGHT
        // A hidden stroke is drawn with width 0 rather than removed, so strokeColor is kept for
        // when it is shown again.
        val strokeWidth = resources.getDimension(R.dimen.letras_button_default_stroke_width)
        val strokeColorDefined = strokeColor ?: Color.TRANSPARENT
        val strokeColorNotDefined = strokeColor ?: Color.TRANSPARENT

        // Each gradient end uses its theme or explicit value, otherwise backgroundColor; with no
        // gradient set, both ends become backgroundColor and the fill is flat. Both stroke colors
        // and both orientations receive the same values.
        backgroundView.background = GradientStrokeDrawable(
            strokeColorDefined,
            strokeColorNotDefined,
            gradientStart ?: backgroundColor!!,
            gradientEnd ?: backgroundColor!!,
            if (strokeVisible) strokeWidth else 0f,
            corner,
            indicatorRepeating,
            indicatorStatic
        )
    }
    //endregion

    //region GETTERS
    fun getButtonText(): String = textView.text.toString()
    //endregion


    //region SETTERS
    fun setButtonBackgroundColor(@ColorInt color: Int) {
        // Flattens the gradient by giving both ends one color; the backgroundColor field itself is
        // left unchanged.
        setGradientColors(color, color)
    }

    /**
     * @param cornerRadius Radius for the button. Only values accepted are 4 and 8.
     */
    fun setButtonCornerRadius(cornerRadius: Int) {
        // The value is stored before it is checked, so a value other than 4 or 8 stays in the
        // field and makes every later updateBackground call throw.
        this.cornerRadius = cornerRadius
        updateBackground()
    }


    fun setButtonIconColor(@ColorInt color: Int) {
        // Does nothing when no icon sits at the current position, so call it after the icon is
        // set.
        val iconDrawable = getIconDrawable()
        if (iconDrawable != null) {
            // mutate gives this drawable its own state, so the tint does not spread to other users
            // of the same resource; the tinted drawable is then placed back.
            iconDrawable.mutate()?.let {
                DrawableCompat.setTint(it, color)
                setButtonIconDrawable(it)
            }
        }
    }

    fun setButtonIconDrawable(iconDrawable: Drawable?) {
        val newDrawable = iconDrawable
        // Null clears all four compound slots, not only the icon slot.
        if (newDrawable == null) {
            textView.setCompoundDrawables(null, null, null, null)
            return
        }
        // Placing the icon in one slot passes null for the others, which removes an icon from the
        // opposite side; with any other position nothing changes.
        when(iconPosition) {
            Gravity.START -> textView.setCompoundDrawablesWithIntrinsicBounds(newDrawable, null, null, null)
            Gravity.END -> textView.setCompoundDrawablesWithIntrinsicBounds(null, null, newDrawable, null)
            else -> { /* Do nothing */ }
        }
    }

    /**
     * Use null drawable to hide the icon.
     */
    fun setButtonIconResource(@DrawableRes drawable: Int?) {
        // A null resource id hides the icon; otherwise the drawable is loaded with the view's
        // context.
        if (drawable == null) {
            setButtonIconDrawable(null)
        } else {
            setButtonIconDrawable(ContextCompat.getDrawable(context, drawable))
        }
    }

    fun setButtonStrokeColor(@ColorInt color: Int) {
        strokeColor = color
        updateBackground()
    }

    fun setButtonStrokeVisible(isVisible: Boolean) {
        strokeVisible = isVisible
        updateBackground()
    }

    fun setButtonText(value: String) {
        textView.text = value
    }

    fun setButtonTextAppearance(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(textView, style)
    }

    fun setButtonTextColor(@ColorInt color: Int) {
        textView.setTextColor(color)
    }

    fun setIconPosition(iconPosition: Int) {
        // An unchanged position returns early, so the icon is not re-set.
        if (iconPosition == this.iconPosition) {
            return
        }
        // The icon must be read before iconPosition changes, because getIconDrawable looks it up
        // by position; it is then moved to the new slot.
        val iconDrawable = getIconDrawable()
        this.iconPosition = iconPosition
        setButtonIconDrawable(iconDrawable)
    }

    fun setTextIsAllCaps(isAllCaps: Boolean) {
        textView.isAllCaps = isAllCaps
    }
    //endregion

    companion object{
        /**
         * Named null id that callers pass to setButtonIconResource to show no icon.
         */
        val noIconResource: Int? = null
    }
}
