/*
 * Hosts a LyricsVideoFragment in this FrameLayout and sizes the view between zero and a maximum to
 * open or close the video. Two ValueAnimators drive the size: their update listeners scale
 * layoutParams through applyScale and report progress, while their start, end and cancel callbacks
 * move currentAnimationState through WILL_OPEN, OPENING, OPENED or WILL_CLOSE, CLOSING, CLOSED,
 * and back to NONE on cancel. Every callback changes state under lock and only from the state it
 * expects, so a callback from a cancelled animator leaves the state alone. Most other public
 * methods forward to the fragment.
 */
package com.fennenex.ouvirmusica.CustomViews.Lyrics

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.fennenex.ouvirmusica.Activities.LetrasBaseActivity
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Services.PlayerService

import unnamed.ArtworkSize
import unnamed.LyricsVideoFragment
import unnamed.PlayerMediaBridge
import unnamed.ScreenUtils

class LyricsVideoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    enum class AnimationState {
        NONE,
        WILL_OPEN,
        OPENING,
        OPENED,
        WILL_CLOSE,
        CLOSING,
        CLOSED
    }

    interface VideoStateListener {
        fun onOpenStart()

        fun onOpenProgress(progress: Float)

        fun onOpenEnd()

        fun onCloseStart()

        fun onCloseProgress(progress: Float)

        fun onCloseEnd()
    }

    /**
     * Private object used only to guard currentAnimationState, so no outside code can synchronize
     * on it.
     */
    private val lock: Any = Any()

    private lateinit var videoFragment: LyricsVideoFragment
    private lateinit var openVideoAnimator: ValueAnimator
    private lateinit var closeVideoAnimator: ValueAnimator

    /**
     * The fully open size, recomputed by computeMaxSize whenever either animator starts; both stay
     * 0 until then, so any earlier applyScale gives a zero-size view.
     */
    var maxWidth: Int = 0
        private set
    var maxHeight: Int = 0
        private set
    var currentAnimationState = AnimationState.NONE
        private set
    var videoStateListener: VideoStateListener? = null

    fun setOnClickVideoExitButton(listener: LyricsVideoFragment.LyricsVideoCallback) {
        videoFragment.setCallback(listener)
    }

    fun setOnVideoClickListener(listener: LyricsVideoFragment.LyricsVideoListener) {
        videoFragment.listener = listener
    }

    init {
        init(context)
    }

    private fun init(context: Context) {
        // The view must be created with a LetrasBaseActivity context; any other context throws
        // ClassCastException here.
        val activity = context as LetrasBaseActivity
        val fm = activity.supportFragmentManager
        // Reuses a fragment already registered under the tag, or creates one, then places it in
        // the container whose id is this view's id.
        videoFragment = (fm.findFragmentByTag("player_frag_tag") ?: LyricsVideoFragment()) as LyricsVideoFragment
        // Add Music Video Player Fragment
        fm.beginTransaction()
            .replace(id, videoFragment, "player_frag_tag")
            .commit()
        openVideoAnimator = ValueAnimator.ofFloat(0f, 1f)
        openVideoAnimator.interpolator = DecelerateInterpolator()
        openVideoAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                synchronized(lock) {
                    // Only a start requested through startOpenAnimation, which sets WILL_OPEN, is
                    // acted on; the size is computed here so the current orientation is used on
                    // each open.
                    if (currentAnimationState == AnimationState.WILL_OPEN) {
                        currentAnimationState = AnimationState.OPENING
                        computeMaxSize()
                        setBackgroundResource(R.color.transparent)
                        videoStateListener?.onOpenStart()
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                synchronized(lock) {
                    if (currentAnimationState == AnimationState.OPENING) {
                        // Background is transparent while the size changes and black once fully
                        // open.
                        setBackgroundResource(R.color.black)
                        currentAnimationState = AnimationState.OPENED
                        videoStateListener?.onOpenEnd()
                    }
                }
            }

            // Android calls onAnimationEnd right after a cancel; since the state is already NONE
            // by then, onOpenEnd is skipped.
            override fun onAnimationCancel(animation: Animator?) {
                synchronized(lock) {
                    if (currentAnimationState == AnimationState.WILL_OPEN || currentAnimationState == AnimationState.OPENING) {
                        currentAnimationState = AnimationState.NONE
                    }
                }
            }
        })
        openVideoAnimator.addUpdateListener {
            // With duration 0 the animator reaches fraction 1 in one step, so this listener sees
            // the full size directly.
            val alpha = it.animatedFraction
            applyScale(alpha)
            videoStateListener?.onOpenProgress(alpha)
        }
        closeVideoAnimator = ValueAnimator.ofFloat(0f, 1f)
        closeVideoAnimator.interpolator = DecelerateInterpolator()
        closeVideoAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
                synchronized(lock) {
                    if (currentAnimationState == AnimationState.WILL_CLOSE) {
                        currentAnimationState = AnimationState.CLOSING
                        computeMaxSize()
                        setBackgroundResource(R.color.transparent)
                        videoStateListener?.onCloseStart()
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                synchronized(lock) {
                    // onCloseEnd runs before the state becomes CLOSED, so a listener reading
                    // currentAnimationState inside it still sees CLOSING.
                    if (currentAnimationState == AnimationState.CLOSING) {
                        videoStateListener?.onCloseEnd()
                        currentAnimationState = AnimationState.CLOSED
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
                synchronized(lock) {
                    if (currentAnimationState == AnimationState.WILL_CLOSE || currentAnimationState == AnimationState.CLOSING) {
                        currentAnimationState = AnimationState.NONE
                    }
                }
            }
        })
        closeVideoAnimator.addUpdateListener {
            // Closing runs the progress backwards, from full size down to zero.
            val alpha = 1f - it.animatedFraction
            videoStateListener?.onCloseProgress(alpha)
            applyScale(alpha)
        }
    }

    fun stopVideo() {
        videoFragment.stopVideo()
    }

    fun hideVideo() {
        videoFragment.setVideoVisibility(View.GONE)
    }

    fun releaseVideo() {
        videoFragment.stopVideo()
    }

    fun showVideo() {
        // Returns without showing anything when PlayerMediaBridge has no connected player.
        videoFragment.showVideo(PlayerMediaBridge.get().connectedPlayer ?: return)
    }

    fun playVideo() {
        videoFragment.showVideoMode(true)
    }

    fun resetVideo() {
        videoFragment.exitImmersiveMode()
    }

    fun pauseVideo() {
        videoFragment.pauseVideo()
    }

    fun showVideoOnTop(show: Boolean) {
        videoFragment.showVideoMode(show)
    }

    fun setVideoVisibility(visibility: Int) {
        videoFragment.setVideoVisibility(visibility)
    }

    fun onVisibilityChange(visible: Boolean) {
        synchronized(lock) {
            // Hides an open or opening video; the close animator's listener brings the thumbnail back.
            if (currentAnimationState == AnimationState.WILL_OPEN || currentAnimationState == AnimationState.OPENING || currentAnimationState == AnimationState.OPENED) {
                // If the open animator is running, its cancel callback sets NONE on this thread,
                // which works because synchronized is reentrant; the state is then overwritten
                // with WILL_CLOSE.
                openVideoAnimator.cancel()
                currentAnimationState = AnimationState.WILL_CLOSE
                // Zero duration makes the close jump straight to scale 0.
                closeVideoAnimator.duration = 0
                closeVideoAnimator.start()
            }
        }
    }

    fun bindService(service: PlayerService, play: Boolean) {
        videoFragment.onServiceChanged(service, play)
    }

    private fun isPortrait(): Boolean {
        return (ScreenUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT)
    }

    private fun computeMaxSize() {
        val artworkSize = ArtworkSize(context)
        if (isPortrait()) {
            // For example a portrait width of 1080 px gives maxHeight 1080 / 1.7777778 = 607.5,
            // truncated to 607.
            maxWidth = artworkSize.portraitWidth()
            // 16:9 aspect ratio
            maxHeight = (maxWidth / 1.7777778f).toInt()
        } else {
            // In landscape the height comes from ArtworkSize instead of the 16:9 ratio.
            maxWidth = artworkSize.landscapeWidth()
            maxHeight = artworkSize.height()
        }
    }

    /**
     * Changes the attached layoutParams in place; with a 1080 x 607 maximum, scale 0.5 gives 540 x
     * 303 after truncation. The view needs layout params already, or this throws.
     */
    private fun applyScale(scale: Float) {
        layoutParams.width = (maxWidth * scale).toInt()
        layoutParams.height = (maxHeight * scale).toInt()
        requestLayout()
    }

    fun startOpenAnimation(animate: Boolean) {
        synchronized(lock) {
            // A second open request while opening or open is ignored, so repeated calls don't
            // restart the animation.
            if (currentAnimationState == AnimationState.WILL_OPEN || currentAnimationState == AnimationState.OPENING || currentAnimationState == AnimationState.OPENED) {
                // Do nothing.
            } else {
                // Cancelling the close first lets its cancel callback drop a WILL_CLOSE or CLOSING
                // state to NONE before WILL_OPEN is set.
                closeVideoAnimator.cancel()
                currentAnimationState = AnimationState.WILL_OPEN
                // Duration is always 0 here, so the open jumps straight to full size.
                openVideoAnimator.duration = 0
                openVideoAnimator.start()
            }
        }
    }

    fun restartOpenAnimation(animate: Boolean) {
        synchronized(lock) {
            // Forcing NONE bypasses the already-open check in startOpenAnimation, so the open runs
            // again and recomputes the size; the nested lock is reentrant.
            currentAnimationState = AnimationState.NONE
            startOpenAnimation(animate)
        }
    }

}
