/*
 * Loads an artist record that has a usable image for the requested size and reports it to a
 * listener. It checks the local repository first and only then asks the remote Letras API. Each
 * call wraps its arguments in a task and queues it on a serial executor backed by one worker
 * thread, so tasks run one at a time in submission order. LOCAL artists are looked up by id and,
 * failing that, searched by name. LETRAS artists are looked up by details, then by their stored
 * dns record, and finally fetched by id. Network results are wrapped in ProtoArtistWrapper before
 * they reach the listener.
 */
package unnamed

import com.fennenex.ouvirmusica.Backend.Models.Photo
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ArtistImageLoader {
    /**
     * One worker thread, wrapped by the serial executor below, so queued tasks never run at the
     * same time.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val serialExecutor = SerialExecutor(executor)

    /**
     * Returns as soon as the task is queued; the listener is called from the task, not from this
     * call.
     */
    fun loadArtistImage(
        artist: Artist,
        imageSizeType: Photo.ImageVariant,
        listener: ArtistLoadListener
    ) {
        val task = ArtistLoadTask(artist, imageSizeType, listener)
        serialExecutor.execute(task)
    }

    private class ArtistLoadTask(
        val artist: Artist,
        val imageSizeType: Photo.ImageVariant,
        var listener: ArtistLoadListener
    ) : Runnable {
        override fun run() {
            // Any other source throws inside the task, so the listener gets no callback, but the
            // serial executor's finally block still starts the next task.
            when (artist.source) {
                MediaItem.ArtistSource.LOCAL -> {
                    // The cast relies on LOCAL source meaning the object is a LocalArtist; any
                    // other type throws ClassCastException here.
                    val localArtist = artist as LocalArtist
                    val artistId = localArtist.artistId?.toString()
                    if (artistId == null) {
                        listener.onError(ErrorCode.GENERIC_API_ERROR)
                        return
                    }
                    val cachedArtist = findLocalArtistById(artistId)
                    // A stored artist counts as a hit only if it has an image for the requested
                    // variant; a record without one falls through to the name search.
                    if (cachedArtist != null && hasUsableImage(cachedArtist)) {
                        listener.onArtistLoaded(cachedArtist)
                        return
                    }
                    searchArtistByName()
                }
                MediaItem.ArtistSource.LETRAS -> {
                    val letrasArtist = artist as LetrasArtist
                    val letrasId = letrasArtist.slug
                    if (letrasId == null) {
                        listener.onError(ErrorCode.GENERIC_API_ERROR)
                        return
                    }
                    // The slug is passed as the id and the dns as the letrasId argument, so a
                    // Letras artist already stored locally is matched before any Letras-specific
                    // lookup.
                    val cachedArtist = findLocalArtistByDetails(letrasId, artist.name, letrasArtist.dns)
                    if (cachedArtist != null && hasUsableImage(cachedArtist)) {
                        listener.onArtistLoaded(cachedArtist)
                        return
                    }
                    // Looks up a stored Letras record by its dns only when it is non-null;
                    // otherwise it goes straight to the fetch.
                    val cachedArtist2 = letrasArtist.dns?.let { findLettersArtistById(it) }
                    if (cachedArtist2 != null) {
                        if (hasUsableImage(cachedArtist2)) {
                            listener.onArtistLoaded(cachedArtist2)
                            return
                        }
                        fetchArtistById()
                        return
                    }
                    fetchArtistById()
                }
                else -> throw RuntimeException("Media source not supported (${artist.source})")
            }
        }

        /**
         * Either a remote URL or a local path is enough. For example, NORMAL with image.imageUrl
         * null and image.path "a.jpg" gives true, and THUMB looks only at thumbnail, never at
         * image.
         */
        private fun hasUsableImage(artist: Artist): Boolean {
            return when (imageSizeType) {
                Photo.ImageVariant.NORMAL ->
                    !artist.image?.imageUrl.isNullOrEmpty() || !artist.image?.path.isNullOrEmpty()
                Photo.ImageVariant.THUMB ->
                    !artist.thumbnail?.imageUrl.isNullOrEmpty() || !artist.thumbnail?.path.isNullOrEmpty()
            }
        }

        /**
         * A failed repository result becomes null, so a lookup error is treated the same as a
         * cache miss and the caller moves on to the network.
         */
        private fun findLocalArtistById(id: String?): Artist? {
            val result = ArtistRepository.findArtist(MediaItem.ArtistSource.LOCAL, id).execute()
            if (!result.isSuccess) return null
            return result.value
        }

        private fun findLettersArtistById(id: String?): Artist? {
            val result = ArtistRepository.findArtist(MediaItem.ArtistSource.LETRAS, id).execute()
            if (!result.isSuccess) return null
            return result.value
        }

        private fun findLocalArtistByDetails(id: String?, name: String?, letrasId: String?): Artist? {
            val result = ArtistRepository.findArtistByDetails(
                MediaItem.ArtistSource.LOCAL,
                id, name, letrasId,
            ).execute()
            if (!result.isSuccess) return null
            return result.value
        }

        private fun fetchArtistById() {
            // Uses the sort name as the request id. If it is null, the listener gets an error.
            val id = artist.sortName ?: run {
                listener.onError(ErrorCode.GENERIC_API_ERROR)
                return
            }
            // A null body is reported as EMPTY_RESPONSE, and errorCount is dropped, so the
            // listener sees only the error code.
            RequestExecutor.execute(LetrasApi.artistApi().requestById(id), object : ResponseCallback<com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist?> {
                override fun onSuccess(artist: com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist?) {
                    if (artist != null) {
                        listener.onArtistLoaded(ProtoArtistWrapper(artist))
                    } else {
                        listener.onError(ErrorCode.EMPTY_RESPONSE)
                    }
                }

                override fun onError(error: ErrorCode, errorCount: Int) {
                    listener.onError(error)
                }
            })
        }

        /**
         * Only an unambiguous match is accepted. A missing or empty name, or a search returning
         * zero or several artists (for example 3), all report NO_ERROR through onError rather than
         * a loaded artist.
         */
        private fun searchArtistByName() {
            val name = artist.name
            if (name.isNullOrEmpty()) {
                listener.onError(ErrorCode.NO_ERROR)
                return
            }
            RequestExecutor.execute(LetrasApi.searchApi().requestByName(name), object : ResponseCallback<com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.ArtistList?> {
                override fun onSuccess(artists: com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.ArtistList?) {
                    if (artists != null) {
                        if (artists.getArtistsCount() == 1) {
                            listener.onArtistLoaded(ProtoArtistWrapper(artists.getArtists(0)))
                        } else {
                            listener.onError(ErrorCode.NO_ERROR)
                        }
                    } else {
                        listener.onError(ErrorCode.EMPTY_RESPONSE)
                    }
                }

                override fun onError(error: ErrorCode, errorCount: Int) {
                    listener.onError(error)
                }
            })
        }
    }

    // Runs submitted tasks one at a time, in submission order, on the delegate executor.
    private class SerialExecutor(private val delegate: Executor) : Executor {
        /**
         * Pending wrapped tasks, read and written only inside the synchronized methods, so the
         * instance monitor guards it.
         */
        private val tasks: Queue<Runnable> = ArrayDeque()

        /**
         * The wrapper currently handed to the delegate; null means nothing is running and the next
         * submission must start the queue itself.
         */
        private var active: Runnable? = null

        @Synchronized
        override fun execute(task: Runnable) {
            // The try/finally makes the next queued task start even when this one throws, so one
            // failing task cannot stall the queue.
            tasks.add(Runnable {
                try {
                    task.run()
                } finally {
                    scheduleNext()
                }
            })
            // When a task is already running, its finally block will pick up this one, so only an
            // idle executor is kicked here.
            if (active == null) {
                scheduleNext()
            }
        }

        @Synchronized
        private fun scheduleNext() {
            // poll returns null on an empty queue, which resets active to null and marks the
            // executor idle.
            active = tasks.poll()
            if (active != null) {
                delegate.execute(active)
            }
        }
    }

    /**
     * Each load path in the task ends in one of these two calls, except for an unsupported source,
     * which throws instead.
     */
    interface ArtistLoadListener {
        fun onArtistLoaded(artist: Artist)
        fun onError(error: ErrorCode)
    }
}
