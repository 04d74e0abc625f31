/*
 * A frame layout that shows a video thumbnail loaded through Glide, with a play button and a
 * shadow behind it. Construction runs initViews, which inflates the layout, binds the three child
 * views and, outside the layout editor, gives the shadow a radial gradient. loadThumbnail cancels
 * any earlier pending request before it starts a new one, so only the latest video can fill the
 * image. When the bitmap arrives, it is cropped to the thumbnail dimensions, given rounded corners
 * and faded in over the previous image. The play button and its shadow are always shown or hidden
 * together.
 */
package unnamed

import com.bumptech.glide.RequestManager
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.fennenex.ouvirmusica.R

class VideoThumbView(context: Context) : FrameLayout(context) {
    /**
     * The three lateinit views are bound by initViews during init, so they are set before any
     * public method can run.
     */
    lateinit var mVideoThumbImageView: ImageView
    lateinit var mVideoThumbPlayButtonShadow: View
    lateinit var mVideoThumbPlayButton: ImageView
    /**
     * Target of the request still in flight, kept so the next load can clear it; null when nothing
     * is pending.
     */
    private var mPendingThumbTarget: SimpleTarget<Bitmap>? = null

    init {
        this.initViews(context)
    }

    // Loads the video's YouTube thumbnail; without a video id the placeholder is shown and the play button hidden.
    fun loadThumbnail(imageRequestManager: RequestManager, videoId: String?, width: Int, height: Int) {
        val viewContext = context
        if (viewContext != null) {
            // Clearing the old target keeps a slow earlier request from replacing the image for a
            // newer video id.
            mPendingThumbTarget?.let { imageRequestManager.clear(it) }
            mPendingThumbTarget = null
            if (videoId != null) {
                // The video id replaces the single %s in the format string to build the thumbnail
                // address.
                val thumbnailUrl = String.format("http://img.youtube.com/vi/%s/0.jpg", videoId)
                val request: RequestBuilder<Bitmap> = imageRequestManager.asBitmap().load(thumbnailUrl)
                request.placeholder(R.drawable.lyrics_video_placeholder)
                // Glide decodes the bitmap at the requested width and height, not at its source
                // size.
                request.override(width, height)
                mPendingThumbTarget = request.into(object : SimpleTarget<Bitmap>() {
                    // This is the only success callback, so a failed load leaves the placeholder
                    // and the current button visibility unchanged.
                    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                        mVideoThumbImageView.setImageDrawable(createThumbDrawable(viewContext, resource))
                        mVideoThumbPlayButton.setVisibility(View.VISIBLE)
                        mVideoThumbPlayButtonShadow.setVisibility(View.VISIBLE)
                    }
                })
            } else {
                mVideoThumbImageView.setImageResource(R.drawable.lyrics_video_placeholder)
                mVideoThumbPlayButton.setVisibility(View.GONE)
                mVideoThumbPlayButtonShadow.setVisibility(View.GONE)
            }
            return
        }
    }

    fun showPlayButton() {
        mVideoThumbPlayButton.setVisibility(View.VISIBLE)
        mVideoThumbPlayButtonShadow.setVisibility(View.VISIBLE)
    }

    fun hidePlayButton() {
        mVideoThumbPlayButton.setVisibility(View.GONE)
        mVideoThumbPlayButtonShadow.setVisibility(View.GONE)
    }

    fun initViews(context: Context) {
        inflate(context, R.layout.video_thumb_view, this)
        mVideoThumbImageView = findViewById(R.id.play_video_image)
        mVideoThumbPlayButtonShadow = findViewById(R.id.play_button_shadow)
        mVideoThumbPlayButton = findViewById(R.id.play_video_button)
        // The layout editor preview still inflates and binds the views but skips the gradient
        // setup.
        if (isInEditMode) {
            return
        }
        this.initShadowBackground(context)
    }

    // Radial shadow drawn behind the play button.
    private fun initShadowBackground(context: Context) {
        val playButtonShadowSize = context.resources.getDimensionPixelSize(R.dimen.lyrics_video_play_button_shadow_size)
        val colors = intArrayOf(ContextCompat.getColor(context, R.color.black_alpha50), ContextCompat.getColor(context, R.color.transparent))
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors)
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT)
        gradientDrawable.setSize(playButtonShadowSize, playButtonShadowSize)
        // The radius is half the drawable size, so the fade ends at the edge; for example, a 48 px
        // size gives a radius of 24.
        gradientDrawable.setGradientRadius(playButtonShadowSize.toFloat() * 0.5f)
        // This places the gradient centre just right of and below the middle of the shadow view.
        gradientDrawable.setGradientCenter(0.51f, 0.52f)
        mVideoThumbPlayButtonShadow.setBackground(gradientDrawable)
    }

    // Crops and rounds the bitmap, then cross-fades to it from the current image.
    private fun createThumbDrawable(context: Context, bitmap: Bitmap): Drawable {
        val resources = context.resources
        val corner = resources.getDimensionPixelSize(R.dimen.lyrics_video_thumb_corners).toFloat()
        // The height is read as a float here and converted back to Int for the crop.
        val height = resources.getDimensionPixelSize(R.dimen.lyrics_video_thumb_height).toFloat()
        val width = resources.getDimensionPixelSize(R.dimen.lyrics_video_thumb_width)

        val croppedBitmap = BitmapCropper.crop(bitmap, width, height.toInt())
        val roundedDrawable: RoundedBitmapDrawable = RoundedBitmapDrawableFactory.create(resources, croppedBitmap)
        roundedDrawable.setCornerRadius(corner)

        // The first layer is whatever is showing now, such as the placeholder, so the fade starts
        // from it.
        val drawableArray = arrayOf(mVideoThumbImageView.getDrawable(), roundedDrawable)
        val transitionDrawable = TransitionDrawable(drawableArray)
        // The cross-fade from the old layer to the rounded bitmap runs for 200 milliseconds.
        transitionDrawable.startTransition(200)
        return transitionDrawable
    }
}
