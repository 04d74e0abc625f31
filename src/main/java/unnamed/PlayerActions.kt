/*
 * Carries out the player menu actions for a song: queueing, adding to a playlist, opening the
 * artist, showing details, deleting and sharing. handleActivityResult is the entry point. It reads
 * the result from the bottom-sheet activity, checks that the result belongs to the current song,
 * and then dispatches on the result code. Deleting takes this path: confirmDelete shows a
 * YesNoDialogFragment, DeleteConfirmListener calls SongDeleter, and ConfirmedCallback reports a
 * successful delete back through ResultListener.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fennenex.ouvirmusica.Activities.ArtistActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity
import com.fennenex.ouvirmusica.R

class PlayerActions {

    /**
     * getHost must return an Activity or a Fragment. addToPlaylist throws for any other host type.
     */
    interface ResultListener {
        fun onSongDeleted(audioSong: LocalSong)
        fun getHost(): HostComponent
    }

    /**
     * The callback receives false on cancel or No. On Yes it receives the boolean that SongDeleter
     * returns.
     */
    class DeleteConfirmListener(
        private val callback: (Boolean) -> Unit,
        private val activity: AppCompatActivity,
        private val audioSong: LocalSong,
        private val dialog: YesNoDialogFragment
    ) : YesNoDialogFragment.YesNoListener {

        override fun onCancelled() {
            callback.invoke(false)
        }

        override fun onYesClicked() {
            val result = SongDeleter.deleteSong(activity, audioSong)
            callback.invoke(result)

            // This path dismisses the dialog itself, after the callback has already run.
            dialog.dismiss()
        }

        override fun onNoClicked() {
            callback.invoke(false)
        }
    }

    fun addToQueueNext(context: Context, song: BaseSong) {
        // When playerFacade is null, or the call yields null, the elvis operator returns early and
        // no toast is shown.
        PlayerMediaBridge.get().playerFacade?.playSong(song = song, autoPlay = false) ?: return

        ToastHelper.getInstance(context).show(context.getString(R.string.song_added_to_the_queue))
    }

    fun addToQueueLast(context: Context, song: BaseSong) {
        PlayerMediaBridge.get().playerFacade?.enqueueSong(song = song, autoPlay = false) ?: return

        ToastHelper.getInstance(context).show(context.getString(R.string.song_added_to_the_queue))
    }

    fun confirmDelete(activity: AppCompatActivity, audioSong: LocalSong, callback: (Boolean) -> Unit) {
        val title = activity.getString(R.string.delete_song_title)
        // The subtitle argument is the display name and the artist name joined by " - ". The
        // artist name falls back to a default when missing.
        val subtitle = activity.getString(R.string.delete_song_subtitle, "${audioSong.getDisplayName(activity)} - ${audioSong.getArtistNameOrDefault(activity)}")

        val dialog = YesNoDialogFragment.create(
            title, subtitle, activity.getString(R.string.yes), activity.getString(
                R.string.cancel
            )
        )
        // The listener must be attached before the popup shows, so the button handlers can reach
        // the delete logic.
        dialog.listener = DeleteConfirmListener(callback, activity, audioSong, dialog)
        dialog.showPopUp(activity)
    }

    fun openArtist(activity: Activity, song: BaseSong, source: AnalyticsTracker.LyricsSource?) {
        val artist = song.artist

        // A known artist passes its own source, source id, name, color and song count to
        // ArtistActivity.
        if (artist != null) {
            val intent = Intent(activity, ArtistActivity::class.java)
            intent.putExtra("ek_source", source)
            intent.putExtra("ek_artist_source", artist.source)
            intent.putExtra("ek_artist_source_id", artist.sourceId)
            intent.putExtra("ek_artist_name", artist.name)
            intent.putExtra("ek_use_unknown_artist_name_if_needed", true)
            intent.putExtra("ek_artist_color", artist.image?.color)
            intent.putExtra("ek_artist_songs_count", artist.songCount)

            activity.startActivity(intent)
        } else {
            // With no artist object, navigation happens only when albumArtistNameFallback is
            // non-empty. That name is sent as the artist source id, and the song's source is used
            // as the artist source. If the fallback is null or empty, nothing opens.
            val nameFallback = song.albumArtistNameFallback
            val isNameAvailable = nameFallback.isNullOrEmpty().not()

            if (isNameAvailable) {
                val intent = Intent(activity, ArtistActivity::class.java)
                intent.putExtra("ek_source", source)
                intent.putExtra("ek_artist_source", song.source)
                intent.putExtra("ek_artist_source_id", song.albumArtistNameFallback)
                intent.putExtra("ek_artist_name", song.artistName)
                intent.putExtra("ek_use_unknown_artist_name_if_needed", true)

                activity.startActivity(intent)
            }
        }
    }

    fun addToPlaylist(song: BaseSong, position: Int, listener: ResultListener) {
        // Activity hosts and Fragment hosts need different launch calls so that the bottom sheet's
        // result returns to the correct component.
        when (val host = listener.getHost()) {
            is Activity -> AddSongsToAPlaylistBottomSheetActivity.startSongForResult(host, song, position)
            is Fragment -> AddSongsToAPlaylistBottomSheetActivity.startSongFromFragment(host, song, position)
            else -> throw RuntimeException("${host.javaClass.simpleName} cannot start an activity for result")
        }
    }

    fun handleActivityResult(activity: AppCompatActivity, resultCode: Int, data: Intent?, song: BaseSong?, source: AnalyticsTracker.LyricsSource?, position: Int, listener: ResultListener) {
        // If user canceled the desired action
        if (resultCode == Activity.RESULT_CANCELED) return

        // A missing intent or a missing song means there is nothing to act on, so the result is
        // ignored.
        if (data == null || song == null) return

        var previousSong = song

        // Ignore a result that was requested for a different song
        val requestedSongSource = data.getSerializableExtra("rdk_song_source") as MediaItem.ArtistSource
        val requestedSongSourceId = data.getStringExtra("rdk_song_source_id")
        when {
            // The result is dropped unless the returned source and id match the song's
            // source and id.
            previousSong.source != requestedSongSource || previousSong.sourceId != requestedSongSourceId -> return
        }

        // Each code maps to one action: 100 queues next, 101 queues last, 102 adds to a playlist,
        // 103 and 104 do nothing, 105 opens the artist, 106 shows details, 107 asks to delete and
        // 108 shares. Any other code throws. For example, resultCode 101 calls enqueueSong.
        when (resultCode) {
            100 -> addToQueueNext(context = activity, song = previousSong)
            101 -> addToQueueLast(context = activity, song = previousSong)
            102 -> addToPlaylist(song = previousSong, position = position, listener = listener)
            103 -> {}
            104 -> {}
            105 -> openArtist(activity = activity, song = previousSong, source = source)
            // The casts to LocalSong throw if the song is not an LocalSong.
            106 -> openSongDetails(activity = activity, audioSong = previousSong as LocalSong)
            107 -> confirmDelete(activity = activity, audioSong = previousSong as LocalSong, callback = ConfirmedCallback(listener, previousSong))
            108 -> MenuOptions.getInstance().share(activity, previousSong)
            else -> throw RuntimeException("Unknown result code: $resultCode")
        }
    }

    fun openSongDetails(activity: Activity, audioSong: LocalSong) {
        // Song details are shown by passing the song to RingtoneUtils.requestRingtone.
        RingtoneUtils(activity).requestRingtone(audioSong)
    }

    /**
     * This callback runs only through the delete flow for code 107, where the song was already
     * cast to LocalSong. So the cast here matches the type that code 107 checked.
     */
    class ConfirmedCallback(private val listener: ResultListener, private val song: BaseSong) : Function1<Boolean, Unit> {
        override fun invoke(deleted: Boolean) {
            // Means that we really deleted the file
            if (deleted) {
                listener.onSongDeleted(song as LocalSong)
            }
        }
    }
}
