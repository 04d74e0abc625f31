/*
 * Runs Android view transitions that move and resize a view to a target Rect, optionally hidden
 * behind an alpha fade. The start methods turn a TransitionType into a sequence of property
 * animators and put it in an AnimatorSet. They start that set and then pass it to setAnimatorSet,
 * which cancels the set tracked before. Only one set is tracked at a time, so a new transition
 * interrupts the previous one. cancelAnimation ends and clears whichever set is current.
 */
package unnamed

import android.animation.Animator.AnimatorListener
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class TransitionAnimator {

    enum class TransitionType {
        FADE, FIRST_OPENING_FADE, TRANSLATION, NO_ANIM, DEFAULT
    }
    /**
     * The fallback used when callers pass DEFAULT. It is never reassigned, so DEFAULT always
     * behaves as FADE.
     */
    private val transitionType = TransitionType.FADE

    /**
     * Duration in milliseconds for animators built with usingDuration true. Otherwise the duration
     * is 0 and the step completes at once.
     */
    var animationDuration: Long = 250

    private var animatorSet: AnimatorSet? = null

    fun cancelAnimation() {
        // end() comes first so the views snap to their final bounds and alpha, and listeners get
        // their end callbacks before being detached.
        animatorSet?.let {
            it.end()
            it.cancel()
            it.removeAllListeners()
        }
        setAnimatorSet(null)
    }

    fun fadeIn(view: View, usingDuration: Boolean) : ObjectAnimator {
        // Starts from the view's current alpha, so a view at 0.4 fades to 1 over the full duration
        // instead of restarting from 0.
        val pValuesAlpha : PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, view.alpha, 1.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, pValuesAlpha)
        animator.duration = if (usingDuration) animationDuration else 0
        return animator
    }

    fun fadeOut(view: View, usingDuration: Boolean) : ObjectAnimator {
        val pValuesAlpha : PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.ALPHA, view.alpha, 0.0f)
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, pValuesAlpha)
        animator.duration = if (usingDuration) animationDuration else 0
        return animator
    }

    fun createTranslationAnimator(view: View, toRect: Rect, usingDuration: Boolean) : ObjectAnimator {
        val pValuesTx : PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, view.x, toRect.left.toFloat())
        val pValuesTy : PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, view.y, toRect.top.toFloat())
        // Width and height animate as ints from the current size to the rect's size. For example,
        // a 100x50 view moving toward Rect(0, 0, 300, 200) grows to 300x200 while it moves.
        val pValuesWidth : PropertyValuesHolder = PropertyValuesHolder.ofInt(WidthProperty, view.width, toRect.width())
        val pValuesHeight : PropertyValuesHolder = PropertyValuesHolder.ofInt(HeightProperty, view.height, toRect.height())
        val animator = ObjectAnimator.ofPropertyValuesHolder(view, pValuesTx, pValuesTy, pValuesWidth, pValuesHeight)
        animator.duration = if (usingDuration) animationDuration else 0
        return animator
    }

    fun startTransition(transitionAnimationType: TransitionAnimator.TransitionType,
                        expandedRect: Rect,
                        target: View,
                        listener: AnimatorListener?
    ) {
        // DEFAULT resolves to transitionType, so passing DEFAULT runs startFadeExpand.
        val finalTransitionAnimationType = if (transitionAnimationType == TransitionType.DEFAULT) transitionType else transitionAnimationType
        when(finalTransitionAnimationType) {
            TransitionType.TRANSLATION -> startTranslation(target, expandedRect, true, listener)
            // NO_ANIM reuses the translation path with zero duration, so the view jumps to the
            // rect in one step and the listener still gets its callbacks.
            TransitionType.NO_ANIM -> startTranslation(target, expandedRect, false, listener)
            TransitionType.FIRST_OPENING_FADE -> startFirstOpeningFade(expandedRect, target, listener)
            TransitionType.FADE -> startFadeExpand(target, expandedRect, listener)
            else -> {}
        }
    }

    fun startShrinkTransition(transitionAnimationType: TransitionAnimator.TransitionType,
                              shrunkRect: Rect,
                              target: View,
                              listener: AnimatorListener
    ) {
        val finalTransitionAnimationType = if (transitionAnimationType == TransitionType.DEFAULT) transitionType else transitionAnimationType
        // FIRST_OPENING_FADE has no branch here and falls into else, so nothing starts and the
        // listener is never called.
        when(finalTransitionAnimationType) {
            TransitionType.TRANSLATION -> startShrinkTranslation(target, shrunkRect, true, listener)
            TransitionType.NO_ANIM -> startShrinkTranslation(target, shrunkRect, false, listener)
            TransitionType.FADE -> startFadeShrink(target, shrunkRect, listener)
            else -> {}
        }
    }

    fun startTranslation(view: View, toRect: Rect, usingDuration: Boolean, listener: AnimatorListener?) {
        // createAnimators
        val animator = createTranslationAnimator(view, toRect, usingDuration)
        val animatorSet = AnimatorSet()
        // Wrapping the single animator in a set lets setAnimatorSet and cancelAnimation handle it
        // the same way as the multi-step transitions.
        animatorSet.play(animator)
        if (listener != null) {
            animatorSet.addListener(listener)
        }
        animatorSet.start()
        // The set is started before it is stored, so setAnimatorSet cancels the previously tracked
        // set and not this one.
        setAnimatorSet(animatorSet)
    }

    fun startShrinkTranslation(view: View, target: Rect, usingDuration: Boolean, listener: AnimatorListener) {
        val animator = createTranslationAnimator(view, target, usingDuration)
        val animatorSet = AnimatorSet()
        animatorSet.play(animator)
        animatorSet.addListener(listener)
        animatorSet.start()
        setAnimatorSet(animatorSet)
    }

    fun startFirstOpeningFade(toRect: Rect, view: View, listener: AnimatorListener?) {
        // 1st: move(toRect)    2nd: fadeIn(view)
        val animator1 = createTranslationAnimator(view, toRect, false)
        val animator2 = fadeIn(view, true)
        animator2.interpolator = AccelerateDecelerateInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animator1, animator2)
        if (listener != null) {
            animatorSet.addListener(listener)
        }
        animatorSet.start()
        setAnimatorSet(animatorSet)
    }

    fun startFadeExpand(view: View, toRect: Rect, listener: AnimatorListener?) {
        // 1st: fadeOut(view)   2nd: move(toRect)   3rd: fadeIn(view)
        val animator1 = fadeOut(view, true)
        val animator2 = createTranslationAnimator(view, toRect, false)
        val animator3 = fadeIn(view, true)
        // animator3 was created before the fade-out runs, so it captured the old alpha.
        // setFloatValues forces it to animate from 0 to 1 instead.
        animator3.setFloatValues(0.0f, 1.0f)
        val animatorSet = AnimatorSet()
        // Hides the view over animationDuration, snaps it to toRect, then reveals it, so the move
        // happens while the view is invisible. The total time is about twice animationDuration.
        animatorSet.playSequentially(animator1, animator2, animator3)
        if (listener != null) {
            animatorSet.addListener(listener)
        }
        animatorSet.start()
        setAnimatorSet(animatorSet)
    }

    fun startShrinkFade(target: View, shrunkRect: Rect, listener: AnimatorListener?) {
        // 1st: move(shrunkRect)    2nd: fadeIn(target)
        val animator1 = createTranslationAnimator(target, shrunkRect, false)
        val animator2 = fadeIn(target, true)
        animator2.interpolator = AccelerateDecelerateInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(animator1, animator2)
        if (listener != null) {
            animatorSet.addListener(listener)
        }
        animatorSet.start()
        setAnimatorSet(animatorSet)
    }

    fun startFadeShrink(view: View, toRect: Rect, listener: AnimatorListener?) {
        // 1st: fadeOut(view)   2nd: move(toRect)   3rd: fadeIn(view)
        val animator1 = fadeOut(view, true)
        val animator2 = createTranslationAnimator(view, toRect, false)
        val animator3 = fadeIn(view, true)
        animator3.setFloatValues(0.0f, 1.0f)
        val animatorSet = AnimatorSet()
        // Same hide, snap and reveal order as startFadeExpand, with toRect as the shrunk bounds.
        animatorSet.playSequentially(animator1, animator2, animator3)
        if (listener != null) {
            animatorSet.addListener(listener)
        }
        animatorSet.start()
        setAnimatorSet(animatorSet)
    }

    fun setAnimatorSet(set: AnimatorSet?) {
        // cancel() leaves the old set's views at their mid-animation values, unlike
        // cancelAnimation, which ends the set first.
        animatorSet?.cancel()
        animatorSet = set
    }
}
