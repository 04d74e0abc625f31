/*
 * Adds songs to a playlist after the playlist bottom sheet returns a result, showing a progress
 * popup while the songs are fetched and stored. handleActivityResult checks the returned source
 * against the media item. It then either opens a playlist picker (code 100) or goes straight to
 * addSongs (code 101). addSongs uses the provider's prefetched songs if there are any; otherwise
 * it loads songs by source type, locally or through enqueued API calls, and hands them to
 * SongPersister through persistSongs. The updateInProgress flag is claimed on entry and released
 * on completion or in showError, while state and progressDialog track the popup phase from
 * FETCHING through PERSISTING to DONE.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity.LocalAlbumSource
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity.LocalArtistSource
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity.LetrasAlbumSource
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity.LetrasArtistSource
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity.SongSource
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist
import com.fennenex.ouvirmusica.R
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class PlaylistAdder {
    /**
     * Supplies songs the caller has already loaded; a null or empty list makes addSongs fall back
     * to fetching by source.
     */
    interface SongsProvider {
        fun getSongs(): List<BaseSong>?
    }

    /**
     * Prevents overlapping runs: handleActivityResult claims it with compareAndSet, and persist
     * completion or showError releases it.
     */
    private val updateInProgress = AtomicBoolean(false)
    /**
     * The popup currently shown; showProgressDialog sets it, dismissDialog clears it, and the
     * progress helpers touch it only while it is non-null.
     */
    private var progressDialog: ProgressPopupFragment? = null
    /**
     * Popup phase, so that markFetching, updateProgress and markPersisted rewrite the subtitle
     * only on a change; dismissDialog resets it to NONE.
     */
    private var state: AddStatus = AddStatus.NONE

    enum class AddStatus {
        NONE,
        FETCHING,
        PERSISTING,
        DONE
    }

    /**
     * Shows the popup in its fetching phase, then persists the provider's songs if there are any,
     * otherwise resolves songs from the source. Local artists and albums are looked up
     * synchronously. Remote ones are requested asynchronously, so the activity is held weakly and
     * errors go through the application context once the activity may be gone.
     */
    private fun addSongs(activity: AppCompatActivity, source: AddSongsToAPlaylistBottomSheetActivity.SongsSource, playlistId: Long, playlistTitle: String?, provider: SongsProvider) {
        val activityW = WeakReference(activity)
        val appContext = activity.applicationContext
        val persister = SongPersister(appContext)
        showProgressDialog(activity)
        markFetching(appContext)

        // Prefetched songs take priority; returning here skips every source lookup.
        if (persistPrefetchedSongs(activity, playlistId, playlistTitle, persister, provider)) {
            return
        }
        // A SongSource has no lookup branch, so its songs can only come from the provider.
        when (source) {
            is SongSource -> {
            }
            is LocalArtistSource -> {
                // A missing local artist ends the run through showError, which closes the popup
                // and releases the in-progress flag.
                MediaServiceBridge.ArtistProvider.findArtist(source.localId.toString())?.let {
                    persistSongs(activity, persister, playlistId, playlistTitle, it.songs)
                } ?: appContext.showError()
            }
            is LetrasArtistSource -> {
                // The artist is requested by its dns; the callback may run after the activity has
                // been destroyed.
                AlbumRequest.api().artist(source.dns).enqueue(object : ApiCallback<Artist?> {
                    override fun onSuccess(data: Artist?) {
                        // If the activity has been collected, the run ends with an error instead
                        // of persisting.
                        val newActivity = activityW.get() ?: run {
                            appContext.showError()
                            return
                        }
                        val songsList = data?.songsList
                        // A null artist and a null song list both count as failure; an empty list
                        // is still persisted.
                        val baseSongList = if (data != null && songsList != null) {
                            songsList.map { ProtoSongAdapter(it) }
                        } else {
                            null
                        }
                        if (baseSongList == null) {
                            appContext.showError()
                            return
                        }
                        persistSongs(newActivity, persister, playlistId, playlistTitle, baseSongList)
                    }

                    // Any request error ends the run with the error toast; errorType and requestId
                    // are not inspected.
                    override fun onError(errorType: ErrorType, requestId: Int) {
                        appContext.showError()
                    }
                })
            }

            is LocalAlbumSource -> {
                // Local albums are found synchronously, and their tracks come from collectTracks.
                MediaServiceBridge.AlbumProvider.findAlbum(source.localId.toString())?.let {
                    persistSongs(activity, persister, playlistId, playlistTitle, it.collectTracks())
                } ?: appContext.showError()
            }
            is LetrasAlbumSource -> {
                // Remote albums are requested by dns and url together.
                AlbumRequest.builder()
                        .album(source.dns, source.url)
                        .enqueue(object : ApiCallback<Album?> {
                            override fun onSuccess(data: Album?) {
                                val newActivity = activityW.get() ?: run {
                                    appContext.showError()
                                    return
                                }
                                // Songs from every disc are flattened in disc order; for example,
                                // discs of 3 and 2 songs give 5 songs, with the first disc's three
                                // first.
                                val songs = data?.discsList?.let { discList ->
                                    val mSongs: MutableList<BaseSong> = mutableListOf()
                                    discList.forEach { disc ->
                                        mSongs.addAll(disc.songsList.map { ProtoSongAdapter(it) })
                                    }
                                    mSongs
                                }
                                // Only a null disc list fails; discs with no songs yield an empty
                                // list, which is still persisted.
                                if (songs == null) {
                                    appContext.showError()
                                    return
                                }
                                persistSongs(newActivity, persister, playlistId, playlistTitle, songs)

                            }

                            override fun onError(errorType: ErrorType, requestId: Int) {
                                appContext.showError()
                            }
                        })
            }
            else -> {
                // Any other source subtype is reported as an error.
                appContext.showError()
            }
        }
    }

    /**
     * Hands the songs to SongPersister with a progress callback and a completion callback.
     * Completion is posted to the main looper, so the popup, the toast and the flag are updated on
     * the UI thread whichever thread the persister finishes on.
     */
    private fun persistSongs(
        activity: AppCompatActivity,
        persister: SongPersister,
        playlistId: Long,
        playlistTitle: String?,
        songs: List<BaseSong>
    ) {
        val appContext = activity.applicationContext
        // The third progress argument is ignored; progress and max drive the popup's bar.
        persister.persist(playlistId, playlistTitle, songs, { progress, max, _ ->
            updateProgress(appContext, progress, max)
        },
                onCompleted = {
                    Handler(Looper.getMainLooper()).post {
                        // Marks the run DONE, shows the success toast and closes the popup, and
                        // only then frees the flag for the next run.
                        markPersisted(appContext)
                        val msg = appContext.getString(R.string.playlist_updated)
                        ToastHelper.getInstance(appContext).show(msg)
                        dismissDialog()
                        updateInProgress.set(false)
                    }
                }
        )
    }


    /**
     * Shared failure exit: shows the error toast, closes the popup (which resets state to NONE)
     * and releases updateInProgress so a later result can start again. It is declared on Context
     * so that callbacks can use the application context after the activity is gone.
     */
    private fun Context.showError() {
        val message = getString(R.string.error_updating_playlists)
        ToastHelper.getInstance(this).show(message)
        dismissDialog()
        updateInProgress.set(false)
    }

    /**
     * Entry point for the bottom sheet's result. It claims updateInProgress first, so a second
     * result arriving while a run is active is dropped. The serialized source must match the media
     * item's source and sourceId, and its subtype must pair with the media item's type, before any
     * work starts.
     */
    fun handleActivityResult(
        activity: AppCompatActivity
        ,resultCode: Int
        ,data: Intent?
        , mediaItem: MediaItem?
        , listener: SongsProvider
    ) {

        // compareAndSet makes the check and the claim a single atomic step.
        if (!updateInProgress.compareAndSet(false, true)) {
            return
        }

        when (resultCode) {
            Activity.RESULT_CANCELED -> {
                return
            }
            else -> {
                if (data == null || mediaItem == null) {
                    return
                }
                // The cast to a non-null type throws if the extra is missing or of another type.
                val source = data.getSerializableExtra("rdk_songs_source") as AddSongsToAPlaylistBottomSheetActivity.SongsSource
                // A result for a different item than the one passed in is ignored.
                if (source.source != mediaItem.source || source.sourceId != mediaItem.sourceId) return
                // Each source subtype must match its media item type; for example, a
                // LocalAlbumSource paired with a LocalArtist is ignored.
                if (source is AddSongsToAPlaylistBottomSheetActivity.SongSource && mediaItem !is BaseSong) return
                if (source is AddSongsToAPlaylistBottomSheetActivity.LocalArtistSource && mediaItem !is LocalArtist) return
                if (source is AddSongsToAPlaylistBottomSheetActivity.LetrasArtistSource && mediaItem !is ContentItem) return
                if (source is AddSongsToAPlaylistBottomSheetActivity.LocalAlbumSource && mediaItem !is LocalAlbum) return
                if (source is AddSongsToAPlaylistBottomSheetActivity.LetrasAlbumSource && mediaItem !is RemoteAlbum) return
                // -1 marks a missing playlist id and is rejected only for code 101, since code 100
                // picks a playlist instead.
                val playlistId = data.getLongExtra("rdk_playlist_id", -1)
                val playlistTitle = data.getStringExtra("rdk_playlist_title")
                // 100: pick a playlist first, 101: add to the playlist given in the result
                when (resultCode) {
                    100 -> {
                        pickPlaylist(activity, source, listener)
                    }
                    101 -> {
                        // Code 101 requires a playlist id, so a missing one throws rather than
                        // adding songs to no playlist.
                        if (playlistId == -1L) {
                            throw RuntimeException("No playlist to add the songs")
                        }
                        addSongs(activity, source, playlistId, playlistTitle, listener)
                    }
                    else -> {
                        // Any result code other than cancel, 100 and 101 throws.
                        throw RuntimeException("Result code ($resultCode) not supported")
                    }
                }

            }
        }
    }

    /**
     * Creates, shows and keeps the popup so that later phase updates and dismissDialog can reach
     * it.
     */
    private fun showProgressDialog(activity: AppCompatActivity) {
        val resources = activity.resources
        val dialog: ProgressPopupFragment = ProgressPopupFragment.newInstance(
                       resources.getString(R.string.popup_adding_to_playlist_title)
                       ,resources.getString(R.string.popup_adding_to_playlist_subtitle)
                       ,2)
        dialog.show(activity)
        progressDialog = dialog
    }

    /**
     * Returns true only when the provider gives a non-empty list, which is then persisted; null or
     * empty returns false so that addSongs fetches by source.
     */
    private fun persistPrefetchedSongs(
        activity: AppCompatActivity
        ,playlistId: Long
        ,playlistTitle: String?
        ,persister: SongPersister
        ,songsProvider: SongsProvider) : Boolean{
        songsProvider.getSongs()?.let {
            if (!it.isEmpty()) {
                persistSongs(activity, persister, playlistId, playlistTitle, it)
                return true
            }
            return false
        } ?: run {
            return false
        }
    }

    /**
     * Opens the playlist picker and, once a playlist is chosen, runs addSongs with that playlist's
     * local id and title; a null pick from dismissal is skipped by the let.
     */
    private fun pickPlaylist(activity: AppCompatActivity, source: AddSongsToAPlaylistBottomSheetActivity.SongsSource, songsProvider: SongsProvider) {
        val activityW = WeakReference(activity)
        val appContext = activity.applicationContext
        showPlaylistPicker(activity) {
            it?.let { playlist ->
                val uActivity = activityW.get() ?: run {
                    // The picker callback can fire after the activity is gone, and the run then
                    // fails through the application context.
                    appContext.showError()
                    return@showPlaylistPicker
                }
                // The picked playlist's local id becomes the target id.
                val playlistId = playlist.localId ?: run {
                    // A picked playlist with no local id cannot be targeted, so the run ends with
                    // an error.
                    appContext.showError()
                    return@showPlaylistPicker
                }
                addSongs(uActivity, source, playlistId, playlist.title, songsProvider)
            }
        }
    }

    /**
     * Adapts the create-playlist dialog's listener to a single callback: null on dismissal without
     * a playlist, or the playlist when one is created.
     */
    private fun showPlaylistPicker(activity: AppCompatActivity, onPicked: (MusicPlaylist?) -> Unit) {
        CreatePlaylistDialogFragment.newInstance().apply {
            setListener(object : CreatePlaylistDialogFragment.DismissListener {
                override fun onDismissedWithoutPlaylist() {
                    onPicked(null)
                }
                override fun onPlaylistCreated(playlist: MusicPlaylist) {
                    onPicked(playlist)
                }
            })
        }.show(activity)
    }


    /**
     * Allows state loss so it can run after onSaveInstanceState, for example from a late callback;
     * it also resets the phase so the next run starts from NONE.
     */
    private fun dismissDialog() {
        progressDialog?.dismissAllowingStateLoss()
        progressDialog = null
        state = AddStatus.NONE
    }


    /**
     * Switches the popup to the persisted subtitle with the percentage shown; repeated calls are
     * ignored once the state is DONE.
     */
    private fun markPersisted(context: Context) {
        if (state == AddStatus.DONE) return

        state = AddStatus.DONE
        progressDialog?.apply {
            subtitle = context.getString(R.string.popup_adding_to_playlist_subtitle_songs_persisted)
            percentageVisible = true
        }
    }

    /**
     * Resets the bar to 0 of 100 with the percentage hidden and shows the fetching subtitle;
     * skipped if the state is already FETCHING.
     */
    private fun markFetching(context: Context) {
        if (state == AddStatus.FETCHING) return
        state = AddStatus.FETCHING
        progressDialog?.apply {
            percentageVisible = false
            progress = 0
            total = 100
            subtitle = context.getString(R.string.popup_adding_to_playlist_subtitle_fetching_songs)
        }
    }

    /**
     * The first call in another phase switches to PERSISTING and shows the percentage; every call
     * sets total and progress, so (3, 10) shows 3 of 10. It does nothing, including to state,
     * while no popup exists.
     */
    private fun updateProgress(context: Context, progress: Int, max: Int) {
        progressDialog?.apply {
            if (state != AddStatus.PERSISTING) {
                state = AddStatus.PERSISTING
                subtitle = context.getString(R.string.popup_adding_to_playlist_subtitle_persisting_songs)
                percentageVisible = true
            }
            total = max
            this.progress = progress
        }
    }

}
