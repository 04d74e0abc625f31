/*
 * Shows a bottom sheet of actions for one playlist and returns the chosen action to the screen
 * that opened it. A caller starts it through startFromActivity or startFromFragment, which pack
 * the playlist's type, ids, title, subtitle, image, color and song count into intent extras.
 * onCreate unpacks them, fills the header according to the playlist type and then builds the
 * action list. The header and adapter fields are assigned only in createHeaderView and
 * createAdapter, so those must have run before onCreate uses them. A tap on an action sets a
 * result code with the playlist's identifying data and closes the sheet.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.R
import unnamed.BottomSheetHeader
import unnamed.BottomActionSheetAdapter
import unnamed.CustomDefaultActionData
import com.bumptech.glide.Glide
import unnamed.DefaultAction
import unnamed.MusicPlaylist
import unnamed.MusicPlaylist.PlaylistType

class PlaylistBottomActionSheetActivity : BottomActionSheetActivity(), BottomActionSheetAdapter.ActionSheetListener {

    /*
     *
     * Constants and fields
     *
     */
    private lateinit var playlistType: PlaylistType
    /**
     * Null when the playlist has no localId; onCreate checks for the key instead of reading a
     * default, so a missing id never turns into 0.
     */
    private var playlistDbId: Long? = null
    private var lyricsId: Int? = null
    private lateinit var playlistTitle: String
    private var subtitle: String? = null
    private var imageUrl: String? = null
    private var color: Int? = null
    /**
     * Number of songs supplied by the caller; zero hides the queue and song editing actions for
     * every playlist type except ONLINE.
     */
    private var songCount: Int = 0

    private lateinit var adapter: BottomActionSheetAdapter
    private lateinit var headerView: BottomSheetHeader

    companion object {

        private val TAG = PlaylistBottomActionSheetActivity::class.java.simpleName

        /**
         * Keys for the extras that createIntent writes and onCreate reads back; both sides must
         * agree on key and value type, e.g. the db id as a Long and the server id as an Int.
         */
        private const val BUNDLE_PLAYLIST_TYPE = "bk_playlist_type"
        private const val BUNDLE_PLAYLIST_DB_ID = "bk_playlist_db_id"
        private const val BUNDLE_PLAYLIST_LETRAS_ID = "bk_playlist_letras_id"
        private const val BUNDLE_PLAYLIST_TITLE = "bk_playlist_title"
        private const val BUNDLE_PLAYLIST_SUBTITLE = "bk_playlist_subtitle"
        private const val BUNDLE_PLAYLIST_IMAGE_URL = "bk_playlist_image_url"
        private const val BUNDLE_PLAYLIST_COLOR = "bk_playlist_color"
        private const val BUNDLE_PLAYLIST_SONG_COUNT = "bk_playlist_song_count"

        /**
         * Keys for the data that onDefaultActionClick attaches to every result, so the result
         * names the playlist the action applies to.
         */
        private const val RESULT_DATA_PLAYLIST_TYPE = "rdk_playlist_type"
        private const val RESULT_DATA_PLAYLIST_DB_ID = "rdk_playlist_db_id"
        private const val RESULT_DATA_PLAYLIST_LETRAS_ID = "rdk_playlist_letras_id"
        private const val RESULT_DATA_PLAYLIST_TITLE = "rdk_playlist_title"

        /**
         * Result codes sent back in place of RESULT_OK, one per supported action; the chosen
         * action is told apart only by this code.
         */
        const val RESULT_ADD_AS_THE_NEXT_OF_THE_QUEUE = 100
        const val RESULT_ADD_TO_THE_END_OF_THE_QUEUE = 101
        const val RESULT_RENAME_PLAYLIST = 102
        const val RESULT_EDIT_SONGS = 103
        const val RESULT_DELETE = 104
        const val RESULT_SHARE = 105

        @JvmStatic
        fun startFromActivity(activity: Activity,
                              playlist: MusicPlaylist,
                              songCount: Int,
                              requestCode: Int) {
            // The sheet reports back only through its result, so it must be started for a result
            // with the caller's request code.
            activity.startActivityForResult(
                    PlaylistBottomActionSheetActivity.createIntent(
                            activity,
                            playlist,
                            songCount
                    ),
                    requestCode
            )
        }

        @JvmStatic
        fun startFromFragment(fragment: Fragment,
                              playlist: MusicPlaylist,
                              songCount: Int,
                              requestCode: Int) {
            fragment.startActivityForResult(
                    PlaylistBottomActionSheetActivity.createIntent(
                            fragment.requireContext(),
                            playlist,
                            songCount
                    ),
                    requestCode
            )
        }

        private fun createIntent(context: Context,
                                 playlist: MusicPlaylist,
                                 songCount: Int): Intent {
            val intent = Intent(context, PlaylistBottomActionSheetActivity::class.java)
            intent.putExtra(BUNDLE_PLAYLIST_TYPE, playlist.type)
            // Optional values are put only when non-null, so their keys are absent rather than
            // holding null; onCreate relies on containsKey or a null getString for this.
            playlist.localId?.let { intent.putExtra(BUNDLE_PLAYLIST_DB_ID, it) }
            playlist.serverId?.let { intent.putExtra(BUNDLE_PLAYLIST_LETRAS_ID, it) }
            intent.putExtra(BUNDLE_PLAYLIST_TITLE, playlist.title)
            playlist.displaySubtitle?.let { intent.putExtra(BUNDLE_PLAYLIST_SUBTITLE, it) }
            playlist.imageUrl?.let { intent.putExtra(BUNDLE_PLAYLIST_IMAGE_URL, it) }
            // The extra holds the primary value that ColorHelper derives from the playlist color,
            // not the raw color itself.
            playlist.color?.let { intent.putExtra(BUNDLE_PLAYLIST_COLOR, ColorHelper.fromColor(it).primary) }
            intent.putExtra(BUNDLE_PLAYLIST_SONG_COUNT, songCount)
            return intent
        }

    }

    /**
     * Packs the playlist's type, title and whichever ids exist into the result, maps the tapped
     * action to its result code and closes the sheet, so one tap always ends the activity.
     */
    override fun onDefaultActionClick(action: DefaultAction) {
        val data = Intent()
        data.putExtra(RESULT_DATA_PLAYLIST_TYPE, playlistType)
        playlistDbId?.let { data.putExtra(RESULT_DATA_PLAYLIST_DB_ID, it) }
        lyricsId?.let { data.putExtra(RESULT_DATA_PLAYLIST_LETRAS_ID, it) }
        data.putExtra(RESULT_DATA_PLAYLIST_TITLE, playlistTitle)
        when (action) {
            DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE -> setResult(RESULT_ADD_AS_THE_NEXT_OF_THE_QUEUE, data)
            DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE -> setResult(RESULT_ADD_TO_THE_END_OF_THE_QUEUE, data)
            DefaultAction.RENAME_PLAYLIST -> setResult(RESULT_RENAME_PLAYLIST, data)
            DefaultAction.EDIT_SONGS -> setResult(RESULT_EDIT_SONGS, data)
            DefaultAction.DELETE -> setResult(RESULT_DELETE, data)
            DefaultAction.SHARE -> setResult(RESULT_SHARE, data)
            else -> throw RuntimeException("Action not supported: $action")
        }
        finish()
    }

    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {
        // NOOP
    }

    override fun createAdapter(): BottomActionSheetAdapter {
        // Kept in a field so updateActions can later set its data; registering this activity as
        // listener routes taps to onDefaultActionClick.
        adapter = BottomActionSheetAdapter(this, Glide.with(this))
        adapter.setListener(this)
        return adapter
    }

    override fun createHeaderView(): View {
        headerView = BottomSheetHeader(this)
        return headerView
    }

    /**
     * Starts from all six actions, removes those that do not fit the playlist type, then removes
     * the queue and editing actions for empty non-online playlists. For example, FAVORITE with 0
     * songs loses DELETE and SHARE, then both queue actions and EDIT_SONGS, leaving only
     * RENAME_PLAYLIST; ONLINE keeps both queue actions and SHARE whatever its song count.
     */
    private fun updateActions() {
        val actions = mutableListOf(
                DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE,
                DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE,
                DefaultAction.RENAME_PLAYLIST,
                DefaultAction.EDIT_SONGS,
                DefaultAction.DELETE,
                DefaultAction.SHARE
        )

        when (playlistType) {
            PlaylistType.USER ->
                actions.remove(DefaultAction.SHARE)
            PlaylistType.ONLINE -> {
                actions.remove(DefaultAction.RENAME_PLAYLIST)
                actions.remove(DefaultAction.EDIT_SONGS)
                actions.remove(DefaultAction.DELETE)
            }
            PlaylistType.FAVORITE -> {
                actions.remove(DefaultAction.DELETE)
                actions.remove(DefaultAction.SHARE)
            }
            // These types throw here; onCreate already throws for them before it reaches
            // updateActions.
            PlaylistType.SEARCH_HISTORY, PlaylistType.TEMPORARY -> throw RuntimeException("Playlist type not accepted: $playlistType")
            // LAST_LISTENED with no songs ends up with an empty list, since EDIT_SONGS and the two
            // queue actions are all it keeps.
            PlaylistType.LAST_LISTENED -> {
                actions.remove(DefaultAction.RENAME_PLAYLIST)
                actions.remove(DefaultAction.DELETE)
                actions.remove(DefaultAction.SHARE)
            }
        }

        // remove the queue actions for non-online playlists without songs
        if (playlistType != PlaylistType.ONLINE && songCount == 0) {
            actions.remove(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE)
            actions.remove(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE)

            // and the song editing action for the same playlists
            actions.remove(DefaultAction.EDIT_SONGS)
        }

        // The adapter gets each action's display data, in the order of the list above.
        adapter.setData(actions.map { it.data })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without extras there is nothing to show, so the sheet closes at once and no action
        // result code is set.
        val extras = intent.extras
        if (extras == null) {
            finish()
            return
        }

        // Type and title are required: a missing type fails the cast and a missing title fails the
        // non-null assertion, both throwing here.
        playlistType = extras.getSerializable(BUNDLE_PLAYLIST_TYPE) as PlaylistType
        playlistDbId = if (extras.containsKey(BUNDLE_PLAYLIST_DB_ID)) extras.getLong(BUNDLE_PLAYLIST_DB_ID) else null
        lyricsId = if (extras.containsKey(BUNDLE_PLAYLIST_LETRAS_ID)) extras.getInt(BUNDLE_PLAYLIST_LETRAS_ID) else null
        playlistTitle = extras.getString(BUNDLE_PLAYLIST_TITLE)!!
        subtitle = extras.getString(BUNDLE_PLAYLIST_SUBTITLE)
        color = if (extras.containsKey(BUNDLE_PLAYLIST_COLOR)) extras.getInt(BUNDLE_PLAYLIST_COLOR) else null
        imageUrl = extras.getString(BUNDLE_PLAYLIST_IMAGE_URL)
        // A missing count reads as 0, which hides the queue actions for non-online playlists.
        songCount = extras.getInt(BUNDLE_PLAYLIST_SONG_COUNT, 0)

        when (playlistType) {
            PlaylistType.USER -> {
                // Converts 6dp of padding to pixels for this screen, e.g. 12px at a density of
                // 2.0; toInt drops any fraction.
                val imagePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics).toInt()
                headerView.setTitle(playlistTitle)
                // songCount is both the plural selector and the format argument, so 1 picks the
                // singular form and prints 1.
                headerView.setSubtitle(headerView.context.resources.getQuantityString(R.plurals.songs_number, songCount, songCount))
                headerView.loadImage(
                        manager = Glide.with(this),
                        url = imageUrl,
                        placeholderResId = R.drawable.ic_playlist_placeholder_lista,
                        imageType = BottomSheetHeader.ImageType.CIRCULAR,
                        shape = BottomSheetHeader.Shape.ROUNDED_CORNERS_SQUARE,
                        backgroundColorId = color ?: ContextCompat.getColor(this, R.color.md_grey_900),
                        imagePadding = imagePadding
                )
            }
            PlaylistType.ONLINE,
            PlaylistType.LAST_LISTENED,
            PlaylistType.FAVORITE -> {
                headerView.setTitle(playlistTitle)
                // These types show the caller's subtitle, or an empty one when none was passed,
                // instead of a song count.
                headerView.setSubtitle(subtitle ?: "")
                headerView.loadImage(
                        manager = Glide.with(this),
                        url = imageUrl,
                        placeholderResId = R.drawable.ic_placeholder_playlists_16dp_padding,
                        imageType = BottomSheetHeader.ImageType.ROUNDED_CORNERS,
                        shape = BottomSheetHeader.Shape.RECT_W156_H90,
                        backgroundColorId = color ?: ContextCompat.getColor(this, R.color.md_grey_300),
                        imagePadding = 0
                )
            }
            PlaylistType.SEARCH_HISTORY,
            PlaylistType.TEMPORARY -> throw RuntimeException("Playlist type not accepted: $playlistType")
        }
        // Runs last, after playlistType and songCount are set, because the action list depends on
        // both.
        updateActions()
    }
}
