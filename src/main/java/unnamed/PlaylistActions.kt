/*
 * Carries out the choices made in the playlist action sheet: play next, add to queue end, rename,
 * edit, delete and share. dispatchAction reads the result code and the identifying extras of the
 * returned intent, checks that they describe the given playlist, then calls the matching action.
 * Each action first rejects certain playlist types with a log line and returns. Queue actions on
 * an ONLINE playlist without songs fetch it through AlbumRequest and finish in
 * PlaylistFetchCallback, while the other actions work on the playlist as given. The host listener
 * supplies the component for the edit screen and hears about renames and deletions.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.PlaylistBottomActionSheetActivity
import com.fennenex.ouvirmusica.Activities.Playlist.PlaylistActivity
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist
import com.fennenex.ouvirmusica.R

/**
 * Runs the actions chosen in the playlist bottom action sheet.
 */
class PlaylistActions {

    /**
     * Host of the actions: provides the component that starts the edit screen and is told about
     * renames and deletions.
     */
    interface PlaylistActionListener {
        /**
         * May return null, in which case editPlaylist starts no activity.
         */
        fun getHostFragment(): HostComponent?
        fun onRenamed()
        fun onDeleted()
    }

    /**
     * Sets the title on the in-memory playlist and tells the host; nothing else is written here.
     */
    class RenameDialogListener(
        private val playlist: MusicPlaylist,
        private val listener: PlaylistActionListener?
    ) : RenamePlaylistDialog.RenameListener {
        override fun onRenameConfirmed(newName: String) {
            playlist.title = newName
            listener?.onRenamed()
        }

        override fun onRenameCancelled() {
            // No-op.
        }
    }

    /**
     * Holds the dialog it listens to so that a yes can dismiss it; the deletion call is executed
     * before the host is told.
     */
    class DeleteDialogListener(
        private val playlist: MusicPlaylist,
        private val dialog: YesNoDialogFragment,
        private val listener: PlaylistActionListener?
    ) : YesNoDialogFragment.YesNoListener {
        override fun onYesClicked() {
            PlaylistsHelper.deletePlaylist(playlist).execute()
            dialog.dismiss()
            listener?.onDeleted()
        }

        override fun onCancelled() {
            // No-op.
        }

        override fun onNoClicked() {
            // No-op.
        }
    }

    /**
     * Asks for a new name of the playlist. Rejected for TEMPORARY, SEARCH_HISTORY, FAVORITE,
     * LAST_LISTENED and ONLINE playlists; does nothing for playlists without a local id.
     */
    fun renamePlaylist(
        activity: androidx.fragment.app.FragmentActivity,
        playlist: MusicPlaylist,
        listener: PlaylistActionListener?
    ) {
        if (playlist.type == MusicPlaylist.PlaylistType.TEMPORARY ||
            playlist.type == MusicPlaylist.PlaylistType.SEARCH_HISTORY ||
            playlist.type == MusicPlaylist.PlaylistType.FAVORITE ||
            playlist.type == MusicPlaylist.PlaylistType.LAST_LISTENED ||
            playlist.type == MusicPlaylist.PlaylistType.ONLINE
        ) {
            Log.w(TAG, "Action [Rename] not allowed for playlist type [${playlist.type}]")
            return
        }

        // A playlist without a local id returns silently, with no log; the id is widened to Long
        // for the dialog.
        val localId = playlist.localId ?: return
        val dialog = RenamePlaylistDialog.newInstance(localId.toLong(), playlist.title)
        dialog.listener = RenameDialogListener(playlist, listener)
        dialog.showRenameDialog(activity)
    }

