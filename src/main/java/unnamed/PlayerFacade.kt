/*
 * Keeps a playlist and drives one of three playback engines (mExoPlayer, mMediaPlayer,
 * mYoutubePlayer), choosing a PlayerMode for each song and swapping the active engine to match. A
 * play request runs playAt, then playSongAt (index, notification, widgets), then
 * startSongPlayback. That calls resolveSongSource, whose background thread finds a path or video
 * id and calls startPlayback, which sets the mode, switches engine and loads it. The engine
 * reports back through mPlayerListener, which advances, repeats or handles errors and recomputes
 * the button-enable flags. Most state changes reach UI listeners as posts on the main looper.
 * Repeat mode, shuffle and last-player choices are kept in the default SharedPreferences.
 */
package unnamed

import com.bumptech.glide.Glide
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Log
import com.fennenex.ouvirmusica.Activities.WebViewFatalErrorAlertDialogActivity
import com.fennenex.ouvirmusica.LetrasApp
import com.fennenex.ouvirmusica.R
import com.fennenex.utillibrary.API.Youtube.YTv3VideoStatisticsInfo
import java.io.File
import java.util.concurrent.CountDownLatch

class PlayerFacade(context: Context) {
    companion object {
        private val LOG_TAG: String = PlayerFacade::class.java.simpleName
        /**
         * Preference keys: REPEAT_TAG holds a RepeatMode ordinal, SHUFFLE_TAG and
         * SHUFFLE_ENABLED_BY_THE_USER hold booleans, and LAST_PLAYER holds the YOUTUBE_VIDEO
         * ordinal or -1, as switchPlayer writes it.
         */
        private const val REPEAT_TAG = "REPEAT_TAG"
        private const val SHUFFLE_TAG = "SHUFFLE_TAG"
        private const val SHUFFLE_ENABLED_BY_THE_USER = "SHUFFLE_ENABLED_BY_THE_USER"
        private const val LAST_PLAYER = "LAST_PLAYER"
    }

    /**
     * Observer callbacks for UI code. Most arrive through mainHandler posts, so they run on the
     * main thread after the change has happened. setFullscreen and notifySongStateChanged instead
     * call onFullscreenChanged and onSongSwitched directly on the caller's thread.
     */
    interface PlayerListener {

        fun onSongStarted(song: BaseSong)
        fun onShuffleAvailableChanged(shuffleAvailable: Boolean)
        fun onPlayingChanged(isPlaying: Boolean)
        fun onRepeatModeChanged(repeatMode: PlayerFacade.RepeatMode)
        fun onSongPrepared(song: BaseSong)
        fun onSongLoading(position: Int)
        fun onPlaybackStopped()
        fun onPlayPauseEnabledChanged(playPauseEnabled: Boolean)
        fun onSongUpdated(song: BaseSong?)
        fun onPlaylistChanged(removed: List<BaseSong>, songs: List<BaseSong>, index: Int)
        fun onShuffleStateChanged(shuffleEnabled: Boolean)
        fun onCurrentIndexChanged(startIndex: Int)
        fun onFullscreenChanged(fullscreen: Boolean)
        fun onRepeatEnabledChanged(repeatEnabled: Boolean)
        fun onPlayerReset()
        fun onPlayerModeChanged(newMode: PlayerFacade.PlayerMode)
        fun onPreviousEnabledChanged(restartEnabled: Boolean)
        fun onSongSwitched(previous: BaseSong?, current: BaseSong, autoPlay: Boolean)
        fun onNextEnabledChanged(navigationEnabled: Boolean)
        fun onNavigationChanged(skipEnabled: Boolean)
        fun onSongLoadFailed(song: BaseSong)
    }

    /**
     * Fed by playerCallbacks through posts over positionListeners: onPositionUpdated with the
     * engine position in milliseconds, plus the inherited progress and buffer callbacks.
     */
    interface PositionListener : PlayerCallbacks.ProgressListener {
        fun onPositionUpdated(position: Long)
    }

    /**
     * Saved to preferences by ordinal, so reordering these constants changes what already-stored
     * values mean.
     */
    enum class RepeatMode {
        REPEAT_CURRENT,
        REPEAT_ALL,
        NO_REPEAT;

        /**
         * Cycles NO_REPEAT, then REPEAT_ALL, then REPEAT_CURRENT, then back to NO_REPEAT;
         * cycleRepeatMode steps through it once per press.
         */
        fun next(): RepeatMode {
            return when (this) {
                RepeatMode.NO_REPEAT -> RepeatMode.REPEAT_ALL
                RepeatMode.REPEAT_ALL -> RepeatMode.REPEAT_CURRENT
                RepeatMode.REPEAT_CURRENT -> RepeatMode.NO_REPEAT
            }
        }

        companion object {
            /**
             * An ordinal that matches no constant, such as 7 or -1 from a damaged preference,
             * falls back to NO_REPEAT instead of throwing.
             */
            fun findByOrdinal(ordinalCode: Int): RepeatMode {
                return RepeatMode.values().find { it.ordinal == ordinalCode } ?: NO_REPEAT
            }
        }
    }

    /**
     * Each constant's value equals its ordinal here (NONE is 0 through MEDIA_PLAYER at 4), and
     * code elsewhere may rely on either one.
     */
    enum class PlayerMode(val value: Int) {
        NONE(0),
        LOCAL_MP3(1),
        YOUTUBE_VIDEO(2),
        STREAM_MP3(3),
        MEDIA_PLAYER(4);

        /**
         * True for the three audio-only modes that startPlayback loads without checking allowVideo
         * or the floating-video flag.
         */
        fun isMediaMode(): Boolean {
            val value = this.value
            return value == LOCAL_MP3.value || value == STREAM_MP3.value || value == MEDIA_PLAYER.value
        }

        fun isNoneMode(): Boolean {
            return value == NONE.value
        }

        fun isYoutubeMode(): Boolean {
            return value == YOUTUBE_VIDEO.value
        }

        companion object {
            /**
             * A null or unknown value yields null rather than a default, unlike
             * RepeatMode.findByOrdinal.
             */
            fun findByValue(value: Int?): PlayerMode? {
                return PlayerMode.values().find { value != null && it.value == value }
            }
        }
    }

    /**
     * Every callback is empty and the class is open, so a subclass overrides only the callbacks it
     * cares about.
     */
    open class NoOpPlayerListener : PlayerFacade.PlayerListener {
        override fun onSongStarted(song: BaseSong) {
        }

        override fun onShuffleAvailableChanged(shuffleAvailable: Boolean) {
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
        }

        override fun onRepeatModeChanged(repeatMode: PlayerFacade.RepeatMode) {
        }

        override fun onSongPrepared(song: BaseSong) {
        }

        override fun onSongLoading(position: Int) {
        }

        override fun onPlaybackStopped() {
        }

        override fun onPlayPauseEnabledChanged(playPauseEnabled: Boolean) {
        }

        override fun onSongUpdated(song: BaseSong?) {
        }

        override fun onPlaylistChanged(removed: List<BaseSong>, songs: List<BaseSong>, index: Int) {
        }

        override fun onShuffleStateChanged(shuffleEnabled: Boolean) {
        }

        override fun onCurrentIndexChanged(startIndex: Int) {
        }

        override fun onFullscreenChanged(fullscreen: Boolean) {
        }

        override fun onRepeatEnabledChanged(repeatEnabled: Boolean) {
        }

        override fun onPlayerReset() {
        }

        override fun onPlayerModeChanged(newMode: PlayerFacade.PlayerMode) {
        }

        override fun onPreviousEnabledChanged(restartEnabled: Boolean) {
        }

        override fun onSongSwitched(previous: BaseSong?, current: BaseSong, autoPlay: Boolean) {
        }

        override fun onNextEnabledChanged(navigationEnabled: Boolean) {
        }

        override fun onNavigationChanged(skipEnabled: Boolean) {
        }

        override fun onSongLoadFailed(song: BaseSong) {
        }
    }

    /**
     * Called by the load*Job methods once the MediaLoader fetch ends: onJobCompleted after the
     * fetched playlist has been handed to the player, onJobFailed with the fetcher's error.
     */
    interface JobCallback {
        fun onJobCompleted(job: ListItemState)
        fun onJobFailed(job: ListItemState, errorCode: ErrorType)
    }

    /**
     * Every branch of resolveSongSource ends in one of these. For local and stream songs the call
     * comes on the resolver thread; for YouTube songs it comes from the lookup API callbacks.
     */
    interface SongSourceCallback {
        fun onYoutubeUrlResolved(url: String)
        fun onNoSource()
        fun onStreamPathResolved(path: String)
        fun onMediaPathResolved(path: String)
        fun onLocalPathResolved(localPath: String)
    }

    /**
     * Set when playback was paused for focus loss or an interstitial. The focus-gain or
     * interstitial-dismiss handler clears it and resumes.
     */
    private var mResumeOnFocus = false
    private var mFullscreen = false
    /**
     * Button-enable flags, recomputed by refreshButtonStates; each setter notifies listeners only
     * when its value actually changes.
     */
    private var mPlayPauseEnabled = false
    private var mRestartEnabled = false
    private var mNavigationEnabled = false
    private var mSkipPreviousEnabled = false
    private var mRepeatEnabled = false
    private var mShuffleEnabled = false
    /**
     * Cleared at the start of every playAt and set from outside through setSongChanging.
     * onInterstitialShown counts it as playing when deciding whether to resume later.
     */
    private var mSongChanging = false
    /**
     * Video-info lookup for a YouTubeSong; cancelled before the next playYoutube starts a new
     * lookup.
     */
    private var pendingRequest: ApiCall<YTv3VideoStatisticsInfo>? = null
    /**
     * Lyrics lookup used to find a YouTube id. It is cancelled when the playlist is replaced or
     * cleared, when the current song is removed, and before a new YouTube resolution.
     */
    private var mCurrentRequest: LyricsLoadingCenter.LyricsRequest? = null
    /**
     * Background thread created by each resolveSongSource call; the earlier one is interrupted
     * before a new one starts.
     */
    private var mPlaybackThread: Thread? = null
    /**
     * Last song whose start was sent to analytics by updatePendingSong. It is cleared on
     * completion, on next/previous presses and on mode changes, so the next onPrepared reports
     * again.
     */
    private var mPendingSong: BaseSong? = null
    /**
     * Lazy cache of the SHUFFLE_TAG preference; null means not read yet, and getShuffleFlag fills
     * it on first access.
     */
    private var mShuffleFlag: Boolean? = null
    /**
     * Lazy cache of SHUFFLE_ENABLED_BY_THE_USER, filled by getShuffleEnabledByTheUser the same
     * way.
     */
    private var mShuffleEnabledByTheUser: Boolean? = null
    /**
     * Errors counted by handlePlayerError and compared with the playlist size there. It goes back
     * to zero when advanceTrack leaves the last track or when handlePlayerError gives up and
     * stops.
     */
    private var mTracksFailedToPlay = 0
    /**
     * Time in milliseconds of the last accepted next or previous skip; presses within 200 ms of it
     * are dropped.
     */
    private var mLastAction = 0L

    /**
     * Fetches artwork for local or media-player songs that have neither embedded artwork nor an
     * artwork URL.
     */
    private val mCoverLoader = CoverLoader()
    private var mCurrentPlayerMode = PlayerMode.NONE
    /**
     * Shuffle order over playlist indexes. It is kept in step with playlistState through the
     * reset, onAppended and onRemoved calls made next to each playlist edit.
     */
    private val mPlaylistQueue = PlaylistQueue()
    /**
     * Written by setRepeatMode, but every read goes through loadRepeatMode, which reads the
     * preference.
     */
    private var mRepeatMode = RepeatMode.NO_REPEAT
    /**
     * Every notify* helper posts through this handler, so listener callbacks run on the main
     * thread even when triggered from the resolver thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Guarded by its own monitor. The notify helpers iterate a copy, so a listener may add or
     * remove listeners from inside a callback.
     */
    private val listeners = ArrayList<PlayerFacade.PlayerListener>()
    private val positionListeners = ArrayList<PlayerFacade.PositionListener>()

