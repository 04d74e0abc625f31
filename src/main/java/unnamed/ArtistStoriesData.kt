/*
 * A stories entry for one artist that makes sure it has a thumbnail URL and a color, then builds
 * its view. load reports through the optional callback. It succeeds at once when the artist
 * already has stories and a thumbnail. Otherwise it fetches the artist, stores the thumbnail URL
 * and parses the server color. createView inflates the artist layout, sets the text and calls
 * loadThumbnail. loadThumbnail downloads the image through Glide and blocks until it arrives, so
 * it relies on imageUrl having been filled by load.
 */
package unnamed

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.R

class ArtistStoriesData(
    name: String,
    dns: String,
    thumbnail: String?,
    color: ColorHelper.CompoundColor?,
    text: String
) : StoriesItem(name, dns, thumbnail, color, text) {
    override fun load(lc: ((success: Boolean) -> Unit)?) {
        val noThumb = imageUrl.isNullOrBlank()

        // Both conditions are needed: an artist with stories but a blank thumbnail still goes to
        // the network.
        if (ArtistChecks.hasStories(name) && !noThumb) {
            lc?.invoke(true)
            return
        }

        // Otherwise fetch the artist to get the thumbnail and its color.
        val resp = try {
            LetrasApi.localizedApi.getArtist(dns).execute()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            // A thrown request, a non-success response and a missing artist body each report false
            // and leave imageUrl and color unchanged.
            lc?.invoke(false)
            return
        }

        if (!resp.isSuccessful) {
            lc?.invoke(false)
            return
        }

        val base = resp.body()?.artist
        if (base == null) {
            lc?.invoke(false)
            return
        }

        val image = base.image
        imageUrl = image.thumb
        if (!image.color.isNullOrEmpty()) {
            // imageUrl is already set here, so an unparsable color reports false but keeps the new
            // thumbnail. A null or empty color keeps the current color and still succeeds.
            color = serverColor(image.color) ?: run { lc?.invoke(false); return }
        }

        lc?.invoke(true)
    }

    override fun createView(activity: Activity): View {
        val view = View.inflate(activity.applicationContext, R.layout.instagram_stories_artist_view, null)
        view.findViewById<TextView>(R.id.artistName).text = text
        val image: ImageView = view.findViewById(R.id.artistImage)
        loadThumbnail(activity, image)
        return view
    }

    fun loadThumbnail(context: Context, imageView: ImageView) {
        val noThumb = imageUrl.isNullOrBlank()

        if (noThumb) {
            // No thumb. Use the default view.
            return
        }

        val size = context.resources.getDimensionPixelSize(R.dimen.instagram_stories_artist_view_thumb_size)
        val builder = Glide.with(context).asBitmap().load(imageUrl)
        builder.transform(CenterCrop())
        // Waits on a square, center-cropped bitmap of size by size pixels. Any failure is only
        // logged, which leaves the layout's default image in place.
        val future = builder.submit(size, size)

        try {
            imageView.setImageBitmap(future.get())
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
        }
    }

    companion object {
        @JvmField
        var TAG: String = ArtistStoriesData::class.java.simpleName
    }
}
