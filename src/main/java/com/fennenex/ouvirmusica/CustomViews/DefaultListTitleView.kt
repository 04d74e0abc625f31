/*
 * A list heading whose text, color and size preset come from XML attributes or setters. titleType
 * picks a pair of dimension resources for text size and minimum height, and its setter applies
 * them again. titleColor and titleText write straight through to the inner TextView.
 * Initialisation inflates the layout and binds the title view. It then either reads the styled
 * attributes or applies the default preset.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.R

class DefaultListTitleView : FrameLayout {

    lateinit var titleView: TextView

    /**
     * Null is stored but leaves the current text color unchanged.
     */
    var titleColor: Int? = null
        set(value) {
            field = value
            value?.run {
                titleView.setTextColor(this)
            }
        }
    var titleText: String
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }
    /**
     * The initializer does not run this setter, so initViews has to apply the default preset's
     * dimensions itself.
     */
    var titleType: TitleType = TitleType.SECTION_TITLE
        set(value) {
            field = value
            applyTypeDimensions()
        }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context) : super(context) {
        initViews(context, null)
    }

    /**
     * Ordinal order matters: dltv_type values 0, 1 and 2 map to PAGE_TITLE, SECTION_TITLE and
     * SUBSECTION_TITLE.
     */
    enum class TitleType(
        @DimenRes val textSizeRes: Int,
        @DimenRes val minHeightRes: Int
    ) {
        PAGE_TITLE(
            R.dimen.default_list_title_view_type_page_text_size,
            R.dimen.default_list_title_view_type_page_min_height
        ),
        SECTION_TITLE(
            R.dimen.default_list_title_view_type_section_text_size,
            R.dimen.default_list_title_view_type_section_min_height
        ),
        SUBSECTION_TITLE(
            R.dimen.default_list_title_view_type_subsection_text_size,
            R.dimen.default_list_title_view_type_subsection_min_height
        )
    }

    private fun initViews(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.default_list_title_view, this)
        titleView = findViewById(R.id.title)
        // With attributes, assigning titleType in applyAttributes triggers applyTypeDimensions.
        // Without them, the default SECTION_TITLE is applied directly.
        attrs?.run {
            applyAttributes(this)
        } ?: run {
            applyTypeDimensions()
        }
        if (isInEditMode) {
            return
        }
    }

    private fun applyAttributes(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.DefaultListTitleView,
            0,
            0
        )

        with(typedArray) {
            titleColor = getColor(
                R.styleable.DefaultListTitleView_dltv_color,
                ContextCompat.getColor(
                    context,
                    R.color.default_list_title_view_default_text_color
                )
            )
            // A missing text attribute gives an empty title.
            titleText = getString(R.styleable.DefaultListTitleView_dltv_text).orEmpty()
            // A missing type defaults to 0, which is PAGE_TITLE rather than the property's
            // SECTION_TITLE default. Values outside 0..2 throw on the array index.
            val typePos = getInteger(R.styleable.DefaultListTitleView_dltv_type, 0)
            titleType = TitleType.values()[typePos]
        }

        // The TypedArray is recycled only after every attribute has been read.
        typedArray.recycle()
    }

    private fun applyTypeDimensions() {
        titleView.minHeight = context.resources.getDimensionPixelSize(titleType.minHeightRes)
        // Uses pixel units because getDimensionPixelSize has already converted the dimension; any
        // other unit would scale it a second time.
        titleView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            context.resources.getDimensionPixelSize(titleType.textSizeRes).toFloat()
        )
    }
}