    /**
     * Asks for confirmation before deleting. The same five types that rename rejects are rejected
     * here, but no local id is required.
     */
    fun confirmDelete(
        activity: androidx.fragment.app.FragmentActivity,
        playlist: MusicPlaylist,
        listener: PlaylistActionListener?
    ) {
        if (playlist.type == MusicPlaylist.PlaylistType.TEMPORARY ||
            playlist.type == MusicPlaylist.PlaylistType.SEARCH_HISTORY ||
            playlist.type == MusicPlaylist.PlaylistType.FAVORITE ||
            playlist.type == MusicPlaylist.PlaylistType.LAST_LISTENED ||
            playlist.type == MusicPlaylist.PlaylistType.ONLINE
        ) {
            Log.w(TAG, "Action [Delete] not allowed for playlist type [${playlist.type}]")
            return
        }

        val dialog = YesNoDialogFragment.create(
            activity.getString(R.string.delete_playlist_title),
            activity.getString(R.string.confirm_delete_playlist),
            activity.getString(R.string.delete),
            activity.getString(R.string.cancel)
        )
        dialog.listener = DeleteDialogListener(playlist, dialog, listener)
        dialog.showPopUp(activity)
    }

    /**
     * Opens PlaylistActivity in edit mode through the host's component, using
     * [callingSheetActionId] as the request code.
     */
    fun editPlaylist(
        context: Context,
        playlist: MusicPlaylist,
        callingSheetActionId: Int,
        lyricsSource: AnalyticsTracker.LyricsSource?,
        listener: PlaylistActionListener?
    ) {
        // FAVORITE and ONLINE playlists may be edited even though they cannot be renamed or
        // deleted.
        if (playlist.type == MusicPlaylist.PlaylistType.TEMPORARY ||
            playlist.type == MusicPlaylist.PlaylistType.SEARCH_HISTORY ||
            playlist.type == MusicPlaylist.PlaylistType.LAST_LISTENED
        ) {
            Log.w(TAG, "Action [Edit] not allowed for playlist type [${playlist.type}]")
            return
        }

        // Ids, color and cover are added only when present, so the edit screen sees missing extras
        // rather than null values; the curated flag is true only for ONLINE playlists.
        val intent = Intent(context, PlaylistActivity::class.java).apply {
            putExtra("extra_open_in_edit_mode", true)
            val remoteId = playlist.serverId
            if (remoteId != null) putExtra("extra_playlist_remote_id", remoteId)
            val localId = playlist.localId
            if (localId != null) putExtra("extra_playlist_id", localId)
            putExtra("extra_playlist_title", playlist.title)
            putExtra("extra_playlist_source", lyricsSource)
            putExtra("extra_playlist_curated", playlist.type == MusicPlaylist.PlaylistType.ONLINE)
            val color = playlist.color
            if (color != null) putExtra("extra_playlist_color", color)
            val cover = playlist.coverImage
            if (cover != null) putExtra("extra_image_url", cover)
        }
        // The host component launches the screen so that its result comes back with
        // callingSheetActionId as the request code; without a listener or host, nothing is
        // launched.
        listener?.getHostFragment()?.startActivityForResult(intent, callingSheetActionId)
    }

    /**
     * Adds the playlist at the end of the queue through enqueuePlaylist; only TEMPORARY and
     * SEARCH_HISTORY playlists are rejected.
     */
    fun addToQueueEnd(context: Context, playlist: MusicPlaylist) {
        if (playlist.type == MusicPlaylist.PlaylistType.TEMPORARY ||
            playlist.type == MusicPlaylist.PlaylistType.SEARCH_HISTORY
        ) {
            Log.w(TAG, "Action [Add to the End of The Queue] not allowed for playlist type [${playlist.type}]")
            return
        }
        when {
            // An ONLINE playlist with no songs loaded is fetched first. The callback shows the
            // not-added toast when the fetch yields null or no player facade exists, and the empty
            // toast when the fetched playlist has no songs.
            playlist.type == MusicPlaylist.PlaylistType.ONLINE && playlist.isSongsEmpty -> {
                // Inside the callback, this is the PlaylistActions instance, which the companion
                // helpers use to show the toasts.
                withRemotePlaylist(playlist) { remote ->
                    if (remote == null) {
                        notifyNotAdded(this, context)
                    } else if (remote.isSongsEmpty) {
                        notifyEmpty(this, context)
                    } else {
                        val facade = PlayerMediaBridge.get().getPlayerFacade()
                        if (facade == null) {
                            notifyNotAdded(this, context)
                        } else {
                            facade.enqueuePlaylist(remote, false)
                            notifyAdded(this, context)
                        }
                    }
                }
            }
            else -> {
                // Every other case, including an ONLINE playlist whose songs are already loaded,
                // is queued as given.
                val plist: MusicPlaylist = playlist
                if (plist.isSongsEmpty) {
                    showEmptyToast(context)
                } else {
                    val facade = PlayerMediaBridge.get().getPlayerFacade()
                    if (facade == null) {
                        showNotAddedToast(context)
                    } else {
                        facade.enqueuePlaylist(plist, false)
                        showAddedToast(context)
                    }
                }
            }
        }
    }

