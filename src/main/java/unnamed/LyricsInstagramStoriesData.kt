/*
 * Backs a story card for a song's lyrics. load fills in the artist thumbnail URL and color from
 * LetrasApi when they are missing, and reports the outcome through the callback. createView
 * inflates the card, sets song name, artist name and lyrics, then attaches the thumbnail through
 * Glide.
 */
package unnamed

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennenex.ouvirmusica.Backend.API.Protobuf.artist.Artist
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.R
import java.util.concurrent.Future

open class LyricsInstagramStoriesData(name: String,
                                 url: String?,
                                 color: ColorHelper.CompoundColor?,
                                 var artistName: String,
                                 artistDns: String,
                                 text: String)
    : StoriesItem(name, artistDns, url, color, text) {

    companion object {
        private var TAG: String = LyricsInstagramStoriesData::class.java.simpleName
    }

    /**
     * If a color is already present and imageUrl is non-blank, it reports true without a request.
     * Otherwise it calls the callback once with false on an exception, an unsuccessful response, a
     * missing artist or an unparsable color, and with true otherwise. The request is synchronous,
     * so callers must run this off the main thread.
     */
    override fun load(callback: ((success: Boolean) -> Unit)?) {
        val dataLoaded = ValueChecks.isPresent(color)
        if (dataLoaded && !imageUrl.isNullOrBlank()) {
            callback?.invoke(true)
            return
        }

        var response: retrofit2.Response<Artist>

        try {
            response = LetrasApi.localizedApi.getArtist(dns).execute()
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            callback?.invoke(false)
            return
        }

        if (!response.isSuccessful) {
            callback?.invoke(false)
            return
        }

        val artist = response.body()?.artist
        if (artist == null) {
            callback?.invoke(false)
            return
        }

        // imageUrl is set before the color is checked, so a failed color parse still leaves the
        // new URL in place.
        imageUrl = artist.image.thumb
        // An empty server color keeps the current color and still ends with true.
        if (!artist.image.color.isNullOrEmpty()) {
            color = serverColor(artist.image.color) ?: run { callback?.invoke(false); return }
        }

        callback?.invoke(true)
    }

    override fun createView(activity: Activity): View {
        val mainView = View.inflate(activity.applicationContext, R.layout.instagram_stories_lyrics_view, null)

        mainView.findViewById<TextView>(R.id.songName).text = name
        mainView.findViewById<TextView>(R.id.artistName).text = artistName
        mainView.findViewById<TextView>(R.id.lyrics).text = text

        loadThumbnail(activity, mainView.findViewById<ImageView>(R.id.artistImage))

        return mainView
    }

    /**
     * A blank URL hides the image view. Otherwise the bitmap is centre-cropped to the square thumb
     * size, and get() blocks until Glide delivers it; any failure hides the view instead.
     */
    fun loadThumbnail(context: Context, artistImage: ImageView) {
        if (imageUrl.isNullOrBlank()) {
            artistImage.visibility = View.GONE
            return
        }

        val thumbSize = context.resources.getDimensionPixelSize(R.dimen.instagram_stories_lyrics_view_thumb_size)
        val thumb: Future<Bitmap> =
                Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .transform(CenterCrop())
                        .into(thumbSize, thumbSize)

        try {
            artistImage.setImageBitmap(thumb.get())
        } catch (e: Exception) {
            artistImage.visibility = View.GONE
            Log.e(TAG, e.toString())
        }
    }
}
