package unnamed

import android.content.res.Resources
import android.text.SpannableString
import android.text.style.StyleSpan
import android.graphics.Typeface

/** The last chip of the genre filter row, which opens the list of all genres. */
class LoadMoreFilter(label: CharSequence) : FilterItem<CharSequence>(null, label.toString(), label) {

    companion object {
        /** The chip's text, in bold. */
        @JvmStatic
        fun buildLabel(res: Resources, text: String): CharSequence =
            SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0) }
    }
}
