/*
 * Parses all text set on this view as HTML, including layout text, because TextView's constructor
 * passes it through the overridden setText; an optional attribute then underlines that initial
 * text.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.widget.TextView

import com.fennenex.ouvirmusica.R

/**
 * Text view that knows how to handle html marked text and some attribute work.
 */
class HtmlMarkedTextView(context: Context?, attrs: AttributeSet?) : TextView(context, attrs) {

    init {
        applyAttributes(context, attrs)
    }

    fun applyAttributes(context: Context?, attrs: AttributeSet?) {
        if (context == null) {
            return
        }
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.HtmlMarkedTextView, 0, 0)
            // When true, the text from the layout is underlined.
            if (ta.getBoolean(R.styleable.HtmlMarkedTextView_hmtv_underline, false)) {
                underlineText()
            }
            ta.recycle()
        }
    }

    fun underlineText() {
        // Here text is the already parsed Spanned, whose string form drops earlier formatting, so
        // underlining keeps only the plain characters plus the underline.
        text = "<u>$text</u>"
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null text becomes an empty string; API 24 and above uses the legacy mode flag, and older
        // versions use the one-argument call.
        val htmlString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text?.toString() ?: "", Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(text?.toString() ?: "")
        super.setText(htmlString, type)
        requestLayout()
    }
}
