/*
 * Sets a local song as the device's default ringtone. requestRingtone stores the song, then either
 * asks for the write-settings permission or calls applyRingtone straight away. applyRingtone
 * registers the file in the media store as a ringtone, points the default ringtone at that entry
 * and reports the outcome with a toast.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.media.RingtoneManager
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import com.fennenex.ouvirmusica.R
import java.io.File

class RingtoneUtils(private val activity: Activity) {
    private val tag = RingtoneUtils::class.java.name

    /**
     * Only requestRingtone sets this. If applyRingtone runs first, the uninitialized access is
     * caught by its Exception handler, which shows the error toast.
     */
    private lateinit var songSelected: LocalSong

    fun applyRingtone() {
        try {
            val songPath = songSelected.path
            val file = File(songPath)

            val songName = songSelected.getDisplayName(activity)
            val values = ContentValues()
            values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
            values.put(MediaStore.MediaColumns.TITLE, songName)
            values.put(MediaStore.MediaColumns.SIZE, file.length())
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
            values.put(MediaStore.Audio.Media.ARTIST, songSelected.artistName)
            // Flags the entry as a ringtone only, not as a notification, alarm or music.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            values.put(MediaStore.Audio.Media.IS_ALARM, false)
            values.put(MediaStore.Audio.Media.IS_MUSIC, false)

            // Picks the audio table URI that matches the storage volume holding the file.
            val contentUri: Uri = MediaStore.Audio.Media.getContentUriForPath(file.absolutePath)

            // Reuses any existing row for the same file path, so the insert does not add a
            // duplicate entry.
            val existingId = activity
                .contentResolver
                .query(contentUri, arrayOf(BaseColumns._ID), MediaStore.MediaColumns.DATA + "=?", arrayOf(file.absolutePath), null)
                ?.use { if (it.moveToFirst()) it.getLong(0) else null }
            // A null cursor or no match leaves existingId null, so a new row is inserted. A match
            // is updated in place, and its id URI is used.
            val uri = if (existingId != null) {
                ContentUris.withAppendedId(contentUri, existingId).also { activity.contentResolver.update(it, values, null, null) }
            } else {
                activity.contentResolver.insert(contentUri, values)
            }
            RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri)
            Toast.makeText(activity, activity.getString(R.string.ringtone_added), Toast.LENGTH_SHORT)
                .show()
            // Reached only when every earlier step succeeded; any exception skips it and shows the
            // error toast instead.
            AnalyticsTracker.trackRingtoneEvent(AnalyticsTracker.RingtoneEvent.SET_RINGTONE)
        } catch (e: Exception) {
            Log.e(tag, e.message)
            Toast.makeText(activity, activity.getString(R.string.ringtone_error), Toast.LENGTH_SHORT)
                .show()
        }
    }

    fun requestRingtone(songSelected: LocalSong) {
        this.songSelected = songSelected
        // Without the permission, this requests it with code 1300 and does not call applyRingtone
        // itself.
        if (!ActivityRestarter.hasPermission(activity, Manifest.permission.WRITE_SETTINGS)) {
            ActivityRestarter.requestPermissions(activity, arrayOf(Manifest.permission.WRITE_SETTINGS), REQUEST_CODE_WRITE_SETTINGS, null)
        } else {
            applyRingtone()
        }
    }

    private companion object {
        /** The request of the ringtone's settings permission. */
        const val REQUEST_CODE_WRITE_SETTINGS = 1300
    }
}
