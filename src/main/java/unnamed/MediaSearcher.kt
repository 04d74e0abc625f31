/*
 * Builds search tasks over the local media library, a remote search API and the saved search
 * history, and hands their matches to listener callbacks. Every task runs at most once: start
 * spawns a thread and executeSync uses the caller's thread, and both go through execute, which
 * calls search and then either deliverResults or notifyFailure. Composite tasks create child tasks
 * when they are constructed and run them one after another, synchronously, inside their own
 * search. The children report to private listeners that append into the parent's result lists.
 * Cancelling a composite also cancels its children.
 */
package unnamed

import android.util.Log
import androidx.annotation.CallSuper
import com.fennenex.ouvirmusica.Backend.API.Objs.SearchInfo
import com.fennenex.ouvirmusica.Backend.API.Objs.SiteSearchResult

/**
 * Factory for search tasks. None of these methods starts a task; the caller must run start or
 * executeSync.
 */
class MediaSearcher {

    /**
     * Pairs a LocalSearchTask (songs, artists, albums) with a general remote search, both capped
     * by the same maxResults.
     */
    fun createOnlineAndLyricsTask(query: String, maxResults: Int, listener: FullResultsListener): FullSearchTask {
        return FullSearchTask(this, query, maxResults, listener)
    }

    fun createHistoryTask(query: String, maxResults: Int, listener: FullResultsListener): HistorySearchTask {
        return HistorySearchTask(query, maxResults, listener)
    }

    /**
     * The returned task sends the general AlbumRequest search call, and limitPerType caps each
     * result type at maxPerType.
     */
    fun createOnlineCountTask(query: String, maxPerType: Int, listener: LyricsResultListener): MediaSearcherTask {
        return LetrasSearchTask(query, maxPerType, listener)
    }

    fun letrasArtistSearch(query: String, maxPerType: Int, listener: LyricsResultListener): MediaSearcherTask {
        return LetrasArtistSearchTask(query, maxPerType, listener)
    }

    fun letrasAlbumSearch(query: String, maxPerType: Int, listener: LyricsResultListener): MediaSearcherTask {
        return LetrasAlbumSearchTask(query, maxPerType, listener)
    }

    fun letrasPlaylistSearch(query: String, maxPerType: Int, listener: LyricsResultListener): MediaSearcherTask {
        return LetrasPlaylistSearchTask(query, maxPerType, listener)
    }

    fun letrasSongSearch(query: String, maxPerType: Int, listener: LyricsResultListener): MediaSearcherTask {
        return LetrasSongSearchTask(query, maxPerType, listener)
    }

    fun localSearch(query: String, maxResults: Int, listener: MediaResultsListener): MediaSearcherTask {
        return LocalSearchTask(this, query, maxResults, listener)
    }

    fun localAlbumSearch(query: String, maxResults: Int, listener: MediaResultsListener): MediaSearcherTask {
        return AlbumSearchTask(query, maxResults, listener)
    }

    fun localArtistSearch(query: String, maxResults: Int, listener: MediaResultsListener): MediaSearcherTask {
        return ArtistSearchTask(query, maxResults, listener)
    }

    fun localSongSearch(query: String, maxResults: Int, listener: MediaResultsListener): MediaSearcherTask {
        return SongSearchTask(query, maxResults, listener)
    }

    fun letrasLyricsSearch(query: String, maxPerType: Int, listener: LyricsResultListener): MediaSearcherTask {
        return LetrasLyricsSearchTask(query, maxPerType, listener)
    }

    /**
     * Local and remote song results get separate caps, so the two lists can differ in size.
     */
    fun songFullSearch(
        query: String,
        maxLocalResults: Int,
        maxLetrasResults: Int,
        listener: FullResultsListener
    ): MediaSearcherTask {
        return SongFullSearchTask(this, query, maxLocalResults, maxLetrasResults, listener)
    }

    interface BaseSearchListener {
        /**
         * Reached through each task's notifyFailure. This happens when a task is run twice, run
         * after cancel, or cancelled or interrupted before delivery.
         */
        fun onFailure()
    }

