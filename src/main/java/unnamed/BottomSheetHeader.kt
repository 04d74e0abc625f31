/*
 * Shows an action sheet's header content and loads its picture. The content layout is inflated
 * once, when the view is built, and handed to the base class with setHeaderContentView. The field
 * views are then looked up inside that content. The text setters write straight to those views.
 * loadImage sets the image view's size, frame and padding, and then starts a Glide request into it
 * with the cut the image type asks for.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.fennenex.ouvirmusica.R

/**
 * The header of an action sheet (song, album, artist, folder, photo or playlist): its image, title
 * and subtitle.
 */
class BottomSheetHeader @JvmOverloads constructor(context: Context, set: AttributeSet? = null) : BottomSheetHeaderView(context, set) {

    /** How the picture itself is cut. */
    enum class ImageType { RAW, ROUNDED_CORNERS, CIRCULAR }

    /** The frame behind the picture: square, square with rounded corners, or a 156:90 card. */
    enum class Shape { SQUARE, ROUNDED_CORNERS_SQUARE, RECT_W156_H90 }

    /**
     * Property initializers run in declaration order, so this one must stay above the lookups
     * below, which read contentView.
     */
    private val contentView: View = inflate(context, R.layout.bottom_sheet_header_content, null).also(::setHeaderContentView)
    private val imageView: ImageView = contentView.findViewById(R.id.image_view)
    private val titleView: TextView = contentView.findViewById(R.id.title_view)
    private val subtitleView: TextView = contentView.findViewById(R.id.subtitle_view)

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    fun setSubtitle(subtitle: CharSequence) {
        subtitleView.text = subtitle
    }

    fun setSubtitleVisible(visible: Boolean) {
        subtitleView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows the placeholder until url loads, and keeps it when url is null or fails. */
    fun loadImage(manager: RequestManager, url: String?, placeholderResId: Int, imageType: ImageType, shape: Shape, backgroundColorId: Int, imagePadding: Int) {
        val height = resources.getDimensionPixelSize(R.dimen.bottom_sheet_header_image_size)
        imageView.layoutParams = imageView.layoutParams.apply {
            this.height = height
            // Multiplying before dividing keeps integer precision: a height of 90 px gives 156,
            // and 100 px gives 15600 / 90 = 173.
            width = if (shape == Shape.RECT_W156_H90) height * 156 / 90 else height
        }
        val radius = resources.getDimension(R.dimen.bottom_action_sheet_image_corner_radius)
        imageView.background = GradientDrawable().apply {
            setColor(backgroundColorId)
            // Only this frame shape is rounded. A circular image turns any frame into an oval, so
            // the frame follows the picture's round outline.
            if (shape == Shape.ROUNDED_CORNERS_SQUARE) cornerRadius = radius
            if (imageType == ImageType.CIRCULAR) this.shape = GradientDrawable.OVAL
        }
        imageView.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)

        val request = manager.load(url).placeholder(placeholderResId).error(placeholderResId)
        // The when is used as a value: each branch yields the request to load, and RAW passes it
        // on with no transform.
        when (imageType) {
            ImageType.CIRCULAR -> request.circleCrop()
            // CenterCrop runs first so the corners are cut on the cropped picture; the float
            // radius is truncated to whole pixels.
            ImageType.ROUNDED_CORNERS -> request.transform(CenterCrop(), RoundedCorners(radius.toInt()))
            ImageType.RAW -> request
        }.into(imageView)
    }
}
