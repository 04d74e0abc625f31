/*
 * Supplies an abstract header for bottom sheets. The fixed layout is inflated once, during
 * construction. Subclasses or callers then place a single child view into its content container,
 * centered.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennenex.ouvirmusica.R

abstract class BottomSheetHeaderView(
    context: Context?,
    set: AttributeSet?
) : ConstraintLayout(context, set) {

    /**
     * Assigned only when initViews receives a non-null context, so setHeaderContentView depends on
     * that having happened.
     */
    private lateinit var contentContainer: FrameLayout

    init {
        initViews(context)
    }

    @CallSuper
    open fun initViews(context: Context?) {
        if (context == null) {
            return
        }

        inflate(context, R.layout.letras_bottom_sheet_header_view, this)

        contentContainer = findViewById(R.id.content_container)

        if (isInEditMode) {
        }
    }

    fun setHeaderContentView(view: View) {
        contentContainer.removeAllViews()
        contentContainer.addView(view)

        (view.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = Gravity.CENTER
        }
    }
}
