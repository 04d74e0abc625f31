/*
 * Shows photos as fixed-size square cells built in code, loads each picture with Glide and passes
 * clicks and long clicks to an optional listener. The adapter keeps its own copy of the list, and
 * setPhotos replaces it and redraws every cell.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.Backend.Models.Photo
import com.fennenex.ouvirmusica.R

/** An artist's photos as a grid of square thumbnails, itemSize pixels a side. */
class PhotoAdapter(
    context: Context,
    private val glide: RequestManager,
    photos: List<Photo>,
    private val itemSize: Int
) : RecyclerView.Adapter<PhotoAdapter.PhotoHolder>() {

    interface PhotoListener {
        fun onPhotoClick(photo: Photo, index: Int)
        fun onPhotoLongClick(photo: Photo, index: Int)
    }

    /**
     * Copied, so later changes to the caller's list reach the grid only through setPhotos.
     */
    private val photos = ArrayList(photos)
    private var listener: PhotoListener? = null

    fun setListener(listener: PhotoListener?) {
        this.listener = listener
    }

    fun setPhotos(newPhotos: List<Photo>) {
        photos.clear()
        photos.addAll(newPhotos)
        notifyDataSetChanged()
    }

    override fun getItemCount() = photos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoHolder(ImageView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(itemSize, itemSize)
        scaleType = ImageView.ScaleType.CENTER_CROP
    })

    override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
        val photo = photos[position]
        // The photo's primary color fills the cell until the picture arrives; without a color the
        // cell is transparent.
        holder.image.setBackgroundColor(photo.color?.primary ?: Color.TRANSPARENT)
        // The thumbnail is preferred, and the full image is used only when thumbUrl is null.
        glide.load(photo.thumbUrl ?: photo.imageUrl)
            .placeholder(R.drawable.placeholder_photo_with_12dp_padding)
            .into(holder.image)
        // The photo is fixed at bind time, but the index is read at click time and can be
        // RecyclerView.NO_POSITION while the list is changing.
        holder.image.setOnClickListener { listener?.onPhotoClick(photo, holder.adapterPosition) }
        // Returning true consumes the long press, so the click listener does not fire as well.
        holder.image.setOnLongClickListener { listener?.onPhotoLongClick(photo, holder.adapterPosition); true }
    }

    class PhotoHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
