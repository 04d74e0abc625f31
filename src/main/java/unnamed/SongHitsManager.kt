/*
 * Records song view hits, stores them in a SongHitRepository and posts them to the song hits
 * service. registerHit builds a hit with the time, last known location, device id and a type
 * derived from its source, then queues it in memory and stores it. initialize loads previously
 * stored hits into the queue. flush drains the queue on a background thread and deletes each hit
 * locally once the server answers 201 Created. Listeners fire when loading ends, which both
 * completes initialize and releases a flush that was deferred while loading.
 */
package unnamed

import android.location.Location
import android.util.Log
import com.fennenex.ouvirmusica.LetrasApp
import java.net.HttpURLConnection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.SimpleTimeZone

object SongHitsManager {
    interface CompletionListener {
        fun onComplete()
    }

    interface HitListener {
        fun onNotified()
    }

    private val TAG = SongHitsManager::class.java.simpleName
    /**
     * Queue of hits not yet confirmed by the server, oldest first; every access locks on the list
     * itself.
     */
    private val pendingHits = ArrayList<SongHit>()
    private val hitStore = SongHitRepository()
    private val listeners = ArrayList<HitListener>()

    /**
     * Hit times are written in GMT with a literal Z suffix, whatever the device time zone is.
     */
    private val hitTimeFormat = SimpleDateFormat().apply {
        timeZone = SimpleTimeZone(0, "GMT")
        applyPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
    }

    private var deviceId: String? = null

    private var initialized = false
    /**
     * draining guards flushHits against reentry, flushing guards the start of the flush thread,
     * and fetching marks that stored hits are still loading.
     */
    private var draining = false
    private var flushing = false
    private var fetching = false

    @JvmStatic
    fun addListener(listener: HitListener) {
        synchronized(listeners) {
            listeners.add(listener)
        }
    }

    @JvmStatic
    fun removeListener(listener: HitListener) {
        synchronized(listeners) {
            listeners.remove(listener)
        }
    }

    @JvmStatic
    fun registerHit(song: LyricsInfo, timeSpent: Int?, owner: AnalyticsTracker.LyricsSource?) {
        val time = Date()
        val location = LocationHelper.instance.getLastLocation()
        val type = getHitType(owner)
        val hit = createHit(song, type, time, timeSpent, location)
        if (hit != null) {
            // The hit is queued and its store write is started under the same lock.
            synchronized(pendingHits) {
                pendingHits.add(hit)
                sendHit(hit)
            }
        }
    }

    @JvmStatic
    fun flush() {
        // While stored hits are loading, a one-shot listener retries the flush when loading
        // finishes, so queued hits are not sent before stored ones are merged in.
        if (fetching) {
            Log.d(TAG, "Waiting fetch ending")
            addListener(object : HitListener {
                override fun onNotified() {
                    removeListener(this)
                    flush()
                }
            })
            return
        }

        // Only one flush thread runs at a time; a second call while one is running logs and
        // returns.
        synchronized(this) {
            if (flushing) {
                Log.w(TAG, "Flush Thread still alive")
                return
            }

            flushing = true
        }

        Thread {
            flushHits()
            synchronized(this) {
                flushing = false
            }
        }.start()
    }

    @JvmStatic
    fun initialize(completionListener: CompletionListener?) {
        if (initialized) throw RuntimeException(TAG + " already initialized")

        // One-shot listener that removes itself before reporting completion.
        addListener(object : HitListener {
            override fun onNotified() {
                removeListener(this)
                completionListener?.onComplete()
            }
        })

        fetchHits()
    }

    private fun fetchHits() {
        fetching = true
        // fetching is cleared and listeners are notified only when the result carries data.
        hitStore.loadHits().onResult { result ->
            val hits = result.getData()
            if (hits != null) {
                pendingHits.addAll(hits)
                fetching = false
                notifyListeners()
            }
        }
    }

    private fun createHit(song: LyricsInfo, hitType: Int, hitTime: Date, timeSpent: Int?, location: Location?): SongHit? {
        val validArtistId = song.categoryId

        // A hit whose category id is null or 0 is reported as an exception and dropped, so
        // registerHit queues nothing.
        if (validArtistId == null || validArtistId == 0) {
            CrashlyticsHelper.recordException(InvalidArtistIdException())
            return null
        }

        return SongHit(
                song.id,
                hitTimeFormat.format(hitTime),
                validArtistId,
                song.genreId,
                timeSpent,
                location?.latitude?.toFloat(),
                location?.longitude?.toFloat(),
                getDeviceId(),
                hitType
        )
    }

    private fun flushHits() {
        synchronized(this) {
            if (draining) {
                Log.w(TAG, "Flush already began")
                return
            }

            draining = true
        }

        // Sends the oldest hit first and stops at the first failure, leaving that hit and the rest
        // queued for a later flush.
        while (true) {
            var hit: SongHit?
            synchronized(pendingHits) {
                hit = if (pendingHits.isEmpty()) null else pendingHits.first()
            }

            if (hit == null) break

            var exception: Exception? = null
            var responseCode: Int
            try {
                val response = LetrasApi.getSongHitsService().postSongHit(hit!!).execute()
                responseCode = response.code()
            } catch (e: Exception) {
                // The value -1 stands for a thrown exception, so it fails the 201 check and is
                // logged together with that exception.
                responseCode = -1
                exception = e
            }

            if (responseCode != HttpURLConnection.HTTP_CREATED) {
                logFlushFailure(hit!!, responseCode, exception)
                break
            }

            markSent(hit!!)
        }

        draining = false
    }

    private fun getHitType(owner: AnalyticsTracker.LyricsSource?): Int {
        val type: Int
        when (owner) {
            // Top and recommended songs give type 3, highlight gives 4, search gives 1, and any
            // other or null source gives 0.
            AnalyticsTracker.LyricsSource.TOP_SONGS, AnalyticsTracker.LyricsSource.RECOMMENDED_SONGS -> type = 3
            AnalyticsTracker.LyricsSource.HIGHLIGHT -> type = 4
            AnalyticsTracker.LyricsSource.SEARCH -> type = 1
            else -> type = 0
        }
        return type
    }

    private fun getDeviceId(): String? {
        // The advertising id is cached once obtained; while it is null, each hit asks for it
        // again.
        if (deviceId == null) {
            val context = LetrasApp.getContext()
            deviceId = AdvertisingIdHelper.getAdvertisingId(context)
        }

        return deviceId
    }

    private fun notifyListeners() {
        synchronized(listeners) {
            // Iterates over a copy because the one-shot listeners remove themselves during the
            // callback.
            for (requester in ArrayList(listeners)) {
                requester.onNotified()
            }
        }
    }

    private fun logFlushFailure(hit: SongHit, responseCode: Int, exception: Exception?) {
        Log.w(TAG, "Flush failed.\tResponse code: $responseCode\tSong hit: $hit", exception)
    }

    /**
     * Runs on the flush thread: the hit leaves the queue first, then its store removal executes
     * synchronously.
     */
    private fun markSent(hit: SongHit) {
        Log.d(TAG, "Song hit sent \t" + hit)
        synchronized(pendingHits) {
            pendingHits.remove(hit)
        }

        hitStore.removeHit(hit).execute()
    }

    private fun sendHit(hit: SongHit, callback: (() -> Unit)? = null) {
        hitStore.addHit(hit).onResult { callback?.invoke() }
    }
}
