/*
 * Base view for bottom sheets that inflates a shared header layout into itself, applies a rounded
 * background, and places the subclass's content view inside the header's content container, all
 * during construction.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.fennenex.ouvirmusica.R

/**
 * Generic class for bottom sheet layouts
 */
abstract class BottomSheetLayout(context: Context) : ConstraintLayout(context) {

    lateinit var contentContainer: FrameLayout

    init {
        // Runs from the superclass constructor, so getContentView is called before any subclass
        // property initializer has run.
        setupViews(context)
    }

    abstract fun getContentView(): View

    open fun setupViews(context: Context) {
        ViewGroup.inflate(context, R.layout.bottom_sheet_header, this)
        setBackgroundResource(R.drawable.white_top_rounded_shape)
        contentContainer = findViewById(R.id.content_container)
        with(getContentView()) {
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            contentContainer.addView(this)
        }
        if (isInEditMode){

        }
    }
}
