/*
 * Carries an album's name, artist and URLs for an Instagram Stories share and renders them into a
 * layout. load fills in a missing image URL and colour from the album request and reports success
 * through the optional callback, so it should run before createView. The thumbnail in createView
 * is drawn only when an image URL is present. Both the network call in load and the image fetch in
 * loadThumbnail block the calling thread.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.R

/**
 * Class that represents all the information necessary to share an album on Instagram Stories
 */
class StoriesAlbumData(name: String, dns: String, var albumUrl: String, imageUrl: String?, color: ColorHelper.CompoundColor?, var artistName: String, text: String): StoriesItem(name, dns, imageUrl, color, text) {
    companion object {
        var tag: String = StoriesAlbumData::class.java.simpleName
    }

    /**
     * Loads all the required data to share the album
     */
    override fun load(callback: ((Boolean) -> Unit)?) {
        // Skips the request entirely when both a colour and a non-blank image URL are already
        // known.
        if (ValueChecks.isPresent(color) && !imageUrl.isNullOrBlank()) {
            callback?.invoke(true)
            return
        }

        // Any exception from the blocking request is logged and reported as failure without
        // changing any field.
        val response = try {
            AlbumRequest.api.getAlbum(dns, albumUrl).execute()
        } catch (ex: Exception) {
            Log.e(tag, ex.toString())
            callback?.invoke(false)
            return
        }

        if (!response.isSuccessful) {
            callback?.invoke(false)
            return
        }

        val album = response.body()?.album
        if (album == null) {
            callback?.invoke(false)
            return
        }

        // The image URL is overwritten even when a colour was already set; the colour is replaced
        // only when the server sends a non-empty one.
        imageUrl = album.image.image
        if (!album.image.color.isNullOrEmpty()) {
            // A colour string that Color.parseColor cannot read is logged and reported as false.
            this.color = serverColor(album.image.color) ?: run { callback?.invoke(false); return }
        }

        callback?.invoke(true)
    }

    override fun createView(activity: Activity): View {
        val view = View.inflate(activity.applicationContext, R.layout.instagram_stories_album_view, null)

        val artistName = view.findViewById<TextView>(R.id.artistName)
        artistName.text = this.artistName

        val albumName = view.findViewById<TextView>(R.id.albumName)
        albumName.text = name

        val albumImage = view.findViewById<ImageView>(R.id.albumImage)
        loadThumbnail(activity, albumImage)

        return view
    }

    /**
     * Loads the thumbnail into the view
     */
    fun loadThumbnail(context: Context, imageView: ImageView) {
        if (imageUrl.isNullOrBlank()) {
            return
        }

        val imageSize = context.resources.getDimensionPixelSize(R.dimen.instagram_stories_album_view_thumb_size)
        val borderRadius = context.resources.getDimensionPixelSize(R.dimen.instagram_stories_album_view_corner_radius)

        val request = Glide.with(context)
                .asBitmap()
                .load(imageUrl)
        request.transform(CenterCrop(), CornerRadiusTransformation(context, borderRadius, 0))
        val future = request.submit(imageSize, imageSize)

        try {
            // get blocks until Glide delivers the bitmap; a failed load is only logged and leaves
            // the view's image unchanged.
            imageView.setImageBitmap(future.get())
        } catch (ex: Exception) {
            Log.e(StoriesAlbumData::class.java.simpleName, ex.toString())
        }
    }
}
