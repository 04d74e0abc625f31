package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.palette.graphics.Palette
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fennenex.ouvirmusica.Backend.Models.Photo

/**
 * Loads the pictures of a playlist's artists, each on its own, and reports every one (loaded or
 * not) with its index, dominant colour ("#RRGGBB") and photo. An artist with a photo of its own
 * uses it (its thumb or its image, after variant); the others are searched.
 */
class ThumbnailLoader {

    interface Callback {
        fun onThumbnailLoaded(success: Boolean, index: Int, song: MediaArtist, dominantColor: String?, photo: Photo?)
    }

    fun loadThumbnails(context: Context, artists: List<MediaArtist>, variant: Photo.ImageVariant, glide: RequestManager, callback: Callback) {
        artists.forEachIndexed { index, artist ->
            val own = artist.thumbnail?.let { if (variant == Photo.ImageVariant.THUMB) it.thumbUrl ?: it.imageUrl else it.imageUrl }
            if (own != null) {
                load(glide, own, index, artist, callback)
                return@forEachIndexed
            }
            artist.getSearchableImage(context, glide, object : ImageLoadCallback {
                override fun onImageFound(imageUrl: String) = load(glide, imageUrl, index, artist, callback)
                override fun onImageNotFound() = callback.onThumbnailLoaded(false, index, artist, null, null)
            })
        }
    }

    private fun load(glide: RequestManager, url: String, index: Int, artist: MediaArtist, callback: Callback) {
        glide.asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val color = Palette.from(resource).generate().getDominantColor(Color.GRAY)
                val hex = String.format("#%06X", 0xFFFFFF and color)
                callback.onThumbnailLoaded(true, index, artist, hex, Photo(url, hex))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onThumbnailLoaded(false, index, artist, null, null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
