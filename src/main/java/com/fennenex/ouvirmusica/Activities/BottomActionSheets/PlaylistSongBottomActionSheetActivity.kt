/*
 * Shows a bottom sheet of actions for one song inside a playlist and returns the chosen action to
 * the activity that opened it. startFromActivity packs the playlist's type and ids plus the song's
 * source, source id, position, name, artist name and artist image into intent extras. onCreate
 * reads them back, builds the action list and fills the header. The adapter and header are
 * assigned only in createAdapter and createHeaderView, so those must have run before onCreate
 * calls updateActions. A tapped action becomes a result code carrying the song's identifying data,
 * and the sheet closes.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.fennenex.ouvirmusica.R
import unnamed.BottomSheetHeader
import unnamed.Artist
import unnamed.MediaArtist
import unnamed.BaseSong
import unnamed.BottomActionSheetAdapter
import unnamed.CustomDefaultActionData
import com.bumptech.glide.Glide
import unnamed.MediaItem
import unnamed.DefaultAction
import unnamed.MusicPlaylist
import unnamed.MusicPlaylist.PlaylistType

class PlaylistSongBottomActionSheetActivity : BottomActionSheetActivity(), BottomActionSheetAdapter.ActionSheetListener {

    /*
     *
     * Constants and fields
     *
     */
    private lateinit var playlistType: PlaylistType

    private var playlistDbId: Long? = null
    private var lyricsId: Int? = null
    /**
     * Where the song comes from; onCreate requires it, and updateActions trims the action list by
     * it.
     */
    private lateinit var songSource: MediaItem.ArtistSource
    /**
     * Id of the song within its source; onCreate asserts that it is present.
     */
    private lateinit var songSourceId: String
    /**
     * Position of the song in the playlist, returned with every result alongside the source id.
     */
    private var songIndex: Int = -1
    private var songName: String? = null
    private var artistName: String? = null
    private var artistImageUrl: String? = null

    private lateinit var adapter: BottomActionSheetAdapter
    private lateinit var headerView: BottomSheetHeader

    companion object {

        private const val BUNDLE_PLAYLIST_TYPE = "bk_playlist_type"
        private const val BUNDLE_PLAYLIST_DB_ID = "bk_playlist_db_id"
        private const val BUNDLE_PLAYLIST_LETRAS_ID = "bk_playlist_letras_id"
        private const val BUNDLE_SONG_SOURCE = "bk_song_source"
        private const val BUNDLE_SONG_SOURCE_ID = "bk_song_source_id"
        private const val BUNDLE_SONG_INDEX = "bk_song_index"
        private const val BUNDLE_SONG_NAME = "bk_song_name"
        private const val BUNDLE_SONG_ARTIST_NAME = "bk_song_artist_name"
        private const val BUNDLE_ARTIST_IMAGE_URL = "bk_artist_image_url"

        private const val RESULT_DATA_PLAYLIST_DB_ID = ""
        private const val RESULT_DATA_PLAYLIST_LETRAS_ID = ""
        /**
         * Keys for the song identity that onDefaultActionClick attaches to every result.
         */
        private const val RESULT_DATA_SONG_SOURCE = "rdk_song_source"
        private const val RESULT_DATA_SONG_SOURCE_ID = "rdk_song_source_id"
        private const val RESULT_DATA_SONG_INDEX = "rdk_song_index"

        /**
         * Result codes sent in place of RESULT_OK, one per action this sheet can return.
         */
        const val RESULT_ADD_AS_THE_NEXT_OF_THE_QUEUE = 100
        const val RESULT_ADD_TO_THE_END_OF_THE_QUEUE = 101
        const val RESULT_ADD_TO_A_PLAYLIST = 102
        const val RESULT_ADD_TO_FAVORITES = 103
        const val RESULT_REMOVE_FROM_FAVORITES = 104
        const val RESULT_NAVIGATE_TO_THE_ARTIST = 105
        const val RESULT_REMOVE_FROM_PLAYLIST = 106
        const val RESULT_SHARE = 107

        @JvmStatic
        fun startFromActivity(activity: Activity,
                              playlist: MusicPlaylist,
                              song: BaseSong,
                              index: Int,
                              requestCode: Int) {
            // Started for a result because the chosen action comes back only as the result code.
            activity.startActivityForResult(
                    PlaylistSongBottomActionSheetActivity.createIntent(
                            activity,
                            playlist,
                            song,
                            index
                    ),
                    requestCode
            )
        }

        private fun createIntent(context: Context,
                                 playlist: MusicPlaylist,
                                 song: BaseSong,
                                 index: Int): Intent {
            val intent = Intent(context, PlaylistSongBottomActionSheetActivity::class.java)
            // The playlist ids are put only when non-null, so onCreate reads a missing id as null.
            playlist.localId?.let { intent.putExtra(BUNDLE_PLAYLIST_DB_ID, it) }
            playlist.serverId?.let { intent.putExtra(BUNDLE_PLAYLIST_LETRAS_ID, it) }
            intent.putExtra(BUNDLE_PLAYLIST_TYPE, playlist.type)

            intent.putExtra(BUNDLE_SONG_SOURCE, song.source)
            intent.putExtra(BUNDLE_SONG_SOURCE_ID, song.sourceId)
            intent.putExtra(BUNDLE_SONG_INDEX, index)
            intent.putExtra(BUNDLE_SONG_NAME, song.name)
            intent.putExtra(BUNDLE_SONG_ARTIST_NAME, song.artistName)
            // The safe-call chain makes this null when the song has no artist or the artist has no
            // thumbnail.
            intent.putExtra(BUNDLE_ARTIST_IMAGE_URL, song.artist?.thumbnail?.thumbUrl)
            return intent
        }

    }

    /**
     * Builds the result from the playlist ids and the song's source, source id and index, picks
     * the code for the tapped action and finishes, so each tap ends the activity.
     */
    override fun onDefaultActionClick(action: DefaultAction) {
        val data = Intent()
        data.putExtra(RESULT_DATA_PLAYLIST_DB_ID, playlistDbId)
        data.putExtra(RESULT_DATA_PLAYLIST_LETRAS_ID, lyricsId)
        data.putExtra(RESULT_DATA_SONG_SOURCE, songSource)
        data.putExtra(RESULT_DATA_SONG_SOURCE_ID, songSourceId)
        data.putExtra(RESULT_DATA_SONG_INDEX, songIndex)
        when (action) {
            DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE -> setResult(RESULT_ADD_AS_THE_NEXT_OF_THE_QUEUE, data)
            DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE -> setResult(RESULT_ADD_TO_THE_END_OF_THE_QUEUE, data)
            DefaultAction.ADD_TO_A_PLAYLIST -> setResult(RESULT_ADD_TO_A_PLAYLIST, data)
            DefaultAction.ADD_TO_FAVORITES -> setResult(RESULT_ADD_TO_FAVORITES, data)
            DefaultAction.REMOVE_FROM_FAVORITES -> setResult(RESULT_REMOVE_FROM_FAVORITES, data)
            DefaultAction.NAVIGATE_TO_THE_ARTIST -> setResult(RESULT_NAVIGATE_TO_THE_ARTIST, data)
            DefaultAction.REMOVE_FROM_PLAYLIST -> setResult(RESULT_REMOVE_FROM_PLAYLIST, data)
            DefaultAction.SHARE -> setResult(RESULT_SHARE, data)
            else -> throw RuntimeException("Action not supported: $action")
        }
        finish()
    }

    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {
        // NOOP
    }

    override fun createAdapter(): BottomActionSheetAdapter {
        // Kept in a field so updateActions can set its data; the listener registration sends taps
        // to onDefaultActionClick.
        adapter = BottomActionSheetAdapter(this, Glide.with(this))
        adapter.setListener(this)
        return adapter
    }

    override fun createHeaderView(): View {
        headerView = BottomSheetHeader(this)
        return headerView
    }

    /**
     * Starts from six actions and trims them first by playlist type, then by song source. For
     * example, a LOCAL_STREAM song in a USER playlist keeps both queue actions,
     * REMOVE_FROM_PLAYLIST and SHARE, while an ACR song in an ONLINE playlist keeps only the two
     * queue actions and SHARE.
     */
    private fun updateActions() {
        val actions = mutableListOf(
                DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE,
                DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE,
                DefaultAction.ADD_TO_A_PLAYLIST,
                DefaultAction.NAVIGATE_TO_THE_ARTIST,
                DefaultAction.REMOVE_FROM_PLAYLIST,
                DefaultAction.SHARE
        )

        when (playlistType) {
            PlaylistType.FAVORITE -> {
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.REMOVE_FROM_FAVORITES)
            }
            PlaylistType.ONLINE -> {
                // Songs in ONLINE playlists are not offered removal from the playlist.
                actions.remove(DefaultAction.REMOVE_FROM_PLAYLIST)
            }
            else -> {}
        }
        when (songSource) {
            MediaItem.ArtistSource.LETRAS -> {
                actions.remove(DefaultAction.DELETE)
            }
            // Songs from this source lose artist navigation and adding to a playlist.
            MediaItem.ArtistSource.LOCAL_STREAM -> {
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)

                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.REMOVE_FROM_FAVORITES)

                actions.remove(DefaultAction.DELETE)
            }
            MediaItem.ArtistSource.ACR -> {
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)

                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.REMOVE_FROM_FAVORITES)

                actions.remove(DefaultAction.DELETE)
            }
            else -> {}
        }

        // The adapter receives each action's display data in list order.
        adapter.setData(actions.map { it.data })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        // Without extras the sheet closes at once and no action result code is set.
        if (extras == null) {
            finish()
            return
        }

        // get returns null for an absent key, so a playlist without an id yields null rather than
        // 0; the casts throw if a value of another type was stored.
        playlistDbId = extras.get(BUNDLE_PLAYLIST_DB_ID) as Long?
        lyricsId = extras.get(BUNDLE_PLAYLIST_LETRAS_ID) as Int?
        playlistType = extras.getSerializable(BUNDLE_PLAYLIST_TYPE) as PlaylistType
        // Source and source id are required; a missing one fails its cast or assertion and throws
        // here.
        songSource = extras.getSerializable(BUNDLE_SONG_SOURCE) as MediaItem.ArtistSource
        songSourceId = extras.getString(BUNDLE_SONG_SOURCE_ID)!!
        // A missing index reads as 0.
        songIndex = extras.getInt(BUNDLE_SONG_INDEX)
        songName = extras.getString(BUNDLE_SONG_NAME)
        artistName = extras.getString(BUNDLE_SONG_ARTIST_NAME)
        artistImageUrl = extras.getString(BUNDLE_ARTIST_IMAGE_URL)

        // Needs the adapter plus the playlistType and songSource read above; it does not touch the
        // header.
        updateActions()
        // A null or empty name falls back to the value from getUnknownSongName, and likewise the
        // artist to getUnknownArtistName.
        headerView.setTitle(if (!songName.isNullOrEmpty()) songName!! else BaseSong.getUnknownSongName(this))
        headerView.setSubtitle(if (!artistName.isNullOrEmpty()) artistName!! else MediaArtist.getUnknownArtistName(this))
        headerView.loadImage(
                manager = Glide.with(this),
                url = artistImageUrl,
                placeholderResId = R.drawable.ic_placeholder_musica,
                imageType = BottomSheetHeader.ImageType.CIRCULAR,
                shape = BottomSheetHeader.Shape.SQUARE,
                backgroundColorId = ContextCompat.getColor(this, R.color.transparent),
                imagePadding = 0
        )
    }
}
