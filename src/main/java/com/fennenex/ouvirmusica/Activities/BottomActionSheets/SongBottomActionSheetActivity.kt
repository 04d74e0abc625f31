/*
 * Shows a bottom sheet of song actions and reports the chosen one to the caller as an activity
 * result. Callers open it through start or startFromFragment, which pack the song's fields into
 * extras under private keys. onCreate reads those extras, builds the action list from the song's
 * source and the caller's exclusions, and fills the header. A tap sets a result code and puts the
 * song source and id in the result Intent, then the sheet closes. adapter and headerView must
 * exist before onCreate uses them, and they are only assigned in createAdapter and
 * createHeaderView.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fennenex.ouvirmusica.R
import unnamed.MediaArtist
import unnamed.BaseSong
import unnamed.BottomActionSheetAdapter
import unnamed.CustomDefaultActionData
import com.bumptech.glide.Glide
import unnamed.MediaItem
import unnamed.DefaultAction
import unnamed.BottomSheetHeader

/**
 * A Bottom Action Sheet that utilizes song information and logic.
 */

class SongBottomActionSheetActivity : BottomActionSheetActivity(), BottomActionSheetAdapter.ActionSheetListener {
    /**
     * Set in onCreate from the required extra and returned unchanged in every result, so the
     * caller can tell which song the action is for.
     */
    private lateinit var songSourceId: String
    /**
     * Selects which actions populateActions offers, and is echoed back in the result Intent.
     */
    private lateinit var songSource: MediaItem.ArtistSource
    private var songName: String? = null
    private var artistName: String? = null
    private var artistImageUrl: String? = null
    /**
     * Actions the caller wants hidden. They are removed after the source-based filtering, and null
     * means nothing extra is hidden.
     */
    private var excludedActions: ArrayList<DefaultAction>? = null
    private lateinit var headerView: BottomSheetHeader
    private lateinit var adapter: BottomActionSheetAdapter

    override fun createAdapter(): BottomActionSheetAdapter {
        // The adapter is kept in a field because populateActions pushes data into it later. If
        // that runs before this assignment, the lateinit read throws.
        adapter = BottomActionSheetAdapter(this, Glide.with(this))
        adapter.setListener(this)
        return adapter
    }

    override fun createHeaderView(): View {
        headerView = BottomSheetHeader(this)
        return headerView
    }

    override fun onDefaultActionClick(action: DefaultAction) {
        val returnIntent = Intent()
        // Both extras are added before the action is matched, so every result code carries the
        // same two values under the RDK keys.
        returnIntent.putExtra(RDK_SONG_SOURCE, songSource)
        returnIntent.putExtra(RDK_SONG_SOURCE_ID, songSourceId)
        // Each handled action maps to its own RESULT_ constant and finish() then closes the sheet.
        // Any other action throws before setResult or finish runs.
        return when (action) {
            DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE -> setResult(RESULT_ADD_AS_THE_NEXT_OF_THE_QUEUE, returnIntent)
            DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE -> setResult(RESULT_ADD_TO_THE_END_OF_THE_QUEUE, returnIntent)
            DefaultAction.ADD_TO_A_PLAYLIST -> setResult(RESULT_ADD_TO_A_PLAYLIST, returnIntent)
            DefaultAction.ADD_TO_FAVORITES -> setResult(RESULT_ADD_TO_FAVORITES, returnIntent)
            DefaultAction.REMOVE_FROM_FAVORITES -> setResult(RESULT_REMOVE_FROM_FAVORITES, returnIntent)
            DefaultAction.NAVIGATE_TO_THE_ARTIST -> setResult(RESULT_NAVIGATE_TO_ARTIST, returnIntent)
            DefaultAction.SET_AS_RINGTONE -> setResult(RESULT_SET_AS_RINGTONE, returnIntent)
            DefaultAction.DELETE -> setResult(RESULT_DELETE, returnIntent)
            DefaultAction.SHARE -> setResult(RESULT_SHARE, returnIntent)
            else -> throw RuntimeException("Action not supported: $action")
        }.also { finish() }
    }

    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {
        // Custom actions are not handled by this sheet.
    }