    /**
     * Adds the playlist as the next item of the queue. Rejected for TEMPORARY and SEARCH_HISTORY
     * playlists; online playlists without songs are fetched first.
     */
    fun playNext(context: Context, playlist: MusicPlaylist) {
        if (playlist.type == MusicPlaylist.PlaylistType.TEMPORARY ||
            playlist.type == MusicPlaylist.PlaylistType.SEARCH_HISTORY
        ) {
            Log.w(TAG, "Action [Add as Next of The Queue] not allowed for playlist type [${playlist.type}]")
            return
        }

        when {
            // Same fetch-first path as addToQueueEnd, but it queues through appendPlaylist.
            playlist.type == MusicPlaylist.PlaylistType.ONLINE && playlist.isSongsEmpty -> {
                withRemotePlaylist(playlist) { remote ->
                    if (remote == null) {
                        notifyNotAdded(this, context)
                    } else if (remote.isSongsEmpty) {
                        notifyEmpty(this, context)
                    } else {
                        val facade = PlayerMediaBridge.get().getPlayerFacade()
                        if (facade == null) {
                            notifyNotAdded(this, context)
                        } else {
                            facade.appendPlaylist(remote, false)
                            notifyAdded(this, context)
                        }
                    }
                }
            }
            // Non-empty playlists of any allowed type, ONLINE ones included, go straight to the
            // facade; a null facade shows the not-added toast.
            !playlist.isSongsEmpty -> {
                val facade = PlayerMediaBridge.get().getPlayerFacade()
                if (facade != null) {
                    facade.appendPlaylist(playlist, false)
                    showAddedToast(context)
                } else {
                    showNotAddedToast(context)
                }
            }
            else -> showEmptyToast(context)
        }
    }

    /**
     * Shares the playlist. Rejected for TEMPORARY/SEARCH_HISTORY/FAVORITE/LAST_LISTENED.
     */
    fun sharePlaylist(context: Context, playlist: MusicPlaylist) {
        if (playlist.type == MusicPlaylist.PlaylistType.TEMPORARY ||
            playlist.type == MusicPlaylist.PlaylistType.SEARCH_HISTORY ||
            playlist.type == MusicPlaylist.PlaylistType.FAVORITE ||
            playlist.type == MusicPlaylist.PlaylistType.LAST_LISTENED
        ) {
            Log.w(TAG, "Action [Share] not allowed for playlist type [${playlist.type}]")
            return
        }
        MenuOptions.getInstance().share(context, playlist)
    }

    /**
     * The three toast helpers share ToastHelper's instance for the context and differ only in the
     * string resource.
     */
    fun showNotAddedToast(context: Context) {
        val toast = ToastHelper.getInstance(context)
        toast.show(context.getString(R.string.playlist_not_added_to_the_queue))
    }

    fun showAddedToast(context: Context) {
        val toast = ToastHelper.getInstance(context)
        toast.show(context.getString(R.string.playlist_added_to_the_queue))
    }

    fun showEmptyToast(context: Context) {
        val toast = ToastHelper.getInstance(context)
        toast.show(context.getString(R.string.playlist_empty))
    }

    /**
     * Forwards to dispatchAction with request code 0 and no listener, so an edit result launches
     * nothing and renames or deletions are not reported to any host.
     */
    fun onActivityResult(
        activity: FragmentActivity,
        resultCode: Int,
        data: Intent?,
        playlist: MusicPlaylist?,
        lyricsSource: AnalyticsTracker.LyricsSource?
    ) {
        dispatchAction(activity, resultCode, data, playlist, lyricsSource, 0, null)
    }

