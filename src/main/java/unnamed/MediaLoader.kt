/*
 * Turns a job that says what to play into one network request and hands the resulting
 * MusicPlaylist to a Listener. loadJob picks a loader by the job's concrete type. Each loader
 * first calls cancelPending, stores its ApiCall in its own field and enqueues it, so only the
 * latest request of any kind stays in flight. Callbacks ignore CANCELED errors, pass other errors
 * on, and drop successes unless isPlayerIdle reports a usable player. Every result or error goes
 * back together with the job that caused it.
 */
package unnamed

import android.content.Context
import com.fennenex.ouvirmusica.Backend.API.Protobuf.album.Album
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.playlist.Playlist
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song
import com.fennenex.ouvirmusica.Backend.API.Protobuf.top.Songs
import com.fennenex.ouvirmusica.R

/**
 * Responsible for loading a playlist from the internet
 */
class MediaLoader(context: Context) {

    /**
     * Marker type for requests; loadJob handles only the six data classes declared below.
     */
    interface Job

    data class RemoteSongJob(val artistDns: String, val songUrl: String) : Job

    data class ArtistSongsJob(val artistDns: String) : Job

    data class AlbumSongsJob(val albumArtistDns: String, val albumUrl: String) : Job

    data class PlaylistSongsJob(val playlistId: String) : Job

    /**
     * dnses is passed whole to getArtistRadio; firstSongToPlay, when not null, ends up at index 0
     * of the delivered playlist.
     */
    data class ArtistRadioSongsJob(
        val dnses: String,
        val firstSongToPlay: BaseSong?,
        val firstSongYtVideo: String?
    ) : Job

    data class TopSongsJob(val genreDns: String) : Job

    /**
     * Each factory method returns the plain Job type, so callers build requests without depending
     * on the concrete classes.
     */
    class JobFactory {
        fun createRemoteSongJob(artistDns: String, songUrl: String): Job = RemoteSongJob(artistDns, songUrl)
        fun createArtistSongsJob(artistDns: String): Job = ArtistSongsJob(artistDns)
        fun createAlbumSongsJob(albumArtistDns: String, albumUrl: String): Job = AlbumSongsJob(albumArtistDns, albumUrl)
        fun createPlaylistSongsJob(playlistId: String): Job = PlaylistSongsJob(playlistId)
        fun createTopSongsJob(genreDns: String): Job = TopSongsJob(genreDns)
        fun createArtistRadioSongsJob(
            dnses: String,
            firstSongToPlay: BaseSong?,
            firstSongYtVideo: String?
        ): Job = ArtistRadioSongsJob(dnses, firstSongToPlay, firstSongYtVideo)
    }

    interface Listener {
        fun onResult(job: Job, playlist: MusicPlaylist)
        fun onError(job: Job, error: ErrorType)
    }

    /**
     * Only the application context is kept, so a long-lived loader holds no activity; it is used
     * for string resources and model building.
     */
    private val context: Context = context.applicationContext

    /**
     * One slot per request kind, so cancelPending can reach whichever call is currently running; a
     * new request overwrites its slot after the old call was canceled.
     */
    private var songRequest: ApiCall<Song>? = null
    private var artistRequest: ApiCall<Artist>? = null
    private var albumRequest: ApiCall<Album>? = null
    private var playlistRequest: ApiCall<Playlist>? = null
    private var artistRadioRequest: ApiCall<Playlist>? = null
    private var topSongsRequest: ApiCall<Songs>? = null

    private var pendingRequest: LyricsLoadingCenter.LyricsRequest? = null

    /**
     * Null slots are skipped, so this is safe to call before any request was made. If a canceled
     * call reports ErrorType.CANCELED, its callback below returns without telling the listener.
     */
    fun cancelPending() {
        songRequest?.cancel()
        artistRequest?.cancel()
        albumRequest?.cancel()
        playlistRequest?.cancel()
        artistRadioRequest?.cancel()
        topSongsRequest?.cancel()
        pendingRequest?.cancel()
    }

    /**
     * For example, TopSongsJob("rock") goes to loadTopSongs. A Job of any other implementation
     * matches no branch, so nothing is requested and the listener is never called.
     */
    fun loadJob(job: Job, listener: Listener) {
        when (job) {
            is RemoteSongJob -> loadRemoteSong(job, listener)
            is AlbumSongsJob -> loadAlbumSongs(job, listener)
            is ArtistSongsJob -> loadArtistSongs(job, listener)
            is ArtistRadioSongsJob -> loadArtistRadio(job, listener)
            is PlaylistSongsJob -> loadPlaylistSongs(job, listener)
            is TopSongsJob -> loadTopSongs(job, listener)
        }
    }

