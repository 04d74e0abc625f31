/*
 * Provides an icon-and-label button for the full player. It inflates its layout, takes the icon
 * and title from XML attributes, and becomes clickable outside the layout editor. setEnabled greys
 * the icon and label with one shared color and restores them when the button is enabled again. Two
 * setters swap the icon or the label from resources.
 */
package com.fennenex.ouvirmusica.CustomViews.Player

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.fennenex.ouvirmusica.R


class FullPlayerBottomButton(context: Context?, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs) {

    // Class components
    private lateinit var imageView: ImageView
    private lateinit var textView: TextView

    //region Constructor
    init {
        init(context, attrs)
    }
    //endregion

    //region Initialization
    private fun init(context: Context?, attrs: AttributeSet?) {
        // With a null context nothing is inflated and the view fields stay uninitialized, so every
        // later method that touches them depends on a non-null context.
        if (context == null) return

        inflate(context, R.layout.full_player_bottom_button, this)

        imageView = findViewById(R.id.image_view)
        textView = findViewById(R.id.text_view)

        attrs?.let {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.FullPlayerBottomButton)
            // Missing attributes yield null, which clears the image and the text.
            val icon = attributes.getDrawable(R.styleable.FullPlayerBottomButton_fpbb_icon)
            val title = attributes.getString(R.styleable.FullPlayerBottomButton_fpbb_title)
            imageView.setImageDrawable(icon)
            textView.text = title
            attributes.recycle()
        }

        if (isInEditMode) return

        isClickable = true
    }
    /**
     * Enabling removes the tint and always resets the text to md_grey_800, replacing any color set
     * elsewhere. Disabling uses SRC_ATOP, which paints the icon's visible pixels grey and keeps
     * its transparency.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            imageView.colorFilter = null
            textView.setTextColor(ContextCompat.getColor(context, R.color.md_grey_800))
        } else {
            val greyColor = ContextCompat.getColor(context, R.color.disabled_color_full_player)

            imageView.setColorFilter(greyColor, PorterDuff.Mode.SRC_ATOP)
            textView.setTextColor(greyColor)
        }
    }
    //endregion

    //region User actions
    fun setImageResource(@DrawableRes drawableRes: Int) {
        imageView.setImageResource(drawableRes)
    }
    fun setStringResource(@StringRes stringRes: Int) {
        textView.setText(stringRes)
    }
    //endregion User actions
}