    interface MediaResultsListener : BaseSearchListener {
        fun onResults(localResults: List<Searchable>, otherPlayersResults: List<Searchable>, acrResults: List<Searchable>, query: String)
    }

    interface LyricsResultListener : BaseSearchListener {
        /**
         * letrasErrorCode stays ErrorCode.NO_ERROR unless the request's onError callback set it.
         */
        fun onLyricsResults(letrasResults: List<Searchable>, query: String, letrasErrorCode: ErrorCode)
    }

    interface FullResultsListener : BaseSearchListener {
        fun onFullResults(localResults: List<Searchable>, otherPlayersResults: List<Searchable>, acrResults: List<Searchable>, lyricsResults: List<Searchable>,
                          query: String, errorCode: ErrorCode)
    }

    /**
     * The base constructor normalises the query, so every subclass scores and sends the
     * accent-stripped, lowercased form.
     */
    abstract class MediaSearcherTask(query: String) {
        /**
         * Set by execute and cleared by cancel. The scoring loop polls it, so clearing it stops a
         * search part-way.
         */
        var isRunning = false
            private set
        /**
         * Captured when execute begins and passed to the scorer with every item.
         */
        var startTime: Long = 0
            private set
        /**
         * Non-null once start has run, so a second start reports failure instead of spawning
         * another thread.
         */
        private var thread: Thread? = null
        /**
         * Becomes false after cancel or after one execute, and execute refuses to run a task in
         * that state.
         */
        private var alive: Boolean = true

        // Results
        val localResults = ArrayList<Searchable>()
        /**
         * Listeners receive these same mutable lists, not copies, and composite tasks fill them by
         * appending child results.
         */
        val lyricsResults = ArrayList<Searchable>()
        val otherPlayersResults = ArrayList<Searchable>()
        val acrResults = ArrayList<Searchable>()

        /**
         * Only remote searches and the composite tasks' remote listeners overwrite this value.
         */
        var errorCode: ErrorCode = ErrorCode.NO_ERROR

        /**
         * Child tasks receive the raw constructor argument rather than this property, and
         * normalise it again themselves.
         */
        val query: String = StringUtils.stripAccentuation(query).lowercase()

