/*
 * A stories item for a playlist. load fills in the image URL and color from the playlist API
 * unless both are already present, and reports success or failure through the optional listener.
 * createView inflates a layout showing the title, the subtitle and the image. Both the API call in
 * load and the Glide wait in loadImage block the calling thread until they finish.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.R

class InstagramStoriesPlaylist(
        id: String,
        title: String,
        subtitle: String,
        pictureUrl: String?,
        color: ColorHelper.CompoundColor?,
        deeplink: String
) : StoriesItem(title, "", pictureUrl, color, deeplink) {

    companion object {
        private var TAG = InstagramStoriesPlaylist::class.java.simpleName
    }

    /**
     * The id passed to getPlaylist in load.
     */
    private var playlistId: String = id
    private var subtitle: String = subtitle

    override fun load(listener: ((Boolean) -> Unit)?) {
        // Skips the network only when a color is present and the image URL is non-blank; with
        // either one missing, the API is called.
        val hasPlaylistData = ValueChecks.isPresent(color) && !imageUrl.isNullOrBlank()
        if (hasPlaylistData) {
            listener?.invoke(true)
            return
        }

        // execute() runs synchronously, and any exception it throws reports false.
        val response = try {
            AlbumRequest.localizedApi.getPlaylist(playlistId).execute()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            listener?.invoke(false)
            return
        }

        if (!response.isSuccessful) {
            listener?.invoke(false)
            return
        }

        val playlistRec = response.body()
        val playlist = playlistRec?.playlist

        if (playlist == null) {
            listener?.invoke(false)
            return
        }

        // The image URL is stored before the color is checked, so a failed color conversion below
        // still leaves the new URL in place.
        imageUrl = playlist.image
        if (!playlist.color.isNullOrEmpty())
            // A missing or empty server color keeps the existing color and still reports true,
            // while a color serverColor cannot convert reports false.
            color = serverColor(playlist.color) ?: run { listener?.invoke(false); return }
        listener?.invoke(true)
    }

    override fun createView(activity: Activity): View {
        val playlistView = View.inflate(activity.applicationContext, R.layout.instagram_stories_playlist_view, null)
        (playlistView.findViewById<View>(R.id.playlistTitle) as TextView).text = name
        (playlistView.findViewById<View>(R.id.playlistSubtitle) as TextView).text = subtitle
        loadImage(activity, playlistView.findViewById(R.id.playlistImage))
        return playlistView
    }

    fun loadImage(context: Context, imageView: ImageView) {
        // Without a URL the ImageView keeps whatever the layout gives it.
        if (imageUrl.isNullOrBlank())
            return

        val width = context.resources.getDimensionPixelSize(R.dimen.instagram_stories_playlist_view_width)
        val height = context.resources.getDimensionPixelSize(R.dimen.instagram_stories_playlist_view_height)
        val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.instagram_stories_playlist_view_corner_radius)

        // Decodes at the fixed view dimensions, center-cropped first and then rounded by
        // cornerRadius.
        val futureTarget = Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .placeholder(R.drawable.ic_stories_placeholder_playlist)
                .error(R.drawable.ic_stories_placeholder_playlist)
                .transform(CenterCrop(), CornerRadiusTransformation(context, cornerRadius, 0))
                .submit(width, height)

        try {
            // get() blocks until the bitmap is ready; a failure is only logged and leaves the
            // ImageView unchanged.
            val bitmap = futureTarget.get() as Bitmap
            imageView.setImageBitmap(bitmap)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }
}
