/*
 * Shows a sheet for one photo with Share and Download and reports the choice to the launching
 * activity. start first checks storage permission and, without it, returns without opening
 * anything. createIntent packs the photo, artist name and artist dns into extras. onCreate reads
 * them, lists the two actions and shows the artist name and the photo in the header. A tap returns
 * all three values with result code 100 for DOWNLOAD or 101 for SHARE and closes the sheet.
 */
package com.fennenex.ouvirmusica.Activities.BottomActionSheets

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.R
import unnamed.ActivityRestarter
import unnamed.MediaArtist
import unnamed.BottomActionSheetAdapter
import unnamed.BottomSheetHeader
import unnamed.CustomDefaultActionData
import unnamed.DefaultAction

class PhotoBottomSheetActivity : BottomActionSheetActivity(), BottomActionSheetAdapter.ActionSheetListener {

    private lateinit var headerView: BottomSheetHeader
    private lateinit var adapter: BottomActionSheetAdapter
    private lateinit var photo: Photo
    private lateinit var artistDns: String
    private var artistName: String? = null

    /**
     * Any action other than the two listed throws.
     */
    override fun onDefaultActionClick(action: DefaultAction) {
        val i = Intent()
        // The photo goes back as a Parcelable, the same way it arrived.
        i.putExtra("rdk_photo", photo)
        i.putExtra("rdk_artist_name", artistName)
        i.putExtra("rdk_artist_dns", artistDns)

        when (action) {
            DefaultAction.DOWNLOAD -> setResult(100, i)
            DefaultAction.SHARE -> setResult(101, i)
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
        val h = BottomSheetHeader(this)
        headerView = h
        return h
    }

    /**
     * Both actions are always offered. Unlike in the lyrics options sheet, nothing is filtered.
     */
    private fun populateActions() {
        val actions = arrayListOf(
            DefaultAction.SHARE,
            DefaultAction.DOWNLOAD
        )

        adapter.setData(actions.map { it.data })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // headerView and adapter are used below, so the base onCreate must have created them
        // through createHeaderView and createAdapter.
        super.onCreate(savedInstanceState)

        val extras = intent.extras ?: run {
            finish()
            return
        }

        // The photo extra is required; a missing one throws here. A null artist dns becomes empty.
        photo = extras.getParcelable("bk_photo")!!
        artistName = extras.getString("bk_artist_name")
        artistDns = extras.getString("bk_artist_dns") ?: ""

        populateActions()

        headerView.apply {
            // A null or empty artist name falls back to the unknown-artist name.
            setTitle(artistName.takeUnless { it.isNullOrEmpty() } ?: MediaArtist.getUnknownArtistName(this@PhotoBottomSheetActivity))
            // Only the title line is shown.
            setSubtitleVisible(false)
            // The header loads the photo's path or url and is given a placeholder drawable for
            // when that image is not shown.
            loadImage(
                manager = Glide.with(this@PhotoBottomSheetActivity),
                url = photo.pathOrImageUrl,
                placeholderResId = R.drawable.placeholder_photo_with_12dp_padding,
                imageType = BottomSheetHeader.ImageType.ROUNDED_CORNERS,
                shape = BottomSheetHeader.Shape.ROUNDED_CORNERS_SQUARE,
                backgroundColorId = ContextCompat.getColor(this@PhotoBottomSheetActivity, R.color.md_grey_300),
                imagePadding = 0
            )
        }
    }

    companion object {
        /**
         * Does no permission check, unlike start.
         */
        fun createIntent(context: Context, photo: Photo, artistName: String?, artistDns: String?): Intent {
            val i = Intent(context, PhotoBottomSheetActivity::class.java)
            i.putExtra("bk_photo", photo)
            i.putExtra("bk_artist_name", artistName)
            i.putExtra("bk_artist_dns", artistDns)
            return i
        }

        // Opens the sheet only when storage permission is granted
        @JvmStatic
        fun start(activity: Activity, photo: Photo, artistName: String?, artistDns: String?, requestCode: Int) {
            if (!hasStoragePermission(activity)) {
                return
            }
            val intent = createIntent(activity, photo, artistName, artistDns)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * start uses this as its gate. The check itself is left to
         * ActivityRestarter.hasPermission.
         */
        fun hasStoragePermission(context: Context) =
                ActivityRestarter.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
