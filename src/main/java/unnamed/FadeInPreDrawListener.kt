/*
 * Fades and slides a layout into place once, on its first pre-draw, using the duration that the
 * given MostPopularFragment exposes as animationTime.
 */
package unnamed

import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

/**
 * [ViewTreeObserver.OnPreDrawListener] that fades the layout in when it is
 * about to be drawn.
 */
class FadeInPreDrawListener(private val layout: FrameLayout, private val fragment: MostPopularFragment) : ViewTreeObserver.OnPreDrawListener
{
    override fun onPreDraw(): Boolean
    {
        // Removing the listener first makes the animation start only once, even though pre-draw
        // fires before every frame.
        layout.viewTreeObserver.removeOnPreDrawListener(this)

        ViewCompat.animate(layout)
            .alpha(1f)
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(fragment.animationTime)
            .start()

        // Returning false cancels this draw pass, so the next frame is drawn with the animation
        // running.
        return false
    }
}
