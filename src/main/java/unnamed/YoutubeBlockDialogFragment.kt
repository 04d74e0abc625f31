package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.fennenex.ouvirmusica.R

/**
 * Asked when the lyrics page is left while a video plays: the video can go on floating over other
 * apps once that permission is given (the system's screen for it opens), or it stops. Either answer
 * is remembered, so the question isn't asked again; closing the dialog only spares this session.
 */
class YoutubeBlockDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        return AlertDialog.Builder(activity)
            .setTitle(R.string.youtube_block_dialog_title)
            .setMessage(R.string.youtube_block_dialog_text)
            .setPositiveButton(R.string.youtube_block_dialog_allow) { _, _ ->
                VideoPlayerPermissionHelper.markPermissionAsked(activity)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    startActivity(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + activity.packageName)))
                }
            }
            .setNegativeButton(R.string.youtube_block_dialog_stop) { _, _ ->
                VideoPlayerPermissionHelper.stopPlayback(activity, false)
            }
            .create()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        VideoPlayerPermissionHelper.markDismissed()
    }

    companion object {
        const val DIALOG_TAG = "youtube_block_dialog"
    }
}
