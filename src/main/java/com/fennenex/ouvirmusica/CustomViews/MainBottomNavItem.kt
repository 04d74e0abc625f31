/*
 * Vertical, centered icon-plus-label item for the bottom bar. It inflates its own layout and takes
 * its icon and text from the mbni_icon and mbni_text attributes when they are given. It recolors
 * both from ColorHelper whenever its selected flag actually changes.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import unnamed.setRippleAsBackground

class MainBottomNavItem(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var imageView: ImageView
    private lateinit var textView: TextView

    init {
        loadAttributes(context, attrs)
    }

    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        LinearLayout.inflate(context, R.layout.main_bottom_nav_item, this)
        imageView = findViewById(R.id.image_view)
        textView = findViewById(R.id.text_view)

        configureLayout()

        // Absent attributes leave the layout's own icon and text. The TypedArray is recycled in
        // finally even if a read throws.
        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MainBottomNavItem, 0, 0)

            try {
                val drawable = a.getDrawable(R.styleable.MainBottomNavItem_mbni_icon)
                if (drawable != null) {
                    imageView.setImageDrawable(drawable)
                }

                val text = a.getString(R.styleable.MainBottomNavItem_mbni_text)
                if (text != null) {
                    textView.text = text
                }
            } finally {
                a.recycle()
            }
        }

        if (isInEditMode) {
            return
        }
    }

    private fun configureLayout() {
        this.gravity = Gravity.CENTER
        this.orientation = LinearLayout.VERTICAL

        setRippleAsBackground()
    }

    override fun setSelected(selected: Boolean) {
        // Read before super.setSelected so that repeated calls with the same value skip the
        // recoloring. An item that was never selected keeps the layout's colors, since
        // setSelected(false) on it returns early.
        val prevSelected = this.isSelected
        super.setSelected(selected)
        if (prevSelected == selected) {
            return
        }

        if (selected) {
            imageView.setColorFilter(ColorHelper.selectedColor())
            textView.setTextColor(ColorHelper.selectedColor())
        } else {
            // Deselecting clears the icon's color filter rather than tinting it with the
            // unselected color, which is applied only to the text.
            imageView.colorFilter = null
            textView.setTextColor(ColorHelper.unselectedColor())
        }
    }

}
