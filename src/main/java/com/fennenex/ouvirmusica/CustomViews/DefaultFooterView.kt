/*
 * Builds a footer from a string resource that holds an "@" placeholder, which is drawn as the
 * favourite icon. applyFooterText finds the placeholder and wraps the icon in an ImageSpan over
 * that one character. It then sets the spanned text on the first text view.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.R

class DefaultFooterView : ConstraintLayout {

    lateinit var mFirstLine: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        inflate(context, R.layout.default_footer, this)
        mFirstLine = findViewById(R.id.text_first_part)
        applyFooterText()
    }

    private fun applyFooterText() {
        val fullStringText = resources.getString(R.string.made_with_love_in_bh)
        // The string must contain "@"; otherwise indexOf returns -1 and setSpan rejects the range.
        val heartPlaceholderIndex = fullStringText.indexOf("@")
        val HEART_DRAWABLE_INDEX_BEGIN = heartPlaceholderIndex
        // Example: "@" at index 12 gives a span from 12 to 13, covering only that character.
        val HEART_DRAWABLE_INDEX_END = HEART_DRAWABLE_INDEX_BEGIN + 1

        val heartDrawable = ContextCompat.getDrawable(context, R.drawable.icone_favorito)!!
        // ImageSpan draws the drawable within its bounds, so the bounds are set to its natural
        // size.
        heartDrawable.setBounds(0, 0, heartDrawable.intrinsicWidth, heartDrawable.intrinsicHeight)
        val span = ImageSpan(heartDrawable, ImageSpan.ALIGN_BASELINE)

        val spannedText = SpannableString(fullStringText)
        spannedText.setSpan(span, HEART_DRAWABLE_INDEX_BEGIN, HEART_DRAWABLE_INDEX_END, 0)
        mFirstLine.text = spannedText
    }
}
