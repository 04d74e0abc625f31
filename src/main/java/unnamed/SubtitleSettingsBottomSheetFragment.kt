/*
 * Shows a bottom sheet where the user turns subtitles on or off and picks the original or
 * translated version for one song and video, given as fragment arguments. onActivityCreated checks
 * the arguments and copies them into fields, then wires the view listeners, registers for
 * connectivity changes and calls loadData. loadData fetches the song and then its subtitles, fills
 * the approved and pending lists, and moves the state to LOADED. Every screen change goes through
 * updateState, which resets the views and renders the new State under stateLock. A preferences
 * listener, attached from onStart to onStop, keeps the header and radio buttons in step with
 * SubtitlesManager, and switching songs dismisses the sheet.
 */
package unnamed

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennenex.ouvirmusica.Backend.API.Protobuf.song.Song
import com.fennenex.ouvirmusica.BroadcastReceivers.ConnectionMonitor
import com.fennenex.ouvirmusica.CustomViews.LetrasBottomSheetHeaders.SubtitleSettingsBottomSheetHeaderView
import com.fennenex.ouvirmusica.CustomViews.LoadingView
import com.fennenex.ouvirmusica.CustomViews.SubtitleActionButton
import com.fennenex.ouvirmusica.CustomViews.SubtitleSettingsBottomSheetOptionView
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Services.PlayerService

/**
 * Hooks into PlayerBottomSheet through onServiceReady, clearViews and getLogTag. User choices are
 * written to SubtitlesManager rather than applied to the views directly.
 */
internal class SubtitleSettingsBottomSheetFragment : PlayerBottomSheet() {
    //-------------------------------------------------------------------------
    // Stub to Java's static methods
    //-------------------------------------------------------------------------

