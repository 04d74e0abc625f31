/*
 * A subscription prompt card whose cancel and subscribe buttons forward taps to a
 * SubscriptionListener. Like the hint card, it loads its background drawable only while attached
 * and VISIBLE. When detached or hidden it passes the image view to ImageViewUtils.clear. Because
 * of this, the attach, detach and visibility hooks must stay in step.
 */
package com.fennenex.ouvirmusica.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fennenex.ouvirmusica.R
import unnamed.ImageViewUtils

class AcrSubscriptionBoxView : ConstraintLayout {

    lateinit var backgroundView: ImageView
    lateinit var cancelButton: View
    lateinit var subscribeButton: View

    /**
     * Set after construction; while null, taps on either button do nothing.
     */
    var listener: SubscriptionListener? = null

    interface SubscriptionListener {
        fun onSubscribeClick()
        fun onCancelClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    private fun initViews(context: Context) {
        inflate(context, R.layout.acr_subscription_box_view, this)

        backgroundView = findViewById(R.id.acr_subscription_box_image)
        cancelButton = findViewById(R.id.acr_subscription_cancel_button)
        subscribeButton = findViewById(R.id.acr_subscription_subscribe_button)

        // Skips click wiring in the layout editor, though the views stay bound so the preview
        // renders.
        if (isInEditMode) {
            return
        }

        cancelButton.setOnClickListener {
            listener?.onCancelClick()
        }

        subscribeButton.setOnClickListener {
            listener?.onSubscribeClick()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cleared the image, so it is loaded again on reattach if the card is visible.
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
        // Only a real change acts: GONE to INVISIBLE clears again, while VISIBLE to VISIBLE does
        // nothing.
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
}
