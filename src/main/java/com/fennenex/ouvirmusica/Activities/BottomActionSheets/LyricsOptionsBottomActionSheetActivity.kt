/*
 * Shows an options sheet for a song and returns the chosen option to the launching activity. start
 * or createIntent packs the song's source, source id, names and two flags into extras. onCreate
 * reads them, and updateActions filters a fixed action list by mode, flags, source and an optional
 * exclusion list before handing it to the adapter. A tap returns the source and source id with a
 * result code from 100 to 107 and closes the sheet. The sheet also closes on any configuration
 * change and, once the player service is ready, whenever the player switches songs.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.R
import com.fennenex.ouvirmusica.Services.PlayerService
import unnamed.BaseSong
import unnamed.BottomActionSheetAdapter
import unnamed.BottomSheetTitle
import unnamed.CustomDefaultActionData
import unnamed.DefaultAction
import unnamed.MediaItem
import unnamed.PlayerFacade

open class LyricsOptionsBottomActionSheetActivity : BottomActionSheetActivity(), BottomActionSheetAdapter.ActionSheetListener {

    private lateinit var headerView: BottomSheetTitle
    private lateinit var adapter: BottomActionSheetAdapter
    /**
     * Set in onCreate from a required extra. onDefaultActionClick and updateActions both read it,
     * so neither may run before onCreate.
     */
    private lateinit var songSource: MediaItem.ArtistSource
    private var songSourceId: String? = null
    /**
     * Null and false are treated alike: only true keeps the video actions.
     */
    private var isYoutubeMode: Boolean? = null
    private var isInstrumentalSong: Boolean? = null
    /**
     * Actions listed here are removed last, after all other filtering.
     */
    private var excludedActions: ArrayList<DefaultAction>? = null

    /**
     * Result codes follow the order of the when, from 100 for ADD_TO_A_PLAYLIST up to 107 for
     * SUBTITLES_SETTINGS. An action without a branch throws.
     */
    override fun onDefaultActionClick(action: DefaultAction) {
        val i = Intent()
        i.putExtra("rdk_song_source", songSource)
        i.putExtra("rdk_song_source_id", songSourceId)

        when (action) {
            DefaultAction.ADD_TO_A_PLAYLIST -> setResult(100, i)
            DefaultAction.NAVIGATE_TO_THE_ARTIST -> setResult(101, i)
            DefaultAction.TEXT_SIZE -> setResult(102, i)
            DefaultAction.OTHER_VIDEOS -> setResult(103, i)
            DefaultAction.FULL_SCREEN -> setResult(104, i)
            DefaultAction.CLOSE_VIDEO -> setResult(105, i)
            DefaultAction.SHARE -> setResult(106, i)
            DefaultAction.SUBTITLES_SETTINGS -> setResult(107, i)
            else -> throw RuntimeException("Action not supported: $action")
        }
        finish()
    }

    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {}

    override fun createAdapter(): BottomActionSheetAdapter {
        val a = BottomActionSheetAdapter(this, Glide.with(this))
        a.setListener(this)
        adapter = a
        return a
    }

    override fun createHeaderView(): View {
        val h = BottomSheetTitle(this)
        h.title = getString(R.string.options)
        headerView = h
        return h
    }

    /**
     * Starts from seven actions and removes them by rule. Removing an action that is already gone
     * does nothing, so the rules may overlap. For example, with youtube mode true, a
     * non-instrumental song, source YOUTUBE and no exclusions, the sheet shows FULL_SCREEN,
     * CLOSE_VIDEO, SHARE and SUBTITLES_SETTINGS.
     */
    private fun updateActions(isYoutubeMode: Boolean?) {
        val actions = arrayListOf(
                DefaultAction.ADD_TO_A_PLAYLIST,
                DefaultAction.NAVIGATE_TO_THE_ARTIST,
                DefaultAction.OTHER_VIDEOS,
                DefaultAction.FULL_SCREEN,
                DefaultAction.CLOSE_VIDEO,
                DefaultAction.SHARE,
                DefaultAction.SUBTITLES_SETTINGS
        )

        if (isYoutubeMode != true) {
            actions.remove(DefaultAction.FULL_SCREEN)
            actions.remove(DefaultAction.CLOSE_VIDEO)
            actions.remove(DefaultAction.SUBTITLES_SETTINGS)
        }

        if (isInstrumentalSong == true) {
            actions.remove(DefaultAction.SUBTITLES_SETTINGS)
        }

        // Sources not named here keep every action that survived the mode and instrumental checks.
        when(songSource){
            MediaItem.ArtistSource.LOCAL_STREAM -> {
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)
                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
            }

            MediaItem.ArtistSource.YOUTUBE -> {
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)
                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
                actions.remove(DefaultAction.OTHER_VIDEOS)
            }

            MediaItem.ArtistSource.ACR -> {
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)
                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
            }
            else -> {}
        }

        excludedActions?.let { actions.removeAll(it) }

        adapter.setData(actions.map { it.data })
    }

    /**
     * The sheet is closed instead of being rebuilt for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras ?: run {
            finish()
            return
        }

        // A missing or wrongly typed source throws here and ends onCreate.
        songSource = extras.getSerializable("bk_song_source") as MediaItem.ArtistSource
        songSourceId = extras.getString("bk_song_source_id")
        val songName = extras.getString("bk_song_name")
        val songArtistName = extras.getString("bk_song_artist_name")
        // The safe cast turns a missing or non-list extra into null, which means nothing is
        // excluded.
        excludedActions = extras.getSerializable("bk_excluded_actions") as? ArrayList<DefaultAction>
        // createIntent stores the nullable flags as Serializable, so they are read back the same
        // way. A missing key stays null.
        isYoutubeMode = extras.getSerializable("bk_is_youtube_mode") as Boolean?
        isInstrumentalSong = extras.getSerializable("bk_is_instrumental_song") as Boolean?

        updateActions(isYoutubeMode)
    }

    override fun onDestroy() {
        // When playerState is null, nothing is removed. Removal also runs in onStop, so the
        // listener is detached as soon as the sheet stops.
        playerState?.removeListener(playbackListener)
        super.onDestroy()
    }

    override fun onStop() {
        playerState?.removeListener(playbackListener)
        super.onStop()
    }

    override fun onServiceReady(service: PlayerService) {
        super.onServiceReady(service)
        // The listener is attached only here, so a song switch before the service is ready does
        // not close the sheet.
        service.player.addListener(playbackListener)
    }

    // Closes the sheet as soon as the player moves to another song
    private val playbackListener = object : PlayerFacade.NoOpPlayerListener() {
        override fun onSongSwitched(oldSong: BaseSong?, newSong: BaseSong, isNewToPlayer: Boolean) {
            super.onSongSwitched(oldSong, newSong, isNewToPlayer)
            finish()
        }
    }

    companion object {

        /**
         * Builds the launch intent without starting it. Its keys match the ones read in onCreate.
         */
        fun createIntent(context: Context, song: BaseSong, isYoutubeMode: Boolean?): Intent {
            val i = Intent(context, LyricsOptionsBottomActionSheetActivity::class.java)
            i.putExtra("bk_song_source", song.source)
            i.putExtra("bk_song_source_id", song.sourceIdentifier)
            i.putExtra("bk_song_name", song.name)
            i.putExtra("bk_song_artist_name", song.artistName)
            i.putExtra("bk_is_youtube_mode", isYoutubeMode)
            i.putExtra("bk_is_instrumental_song", song.isAvailable)
            return i
        }

        @JvmStatic
        fun start(activity: Activity, song: BaseSong, requestCode: Int, isYoutubeMode: Boolean?) {
            val intent = createIntent(activity, song, isYoutubeMode)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
