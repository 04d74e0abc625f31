/*
 * Shows a compact player bar with album art, title, artist, a progress bar and play/pause and
 * forward buttons, driven by BasePlayerFragment through the set* overrides. setPlayerMode and
 * scheduleUpdate decide whether the bar is shown or hidden, either at once or by animating its
 * height between zero and the mini player dimension. resetPlayer registers the position listener
 * that feeds the progress bar and resetControls removes it, so the two are meant to be called in
 * pairs. Views are bound in onCreateView, and the dimensions and corner transform are set in
 * onActivityCreated; because these fields are lateinit, the set* methods need both steps done
 * first.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import android.animation.Animator
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.fennenex.ouvirmusica.Activities.LyricsActivity
import com.fennenex.ouvirmusica.R

class MiniPlayerFragment : BasePlayerFragment() {

    /**
     * Root of the inflated layout; showing and hiding change its height and visibility, and a
     * click on it opens lyrics.
     */
    private lateinit var rootView: View
    private lateinit var albumThumbView: ImageView
    private lateinit var songNameView: TextView
    private lateinit var artistNameView: TextView
    private lateinit var progressBar: ProgressBar

    private lateinit var playPauseButton: ImageView
    private lateinit var forwardButton: ImageView
    private lateinit var playerSourceImageView: ImageView
    /**
     * Glide manager tied to this fragment's lifecycle, used for album art loads.
     */
    private lateinit var glideManager: RequestManager

    private var cornerRadius: Int = 0
    /**
     * Built in onActivityCreated, so a setPhotoPath call before then fails on the unset lateinit.
     */
    private lateinit var roundedCornersTransform: CornerRadiusTransformation

    /**
     * Slide duration in milliseconds.
     */
    private val animationDuration = 250L
    /**
     * Last animator started, kept so animateVisibility can skip a new slide while one is running.
     */
    private var slideAnimator: ValueAnimator? = null
    /**
     * Full bar height in pixels; the animated height is this value times the current fraction.
     */
    private var miniPlayerHeight: Float = 0f

    override fun getFragmentTag(): String {
        return "MiniPlayerFragment"
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val context = requireContext()
        super.onActivityCreated(savedInstanceState)

        // getDimension returns pixels as a float, which the slide scales directly.
        miniPlayerHeight = context.resources.getDimension(R.dimen.mini_player_height)

        cornerRadius = context.resources.getDimensionPixelSize(R.dimen.album_image_corner_radius)
        roundedCornersTransform = CornerRadiusTransformation(context, cornerRadius, 0)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        rootView = inflater.inflate(R.layout.player_mini_view, container, false)

        albumThumbView = rootView.findViewById(R.id.album_image_view)
        songNameView = rootView.findViewById(R.id.song_name_view)
        artistNameView = rootView.findViewById(R.id.artist_name_view)
        playPauseButton = rootView.findViewById(R.id.play_pause_button)
        forwardButton = rootView.findViewById(R.id.forward_button)
        progressBar = rootView.findViewById(R.id.seek_bar)
        playerSourceImageView = rootView.findViewById(R.id.player_source_image_view)

        // The cast expects a LayerDrawable and throws ClassCastException for any other drawable;
        // only the progress layer is tinted, and the other layers keep their colours.
        val progressDrawable = progressBar.progressDrawable as LayerDrawable
        progressDrawable.findDrawableByLayerId(android.R.id.progress)
                .setColorFilter(ColorHelper.selectedColor(), PorterDuff.Mode.SRC_ATOP)

        // All three views share one listener, which tells them apart by identity.
        playPauseButton.setOnClickListener(clickListener)
        forwardButton.setOnClickListener(clickListener)
        rootView.setOnClickListener(clickListener)

        glideManager = Glide.with(this)

        return rootView
    }

    /**
     * Each call adds the listener again, so it must be balanced by resetControls or the listener
     * stays on the player.
     */
    override fun resetPlayer() {
        playerService?.player?.addPositionListener(positionListener)
    }

    override fun setPlayPauseState(playPauseState: PlayPauseState) {
        // DISABLED shows the inactive play icon instead of play or pause.
        val resId = when (playPauseState) {
            PlayPauseState.PLAY -> {
                R.drawable.ic_miniplayer_play
            }
            PlayPauseState.PAUSE -> {
                R.drawable.ic_miniplayer_pause
            }
            PlayPauseState.DISABLED -> {
                R.drawable.ic_player_play_desativado
            }
        }

        playPauseButton.setImageResource(resId)
    }

    private fun openLyrics() {
        LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
        val intent = Intent(context, LyricsActivity::class.java)
        // SINGLE_TOP reuses the lyrics activity if it is already on top.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("bk_player_load_mode", LyricsActivity.PlayerLoadMode.LOCAL_MP3.ordinal)
        // With no player facade the artist and song extras are left out; with a facade but no
        // current song they are put as null.
        val player = playerFacade
        if (player != null) {
            intent.putExtra("bk_song_artist_name", player.getCurrentSong()?.artist?.name)
            intent.putExtra("bk_song_name", player.getCurrentSong()?.name)
        }
        // The PendingIntent is sent at once, so it works as a one-off launch; CANCEL_CURRENT
        // replaces any earlier one with request code 0.
        val pi = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        pi.send()
    }

    /**
     * Without animation this only sets GONE, leaving the height where the last slide left it.
     */
    private fun hideRootView(useAnimation: Boolean) {
        if (!useAnimation) {
            rootView.visibility = View.GONE
        } else {
            animateVisibility(false)
        }
    }

    private fun showRootView(useAnimation: Boolean) {
        // A finished hide slide leaves the height at 0, so an instant show first resets it to
        // WRAP_CONTENT.
        if (!useAnimation) {
            rootView.layoutParams?.let {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            rootView.requestLayout()
            rootView.visibility = View.VISIBLE
        } else {
            animateVisibility(true)
        }
    }

    /**
     * No view in this bar reflects loading, repeat, shuffle or previous, so these calls are
     * ignored.
     */
    override fun setLoading(loading: Boolean) {
    }

    override fun setRepeatState(repeatState: RepeatState) {
    }

    override fun setShuffleState(shuffleState: ShuffleState) {
    }

    /**
     * Disabling also swaps in the inactive icon so the button looks disabled.
     */
    override fun setNextEnabled(enabled: Boolean) {
        forwardButton.isEnabled = enabled
        if (enabled) {
            forwardButton.setImageResource(R.drawable.ic_miniplayer_proximo)
        } else {
            forwardButton.setImageResource(R.drawable.ic_miniplayer_proximo_inativo)
        }
    }

    override fun setPreviousEnabled(enabled: Boolean) {
    }

    /**
     * The useAnimation flag is !controlsEnabled, so the bar slides only when controls are
     * disabled. With a non-empty playlist, NONE and YOUTUBE_VIDEO hide the bar, MEDIA_PLAYER,
     * LOCAL_MP3 and STREAM_MP3 show it, and any other mode leaves it as it is. With no player or
     * an empty playlist the bar is hidden.
     */
    override fun setPlayerMode(mode: PlayerFacade.PlayerMode, controlsEnabled: Boolean) {
        (playerService?.player)?.let { player ->
            if (!player.isPlaylistEmpty()) {
                when (mode) {
                    PlayerFacade.PlayerMode.NONE -> {
                        playerSourceImageView.visibility = View.GONE
                        hideRootView(!controlsEnabled)
                    }
                    PlayerFacade.PlayerMode.YOUTUBE_VIDEO -> {
                        playerSourceImageView.visibility = View.GONE
                        hideRootView(!controlsEnabled)
                    }
                    PlayerFacade.PlayerMode.MEDIA_PLAYER -> {
                        playerSourceImageView.visibility = View.GONE
                        showRootView(!controlsEnabled)
                    }
                    PlayerFacade.PlayerMode.LOCAL_MP3 -> {
                        playerSourceImageView.visibility = View.GONE
                        showRootView(!controlsEnabled)
                    }
                    PlayerFacade.PlayerMode.STREAM_MP3 -> {
                        playerSourceImageView.visibility = View.GONE
                        showRootView(!controlsEnabled)
                    }

                    else -> {
                    }
                }

                // Returning here skips the final hide, which runs only when there is no player or
                // the playlist is empty.
                return
            }
        }

        hideRootView(!controlsEnabled)
    }

    override fun setArtist(artist: String) {
        artistNameView.text = artist
    }

    override fun setTitle(title: String) {
        songNameView.text = title
    }

    /**
     * Clearing the view first stops an earlier, slower load from replacing the new image; the
     * placeholder shows until the new image arrives.
     */
    override fun setPhotoPath(path: String?) {
        Glide.with(this).clear(albumThumbView)
        glideManager
                .load(path)
                .transform(roundedCornersTransform)
                .placeholder(R.drawable.placeholder_miniplayer)
                .into(albumThumbView)
    }

    /**
     * With no player or an empty playlist the bar is hidden at once, without a slide, before the
     * base update runs.
     */
    override fun scheduleUpdate() {
        (playerService?.player).let { player ->
            if (player == null || player.isPlaylistEmpty()) {
                hideRootView(false)
            }
        }
        super.scheduleUpdate()
    }

    private fun animateVisibility(visible: Boolean) {

        // A fragment that is not attached does nothing.
        if (!isAdded) {
            return
        }

        // If the bar is already in the target state nothing happens, so repeated calls do not
        // restart a slide.
        if (visible) {
            if (rootView.visibility == View.VISIBLE) {
                return
            }
        }

        if (!visible) {
            if (rootView.visibility == View.GONE) {
                return
            }
        }

        // A request that comes while a slide is running is dropped, not queued, so a hide asked
        // for during a show slide is lost.
        if (slideAnimator?.isRunning == true) {
            return
        }

        // The fraction sets the height: for example, if the dimension were 60 px, a fraction of
        // 0.5 gives a height of 30 and a fraction of 1 gives 60.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = animationDuration
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener { valueAnimator ->

            rootView.layoutParams?.let { params ->
                params.height = (miniPlayerHeight * valueAnimator.animatedFraction).toInt()
            }
            rootView.requestLayout()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // Only a hide ends as GONE; a show ends at the fixed pixel height, not WRAP_CONTENT.
            override fun onAnimationEnd(animation: Animator?) {
                if (!visible) {
                    rootView.visibility = View.GONE
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            // The bar is visible from the first frame in both directions; a hide then shrinks it
            // from full height to 0.
            override fun onAnimationStart(animation: Animator?) {
                rootView.visibility = View.VISIBLE
            }

        })

        // reverse runs the fraction from 1 to 0, so the same update listener shrinks the bar.
        if (visible) {
            animator.start()
        } else {
            animator.reverse()
        }

        slideAnimator = animator
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun resetControls() {
        playerService?.player?.removePositionListener(positionListener)
    }

    /**
     * Only percentage progress reaches the bar; position and buffer updates are ignored.
     */
    private val positionListener = object : PlayerFacade.PositionListener {
        override fun onPositionUpdated(position: Long) {
        }

        override fun onBufferProgressUpdated(percentage: Int) {
        }

        override fun onProgressUpdated(percentage: Int) {
            progressBar.progress = percentage
        }
    }

    /**
     * Views are matched by reference; a click from any other view does nothing.
     */
    private val clickListener = View.OnClickListener { v ->
        when {
            v === playPauseButton -> {
                playPause()
            }
            v === forwardButton -> {
                playPrevious()
            }
            v === rootView -> {
                openLyrics()
            }
        }
    }

}