    private fun loadTopSongs(job: TopSongsJob, listener: Listener) {
        // Canceling first means an earlier request, even of a different kind, cannot later deliver
        // a stale playlist for a job the caller has replaced.
        cancelPending()
        topSongsRequest = AlbumRequest.getListApi().getTopSongs(job.genreDns)
        topSongsRequest?.enqueue(object : ApiCallback<Songs> {
            override fun onError(error: ErrorType, code: Int) {
                // Cancellation is expected after a newer job starts, so it is not reported as an
                // error.
                if (error == ErrorType.CANCELED) return
                listener.onError(job, error)
            }

            override fun onSuccess(protoSongs: Songs) {
                // Without a usable player the result is discarded and the listener gets neither
                // onResult nor onError.
                if (!isPlayerIdle()) return

                val title = context.getString(R.string.most_popular_string)
                // The title comes from resources rather than the response; the proto song list is
                // converted before wrapping.
                val songs = ApiConverters.convertSongs(protoSongs.listList)

                listener.onResult(job, MusicPlaylist(songs).apply {
                    setTitle(title)
                })
            }
        })

    }

    private fun loadArtistRadio(job: ArtistRadioSongsJob, listener: Listener) {
        cancelPending()
        artistRadioRequest = AlbumRequest.getListApi().getArtistRadio(job.dnses)
        artistRadioRequest?.enqueue(object : ApiCallback<Playlist> {
            override fun onSuccess(playlist: Playlist) {
                if (!isPlayerIdle()) return

                val musicPlaylist = MusicPlaylist(playlist)

                // Example: with [A, B, C] and first = C, C's index 2 is swapped with 0, giving [C,
                // B, A]. With first = D, which is absent, D is inserted, giving [D, A, B, C].
                job.firstSongToPlay?.also { first ->
                    if (musicPlaylist.containsSong(first))
                        musicPlaylist.swapSongs(musicPlaylist.indexOfSong(first), 0)
                    else
                        musicPlaylist.insertSong(0, first)
                }

                listener.onResult(job, musicPlaylist)
            }

            override fun onError(error: ErrorType, code: Int) {
                if (error == ErrorType.CANCELED) return
                listener.onError(job, error)
            }
        })
    }

    private fun loadPlaylistSongs(job: PlaylistSongsJob, listener: Listener) {
        cancelPending()
        playlistRequest = AlbumRequest.getListApi().getPlaylist(job.playlistId)
        playlistRequest?.enqueue(object : ApiCallback<Playlist> {
            override fun onSuccess(playlist: Playlist) {
                if (!isPlayerIdle()) return

                val musicPlaylist = MusicPlaylist(playlist)
                listener.onResult(job, musicPlaylist)
            }

            override fun onError(error: ErrorType, code: Int) {
                if (error == ErrorType.CANCELED) return
                listener.onError(job, error)
            }
        })
    }

    private fun loadAlbumSongs(job: AlbumSongsJob, listener: Listener) {
        cancelPending()
        albumRequest = AlbumRequest.getItemApi().getAlbum(job.albumArtistDns, job.albumUrl)
        albumRequest?.enqueue(object : ApiCallback<Album> {
            override fun onSuccess(album: Album) {
                if (!isPlayerIdle()) return

                // Album and artist models get the context, while the single-song and playlist
                // constructors take only the data.
                val musicPlaylist = MusicPlaylist(ProtoAlbumModel(album), context)
                listener.onResult(job, musicPlaylist)
            }

            override fun onError(error: ErrorType, code: Int) {
                if (error == ErrorType.CANCELED) return
                listener.onError(job, error)
            }
        })
    }

    private fun loadArtistSongs(job: ArtistSongsJob, listener: Listener) {
        cancelPending()
        artistRequest = AlbumRequest.getListApi().getArtist(job.artistDns)
        artistRequest?.enqueue(object : ApiCallback<Artist> {
            override fun onSuccess(artist: Artist) {
                if (!isPlayerIdle()) return
                val musicPlaylist = MusicPlaylist(ProtoArtistWrapper(artist), context)
                listener.onResult(job, musicPlaylist)
            }

            override fun onError(error: ErrorType, code: Int) {
                if (error == ErrorType.CANCELED) return
                listener.onError(job, error)
            }
        })
    }

    private fun loadRemoteSong(job: RemoteSongJob, listener: Listener) {
        cancelPending()
        songRequest = AlbumRequest.getItemApi().getSong(job.artistDns, job.songUrl)
        songRequest?.enqueue(object : ApiCallback<Song> {
            override fun onSuccess(song: Song) {
                if (!isPlayerIdle()) return
                // A single song is still wrapped as a one-entry playlist, so listeners handle
                // every job the same way.
                val musicPlaylist = MusicPlaylist(ProtoSongAdapter(song))
                listener.onResult(job, musicPlaylist)
            }

            override fun onError(error: ErrorType, code: Int) {
                if (error == ErrorType.CANCELED) return
                listener.onError(job, error)
            }
        })
    }

    /**
     * Returns true only when PlayerMediaBridge has a connected player that is not destroyed; a
     * null player gives false.
     */
    private fun isPlayerIdle(): Boolean {
        val player = PlayerMediaBridge.get().connectedPlayer
        return player != null && !player.isDestroyed()
    }
}
