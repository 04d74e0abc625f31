/*
 * Drives the full-screen player view: it inflates the layout, binds its controls, and implements
 * the setters inherited from BasePlayerFragment that turn playback state into icons, tints and
 * seek bar updates. Input flows the other way. Held forward and backward buttons reach
 * playerFacade through a touch listener, and plain clicks call playPause and the repeat and
 * shuffle toggles. The source, playlist and options buttons go out to a PlayerActionListener. Seek
 * bar progress and loading are handed to a SeekBarProgressController created in onCreateView and
 * released in onDestroyView, and the options hint balloon keeps showing until it is dismissed,
 * which is stored in default shared preferences.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import android.animation.ValueAnimator
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import com.fennenex.ouvirmusica.CustomViews.Player.FullPlayerBottomButton
import com.fennenex.ouvirmusica.R

class FullPlayerFragment : BasePlayerFragment() {

    var viewCache: HashMap<Any, Any>? = null
    /**
     * All lateinit views below are assigned in onCreateView, so calling any setter before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rootView: View
    lateinit var currentTimeView: TextView
    lateinit var timeElapsedView: TextView
    lateinit var repeatButton: ImageView
    lateinit var backwardButton: ImageView
    lateinit var playPauseButton: ImageView
    lateinit var forwardButton: ImageView
    lateinit var seekBar: SeekBar
    lateinit var shuffleButton: ImageView
    lateinit var playerSourceButton: FullPlayerBottomButton
    lateinit var playlistButton: FullPlayerBottomButton
    lateinit var optionsButton: FullPlayerBottomButton
    lateinit var optionsHintBalloon: View
    lateinit var optionsHintBalloonArrow: View
    /**
     * Assigned in onCreateView; while it is null, isOptionsHintEnabled reports true and
     * saveOptionsHintShown writes nothing.
     */
    var preferences: SharedPreferences? = null
    lateinit var seekBarSongProgress: SeekBarProgressController
    /**
     * Set by the host; while it is null, the source, playlist and options buttons do nothing
     * except hide the hint.
     */
    var listener: PlayerActionListener? = null

    val clickListener = View.OnClickListener { view ->
        when (view) {
            repeatButton -> toggleShuffle()
            playPauseButton -> playPause()
            shuffleButton -> toggleRepeat()
        }
    }

    val touchListener = object : PlayerTouchListener() {
        // Set to true on each ACTION_DOWN and cleared once a move leaves the button, so the
        // move-out release fires once per gesture and onSingleTap then ignores that gesture.
        var touchInside = true

        override fun onTouchEvent(v: View, event: MotionEvent) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                touchInside = true
            } else if (touchInside && event.action == MotionEvent.ACTION_MOVE) {
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                // Event coordinates are relative to the touched view, so the bounds are 0 to its
                // width and height; for example, on a 100-pixel-wide button x = 120 counts as
                // outside, while x = 100 is still inside.
                val x = event.x.toInt()
                val y = event.y.toInt()
                // Moving the finger off the button ends the hold action
                if (x < 0 || x > v.width || y < 0 || y > v.height) {
                    touchInside = false
                    onButtonReleased(v)
                }
            }
        }

        override fun onSingleTap(v: View) {
            if (!touchInside) {
                return
            }
            if (v == forwardButton) {
                playerFacade?.startFastForwarding()
            } else if (v == backwardButton) {
                playerFacade?.startRewinding()
            }
        }

        override fun onLongPress(v: View) {
            onButtonReleased(v)
        }

        override fun onFocusChange(v: View, hasFocus: Boolean) {
            if (v === forwardButton) {
                playPrevious()
            } else if (v === backwardButton) {
                playNext()
            }
        }

        // Ends the hold action by button: forward stops fast-forwarding, backward calls
        // commitSeek, and any other view is ignored.
        private fun onButtonReleased(v: View) {
            if (v == forwardButton) {
                playerFacade?.stopFastForwarding()
            } else if (v == backwardButton) {
                playerFacade?.commitSeek()
            }
        }
    }

    override fun getScreenName(): String = "FullPlayerFragment"

    /**
     * A missing key and missing preferences both default to true, so the hint appears on first
     * run.
     */
    fun isOptionsHintEnabled(): Boolean = preferences?.getBoolean("OptionsHintBalloon", true) ?: true

    fun hideOptionsHint() {
        // Fades from 1 to 0 over 200 ms, and the views switch to GONE only when the value reaches
        // 0, so they keep their layout space until the fade ends.
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 200
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            optionsHintBalloonArrow.alpha = value
            optionsHintBalloon.alpha = value
            if (value == 0f) {
                optionsHintBalloonArrow.visibility = View.GONE
                optionsHintBalloon.visibility = View.GONE
            }
        }
        animator.start()
        // The false flag is written at once, not when the fade ends, so later view creations skip
        // the hint. Each options click repeats both the fade and the write even when the hint is
        // already hidden.
        saveOptionsHintShown(false)
    }

    fun saveOptionsHintShown(enabled: Boolean) {
        preferences?.edit()?.putBoolean("OptionsHintBalloon", enabled)?.apply()
    }

    fun showOptionsHint() {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200
        animator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            optionsHintBalloonArrow.alpha = value
            optionsHintBalloon.alpha = value
        }
        animator.start()
        // The views become visible straight away while their alpha rises from 0 to 1 over 200 ms.
        optionsHintBalloonArrow.visibility = View.VISIBLE
        optionsHintBalloon.visibility = View.VISIBLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.player_full_view, container, false)

        currentTimeView = rootView.findViewById(R.id.seek_bar_thumb_time)
        seekBar = rootView.findViewById(R.id.seek_bar)
        timeElapsedView = rootView.findViewById(R.id.time_elapsed_view)
        repeatButton = rootView.findViewById(R.id.repeat_button)
        backwardButton = rootView.findViewById(R.id.backward_button)
        playPauseButton = rootView.findViewById(R.id.play_pause_button)
        forwardButton = rootView.findViewById(R.id.forward_button)
        shuffleButton = rootView.findViewById(R.id.shuffle_button)
        playerSourceButton = rootView.findViewById(R.id.player_source_button)
        playlistButton = rootView.findViewById(R.id.playlist_button)
        optionsButton = rootView.findViewById(R.id.options_button)
        optionsHintBalloon = rootView.findViewById(R.id.options_hint_balloon)
        optionsHintBalloonArrow = rootView.findViewById(R.id.arrow)

        // The application context is used so the preferences lookup does not hold on to the
        // activity.
        val context = inflater.context.applicationContext
        preferences = PreferenceManager.getDefaultSharedPreferences(context)

        // This must run after preferences is assigned; otherwise the check would fall back to true
        // every time.
        if (isOptionsHintEnabled()) {
            showOptionsHint()
        }
        optionsHintBalloon.setOnClickListener { hideOptionsHint() }

        // Built only after its three views are found; resetPlayer, setLoading, resetControls and
        // onDestroyView all rely on it.
        seekBarSongProgress = SeekBarProgressController(seekBar, currentTimeView, timeElapsedView)

        val color = ColorHelper.selectedColor()

        // Expects the seek bar's progress drawable to be a LayerDrawable with an
        // android.R.id.progress layer.
        val layerDrawable = seekBar.progressDrawable as LayerDrawable
        val progressDrawable = layerDrawable.findDrawableByLayerId(android.R.id.progress)
        // SRC_ATOP tints only the filled progress layer and the thumb with the selected color, so
        // the background track keeps its own color.
        progressDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        seekBar.thumb.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)

        repeatButton.setOnClickListener(clickListener)
        playPauseButton.setOnClickListener(clickListener)
        shuffleButton.setOnClickListener(clickListener)
        // These two buttons get the touch listener rather than click listeners, so press, move and
        // hold gestures reach the facade.
        forwardButton.setOnTouchListener(touchListener)
        backwardButton.setOnTouchListener(touchListener)

        playerSourceButton.setOnClickListener { listener?.onPlayerSourceClick() }
        playlistButton.setOnClickListener { listener?.onPlaylistClick() }
        // The hint is hidden before the listener is told, so the balloon starts fading even if the
        // host opens another screen.
        optionsButton.setOnClickListener {
            hideOptionsHint()
            listener?.onOptionsClick()
        }

        return rootView
    }

    /**
     * Returns early when the state already matches, so no redundant setEnabled call is made.
     */
    fun setOptionsButtonEnabled(enabled: Boolean) {
        if (optionsButton.isEnabled == enabled) {
            return
        }
        optionsButton.isEnabled = enabled
    }

    /**
     * DISABLED reuses the play shape with its inactive drawable; only the image changes, and the
     * click listener stays attached.
     */
    override fun setPlayPauseState(playPauseState: PlayPauseState) {
        val resId = when (playPauseState) {
            PlayPauseState.PLAY -> R.drawable.ic_player_play_ativado
            PlayPauseState.PAUSE -> R.drawable.ic_player_pause_ativado
            PlayPauseState.DISABLED -> R.drawable.ic_player_play_desativado
        }
        playPauseButton.setImageResource(resId)
    }

    fun setPlayerSourceButtonEnabled(enabled: Boolean) {
        if (playerSourceButton.isEnabled == enabled) {
            return
        }
        playerSourceButton.isEnabled = enabled
    }

    /**
     * A NONE mode is resolved through the facade from the current song and stays NONE when there
     * is no facade or song. The button text changes only when AudioSource maps the resolved mode
     * to a source; otherwise the earlier text remains.
     */
    override fun setPlayerMode(playerMode: PlayerFacade.PlayerMode, animated: Boolean) {
        var resolvedPlayerMode = playerMode

        if (resolvedPlayerMode == PlayerFacade.PlayerMode.NONE) {
            val song = playerFacade?.getCurrentSong()
            resolvedPlayerMode = if (song != null) {
                playerFacade?.resolvePlayerMode(song) ?: PlayerFacade.PlayerMode.NONE
            } else {
                PlayerFacade.PlayerMode.NONE
            }
        }

        val youtubeSource = AudioSource.fromPlayerMode(resolvedPlayerMode)
        if (youtubeSource != null) {
            playerSourceButton.setStringResource(R.string.youtube_versions)
        }
    }

    override fun resetPlayer() {
        seekBarSongProgress.reset()
    }

    override fun setPhotoPath(photoPath: String?) {
    }

    /**
     * ONE and ALL differ only in their icon and share the selected-color tint, while OFF and
     * DISABLED share the inactive icon with no tint.
     */
    override fun setRepeatState(repeatState: RepeatState) {
        val resId: Int
        val color: Int?

        when (repeatState) {
            RepeatState.ONE -> {
                resId = R.drawable.ic_player_repetir_musica_ativado
                color = ColorHelper.selectedColor()
            }
            RepeatState.ALL -> {
                resId = R.drawable.ic_player_repetir_ativado
                color = ColorHelper.selectedColor()
            }
            RepeatState.OFF,
            RepeatState.DISABLED -> {
                resId = R.drawable.ic_player_repetir_desativado
                color = null
            }
        }

        repeatButton.setImageResource(resId)
        // Passing null clears the filter, so a tint left by an earlier ONE or ALL state does not
        // stay on the inactive icon.
        if (color != null) {
            repeatButton.setColorFilter(color)
        } else {
            repeatButton.setColorFilter(null)
        }
    }

    /**
     * Follows the same pattern as setRepeatState: ON gets the tinted active icon, and OFF and
     * DISABLED both show the untinted inactive icon.
     */
    override fun setShuffleState(shuffleState: ShuffleState) {
        val resId: Int
        val color: Int?

        when (shuffleState) {
            ShuffleState.ON -> {
                resId = R.drawable.ic_player_aleatorio_ativado
                color = ColorHelper.selectedColor()
            }
            ShuffleState.OFF,
            ShuffleState.DISABLED -> {
                resId = R.drawable.ic_player_aleatorio_desativado
                color = null
            }
        }

        shuffleButton.setImageResource(resId)
        if (color != null) {
            shuffleButton.setColorFilter(color)
        } else {
            shuffleButton.setColorFilter(null)
        }
    }

    override fun setTitle(title: String) {
    }

    override fun setArtist(artist: String) {
    }

    override fun setLoading(loading: Boolean) {
        // Posting to the seek bar runs the change on the main thread in a later message. Callers
        // on other threads can therefore use it, and successive calls apply in the order they were
        // made.
        seekBar.post {
            if (loading) {
                seekBarSongProgress.showLoading()
            } else {
                seekBarSongProgress.hideLoading()
            }
        }
    }

    /**
     * Only the icon swaps; the button stays attached to the touch listener either way.
     */
    override fun setNextEnabled(enabled: Boolean) {
        if (enabled) {
            forwardButton.setImageResource(R.drawable.ic_player_proximo_ativado)
        } else {
            forwardButton.setImageResource(R.drawable.ic_player_proximo_desativado)
        }
    }

    override fun setPreviousEnabled(enabled: Boolean) {
        if (enabled) {
            backwardButton.setImageResource(R.drawable.ic_player_anterior_ativado)
        } else {
            backwardButton.setImageResource(R.drawable.ic_player_anterior_desativado)
        }
    }

    /**
     * Resets only the time shown by the controller, unlike resetPlayer, which calls the
     * controller's full reset.
     */
    override fun resetControls() {
        seekBarSongProgress.resetTime()
    }

    /**
     * Does nothing while viewCache is null.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        // The controller is released before super.onDestroyView, while the seek bar it drives is
        // still attached.
        seekBarSongProgress.release()
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Implemented by the host that assigns listener; each method matches one of the three bottom
     * buttons.
     */
    interface PlayerActionListener {
        fun onPlaylistClick()

        fun onOptionsClick()

        fun onPlayerSourceClick()
    }
}
