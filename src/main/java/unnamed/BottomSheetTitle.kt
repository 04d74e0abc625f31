/*
 * A bottom sheet layout whose content is one inflated TextView; getContentView stores it in
 * titleView, so title may only be read or set after that call.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView

import com.fennenex.ouvirmusica.R

class BottomSheetTitle(context: Context) : BottomSheetLayout(context) {

    private lateinit var titleView: TextView

    var title: CharSequence
        get() = titleView.text ?: ""
        set(value) { titleView.text = value }

    override fun getContentView(): View {
        return (inflate(context, R.layout.bottom_sheet_title_header_content, null) as TextView).also { titleView = it }
    }
}
