/*
 * Turns the sheet's result code into one action. Codes 100 and 106 start a screen from the given
 * activity; 101, 104 and 105 go through the LyricsActivity from getActivity(); 103, 107 and any
 * code without a branch go to the callback. A null getActivity() skips only the LyricsActivity
 * steps.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo

import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.ShareBottomActionSheetActivity
import com.fennenex.ouvirmusica.Activities.LyricsActivity

/**
 * Acts on the lyrics options sheet's result codes (100 to 107, in the sheet's order) for the song
 * the sheet was opened for.
 */
class SongChangeResultHandler {

    interface Callback {
        fun getActivity(): LyricsActivity?
        fun onVideoLayoutRequested()
        fun onSubtitlesRequested()
        fun onOtherVideosRequested()
        fun onRestartRequested()
        fun onDismissed()
    }

    fun handleResult(activity: Activity, resultCode: Int, song: BaseSong, callback: Callback) {
        when (resultCode) {
            // The add-to-playlist sheet's answer returns to the activity's onActivityResult under
            // REQUEST_ADD_TO_PLAYLIST.
            100 -> AddSongsToAPlaylistBottomSheetActivity.startSongForResult(activity, song, REQUEST_ADD_TO_PLAYLIST)
            101 -> callback.getActivity()?.goToArtist()
            103 -> callback.onOtherVideosRequested()
            // Fullscreen is set and landscape requested before onVideoLayoutRequested runs.
            104 -> {
                callback.getActivity()?.getPlayerState()?.setFullscreen(true)
                activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                callback.onVideoLayoutRequested()
            }
            105 -> {
                callback.getActivity()?.getPlayerState()?.switchToMediaMode(true)
                callback.onVideoLayoutRequested()
            }
            106 -> activity.startActivity(ShareBottomActionSheetActivity.songShareIntent(activity, song))
            107 -> callback.onSubtitlesRequested()
            else -> callback.onDismissed()
        }
    }

    companion object {
        /**
         * Lets the activity tell the add-to-playlist sheet's result apart from its other results.
         */
        const val REQUEST_ADD_TO_PLAYLIST = 1000
    }
}
