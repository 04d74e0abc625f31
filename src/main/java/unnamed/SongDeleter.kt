package unnamed

import android.content.Context
import android.provider.MediaStore
import java.io.File

/**
 * Deletes a song of the device: its file, its MediaStore row and its place in the media library.
 */
object SongDeleter {

    /** False when the file exists and can't be deleted; the song then stays everywhere. */
    @JvmStatic
    fun deleteSong(context: Context, song: LocalSong): Boolean {
        val file = File(song.path)
        if (file.exists() && !file.delete()) return false
        context.contentResolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.MediaColumns.DATA + " = ?", arrayOf(song.path))
        MediaServiceBridge.library.removeSong(song)
        return true
    }
}
