/*
 * Shows four stacked circle images and can spin them, alternating counterclockwise and clockwise.
 * Construction inflates the layout, binds the circles and builds one AnimatorSet that plays all
 * four rotations together; startAnimation and stopAnimation then drive that set. The setVisibility
 * override ties images to visibility: turning VISIBLE loads the error-circle drawables, and any
 * other state stops the rotation and clears the images. Each mutating method synchronizes on LOCK,
 * a single companion object shared by every instance of this class.
 */
package com.fennenex.ouvirmusica.CustomViews.Acr

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

import com.fennenex.ouvirmusica.R

import unnamed.ImageViewUtils

class AcrIdleView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        /**
         * Milliseconds per full turn: 360 degrees over 60000 ms is 6 degrees per second for every
         * circle.
         */
        private const val DURATION = 60000L

        @JvmField val LOCK: Any = Any()
    }

    private lateinit var circle1View: ImageView
    private lateinit var circle2View: ImageView
    private lateinit var circle3View: ImageView
    private lateinit var circle4View: ImageView

    private val animatorSet: AnimatorSet = AnimatorSet()

    init {
        initViews(context)
    }

    /**
     * Only setVisibility calls this, on a change to VISIBLE; it sets images but starts no
     * rotation.
     */
    private fun showErrorCircles() {
        synchronized(LOCK) {
            circle1View.setImageResource(R.drawable.circulos_tela_de_erro_1)
            circle2View.setImageResource(R.drawable.circulos_tela_de_erro_2)
            circle3View.setImageResource(R.drawable.circulos_tela_de_erro_3)
            circle4View.setImageResource(R.drawable.circulos_tela_de_erro_4)
        }
    }

    private fun createRotation(view: View, clockwise: Boolean, duration: Long): ObjectAnimator {
        // Each cycle runs linearly from 0 to
        // +/-360 degrees, repeating until cancelled.
        return ObjectAnimator.ofFloat(view, View.ROTATION, 0f, (if (clockwise) 360 else -360).toFloat())
            .apply {
                setDuration(duration)
                interpolator = LinearInterpolator()
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
            }
    }

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.acr_idle_view, this)

        circle1View = findViewById(R.id.circle_1)
        circle2View = findViewById(R.id.circle_2)
        circle3View = findViewById(R.id.circle_3)
        circle4View = findViewById(R.id.circle_4)

        // Layout previews return here, so the set gets no animators and starting it in the editor
        // rotates nothing.
        if (isInEditMode) {
            return
        }

        val animators = arrayOf<Animator>(
            createRotation(circle1View, false, DURATION),
            createRotation(circle2View, true, DURATION),
            createRotation(circle3View, false, DURATION),
            createRotation(circle4View, true, DURATION)
        )
        animatorSet.playTogether(*animators)
    }

    fun startAnimation() {
        synchronized(LOCK) {
            animatorSet.start()
        }
    }

    fun stopAnimation() {
        synchronized(LOCK) {
            // Cancelling leaves each circle at the angle it had reached; clearAnimation affects
            // view Animations, not these property animators.
            animatorSet.cancel()
            circle1View.clearAnimation()
            circle2View.clearAnimation()
            circle3View.clearAnimation()
            circle4View.clearAnimation()
        }
    }

    fun hideCircles() {
        synchronized(LOCK) {
            // Java monitors are reentrant, so stopAnimation can take LOCK again while this block
            // holds it.
            stopAnimation()

            ImageViewUtils.clear(circle1View)
            ImageViewUtils.clear(circle2View)
            ImageViewUtils.clear(circle3View)
            ImageViewUtils.clear(circle4View)
        }
    }

    override fun setVisibility(visibility: Int) {
        val previousVisibility = getVisibility()
        super.setVisibility(visibility)
        // super runs first, so the value is always applied; only a real change goes on to swap the
        // images.
        if (previousVisibility == visibility) {
            return
        }

        when (visibility) {
            View.VISIBLE -> showErrorCircles()
            else -> hideCircles()
        }
    }
}
