/*
 * Decides when to show a video player permission dialog. A should-ask flag is kept in private
 * shared preferences, and a dismissed flag is kept in memory for the process lifetime. The dialog
 * check needs should-ask to be false. However, markPermissionAsked clears should-ask and also sets
 * dismissed, so within the same process the dialog stays blocked after that call. stopPlayback
 * calls markPermissionAsked before resetting the task.
 */
package unnamed

import android.app.Activity
import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import com.fennenex.ouvirmusica.Services.PlayerService

object VideoPlayerPermissionHelper {
    private val PREFS_NAME = "sp_video_player_controller"
    private val KEY_SHOULD_ASK_PERMISSION = "should_ask_for_permission"
    private val KEY_DONT_SHOW_AGAIN = "dont_show_again"
    private val KEY_DONT_SHOW_AGAIN_TIMESTAMP = "dont_show_again_timestamp"
    /**
     * Thirty days in milliseconds, multiplied by the stored don't-show count.
     */
    private val DONT_SHOW_INTERVAL = AlarmManager.INTERVAL_DAY * 30

    private var dismissed = false

    fun shouldAskPermission(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        // All four conditions must hold; the preference defaults to true, so a fresh install asks
        // on API 23 and up.
        return !ActivityRestarter.isRestartPending(context) && !dismissed && prefs.getBoolean(KEY_SHOULD_ASK_PERMISSION, true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun canShowPermissionDialog(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

        val timesToDontShowAgain = prefs.getInt(KEY_DONT_SHOW_AGAIN, 0)
        // A missing timestamp defaults to now, so a positive count with no stored timestamp still
        // blocks the dialog.
        val dontShowAgainTimestamp = prefs.getLong(KEY_DONT_SHOW_AGAIN_TIMESTAMP, System.currentTimeMillis())

        // E.g. a count of 2 blocks the dialog for 60 days after the stored timestamp.
        val dontShowDialogDurationExplicitelySet = timesToDontShowAgain > 0 && ((System.currentTimeMillis() - dontShowAgainTimestamp) < DONT_SHOW_INTERVAL * timesToDontShowAgain)

        return !ActivityRestarter.isRestartPending(context) && !dontShowDialogDurationExplicitelySet && !dismissed && !shouldAskPermission(context)
    }

    fun stopPlayback(activity: Activity, keepPlaying: Boolean) {
        markPermissionAsked(activity)
        ActivityRestarter.resetTask(activity)
        // Pausing goes through the connected player's YouTube controller; any null link in that
        // chain skips it.
        if (!keepPlaying) {
            PlayerMediaBridge.get().connectedPlayer?.player?.getYoutubeController()?.pausePlayback()
        }
    }

    fun showPermissionDialog(activity: AppCompatActivity, canShowPermissionDialog: Boolean) {
        // Both the caller's flag and the stored checks must allow the dialog.
        if (canShowPermissionDialog && canShowPermissionDialog(activity.applicationContext)) {
            YoutubeBlockDialogFragment().show(activity.supportFragmentManager, YoutubeBlockDialogFragment.DIALOG_TAG)
        }
    }

    fun markPermissionAsked(context: Context) {
        markDismissed()
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putBoolean(KEY_SHOULD_ASK_PERMISSION, false)
        editor.apply()
    }

    fun markDismissed() {
        dismissed = true
    }

}
