/*
 * Renders a listening indicator: four shapes spinning clockwise at different speeds around an
 * inner circle, a text view with its own animation, and an optional subscription panel whose
 * button forwards clicks to listener. Construction inflates the layout, binds the views, builds
 * one AnimatorSet of the four rotations and loads the text, fade-in and fade-out animations. The
 * setVisibility override drives the lifecycle: turning VISIBLE loads the drawables and starts
 * every animation, while any other state hides the subscription panel, stops animations and clears
 * the images. The mutating methods synchronize on LOCK, one companion object shared by all
 * instances of this class and distinct from the idle view's lock.
 */
package com.fennenex.ouvirmusica.CustomViews.Acr

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout

import com.fennenex.ouvirmusica.R

import unnamed.ImageViewUtils
import unnamed.SimpleAnimationListener

class AcrListeningView constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    interface Listener {
        fun onSubscribeClick()
    }

    var listener: Listener? = null

    companion object {
        /**
         * Milliseconds per full turn: 2000 gives 180 degrees per second, 1333 about 270, 1000
         * gives 360 and 4000 gives 90, so shape 3 spins fastest and shape 4 slowest.
         */
        private const val SHAPE_1_DURATION = 2000L
        private const val SHAPE_2_DURATION = 1333L
        private const val SHAPE_3_DURATION = 1000L
        private const val SHAPE_4_DURATION = 4000L

        @JvmField val LOCK: Any = Any()
    }

    private lateinit var listeningTextView: View
    private lateinit var listeningTextAnim: Animation

    private lateinit var roundedShape1View: ImageView
    private lateinit var roundedShape2View: ImageView
    private lateinit var roundedShape3View: ImageView
    private lateinit var roundedShape4View: ImageView
    private lateinit var innerCircleView: ImageView

    private lateinit var listeningFadeInAnimation: Animation
    private lateinit var listeningFadeOutAnimation: Animation

    internal lateinit var subscriptionContainer: View
    internal lateinit var subscribeButton: View

    private val animatorSet: AnimatorSet = AnimatorSet()

    /**
     * The setter maps false to GONE, not INVISIBLE; the getter is true only for VISIBLE, so an
     * INVISIBLE container also reads false.
     */
    var subscriptionContainerVisible: Boolean
        get() = subscriptionContainer.visibility == View.VISIBLE
        set(subscriptionContainerVisible) {
            subscriptionContainer.visibility = if (subscriptionContainerVisible) View.VISIBLE else View.GONE
        }

    init {
        initViews(context)
    }

    private fun showRoundedShapes() {
        synchronized(LOCK) {
            roundedShape1View.setImageResource(R.drawable.circulo_1)
            roundedShape2View.setImageResource(R.drawable.circulo_2)
            roundedShape3View.setImageResource(R.drawable.circulo_3)
            roundedShape4View.setImageResource(R.drawable.circulo_4)
            innerCircleView.setImageResource(R.drawable.circulo_branco)
        }
    }

    private fun createRotation(view: View, clockwise: Boolean, duration: Long): ObjectAnimator {
        return ObjectAnimator.ofFloat(view, View.ROTATION, 0f, (if (clockwise) 360 else -360).toFloat())
            .apply {
                setDuration(duration)
                interpolator = LinearInterpolator()
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
            }
    }

    private fun initViews(context: Context) {
        View.inflate(context, R.layout.acr_listening_view, this)

        roundedShape1View = findViewById(R.id.rounded_shape_1)
        roundedShape2View = findViewById(R.id.rounded_shape_2)
        roundedShape3View = findViewById(R.id.rounded_shape_3)
        roundedShape4View = findViewById(R.id.rounded_shape_4)
        innerCircleView = findViewById(R.id.inner_circle)
        // rootView is the top of the hierarchy this view belongs to; while still unattached during
        // construction, that top is this view itself.
        listeningTextView = rootView.findViewById(R.id.acr_listening_text_view)
        subscriptionContainer = findViewById(R.id.subscription_container)
        subscribeButton = findViewById(R.id.subscribe_button)

        // Layout previews return before any animation is loaded, so the lateinit animation fields
        // and the click listener stay unset there.
        if (isInEditMode) {
            return
        }

        val animators = arrayOf<Animator>(
            createRotation(roundedShape1View, true, SHAPE_1_DURATION),
            createRotation(roundedShape2View, true, SHAPE_2_DURATION),
            createRotation(roundedShape3View, true, SHAPE_3_DURATION),
            createRotation(roundedShape4View, true, SHAPE_4_DURATION)
        )
        animatorSet.playTogether(*animators)

        listeningTextAnim = AnimationUtils.loadAnimation(context, R.anim.listening_anim)
        listeningFadeInAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        listeningFadeOutAnimation = AnimationUtils.loadAnimation(context, R.anim.fade_out)
        // Both fades last 250 ms whatever duration their resource files give.
        listeningFadeInAnimation.duration = 250
        listeningFadeOutAnimation.duration = 250

        // Setting visibility here goes through this class's override, so a real change to VISIBLE
        // also loads the shape drawables and calls startAnimations.
        listeningFadeInAnimation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }
        })
        // When the fade-out ends the view becomes GONE, which through the override hides the
        // subscription panel, stops animations and clears the images.
        listeningFadeOutAnimation.setAnimationListener(object : SimpleAnimationListener() {
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }
        })

        subscribeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no listener set, the click does nothing.
                listener?.onSubscribeClick()
            }
        })
    }

    /**
     * Fades this whole layout in, starts the four rotations together and starts the text view's
     * own animation.
     */
    fun startAnimations() {
        synchronized(LOCK) {
            startAnimation(listeningFadeInAnimation)
            animatorSet.start()
            listeningTextView.startAnimation(listeningTextAnim)
        }
    }

    fun stopAnimations() {
        synchronized(LOCK) {
            animatorSet.cancel()
            roundedShape1View.clearAnimation()
            roundedShape2View.clearAnimation()
            roundedShape3View.clearAnimation()
            roundedShape4View.clearAnimation()
            innerCircleView.clearAnimation()
            listeningTextView.clearAnimation()
            // Cancelling and resetting returns the text animation to its initial state, so the
            // next startAnimations plays it from the beginning.
            listeningTextAnim.cancel()
            listeningTextAnim.reset()
        }
    }

    fun hideViews() {
        synchronized(LOCK) {
            // LOCK is already held here; stopAnimations takes the same reentrant monitor, so this
            // call does not block.
            stopAnimations()

            ImageViewUtils.clear(roundedShape1View)
            ImageViewUtils.clear(roundedShape2View)
            ImageViewUtils.clear(roundedShape3View)
            ImageViewUtils.clear(roundedShape4View)
            ImageViewUtils.clear(innerCircleView)
        }
    }

    override fun setVisibility(visibility: Int) {
        val previousVisibility = getVisibility()
        super.setVisibility(visibility)
        // An unchanged visibility still reaches super but skips restarting or clearing anything.
        if (previousVisibility == visibility) {
            return
        }

        when (visibility) {
            View.VISIBLE -> {
                showRoundedShapes()
                startAnimations()
            }
            else -> {
                // The panel is forced GONE on every hide, so a later show starts without it until
                // subscriptionContainerVisible is set again.
                subscriptionContainerVisible = false
                hideViews()
            }
        }
    }
}
