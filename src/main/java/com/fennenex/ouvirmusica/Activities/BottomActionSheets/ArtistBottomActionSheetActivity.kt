/*
 * Shows a bottom action sheet for one artist and returns the user's choice to the caller as an
 * activity result. The Launcher companion packs the artist's source, id, name, image URL and album
 * list into intent extras. onCreate unpacks them after the base class has built the adapter and
 * header, and populateItems fills the rows: Listen, up to three albums, then Share. Clicks finish
 * with result code 100 (Listen), 101 (an album) or 102 (Share), each carrying the artist's source,
 * id and name under rdk_ keys. ParcelableAlbum carries each album across the intent.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fennenex.ouvirmusica.R
import kotlin.math.min
import unnamed.ActionType
import unnamed.AlbumImageSearcher
import unnamed.MediaAlbum
import unnamed.MediaArtist
import unnamed.BottomSheetHeader
import unnamed.BottomActionSheetAdapter
import unnamed.BottomActionSheetAdapter.ActionSheetListener
import unnamed.ContentItem
import unnamed.CustomDefaultActionData
import unnamed.CustomDefaultActionData.Shape
import unnamed.DefaultAction
import com.bumptech.glide.Glide
import unnamed.IdentifiedItem
import unnamed.LogBuffer
import unnamed.MediaItem.ArtistSource

class ArtistBottomActionSheetActivity : BottomActionSheetActivity(), ActionSheetListener {

    companion object Launcher {

        /**
         * A ContentItem artist contributes its tracks as the album list, and any other artist
         * contributes its albums. Each entry's sourceId is asserted non-null, so one missing id
         * throws while the intent is built. Every ParcelableAlbum takes the artist's source rather
         * than one of its own.
         */
        fun createIntent(context: Context, artist: MediaArtist): Intent {
            val albums = if (artist is ContentItem) artist.tracks else artist.albums

            val intent = Intent(context, ArtistBottomActionSheetActivity::class.java)
            intent.putExtra("bk_artist_source", artist.source)
            intent.putExtra("bk_artist_source_id", artist.sourceId)
            intent.putExtra("bk_artist_name", artist.name)
            val photo = artist.thumbnail
            intent.putExtra("bk_artist_image_url", photo?.pathOrImageUrl)
            val parcelableAlbums = albums.map {
                ParcelableAlbum(
                    artist.source,
                    it.sourceId!!,
                    it.name,
                    it.coverPhoto?.pathOrImageUrl
                )
            }
            intent.putParcelableArrayListExtra("bk_albums", ArrayList(parcelableAlbums))

            return intent
        }

        /**
         * JvmStatic lets Java callers reach this as a static method on the activity class.
         */
        @JvmStatic
        fun startForResult(
            activity: Activity,
            artist: MediaArtist,
            requestCode: Int
        ) {
            activity.startActivityForResult(createIntent(activity, artist), requestCode)
        }

        /**
         * Starting from the fragment delivers the result to that fragment's onActivityResult
         * rather than to the host activity's.
         */
        fun startForResultFromFragment(
            fragment: Fragment,
            artist: MediaArtist,
            requestCode: Int
        ) {
            val context = fragment.requireContext()
            fragment.startActivityForResult(
                createIntent(context, artist), requestCode
            )
        }
    }


    /**
     * Set in onCreate from the launch extras and copied into every result intent.
     */
    lateinit var artistSource: ArtistSource
    lateinit var artistSourceId: String


    var artistName: String? = null


    var artistImageUrl: String? = null


    /**
     * Full album list from the intent; only the first three become rows.
     */
    lateinit var albums: List<ParcelableAlbum>


    private lateinit var headerView: BottomSheetHeader
    private lateinit var adapter: BottomActionSheetAdapter

    override fun createAdapter(): BottomActionSheetAdapter {
        adapter = BottomActionSheetAdapter(this, Glide.with(this)).apply {
            setListener(this@ArtistBottomActionSheetActivity)
        }
        return adapter
    }

    override fun createHeaderView(): View {
        headerView = BottomSheetHeader(this)
        return headerView
    }

    /**
     * Both supported actions reply with the artist's source, id and name. LISTEN also starts a log
     * entry of type DISPLAY_LYRICS before setting code 100, SHARE sets code 102, and any other
     * DefaultAction throws instead of finishing.
     */
    override fun onDefaultActionClick(action: DefaultAction) {

        val resultData = Intent().apply {
            putExtra("rdk_artist_source", artistSource)
            putExtra("rdk_artist_source_id", artistSourceId)
            putExtra("rdk_artist_name", artistName)
        }

        when (action) {
            DefaultAction.LISTEN -> {
                LogBuffer.logHelper.start(ActionType.DISPLAY_LYRICS)
                setResult(100, resultData)
            }

            DefaultAction.SHARE -> {
                setResult(102, resultData)
            }

            else -> {
                throw RuntimeException("Action not supported: $action")
            }
        }

        finish()
    }

    /**
     * Expects the clicked row's representedObject to be a ParcelableAlbum, whose id and name are
     * added under rdk_album_ keys with result code 101. Any other class throws, and a null
     * representedObject fails the non-null assertion.
     */
    override fun onCustomActionClick(action: CustomDefaultActionData<*>) {

        val resultData = Intent().apply {
            putExtra("rdk_artist_source", artistSource)
            putExtra("rdk_artist_source_id", artistSourceId)
            putExtra("rdk_artist_name", artistName)
        }


        val parcelableAlbum = action.representedObject
        if (parcelableAlbum is ParcelableAlbum) {
            resultData.putExtra("rdk_album_source_id", parcelableAlbum.albumSourceId)
            resultData.putExtra("rdk_album_name", parcelableAlbum.albumName)
        } else {
            val shortClassName = action.representedObject!!.javaClass.simpleName
            throw RuntimeException("Custom Action Data's representedObject class not supported ($shortClassName)")
        }
        setResult(101, resultData)
        finish()
    }



    /**
     * The suppression covers the identity comparison on artistSource further down.
     */
    @Suppress("DEPRECATED_IDENTITY_EQUALS")
    private fun populateItems() {
        // Rows keep a fixed order: Listen first, then at most three albums, then Share last. Five
        // albums give 1 + 3 + 1 = 5 items, and no albums give just Listen and Share.
        val items = arrayListOf<IdentifiedItem>(DefaultAction.LISTEN.data)


        val albumsCount = min(albums.size, 3)


        for (i in 0 until albumsCount) {
            val album = albums[i]


            val albumImageUrl = album.albumImageUrl


            val hasAlbumName = !album.albumName.isNullOrEmpty()
            // A null or empty album name falls back to the unknown-album label.
            val aux = if (hasAlbumName) album.albumName else MediaAlbum.getUnknownAlbumName(this)


            val customAction = CustomDefaultActionData(
                album.albumSourceId,
                albumImageUrl,
                placeholderResource = R.drawable.ic_placeholder_album,
                imageStyle = Shape.ROUNDED_CORNERS,
                title = aux,
                data = album
            )
            items.add(customAction)


            // Only local artists look up an on-device image. The lookup answers through a
            // callback, so the row is added with albumImageUrl first, and its icon may be replaced
            // later.
            if (artistSource === ArtistSource.LOCAL) {
                AlbumImageSearcher.resolveLocalImagePath(this, album.albumSourceId) { local: String? ->

                    if (isFinishing) {
                        return@resolveLocalImagePath
                    }

                    if (local.isNullOrEmpty()) {
                        return@resolveLocalImagePath
                    }

                    customAction.icon = local


                    // The row's position is looked up in items when the callback runs, and only
                    // that row is redrawn.
                    val currentIndex = items.indexOf(customAction)
                    adapter.notifyItemChanged(currentIndex)
                }
            }
        }

        items.add(DefaultAction.SHARE.data)
        // Rows reach the adapter only here, after Share has been appended.
        adapter.setData(items)
    }

    /**
     * super.onCreate has already run createAdapter and createHeaderView, so headerView and adapter
     * are set here. Without extras the method returns before filling any field or row.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = intent.extras ?: return

        // Source and id are required: a missing source fails the cast, and a missing id fails the
        // non-null assertion.
        artistSource = arguments.getSerializable("bk_artist_source") as ArtistSource
        artistSourceId = arguments.getString("bk_artist_source_id")!!
        artistName = arguments.getString("bk_artist_name")
        artistImageUrl = arguments.getString("bk_artist_image_url")


        albums =
            arguments.getParcelableArrayList<ParcelableAlbum>("bk_albums")!!

        // The header shows the artist name, or the unknown-artist label when the name is null or
        // empty. It has no subtitle and shows a circular image on a transparent background.
        headerView.run {
            val artistName = artistName
            setTitle(if (artistName.isNullOrEmpty()) MediaArtist.getUnknownArtistName(this@ArtistBottomActionSheetActivity) else artistName)
            setSubtitleVisible(visible = false)
            loadImage(
                manager = Glide.with(this@ArtistBottomActionSheetActivity),
                url = artistImageUrl,
                placeholderResId = R.drawable.ic_placeholder_artista,
                imageType = BottomSheetHeader.ImageType.CIRCULAR,
                shape = BottomSheetHeader.Shape.SQUARE,
                backgroundColorId = ContextCompat.getColor(
                    this@ArtistBottomActionSheetActivity,
                    R.color.transparent
                ),
                imagePadding = 0
            )
        }

        // Rows come last because populateItems reads albums and artistSource, which are set above.
        populateItems()
    }

    /**
     * Album fields carried through the intent; createIntent fills albumSource from the artist.
     */
    data class ParcelableAlbum(
        val albumSource: ArtistSource,
        val albumSourceId: String,
        val albumName: String?,
        var albumImageUrl: String?
    ) : Parcelable {

        /**
         * The write order must match the reading constructor: source, id, name, image URL.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeSerializable(albumSource)
                writeString(albumSourceId)
                writeString(albumName)
                writeString(albumImageUrl)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android locates the creator through the static CREATOR field that this named companion
         * produces.
         */
        companion object CREATOR : Parcelable.Creator<ParcelableAlbum> {
            override fun createFromParcel(parcel: Parcel): ParcelableAlbum {
                return ParcelableAlbum(parcel)
            }

            override fun newArray(size: Int): Array<ParcelableAlbum?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads in the same order as writeToParcel; a null id fails the non-null assertion.
         */
        constructor(parcel: Parcel) : this(
            albumSource = parcel.readSerializable() as ArtistSource,
            albumSourceId = parcel.readString()!!,
            albumName = parcel.readString(),
            albumImageUrl = parcel.readString()
        )


    }
}