    /**
     * Runs the action identified by [resultCode] when the playlist described by [data] is
     * [playlist].
     */
    fun dispatchAction(
        activity: androidx.fragment.app.FragmentActivity,
        resultCode: Int,
        data: Intent?,
        playlist: MusicPlaylist?,
        lyricsSource: AnalyticsTracker.LyricsSource?,
        callingSheetActionId: Int,
        listener: PlaylistActionListener?
    ) {
        if (data == null) return

        // An id extra that is absent becomes null rather than -1, so it matches only a playlist
        // whose corresponding id is also null.
        val rdkType = data.getSerializableExtra("rdk_playlist_type")
            as? MusicPlaylist.PlaylistType
        val rdkDbId = if (data.hasExtra("rdk_playlist_db_id")) {
            data.getLongExtra("rdk_playlist_db_id", -1L)
        } else null
        val rdkLetrasId = if (data.hasExtra("rdk_playlist_letras_id")) {
            data.getIntExtra("rdk_playlist_letras_id", -1)
        } else null

        // Every field must equal the playlist's. For example, an intent with type ONLINE, server
        // id 42 and no db id matches only an ONLINE playlist whose serverId is 42 and whose
        // localId is null. Any mismatch, or a null playlist, drops the result.
        if (playlist == null || playlist.type != rdkType || playlist.localId != rdkDbId || playlist.serverId != rdkLetrasId) {
            return
        }

        // Result codes 100 to 105 map to play next, add to end, rename, edit, delete and share;
        // any other code is ignored.
        when (resultCode) {
            100 -> playNext(activity, playlist)
            101 -> addToQueueEnd(activity, playlist)
            102 -> renamePlaylist(activity, playlist, listener)
            103 -> editPlaylist(activity, playlist, callingSheetActionId, lyricsSource, listener)
            104 -> confirmDelete(activity, playlist, listener)
            105 -> sharePlaylist(activity, playlist)
            else -> {
            }
        }
    }

    companion object {
        /**
         * Log lines from every action carry the simple name of PlaylistBottomActionSheetActivity
         * as their tag.
         */
        private val TAG = PlaylistBottomActionSheetActivity::class.java.simpleName

        /**
         * Let the fetch callbacks show toasts through the instance that started the fetch.
         */
        internal fun notifyNotAdded(host: PlaylistActions, context: Context) {
            host.showNotAddedToast(context)
        }

        internal fun notifyAdded(host: PlaylistActions, context: Context) {
            host.showAddedToast(context)
        }

        internal fun notifyEmpty(host: PlaylistActions, context: Context) {
            host.showEmptyToast(context)
        }
    }

    // --- Remote fetches ---------------------------------------------------------------------

    /**
     * Hands the fetched [Playlist] to the callback as a [MusicPlaylist], or null on failure.
     */
    class PlaylistFetchCallback(
        private val callback: (MusicPlaylist?) -> Unit
    ) : ApiCallback<Playlist> {

        /**
         * A successful call with no body is treated like an error, so callers see a single null
         * case.
         */
        override fun onSuccess(result: Playlist?) {
            if (result == null) {
                callback(null)
                return
            }
            callback(MusicPlaylist(result))
        }

        /**
         * The error type and status code are dropped.
         */
        override fun onError(code: ErrorType?, statusCode: Int) {
            callback(null)
        }

    }

    /**
     * Chooses the request. A syncing playlist is fetched by genre; otherwise a server id of null
     * or -1 yields no call, and any other id is fetched by its decimal string, so 42 becomes "42".
     */
    fun fetchRemotePlaylist(playlist: MusicPlaylist): ApiCall<Playlist>? {
        if (playlist.isSyncing) {
            return AlbumRequest.getInstance().byGenre(playlist.genre)
        }

        val remoteId = playlist.serverId
        if (remoteId == null || remoteId == -1) {
            return null
        }
        return AlbumRequest.getInstance().byId(remoteId.toString())
    }

    /**
     * When no request can be built, the callback runs at once with null, so callers show the
     * not-added toast without waiting.
     */
    fun withRemotePlaylist(playlist: MusicPlaylist, callback: (MusicPlaylist?) -> Unit) {
        val call = fetchRemotePlaylist(playlist)
        if (call != null) {
            call.enqueue(PlaylistFetchCallback(callback))
        } else {
            callback(null)
        }
    }
}
