/*
 * Asks for music-stream audio focus with the older AudioManager calls. hasFocus is set from the
 * request's answer, then kept by the change callback, and cleared on abandon. The same callback
 * object goes to request and abandon so the system can pair them.
 */
package unnamed

import android.content.Context
import android.media.AudioManager

/**
 * Holds the audio focus while a YouTube video plays and tells its listener when the focus comes
 * and goes.
 */
class AudioFocusController {

    interface Listener {
        fun onFocusGained()
        fun onFocusLost()
    }

    private var listener: Listener? = null

    var hasFocus: Boolean = false
        private set

    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                hasFocus = true
                listener?.onFocusGained()
            }
            // A transient loss counts as a full loss. A duck-only loss matches no branch and
            // changes nothing.
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                hasFocus = false
                listener?.onFocusLost()
            }
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun requestFocus(context: Context) {
        // With no AudioManager, hasFocus keeps its previous value.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return
        @Suppress("DEPRECATION")
        hasFocus = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }

    fun abandonFocus(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager? ?: return
        @Suppress("DEPRECATION")
        audioManager.abandonAudioFocus(focusListener)
        hasFocus = false
    }
}
