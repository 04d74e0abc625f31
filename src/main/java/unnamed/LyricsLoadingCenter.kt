/*
 * Serializes lyrics loading for the app. enqueueRequest rejects songs without a sourceId or
 * sourceKey, and SerialExecutor runs one RequestTask at a time on a cached pool, taking HIGH tasks
 * before NORMAL ones. Requests equal by sourceId and sourceKey share one list in pendingRequests.
 * The first of them to run tries the song's own fresh lyrics, then local stores, then the backend,
 * and its song and error are copied to the rest. Listeners are answered on the main thread through
 * mainHandler, while a queue entry whose task is cancelled or already finished only removes
 * itself.
 */
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song
import com.fennenex.utillibrary.API.Youtube.YTv3SearchInfo
import com.fennenex.utillibrary.API.Youtube.YTv3SearchResult
import java.util.ArrayDeque
import java.util.Date
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * This class is used as a centralized way to fetch lyrics from many different components in the app.
 *
 * It has priority levels for lyrics so you can determine if the lyrics should be fetched first or not. The lyrics will be fetched in this priority order.
 *
 * Pending requests for the same song are grouped, so they are answered by a single fetch.
 */
object LyricsLoadingCenter {
    private val TAG = LyricsLoadingCenter::class.java.simpleName

    /**
     * The pool can grow threads, but SerialExecutor's running flag keeps at most one RequestTask
     * running at a time.
     */
    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val serialExecutor = SerialExecutor(this.executor)

    /**
     * Every listener callback from deliverResult is posted here, so onSuccess and onError run on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    enum class Priority {
        HIGH,
        NORMAL
    }

    interface LyricsListener {
        fun onSuccess(lyricRequest: LyricsRequest)
        fun onError(e: ErrorCode)
    }

    /**
     * Requests are compared only by the song's sourceId and sourceKey, so requests for the same
     * song with different listeners, priorities or save flags are equal and share one
     * pendingRequests entry.
     */
    class LyricsRequest(
        val context: Context,
        val song: BaseSong,
        val lyricsListener: LyricsListener,
        val saveToDatabase: Boolean,
        val priority: Priority
    ) {
        var isCancelled: Boolean = false
            private set

        /**
         * Only sets a flag. A task already inside run carries on, but notifyWaiting then skips its
         * listener, and a task not yet started is dropped when its queue entry comes up.
         */
        fun cancel() {
            this.isCancelled = true
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LyricsRequest) return false

            return this.song.sourceId == other.song.sourceId && this.song.sourceKey == other.song.sourceKey
        }

