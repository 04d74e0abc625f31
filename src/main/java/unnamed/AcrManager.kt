/*
 * Identifies a recorded song through a remote recognizer, looks it up in the lyrics catalog, and
 * hands the enriched result to a ResultListener. initialize() fetches host and credentials through
 * RemoteConfigManager and configures the Recognizer, and start() records only after that has
 * succeeded. The recognizer's JSON reply then runs through onResult, parseAcrJson, onMatch,
 * searchLyrics and fetchLyrics, and ends either in onLetrasFound or in a null delivery. Along the
 * way updateResult keeps the highest-priority SearchOutcome, which reportPending sends to
 * analytics once markPendingReport has armed it. Identification counts live in default
 * SharedPreferences: a monthly counter for subscribers and a capped 30-day counter for free users.
 */
package unnamed

import com.bumptech.glide.RequestManager

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.SongList
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject
import unnamed.AnalyticsTracker.SearchOutcome
import unnamed.AnalyticsTracker.BannerLocation
import unnamed.BillingManager.BillingListener
import unnamed.LyricsLoadingCenter.LyricsListener
import unnamed.LyricsLoadingCenter.LyricsRequest

class AcrManager(
    private val context: Context,
    glide: RequestManager
) : BillingListener {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * initialize() moves this from NOT_INITIALIZED to INITIALIZING to INITIALIZED, and it falls
     * back to NOT_INITIALIZED when the config request fails, when configure fails, or on
     * release().
     */
    private var initState = InitState.NOT_INITIALIZED
    private var acrListener: AcrListener? = null
    /**
     * RUNNING only between a successful start() and stopRecording(); reset() and onResult() both
     * go through stopRecording, so they also leave it IDLE.
     */
    private var recordState = RecordState.IDLE
    /**
     * The latest catalog search, kept so that the next searchLyrics call can cancel it.
     */
    private var pendingCall: ApiCall<SongList>? = null
    /**
     * The best outcome of the current session, ranked by SearchOutcome.priority, and the value
     * reportPending sends.
     */
    private var pendingResult = SearchOutcome.NONE
    /**
     * Set to null only by release(); every use checks for null first.
     */
    private var recognizer: Recognizer? = Recognizer()
    private val recognizerConfig = RecognizerConfig()
    /**
     * Guards pendingReport together with pendingResult inside markPendingReport and reportPending.
     */
    private val lock = Any()
    private var pendingReport = false
    private var resultListener: ResultListener? = null

    enum class RecordState {
        IDLE, RUNNING,
    }

    interface ResultListener {
        fun onAcrData(d: AcrData?)
    }

    fun setResultListener(listener: ResultListener?) {
        this.resultListener = listener
    }

    interface AcrListener {
        fun onChanged()
    }

    fun setAcrListener(listener: AcrListener?) {
        this.acrListener = listener
    }

    init {
        initialize()
    }

    // Created only after the recognizer initialization has been requested
    private val billingManager = BillingManager(context, this)

    /**
     * Returns true only when recording actually began. If the manager is not yet initialized, it
     * starts initialize() and returns false, so the caller must retry later; it also returns false
     * while already RUNNING and when the recognizer is missing or not ready.
     */
    fun start(context: Context): Boolean {
        if (this.resultListener == null) {
            Log.w(TAG, "start: a listener must be set before trying to start the recording")
        }
        if (this.initState != InitState.INITIALIZED) {
            Log.w(TAG, "start: current stat isn't INITIALIZED.")

            // Try to initialize it:
            this.initialize()
            return false
        }
        if (this.recordState == RecordState.IDLE) {
            if (this.recognizer == null || !this.recognizer!!.isReady()) {
                return false
            }
            this.recordState = RecordState.RUNNING
            this.recognizer!!.start()

            // Stores CANCEL unless a higher-priority outcome is already held; outcomes that arrive
            // later through onResult replace it only when they rank higher.
            updateResult(SearchOutcome.CANCEL)
            return true
        }
        return false
    }

    /**
     * Arms the next reportPending call. When no recording is running, the stored outcome is reset
     * to NONE, so the previous session's outcome is not carried into the report.
     */
    fun markPendingReport() {
        synchronized(this.lock) {
            this.pendingReport = true
            if (this.recordState == RecordState.IDLE) {
                this.pendingResult = SearchOutcome.NONE
            }
        }
    }

    /**
     * Calls recognizer.stop() only while RUNNING, but always leaves the state IDLE.
     */
    fun stopRecording() {
        if (this.recordState == RecordState.RUNNING) {
            this.recognizer?.stop()
        }
        this.recordState = RecordState.IDLE
    }

    // Keeps only the outcome with the highest priority
    fun updateResult(result: SearchOutcome) {
        // The comparison is strictly greater, so an outcome of equal priority does not replace the
        // one already held. For example, while CANCEL is held, TIME_OUT is kept only if its
        // priority exceeds CANCEL's.
        if (result.priority > this.pendingResult.priority) {
            this.pendingResult = result
            return
        }
    }

    /**
     * Both billing callbacks notify the AcrListener only for ACR subscribers; for everyone else
     * the change is ignored.
     */
    override fun onLetrasChanged() {
        if (!this.billingManager.hasAcrSubscription()) {
            return
        }
        if (this.acrListener != null) {
            this.acrListener!!.onChanged()
        }
    }

    override fun onAcrChanged() {
        if (!this.billingManager.hasAcrSubscription()) {
            return
        }
        if (this.acrListener != null) {
            this.acrListener!!.onChanged()
        }
    }

    /**
     * Stops recording and calls the recognizer's release(), but unlike this class's release() it
     * keeps the instance and initState.
     */
    fun reset() {
        stopRecording()
        this.recognizer?.release()

        recordState = RecordState.IDLE
    }

    /**
     * Sends at most one analytics event per markPendingReport call and leaves pendingResult as it
     * is.
     */
    fun reportPending() {
        synchronized(this.lock) {
            if (this.pendingReport) {
                AnalyticsTracker.trackSearchOutcome(this.context, this.pendingResult)
                this.pendingReport = false
            }
        }
    }

    /**
     * Called from onMatch once for each identified song. Subscribers get a counter per month; free
     * users get one running counter, and its first use stamps the start of the window that
     * isFreeLimitReached checks.
     */
    fun countIdentification() {
        val ci: Int
        val ai: Int
        if (this.billingManager.hasAcrSubscription()) {
            val ec = Calendar.getInstance()
            val index = ec[Calendar.MONTH] + 1
            val year = ec[Calendar.YEAR]
            // The month is 1-based and zero-padded, so March of year Y gives
            // paid_identification_count_key_03_Y.
            val dk2 = String.format("paid_identification_count_key_%02d_%d", index, year)

            ai = (this.prefs.getInt(dk2, 0)) + 1
            this.prefs.edit().putInt(dk2, ai).apply()

            // Fires only when the monthly count exactly equals a milestone, so each milestone is
            // reported at most once per month.
            for (milestone in PAID_COUNT_MILESTONES) {
                if (ai == milestone) {
                    AnalyticsTracker.trackSongCount(this.context, milestone)
                }
            }
            // First identification of the month: drop the previous month's counter
            if (ai == 1) {
                var idx = index
                var yr = year
                // January wraps to December of the previous year, so in month 01 of year Y the key
                // removed is ..._12_(Y-1).
                if (idx > 1) {
                    --idx
                } else {
                    idx = 12
                    --yr
                }
                val dk1 = String.format("paid_identification_count_key_%02d_%d", idx, yr)
                if (this.prefs.contains(dk1)) {
                    this.prefs.edit().remove(dk1).apply()
                }
            }
        } else {
            ci = (this.prefs.getInt("free_identification_count_key", 0))
            // A count of 0 marks the first free identification of a window, so the window's start
            // is stamped now.
            if (ci == 0) {
                this.prefs.edit()
                    .putLong(
                        "free_identifications_start_date",
                        System.currentTimeMillis()
                    )
                    .apply()
            }
            this.prefs.edit().putInt("free_identification_count_key", ci + 1)
                .apply()
        }
    }

    /**
     * Synchronized so that two concurrent callers cannot both pass the state check. The guard
     * turns repeat calls into no-ops while a request is in flight or after success.
     */
    @Synchronized
    fun initialize() {
        if (this.initState == InitState.INITIALIZING
            || this.initState == InitState.INITIALIZED
        ) {
            return
        }
        this.initState = InitState.INITIALIZING
        RemoteConfigManager
            .requestConfig(this.context) { flag, acrData ->
                if (flag) {
                    this.recognizerConfig.context = this.context
                    this.recognizerConfig.protocol = RecognizerConfig.Protocol.PROTOCOL_HTTPS
                    this.recognizerConfig.recordMode = RecognizerConfig.RecordMode.REC_MODE_REMOTE

                    this.recognizerConfig.resultCallback = object : RecognizerCallback {
                        override fun onVolume(d: Double) {}

                        override fun onResult(string: String?) {
                            if (string != null) {
                                this@AcrManager.onResult(string)
                            }
                        }
                    }

                    this.recognizerConfig.host = acrData["host"]
                    this.recognizerConfig.accessKey = acrData["key"]
                    this.recognizerConfig.accessSecret = acrData["secret"]

                    this.initState = if (this.recognizer != null) {
                        if (this.recognizer!!.configure(this.recognizerConfig)) {
                            InitState.INITIALIZED
                        } else {
                            InitState.NOT_INITIALIZED
                        }
                    } else {
                        InitState.NOT_INITIALIZED
                    }
                } else {
                    // A failed config request leaves the state NOT_INITIALIZED, so the next
                    // start() asks for it again.
                    this.initState = InitState.NOT_INITIALIZED
                }
            }
    }

    /**
     * Subscribers are never limited. For a free user, once more than 30 days have passed since the
     * window's start, both keys are cleared and the result is false; otherwise it is true from 50
     * counted identifications on. For example, 50 identifications within 12 days give true until
     * the window expires.
     */
    fun isFreeLimitReached(
        context: Context
    ): Boolean = if (this.billingManager.hasAcrSubscription()) {
        false
    } else {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        if (sharedPreferences.contains("free_identifications_start_date")) {
            val now = System.currentTimeMillis()
            val expired = now - sharedPreferences.getLong(
                "free_identifications_start_date",
                now
            ) > AcrManager.FREE_WINDOW_MILLIS

            if (expired) {
                sharedPreferences.edit().remove("free_identifications_start_date")
                    .remove("free_identification_count_key").apply()
            }
            sharedPreferences.getInt("free_identification_count_key", 0) >= 50
        } else {
            false
        }
    }

    /**
     * True at exactly 49 counted free identifications: the next one brings the count to 50 and
     * makes isFreeLimitReached true.
     */
    fun isLastFreeIdentification(
    ): Boolean = if (this.billingManager.hasAcrSubscription()) {
        false
    } else {
        this.prefs.getInt("free_identification_count_key", 0) == 49
    }

    /**
     * On success the track's data is merged into acrData and delivered; any error is logged and
     * ends as LETRAS_NOT_FOUND with a null delivery.
     */
    fun fetchLyrics(
        track: SongLyricsItem,
        acrData: AcrData
    ) {
        LyricsLoadingCenter.loadLyrics(
            this.context, track, object : LyricsListener {
                override fun onSuccess(request: LyricsRequest) {
                    this@AcrManager.onLetrasFound(track, acrData)
                }

                override fun onError(errorCode: ErrorCode) {
                    LogBuffer.logWithTitle("ACR Cloud", "Letras", " - Erro ao buscar: $errorCode")
                    LogBuffer.log("ACR Cloud", "\n")
                    this@AcrManager.onLetrasNotFound(acrData)
                }
            }
        )
    }

    /**
     * Delivers the same null as a lyrics miss does, so the listener can tell the two apart only
     * through the recorded SearchOutcome.
     */
    fun onNoMatch() {
        LogBuffer.logWithTitle("ACR Cloud", "ACR", " - Não identificou a música")
        LogBuffer.log("ACR Cloud", "\n")
        updateResult(SearchOutcome.TIME_OUT)
        this.resultListener?.onAcrData(null)
    }

    fun onMatch(acrData: AcrData) {
        // Counting happens before the lyrics search, so a match counts toward the free and paid
        // totals even when no lyrics are found later.
        countIdentification()

        val match = Match(acrData.acrId!!, acrData.songName, acrData.artistName)

        LogBuffer.logWithTitle(
            "ACR Cloud",
            "ACR",
            " - Encontrou: ${acrData.songName} - ${acrData.artistName}"
        )
        this.searchLyrics(match, acrData)
    }

    /**
     * The entry point for every non-null recognizer reply. reset() runs first, so recording stops
     * before parsing; without a ResultListener the reply is dropped, and nothing is counted or
     * recorded.
     */
    fun onResult(json: String?) {
        Log.d(TAG, "onResult() called with: json = [$json]")
        this.reset()
        if (this.resultListener == null) {
            Log.w(TAG, "onAcrResult: listener is null. Nothing else will be done from here on.")
            return
        }
        val data = parseAcrJson(json)
        if (data != null) {
            onMatch(data)
            return
        }
        onNoMatch()
    }

    fun onLetrasNotFound(acrData: AcrData?) {
        updateResult(SearchOutcome.LETRAS_NOT_FOUND)

        resultListener?.onAcrData(null)
    }

    /**
     * Overwrites the recognized song and artist names with the catalog track's values and fills in
     * the link and image fields before delivering; acrId stays as recognized.
     */
    fun onLetrasFound(track: SongLyricsItem, acrData: AcrData) {
        updateResult(SearchOutcome.IDENTIFIED)

        acrData.songName = track.name
        acrData.artistName = track.artistName
        acrData.artistDns = track.getTitle()

        acrData.songUrl = track.getSubtitle()
        acrData.artistImageUrl = track.getPhotoUrl()

        resultListener?.onAcrData(acrData)
    }

    // Returns the first match that has both a title and an artist name
    fun parseAcrJson(json: String?): AcrData? {
        // A status code other than 0, or an empty music array, yields null; a missing key or
        // malformed JSON throws JSONException, which is caught and also yields null. For example,
        // with two tracks where the first has an empty artists array and the second has a title
        // and an artist, the second is returned.
        try {
            val root = JSONObject(json)
            val status = root.getJSONObject("status")

            if (status.getInt("code") == 0) {
                val metadata = root.getJSONObject("metadata")
                val tracks = metadata.getJSONArray("music")

                var i = 0
                // len is the last valid index; for an empty array it is -1, and the loop is
                // skipped.
                val len = tracks.length() - 1

                if (len >= 0) {
                    while (true) {
                        val track = tracks.getJSONObject(i)
                        val acrId = track.getString("acrid")

                        val artists = track.getJSONArray("artists")
                        if (artists != null && artists.length() > 0) {
                            val songName = track.getString("title")
                            val artistName = artists.getJSONObject(0).getString("name")
                            if (!TextUtils.isEmpty(songName) && !TextUtils.isEmpty(artistName)) {
                                return AcrData(acrId, songName, artistName, null, null, null)
                            }
                        }

                        if (i == len) {
                            break
                        } else {
                            ++i
                        }
                    }
                }
            }
            return null

        } catch (e: JSONException) {
            Log.e(TAG, "onResult: ", e)
            return null
        }
    }

    fun showPaywall(activity: Activity) {
        if (this.billingManager.hasAcrSubscription()) {
            return
        }
        // Shown only to non-subscribers, tagged with the ACR banner location.
        AppConfig.startSubscription(activity, BannerLocation.ACR)
    }

    /**
     * Destroys and drops the recognizer for good. No Recognizer is created again, so a later
     * initialize() can only end in NOT_INITIALIZED and start() keeps returning false.
     */
    fun release() {
        if (this.recognizer == null) {
            return
        }
        this.recognizer?.destroy()
        this.initState = InitState.NOT_INITIALIZED
        this.recognizer = null
    }

    enum class InitState {
        NOT_INITIALIZED, INITIALIZING, INITIALIZED,
    }

    /**
     * Looks the match up in the catalog. Exactly one hit is saved with the current time and goes
     * on to fetchLyrics; zero or several hits are logged and end as LETRAS_NOT_FOUND.
     */
    fun searchLyrics(match: Match, acrData: AcrData) {
        val query = QueryBuilder.build(match)

        // Cancels the previous search; the new call is stored at the end so that the next search
        // can cancel it in turn.
        this.pendingCall?.cancel()

        val call = ApiClient.getApi().searchSongs(query)

        call.enqueue(object : ApiCallback<SongList> {
            override fun onError(error: ErrorCode, i: Int) {
                LogBuffer.logWithTitle("ACR Cloud", "ACR", "Letras - Erro ao buscar: $error")
                LogBuffer.log("ACR Cloud", "\n")
                this@AcrManager.onLetrasNotFound(acrData)
            }

            fun onSongsFound(list: SongList) {
                LogBuffer.logWithTitle(
                    "ACR Cloud",
                    "Letras",
                    " - NÃO encontrou, quantidade de resultados: " + list.songsCount
                )
                val iterator = list.songsList.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val song = iterator.next()
                    val song2 = song.getSong()
                    val name = song2.name
                    val artist = song.getArtist()
                    LogBuffer.log("ACR Cloud", "$name - " + artist.name)
                }
                LogBuffer.log("ACR Cloud", "\n")
                this@AcrManager.onLetrasNotFound(acrData)
            }

            fun onTrackFound(track: SongLyricsItem) {
                LogBuffer.logWithTitle(
                    "ACR Cloud",
                    "Letras",
                    " - Encontrou: ${acrData.songName} - ${acrData.artistName}"
                )
                LogBuffer.log("ACR Cloud", "\n")
                this@AcrManager.fetchLyrics(track, acrData)
            }

            override fun onSuccess(response: SongList) {
                if (response.songsCount == 1) {
                    val song = response.songsList.first()
                    val adapter = ProtoSongAdapter(song)
                    adapter.timeUpdated = Date().getTime()
                    val saveTask = SongsHelper.saveSong(adapter)
                    saveTask.execute()
                    onTrackFound(adapter)
                } else {
                    onSongsFound(response)
                }
            }
        })

        this.pendingCall = call
    }

    /**
     * acrId is fixed when the JSON is parsed; the other fields can be overwritten later by
     * onLetrasFound.
     */
    data class AcrData(val acrId: String?, var songName: String?, var artistName: String?, var artistDns: String? = null, var songUrl: String? = null, var artistImageUrl: String? = null)

    companion object {
        val TAG: String = AcrManager::class.java.simpleName

        val PERMISSIONS = arrayOf<String>("android.permission.RECORD_AUDIO")

        /**
         * The length of a free-identification window, counted from
         * free_identifications_start_date.
         */
        val FREE_WINDOW_MILLIS = TimeUnit.DAYS.toMillis(30)

        /**
         * Monthly paid counts at which AnalyticsTracker.trackSongCount fires.
         */
        val PAID_COUNT_MILESTONES = intArrayOf(260, 5000)
    }
}
