/*
 * Turns an incoming Intent's data URI into something playable. resolveIntent first looks for a
 * track the media service's player already knows by file path, and otherwise builds a standalone
 * LocalPlayable from the URI itself. The path lookup reads file URIs directly and content URIs
 * through the MediaStore DATA column. The fallback reads title, artist and album with
 * MediaMetadataRetriever and takes the display name from OpenableColumns. The path and
 * display-name queries catch their own exceptions and return null or an empty string instead.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.util.Log

object FileIntentManager {
    private val TAG = FileIntentManager::class.java.simpleName

    @JvmStatic
    fun resolveIntent(context: Context, intent: Intent): BaseSong? {
        val fromDatabase = findTrackForIntent(context, intent)
        // A matching known track wins, and the fallback runs only when that lookup yields null.
        return fromDatabase ?: buildLocalPlayable(context, intent)
    }

    @JvmStatic
    fun isViewIntent(intent: Intent): Boolean {
        return Intent.ACTION_VIEW == intent.action
    }

    fun resolveFilePath(context: Context, intent: Intent): String? {
        val data = intent.data ?: return null
        var path: String? = null
        // Any other scheme, such as http, leaves path null, so no known track can be matched.
        if ("file" == intent.scheme) {
            path = data.path
        } else if ("content" == intent.scheme) {
            var cursor: Cursor? = null
            try {
                val fileColumn = arrayOf(MediaStore.MediaColumns.DATA)
                cursor = context.contentResolver.query(data, fileColumn, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val idx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    path = cursor.getString(idx)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }
        }
        return path
    }

    fun findTrackForIntent(context: Context, intent: Intent): LocalSong? {
        val mediaService = MediaServiceBridge.getInstance().mediaService
        // With no media service or player there is no lookup at all, so resolveIntent falls
        // through to buildLocalPlayable.
        val player = mediaService?.getPlayer() ?: return null
        val filePath = resolveFilePath(context, intent)
        return if (filePath != null) player.getSongBypath(filePath) else null
    }

    fun buildLocalPlayable(context: Context, intent: Intent): LocalPlayable? {
        val data = intent.data ?: return null
        val displayName = queryDisplayName(context, intent)
        // The URI string, not a resolved file path, becomes the playable's path.
        val localPlayable = LocalPlayable(data.toString())
        // The retriever is released in finally on every path, including the early null return.
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, data)
            val title = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE)
            // An embedded title wins; an empty or missing title falls back to the provider's
            // display name, which may itself be empty.
            localPlayable.name = if (!TextUtils.isEmpty(title)) title else displayName
            val artistName = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST)
            // Artist and album objects are attached only for non-empty tags, so absent tags leave
            // those properties untouched.
            if (artistName != null && artistName.isNotEmpty()) {
                val artist = LocalArtist().apply { name = artistName }
                localPlayable.artist = artist
            }
            val albumName = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM)
            if (albumName != null && albumName.isNotEmpty()) {
                val album = LocalAlbum().apply { name = albumName }
                localPlayable.album = album
            }
        } catch (e: Exception) {
            Log.e(TAG, "Unexpected error when retrieving data from MediaMetadataRetriever and setting them on Playable: ", e)
            // Any failure, for example setDataSource rejecting the URI, discards the partly filled
            // playable.
            return null
        } finally {
            retriever.release()
        }
        return localPlayable
    }

    /**
     * Returns an empty string, never null, when there is no data URI, no row, no column, or the
     * query throws.
     */
    fun queryDisplayName(context: Context, intent: Intent): String {
        val data = intent.data ?: return ""
        var displayName = ""
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(OpenableColumns.DISPLAY_NAME)
            cursor = context.contentResolver.query(data, projection, null, null, null)
            if (cursor != null && cursor.moveToFirst()) {
                val name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                // getColumnIndex returns -1 when the provider lacks the column, so this guard
                // keeps the empty default.
                if (name >= 0) {
                    displayName = cursor.getString(name)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        return displayName
    }
}
