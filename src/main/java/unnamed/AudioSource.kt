package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fennenex.ouvirmusica.R

/**
 * [AudioSource] represents the possible audio sources, with the icon, name and position related to each one.
 *
 * NOTE: we should always keep [position] equal to [ordinal]
 */
enum class AudioSource(@param:DrawableRes val imageRes: Int, @param:StringRes val nameRes: Int, val position: Int) {
    /**
     * Keep position equal to ordinal: a new constant takes the next position value.
     */
    YOUTUBE(R.drawable.ic_fonte_de_audio_youtube, R.string.youtube, 0),
    LIBRARY(R.drawable.ic_fonte_de_audio_biblioteca, R.string.library, 1);

    companion object {

        @JvmStatic
        fun fromPlayerMode(playerMode: PlayerFacade.PlayerMode): AudioSource {
            return when (playerMode) {
                // With no player mode, YouTube is the fallback source.
                PlayerFacade.PlayerMode.NONE -> AudioSource.YOUTUBE
                PlayerFacade.PlayerMode.LOCAL_MP3 -> AudioSource.LIBRARY
                PlayerFacade.PlayerMode.YOUTUBE_VIDEO -> AudioSource.YOUTUBE
                PlayerFacade.PlayerMode.STREAM_MP3 -> AudioSource.LIBRARY
                PlayerFacade.PlayerMode.MEDIA_PLAYER -> AudioSource.LIBRARY
            }
        }
    }
}
