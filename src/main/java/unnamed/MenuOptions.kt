package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.Activities.BottomActionSheets.ShareBottomActionSheetActivity
import java.io.File

/**
 * Opens the share sheet for an artist, album, song or playlist (the sheet's own intent builders
 * fill it), or shares a photo with a text through the system chooser.
 */
class MenuOptions private constructor() {

    fun share(context: Context, artist: Artist) =
            context.startActivity(ShareBottomActionSheetActivity.artistShareIntent(context, artist))

    fun share(context: Context, album: Album) =
            context.startActivity(ShareBottomActionSheetActivity.albumShareIntent(context, album))

    fun share(context: Context, song: BaseSong) =
            context.startActivity(ShareBottomActionSheetActivity.songShareIntent(context, song))

    fun share(context: Context, playlist: MusicPlaylist) =
            context.startActivity(ShareBottomActionSheetActivity.playlistShareIntent(context, playlist))

    fun show(context: Context, artist: Artist) = share(context, artist)

    fun show(context: Context, album: Album) = share(context, album)

    fun showMenu(context: Context, artist: Artist) = share(context, artist)

    companion object {
        private val instance = MenuOptions()

        @JvmStatic
        fun getInstance(): MenuOptions = instance

        /** A plain-text send intent, for the system chooser. */
        @JvmStatic
        fun createShareIntent(): Intent = Intent(Intent.ACTION_SEND).setType("text/plain")

        /** Downloads the image at [imageUrl] and shares it with [text]. */
        @JvmStatic
        fun share(context: Context, glide: RequestManager, imageUrl: String?, text: String) {
            if (imageUrl == null) return
            ImagesManager.downloadAndShareImage(context, glide, imageUrl, text, object : ImagesManager.ImageCallback {
                override fun onImageResult(code: ImagesManager.SaveResult, image: Bitmap?, file: File?) {}
            })
        }
    }
}