        /**
         * Overrides must call super so that isRunning and alive are cleared. The interrupt only
         * reaches a thread made by start.
         */
        @CallSuper
        open fun cancel() {
            isRunning = false
            alive = false
            try {
                thread?.interrupt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The thread field is assigned after the thread starts. Each task object therefore
         * supports one asynchronous run.
         */
        fun start() {
            if (thread != null) {
                Log.w(TAG, "Cannot execute async again!")
                notifyFailure()
                return
            }
            val thread = Thread {
                execute()
            }
            thread.start()
            this.thread = thread
        }

        /**
         * No thread is recorded here, so cancel cannot interrupt the run. Cancellation is only
         * seen through isRunning.
         */
        fun executeSync() {
            execute()
        }

        /**
         * Trace: a fresh task sets isRunning and startTime, then runs search. If it was not
         * cancelled or interrupted meanwhile, it delivers results. It is then marked dead, so a
         * repeat call fails through notifyFailure.
         */
        fun execute() {
            if (!alive) {
                Log.w(TAG, "A dead LocalSearcher cannot be executed")
                notifyFailure()
                return
            }
            if (isRunning) {
                Log.i(TAG, "The LocalSearcher is already running")
                return
            }
            isRunning = true
            startTime = System.currentTimeMillis()
            search()
            // Thread.interrupted also clears the interrupt flag of whichever thread runs execute.
            // Under executeSync that is the caller's thread.
            if (alive && isRunning && !Thread.interrupted()) {
                deliverResults()
            } else {
                notifyFailure()
            }
            // A task can only run once
            alive = false
        }

        abstract fun notifyFailure()

        /**
         * Fills the result lists and errorCode. It returns only after that work is done, because
         * delivery follows straight after.
         */
        abstract fun search()

        abstract fun deliverResults()

        companion object {
            val TAG: String = MediaSearcherTask::class.java.simpleName
        }
    }

    /**
     * Adds relevance scoring on top of the run rules. Subclasses supply only how one item is
     * scored.
     */
    abstract class ScoredSearchTask<T : Searchable>(query: String) : MediaSearcherTask(query) {
        val scorer = MatchScorer()

        /**
         * Generic implementaiton of a local search over a certain type of media
         */
        fun searchInList(mediaItems: List<T>, maxResults: Int): List<Searchable> {
            // Each item is scored once. Items scoring zero or less are dropped, and the rest are
            // sorted best first.
            val resultsWithScores = ArrayList<Score>()

            for (media in mediaItems) {
                // On cancellation this returns an empty list. execute then sees !isRunning and
                // reports failure instead of partial results.
                if (Thread.interrupted() || !isRunning) {
                    return ArrayList()
                }

                val score = scoreItem(media)

                if (score > 0) {
                    resultsWithScores.add(Score(media, score))
                }
            }

            // Kotlin's sort is stable, so items with equal scores keep their library order.
            resultsWithScores.sortByDescending { it.score }

            // -1 means no cap. Example: 12 matches with maxResults 5 returns the top 5, and with
            // -1 returns all 12.
            val amountToTake = if (maxResults != -1) Math.min(resultsWithScores.size, maxResults) else resultsWithScores.size

            return resultsWithScores.map { it.searchable }.subList(0, amountToTake)
        }

        abstract fun scoreItem(media: T): Int

        data class Score(val searchable: Searchable, val score: Int)
    }

    /**
     * Scores every song in the library against the normalised query.
     */
    class SongSearchTask(query: String, private val maxResults: Int, private val listener: MediaResultsListener) :
        ScoredSearchTask<BaseSong>(query) {

        override fun notifyFailure() {
            listener.onFailure()
        }

        override fun search() {
            // The library lock is held while all songs are loaded and scored, so other holders of
            // MediaLibrary.lock wait for the whole scan.
            synchronized(MediaLibrary.lock) {
                if (!Thread.interrupted() && isRunning) {
                    val songs = MediaServiceBridge.SongProvider.getAllSongs()
                    localResults.addAll(searchInList(songs, maxResults))
                }
            }
        }

        override fun deliverResults() {
            listener.onResults(localResults, otherPlayersResults, acrResults, query)
        }

        override fun scoreItem(media: BaseSong): Int {
            return scorer.songScore(media, query, startTime)
        }
    }

    /**
     * The same flow as the song task, applied to artists.
     */
    class ArtistSearchTask(query: String, private val maxResults: Int, private val listener: MediaResultsListener) :
        ScoredSearchTask<MediaArtist>(query) {

        override fun notifyFailure() {
            listener.onFailure()
        }

        override fun search() {
            synchronized(MediaLibrary.lock) {
                if (!Thread.interrupted() && isRunning) {
                    val artists = MediaServiceBridge.ArtistProvider.getAllArtists()
                    localResults.addAll(searchInList(artists, maxResults))
                }
            }
        }

        override fun deliverResults() {
            listener.onResults(localResults, otherPlayersResults, acrResults, query)
        }

        override fun scoreItem(media: MediaArtist): Int {
            return scorer.artistScore(media, query, startTime)
        }
    }

    /**
     * The same flow as the song task, applied to albums.
     */
    class AlbumSearchTask(query: String, private val maxResults: Int, private val listener: MediaResultsListener) :
        ScoredSearchTask<MediaAlbum>(query) {

        override fun notifyFailure() {
            listener.onFailure()
        }

        override fun search() {
            synchronized(MediaLibrary.lock) {
                if (!Thread.interrupted() && isRunning) {
                    val albums = MediaServiceBridge.AlbumProvider.getAllAlbums()
                    localResults.addAll(searchInList(albums, maxResults))
                }
            }
        }

        override fun deliverResults() {
            listener.onResults(localResults, otherPlayersResults, acrResults, query)
        }

        override fun scoreItem(media: MediaAlbum): Int {
            return scorer.albumScore(media, query, startTime)
        }
    }

    /**
     * Results arrive as songs, then artists, then albums. Each block is sorted only within itself,
     * and maxResults caps each type separately, so up to three times maxResults items can come
     * back.
     */
    class LocalSearchTask(mediaSearcher: MediaSearcher, query: String, maxResults: Int, private val listener: MediaResultsListener) :
        MediaSearcherTask(query) {

        // Collects the results of the song, artist and album searches
        private val partialListener: MediaResultsListener = object : MediaResultsListener {
            // Appends rather than replaces, so each child's results are added after those of the
            // children before it.
            override fun onResults(localResults: List<Searchable>, otherPlayersResults: List<Searchable>, acrResults: List<Searchable>, query: String) {
                this@LocalSearchTask.localResults.addAll(localResults)
                this@LocalSearchTask.otherPlayersResults.addAll(otherPlayersResults)
                this@LocalSearchTask.acrResults.addAll(acrResults)
            }

            // A failing child is ignored. The parent still delivers whatever the other children
            // found.
            override fun onFailure() {}
        }

        // Search tasks
        private val songsTask: MediaSearcherTask = mediaSearcher.localSongSearch(query, maxResults, partialListener)
        private val artistsTask: MediaSearcherTask = mediaSearcher.localArtistSearch(query, maxResults, partialListener)
        private val albumsTask: MediaSearcherTask = mediaSearcher.localAlbumSearch(query, maxResults, partialListener)

        /**
         * Children were run with executeSync and have no thread, so cancelling them only clears
         * their flags. That is enough to stop a scoring loop in progress.
         */
        override fun cancel() {
            super.cancel()
            songsTask.cancel()
            artistsTask.cancel()
            albumsTask.cancel()
        }

        override fun notifyFailure() {
            listener.onFailure()
        }

        /**
         * Runs the children in a fixed order on the current thread. The parent's own delivery
         * happens only after all three finish.
         */
        override fun search() {
            songsTask.executeSync()
            artistsTask.executeSync()
            albumsTask.executeSync()
        }

        override fun deliverResults() {
            listener.onResults(localResults, otherPlayersResults, acrResults, query)
        }
    }

    /**
     * Sends one API call and keeps at most maxPerType results of each searchable type.
     */
    open class LetrasSearchTask(query: String, private val maxPerType: Int, private val listener: LyricsResultListener) :
        MediaSearcherTask(query) {

        // Subclasses replace the request sent to the API
        open val request: ApiCall<SearchInfo> = AlbumRequest.getInstance().search(query)

        override fun notifyFailure() {
            listener.onFailure()
        }

        /**
         * execute calls deliverResults as soon as search returns, so only results set by then are
         * delivered. An onError leads to delivery with that error code, not to notifyFailure.
         */
        override fun search() {
            RequestExecutor.execute(request, object : ResponseCallback<SearchInfo> {
                override fun onError(error: ErrorCode, statusCode: Int) {
                    errorCode = error
                }

                override fun onSuccess(response: SearchInfo) {
                    response.updateResultSectionThresholds()
                    // A null result list is treated as empty, so a successful but empty response
                    // delivers no items.
                    val result: ArrayList<SiteSearchResult> = response.result ?: ArrayList()
                    // request is read virtually here. The base initializer still builds the
                    // general search call, but a subclass's override is the call that runs.
                    lyricsResults.addAll(limitPerType(result))
                }
            })
        }

        override fun deliverResults() {
            listener.onLyricsResults(lyricsResults, query, errorCode)
        }

        /**
         * Keeps the input order and keeps each type's first maxPerType items. Example: maxPerType
         * 2 with types A,A,A,B gives A,A,B, and 0 gives an empty list.
         */
        fun limitPerType(items: ArrayList<out Searchable>): ArrayList<Searchable> {
            if (maxPerType == -1) {
                return ArrayList(items)
            } else {
                val results = ArrayList<Searchable>()
                val typeInsertedCount = HashMap<SearchableType, Int>()

                for (item in items) {
                    val inserted = typeInsertedCount[item.searchableType] ?: 0

                    if (inserted < maxPerType) {
                        results.add(item)
                        val searchableType = item.searchableType
                        // Counts only inserted items, so skipped items never use up a type's
                        // quota.
                        typeInsertedCount[searchableType] = if (typeInsertedCount.containsKey(item.searchableType))
                            typeInsertedCount[item.searchableType]!! + 1
                        else
                            1
                    }
                }

                return results
            }
        }
    }

    class LetrasSongSearchTask(query: String, maxPerType: Int, listener: LyricsResultListener) :
        LetrasSearchTask(query, maxPerType, listener) {
        /**
         * Unlike its siblings, this request is built without maxPerType. The cap is still applied
         * afterwards by limitPerType.
         */
        override val request: ApiCall<SearchInfo> = AlbumRequest.getInstance().searchSongs(query)
    }

    class LetrasLyricsSearchTask(query: String, maxPerType: Int, listener: LyricsResultListener) :
        LetrasSearchTask(query, maxPerType, listener) {
        /**
         * The cap goes to the API call here and is also applied locally by limitPerType.
         */
        override val request: ApiCall<SearchInfo> = AlbumRequest.getInstance().searchLyrics(query, maxPerType)
    }

    class LetrasAlbumSearchTask(query: String, maxPerType: Int, listener: LyricsResultListener) :
        LetrasSearchTask(query, maxPerType, listener) {
        override val request: ApiCall<SearchInfo> = AlbumRequest.getInstance().searchAlbums(query, maxPerType)
    }

    class LetrasArtistSearchTask(query: String, maxPerType: Int, listener: LyricsResultListener) :
        LetrasSearchTask(query, maxPerType, listener) {
        override val request: ApiCall<SearchInfo> = AlbumRequest.getInstance().searchArtists(query, maxPerType)
    }

    class LetrasPlaylistSearchTask(query: String, maxPerType: Int, listener: LyricsResultListener) :
        LetrasSearchTask(query, maxPerType, listener) {
        override val request: ApiCall<SearchInfo> = AlbumRequest.getInstance().searchPlaylists(query, maxPerType)
    }

    /**
     * Runs a local song search and then a remote song search, and delivers both together with the
     * remote error code.
     */
    class SongFullSearchTask(
        mediaSearcher: MediaSearcher,
        query: String,
        maxLocalResults: Int,
        maxLetrasResults: Int,
        private val listener: FullResultsListener
    ) : MediaSearcherTask(query) {

        /**
         * Copies all three local lists into this task. A local failure is ignored and leaves them
         * empty.
         */
        private val localListener: MediaResultsListener = object : MediaResultsListener {
            override fun onResults(localResults: List<Searchable>, otherPlayersResults: List<Searchable>, acrResults: List<Searchable>, query: String) {
                this@SongFullSearchTask.localResults.addAll(localResults)
                this@SongFullSearchTask.otherPlayersResults.addAll(otherPlayersResults)
                this@SongFullSearchTask.acrResults.addAll(acrResults)
            }

            override fun onFailure() {}
        }

        /**
         * Besides copying results, this overwrites the parent's errorCode with the remote search's
         * code.
         */
        private val letrasListener: LyricsResultListener = object : LyricsResultListener {
            override fun onLyricsResults(letrasResults: List<Searchable>, query: String, letrasErrorCode: ErrorCode) {
                this@SongFullSearchTask.lyricsResults.addAll(letrasResults)
                this@SongFullSearchTask.errorCode = letrasErrorCode
            }

            override fun onFailure() {}
        }

        private val localTask: MediaSearcherTask = mediaSearcher.localSongSearch(query, maxLocalResults, localListener)
        private val letrasTask: MediaSearcherTask = mediaSearcher.letrasSongSearch(query, maxLetrasResults, letrasListener)

        /**
         * The children have no threads, so the cancel calls only clear flags that the child
         * searches poll.
         */
        override fun cancel() {
            super.cancel()
            localTask.cancel()
            letrasTask.cancel()
        }

        override fun notifyFailure() {
            listener.onFailure()
        }

        /**
         * The remote call starts only after the local scan and its lock are finished.
         */
        override fun search() {
            localTask.executeSync()
            letrasTask.executeSync()
        }

        override fun deliverResults() {
            listener.onFullResults(localResults, otherPlayersResults, acrResults, lyricsResults, query, errorCode)
        }
    }

    /**
     * Nests a LocalSearchTask, itself a composite, with a general remote search. maxResults caps
     * each local type and each remote result type.
     */
    class FullSearchTask(mediaSearcher: MediaSearcher, query: String, maxResults: Int, private val listener: FullResultsListener) :
        MediaSearcherTask(query) {

        /**
         * Receives the local composite's concatenated songs, artists and albums in one callback.
         */
        private val localListener: MediaResultsListener = object : MediaResultsListener {
            override fun onResults(localResults: List<Searchable>, otherPlayersResults: List<Searchable>, acrResults: List<Searchable>, query: String) {
                this@FullSearchTask.localResults.addAll(localResults)
                this@FullSearchTask.otherPlayersResults.addAll(otherPlayersResults)
                this@FullSearchTask.acrResults.addAll(acrResults)
            }

            override fun onFailure() {}
        }

        /**
         * Sets the reported error code, which otherwise stays NO_ERROR even if local work failed.
         */
        private val letrasListener: LyricsResultListener = object : LyricsResultListener {
            override fun onLyricsResults(letrasResults: List<Searchable>, query: String, letrasErrorCode: ErrorCode) {
                this@FullSearchTask.lyricsResults.addAll(letrasResults)
                this@FullSearchTask.errorCode = letrasErrorCode
            }

            override fun onFailure() {}
        }

        private val localTask: MediaSearcherTask = mediaSearcher.localSearch(query, maxResults, localListener)
        private val letrasTask: MediaSearcherTask = mediaSearcher.createOnlineCountTask(query, maxResults, letrasListener)

        /**
         * Cancelling the nested local task in turn cancels its three children.
         */
        override fun cancel() {
            super.cancel()
            localTask.cancel()
            letrasTask.cancel()
        }

        override fun notifyFailure() {
            listener.onFailure()
        }

        override fun search() {
            localTask.executeSync()
            letrasTask.executeSync()
        }

        override fun deliverResults() {
            listener.onFullResults(localResults, otherPlayersResults, acrResults, lyricsResults, query, errorCode)
        }
    }

    /**
     * Returns the saved search history without filtering it by the query, split into result lists
     * by each item's source.
     */
    class HistorySearchTask(query: String, private val maxResults: Int, private val listener: FullResultsListener) :
        MediaSearcherTask(query) {

        override fun notifyFailure() {
            listener.onFailure()
        }

        override fun search() {
            // Only the first SEARCH_HISTORY playlist is read. A null result or an empty list
            // delivers empty results.
            val playlists = PlaylistsHelper.loadPlaylistsWithSongs(
                MusicPlaylist.PlaylistType.SEARCH_HISTORY).execute().getValue() as List<MusicPlaylist>?
            if (playlists != null) {
                val playlistFirst = playlists.firstOrNull()
                if (playlistFirst != null) {
                    // -1 keeps the whole history. Otherwise the first maxResults songs are kept,
                    // in stored order.
                    val songs = playlistFirst.songs.subList(0, if (maxResults != -1) Math.min(playlistFirst.songs.size, maxResults) else playlistFirst.songs.size)

                    for (item in songs) {
                        // LOCAL_STREAM items throw out of search, and then execute runs neither
                        // callback. Sources not listed here are skipped.
                        when (item.source) {
                            MediaItem.ArtistSource.LOCAL -> localResults.add(item)
                            MediaItem.ArtistSource.LETRAS -> lyricsResults.add(item)
                            MediaItem.ArtistSource.ACR -> acrResults.add(item)
                            MediaItem.ArtistSource.LOCAL_STREAM -> throw RuntimeException("Media source not supported (" + item.source + ")")
                            else -> {}
                        }
                    }
                }
            }
        }

        /**
         * otherPlayersResults stays empty and errorCode stays NO_ERROR for this task.
         */
        override fun deliverResults() {
            listener.onFullResults(localResults, otherPlayersResults, acrResults, lyricsResults, query, errorCode)
        }
    }
}
