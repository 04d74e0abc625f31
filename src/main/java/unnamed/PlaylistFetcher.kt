package unnamed

import android.content.Context

/**
 * Fetches the songs of a playlist job from the app's API: an artist's top songs (key), one song
 * (artist dns and song url), an album (artist dns and album url), a playlist by id, an artists'
 * radio or a genre's playlist. Answers come on the main thread; cancelPending cancels the requests
 * still running, which then report CANCELED.
 */
class PlaylistFetcher(private val context: Context) {

    interface Callback {
        fun onFetched(fetcherJob: Job, playlist: MusicPlaylist)
        fun onFailed(fetcherJob: Job, error: ErrorType)
    }

    enum class Kind { KEY, DUAL_KEY, PAIRED, INDEXED, SONG_FIRST, SONG_INSERT }

    class Job(val kind: Kind, val key: String, val secondKey: String? = null)

    class JobBuilder {
        fun forKey(key: String) = Job(Kind.KEY, key)
        fun forDualKey(firstKey: String, secondKey: String) = Job(Kind.DUAL_KEY, firstKey, secondKey)
        fun forPaired(key: String, secondKey: String) = Job(Kind.PAIRED, key, secondKey)
        fun forIndexed(key: String) = Job(Kind.INDEXED, key)
        fun forSongFirst(key: String, song: BaseSong?, songOrigin: String?) = Job(Kind.SONG_FIRST, key)
        fun forSongInsert(key: String) = Job(Kind.SONG_INSERT, key)
    }

    private val pending = ArrayList<ApiCall<*>>()

    fun fetch(job: Job, callback: Callback) {
        val api = LetrasApi.getApi()
        when (job.kind) {
            Kind.KEY -> enqueue(api.getArtist(job.key), job, callback) {
                MusicPlaylist(ApiConverters.convertSongs(it.topSongsList))
            }
            Kind.DUAL_KEY -> enqueue(api.getSong(job.key, job.secondKey), job, callback) {
                MusicPlaylist(ProtoSongAdapter(it.song, it))
            }
            Kind.PAIRED -> enqueue(api.getAlbum(job.key, job.secondKey), job, callback) { album ->
                MusicPlaylist(album.discsList.flatMap { disc -> disc.songsList.map { ProtoSongAdapter(it.song, null, it) } })
            }
            Kind.INDEXED -> enqueue(api.getPlaylist(job.key), job, callback) { MusicPlaylist(it) }
            Kind.SONG_FIRST -> enqueue(api.getArtistRadio(job.key), job, callback) { MusicPlaylist(it) }
            Kind.SONG_INSERT -> enqueue(api.getGenrePlaylist(job.key), job, callback) { MusicPlaylist(it) }
        }
    }

    fun cancelPending() {
        val calls = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        for (call in calls) call.cancel()
    }

    private fun <T> enqueue(call: ApiCall<T>, job: Job, callback: Callback, toPlaylist: (T) -> MusicPlaylist) {
        synchronized(pending) { pending.add(call) }
        call.enqueue(object : ApiCallback<T> {
            override fun onSuccess(response: T) {
                synchronized(pending) { pending.remove(call) }
                val playlist = toPlaylist(response)
                if (playlist.isSongsEmpty) callback.onFailed(job, ErrorType.EMPTY_RESPONSE)
                else callback.onFetched(job, playlist)
            }

            override fun onError(error: ErrorType, statusCode: Int) {
                synchronized(pending) { pending.remove(call) }
                callback.onFailed(job, error)
            }
        })
    }
}
