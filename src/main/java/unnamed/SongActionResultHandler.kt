package unnamed

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/**
 * Acts on the result of a playlist song's sheet (PlaylistSongBottomActionSheetActivity's codes 100
 * to 107) for the song it was opened for: queue it next or last, add it to a playlist, open its
 * artist, remove it from the playlist or share it. The favourite codes do nothing here, as in
 * PlayerActions.
 */
class SongActionResultHandler {

    interface Callback {
        fun getHost(): HostComponent
        fun onSongRemoved(playlist: MusicPlaylist, song: BaseSong, playlistPosition: Int)
    }

    /** A cancelled result, missing data or a result for another song does nothing. */
    fun handleResult(
        activity: AppCompatActivity,
        resultCode: Int,
        data: Intent?,
        playlist: MusicPlaylist?,
        song: BaseSong?,
        songIndex: Int,
        source: AnalyticsTracker.LyricsSource?,
        addToPlaylistRequestCode: Int,
        callback: Callback
    ) {
        if (resultCode == Activity.RESULT_CANCELED || data == null || playlist == null || song == null) return
        if (data.getSerializableExtra("rdk_song_source") != song.source || data.getStringExtra("rdk_song_source_id") != song.sourceId) return

        val actions = PlayerActions()
        when (resultCode) {
            100 -> actions.addToQueueNext(activity, song)
            101 -> actions.addToQueueLast(activity, song)
            102 -> actions.addToPlaylist(song, addToPlaylistRequestCode, object : PlayerActions.ResultListener {
                override fun getHost() = callback.getHost()
                override fun onSongDeleted(audioSong: LocalSong) {}
            })
            105 -> actions.openArtist(activity, song, source)
            106 -> {
                playlist.removeSongAt(songIndex)
                val playlistId = playlist.localId ?: return
                PlaylistsHelper.replacePlaylistSongs(playlistId, playlist.songs).execute()
                callback.onSongRemoved(playlist, song, songIndex)
            }
            107 -> MenuOptions.getInstance().share(activity, song)
        }
    }
}