    companion object {
        /**
         * Tag for the warnings logged by argument validation and by the load path when the API
         * returns a song without lyrics.
         */
        private val TAG = SubtitleSettingsBottomSheetFragment::class.java.simpleName

        /**
         * Stores the four values under the "ak_" keys that hasValidArguments reads back. If any of
         * the three strings is empty, the sheet dismisses itself as soon as its activity is
         * created.
         */
        @JvmStatic
        fun newInstance(
            videoId: String,
            dns: String,
            url: String,
            doesSongHaveTranslation: Boolean
        ): SubtitleSettingsBottomSheetFragment {
            val bundle = Bundle()
            bundle.putString("ak_video_id", videoId)
            bundle.putString("ak_song_dns", dns)
            bundle.putString("ak_song_url", url)
            bundle.putBoolean("ak_does_song_have_translation", doesSongHaveTranslation)
            return SubtitleSettingsBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }

    //-------------------------------------------------------------------------
    // Internal data types
    //-------------------------------------------------------------------------

    internal enum class State {
        NONE,
        FETCHING_DATA,
        LOADED,
        NO_INTERNET_CONNECTION,
        SERVER_ERROR,
        GENERIC_ERROR
    }

    //-------------------------------------------------------------------------
    // Views
    //-------------------------------------------------------------------------

    private lateinit var rootView: View
    /**
     * All view fields are assigned in onCreateView. onActivityCreated and every render method rely
     * on them, so touching them before inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var headerView: SubtitleSettingsBottomSheetHeaderView
    private lateinit var translationOptionView: SubtitleSettingsBottomSheetOptionView
    private lateinit var originalOptionView: SubtitleSettingsBottomSheetOptionView
    private lateinit var errorView: TextView
    private lateinit var loadingView: LoadingView

    //-------------------------------------------------------------------------
    // State variables
    //-------------------------------------------------------------------------

    private lateinit var videoId: String
    /**
     * Like videoId, these are assigned only by hasValidArguments, and only when every entry is
     * present and non-empty. They are passed to getSong to fetch the song.
     */
    private lateinit var songDns: String
    private lateinit var songUrl: String

    private val subtitleFetcher = SubtitlesFetcher()
    /**
     * Becomes non-null once a song with lyrics has loaded. After that, loadData skips the network
     * and posts LOADED, and every approved or translation getter returns false or null while it is
     * still null.
     */
    private var currentSong: LyricsInfo? = null
    private val mainHandler = MainThreadHandler()
    /**
     * fetchSong clears this list before each request, and the subtitle callback fills it.
     * fetchSubtitles does nothing while the list is non-empty.
     */
    private val approvedSubtitles = ArrayList<Subtitle>()
    /**
     * Cleared when a song arrives and seeded with the song's own pending videos. The fetcher's
     * pending list is then appended, so both sources end up in one list.
     */
    private val pendingSubtitles = ArrayList<Subtitle>()
    /**
     * Read under stateLock. It is written only inside the block that updateState posts.
     */
    private var state = State.NONE
    private val stateLock = Any()

    init {
        // The lazy holder is built but its value is never read
        lazy { SubtitleState() }
    }

    //-------------------------------------------------------------------------
    // Listeners
    //-------------------------------------------------------------------------

    private val playerListener =
        object : PlayerFacade.NoOpPlayerListener() {
            override fun onSongSwitched(
                previousSong: BaseSong?,
                newSong: BaseSong,
                isRepeating: Boolean
            ) {
                dismissAllowingStateLoss()
            }
        }

    /**
     * Regaining connectivity calls loadData. If the song is already cached, that only posts
     * LOADED, which updateState ignores when the state is already LOADED.
     */
    private val connectionListener =
        object : ConnectionMonitor.ConnectionListener {
            override fun onInternetChanged(isAvailable: Boolean) {
                if (isAvailable) loadData()
                else updateState(State.NO_INTERNET_CONNECTION)
            }
        }

    /**
     * Added in onStart and removed in onStop, with another removal in onDestroy. A version change
     * only touches the option views in LOADED, because in every other state resetViews has hidden
     * them.
     */
    private val settingsListener =
        object : SubtitlesManager.PreferencesListener {
            override fun onVersionChanged(version: String?) {
                synchronized(stateLock) {
                    if (state == State.LOADED) updateOptionStates()
                }
            }

            // Both flags feed the same header check, so either change recomputes the switch from
            // showing && visible.
            override fun onShowingChanged(isShowing: Boolean) {
                updateHeaderState()
            }

            override fun onVisibilityChanged(isVisible: Boolean) {
                updateHeaderState()
            }
        }

    //-------------------------------------------------------------------------
    // Override methods
    //-------------------------------------------------------------------------

    override fun getLogTag() = "SubtitleSettingsBottomSheetFragment"

    /** The views' listeners hold this sheet: they go with the views. */
    override fun clearViews() {
        headerView.listener = null
        translationOptionView.listener = null
        originalOptionView.listener = null
    }

    /**
     * Arguments must be validated before anything reads videoId, songDns or songUrl. If they are
     * invalid, the method returns before any listener is registered.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!hasValidArguments()) {
            dismissAllowingStateLoss()
            return
        }
        // The switch only forwards to SubtitlesManager. The checked state shown afterwards comes
        // from the preference callbacks.
        headerView.listener = object : SubtitleSettingsBottomSheetHeaderView.OnSwitchCheckedListener {
            override fun onCheckedChanged(isChecked: Boolean) {
                setSubtitlesVisible(isChecked)
            }
        }
        // A row click and a radio change both select the same version, and the isChecked value is
        // not consulted. Action button clicks do nothing here.
        translationOptionView.listener = object : SubtitleSettingsBottomSheetOptionView.OptionListenerAdapter() {
            override fun onOptionClick(view: SubtitleSettingsBottomSheetOptionView) {
                selectLanguage("translated")
            }

            override fun onRadioChecked(isChecked: Boolean) {
                selectLanguage("translated")
            }

            override fun onActionClick(state: SubtitleActionButton.State) {}
        }
        originalOptionView.listener = object : SubtitleSettingsBottomSheetOptionView.OptionListenerAdapter() {
            override fun onOptionClick(view: SubtitleSettingsBottomSheetOptionView) {
                selectLanguage("original")
            }

            override fun onRadioChecked(isChecked: Boolean) {
                selectLanguage("original")
            }

            override fun onActionClick(state: SubtitleActionButton.State) {}
        }
        // Registering before the first load means that losing or regaining the connection during
        // that load moves the state or starts another load.
        ConnectionMonitor.addListener(connectionListener)
        loadData()
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout and binds the view fields. Listeners are attached later, in
        // onActivityCreated.
        rootView =
            inflater.inflate(R.layout.fragment_subtitle_settings_bottom_sheet, container, false)
        headerView = rootView.findViewById(R.id.header_view)
        translationOptionView = rootView.findViewById(R.id.translation_option_view)
        originalOptionView = rootView.findViewById(R.id.original_option_view)
        errorView = rootView.findViewById(R.id.error_view)
        loadingView = rootView.findViewById(R.id.loading_view)
        return rootView
    }

    /**
     * Undoes the registrations made in onServiceReady, onActivityCreated and onStart. If
     * getPlaybackInfo returns null, the player listener removal is skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        val player = getPlaybackInfo()
        player?.removeListener(playerListener)
        ConnectionMonitor.removeListener(connectionListener)
        SubtitlesManager.removePreferenceListener(settingsListener)
    }

    override fun onServiceReady(playerService: PlayerService) {
        super.onServiceReady(playerService)
        // Runs once the player service is available, which can be after the sheet is created. Song
        // switches are observed only from this point.
        playerService.player.addListener(playerListener)
    }

    /**
     * Retries a load when the sheet comes back after a no-internet state and the connection now
     * reports available. The state is read under stateLock so it matches what updateState last
     * rendered.
     */
    override fun onStart() {
        super.onStart()
        SubtitlesManager.addPreferenceListener(settingsListener)
        synchronized(stateLock) {
            if (state == State.NO_INTERNET_CONNECTION &&
                ConnectionMonitor.checkInternetAvailable(requireContext())
            ) {
                loadData()
            }
        }
    }

    override fun onStop() {
        // The listener is removed before super.onStop, so no preference callback reaches the views
        // while the sheet is stopping.
        SubtitlesManager.removePreferenceListener(settingsListener)
        super.onStop()
    }

    //-------------------------------------------------------------------------
    // Private methods
    //-------------------------------------------------------------------------

    private fun resetViews() {
        // Hides every optional view and re-enables the switch. Each show method then only turns on
        // what its own state needs.
        headerView.setSwitchEnabled(true)
        translationOptionView.visibility = View.GONE
        originalOptionView.visibility = View.GONE
        errorView.visibility = View.GONE
        loadingView.fadeOut(animate = false)
    }

    /**
     * The parameter shadows the field, hence the qualified this. Posting the same state twice
     * renders only once. For example, a second LOADED from connectionListener leaves the views
     * untouched, because the comparison runs under the lock before resetViews.
     */
    private fun updateState(state: State) {
        mainHandler.post {
            synchronized(stateLock) {
                if (state != this@SubtitleSettingsBottomSheetFragment.state) {
                    resetViews()
                    this@SubtitleSettingsBottomSheetFragment.state = state
                    when (state) {
                        State.FETCHING_DATA -> showLoadingIndicator()
                        State.LOADED -> showLoadedState()
                        State.NO_INTERNET_CONNECTION -> showNoInternetError()
                        State.SERVER_ERROR -> showServerError()
                        State.GENERIC_ERROR -> showGenericError()
                        else -> {
                        }
                    }
                }
            }
        }
    }

    /**
     * The two option rows are cross-wired. For example, if only the original is approved and
     * nothing is pending, the translation row shows EDIT and is checkable, while the original row
     * shows SEND, is not checkable and still shows its radio button, because the translation row
     * is visible.
     */
    private fun showLoadedState() {
        // Reads only subtitlesVisible, whereas updateHeaderState also requires subtitlesShowing.
        headerView.setSwitchChecked(isTranslationEnabled(), animate = false)
        val hasTranslationSubtitle = isTranslationApproved
        val hasOriginalSubtitle = isOriginalApproved
        val originalPending = isOriginalPending
        val translationPending = isTranslationPending
        headerView.setSwitchEnabled(hasTranslationSubtitle || hasOriginalSubtitle)
        // Binds the getter once, so the null check and later use see the same object.
        val translation = translation
        // The translation row appears when the original is approved or the song carries a
        // translation. Otherwise only the original row is shown.
        val showTranslationOption = hasOriginalSubtitle || translation != null
        if (showTranslationOption) {
            // Pending review takes precedence over EDIT and SEND.
            val configurationState = when {
                translationPending -> SubtitleSettingsBottomSheetOptionView.ConfigurationState.WAITING_APPROVAL
                hasOriginalSubtitle -> SubtitleSettingsBottomSheetOptionView.ConfigurationState.EDIT
                else -> SubtitleSettingsBottomSheetOptionView.ConfigurationState.SEND
            }
            translationOptionView.setConfigurationState(configurationState)
            translationOptionView.setCheckedState(
                languageCode == "translated",
                animate = false
            )
            translationOptionView.setCheckable(hasOriginalSubtitle)
            translationOptionView.setRadioButtonVisible(true)
            translationOptionView.visibility = View.VISIBLE
        }
        val originalConfigurationState = when {
            originalPending -> SubtitleSettingsBottomSheetOptionView.ConfigurationState.WAITING_APPROVAL
            hasTranslationSubtitle -> SubtitleSettingsBottomSheetOptionView.ConfigurationState.EDIT
            else -> SubtitleSettingsBottomSheetOptionView.ConfigurationState.SEND
        }
        originalOptionView.setConfigurationState(originalConfigurationState)
        originalOptionView.setCheckedState(
            languageCode == "original",
            animate = false
        )
        originalOptionView.setCheckable(hasTranslationSubtitle)
        // A radio button is only useful when a second row exists to choose between.
        originalOptionView.setRadioButtonVisible(showTranslationOption)
        originalOptionView.visibility = View.VISIBLE
    }

    /**
     * Does nothing outside LOADED, where the error renders have already forced the switch off and
     * disabled it.
     */
    private fun updateHeaderState() {
        synchronized(stateLock) {
            if (state == State.LOADED) {
                headerView.setSwitchChecked(
                    SubtitlesManager.subtitlesShowing &&
                            SubtitlesManager.subtitlesVisible,
                    animate = true
                )
            }
        }
    }

    /**
     * Called only from onVersionChanged, under the lock and in LOADED. It reads the version from
     * SubtitlesManager instead of the callback argument, and checks the switch when subtitles are
     * showing and any version is set.
     */
    private fun updateOptionStates() {
        val version = SubtitlesManager.subtitlesVersion
        originalOptionView.setCheckedState(version == "original", animate = true)
        translationOptionView.setCheckedState(version == "translated", animate = true)
        headerView.setSwitchChecked(
            SubtitlesManager.subtitlesShowing && version != null,
            animate = true
        )
    }

    private fun showLoadingIndicator() {
        // The loader's timing is left to LoadingView. resetViews fades it out again without
        // animation when any other state is rendered.
        loadingView.scheduleShow()
    }

    /**
     * All three error renders disable and uncheck the switch and show the error text. They differ
     * only in the message.
     */
    private fun showServerError() {
        headerView.setSwitchEnabled(false)
        headerView.setSwitchChecked(false, animate = false)
        errorView.text = getString(R.string.error_message_server_error)
        errorView.visibility = View.VISIBLE
    }

    private fun showNoInternetError() {
        headerView.setSwitchEnabled(false)
        headerView.setSwitchChecked(false, animate = false)
        errorView.text =
            getString(R.string.error_message_subtitle_settings_bottom_sheet_no_internet)
        errorView.visibility = View.VISIBLE
    }

    private fun showGenericError() {
        headerView.setSwitchEnabled(false)
        headerView.setSwitchChecked(false, animate = false)
        errorView.text = getString(R.string.error_message_generic_api_error)
        errorView.visibility = View.VISIBLE
    }

    /**
     * Succeeds only when all three strings are non-empty and the translation flag key exists.
     * Fields are assigned only on success, so the lateinit properties stay unset on failure.
     */
    private fun hasValidArguments(): Boolean {
        val arguments = arguments
        if (arguments == null) {
            Log.w(TAG, "arguments is null")
            return false
        }
        val videoId = arguments.getString("ak_video_id")
        val songDns = arguments.getString("ak_song_dns")
        val songUrl = arguments.getString("ak_song_url")
        return if (videoId == null || videoId.isEmpty() ||
            songDns == null || songDns.isEmpty() ||
            songUrl == null || songUrl.isEmpty() ||
            !arguments.containsKey("ak_does_song_have_translation")
        ) {
            Log.w(TAG, "Some argument entries are missing")
            false
        } else {
            arguments.getBoolean("ak_does_song_have_translation")
            this@SubtitleSettingsBottomSheetFragment.videoId = videoId
            this@SubtitleSettingsBottomSheetFragment.songDns = songDns
            this@SubtitleSettingsBottomSheetFragment.songUrl = songUrl
            true
        }
    }

    /**
     * The approved list is cleared before the request, not in the callback. A null error is
     * reported as GENERIC_API_ERROR, and a null body also maps to GENERIC_API_ERROR, so NO_ERROR
     * always comes with a non-null song.
     */
    private fun fetchSong(callback: (SongDetails?, ErrorType) -> Unit) {
        approvedSubtitles.clear()
        SongApi.getService().getSong(songDns, songUrl).enqueue(object : ApiCallback<Song> {
            override fun onError(error: ErrorType?, statusCode: Int) {
                callback(null, error ?: ErrorType.GENERIC_API_ERROR)
            }

            override fun onSuccess(song: Song?) {
                val songDetails = if (song != null) SongDetails(song) else null
                if (songDetails == null) {
                    callback(null, ErrorType.GENERIC_API_ERROR)
                    return
                }
                callback(songDetails, ErrorType.NO_ERROR)
            }
        })
    }

    /**
     * loadData checks song.lyrics for null before calling, and the !! relies on that check. The
     * callback receives the approved, pending and waiting lists, or three nulls and an error.
     */
    private fun fetchSubtitles(
        song: SongDetails,
        callback: (
            List<Subtitle>?,
            List<Subtitle>?,
            List<Subtitle>?,
            SubtitlesFetcher.FetchError?
        ) -> Unit
    ) {
        // When approved subtitles are already present, the callback is not invoked.
        if (!approvedSubtitles.isEmpty()) return
        subtitleFetcher.fetchSubtitles(
            song.lyrics!!.id,
            videoId,
            song.lyrics!!.subtitledVideos,
            object : SubtitlesFetcher.FetchListener {
                override fun onError(error: SubtitlesFetcher.FetchError) {
                    callback(null, null, null, error)
                }

                override fun onSuccess(
                    approved: List<Subtitle>,
                    pending: List<Subtitle>,
                    waiting: List<Subtitle>
                ) {
                    callback(approved, pending, waiting, null)
                }
            }
        )
    }

    /**
     * Flow: a cached song posts LOADED. Otherwise it posts FETCHING_DATA, checks connectivity,
     * fetches the song, stores its lyrics and pending videos, starts the subtitled-videos request
     * and SubtitlesManager loading, then fetches subtitles and posts LOADED or an error state.
     */
    private fun loadData() {
        if (currentSong != null) {
            updateState(State.LOADED)
            return
        }
        updateState(State.FETCHING_DATA)
        // When the check fails, the offline state is posted right after FETCHING_DATA, and no
        // request is made.
        if (!ConnectionMonitor.checkInternetAvailable(context)) {
            updateState(State.NO_INTERNET_CONNECTION)
            return
        }
        fetchSong { song, error ->
            if (error != ErrorType.NO_ERROR) {
                // A canceled request posts nothing, so the last rendered state stays on screen.
                if (error == ErrorType.CANCELED) {
                    return@fetchSong
                }
                // For example, NO_CONNECTION renders the no-internet message, SERVER_ERROR the
                // server message, and any other error the generic one.
                val nextState = when (error) {
                    ErrorType.NO_CONNECTION -> State.NO_INTERNET_CONNECTION
                    ErrorType.SERVER_ERROR -> State.SERVER_ERROR
                    else -> State.GENERIC_ERROR
                }
                updateState(nextState)
                return@fetchSong
            } else if (song == null) {
                Log.w(
                    TAG,
                    "No errors on fetching the song, but null was returned"
                )
                updateState(State.GENERIC_ERROR)
                return@fetchSong
            }
            val lyrics = song.lyrics
            if (lyrics == null) {
                Log.w(
                    TAG,
                    "The resulting song does not have songLyrics, even though it came from the API"
                )
                updateState(State.GENERIC_ERROR)
                return@fetchSong
            }
            // The song is cached before the subtitle fetch finishes. If that fetch then fails, the
            // next loadData call skips straight to LOADED with whatever lists exist.
            currentSong = lyrics
            pendingSubtitles.clear()
            val pendingSubtitledVideos = song.pendingSubtitledVideos
            if (pendingSubtitledVideos != null) {
                // There might be no pending subtitled videos
                pendingSubtitles.addAll(ApiConverters.toSubtitledVideos(pendingSubtitledVideos))
            }
            val lyrics2 = currentSong
            if (lyrics2 != null) {
                // Started here, before the subtitle fetch below; only the fetch's callback changes
                // the sheet's state.
                SubtitledVideosRequest.create(
                    lyrics2.id,
                    lyrics2.subtitledVideos
                ).execute()
                SubtitlesManager.loadSubtitles(videoId, song)
            }
            // The third list (waiting) is ignored. Only approved and pending subtitles affect the
            // rows.
            fetchSubtitles(song) { approved, pending, _, fetchError ->
                if (fetchError != null) {
                    if (fetchError == SubtitlesFetcher.FetchError.CANCELED) {
                        return@fetchSubtitles
                    }
                    val nextState =
                        when (fetchError) {
                            SubtitlesFetcher.FetchError.NO_INTERNET -> State.NO_INTERNET_CONNECTION
                            SubtitlesFetcher.FetchError.SERVER -> State.SERVER_ERROR
                            else -> State.GENERIC_ERROR
                        }
                    updateState(nextState)
                    return@fetchSubtitles
                }
                // Nulls arrive only together with an error, which returned above, so these checks
                // just guard the addAll calls.
                if (approved != null) {
                    approvedSubtitles.addAll(approved)
                }
                if (pending != null) {
                    pendingSubtitles.addAll(pending)
                }
                updateState(State.LOADED)
            }
        }
    }

    /**
     * Compared against the literal version values "translated" and "original" when the rows are
     * rendered.
     */
    private val languageCode: String?
        get() = SubtitlesManager.subtitlesVersion

    private fun selectLanguage(languageCode: String) {
        SubtitlesManager.setSubtitlesVersion(languageCode, true)
    }

    private fun setSubtitlesVisible(isVisible: Boolean) {
        SubtitlesManager.setSubtitlesVisible(isVisible, true)
    }

    /**
     * Returns the language of the cached lyrics' original, or null when no song is cached or it
     * has no original.
     */
    private fun getTranslationUrl(): String? {
        return currentSong?.original?.language
    }

    private val translation: LyricTranslation?
        get() = currentSong?.getTranslation()

    private fun isTranslationEnabled() = SubtitlesManager.subtitlesVisible

    /**
     * Compares approved subtitle languages against getTranslationUrl unchanged, while
     * isOriginalApproved compares them against the resolved form.
     */
    private val isTranslationApproved: Boolean
        get() = when {
            currentSong == null -> false
            else -> {
                val translationUrl = getTranslationUrl()
                approvedSubtitles.any { it.language == translationUrl }
            }
        }

    private val isOriginalApproved: Boolean
        get() {
            return when {
                currentSong == null -> false
                else -> {
                    val encodedTranslationUrl = getEncodedTranslationUrl()
                    approvedSubtitles.any {
                        it.language == encodedTranslationUrl
                    }
                }
            }
        }

    /**
     * A null from getTranslationUrl passes through, and resolveLanguage is then not called.
     */
    private fun getEncodedTranslationUrl(): String? =
        getTranslationUrl()?.let { resolveLanguage(it) }

    /**
     * Unlike the approved checks, these do not look at currentSong first. With no song they
     * compare against null, so they match only subtitles whose language is null.
     */
    private val isOriginalPending: Boolean
        get() {
            val translationUrl = getTranslationUrl()
            return pendingSubtitles.any { it.language == translationUrl }
        }
    private val isTranslationPending: Boolean
        get() {
            val encodedTranslationUrl = getEncodedTranslationUrl()
            return pendingSubtitles.any {
                it.language == encodedTranslationUrl
            }
        }
}
