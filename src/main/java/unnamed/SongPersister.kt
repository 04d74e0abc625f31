package unnamed

import android.content.Context

/**
 * Adds songs to a stored playlist in the background: progress (saved, total, finished) and then
 * completion are reported on the main thread.
 */
class SongPersister(context: Context) {

    fun persist(
        playlistId: Long,
        playlistTitle: String?,
        songs: List<BaseSong>,
        onProgress: (Int, Int, Boolean) -> Unit,
        onCompleted: () -> Unit
    ) {
        PlaylistsSongsHelper.saveSongsToPlaylist(playlistId, songs, onProgress).onResult { onCompleted() }
    }
}