        override fun hashCode(): Int {
            // Nulls hash as 0, which matches equals treating two null ids as equal.
            var result = this.song.sourceId?.hashCode() ?: 0
            result = 31 * result + (this.song.sourceKey?.hashCode() ?: 0)
            return result
        }
    }

    // Loads the lyrics of a request, checking the lyrics cache, then the databases and then the backend
    class RequestTask(val request: LyricsRequest) : Runnable {
        /**
         * Read by the grouping step in SerialExecutor right after run returns and copied to every
         * waiting task. It stays NO_ERROR unless the backend callback sets another code.
         */
        var error: ErrorCode = ErrorCode.NO_ERROR
        /**
         * Set by deliverResult and by notifyWaiting. A queued entry whose task is finished skips
         * running it, which is how duplicates already answered by the first fetch are dropped.
         */
        var finished: Boolean = false

        private fun fetchFromBackend(callback: (ErrorCode, BaseSong?) -> Unit) {
            // These non-null assertions rely on enqueueRequest, which only queues songs whose
            // sourceId and sourceKey are non-empty.
            val id = this.request.song.sourceId!!
            val url = this.request.song.sourceKey!!

            // Runs on the loader thread, so the result is set before deliverResult reads it.
            RequestExecutor.execute(ApiClient.service().getSong(id, url),
                object : ResponseCallback<Song?> {
                    override fun onSuccess(response: Song?) {
                        if (response == null) {
                            // A successful call with no body counts as GENERIC_API_ERROR, so the
                            // stored-lyrics fallback in run can still apply.
                            callback(ErrorCode.GENERIC_API_ERROR, null)
                        } else {
                            callback(ErrorCode.NO_ERROR, ProtoSongAdapter(response))
                        }
                    }

                    override fun onError(error: ErrorCode, responseCode: Int) {
                        callback(error, null)
                    }
                }
            )
        }

        override fun run() {
            if (this.request.isCancelled) return

            val dns = this.request.song.sourceId
            val url = this.request.song.sourceKey

            Log.i(TAG, "Running request with dns: $dns and url: $url")

            // Checking cache
            val songLyrics = this.request.song.lyrics
            // Fresh lyrics already on the song end the task without any lookup. With an expiration
            // of 1000 ms, lyrics added 400 ms ago are used and lyrics added 1500 ms ago are not.
            // The repository check and the saves run inside the onComplete callback.
            if (songLyrics != null && !songLyrics.original.lyrics.isNullOrEmpty() && (System.currentTimeMillis() - songLyrics.addedTime <= SongsHelper.cacheExpirationMillis())) {
                this.searchYoutube()

                LyricsRepository.findLyrics(songLyrics.dns, songLyrics.url).onComplete { result ->
                    if (result.value == null) {
                        LyricsRepository.saveLyrics(songLyrics).execute()
                    }

                    if (request.saveToDatabase) {
                        SongsHelper.saveSong(request.song).execute()
                    }
                }

                return
            }

            // Checking database
            var fromDatabase: BaseSong? = this.request.song.let { song ->
                val artistSource = song.source
                // The first lookup is by source and sourceIdentifier. An empty identifier, or a
                // stored song without lyrics, leaves fromDatabase null, and the next lookup by
                // sourceId and sourceKey applies the same lyrics check.
                song.sourceIdentifier?.let { externalId ->
                    if (externalId.isEmpty()) null else (SongsHelper.findFullSong(artistSource, externalId).execute().value as BaseSong?)?.takeIf { it.lyrics != null }
                }
            }

            if (fromDatabase == null && dns != null && dns.isNotEmpty() && url != null && url.isNotEmpty()) {
                fromDatabase = (SongsHelper.findLetrasFullSong(dns, url).execute().value as BaseSong?)?.takeIf { it.lyrics != null }
            }

            if (fromDatabase == null && dns != null && dns.isNotEmpty() && url != null && url.isNotEmpty()) {
                // The last local source is the lyrics cache. A hit is written into the request's
                // own song, which then stands as fromDatabase.
                val cachedSong = LyricsRepository.findLyrics(dns, url).execute().value as LyricsInfo?
                if (cachedSong != null) {
                    fromDatabase = this.request.song
                    this.request.song.applyLyrics(cachedSong)
                }
            }

            var isFromDbExpired = false
            var validFromDb = false

            val lyricsDb = fromDatabase?.lyrics
            if (lyricsDb != null) {
                // Expiry only decides whether the backend is asked. Expired but valid lyrics are
                // still kept as the fallback used on a backend error.
                isFromDbExpired = System.currentTimeMillis() - lyricsDb.addedTime > SongsHelper.cacheExpirationMillis()

                // Stored lyrics are usable when original.published is true or original.lyrics is non-empty.
                if (lyricsDb.original.published) {
                    validFromDb = true
                } else if (!lyricsDb.original.lyrics.isNullOrEmpty()) {
                    validFromDb = true
                }
            }

            // Valid, fresh stored lyrics are copied into the request's song, and the backend is
            // not called.
            if (fromDatabase?.lyrics != null && validFromDb && !isFromDbExpired) {
                this.request.song.updateFrom(fromDatabase)
                this.searchYoutube()
                return
            }

            // On a backend error with valid stored lyrics, even expired ones, the task reports
            // NO_ERROR and uses those lyrics. Without them, the backend's error code is kept and
            // nothing is saved.
            this.fetchFromBackend(callback = { errorCode, fromBackend ->
                if (errorCode != ErrorCode.NO_ERROR) {
                    // Falls back to the song found in the database
                    if (fromDatabase?.lyrics != null && validFromDb) {
                        this.error = ErrorCode.NO_ERROR
                        this.request.song.updateFrom(fromDatabase)
                        this.searchYoutube()
                        return@fetchFromBackend
                    }
                }

                this.error = errorCode

                if (errorCode != ErrorCode.NO_ERROR || fromBackend == null) {
                    return@fetchFromBackend
                }

                fromBackend.timeUpdated = Date().time

                // Saving extended lyrics to cache
                LyricsRepository.saveLyrics(fromBackend.lyrics!!).execute()

                // Updating fetched song from backend
                this.request.song.updateFrom(fromBackend)

                // Saving full song
                if (this.request.saveToDatabase) {
                    SongsHelper.saveSong(this.request.song).execute()
                }

                this.searchYoutube()
            })
        }

        private fun searchYoutube() {
            val displayYoutubeId = this.request.song.displayYoutubeId
            // A song that already has a display video id skips the search.
            if (displayYoutubeId?.isNotEmpty() == true) return

            RequestExecutor.execute(
                YoutubeSearchApi.create(this.request.context).search(YoutubeSearchApi.buildQuery(this.request.song)),
                object : ResponseCallback<YTv3SearchInfo> {
                    override fun onSuccess(response: YTv3SearchInfo) {
                        val results = response.result
                        if (results != null) {
                            // Every result's videoId is added to the song. onError is empty, so a
                            // failed search never changes the task's error.
                            results.forEach { result: YTv3SearchResult ->
                                request.song.addYoutubeId(result.videoId)
                            }

                            if (request.saveToDatabase) {
                                SongsHelper.updateSongExtras(request.song).execute()
                            }
                        }
                    }
                    override fun onError(error: ErrorCode, responseCode: Int) {}
                })
        }

        /**
         * Each branch posts to mainHandler, so the listener runs later on the main thread, while
         * finished is set right away on the calling thread.
         */
        fun deliverResult() {
            if (this.request.isCancelled) {
                // Post in handler
                mainHandler.post(object: Runnable {
                    override fun run() {
                        // If it's cancelled (no longer valid), we deliver the error
                        request.lyricsListener.onError(ErrorCode.CANCELED)
                    }
                })
            } else if (this.error == ErrorCode.NO_ERROR) {
                mainHandler.post(object: Runnable {
                        override fun run() {
                            request.lyricsListener.onSuccess(request)
                        }
                    })
            } else {
                mainHandler.post(object: Runnable {
                    override fun run() {
                        request.lyricsListener.onError(error)
                    }
                })
            }

            this.finished = true
        }
    }

    // Runs one task at a time, high priority tasks first
    class SerialExecutor(private val delegate: Executor) : Executor {
        private val lock = Any()
        private val normalQueue: Queue<Runnable> = ArrayDeque()
        private val highQueue: Queue<Runnable> = ArrayDeque()

        private var running = false

        // Map to store requests that are waiting
        private val pendingRequests = HashMap<LyricsRequest, ArrayList<RequestTask>>()

        override fun execute(runnable: Runnable) {
            // Only RequestTask instances are accepted; any other Runnable fails this cast with
            // ClassCastException.
            val task = runnable as RequestTask

            val dns = task.request.song.sourceId
            val url = task.request.song.sourceKey

            Log.i(TAG, "Execute runnable with dns: $dns and url: $url")

            // The first request for a song becomes the map key. Later equal requests append their
            // tasks to the same list, which the first run then notifies.
            synchronized(this.pendingRequests) {
                // Add this request to the pending map so duplicates can be handled
                if (!this.pendingRequests.containsKey(task.request)) {
                    this.pendingRequests[task.request] = arrayListOf()
                }
                this.pendingRequests[task.request]!!.add(task)
            }

            synchronized(this.lock) {
                // Every task gets its own queue entry, including duplicates, and its own request's
                // priority picks the queue.
                val queue = if (task.request.priority == Priority.HIGH) this.highQueue else this.normalQueue

                queue.add(object : Runnable {
                    override fun run() {
                        try {
                            // Only run if not cancelled and not finished yet
                            if (!task.request.isCancelled && !task.finished) {
                                task.run()

                                // Use this opportunity to notify any requests that were waiting for
                                // this too
                                synchronized(pendingRequests) {
                                    // Remove request, all requests there can be notified now about the fetched song
                                    val allRequests = this@SerialExecutor.pendingRequests.remove(task.request)

                                    if (allRequests != null) {
                                        // If the initial request of all pending is valid, we use the
                                        // object fetched to update the other requests' objects
                                        if (task.error == ErrorCode.NO_ERROR && allRequests.size > 1) {
                                            val fetchedSong = task.request.song
                                            allRequests.forEach { request: RequestTask ->
                                                request.request.song.updateFrom(fetchedSong)
                                            }
                                        }

                                        // The list includes the running task itself, so its own
                                        // listener is answered here along with the duplicates.
                                        this@SerialExecutor.notifyWaiting(task, ArrayList(allRequests))
                                    }
                                }
                            } else {
                                // Remove this task from the waiting requests
                                synchronized(pendingRequests) {
                                    // Reached for cancelled tasks and for duplicates already
                                    // answered. If a later equal request has started a new list,
                                    // this task was never added to it, so removing it changes
                                    // nothing.
                                    val thisRequests = this@SerialExecutor.pendingRequests[task.request]
                                    if (thisRequests != null) {
                                        thisRequests.remove(task)
                                    }
                                }
                            }
                        } finally {
                            // Runs even if task.run throws, so the queues keep draining. The two
                            // monitors are taken one after the other and are never nested.
                            synchronized(this@SerialExecutor.lock) {
                                this@SerialExecutor.running = false
                            }
                            this@SerialExecutor.scheduleNext()
                        }
                    }
                })
            }

            this.scheduleNext()
        }

        private fun notifyWaiting(task: RequestTask, waitingRequests: ArrayList<RequestTask>) {
            // Notify other requests
            waitingRequests.forEach { otherRequest ->
                otherRequest.error = task.error

                // Cancelled tasks get no callback here and are not marked finished; their own
                // queue entries drop them later.
                if (!otherRequest.request.isCancelled) {
                    otherRequest.deliverResult()
                    otherRequest.finished = true
                }
            }
        }

        private fun scheduleNext() {
            var next: Runnable?

            synchronized(this.lock) {
                // Only one wrapper is handed to the delegate at a time, and the next is picked
                // once the running wrapper's finally clears the flag. For example, with a NORMAL
                // task running and a NORMAL then a HIGH task queued, the HIGH one runs next.
                if (this.running) return

                next = this.highQueue.poll()
                if (next == null) {
                    next = this.normalQueue.poll()
                }
                if (next != null) {
                    this.running = true
                }
            }

            if (next != null) {
                this.delegate.execute(next)
            }
        }
    }

    /**
     * saveToDatabase defaults to true and priority to NORMAL. The returned request is the handle
     * for cancel.
     */
    fun loadLyrics(
        context: Context,
        song: BaseSong,
        listener: LyricsListener,
        saveToDatabase: Boolean = true,
        priority: Priority = Priority.NORMAL
    ): LyricsRequest {
        val request = LyricsRequest(context, song, listener, saveToDatabase, priority)
        return enqueueRequest(request)
    }

    fun enqueueRequest(request: LyricsRequest): LyricsRequest {
        val dns = request.song.sourceId
        val url = request.song.sourceKey

        Log.i(TAG, "Load lyrics with dns: $dns url: $url")

        // Rejected requests get onError(EMPTY_RESPONSE) synchronously on the caller's thread, not
        // through mainHandler, and are never queued.
        if (dns.isNullOrEmpty() || url.isNullOrEmpty()) {
            request.lyricsListener.onError(ErrorCode.EMPTY_RESPONSE)
            return request
        }

        serialExecutor.execute(RequestTask(request))
        return request
    }
}
