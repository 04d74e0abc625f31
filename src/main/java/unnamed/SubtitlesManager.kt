/*
 * Holds subtitle state for the current song and the user's subtitle display preferences as
 * process-wide singleton state. loadSubtitles clears old state and asks the fetcher for subtitles.
 * It then splits approved results into the song's own language and the rest before applyResults
 * stores them, picks a version and notifies. Preference listeners hear version, visibility and
 * showing changes, and state listeners hear results and clears. Every notification is posted to
 * the main looper and loops over a copy of the list while holding that list's lock. Visibility and
 * version persist only on user changes.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import com.fennenex.ouvirmusica.LetrasApp

object SubtitlesManager {

    interface PreferencesListener {
        fun onVersionChanged(version: String?)
        fun onVisibilityChanged(visible: Boolean)
        fun onShowingChanged(showing: Boolean)
    }

    interface StateListener {
        fun onStateChanged(hasSubtitle: Boolean)
        fun onCleared()
    }

    private val TAG = SubtitlesManager::class.java.simpleName
    /**
     * Each listener list is guarded by synchronizing on itself; the notifiers iterate a copy, so a
     * listener may remove itself during a callback.
     */
    private val preferenceListeners = mutableListOf<PreferencesListener>()
    private val stateListeners = mutableListOf<StateListener>()
    /**
     * Every listener callback is delivered on the main thread, whichever thread changed the state.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    internal var fetcher = SubtitlesFetcher()
    var currentSong: BaseSong? = null
        private set
    var approvedSubtitles: List<Subtitle2> = emptyList()
        private set
    var pendingSubtitles: List<Subtitle2> = emptyList()
        private set
    @get:JvmStatic
    var subtitlesVersion: String? = null
        private set
    @get:JvmStatic
    var subtitlesVisible = false
        private set
    @get:JvmStatic
    var subtitlesShowing = false
        private set
    /**
     * Read once at object creation through LetrasApp.getContext(), which must already be usable
     * when this object is first touched.
     */
    private val preferences = PreferenceManager.getDefaultSharedPreferences(LetrasApp.getContext())

    /**
     * Must stay below the preferences property: initializers run in source order, and
     * loadPreferences reads preferences.
     */
    init {
        loadPreferences()
    }

    @JvmStatic
    fun addPreferenceListener(listener: PreferencesListener) {
        synchronized(preferenceListeners) {
            preferenceListeners.add(listener)
        }
    }

    @JvmStatic
    fun removePreferenceListener(listener: PreferencesListener) {
        synchronized(preferenceListeners) {
            preferenceListeners.remove(listener)
        }
    }

    /**
     * Compares against pendingSubtitles, which loadSubtitles fills with approved subtitles in
     * languages other than the song's.
     */
    @JvmStatic
    fun isSelectedLanguageAvailable(): Boolean {
        val songLanguage = currentSong?.lyrics?.original?.language
        if (songLanguage.isNullOrEmpty()) {
            return false
        }
        val translationLanguage = resolveLanguage(songLanguage)
        for (pendingSubtitle in pendingSubtitles) {
            if (pendingSubtitle.language == translationLanguage) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun hasApprovedSubtitles(): Boolean {
        return approvedSubtitles.isNotEmpty()
    }

    @JvmStatic
    fun loadSubtitles(videoId: String, song: BaseSong) {
        // Posts showing=false and onCleared before the new fetch; the lists are emptied right
        // here, since clearSubtitles leaves them alone.
        clearSubtitles()
        currentSong = song
        approvedSubtitles = emptyList()
        pendingSubtitles = emptyList()

        val songLyrics = song.lyrics
        // Missing lyrics or an empty language still go through applyResults, so state listeners
        // hear onStateChanged(false).
        when {
            songLyrics == null -> {
                Log.w(TAG, "song lyrics must not be null")
                applyResults(emptyList(), emptyList())
                return
            }
            songLyrics.original.language.isEmpty() -> {
                Log.w(TAG, "Song Language is required")
                applyResults(emptyList(), emptyList())
                return
            }
        }

        fetcher.fetchSubtitles(
                songId = songLyrics.id,
                videoId = videoId,
                searchSubtitles = songLyrics.subtitledVideos,
                listener = object : SubtitlesFetcher.FetchListener {
                    override fun onSuccess(approved: List<Subtitle2>, pending: List<Subtitle2>,
                                           unfinished: List<Subtitle2>) {
                        val songLanguage = songLyrics.original.language
                        // For example, song language "pt" with approved [pt, en, es] gives
                        // micApproved [pt] and otherApproved [en, es]. The pending and unfinished
                        // lists from the fetcher are not used.
                        val micApproved = approved.filterTo(ArrayList()) { it.language == songLanguage }
                        val otherApproved = ArrayList<Subtitle2>(approved)
                        if (!micApproved.isEmpty()) {
                            otherApproved.removeAll(micApproved)
                        }

                        applyResults(approved = micApproved, pending = otherApproved)
                    }

                    override fun onError(error: SubtitlesFetcher.FetchError) {
                        Log.d(TAG, "Failed to find subtitle for the song " +
                                "${song.name} by ${song.artistName}. Error: $error")
                        // A canceled fetch leaves the cleared state in place and sends no state
                        // notification.
                        if (error == SubtitlesFetcher.FetchError.CANCELED) return
                        applyResults(emptyList(), emptyList())
                    }

                })
    }

    /**
     * Only version and visibility are persisted, and showing never is; apply writes
     * asynchronously.
     */
    @JvmStatic
    private fun savePreferences() {
        preferences.edit()
                .putString(PREF_VERSION, subtitlesVersion)
                .putBoolean(PREF_VISIBLE, subtitlesVisible)
                .apply()
    }

    @JvmStatic
    fun setSubtitlesShowing(showing: Boolean) {
        // Unchanged values are ignored, so listeners get no duplicate notifications; the posted
        // runnable delivers the captured value, not the field.
        if (showing == subtitlesShowing) return
        subtitlesShowing = showing

        mainHandler.post(object : Runnable {
            override fun run() {
                synchronized(preferenceListeners) {
                    for (listener in preferenceListeners.toMutableList()) {
                        listener.onShowingChanged(showing)
                    }
                }
            }
        })
    }

    @JvmStatic
    fun setSubtitlesVersion(version: String?, userChange: Boolean) {
        subtitlesVersion = version
        if (userChange) {
            setSubtitlesVisible(true, userChange)
            savePreferences()
        }
        mainHandler.post(VersionNotifier)
    }

    @JvmStatic
    fun setSubtitlesVisible(visible: Boolean, userChange: Boolean) {
        // VisibilityNotifier likewise reads subtitlesVisible at run time rather than the argument
        // given here.
        subtitlesVisible = visible
        if (userChange) {
            savePreferences()
        }
        mainHandler.post(VisibilityNotifier)
    }

    object VisibilityNotifier : Runnable {
        override fun run() {
            synchronized(preferenceListeners) {
                for (listener in preferenceListeners.toMutableList()) {
                    listener.onVisibilityChanged(subtitlesVisible)
                }
            }
        }

    }

    object VersionNotifier : Runnable {
        override fun run() {
            synchronized(preferenceListeners) {
                for (listener in preferenceListeners.toMutableList()) {
                    listener.onVersionChanged(subtitlesVersion)
                }
            }
        }

    }

    /**
     * Hides subtitles and tells state listeners; the approved and pending lists and currentSong
     * are kept.
     */
    fun clearSubtitles() {
        setSubtitlesShowing(false)
        mainHandler.post(ClearNotifier)
    }

    object ClearNotifier : Runnable {
        override fun run() {
            synchronized(stateListeners) {
                for (listener in stateListeners.toMutableList()) {
                    listener.onCleared()
                }
            }
        }
    }

    /**
     * Lists are stored before resolveVersion, which depends on them. StateNotifier gets the found
     * value computed here.
     */
    private fun applyResults(approved: List<Subtitle2>, pending: List<Subtitle2>) {
        val found = approved.isNotEmpty() || pending.isNotEmpty()
        when {
            found -> Log.d(TAG, "Found subtitle for the song ${currentSong?.name} by ${currentSong?.artistName}")
            else -> Log.d(TAG, "Didn't found subtitle for the song ${currentSong?.name} by ${currentSong?.artistName}")
        }

        setSubtitlesShowing(found)

        approvedSubtitles = approved
        pendingSubtitles = pending

        resolveVersion()
        mainHandler.post(StateNotifier(found))
    }

    class StateNotifier(private val found: Boolean) : Runnable {
        override fun run() {
            synchronized(stateListeners) {
                for (listener in stateListeners.toMutableList()) {
                    listener.onStateChanged(found)
                }
            }
        }
    }

    private fun loadPreferences() {
        // Visibility defaults to true when nothing is stored. At creation no song is loaded, so a
        // stored or default "translated" or "original" resolves to null.
        subtitlesVisible = preferences.getBoolean(PREF_VISIBLE, true)
        resolveVersion()
    }

    /**
     * Always starts from the stored preference, not the in-memory value, so a non-user version
     * change is overwritten when the next results arrive. For example, stored "original" with no
     * approved subtitles but a matching pending one becomes "translated"; with neither it becomes
     * null. Any other stored string is kept as is.
     */
    private fun resolveVersion() {
        subtitlesVersion = preferences.getString(PREF_VERSION, PREF_VALUE_VERSION_TRANSLATED) ?: PREF_VALUE_VERSION_TRANSLATED

        when (subtitlesVersion) {
            PREF_VALUE_VERSION_TRANSLATED -> {
                if (!isSelectedLanguageAvailable()) {
                    subtitlesVersion = if (hasApprovedSubtitles()) PREF_VALUE_VERSION_ORIGINAL else null
                }
            }
            PREF_VALUE_VERSION_ORIGINAL -> {
                if (!hasApprovedSubtitles()) {
                    subtitlesVersion = if (isSelectedLanguageAvailable()) PREF_VALUE_VERSION_TRANSLATED else null
                }
            }
        }
    }

    /*
        Constants
     */
    private const val PREF_VISIBLE = "SP_SUBTITLES_VISIBLE"

    private const val PREF_VERSION = "SP_SUBTITLES_VERSION"

    /**
     * Values stored under PREF_VERSION and passed to onVersionChanged.
     */
    const val PREF_VALUE_VERSION_ORIGINAL = "original"
    const val PREF_VALUE_VERSION_TRANSLATED = "translated"

}
