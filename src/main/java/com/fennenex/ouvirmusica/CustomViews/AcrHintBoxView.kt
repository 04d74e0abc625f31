/*
 * A hint card with a title, a subtitle and a button whose taps are reported to listener. Its
 * background image is loaded only while the view is attached and VISIBLE. The attach, detach and
 * setVisibility hooks hand the image view to ImageViewUtils.clear when the card is detached or
 * hidden.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fennenex.ouvirmusica.R
import unnamed.ImageViewUtils

class AcrHintBoxView : RelativeLayout {

    lateinit var backgroundView: ImageView
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var gotItButton: View

    /**
     * While null, button taps are ignored.
     */
    var listener: OnGotItListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    fun initViews(context: Context) {
        inflate(context, R.layout.acr_hint_box_view, this)

        backgroundView = findViewById(R.id.acr_hint_box_image)
        titleView = findViewById(R.id.acr_hint_box_title)
        subtitleView = findViewById(R.id.acr_hint_box_subtitle)
        gotItButton = findViewById(R.id.acr_hint_box_button)

        // In the layout editor the views are still bound for the preview, but no click handler is
        // set.
        if (isInEditMode) {
            return
        }

        gotItButton.setOnClickListener {
            listener?.onGotItClick()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Checks only this view's own visibility flag, not its parents'.
        if (visibility == VISIBLE) {
            showBackground()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        clearBackground()
    }

    override fun setVisibility(visibility: Int) {
        val previousVisibility = getVisibility()
        super.setVisibility(visibility)
        // Setting the same value again does nothing; INVISIBLE and GONE both clear the image, and
        // VISIBLE loads it.
        if (previousVisibility != visibility) {
            if (visibility != VISIBLE) {
                clearBackground()
            } else {
                showBackground()
            }
        }
    }

    private fun showBackground() {
        backgroundView.setImageResource(R.drawable.acr_card)
    }

    private fun clearBackground() {
        ImageViewUtils.clear(backgroundView)
    }

    interface OnGotItListener {
        fun onGotItClick()
    }
}
