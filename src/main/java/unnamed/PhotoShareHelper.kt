/*
 * Acts on the result returned from a photo screen by saving or sharing the photo that came back.
 * First it checks that the result matches the photo the caller holds. Result code 100 saves the
 * image under a name built from the artist and the photo id, and 101 shares its URL with a text
 * built from the artist. Both actions need the external storage write permission and otherwise
 * return silently.
 */
package unnamed

import com.bumptech.glide.RequestManager
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.R
import java.io.File

class PhotoShareHelper {

    fun handleActivityResult(
        context: Context,
        resultCode: Int,
        data: Intent?,
        photo: Photo?,
        glide: RequestManager
    ) {
        if (resultCode == Activity.RESULT_CANCELED) return

        if (data == null || photo == null) return

        // The returned photo must be the same one the caller holds, compared by pathOrImageUrl; a
        // mismatched result is ignored.
        val extraPhoto = data.getParcelableExtra<Photo>("rdk_photo")
        if (photo.pathOrImageUrl != extraPhoto.pathOrImageUrl) return

        val artistName = data.getStringExtra("rdk_artist_name")
        val artistDns = data.getStringExtra("rdk_artist_dns")
        // Any result code other than cancel, 100 or 101 throws an exception.
        when (resultCode) {
            100 -> {
                savePhoto(context, photo, artistName, glide)
            }
            101 -> {
                sharePhoto(context, photo, artistName, artistDns, glide)
            }
            else -> throw RuntimeException("Unknown result code: $resultCode")
        }
    }

    fun savePhoto(context: Context, photo: Photo, artistName: String?, glide: RequestManager) {
        if (!ActivityRestarter.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return
        val imageUrl = photo.imageUrl
        if (imageUrl == null || imageUrl.isEmpty() || artistName.isNullOrEmpty())
            return
        // For example, artist "Band" and letrasId 42 give "Band_42".
        val filename = "${artistName}_${photo.letrasId}"
        val callback = DownloadCallback(context)
        ImagesManager.downloadImage(
            context,
            glide,
            photo.imageUrl!!,
            filename,
            callback
        )
    }

    fun sharePhoto(context: Context, photo: Photo, artistName: String?, artistDns: String?, glide: RequestManager) {
        if (!ActivityRestarter.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            return
        // Without an image URL or artistDns, nothing is shared.
        if (TextUtils.isEmpty(photo.imageUrl) || TextUtils.isEmpty(artistDns))
            return
        // The text is built from the string resource, the artist name and the site address with
        // artistDns appended.
        val text = context.getString(
            R.string.share_artist_photo_text,
            artistName,
            "https://www.songs.example/" + artistDns
        )
        MenuOptions.share(context, glide, photo.imageUrl, text)
    }

    class DownloadCallback(private val context: Context) : ImagesManager.ImageCallback {

        /**
         * Only a successful save shows a toast; every other result is ignored.
         */
        override fun onImageResult(result: ImagesManager.SaveResult, image: Bitmap?, file: File?) {
            if (result == ImagesManager.SaveResult.SUCCESS) {
                ToastHelper.getInstance(context)
                    .show(context.getString(R.string.image_downloaded_message))
            }
        }
    }

}