    /**
     * Starts from seven actions, removes the ones that do not apply to the song's source, then
     * removes the caller's exclusions. For example, LETRAS drops SET_AS_RINGTONE and DELETE,
     * leaving five. Passing [SHARE] as exclusions then leaves four.
     */
    private fun populateActions() {
        val actions = arrayListOf(
                DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE,
                DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE,
                DefaultAction.ADD_TO_A_PLAYLIST,
                DefaultAction.NAVIGATE_TO_THE_ARTIST,
                DefaultAction.SET_AS_RINGTONE,
                DefaultAction.DELETE,
                DefaultAction.SHARE
        )

        when (songSource) {
            MediaItem.ArtistSource.LETRAS -> {
                actions.remove(DefaultAction.SET_AS_RINGTONE)
                actions.remove(DefaultAction.DELETE)
            }
            // For LOCAL_STREAM, only the two queue actions and SHARE remain out of the seven.
            MediaItem.ArtistSource.LOCAL_STREAM -> {
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)
                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.REMOVE_FROM_FAVORITES)
                actions.remove(DefaultAction.SET_AS_RINGTONE)
                actions.remove(DefaultAction.DELETE)
            }
            // ACR is filtered exactly like LOCAL_STREAM, leaving the two queue actions and SHARE.
            MediaItem.ArtistSource.ACR -> {
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)
                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.REMOVE_FROM_FAVORITES)
                actions.remove(DefaultAction.SET_AS_RINGTONE)
                actions.remove(DefaultAction.DELETE)
            }
            else -> {}
        }

        // removeAll drops every action found in the exclusion list. An empty or null list leaves
        // the source-filtered set as it is.
        excludedActions?.let { actions.removeAll(it) }
        adapter.setData(actions.map { it.data })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        // Without extras there is nothing to act on, so the sheet closes before any lateinit field
        // is read.
        if (extras == null) {
            finish()
            return
        }
        songSource = extras.getSerializable(BK_SONG_SOURCE) as MediaItem.ArtistSource
        // The source id is required, and the !! throws if the extra is missing.
        songSourceId = extras.getString(BK_SONG_SOURCE_ID)!!
        songName = extras.getString(BK_SONG_NAME)
        artistName = extras.getString(BK_SONG_ARTIST_NAME)
        artistImageUrl = extras.getString(BK_ARTIST_IMAGE_URL)
        @Suppress("UNCHECKED_CAST")
        excludedActions = extras.getSerializable(BK_EXCLUDED_ACTIONS) as ArrayList<DefaultAction>?
        populateActions()
        // Null or empty names fall back to the app's unknown-song and unknown-artist strings.
        headerView.setTitle(if(songName.isNullOrEmpty()){
            BaseSong.getUnknownSongName(this)
        } else{
            songName!!
        })
        headerView.setSubtitle(if(artistName.isNullOrEmpty()){
            MediaArtist.getUnknownArtistName(this)
        } else{
            artistName!!
        })
        // artistImageUrl may be null when the song has no artist thumbnail. The placeholder
        // drawable is passed alongside it.
        headerView.loadImage(
                Glide.with(this),
                artistImageUrl,
                R.drawable.ic_placeholder_musica,
                BottomSheetHeader.ImageType.CIRCULAR,
                BottomSheetHeader.Shape.SQUARE,
                ContextCompat.getColor(this, R.color.transparent),
                0
        )
    }

    companion object {
        /**
         * Result codes the caller receives in onActivityResult, one for each action that
         * onDefaultActionClick handles.
         */
        const val RESULT_ADD_AS_THE_NEXT_OF_THE_QUEUE = 100
        const val RESULT_ADD_TO_THE_END_OF_THE_QUEUE = 101
        const val RESULT_ADD_TO_A_PLAYLIST  = 102
        const val RESULT_ADD_TO_FAVORITES = 103
        const val RESULT_REMOVE_FROM_FAVORITES = 104
        const val RESULT_NAVIGATE_TO_ARTIST = 105
        const val RESULT_SET_AS_RINGTONE  = 106
        const val RESULT_DELETE = 107
        const val RESULT_SHARE = 108

        /**
         * Public keys for reading the song source and id back out of the result Intent.
         */
        const val RDK_SONG_SOURCE = "rdk_song_source"
        const val RDK_SONG_SOURCE_ID = "rdk_song_source_id"

        /**
         * Request keys are private, so createIntent is the only writer of the extras that onCreate
         * reads.
         */
        private const val BK_SONG_SOURCE = "bk_song_source"
        private const val BK_SONG_SOURCE_ID = "bk_song_source_id"
        private const val BK_SONG_NAME = "bk_song_name"
        private const val BK_SONG_ARTIST_NAME = "bk_song_artist_name"
        private const val BK_ARTIST_IMAGE_URL = "bk_artist_image_url"
        private const val BK_EXCLUDED_ACTIONS = "bk_excluded_actions"

        private fun createIntent(context: Context, song: BaseSong, excludedActions: ArrayList<DefaultAction>?) : Intent {
            val intent = Intent(context, SongBottomActionSheetActivity::class.java)
            intent.putExtra(BK_SONG_SOURCE, song.source)
            intent.putExtra(BK_SONG_SOURCE_ID, song.sourceId)
            intent.putExtra(BK_SONG_NAME, song.name)
            intent.putExtra(BK_SONG_ARTIST_NAME, song.artistName)
            // The image URL is null whenever the song has no artist or the artist has no
            // thumbnail.
            intent.putExtra(BK_ARTIST_IMAGE_URL, song.artist?.thumbnail?.thumbUrl)
            intent.putExtra(BK_EXCLUDED_ACTIONS, excludedActions)
            return intent
        }

        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, song: BaseSong, requestCode: Int, excludedActions: ArrayList<DefaultAction>? = null) {
            activity.startActivityForResult(createIntent(activity, song, excludedActions), requestCode)
        }

        fun startFromFragment(fragment: Fragment, song: BaseSong, requestCode: Int, excludedActions: ArrayList<DefaultAction>? = null) {
            val context = fragment.requireContext()
            // Starting through the fragment sends the result to that fragment's onActivityResult
            // instead of the activity's.
            fragment.startActivityForResult(createIntent(context, song, excludedActions), requestCode)
        }
    }
}
