/*
 * Shows a bottom action sheet for one album and hands the chosen action back to the caller as an
 * activity result. The companion packs the album's source, source id, name, joined artist names,
 * image URL and any excluded actions into the Intent, and onCreate reads them back to fill the
 * header and build the action list. The base class calls createAdapter and createHeaderView, which
 * store adapter and headerView, and onCreate reads both after super.onCreate, so the lateinit
 * reads throw if they are not set by then. Clicking a default action sets a result code with the
 * album source and id, then finishes.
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

import unnamed.ActionType
import unnamed.MediaAlbum
import unnamed.BottomSheetHeader
import unnamed.Artist
import unnamed.BottomActionSheetAdapter
import unnamed.CustomDefaultActionData
import unnamed.DefaultAction
import com.bumptech.glide.Glide
import unnamed.LogBuffer
import unnamed.AlbumImageSearcher
import unnamed.MediaItem

class AlbumBottomActionSheetActivity : BottomActionSheetActivity(), BottomActionSheetAdapter.ActionSheetListener {

    companion object {

        /**
         * Artists with a null name are dropped and the rest are joined with the default ", "
         * separator, so artists A, null and B give "A, B". The image extra is null when the album
         * has no largePhoto.
         */
        private fun buildIntent(
            context: Context,
            album: MediaAlbum,
            excludedActions: ArrayList<DefaultAction>?,
        ): Intent {
            val intent = Intent(context, AlbumBottomActionSheetActivity::class.java)
            intent.putExtra("bk_album_source", album.source)
            intent.putExtra("bk_album_source_id", album.sourceId)
            intent.putExtra("bk_album_name", album.name)
            intent.putExtra("bk_album_artists_name", album.artists.mapNotNull { it.name }.joinToString())
            intent.putExtra("bk_album_image_url", album.largePhoto?.imageUrl)
            intent.putExtra("bk_excluded_actions", excludedActions)
            return intent
        }

        /**
         * JvmOverloads gives Java callers overloads with and without excludedActions. The result
         * comes back to the activity's onActivityResult under requestCode.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            activity: Activity,
            album: MediaAlbum,
            requestCode: Int,
            excludedActions: ArrayList<DefaultAction>? = null,
        ) {
            val intent = buildIntent(activity, album, excludedActions)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * The result is delivered to the fragment's onActivityResult. requireContext throws if the
         * fragment is not attached.
         */
        fun startFromFragment(
            fragment: Fragment,
            album: MediaAlbum,
            requestCode: Int,
            excludedActions: ArrayList<DefaultAction>? = null,
        ) {
            val intent = buildIntent(fragment.requireContext(), album, excludedActions)
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {
        // Custom actions are ignored
    }

    /**
     * Every result carries the album source and source id so the caller can tell which album was
     * acted on. Each action maps to its own result code, so SHARE returns 105 and LISTEN returns
     * 100.
     */
    override fun onDefaultActionClick(action: DefaultAction) {
        val intent = Intent()

        // Extras shared by every result
        intent.putExtra("rdk_album_source", albumSource)
        intent.putExtra("rdk_album_source_id", albumSourceId)

        when(action) {
            DefaultAction.LISTEN -> {
                LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
                setResult(100, intent)
            }
            DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE -> {
                setResult(101, intent)
            }
            DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE -> {
                setResult(102, intent)
            }
            DefaultAction.ADD_TO_A_PLAYLIST -> {
                setResult(103, intent)
            }
            DefaultAction.NAVIGATE_TO_THE_ARTIST -> {
                setResult(104, intent)
            }
            DefaultAction.SHARE -> {
                setResult(105, intent)
            }
            else -> {
                // Only the six actions populateActions can list have a code. Any other action
                // throws here, before setResult or finish.
                throw RuntimeException("Action not supported: $action")
            }
        }
        // finish runs only after setResult, so the caller receives the chosen code together with
        // the intent.
        finish()
    }

    private lateinit var adapter: BottomActionSheetAdapter
    private lateinit var headerView: BottomSheetHeader

    /**
     * albumSource and albumSourceId are lateinit. onCreate assigns them, and onDefaultActionClick
     * and populateActions read them.
     */
    private lateinit var albumSource : MediaItem.ArtistSource
    private lateinit var albumSourceId : String
    private var albumName: String? = null
    private var albumArtistsName: String? = null
    private var albumImageUrl: String? = null
    private var excludedActions: ArrayList<DefaultAction>? = null

    /**
     * The adapter uses this activity's Glide manager and this activity as listener, so clicks come
     * back to onDefaultActionClick or onCustomActionClick.
     */
    override fun createAdapter(): BottomActionSheetAdapter {
        val glide = Glide.with(this)
        return BottomActionSheetAdapter(this, glide).also {
            it.setListener(this)
            adapter = it
        }
    }

    override fun createHeaderView(): View {
        return BottomSheetHeader(this).also {
            headerView = it
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras
        // When the activity is started without extras, it finishes without setting a result, so
        // the caller sees RESULT_CANCELED.
        if (extras == null) {
            finish()
            return
        }

        // Source and source id are required: a missing source fails the cast and a missing id
        // fails the !! check, and both throw. The name, artists, image URL and exclusions may be
        // null.
        albumSource = intent.getSerializableExtra("bk_album_source") as MediaItem.ArtistSource
        albumSourceId = intent.getStringExtra("bk_album_source_id")!!
        albumName = intent.getStringExtra("bk_album_name")
        albumArtistsName = intent.getStringExtra("bk_album_artists_name")
        albumImageUrl = intent.getStringExtra("bk_album_image_url")
        excludedActions = extras.getSerializable("bk_excluded_actions") as ArrayList<DefaultAction>?

        headerView.apply {
            // Album title
            val albumTitle = albumName?.takeIf { it.isNotEmpty() } ?: MediaAlbum.getUnknownAlbumName(this@AlbumBottomActionSheetActivity)
            setTitle(albumTitle)

            // Album subtitle
            val albumArtistName = albumArtistsName?.takeIf { it.isNotEmpty() } ?: Artist.getUnknownArtistName(this@AlbumBottomActionSheetActivity)
            setSubtitle(albumArtistName)

            // Album image
            loadImage(
                manager = Glide.with(this@AlbumBottomActionSheetActivity),
                url = albumImageUrl,
                placeholderResId = R.drawable.ic_placeholder_album,
                imageType = BottomSheetHeader.ImageType.ROUNDED_CORNERS,
                shape = BottomSheetHeader.Shape.SQUARE,
                backgroundColorId = ContextCompat.getColor(this@AlbumBottomActionSheetActivity, R.color.transparent),
                imagePadding = 0
            )
        }

        // A local album passed without an image URL gets its image looked up by source id. The
        // lookup reloads the header with the same style as the first load, replacing the
        // placeholder.
        if (albumImageUrl.isNullOrEmpty() && albumSource == MediaItem.ArtistSource.LOCAL) {
            AlbumImageSearcher.resolveLocalImagePath(this, albumSourceId) { imagePath ->
                if (isFinishing) {
                    return@resolveLocalImagePath
                }
                if (imagePath.isNullOrEmpty()) {
                    return@resolveLocalImagePath
                }

                headerView.apply {
                    loadImage(
                        manager = Glide.with(this@AlbumBottomActionSheetActivity),
                        url = imagePath,
                        placeholderResId = R.drawable.ic_placeholder_album,
                        imageType = BottomSheetHeader.ImageType.ROUNDED_CORNERS,
                        shape = BottomSheetHeader.Shape.SQUARE,
                        backgroundColorId = ContextCompat.getColor(this@AlbumBottomActionSheetActivity, R.color.transparent),
                        imagePadding = 0
                    )
                }
            }
        }

        populateActions()
    }

    /**
     * The list starts with six actions in display order. LOCAL_STREAM and ACR albums are cut down
     * to SHARE alone, and the caller's exclusions are removed after that. For example, a LOCAL
     * album excluding SHARE shows five actions, while an ACR album excluding SHARE shows none.
     */
    private fun populateActions() {
        val actions = mutableListOf(
            DefaultAction.LISTEN,
            DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE,
            DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE,
            DefaultAction.ADD_TO_A_PLAYLIST,
            DefaultAction.NAVIGATE_TO_THE_ARTIST,
            DefaultAction.SHARE,
        )

        when (albumSource) {
            MediaItem.ArtistSource.LOCAL_STREAM -> {
                actions.remove(DefaultAction.LISTEN)
                actions.remove(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE)
                actions.remove(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE)
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.REMOVE_FROM_FAVORITES)
                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)
            }
            MediaItem.ArtistSource.ACR -> {
                actions.remove(DefaultAction.LISTEN)
                actions.remove(DefaultAction.ADD_AS_THE_NEXT_OF_THE_QUEUE)
                actions.remove(DefaultAction.ADD_TO_THE_END_OF_THE_QUEUE)
                actions.remove(DefaultAction.ADD_TO_FAVORITES)
                actions.remove(DefaultAction.REMOVE_FROM_FAVORITES)
                actions.remove(DefaultAction.ADD_TO_A_PLAYLIST)
                actions.remove(DefaultAction.NAVIGATE_TO_THE_ARTIST)
            }
            else -> {
            }
        }

        excludedActions?.let {
            // removeAll drops every listed action. Entries that are not present are ignored.
            actions.removeAll(it)
        }

        // The adapter receives each action's data in the same order as the list.
        val actionData = actions.map { it.data }

        adapter.setData(actionData)
    }
}
