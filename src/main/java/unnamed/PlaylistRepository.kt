package unnamed

import android.content.Context

/**
 * Creates the user's playlists in the lyrics database for the playlist screens; the answer comes
 * on the main thread.
 */
class PlaylistRepository(context: Context) {

    enum class ErrorType {
        DUPLICATE_NAME_ERROR,
        DATABASE_ERROR
    }

    interface CreateCallback {
        fun onSuccess(playlist: MusicPlaylist)
        fun onError(errorTpe: ErrorType)
    }

    /** A name that a user playlist already has answers DUPLICATE_NAME_ERROR. */
    fun createPlaylist(name: String, callback: CreateCallback) {
        AsyncResult<MusicPlaylist?> {
            PlaylistsHelper.insertPlaylist(name, MusicPlaylist.PlaylistType.USER)?.let { PlaylistsHelper.fromDbPlaylist(it) }
        }.onResult { result ->
            val playlist = result.value
            when {
                !result.isSuccess -> callback.onError(ErrorType.DATABASE_ERROR)
                playlist == null -> callback.onError(ErrorType.DUPLICATE_NAME_ERROR)
                else -> callback.onSuccess(playlist)
            }
        }
    }
}

/** The playlist creator that the renaming screen names PlaylistManager: the same as PlaylistRepository. */
typealias PlaylistManager = PlaylistRepository
