/*
 * Turns a choice made in an album action sheet into an action on one album: play it, queue it next
 * or last, add it to a playlist, open its first artist, or show more options. handleActivityResult
 * checks that the returned source and source id match the album before it dispatches. Playing and
 * queueing build a MusicPlaylist straight from ordinary albums. Queueing a LetrasAlbum first loads
 * the full album through fetchAlbumThen and AlbumResponseCallback, and each queue attempt ends
 * with a success or failure toast.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.fennenex.ouvirmusica.Activities.ArtistActivity
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.AddSongsToAPlaylistBottomSheetActivity
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album
import com.fennenex.ouvirmusica.R
import java.lang.ref.WeakReference
import unnamed.AnalyticsTracker.LyricsSource

class AlbumActionDelegate {

    /**
     * Supplies the component that launches the add-to-playlist sheet; addToPlaylist accepts only
     * an Activity or a Fragment here.
     */
    interface ActionSheetHost {
        fun getHost(): HostComponent
    }

    /**
     * Adapts the album request's callback to a plain lambda. A non-null Album is wrapped in
     * ProtoAlbumModel, while a null body or any error, whatever its HTTP status, yields null, so
     * callers need only one null check.
     */
    class AlbumResponseCallback(private val callback: (MediaAlbum?) -> Unit) : ApiCallback<Album> {
        override fun onSuccess(obj: Album?) {
            if (obj == null) {
                callback(null)
                return
            }
            val albumModel = ProtoAlbumModel(obj)
            callback(albumModel)
        }

        override fun onError(error: ErrorType, httpStatusCode: Int) {
            callback(null)
        }
    }

    companion object {
        val TAG: String = AlbumActionDelegate::class.java.simpleName
    }

    /**
     * Dispatches a result returned by the action sheet. A menuItem of 0 returns with no action,
     * and so does a missing Intent or album. For example, 103 routes to addToPlaylist with
     * itemPosition passed through unchanged.
     */
    fun handleActivityResult(
        activity: AppCompatActivity,
        menuItem: Int,
        data: Intent?,
        album: MediaAlbum?,
        lyricsSource: LyricsSource?,
        itemPosition: Int,
        listener: ActionSheetHost
    ) {
        if (menuItem == 0) return
        if (data == null || album == null) return
        val artistSource = data.getSerializableExtra("rdk_album_source") as MediaItem.ArtistSource
        val artistSourceId = data.getStringExtra("rdk_album_source_id")
        // The result is dropped unless both its source and its source id equal the album's, so a
        // result carrying another album's identity is not applied to this one.
        if (album.source != artistSource) return
        if (album.sourceId != artistSourceId) return
        // Result codes returned by the album action sheet
        when (menuItem) {
            100 -> playAlbum(activity, album, lyricsSource)
            101 -> enqueueAlbumNext(activity, album)
            102 -> enqueueAlbumLast(activity, album)
            103 -> addToPlaylist(album, itemPosition, listener)
            104 -> openArtist(activity, album, lyricsSource)
            105 -> showAlbumOptions(activity, album)
            else -> throw RuntimeException("Unknown result code: $menuItem")
        }
    }

    fun showAlbumOptions(context: Context, album: MediaAlbum) {
        MenuOptions.getInstance().show(context, album)
    }

    /**
     * Ordinary albums become a MusicPlaylist that is played from index 0, with the first song's
     * title and artist set on the launcher before setPageSourceAndNotify. An album with no songs
     * starts nothing. A LetrasAlbum is launched by artist and album name alone, with no fetch.
     */
    fun playAlbum(context: Context, album: MediaAlbum, lyricsSource: LyricsSource?) {
        if (album !is LetrasAlbum) {
            val playlist = MusicPlaylist(album, context)
            if (playlist.isSongsEmpty()) {
                return
            }
            // The first song must be a LocalSong, and index 0 matches the start index given to
            // createForPlaylist below.
            val firstSong = playlist.getSong(0) as LocalSong
            val songName = firstSong.getDisplayName(context)
            val artistName = firstSong.getArtistNameOrDefault(context)
            val launcher = PlaybackLauncher.createForPlaylist(
                context,
                playlist,
                0,
                true,
                true
            )
            launcher.songName = songName
            launcher.artistName = artistName
            launcher.setPageSourceAndNotify(lyricsSource)
        } else {
            // Both names must be non-null for a LetrasAlbum to play.
            val artistName = album.artistName!!
            val albumName = album.albumName!!
            PlaybackLauncher.createForAlbum(context, artistName, albumName).setPageSourceAndNotify(lyricsSource)
        }
    }

    /**
     * Opens ArtistActivity for only the first listed artist, passing its source, id, name, song
     * count, image color (null when it has no image) and the page source. An album with no artists
     * logs a warning and opens nothing.
     */
    fun openArtist(context: Context, album: MediaAlbum, lyricsSource: LyricsSource?) {
        val artists = album.artists
        if (artists.isEmpty()) {
            Log.w(TAG, "The album does not contain artists")
            return
        }
        val artist = artists[0]
        val artistIntent = Intent(context, ArtistActivity::class.java)
        artistIntent.putExtra("ek_artist_source", artist.source)
        artistIntent.putExtra("ek_artist_source_id", artist.sourceId)
        artistIntent.putExtra("ek_artist_name", artist.name)
        artistIntent.putExtra("ek_use_unknown_artist_name_if_needed", true)
        artistIntent.putExtra("ek_artist_songs_count", artist.songCount)
        val photo = artist.image
        artistIntent.putExtra("ek_artist_color", photo?.color)
        artistIntent.putExtra("ek_source", lyricsSource)
        context.startActivity(artistIntent)
    }

    /**
     * Queues through appendPlaylist; enqueueAlbumLast follows the same steps but calls
     * enqueuePlaylist. A missing player facade shows the failure toast instead.
     */
    fun enqueueAlbumNext(context: Context, album: MediaAlbum) {
        if (album !is LetrasAlbum) {
            val playerFacade = PlayerMediaBridge.get().playerFacade
            if (playerFacade == null) {
                showNotAddedToQueueMessage(context)
                return
            } else {
                val playlist = MusicPlaylist(album, context)
                playerFacade.appendPlaylist(playlist, false)
                showAddedToQueueMessage(context)
            }
        } else {
            // The context is held weakly while the fetch is pending; if it has been collected when
            // the result arrives, the callback returns without queueing or showing a toast.
            val weakContext = WeakReference(context)
            fetchAlbumThen(album) { fetchedAlbum ->
                val context2: Context = weakContext.get() ?: return@fetchAlbumThen
                // The facade is read again inside the callback, at the moment the fetched album
                // arrives.
                val playerFacade = PlayerMediaBridge.get().playerFacade
                // A failed fetch and a missing player facade both lead to the same failure toast.
                if (playerFacade == null || fetchedAlbum == null) {
                    showNotAddedToQueueMessage(context2)
                    return@fetchAlbumThen
                } else {
                    val playlist = MusicPlaylist(fetchedAlbum, context2)
                    playerFacade.appendPlaylist(playlist, false)
                    showAddedToQueueMessage(context2)
                }
            }
        }
    }

    fun enqueueAlbumLast(context: Context, album: MediaAlbum) {
        if (album !is LetrasAlbum) {
            val playerFacade = PlayerMediaBridge.get().playerFacade
            if (playerFacade == null) {
                showNotAddedToQueueMessage(context)
                return
            } else {
                val playlist = MusicPlaylist(album, context)
                playerFacade.enqueuePlaylist(playlist, false)
                showAddedToQueueMessage(context)
            }
        } else {
            // Same weak-context handling as in enqueueAlbumNext.
            val weakContext = WeakReference(context)
            fetchAlbumThen(album) { fetchedAlbum ->
                val context2: Context = weakContext.get() ?: return@fetchAlbumThen
                val playerFacade = PlayerMediaBridge.get().playerFacade
                if (playerFacade == null || fetchedAlbum == null) {
                    showNotAddedToQueueMessage(context2)
                    return@fetchAlbumThen
                } else {
                    val playlist = MusicPlaylist(fetchedAlbum, context2)
                    playerFacade.enqueuePlaylist(playlist, false)
                    showAddedToQueueMessage(context2)
                }
            }
        }
    }

    fun showAddedToQueueMessage(context: Context) {
        ToastHelper.getInstance(context).show(context.getString(R.string.album_added_to_the_queue))
    }

    fun showNotAddedToQueueMessage(context: Context) {
        ToastHelper.getInstance(context).show(context.getString(R.string.album_not_added_to_the_queue))
    }

    /**
     * Any host that is neither an Activity nor a Fragment throws, naming its class in the message.
     */
    fun addToPlaylist(album: MediaAlbum, itemPosition: Int, listener: ActionSheetHost) {
        val hostComponent = listener.getHost()
        when (hostComponent) {
            is Activity -> AddSongsToAPlaylistBottomSheetActivity.startAlbumForResult(hostComponent, album, itemPosition)
            is Fragment -> AddSongsToAPlaylistBottomSheetActivity.startAlbumFromFragment(hostComponent, album, itemPosition)
            else -> throw RuntimeException("${hostComponent.javaClass.simpleName} cannot start an activity for result")
        }
    }

    // Loads the full album by artist and album name; onResult gets null on failure
    fun fetchAlbumThen(album: LetrasAlbum, onResult: (MediaAlbum?) -> Unit) {
        // The album's artist and album names must be non-null; the request is built from them and
        // its outcome reaches onResult through AlbumResponseCallback.
        val builder = AlbumRequest.builder()
        val request = builder.build(album.artistName!!, album.albumName!!)
        request.enqueue(AlbumResponseCallback(onResult))
    }
}