    /**
     * Reacts only in LOCAL_MP3 mode. && binds tighter than ||, so a song still loading with
     * autoPlay set counts as playing. On AUDIOFOCUS_LOSS or AUDIOFOCUS_LOSS_TRANSIENT it pauses
     * and remembers to resume, but only when Analytics.isInterstitialAllowed() returns true.
     */
    private val mAudioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        val playerPlaying = isPlaying() || isPlayWhenReady() && isLoading()
        val lostFocus = focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
        val gainedFocus = focusChange == AudioManager.AUDIOFOCUS_GAIN
        val isLocal = getPlayerMode() == PlayerMode.LOCAL_MP3
        val interstitialOnScreen = Analytics.instance.isInterstitialAllowed()

        // Example: a transient loss while a local MP3 plays sets the resume flag and pauses; a
        // later AUDIOFOCUS_GAIN takes the else branch, clears the flag and calls playCurrent. A
        // ducking loss or a transient gain matches neither branch, so nothing changes.
        if (playerPlaying && isLocal && lostFocus && interstitialOnScreen) {
            setResumeOnFocus(true)
            pausePlayback()
        } else if (gainedFocus && isLocal && isResumeOnFocus()) {
            setResumeOnFocus(false)
            playCurrent()
        }
    }

    /**
     * Fast-skip ticker. Each tick seeks the current engine by skipAmount, and a refused seek ends
     * the skip through stopFastForwarding, which calls commitSeek whatever the direction. The
     * controls update on every tick, even the last one.
     */
    private val progressTimer: FastSkip = FastSkip(object : FastSkip.TickListener {
        override fun onTick(skipAmount: Long) {
            if (!mCurrentPlayer.trySeek(skipAmount)) {
                stopFastForwarding()
            }
            mCurrentPlayer.controls.update()
        }
    }, FastSkip.DefaultSkipAmountGetter(), 200L)

    /**
     * Attached only to the current engine; switchPlayer detaches it from all three engines and
     * re-attaches it to the new one.
     */
    private val playerCallbacks: PlayerCallbacks.ProgressListener = object : PlayerCallbacks.ProgressListener {

        // The position is read when the progress changes, before the posts, so listeners get the
        // position that belongs to that progress.
        override fun onProgressUpdated(index: Int) {
            val position = getCurrentPosition()
            notifyPlaybackIndexChanged(index)
            notifyPlaybackPositionChanged(position)
        }

        // The buffer progress is passed to position listeners unchanged.
        override fun onBufferProgressUpdated(progress: Int) {
            notifyBufferedPositionChanged(progress)
        }
    }

    /**
     * Application context, so the facade does not keep an Activity alive.
     */
    private val appContext: Context = context.applicationContext
    /**
     * Must be declared before mYoutubePlayer: Kotlin runs property initializers in declaration
     * order, and FloatingLyricsView receives this callback in its constructor.
     */
    private val mErrorCallback: VideoInfoView.ErrorListener = createErrorCallback()
    private val playlistFetcher = MediaLoader(appContext)
    private val mNotificationCenter: NotificationCenter = NotificationCenter.get(appContext)
    private val mNotificationHelper = MediaPlaybackController(appContext)
    private var mWidgetManager = PlayerWidgetUpdater(appContext)

    /**
     * Both engines are built through latch helpers, which run the constructors on the main thread.
     */
    private val mMediaPlayer = createMediaPlayer()
    private val mExoPlayer = createExoPlayer()
    private val mYoutubePlayer = FloatingLyricsView(appContext, mErrorCallback)

    private val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(appContext)
    private val playlistState = PlaylistState(appContext)
    private val idleTimer = IdleTimer(appContext)

    /**
     * Listener objects from factory methods. They touch other fields only when invoked, so
     * declaring them after the engines is enough for the init block.
     */
    private val mPlayerListener: BasePlayer.PlayerListener = createPlayerListener()
    private val mNotificationListener: NotificationCenter.Listener = createNotificationListener()
    private val mInterstitialListener: Analytics.Listener = createInterstitialListener()
    private val songRequestListener: YoutubeWebView.UrlListener = createSongRequestListener()

    /**
     * Always one of the three engines; init sets it to mExoPlayer, and afterwards only
     * switchPlayer reassigns it.
     */
    private lateinit var mCurrentPlayer: BasePlayer

    /**
     * Starts on mExoPlayer with mode NONE. setRepeatMode writes the stored mode back and posts
     * onRepeatModeChanged; that post runs later and can reach listeners added right after
     * construction.
     */
    init {
        mCurrentPlayer = mExoPlayer
        mCurrentPlayer.listener = mPlayerListener
        mCurrentPlayer.progressListener = playerCallbacks
        setRepeatMode(RepeatMode.findByOrdinal(mPreferences.getInt(REPEAT_TAG, RepeatMode.NO_REPEAT.ordinal)))
        mNotificationCenter.setImageLoader(Glide.with(appContext))
        mNotificationCenter.addListener(mNotificationListener)
        Analytics.instance.addListener(mInterstitialListener)
        mWidgetManager.updateWidgets(appContext)
        mYoutubePlayer.setWebViewListener(songRequestListener)
    }

    fun getPlaylistSize(): Int {
        return playlistState.count
    }

    /**
     * stopPlayback runs while the current song is still in playlistState, so the stopped
     * notification it builds still has that song. Player listeners are dropped here, but position
     * listeners are not.
     */
    fun release(context: Context) {
        stopPlayback()
        playlistState.reset()
        mYoutubePlayer.release()
        listeners.clear()
        mNotificationCenter.cancelAll()
        idleTimer.release()
        mNotificationCenter.removeListener(mNotificationListener)
        mNotificationCenter.hide()
        Analytics.instance.removeListener(mInterstitialListener)
    }

    /**
     * When YOUTUBE_VIDEO is already the mode, setPlayerMode only updates autoPlay and reconnects;
     * nothing is posted.
     */
    fun switchToYoutubeVideo(autoPlay: Boolean) {
        setPlayerMode(PlayerMode.YOUTUBE_VIDEO, autoPlay)
    }

    /**
     * Reads the preference on each call, defaulting to NO_REPEAT. Because of this, the in-memory
     * mRepeatMode is never consulted.
     */
    fun loadRepeatMode(): RepeatMode {
        return RepeatMode.findByOrdinal(mPreferences.getInt(REPEAT_TAG, RepeatMode.NO_REPEAT.ordinal))
    }

    /**
     * Like every notify helper, it posts to the main looper, takes the listeners lock inside the
     * post and calls each listener on a snapshot list.
     */
    private fun notifyPlaybackStopped() {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onPlaybackStopped()
                }
            }
        }
    }

    /**
     * Replaces the songs and resets the shuffle queue to the new count, but leaves the current
     * index for playAt to set. Any earlier resolver thread is interrupted and the lyrics lookup is
     * cancelled. playSongFirst passes cancelFetch false so the MediaLoader fetch running beside it
     * keeps going.
     */
    fun setPlaylistInternal(playlist: MusicPlaylist, cancelFetch: Boolean) {
        playlistState.setPlaylist(playlist)
        mPlaylistQueue.reset(playlist.songCount)
        if (mPlaybackThread?.isAlive != null) {
            mPlaybackThread!!.interrupt()
        }
        mCurrentRequest?.cancel()
        if (cancelFetch) {
            cancelPlaylistFetch()
        }
    }

    /**
     * Clamps into range: with 5 songs, index 9 gives song 4 and index -1 gives song 0. An empty
     * playlist gives null.
     */
    fun getSongAt(index: Int): BaseSong? {
        if (isPlaylistEmpty()) {
            return null
        }
        return playlistState.getSong(index.coerceIn(0, getPlaylistSize() - 1))
    }

    private fun notifyPlayerReset() {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onPlayerReset()
                }
            }
        }
    }

    /**
     * Posted so it can be called from the resolver thread; getContext is evaluated when the post
     * runs.
     */
    fun showToast(message: String) {
        mainHandler.post {
            ToastHelper(getContext()).show(message)
        }
    }

    /**
     * When the playlist is empty the song becomes the whole playlist and is prepared at index 0
     * without starting; autoPlay only matters when appending.
     */
    fun playSong(song: BaseSong, autoPlay: Boolean) {
        appendPlaylist(MusicPlaylist(song), autoPlay)
    }

    /**
     * LOCAL songs must be LocalSong for the cast to succeed. ACR songs have no playable mode.
     */
    fun resolvePlayerMode(song: BaseSong): PlayerMode {
        // The when over source has no else branch, so a new source or format will not compile
        // until mapped here. playCurrent and switchToMediaMode repeat the same format mapping and
        // must be kept in step with it.
        return when (song.source) {
            MediaItem.ArtistSource.LOCAL -> when ((song as LocalSong).format) {
                LocalSong.AudioFormat.WMA -> PlayerMode.MEDIA_PLAYER
                LocalSong.AudioFormat.FLAC -> PlayerMode.MEDIA_PLAYER
                LocalSong.AudioFormat.MP3 -> PlayerMode.LOCAL_MP3
                LocalSong.AudioFormat.OTHER -> PlayerMode.LOCAL_MP3
            }
            MediaItem.ArtistSource.LOCAL_STREAM -> PlayerMode.STREAM_MP3
            MediaItem.ArtistSource.LETRAS -> PlayerMode.YOUTUBE_VIDEO
            MediaItem.ArtistSource.ACR -> PlayerMode.NONE
            MediaItem.ArtistSource.YOUTUBE -> PlayerMode.YOUTUBE_VIDEO
        }
    }

    /**
     * mPendingSong is cleared inside the post, so the next onPrepared reports a fresh analytics
     * play event even for the same song.
     */
    private fun notifyPlayerModeChanged(newMode: PlayerMode) {
        mainHandler.post {
            synchronized(listeners) {
                mPendingSong = null
                for (listener in ArrayList(listeners)) {
                    listener.onPlayerModeChanged(newMode)
                }
            }
        }
    }

    /**
     * The request code comes from the current time, so each dialog gets its own PendingIntent.
     * FLAG_IMMUTABLE is required for PendingIntents on recent Android versions. A cancelled send
     * is only printed.
     */
    private fun showFatalErrorDialog(context: Context) {
        val it = Intent(context, WebViewFatalErrorAlertDialogActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(context, System.currentTimeMillis().toInt(), it, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        try {
            pendingIntent.send()
        } catch (e: PendingIntent.CanceledException) {
            e.printStackTrace()
        }
    }

    fun appendPlaylist(playlist: MusicPlaylist, autoPlay: Boolean) {
        // An empty playlist is replaced by the incoming one, made editable and prepared at index 0
        // without playing. Otherwise the songs are added, and the queue learns how many: appending
        // 2 songs to 3 calls onAppended(2).
        if (playlistState.isEmpty) {
            playlist.isEditable = true
            playlistState.setPlaylist(playlist)
            mPlaylistQueue.reset(playlist.songCount)
            playIndex(0, false, true)
        } else {
            playlistState.addSongs(playlist.songs, autoPlay)
            mPlaylistQueue.onAppended(playlist.songs.size)
        }
    }

    fun getIdleTimer(): IdleTimer {
        return idleTimer
    }

    /**
     * The job flags arrive here as editable, allowVideo and autoPlay. A startIndex of -1 asks
     * mPlaylistQueue to choose through setAt(-1, 0), and its current index is used. If the chosen
     * index equals the index already current, playSongAt skips its notifications, but
     * startSongPlayback still resolves the song at that index.
     */
    fun loadPlaylistAndPlay(newPlaylist: MusicPlaylist, startIndex: Int, explicitPlayerMode: PlayerMode?, editable: Boolean, allowVideo: Boolean, autoPlay: Boolean, cancelFetch: Boolean) {
        newPlaylist.isEditable = editable
        setPlaylistInternal(newPlaylist, cancelFetch)
        var playIndex = startIndex
        if (playIndex == -1) {
            mPlaylistQueue.setAt(playIndex, 0)
            playIndex = mPlaylistQueue.current
        }
        playAt(playIndex, autoPlay, allowVideo, true, explicitPlayerMode)
    }

    /**
     * Hides the controls, starts the rewind ticker and puts the engine into seek mode. While
     * seeking, isPlayerLocked is true and playCurrent refuses. stopRewinding ends it through
     * commitSeek.
     */
    fun startRewinding() {
        mCurrentPlayer.controls.hide()
        progressTimer.startRewind()
        mCurrentPlayer.startSeek()
        notifyPlayerReset()
    }

    /**
     * A listener already registered is not added twice.
     */
    fun addListener(listener: PlayerFacade.PlayerListener) {
        synchronized(listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    fun getYoutubeController(): MusicScreen {
        return mYoutubePlayer
    }

    private fun notifyPlaybackIndexChanged(playbackIndex: Int) {
        mainHandler.post {
            synchronized(positionListeners) {
                for (listener in ArrayList(positionListeners)) {
                    listener.onProgressUpdated(playbackIndex)
                }
            }
        }
    }

    /**
     * Mirror of startRewinding for forward skipping; stopFastForwarding ends it.
     */
    fun startFastForwarding() {
        mCurrentPlayer.controls.hide()
        progressTimer.startForward()
        mCurrentPlayer.startSeek()
        notifyPlayerReset()
    }

    /**
     * Duplicates are ignored, as in addListener.
     */
    fun addPositionListener(listener: PlayerFacade.PositionListener) {
        synchronized(positionListeners) {
            if (!positionListeners.contains(listener)) {
                positionListeners.add(listener)
            }
        }
    }

    /**
     * A press within 200 ms of the last accepted skip is ignored. With more than one song and at
     * most 5000 ms played, it skips to the previous track; otherwise it restarts. For example, 3.2
     * s into a 4-song list goes back a track, while 12 s in seeks to 0 and calls playCurrent
     * unless the repeat mode is NO_REPEAT.
     */
    fun onPreviousPressed() {
        if (isPlaylistEmpty())
            return

        val now = System.currentTimeMillis()
        if (now - mLastAction > 200L) {
            if (getPlaylistSize() != 1 && getCurrentPosition() <= 5000L) {
                if (!mSkipPreviousEnabled)
                    return
                idleTimer.setPausedByThis(false)
                playPrevious()
                // Only the skip branch records the time, so restarts do not open the 200 ms
                // window.
                mLastAction = now
            } else {
                if (!mRestartEnabled)
                    return
                seekTo(0L)
                if (loadRepeatMode() != RepeatMode.NO_REPEAT)
                    playCurrent()
            }
        }
        // Runs even when the press was ignored above.
        mPendingSong = null
        AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_BACKWARD_PRESSED)
    }

    private fun notifyPlaybackPositionChanged(position: Long) {
        mainHandler.post {
            synchronized(positionListeners) {
                for (listener in ArrayList(positionListeners)) {
                    listener.onPositionUpdated(position)
                }
            }
        }
    }

    /**
     * autoPlay is cleared first, posting onPlayingChanged when it had been true. Then the controls
     * are synced, the engine stops, the stopped notification shows the current song, and the
     * controls and widgets refresh.
     */
    fun stopPlayback() {
        setPlayWhenReady(false)
        mCurrentPlayer.controls.sync(true)
        mCurrentPlayer.stop()
        mNotificationHelper.stop(getContext(), Glide.with(getContext()), getCurrentSong())
        mCurrentPlayer.controls.update()
        mWidgetManager.updateWidgets(getContext())
    }

    /**
     * Same empty-playlist handling as appendPlaylist; otherwise the songs go in through
     * insertSongsNext instead of addSongs.
     */
    fun insertPlaylistNext(playlist: MusicPlaylist, autoPlay: Boolean) {
        if (playlistState.isEmpty) {
            playlist.isEditable = true
            playlistState.setPlaylist(playlist)
            mPlaylistQueue.reset(playlist.songCount)
            playIndex(0, false, true)
        } else {
            playlistState.insertSongsNext(playlist.songs, autoPlay)
            mPlaylistQueue.onAppended(playlist.songs.size)
        }
    }

    /**
     * Uses the same 200 ms debounce as previous. advanceTrack(true) starts the next song; with one
     * song it restarts or stops according to the repeat mode.
     */
    fun onNextPressed() {
        if (isPlaylistEmpty())
            return

        val now = System.currentTimeMillis()
        if (now - mLastAction > 200L) {
            idleTimer.setPausedByThis(false)
            advanceTrack(true)
            mLastAction = now
        }
        mPendingSong = null
        AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_FORWARD_PRESSED)
    }

    private fun notifyRepeatModeChanged(repeatMode: RepeatMode) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onRepeatModeChanged(repeatMode)
                }
            }
        }
    }

    /**
     * commitSeek ignores direction, so this and stopFastForwarding do the same thing.
     */
    fun stopRewinding() {
        commitSeek()
    }

    fun enqueueSong(song: BaseSong, autoPlay: Boolean) {
        enqueuePlaylist(MusicPlaylist(song), autoPlay)
    }

    /**
     * Only the YouTube view is told about the change, and only in YOUTUBE_VIDEO mode. Listeners
     * are called synchronously on the caller's thread over the list itself, not a snapshot.
     */
    fun setFullscreen(fullscreen: Boolean) {
        this.mFullscreen = fullscreen
        if (getPlayerMode() == PlayerMode.YOUTUBE_VIDEO) {
            mYoutubePlayer.onAppVisibility(appContext, fullscreen)
        }
        synchronized(listeners) {
            for (listener in listeners) {
                listener.onFullscreenChanged(mFullscreen)
            }
        }
    }

    private fun notifyShuffleChanged(enabled: Boolean) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onShuffleStateChanged(enabled)
                }
            }
        }
    }

    fun stopFastForwarding() {
        commitSeek()
    }

    /**
     * Same empty-playlist handling as appendPlaylist; otherwise the songs go in through
     * enqueueSongs.
     */
    fun enqueuePlaylist(playlist: MusicPlaylist, autoPlay: Boolean) {
        if (playlistState.isEmpty) {
            playlist.isEditable = true
            playlistState.setPlaylist(playlist)
            mPlaylistQueue.reset(playlist.songCount)
            playIndex(0, false, true)
        } else {
            playlistState.enqueueSongs(playlist.songs, autoPlay)
            mPlaylistQueue.onAppended(playlist.songs.size)
        }
    }

    /**
     * While loading, playing means autoPlay is requested: loading with autoPlay true pauses and
     * cancels the start, while loading with autoPlay false does nothing.
     */
    fun onPausePressed() {
        val shouldPause = if (isLoading()) {
            mCurrentPlayer.autoPlay
        } else {
            isPlaying()
        }
        if (!shouldPause)
            return

        pausePlayback()
        AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_PAUSE_PRESSED)
    }

    private fun notifyCurrentIndexChanged(startIndex: Int) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onCurrentIndexChanged(startIndex)
                }
            }
        }
    }

    /**
     * Does nothing unless a fast skip is running, so a second call is a no-op. The amount returned
     * by stop goes to endSeek; then onPlaybackStopped is posted and the controls restart.
     */
    fun commitSeek() {
        if (progressTimer.getDirection() != FastSkip.DIRECTION_STOPPED) {
            AnalyticsTracker.trackFastForward(appContext)
            val amount = progressTimer.stop()
            mCurrentPlayer.endSeek(amount)
            notifyPlaybackStopped()
            mCurrentPlayer.controls.restart()
        }
    }

    /**
     * Without shuffle it wraps: at index 0 of 4 songs, index becomes 4 and then 3, the last track.
     * getShuffleFlag is never null after its lazy read, so the !! holds.
     */
    fun playPrevious() {
        if (getShuffleFlag()!!) {
            jumpTo(mPlaylistQueue.previousShuffled(getCurrentIndex()))
        } else {
            var index = if (isFirstTrack()) getPlaylistSize() else getCurrentIndex()
            index--
            jumpTo(index)
        }
    }

    /**
     * Mirror of onPausePressed: it plays only when neither playing nor loading with autoPlay, and
     * it clears the idle-timer pause flag.
     */
    fun onPlayPressed() {
        val playing = if (isLoading()) {
            mCurrentPlayer.autoPlay
        } else {
            isPlaying()
        }
        if (playing)
            return

        playCurrent()
        AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_PLAY_PRESSED)
        idleTimer.setPausedByThis(false)
    }

    private fun notifySongSwitched(previous: BaseSong?, newSong: BaseSong, autoPlay: Boolean) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onSongSwitched(previous, newSong, autoPlay)
                }
            }
        }
    }

    /**
     * Flips the persisted flag. userAction is true, so the new flag is exactly the negation.
     */
    fun toggleShuffle(overrideUserSelection: Boolean) {
        setShuffle(!getShuffleFlag()!!, true, overrideUserSelection)
    }

    fun cancelPlaylistFetch() {
        playlistFetcher.cancelPending()
    }

    /**
     * Ignored while refreshButtonStates has disabled play/pause, which happens when there is no
     * current song or the engine is in error.
     */
    fun onPlayPausePressed() {
        if (!mPlayPauseEnabled)
            return

        val playing = if (isLoading()) {
            mCurrentPlayer.autoPlay
        } else {
            isPlaying()
        }
        if (playing) {
            pausePlayback()
            AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_PAUSE_PRESSED)
        } else {
            playCurrent()
            AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_PLAY_PRESSED)
        }
        idleTimer.setPausedByThis(false)
    }

    private fun notifySongLoadFailed(song: BaseSong) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onSongLoadFailed(song)
                }
            }
        }
    }

    /**
     * Recomputes every button flag from the current state. Example: in YouTube mode with a song,
     * no error and the view blocking restart, play/pause is enabled and restart disabled. Shuffle
     * stays enabled in every state, and skip-previous and navigation both depend only on the
     * playlist being non-empty.
     */
    private fun refreshButtonStates() {
        setPlayPauseEnabled(getCurrentSong() != null && !isInError())
        setRestartEnabled(if (mCurrentPlayerMode == PlayerMode.YOUTUBE_VIDEO) {
            getCurrentSong() != null && !isInError() && !getYoutubeController().isRestartBlocked()
        } else {
            getCurrentSong() != null && !isInError()
        })
        setNavigationEnabled(!isPlaylistEmpty())
        setSkipPreviousEnabled(!isPlaylistEmpty())
        setRepeatEnabled(!isInError())
        setShuffleEnabled(true)
    }

    /**
     * apply() updates the in-memory preferences at once, so the second loadRepeatMode already
     * returns the new mode used for the analytics event.
     */
    fun cycleRepeatMode() {
        setRepeatMode(loadRepeatMode().next())
        when (loadRepeatMode()) {
            RepeatMode.REPEAT_CURRENT -> AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_REPEAT_ONE)
            RepeatMode.REPEAT_ALL -> AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_REPEAT_ALL)
            RepeatMode.NO_REPEAT -> AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_REPEAT_NONE)
        }
    }

    /**
     * Cycles only while refreshButtonStates has repeat enabled, which is whenever the engine is
     * not in error.
     */
    fun cycleRepeatIfEnabled() {
        if (!mRepeatEnabled)
            return
        cycleRepeatMode()
    }

    private fun notifySongStarted(song: BaseSong) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onSongStarted(song)
                }
            }
        }
    }

    /**
     * Compares the engine's previousState, which getRequestedState treats as the requested state,
     * unlike isLoading, which uses the current state.
     */
    fun isMediaLoading(): Boolean {
        return getRequestedState() == BasePlayer.PlayerState.LOADING
    }

    /**
     * Returns at once when songIndex is already current, so no notification, controls reset or
     * button refresh happens. Otherwise it stores the raw index before anything reads
     * getCurrentSong, starts a duration update, and shows a play or stopped notification depending
     * on autoStart. Controls and buttons are reset even when the index holds no song.
     */
    private fun playSongAt(songIndex: Int, autoStart: Boolean, notifySongSwitch: Boolean = true) {
        if (songIndex == getCurrentIndex()) {
            return
        }
        val song = getSongAt(songIndex)
        val previousSong = getCurrentSong()
        setCurrentIndex(songIndex)
        if (song != null) {
            CrashlyticsHelper.setStringParam("Song", song.name + " - " + song.artistName)
        } else {
            CrashlyticsHelper.setStringParam("Song", "null")
        }
        if (song != null) {
            SongsHelper.updateSongDuration(song).execute()
            if (notifySongSwitch) {
                notifySongSwitched(previousSong, song, autoStart)
            }
            if (autoStart) {
                mNotificationHelper.play(getContext(), Glide.with(getContext()), song)
            } else {
                mNotificationHelper.stop(getContext(), Glide.with(getContext()), song)
            }
            mWidgetManager.updateWidgets(getContext())
            var songName = song.name
            // A missing or empty name is reported to analytics as the unknown_song string.
            if (songName.isNullOrEmpty()) {
                songName = getContext().getString(R.string.unknown_song)
            }
            AnalyticsTracker.trackSongChanged(songName!!)
        }
        mCurrentPlayer.controls.restart()
        mCurrentPlayer.controls.reset()
        refreshButtonStates()
    }

    /**
     * Opens the menu intent for the current song in a new task that clears the previous one.
     * Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for it. With no
     * current song, nothing happens.
     */
    fun openCurrentSongUrl() {
        val currentSong = getCurrentSong()
        if (currentSong != null) {
            Log.d(LOG_TAG, "Current Song URL: " + currentSong.sourcePath)
            val it = MenuOptions.getInstance().createIntent(getContext(), currentSong, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            val pendingIntent = PendingIntent.getActivity(getContext(), 0, it, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            try {
                pendingIntent.send()
            } catch (e: PendingIntent.CanceledException) {
                e.printStackTrace()
            }
        }
    }

    private fun notifySongLoading(position: Int) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onSongLoading(position)
                }
            }
        }
    }

    fun isRequestedPlaying(): Boolean {
        return getRequestedState() == BasePlayer.PlayerState.PLAYING
    }

    /**
     * overrideUserSelection is true, so a toggle here also records the new state as the user's own
     * choice.
     */
    fun toggleShuffleIfEnabled() {
        if (!mShuffleEnabled) {
            return
        }
        toggleShuffle(true)
    }

    private fun notifySongChanged(song: BaseSong?) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onSongUpdated(song)
                }
            }
        }
    }

    /**
     * Always notifies the song switch and leaves the mode to be derived from the song.
     */
    fun playIndex(startIndex: Int, autoPlay: Boolean, allowVideo: Boolean) {
        this.playAt(startIndex, autoPlay, allowVideo, true, null)
    }

    /**
     * Used when no source could be found or video is not allowed. It returns false without doing
     * anything while the mode is NONE.
     */
    private fun handleUnknownError(): Boolean {
        return handlePlayerError(BasePlayer.ErrorType.UNKNOWN)
    }

    private fun notifySongPrepared(song: BaseSong) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onSongPrepared(song)
                }
            }
        }
    }

    /**
     * Order matters: autoPlay is set, and audio focus requested only when starting, before the
     * index moves. The index move and its notifications come before resolution starts. Resolution
     * runs on a background thread, so playAt returns before any engine has loaded.
     */
    fun playAt(songIndex: Int, autoStart: Boolean, allowVideo: Boolean, notifySongSwitch: Boolean, forceMode: PlayerMode?) {
        Log.d(LOG_TAG, String.format("playAt: newIndex: %d indexPlaying: %d", songIndex, getCurrentIndex()))
        mSongChanging = false
        setPlayWhenReady(autoStart)
        if (isPlayWhenReady()) {
            mNotificationHelper.requestAudioFocus(mAudioFocusListener)
        }
        playSongAt(songIndex, autoStart, notifySongSwitch)
        startSongPlayback(autoStart, allowVideo, forceMode)
    }

    /**
     * Returns false only in NONE mode. In YouTube mode the error always goes to the engine and no
     * toast is shown. For other modes, say 3 songs under REPEAT_ALL, the first two errors are
     * passed to the engine; the third makes the count equal the size, so playback stops, the count
     * resets and index 0 is selected without playing. Under NO_REPEAT, an error on the last track
     * stops at once.
     */
    private fun handlePlayerError(errorCode: BasePlayer.ErrorType): Boolean {
        if (getPlayerMode() == PlayerMode.NONE)
            return false

        if (isMediaLoading()) {
            notifySongLoading(getCurrentIndex())
        } else {
            notifyCurrentIndexChanged(getCurrentIndex())
        }

        mTracksFailedToPlay++
        val isLastPlaylist = loadRepeatMode() == RepeatMode.NO_REPEAT && isLastTrack()
        val failedAllTracks = mTracksFailedToPlay == getPlaylistSize()

        if (getPlayerMode() == PlayerMode.YOUTUBE_VIDEO) {
            mCurrentPlayer.failWithError(errorCode)
        } else {
            if (!isLastPlaylist && !failedAllTracks) {
                mCurrentPlayer.failWithError(errorCode)
            } else {
                stopPlayback()
                mTracksFailedToPlay = 0
                playSongAt(0, false)
            }
            val message: String = getContext().getString(R.string.unavailable_song)
            showToast(message)
        }
        refreshButtonStates()
        return true
    }

    private fun notifyPlaylistChanged(removed: List<BaseSong>, songs: List<BaseSong>, index: Int) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onPlaylistChanged(removed, songs, index)
                }
            }
        }
    }

    /**
     * Clears the idle-timer pause flag and all notifications; the engine and mode are left alone.
     */
    fun resetPlayerState() {
        idleTimer.setPausedByThis(false)
        mNotificationCenter.cancelAll()
    }

    /**
     * Builds the engine on the main thread. From any other thread it posts the constructor and
     * blocks on the latch until the main looper runs it. An interrupt while waiting is rethrown as
     * RuntimeException.
     */
    private fun createExoPlayer(): ExoPlayerEngine {
        val latch = CountDownLatch(1)
        lateinit var exoPlayer: ExoPlayerEngine
        val create: () -> Unit = {
            exoPlayer = ExoPlayerEngine(appContext)
            latch.countDown()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            create()
        } else {
            mainHandler.post(create)
            try {
                latch.await()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
        }
        return exoPlayer
    }

    fun refreshNotification() {
        mNotificationCenter.refresh()
    }

    /**
     * Empties the playlist and queue and cancels resolution, the lyrics lookup and the fetch. It
     * does not stop the engine or change the mode, and the widgets are refreshed before the clear.
     */
    fun stopAndClear() {
        mWidgetManager.updateWidgets(getContext())

        if (mPlaybackThread?.isAlive != null) {
            mPlaybackThread!!.interrupt()
        }

        mCurrentRequest?.cancel()
        playlistState.clear()
        mPlaylistQueue.reset(0)
        cancelPlaylistFetch()
    }

    /**
     * Same main-thread construction and latch wait as createExoPlayer.
     */
    private fun createMediaPlayer(): MediaPlayerController {
        val latch = CountDownLatch(1)
        lateinit var mediaPlayer: MediaPlayerController
        val create: () -> Unit = {
            mediaPlayer = MediaPlayerController(appContext)
            latch.countDown()
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            create()
        } else {
            mainHandler.post(create)
            try {
                latch.await()
            } catch (e: InterruptedException) {
                throw RuntimeException(e)
            }
        }
        return mediaPlayer
    }

    /**
     * autoPlay is cleared before the engine pauses, so listeners see onPlayingChanged(false) even
     * if the pause is later reported through onPaused.
     */
    fun pausePlayback() {
        setPlayWhenReady(false)
        mCurrentPlayer.pause()
        mCurrentPlayer.controls.update()
        mCurrentPlayer.controls.sync(false)
    }

    /**
     * Acts only in YOUTUBE_VIDEO mode. On show, it remembers whether the video was playing,
     * loading with autoPlay or changing song, then pauses. On dismiss, it resumes if remembered,
     * forcing autoPlay on the view before playCurrent, and calls restoreIfPending either way.
     */
    private fun createInterstitialListener(): Analytics.Listener {
        return object : Analytics.Listener {
            override fun onInterstitialDismissed() {
                if (getPlayerMode() == PlayerMode.YOUTUBE_VIDEO) {
                    if (isResumeOnFocus()) {
                        setResumeOnFocus(false)
                        mYoutubePlayer.autoPlay = true
                        playCurrent()
                    }
                    mYoutubePlayer.restoreIfPending()
                }
            }

            override fun onInterstitialShown() {
                if (getPlayerMode() == PlayerMode.YOUTUBE_VIDEO) {
                    val wasPlaying = isPlaying() || isPlayWhenReady() && isLoading() || isSongChanging()
                    setResumeOnFocus(wasPlaying)
                    pausePlayback()
                    mYoutubePlayer.updateVisibilityForMode()
                }
            }
        }
    }

    /**
     * True while a fast skip holds the engine in seek mode.
     */
    fun isPlayerLocked(): Boolean {
        return mCurrentPlayer.seeking
    }

    /**
     * Refuses an index outside the playlist, an engine in error or a running fast skip. In NONE
     * mode the mode is derived from the song as resolvePlayerMode does, except that YouTube and
     * LETRAS songs need the view expanded or the lyrics activity open. ACR songs get no mode, yet
     * reconnect still runs. In other modes it only sets autoPlay.
     */
    fun playCurrent() {
        if (getCurrentIndex() < 0 || getCurrentIndex() >= getPlaylistSize()) {
            Log.w(LOG_TAG, "Tried to play a song at an index that does not exist. Play aborted.")
            return
        }
        if (isInError() || isPlayerLocked()) {
            Log.w(LOG_TAG, "Tried to play a song that is on error. Play aborted.")
            return
        }
        mNotificationHelper.requestAudioFocus(mAudioFocusListener)
        if (mCurrentPlayerMode == PlayerMode.NONE) {
            Log.w(LOG_TAG, "Trying to play with mCurrentPlayerMode = NONE. Auto defining the song source...")
            val currentSong = getCurrentSong()
            if (currentSong != null) {
                when (currentSong.source) {
                    MediaItem.ArtistSource.LOCAL -> {
                        when ((currentSong as LocalSong).format) {
                            LocalSong.AudioFormat.WMA -> setPlayerMode(PlayerMode.MEDIA_PLAYER, true)
                            LocalSong.AudioFormat.FLAC -> setPlayerMode(PlayerMode.MEDIA_PLAYER, true)
                            else -> setPlayerMode(PlayerMode.LOCAL_MP3, true)
                        }
                    }
                    MediaItem.ArtistSource.LOCAL_STREAM -> setPlayerMode(PlayerMode.STREAM_MP3, true)
                    MediaItem.ArtistSource.YOUTUBE -> {
                        if (!getYoutubeController().isExpanded() && !ActivityRestarter.isLyricsActivityOpen(getContext())) {
                            Log.w(LOG_TAG, "Tried to play youtube video without permission and Lyrics Activity is closed. Play aborted.")
                            return
                        }
                        setPlayerMode(PlayerMode.YOUTUBE_VIDEO, true)
                    }
                    MediaItem.ArtistSource.LETRAS -> {
                        if (!getYoutubeController().isExpanded() && !ActivityRestarter.isLyricsActivityOpen(getContext())) {
                            Log.w(LOG_TAG, "Tried to play youtube video without permission and Lyrics Activity is closed. Play aborted.")
                            return
                        }
                        setPlayerMode(PlayerMode.YOUTUBE_VIDEO, true)
                    }
                    else -> {
                    }
                }
            }
        } else {
            setPlayWhenReady(true)
        }
        // Clears the ended mark set when NO_REPEAT finished the last track, then reconnects the
        // engine and starts the controls.
        playlistState.isEnded = false
        mCurrentPlayer.reconnect()
        mCurrentPlayer.controls.start()
        mCurrentPlayer.controls.update()
    }

    /**
     * A notification action pauses playback and, when the floating-video feature is on and the
     * view is not expanded, collapses the YouTube view.
     */
    private fun createNotificationListener(): NotificationCenter.Listener {
        return object : NotificationCenter.Listener {
            override fun onActionTriggered() {
                pausePlayback()
                if (!getYoutubeController().isExpanded() && FeatureFlags.isEnabled(appContext, FeatureFlags.FeatureFlag.FLOATING_VIDEO)) {
                    getYoutubeController().collapse()
                }
            }
        }
    }

    fun isSongChanging(): Boolean {
        return mSongChanging
    }

    /**
     * Same as playIndex with autoPlay and video allowed.
     */
    fun jumpTo(startIndex: Int) {
        playIndex(startIndex, true, true)
    }

    /**
     * Engine callbacks for whichever engine is current; switchPlayer detaches the old engine's
     * listener. Every callback ends by recomputing the button flags.
     */
    private fun createPlayerListener(): BasePlayer.PlayerListener {
        return object : BasePlayer.PlayerListener {
            override fun onPaused() {
                // If playing was requested and the idle timer is active, the timer is flagged with
                // setPausedByThis(true); user play and skip presses reset it to false.
                if (isRequestedPlaying() && getIdleTimer().isActive()) {
                    getIdleTimer().setPausedByThis(true)
                }
                mNotificationHelper.pause(appContext, Glide.with(appContext), getCurrentSong())
                mWidgetManager.updateWidgets(appContext)
                notifySongChanged(getCurrentSong())
                refreshButtonStates()
            }

            /**
             * Starts the controls, shows the playing notification and reports the play to
             * analytics through updatePendingSong. updatePendingSong reports once per song until
             * mPendingSong is cleared.
             */
            override fun onPrepared() {
                val currentSong = getCurrentSong()
                if (currentSong != null) {
                    mCurrentPlayer.controls.start()
                    mNotificationHelper.play(getContext(), Glide.with(getContext()), currentSong)
                    mWidgetManager.updateWidgets(appContext)
                    notifySongPrepared(currentSong)
                    updatePendingSong(currentSong)
                }
                refreshButtonStates()
            }

            override fun onError(errorCode: BasePlayer.ErrorType) {
                // MISSING_PERMISSION errors, and errors with no current song, skip
                // handlePlayerError and only refresh the buttons.
                if (getCurrentSong() != null && errorCode != BasePlayer.ErrorType.MISSING_PERMISSION) {
                    handlePlayerError(errorCode)
                }
                refreshButtonStates()
            }

            override fun onLoading() {
                val currentSong = getCurrentSong()
                if (currentSong != null) {
                    notifySongLoadFailed(currentSong)
                }
                refreshButtonStates()
            }

            /**
             * A completion during a fast skip resets and stops. Under NO_REPEAT, for 3 songs at
             * index 2, the playlist is marked ended and advanceTrack(false) prepares index 0
             * paused; at index 0 or 1 the next song starts. REPEAT_ALL always advances and wraps,
             * and REPEAT_CURRENT seeks to 0 and plays again.
             */
            override fun onCompleted() {
                Log.d(LOG_TAG, "onSongCompleted")
                mPendingSong = null
                var songName = getCurrentSong()?.name
                if (songName.isNullOrEmpty()) {
                    songName = appContext.getString(R.string.unknown_song)
                }
                AnalyticsTracker.trackSongEnded(songName!!)
                if (mCurrentPlayer.seeking) {
                    resetPlayerState()
                    stopPlayback()
                } else if (loadRepeatMode() == RepeatMode.NO_REPEAT) {
                    if (!isLastTrack()) {
                        playlistState.isEnded = false
                        advanceTrack(true)
                    } else {
                        playlistState.isEnded = true
                        advanceTrack(false)
                    }
                } else if (loadRepeatMode() == RepeatMode.REPEAT_ALL) {
                    advanceTrack(true)
                } else if (loadRepeatMode() == RepeatMode.REPEAT_CURRENT) {
                    seekToRatio(0.0)
                    playCurrent()
                    SongsHelper.updateSongDuration(getCurrentSong()!!).execute()
                    mCurrentPlayer.controls.reset()
                }
                refreshButtonStates()
            }

            override fun onStarted() {
                val currentSong = getCurrentSong()
                if (currentSong != null) {
                    notifySongStarted(currentSong)
                }
                refreshButtonStates()
            }
        }
    }

    /**
     * Compares with 0 in playlist order even while shuffled, unlike isLastTrack.
     */
    fun isFirstTrack(): Boolean {
        return getCurrentIndex() == 0
    }

    /**
     * With a sourceId it fetches the full song asynchronously. Under the job lock it plays only if
     * the job is still unchecked; the load*Job code checks the job before it plays the fetched
     * playlist. Otherwise it calls back false and plays nothing. origin is set only on this lookup
     * path. Without a sourceId the song plays at once.
     */
    fun playSongFirst(job: ListItemState, song: BaseSong, origin: String?, callback: (Boolean) -> Unit) {
        val source = song.source
        val sourceId = song.sourceId
        if (sourceId != null && sourceId.isNotEmpty()) {
            SongsHelper.findFullSong(source, sourceId).onResult { response ->
                synchronized(job) {
                    if (!job.isChecked()) {
                        val fetchedSong = response.value
                        if (fetchedSong != null) {
                            fetchedSong.origin = origin
                            loadPlaylistAndPlay(MusicPlaylist(fetchedSong), 0, null, job.isLocked(), job.isVisible(), job.isExpandable(), false)
                        } else {
                            // A failed lookup falls back to the caller's song object, which gets
                            // origin written into it.
                            song.origin = origin
                            loadPlaylistAndPlay(MusicPlaylist(song), 0, null, job.isLocked(), job.isVisible(), job.isExpandable(), false)
                        }
                        callback(true)
                    } else {
                        callback(false)
                    }
                }
            }
        } else {
            loadPlaylistAndPlay(MusicPlaylist(song), 0, null, job.isLocked(), job.isVisible(), job.isExpandable(), false)
            callback(true)
        }
    }

    /**
     * A fatal error from the YouTube view resets the mode to NONE, which stops playback, before
     * the dialog activity is launched.
     */
    private fun createErrorCallback(): VideoInfoView.ErrorListener {
        return object : VideoInfoView.ErrorListener {
            override fun onError() {
                if (getPlayerMode() == PlayerMode.YOUTUBE_VIDEO) {
                    resetPlayerMode()
                    showFatalErrorDialog(appContext)
                }
            }
        }
    }

    /**
     * With shuffle, the queue decides where the current index sits in the shuffled order. Without
     * it, an empty playlist (index -1, size 0) also counts as last, since -1 >= -1.
     */
    private fun isLastTrack(): Boolean {
        if (getShuffleFlag()!!) {
            return mPlaylistQueue.isLast(playlistState.currentIndex)
        }
        return getCurrentIndex() >= getPlaylistSize() - 1
    }

    /**
     * Does nothing without a current song. The media and local paths also start a cover lookup
     * after loading. Because these callbacks run off the main thread, startPlayback and
     * switchPlayer can run there too.
     */
    fun startSongPlayback(autoStart: Boolean, allowVideo: Boolean, forceMode: PlayerMode?) {
        val song = getCurrentSong()
        if (song != null) {
            resolveSongSource(song, object : SongSourceCallback {
                override fun onYoutubeUrlResolved(url: String) {
                    startPlayback(PlayerMode.YOUTUBE_VIDEO, url, song, autoStart, allowVideo)
                }

                override fun onNoSource() {
                    handleUnknownError()
                }

                override fun onStreamPathResolved(path: String) {
                    startPlayback(PlayerMode.STREAM_MP3, path, song, autoStart)
                }

                override fun onMediaPathResolved(path: String) {
                    startPlayback(PlayerMode.MEDIA_PLAYER, path, song, autoStart)
                    loadSongCover(getCurrentSong())
                }

                override fun onLocalPathResolved(localPath: String) {
                    startPlayback(PlayerMode.LOCAL_MP3, localPath, song, autoStart)
                    loadSongCover(getCurrentSong())
                }
            }, forceMode)
        }
    }

    /**
     * An id from the web view becomes a YouTubeSong. playSong either makes it the whole playlist,
     * prepared at index 0, or appends it. playNextSong then advances from the current track with
     * autoplay.
     */
    private fun createSongRequestListener(): YoutubeWebView.UrlListener {
        return object : YoutubeWebView.UrlListener {
            override fun onUrl(id: String) {
                val song = YoutubeSong(id)
                playSong(song, false)
                playNextSong()
            }
        }
    }

    fun isLoading(): Boolean {
        return getPlayerState() == BasePlayer.PlayerState.LOADING
    }

    /**
     * Accepts null; since null is never added, that call changes nothing.
     */
    fun removeListener(listener: PlayerFacade.PlayerListener?) {
        synchronized(listeners) {
            if (listeners.contains(listener)) {
                listeners.remove(listener)
            }
        }
    }

    /**
     * Any earlier thread is interrupted, but interruption is checked only when run starts and
     * inside the lyrics callbacks. A thread past those points still delivers its result.
     */
    fun resolveSongSource(song: BaseSong, callback: SongSourceCallback, force: PlayerMode?) {
        if (mPlaybackThread?.isAlive != null) {
            mPlaybackThread!!.interrupt()
        }
        mPlaybackThread = object : Thread() {
            override fun run() {
                if (isInterrupted)
                    return

                // A null or NONE force falls back to the song's own mode, so ACR songs reach
                // onNoSource.
                val mode = if (force == null || force == PlayerMode.NONE)
                    resolvePlayerMode(song)
                else force

                when (mode) {
                    PlayerMode.STREAM_MP3 -> playStreamSource()
                    PlayerMode.MEDIA_PLAYER -> playLocal(PlayerMode.MEDIA_PLAYER)
                    PlayerMode.LOCAL_MP3 -> playLocal(PlayerMode.LOCAL_MP3)
                    PlayerMode.YOUTUBE_VIDEO -> playYoutube()
                    PlayerMode.NONE -> callback.onNoSource()
                }
            }

            // Only songs flagged local may be cast to LocalSong. A file that no longer exists
            // is reported as no source instead of being handed to an engine. WMA and FLAC go to
            // MediaPlayer, every other format to the MP3 engine.
            fun playLocal(mode: PlayerMode) {
                if (!song.isLocal) {
                    callback.onNoSource()
                    return
                }
                val localSong = song as LocalSong

                if (!File(localSong.path).exists()) {
                    Log.i(LOG_TAG, "defineSongSource: Local songToPlay not found, path = [" + localSong.path + "]")
                    callback.onNoSource()
                    return
                }
                when (localSong.format) {
                    LocalSong.AudioFormat.WMA -> callback.onMediaPathResolved(localSong.path)
                    LocalSong.AudioFormat.FLAC -> callback.onMediaPathResolved(localSong.path)
                    else -> callback.onLocalPathResolved(localSong.path)
                }
            }

            // Only a LocalPlayable carries a path to stream; any other song has no source in this
            // mode.
            fun playStreamSource() {
                if (song is LocalPlayable) {
                    callback.onStreamPathResolved(song.path)
                } else {
                    callback.onNoSource()
                }
            }

            // Clears the view's song state and cancels both older lookups before choosing a path.
            // A YouTubeSong gets its video info fetched. A song without a source identity has no
            // source, and a known display id is used at once. Otherwise a lyrics lookup runs, and
            // displayYoutubeId is read again after it succeeds.
            fun playYoutube() {
                mYoutubePlayer.resetSongState()
                getYoutubeController().clearSelection()

                // Cancel any lookups that are still running for a previous song.
                mCurrentRequest?.cancel()
                pendingRequest?.cancel()

                if (song is YoutubeSong) {
                    pendingRequest = YoutubeSearchApi.fetchVideoInfo(song, object : YoutubeSearchApi.Callback {
                        override fun onError(errorCode: ErrorType) {
                            callback.onNoSource()
                        }

                        override fun onResult(result: YoutubeSong) {
                            callback.onYoutubeUrlResolved(result.videoId)
                        }
                    })
                    return
                }

                if (!song.hasSourceIdentity) {
                    callback.onNoSource()
                    return
                }

                val youtubeId = song.displayYoutubeId
                if (youtubeId != null && youtubeId.isNotEmpty()) {
                    callback.onYoutubeUrlResolved(youtubeId)
                    return
                }

                mCurrentRequest = LyricsLoadingCenter.loadLyrics(appContext, song, object : LyricsLoadingCenter.LyricsListener {
                    override fun onError(errorCode: ErrorType) {
                        // Interruption or a cancelled request suppresses both callbacks, and
                        // CANCELED errors are never reported as no source.
                        if (!isInterrupted && errorCode != ErrorType.CANCELED) {
                            notifyNoSource()
                        }
                    }

                    override fun onSuccess(request: LyricsLoadingCenter.LyricsRequest) {
                        if (!isInterrupted && !request.isCancelled) {
                            val resolvedId = song.displayYoutubeId
                            if (resolvedId != null && resolvedId.isNotEmpty())
                                callback.onYoutubeUrlResolved(resolvedId)
                            else notifyNoSource()
                        }
                    }

                    fun notifyNoSource() {
                        callback.onNoSource()
                    }
                })
            }
        }
        mPlaybackThread!!.start()
    }

    fun isInError(): Boolean {
        return getPlayerState() == BasePlayer.PlayerState.ERROR
    }

    fun removePositionListener(listener: PlayerFacade.PositionListener) {
        synchronized(positionListeners) {
            positionListeners.remove(listener)
        }
    }

    fun hasPlaylistLoop(): Boolean {
        return playlistState.isLoopEnabled
    }

    fun isPlaying(): Boolean {
        return getPlayerState() == BasePlayer.PlayerState.PLAYING
    }

    /**
     * An index with no song is ignored. Removing the current song first stops its resolution and
     * advances to the next with autoplay, and only then edits the queue and playlist. A playlist
     * left empty switches to NONE, which stops the engine.
     */
    fun removeSongAt(songsIndex: Int, notifySongSwitch: Boolean) {
        if (playlistState.getSong(songsIndex) == null) {
            return
        }
        if (getCurrentIndex() == songsIndex) {
            // Stop loading the current song.
            if (mPlaybackThread?.isAlive != null) {
                mPlaybackThread!!.interrupt()
            }

            mCurrentRequest?.cancel()
            advanceTrack(true, notifySongSwitch)
        }
        mPlaylistQueue.onRemoved()
        playlistState.removeSongAt(songsIndex)

        if (isPlaylistEmpty())
            switchToPlayerMode(PlayerMode.NONE)
    }

    /**
     * onSongSwitched runs synchronously on the caller's thread with no previous song. The mode
     * notification is posted afterwards and also clears mPendingSong.
     */
    fun notifySongStateChanged() {
        synchronized(listeners) {
            val currentSong = getCurrentSong()
            if (currentSong != null) {
                for (listener in listeners) {
                    listener.onSongSwitched(null, currentSong, mCurrentPlayer.autoPlay)
                }
            }
        }
        notifyPlayerModeChanged(mCurrentPlayerMode)
    }

    fun isPlaylistEdited(): Boolean {
        return playlistState.isEdited
    }

    /**
     * All songs are collected before any removal, so a bad index throws through !! and nothing is
     * removed. The reverse order assumes ascending indexes: [1, 4] removes 4, then 1.
     */
    fun removeSongs(songsIndexes: List<Int>, notifySongSwitch: Boolean) {
        val removedSongs = songsIndexes.map {
            playlistState.getSong(it)!!
        }
        // start removing from the end so that the index of the removed songs don't change before removal
        songsIndexes.reversed().forEach { removeSongAt(it, notifySongSwitch) }
        val newPlaylist: List<BaseSong> = playlistState.copyOfSongs
        notifyPlaylistChanged(removedSongs, newPlaylist, playlistState.currentIndex)
    }

    fun playNextSong() {
        advanceTrack(true)
    }

    fun isPlayingOrLoading(): Boolean {
        return isPlaying() || isLoading()
    }

    /**
     * An index of -1 means no song is selected.
     */
    fun hasCurrentSong(): Boolean {
        return !isPlaylistEmpty() && getCurrentIndex() != -1
    }

    /**
     * Single song: it seeks to 0 and replays unless NO_REPEAT, in which case autoPlay turns off;
     * playWhenReady is ignored on this path. Several songs: without shuffle, index 1 of 4 moves to
     * 2 and index 3 wraps to 0; with shuffle, the queue picks. YouTube mode shows buffering first.
     */
    fun advanceTrack(playWhenReady: Boolean, notifySongSwitch: Boolean = true) {
        mCurrentPlayer.controls.reset()
        val isLastPlaylist = isLastTrack()
        if (isLastPlaylist) {
            mTracksFailedToPlay = 0
        }
        if (getPlaylistSize() == 1) {
            seekTo(0L)
            if (loadRepeatMode() != RepeatMode.NO_REPEAT) {
                playCurrent()
            } else {
                setPlayWhenReady(false)
            }
        } else {
            if (getPlayerMode() == PlayerMode.YOUTUBE_VIDEO) {
                mYoutubePlayer.markBuffering()
            }
            val nextIndex = if (getShuffleFlag()!!)
                mPlaylistQueue.nextShuffled(getCurrentIndex())
            else if (!isLastPlaylist)
                getCurrentIndex() + 1
            else 0

            playAt(nextIndex, playWhenReady, true, notifySongSwitch, null)
        }
    }

    fun isPlaylistEmpty(): Boolean {
        return playlistState.isEmpty
    }

    /**
     * Only songs with neither embedded artwork nor an artwork URL are looked up.
     */
    private fun loadSongCover(song: BaseSong?) {
        if (song != null && !song.hasArtwork && song.getArtworkUrl() == null) {
            mCoverLoader.load(appContext, song, SongFinderListener())
        }
    }

    fun isPlaylistShuffled(): Boolean {
        return playlistState.isShuffled
    }

    /**
     * A ratio of the song length; REPEAT_CURRENT uses 0.0 to restart.
     */
    fun seekToRatio(ratio: Double) {
        mCurrentPlayer.seekToRatio(ratio)
        mCurrentPlayer.controls.update()
    }

    /**
     * Reads the current engine only; after switchPlayer it reflects the new engine.
     */
    fun isPlayWhenReady(): Boolean {
        return mCurrentPlayer.autoPlay
    }

    fun isFullscreen(): Boolean {
        return mFullscreen
    }

    fun seekTo(position: Long) {
        mCurrentPlayer.seekTo(position)
    }

    fun isRepeatEnabled(): Boolean {
        return mRepeatEnabled
    }

    fun isShuffleOn(): Boolean {
        return getShuffleFlag()!!
    }

    /**
     * A song with the same source and sourceId as the last reported one is skipped, so a restart
     * or re-prepare is counted once. In NONE mode nothing is logged, but the song is still
     * recorded.
     */
    private fun updatePendingSong(song: BaseSong) {
        if (song.source == mPendingSong?.source
                && song.sourceId == mPendingSong?.sourceId) {
            return
        }
        when (mCurrentPlayerMode) {
            PlayerMode.STREAM_MP3, PlayerMode.MEDIA_PLAYER, PlayerMode.LOCAL_MP3 -> AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_PLAY_LOCAL_SONG)
            PlayerMode.YOUTUBE_VIDEO -> AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_PLAY_YOUTUBE_SONG)
            else -> {
            }
        }
        mPendingSong = song
    }

    fun isShuffleEnabled(): Boolean {
        return mShuffleEnabled
    }

    /**
     * Matches by compareWith rather than by reference.
     */
    fun isCurrentSong(song: BaseSong): Boolean {
        val currentSong = getCurrentSong()
        return currentSong != null && currentSong.compareWith(song) == 0
    }

    /**
     * Posts only on a real change. The posted callback reads autoPlay when it runs, so a quick
     * true then false may deliver false twice.
     */
    fun setPlayWhenReady(value: Boolean) {
        val wasPlaying = mCurrentPlayer.autoPlay
        mCurrentPlayer.autoPlay = value
        if (mCurrentPlayer.autoPlay != wasPlaying) {
            notifyPlayingChanged()
        }
    }

    fun isPlayPauseEnabled(): Boolean {
        return mPlayPauseEnabled
    }

    /**
     * YouTube songs are not restored and drop the mode to NONE. Other songs get their resolved
     * mode with autoPlay off.
     */
    fun restorePlayerMode() {
        val song = getCurrentSong()
        if (song == null) {
            switchToPlayerMode(PlayerMode.NONE)
            return
        }
        val resolvedMode = resolvePlayerMode(song)
        if (resolvedMode == PlayerMode.YOUTUBE_VIDEO) {
            switchToPlayerMode(PlayerMode.NONE)
            return
        }
        setPlayerMode(resolvedMode, false)
    }

    /**
     * Posts onRepeatEnabledChanged only when the value changes.
     */
    fun setRepeatEnabled(repeatEnabled: Boolean) {
        if (repeatEnabled == mRepeatEnabled) {
            return
        }
        this.mRepeatEnabled = repeatEnabled
        notifyRepeatEnabledChanged(repeatEnabled)
    }

    fun isRestartEnabled(): Boolean {
        return mRestartEnabled
    }

    /**
     * Marks the job checked before playing, and uses job.count as the start index. cancelFetch is
     * true, so any other pending fetch is cancelled.
     */
    fun loadDualKeyJob(job: ApiEndpoint, callback: JobCallback?) {
        val fetcherJob = MediaLoader.JobFactory().createRemoteSongJob(job.dns, job.url)
        playlistFetcher.loadJob(fetcherJob, object : MediaLoader.Listener {
            override fun onResult(fetcherJob: MediaLoader.Job, playlist: MusicPlaylist) {
                job.setChecked(true)
                loadPlaylistAndPlay(playlist, job.count, null, job.isLocked(), job.isVisible(), job.isExpandable(), true)
                callback?.onJobCompleted(job)
            }

            override fun onError(fetcherJob: MediaLoader.Job, error: ErrorType) {
                callback?.onJobFailed(job, error)
            }
        })
    }

    /**
     * Posts onShuffleAvailableChanged only when the value changes.
     */
    fun setShuffleEnabled(shuffleEnabled: Boolean) {
        if (shuffleEnabled == mShuffleEnabled) {
            return
        }
        this.mShuffleEnabled = shuffleEnabled
        notifyShuffleEnabledChanged(shuffleEnabled)
    }

    fun isNavigationEnabled(): Boolean {
        return mNavigationEnabled
    }

    /**
     * Same flow as loadDualKeyJob, starting at job.startIndex.
     */
    fun loadKeyJob(job: KeyPlaylistJob, callback: JobCallback?) {
        val fetcherJob = MediaLoader.JobFactory().createArtistSongsJob(job.key)
        playlistFetcher.loadJob(fetcherJob, object : MediaLoader.Listener {
            override fun onResult(fetcherJob: MediaLoader.Job, playlist: MusicPlaylist) {
                job.setChecked(true)
                loadPlaylistAndPlay(playlist, job.startIndex, null, job.isLocked(), job.isVisible(), job.isExpandable(), true)
                callback?.onJobCompleted(job)
            }

            override fun onError(fetcherJob: MediaLoader.Job, error: ErrorType) {
                callback?.onJobFailed(job, error)
            }
        })
    }

    /**
     * Posts onPlayPauseEnabledChanged only when the value changes.
     */
    fun setPlayPauseEnabled(playPauseEnabled: Boolean) {
        if (playPauseEnabled == mPlayPauseEnabled) {
            return
        }
        this.mPlayPauseEnabled = playPauseEnabled
        notifyPlayPauseEnabledChanged(playPauseEnabled)
    }

    fun isSkipPreviousEnabled(): Boolean {
        return mSkipPreviousEnabled
    }

    /**
     * The seed song and the radio fetch start in parallel, and the job lock settles which wins. If
     * the seed already played (isSelected), it is removed from the fetched list and the rest is
     * enqueued. Otherwise the job is checked and the fetched list plays from 0, so a later seed
     * lookup calls back false.
     */
    fun loadSongFirstJob(job: SelectableItem, callback: JobCallback?) {
        val fetcherJob = MediaLoader.JobFactory().createArtistRadioSongsJob(job.dnses, job.item, job.label)
        if (job.item != null) {
            playSongFirst(job, job.item, job.label) { started ->
                synchronized(job) {
                    job.isSelected = started
                }
            }
        }
        playlistFetcher.loadJob(fetcherJob, object : MediaLoader.Listener {
            override fun onResult(fetcherJob: MediaLoader.Job, playlist: MusicPlaylist) {
                synchronized(job) {
                    if (job.item != null && job.isSelected) {
                        playlist.removeSong(job.item)
                        enqueuePlaylist(playlist, true)
                    } else {
                        job.setChecked(true)
                        loadPlaylistAndPlay(playlist, 0, null, job.isLocked(), job.isVisible(), job.isExpandable(), true)
                    }
                    callback?.onJobCompleted(job)
                }
            }

            override fun onError(fetcherJob: MediaLoader.Job, error: ErrorType) {
                callback?.onJobFailed(job, error)
            }
        })
    }

    /**
     * Posts onPreviousEnabledChanged, the callback listeners use for restart, and only when the
     * value changes.
     */
    fun setRestartEnabled(restartEnabled: Boolean) {
        if (restartEnabled == mRestartEnabled) {
            return
        }
        this.mRestartEnabled = restartEnabled
        notifyPreviousEnabledChanged(restartEnabled)
    }

    /**
     * Prefers the bridge's context and falls back to the application context from LetrasApp.
     */
    fun getContext(): Context {
        val bridge: PlayerMediaBridge = PlayerMediaBridge.get()
        return bridge.context ?: LetrasApp.getContext()
    }

    /**
     * Resets the checked mark, then dispatches on the first matching type; a job matching none of
     * the branches is ignored.
     */
    fun loadJob(job: ListItemState, callback: JobCallback?) {
        job.setChecked(false)
        when (job) {
            is AlbumLinks -> loadPairedJob(job, callback)
            is KeyPlaylistJob -> loadKeyJob(job, callback)
            is ApiEndpoint -> loadDualKeyJob(job, callback)
            is IndexedPlaylistJob -> loadIndexedJob(job, callback)
            is SelectableItem -> loadSongFirstJob(job, callback)
            is GenreItem -> loadSongInsertJob(job, callback)
        }
    }

    /**
     * Posts onNavigationChanged only when the value changes.
     */
    fun setNavigationEnabled(navigationEnabled: Boolean) {
        if (navigationEnabled == mNavigationEnabled) {
            return
        }
        this.mNavigationEnabled = navigationEnabled
        notifyNavigationChanged(navigationEnabled)
    }

    fun getPlaylistSongs(): List<BaseSong> {
        return playlistState.copyOfSongs
    }

    /**
     * Same flow as loadKeyJob, using a playlist-songs fetch.
     */
    fun loadIndexedJob(job: IndexedPlaylistJob, callback: JobCallback?) {
        val fetcherJob = MediaLoader.JobFactory().createPlaylistSongsJob(job.key)
        playlistFetcher.loadJob(fetcherJob, object : MediaLoader.Listener {
            override fun onResult(fetcherJob: MediaLoader.Job, playlist: MusicPlaylist) {
                job.setChecked(true)
                loadPlaylistAndPlay(playlist, job.startIndex, null, job.isLocked(), job.isVisible(), job.isExpandable(), true)
                callback?.onJobCompleted(job)
            }

            override fun onError(fetcherJob: MediaLoader.Job, error: ErrorType) {
                callback?.onJobFailed(job, error)
            }
        })
    }

    /**
     * Posts onNextEnabledChanged, the callback listeners use for skip-previous, and only when the
     * value changes.
     */
    fun setSkipPreviousEnabled(skipEnabled: Boolean) {
        if (skipEnabled == mSkipPreviousEnabled) {
            return
        }
        this.mSkipPreviousEnabled = skipEnabled
        notifyNextEnabledChanged(skipEnabled)
    }

    fun getPlayerState(): BasePlayer.PlayerState {
        return mCurrentPlayer.state
    }

    /**
     * Uses job.albumId as the start index of the fetched album.
     */
    fun loadPairedJob(job: AlbumLinks, callback: JobCallback?) {
        val fetcherJob = MediaLoader.JobFactory().createAlbumSongsJob(job.getDns(), job.getAlbumUrl())
        playlistFetcher.loadJob(fetcherJob, object : MediaLoader.Listener {
            override fun onResult(fetcherJob: MediaLoader.Job, playlist: MusicPlaylist) {
                job.setChecked(true)
                loadPlaylistAndPlay(playlist, job.albumId, null, job.isLocked(), job.isVisible(), job.isExpandable(), true)
                callback?.onJobCompleted(job)
            }

            override fun onError(fetcherJob: MediaLoader.Job, error: ErrorType) {
                callback?.onJobFailed(job, error)
            }
        })
    }

    fun setPlaySource(playSource: AnalyticsTracker.LyricsSource?) {
        playlistState.playSource = playSource
    }

    fun getPlaylistId(): Int? {
        return playlistState.playlistId
    }

    /**
     * Media modes always switch and load. YouTube loads only when allowVideo is true, and then
     * only if floating video is enabled or the view is expanded; otherwise it takes the
     * unknown-error path. With allowVideo false, nothing happens. The mode switches first so load
     * reaches the engine for that mode.
     */
    private fun startPlayback(mode: PlayerMode, source: String, song: BaseSong, autoPlay: Boolean, allowVideo: Boolean = false) {
        if (mode.isMediaMode()) {
            setPlayerMode(mode, false)
            mCurrentPlayer.load(appContext, mode, source, song, autoPlay)
        } else if (mode.isYoutubeMode() && allowVideo) {
            if (!FeatureFlags.isEnabled(getContext(), FeatureFlags.FeatureFlag.FLOATING_VIDEO) && !getYoutubeController().isExpanded()) {
                handleUnknownError()
            } else {
                setPlayerMode(mode, false)
                mCurrentPlayer.load(appContext, mode, source, song, autoPlay)
            }
        }
    }

    fun setSongChanging(songChanging: Boolean) {
        this.mSongChanging = songChanging
    }

    fun getPlaySource(): AnalyticsTracker.LyricsSource? {
        return playlistState.playSource
    }

    /**
     * Stores the index as given, without clamping.
     */
    fun setCurrentIndex(index: Int) {
        playlistState.currentIndex = index
    }

    fun getPlaylistTitle(): String {
        return playlistState.currentPlaylistTitle
    }

    /**
     * Like loadSongFirstJob, but when the seed already played, the remaining songs are split at
     * genreId. For 9 songs and genreId 3, songs 0 to 2 go right after the current one and 3 to 8
     * are enqueued. An out-of-range genreId, such as 12 or -1, inserts everything next.
     */
    fun loadSongInsertJob(job: GenreItem, callback: JobCallback?) {
        val fetcherJob = MediaLoader.JobFactory().createTopSongsJob(job.genreDns)
        if (job.playable != null) {
            playSongFirst(job, job.playable, null) { started ->
                synchronized(job) {
                    job.isActive = started
                }
            }
        }
        playlistFetcher.loadJob(fetcherJob, object : MediaLoader.Listener {
            override fun onResult(fetcherJob: MediaLoader.Job, playlist: MusicPlaylist) {
                synchronized(job) {
                    job.setChecked(true)
                    if (job.playable != null && job.isActive) {
                        val songs: ArrayList<BaseSong> = playlist.songs
                        songs.remove(job.playable)
                        if (job.genreId in 0 until songs.size) {
                            val before = MusicPlaylist(songs.subList(0, job.genreId))
                            before.isEditable = false
                            val after = MusicPlaylist(songs.subList(job.genreId, songs.size))
                            after.isEditable = false
                            insertPlaylistNext(before, true)
                            enqueuePlaylist(after, true)
                        } else {
                            insertPlaylistNext(MusicPlaylist(songs), true)
                        }
                    } else {
                        job.setChecked(true)
                        loadPlaylistAndPlay(playlist, job.genreId, null, job.isLocked(), job.isVisible(), job.isExpandable(), true)
                    }
                    callback?.onJobCompleted(job)
                }
            }

            override fun onError(fetcherJob: MediaLoader.Job, error: ErrorType) {
                callback?.onJobFailed(job, error)
            }
        })
    }

    /**
     * Writes only on change. null removes the key, so the next getShuffleFlag reads the default
     * false.
     */
    fun setShuffleFlag(value: Boolean?) {
        if (mShuffleFlag == value) {
            return
        }
        mShuffleFlag = value
        val editor = mPreferences.edit()
        if (value == null) {
            editor.remove(SHUFFLE_TAG)
        } else {
            editor.putBoolean(SHUFFLE_TAG, value)
        }
        editor.apply()
    }

    fun getCurrentPosition(): Long {
        return mCurrentPlayer.positionMs
    }

    /**
     * Only playlistState is reordered.
     */
    fun moveSong(from: Int, to: Int) {
        playlistState.moveSong(from, to)
    }

    /**
     * Same write-on-change and null-removes rule as setShuffleFlag.
     */
    fun setShuffleEnabledByTheUser(value: Boolean?) {
        if (mShuffleEnabledByTheUser == value) {
            return
        }
        mShuffleEnabledByTheUser = value
        val editor = mPreferences.edit()
        if (value == null) {
            editor.remove(SHUFFLE_ENABLED_BY_THE_USER)
        } else {
            editor.putBoolean(SHUFFLE_ENABLED_BY_THE_USER, value)
        }
        editor.apply()
    }

    fun getCurrentSong(): BaseSong? {
        return playlistState.currentSong
    }

    /**
     * Reads autoPlay when the post runs, not when the change happened.
     */
    private fun notifyPlayingChanged() {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onPlayingChanged(mCurrentPlayer.autoPlay)
                }
            }
        }
    }

    /**
     * Local songs map by format and stream songs to STREAM_MP3. Any other source leaves the mode
     * unchanged, and with no current song LOCAL_MP3 is chosen.
     */
    fun switchToMediaMode(autoPlay: Boolean) {
        val currentSong = getCurrentSong()
        if (currentSong != null) {
            when (currentSong.source) {
                MediaItem.ArtistSource.LOCAL -> {
                    when ((currentSong as LocalSong).format) {
                        LocalSong.AudioFormat.WMA -> setPlayerMode(PlayerMode.MEDIA_PLAYER, autoPlay)
                        LocalSong.AudioFormat.FLAC -> setPlayerMode(PlayerMode.MEDIA_PLAYER, autoPlay)
                        else -> setPlayerMode(PlayerMode.LOCAL_MP3, autoPlay)
                    }
                }
                MediaItem.ArtistSource.LOCAL_STREAM -> setPlayerMode(PlayerMode.STREAM_MP3, autoPlay)
                else -> {
                }
            }
        } else {
            setPlayerMode(PlayerMode.LOCAL_MP3, autoPlay)
        }
    }

    fun getDuration(): Long {
        return mCurrentPlayer.lengthMs
    }

    private fun notifyBufferedPositionChanged(progress: Int) {
        mainHandler.post {
            synchronized(positionListeners) {
                for (listener in ArrayList(positionListeners)) {
                    listener.onBufferProgressUpdated(progress)
                }
            }
        }
    }

    fun resetPlayerMode() {
        switchToPlayerMode(PlayerMode.NONE)
    }

    fun getCurrentIndex(): Int {
        return playlistState.currentIndex
    }

    private fun notifyRepeatEnabledChanged(repeatEnabled: Boolean) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onRepeatEnabledChanged(repeatEnabled)
                }
            }
        }
    }

    fun setResumeOnFocus(resumeOnFocus: Boolean) {
        mResumeOnFocus = resumeOnFocus
    }

    /**
     * The engine's previousState, used by isMediaLoading and isRequestedPlaying as the state
     * playback was asked to reach.
     */
    fun getRequestedState(): BasePlayer.PlayerState {
        return mCurrentPlayer.previousState
    }

    private fun notifyShuffleEnabledChanged(shuffleAvailable: Boolean) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onShuffleAvailableChanged(shuffleAvailable)
                }
            }
        }
    }

    /**
     * Detaches progress from all engines and syncs their controls. When the engine changes,
     * setPlayerMode has already stored the new mode, so analytics logs the destination; the old
     * engine is stopped, and leaving YouTube clears its song. In NONE mode autoPlay is forced off.
     * LAST_PLAYER gets the YOUTUBE_VIDEO ordinal (2) or -1.
     */
    fun switchPlayer(player: BasePlayer, autoPlay: Boolean) {
        CrashlyticsHelper.setStringParam("Player", player.javaClass.simpleName)
        mExoPlayer.progressListener = null
        mYoutubePlayer.progressListener = null
        mMediaPlayer.progressListener = null
        mExoPlayer.controls.sync(true)
        mYoutubePlayer.controls.sync(true)
        mMediaPlayer.controls.sync(true)
        if (mCurrentPlayer != player) {
            when (mCurrentPlayerMode) {
                PlayerMode.LOCAL_MP3, PlayerMode.STREAM_MP3, PlayerMode.MEDIA_PLAYER -> AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_MEDIA_CHANGE_TO_LOCAL)
                PlayerMode.YOUTUBE_VIDEO -> AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_MEDIA_CHANGE_TO_YOUTUBE)
                else -> {
                }
            }
            mCurrentPlayer.listener = null
            mCurrentPlayer.stop()
            if (mCurrentPlayer == mYoutubePlayer) {
                mYoutubePlayer.clearCurrentSong()
                notifySongChanged(getCurrentSong())
            }
        }
        mCurrentPlayer = player
        mCurrentPlayer.listener = mPlayerListener
        mCurrentPlayer.progressListener = playerCallbacks
        if (mCurrentPlayerMode != PlayerMode.NONE) {
            setPlayWhenReady(autoPlay)
            if (mCurrentPlayer == mYoutubePlayer) {
                mYoutubePlayer.resumePlayback()
            } else if (!isPlaylistEmpty()) {
                mCurrentPlayer.reconnect()
            }
        } else {
            setPlayWhenReady(false)
        }
        if (isPlaying()) {
            mCurrentPlayer.controls.start()
        } else if (mCurrentPlayerMode != PlayerMode.NONE) {
            mCurrentPlayer.controls.update()
        }
        refreshButtonStates()
        val lastPlayer = if (mCurrentPlayer === mYoutubePlayer)
            PlayerMode.YOUTUBE_VIDEO.ordinal
        else -1
        mPreferences.edit().putInt(LAST_PLAYER, lastPlayer).apply()
    }

    /**
     * Reads the preference on first use, defaulting to false, so the result is never null.
     */
    fun getShuffleFlag(): Boolean? {
        if (mShuffleFlag == null) {
            mShuffleFlag = mPreferences.getBoolean(SHUFFLE_TAG, false)
        }
        return mShuffleFlag
    }

    private fun notifyPlayPauseEnabledChanged(playPauseEnabled: Boolean) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onPlayPauseEnabledChanged(playPauseEnabled)
                }
            }
        }
    }

    /**
     * Carries over the target engine's own autoPlay: switching to MEDIA_PLAYER uses
     * mMediaPlayer.autoPlay, not the current engine's.
     */
    fun switchToPlayerMode(playerMode: PlayerMode) {
        when (playerMode) {
            PlayerMode.LOCAL_MP3 -> setPlayerMode(PlayerMode.LOCAL_MP3, mExoPlayer.autoPlay)
            PlayerMode.YOUTUBE_VIDEO -> setPlayerMode(PlayerMode.YOUTUBE_VIDEO, mYoutubePlayer.autoPlay)
            PlayerMode.STREAM_MP3 -> setPlayerMode(PlayerMode.STREAM_MP3, mExoPlayer.autoPlay)
            PlayerMode.MEDIA_PLAYER -> setPlayerMode(PlayerMode.MEDIA_PLAYER, mMediaPlayer.autoPlay)
            PlayerMode.NONE -> setPlayerMode(playerMode, false)
        }
    }

    fun getShuffleEnabledByTheUser(): Boolean? {
        if (mShuffleEnabledByTheUser == null) {
            mShuffleEnabledByTheUser = mPreferences.getBoolean(SHUFFLE_ENABLED_BY_THE_USER, false)
        }
        return mShuffleEnabledByTheUser
    }

    private fun notifyPreviousEnabledChanged(previousEnabled: Boolean) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onPreviousEnabledChanged(previousEnabled)
                }
            }
        }
    }

    /**
     * Same mode: a non-NONE mode only refreshes autoPlay and reconnects, and nothing is posted. A
     * new mode is stored before switchPlayer, which reads it. NONE keeps the current engine, stops
     * it, collapses the view, clears notifications and the YouTube song, and then posts the
     * change.
     */
    fun setPlayerMode(newPlayerMode: PlayerFacade.PlayerMode, autoPlay: Boolean) {
        val playerStateChanged = mCurrentPlayerMode != newPlayerMode

        if (!playerStateChanged) {
            if (newPlayerMode != PlayerFacade.PlayerMode.NONE) {
                setPlayWhenReady(autoPlay)
                mCurrentPlayer.reconnect()
            }
            Log.d(LOG_TAG, "Player Mode changing aborted. Tried to change to the same Player Mode")
            return
        }

        CrashlyticsHelper.setStringParam("Player Mode", newPlayerMode.toString())
        mCurrentPlayerMode = newPlayerMode
        when (newPlayerMode) {
            PlayerFacade.PlayerMode.LOCAL_MP3 -> {
                switchPlayer(mExoPlayer, autoPlay)
            }
            PlayerFacade.PlayerMode.YOUTUBE_VIDEO -> {
                switchPlayer(mYoutubePlayer, autoPlay)
            }
            PlayerFacade.PlayerMode.STREAM_MP3 -> {
                switchPlayer(mExoPlayer, autoPlay)
            }
            PlayerFacade.PlayerMode.MEDIA_PLAYER -> {
                switchPlayer(mMediaPlayer, autoPlay)
            }
            PlayerFacade.PlayerMode.NONE -> {
                switchPlayer(mCurrentPlayer, false)
                stopPlayback()
                getYoutubeController().collapse()
                resetPlayerState()
                mYoutubePlayer.clearCurrentSong()
            }
        }
        if (playerStateChanged) {
            Log.d(LOG_TAG, "setPlayerMode, playerStateChanged -> playerMode = [$newPlayerMode]")
            notifyPlayerModeChanged(newPlayerMode)
        }
    }

    fun isResumeOnFocus(): Boolean {
        return mResumeOnFocus
    }

    private fun notifyNavigationChanged(navigationEnabled: Boolean) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onNavigationChanged(navigationEnabled)
                }
            }
        }
    }

    /**
     * Synchronized on the facade. It stores the ordinal and posts onRepeatModeChanged on every
     * call, even when the mode is unchanged.
     */
    @Synchronized
    fun setRepeatMode(repeatMode: RepeatMode) {
        this.mRepeatMode = repeatMode
        mPreferences.edit().putInt(REPEAT_TAG, mRepeatMode.ordinal).apply()
        notifyRepeatModeChanged(mRepeatMode)
    }

    fun getPlayerMode(): PlayerFacade.PlayerMode {
        return mCurrentPlayerMode
    }

    private fun notifyNextEnabledChanged(nextEnabled: Boolean) {
        mainHandler.post {
            synchronized(listeners) {
                for (listener in ArrayList(listeners)) {
                    listener.onNextEnabledChanged(nextEnabled)
                }
            }
        }
    }

    /**
     * overrideUserSelection records the request as the user's choice and logs it. A user action
     * applies as asked. An automatic request to disable falls back to the user's stored choice, so
     * if the user had enabled shuffle it stays on. An automatic request to enable always yields
     * true.
     */
    fun setShuffle(shuffleEnabled: Boolean, userAction: Boolean, overrideUserSelection: Boolean) {
        if (overrideUserSelection) {
            if (shuffleEnabled)
                AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_SHUFFLE_ENABLED)
            else
                AnalyticsTracker.trackPlayerEvent(AnalyticsTracker.PlayerEvent.PLAYER_SHUFFLE_DISABLED)
            setShuffleEnabledByTheUser(shuffleEnabled)
        }

        val resultShuffleEnabledFlag = if (userAction)
            shuffleEnabled
        else if (!shuffleEnabled)
            getShuffleEnabledByTheUser()!!
        else true

        // Make sure the setting value has actually changed.
        if (resultShuffleEnabledFlag == getShuffleFlag())
            return

        setShuffleFlag(resultShuffleEnabledFlag)
        notifyShuffleChanged(shuffleEnabled)
    }

    private class SongFinderListener : CoverLoader.Listener
}
