/*
 * Builds a row of up to three text buttons, with texts, colors, bottom spacing and ripple style
 * read from XML attributes. It then shows or hides the second and third button groups and gives
 * each visible button a ripple background chosen by how many are shown. Clicks are forwarded to an
 * optional ButtonsClickListener. Visibility and backgrounds are decided once, at construction:
 * updateButtons is called only at the end of init, so setters called later change text, color and
 * flags but not which groups show or how they are styled. A third button is only read from XML
 * when a second text is present.
 */
package com.fennenex.ouvirmusica.CustomViews.Lyrics

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.fennenex.ouvirmusica.R

import unnamed.CrashlyticsHelper

/**
 * The two-argument constructor takes a non-null AttributeSet, so code that creates this view must
 * supply one, even though init still checks it for null.
 */
class MultipleButtonsView(context: Context, attrs: AttributeSet)
    : ConstraintLayout(context, attrs) {

    // Class components
    private lateinit var firstButton: TextView
    private lateinit var secondButton: TextView
    private lateinit var thirdButton: TextView
    private lateinit var firstSecondButtonSeparator: View
    private lateinit var secondThirdButtonSeparator: View
    private lateinit var secondButtonGroup: Group
    private lateinit var thirdButtonGroup: Group

    // Class variables
    var buttonsClickListener: ButtonsClickListener? = null
    var useTopRoundedRipple: Boolean = false
    /**
     * Set to true by the text setters or by XML and never reset to false; together with
     * hasThirdButton they decide group visibility and the button count in updateButtons.
     */
    private var hasSecondButton: Boolean = false
    private var hasThirdButton: Boolean = false

    init {
        init(context, attrs)
    }

    /**
     * The nested checks give the plain selectable background to the first n buttons. A size of 0
     * or less sets nothing, and sizes above 3 behave like 3.
     */
    private fun setDefaultBackgrounds(size: Int) {
        // Sets each drawable according to needed size
        if (size >= 1) {
            firstButton.setBackgroundResource(R.drawable.bg_selectable)
            if (size >= 2) {
                secondButton.setBackgroundResource(R.drawable.bg_selectable)
                if (size >= 3) {
                    thirdButton.setBackgroundResource(R.drawable.bg_selectable)
                }
            }
        }
    }
    /**
     * Rounds only the outer top corners so the ripples fit a rounded top edge. With 2 buttons the
     * first is rounded top-left and the second top-right; with 3 the middle button stays square.
     * Any other size only records a non-fatal exception and leaves the backgrounds as they were.
     */
    private fun setRoundedBackgrounds(size: Int) {
        // Sets each drawable according to needed size
        when (size) {
            1 -> firstButton.setBackgroundResource(R.drawable.bg_selectable_top_rounded)

            2 -> {
                firstButton.setBackgroundResource(R.drawable.bg_selectable_top_left_rounded)
                secondButton.setBackgroundResource(R.drawable.bg_selectable_top_right_rounded)
            }

            3 -> {
                firstButton.setBackgroundResource(R.drawable.bg_selectable_top_left_rounded)
                secondButton.setBackgroundResource(R.drawable.bg_selectable)
                thirdButton.setBackgroundResource(R.drawable.bg_selectable_top_right_rounded)
            }

            else -> {
                CrashlyticsHelper.recordException(RuntimeException("MultipleButtonsView has an invalid size"))
            }
        }
    }
    /**
     * The count starts at 1 because the first button is always shown, and each visible optional
     * group adds one. For example, second present and third absent gives 2, so with rounded
     * ripples the first button is top-left rounded and the second top-right rounded.
     */
    private fun updateButtons() {
        var buttonQuantity = 1

        // Adds click listener for each button
        firstButton.setOnClickListener {
            buttonsClickListener?.onFirstButtonClick()
        }
        secondButton.setOnClickListener {
            buttonsClickListener?.onSecondButtonClick()
        }
        thirdButton.setOnClickListener {
            buttonsClickListener?.onThirdButtonClick()
        }

        // Checks if it needs to enable the buttons' groups
        if (hasSecondButton) {
            secondButtonGroup.visibility = View.VISIBLE
            buttonQuantity += 1
        } else {
            // GONE rather than INVISIBLE, so a hidden group takes no space in the constraint
            // layout.
            secondButtonGroup.visibility = View.GONE
        }
        if (hasThirdButton) {
            thirdButtonGroup.visibility = View.VISIBLE
            buttonQuantity += 1
        } else {
            thirdButtonGroup.visibility = View.GONE
        }

        // Sets each button's ripple effect
        if (useTopRoundedRipple) {
            setRoundedBackgrounds(buttonQuantity)
        } else {
            setDefaultBackgrounds(buttonQuantity)
        }
    }
    /**
     * Views must be found before the attribute block, because the setters it calls dereference the
     * lateinit fields. The attributes must be read before updateButtons so that XML-set flags
     * count.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflates layout
        View.inflate(context, R.layout.multiple_buttons_view, this)

        //region Finds views
        firstButton = findViewById(R.id.first_button)
        firstSecondButtonSeparator = findViewById(R.id.separator_first_second_button)
        secondButton = findViewById(R.id.second_button)
        secondThirdButtonSeparator = findViewById(R.id.separator_second_third_button)
        thirdButton = findViewById(R.id.third_button)

        secondButtonGroup = findViewById(R.id.second_button_group)
        thirdButtonGroup = findViewById(R.id.third_button_group)
        //endregion

        //region Searches for attrs set on xml
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.MultipleButtonsView, 0, 0)

            // Read before updateButtons runs, so the XML value picks the background set. Changing
            // the property later does not restyle the buttons.
            useTopRoundedRipple = attributes.getBoolean(
                R.styleable.MultipleButtonsView_mbv_top_rounded_ripple,
                useTopRoundedRipple
            )

            // The dimension is in pixels and toInt truncates it, so 12.7px becomes 12. With no
            // attribute, 0 is applied, which overrides any bottom padding the inflated layout gave
            // the buttons.
            setBottomSpacing(
                attributes.getDimension(
                    R.styleable.MultipleButtonsView_mbv_bottom_spacing,
                    0f
                ).toInt()
            )

            // Texts

            // First button text
            attributes.getString(
                R.styleable.MultipleButtonsView_mbv_first_text
            )?.let {
                setFirstButtonText(it)
            }

            // Colors

            // First button color
            setFirstButtonColor(
                attributes.getColor(
                    R.styleable.MultipleButtonsView_mbv_first_text_color,
                    firstButton.currentTextColor
                )
            )

            // Second button text
            attributes.getString(
                R.styleable.MultipleButtonsView_mbv_second_text
            )?.let {
                // A second text is what enables the second button; its color falls back to black
                // when no color is given.
                setSecondButtonText(it)
                setSecondButtonColor(
                    attributes.getColor(
                        R.styleable.MultipleButtonsView_mbv_second_text_color,
                        ContextCompat.getColor(context, R.color.black)
                    )
                )
                hasSecondButton = true

                // Third button text
                attributes.getString(
                    R.styleable.MultipleButtonsView_mbv_third_text
                )?.let { thirdButtonText ->
                    setThirdButtonText(thirdButtonText)
                    setThirdButtonColor(
                        attributes.getColor(
                            R.styleable.MultipleButtonsView_mbv_third_text_color,
                            ContextCompat.getColor(context, R.color.black)
                        )
                    )
                    hasThirdButton = true
                }
            }

            // Recycles attrs
            attributes.recycle()
        }
        //endregion

        if (isInEditMode) return

        updateButtons()
    }

    //region Public members
    interface ButtonsClickListener {
        fun onFirstButtonClick()
        fun onSecondButtonClick()
        fun onThirdButtonClick()
    }
    /**
     * Empty default bodies let a subclass override only the callbacks it needs.
     */
    open class ButtonsClickListenerAdapter: ButtonsClickListener {
        override fun onFirstButtonClick() {}
        override fun onSecondButtonClick() {}
        override fun onThirdButtonClick() {}
    }
    //endregion

    //region Setters
    fun setBottomSpacing(bottomSpacing: Int) {
        for (view in listOf(firstButton, secondButton, thirdButton)) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                bottomSpacing
            )
        }
        for (separator in listOf(firstSecondButtonSeparator, secondThirdButtonSeparator)) {
            (separator.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = bottomSpacing
            separator.invalidate()
        }
    }
    fun setFirstButtonColor(firstButtonColor: Int) {
        this.firstButton.setTextColor(firstButtonColor)
    }
    fun setFirstButtonText(firstButtonText: String) {
        this.firstButton.text = firstButtonText
    }
    /**
     * Accepts only the adapter type, while the public property accepts any ButtonsClickListener.
     */
    fun setOnButtonsClickListener(buttonsClickListener: ButtonsClickListenerAdapter) {
        this.buttonsClickListener = buttonsClickListener
    }
    fun setSecondButtonColor(secondButtonColor: Int) {
        this.secondButton.setTextColor(secondButtonColor)
    }
    /**
     * Also marks the second button as present, but its group only becomes visible if this runs
     * before updateButtons.
     */
    fun setSecondButtonText(secondButtonText: String) {
        this.secondButton.text = secondButtonText
        this.hasSecondButton = true
    }
    fun setThirdButtonColor(thirdButtonColor: Int) {
        this.thirdButton.setTextColor(thirdButtonColor)
    }
    fun setThirdButtonText(thirdButtonText: String) {
        this.thirdButton.text = thirdButtonText
        this.hasThirdButton = true
    }
    //endregion
}
