/*
 * Fetches the subtitle lists for a video on a background thread and reports the outcome on the
 * main thread. fetchSubtitles interrupts a still-running FetchTask and starts a new one. The task
 * sends an API request only when the video id is in the given list, then blocks on a one-count
 * latch. It waits until the callback sorts the items into approved and pending lists or records an
 * error. It then posts one listener call through the handler; interrupt() also cancels the request
 * in flight.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.fennenex.ouvirmusica.Backend.API.Protobuf.subtitle.Subtitles
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class SubtitlesFetcher {

    class FetchTask(
        private val handler: Handler,
        private val id: Int,
        private val videoId: String,
        private val availableUrls: List<String>,
        private val listener: FetchListener
    ) : Thread("SubtitlesFetchingTask($id / $videoId)") {

        /**
         * Set on the fetch thread after the call is enqueued, and read and cleared by interrupt()
         * from the caller's thread.
         */
        private var request: ApiCall<Subtitles>? = null

        class SubtitlesCallback(private val callback: (List<SubtitleItem>?, FetchError?) -> Unit) : ApiCallback<Subtitles> {
            override fun onError(errorType: ErrorType?, code: Int) {
                // A 404 counts as no subtitles and no error: the filter callback adds nothing, and
                // the task reports success with empty lists.
                if (code == 404) {
                    callback(null, null)
                    return
                }

                val error = when (errorType) {
                    ErrorType.NO_CONNECTION -> FetchError.NO_INTERNET
                    ErrorType.CANCELED -> FetchError.CANCELED
                    ErrorType.SERVER_ERROR -> FetchError.SERVER
                    else -> FetchError.GENERIC
                }
                callback(null, error)
            }

            /**
             * A null body is also treated as success with nothing added.
             */
            override fun onSuccess(subtitles: Subtitles?) {
                if (subtitles != null) {
                    callback(ApiConverters.toSubtitleItems(subtitles), null)
                } else {
                    callback(null, null)
                }
            }
        }

        class FilterCallback(
            private val approved: ArrayList<SubtitleItem>,
            private val pending: ArrayList<SubtitleItem>,
            private val errorRef: Ref.ObjectRef<FetchError?>,
            private val latch: CountDownLatch
        ) : Function2<List<SubtitleItem>?, FetchError?, Unit> {
            override fun invoke(p1: List<SubtitleItem>?, p2: FetchError?) = filterAndStore(p1, p2)

            private fun filterAndStore(list: List<SubtitleItem>?, error: FetchError?) {
                if (list != null) {
                    // Items with any other status go into neither list, so the third list passed
                    // to onSuccess stays empty here.
                    approved.addAll(list.filter { it.status == ApprovalStatus.APPROVED })
                }
                if (list != null) {
                    pending.addAll(list.filter { it.status == ApprovalStatus.PENDING || it.status == ApprovalStatus.PENDING_REVIEW })
                }

                // Stores null on success; each answer counts the latch down, and with a count of 1
                // the first answer releases run.
                errorRef.element = error
                latch.countDown()
            }
        }

        override fun run() {
            val approved = arrayListOf<SubtitleItem>()
            val pending = arrayListOf<SubtitleItem>()
            val others = arrayListOf<SubtitleItem>()

            // One count, so either a single API answer or the skip branch below releases await.
            val latch = CountDownLatch(1)
            val errorRef = Ref.ObjectRef<FetchError?>()
            errorRef.element = null
            // If videoId is not in availableUrls, no request is made and the task reports success
            // with empty lists.
            if (availableUrls.contains(videoId)) {
                requestSubtitles(id.toString(), videoId, FilterCallback(approved, pending, errorRef, latch))
            } else {
                latch.countDown()
            }
            try {
                latch.await()
            } catch (e: InterruptedException) {
                // Catching InterruptedException clears the flag; setting it again makes the
                // isInterrupted check below report CANCELED.
                Thread.currentThread().interrupt()
            } catch (e: Exception) {
                errorRef.element = FetchError.INTERNAL_TASK
            }

            // Like the other outcomes, this listener call is posted through handler.
            if (isInterrupted) {
                handler.post(Runnable {
                    listener.onError(FetchError.CANCELED)
                })
                return
            }

            // Read once: a late answer to an interrupted task's request would overwrite it.
            val error = errorRef.element
            if (error != null) {
                handler.post(Runnable {
                    listener.onError(error)
                })
                return
            }

            // Reached only without an interrupt or error; the lists are handed over after the
            // latch wait, once the callback has filled them.
            handler.post(Runnable {
                listener.onSuccess(approved, pending, others)
            })
        }

        /**
         * Interrupting the thread wakes latch.await, and cancelling the call means its answer is
         * no longer waited for.
         */
        override fun interrupt() {
            super.interrupt()

            request?.cancel()
            request = null
        }

        private fun requestSubtitles(requestId: String, requestedVideoId: String, onResult: Function2<List<SubtitleItem>?, FetchError?, Unit>) {
            // The song id, as a string, is the request id; the call is kept so that interrupt()
            // can cancel it.
            val call = AlbumRequest.getService().getSubtitles(requestId, requestedVideoId)
            call.enqueue(SubtitlesCallback(onResult))
            this.request = call
        }
    }

    enum class FetchError {
        NO_INTERNET, SERVER, CANCELED, GENERIC, INTERNAL_TASK
    }

    interface FetchListener {
        fun onSuccess(approved: List<SubtitleItem>, pending: List<SubtitleItem>, rejected: List<SubtitleItem>)
        fun onError(error: FetchError)
    }

    /**
     * Holds only the most recently started task; fetchSubtitles reads and replaces it.
     */
    private var currentTask: FetchTask? = null

    /**
     * Bound to the main looper, so every listener callback runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun fetchSubtitles(
        songId: Int,
        videoId: String,
        searchSubtitles: List<String>,
        listener: FetchListener
    ) {
        // Only a live task is interrupted; it then posts CANCELED to its own listener, which may
        // differ from the new one.
        if (currentTask != null && currentTask!!.isAlive) {
            currentTask?.interrupt()
        }

        // songId becomes the task id, which is used as the request id and in the thread name.
        val task = FetchTask(mainHandler, songId, videoId, searchSubtitles, listener)
        task.start()
        this.currentTask = task
    }
}
