/*
 * Shows albums two to a row in a RecyclerView, optionally framed by a title header and a button
 * footer, and followed, whenever there is at least one album, by a blank placeholder row whose
 * height is itemHeight. setAlbums fills items and refreshes the list. getItemCount and
 * getItemViewType turn the album count into row positions. onBindViewHolder maps each row position
 * back to two album indices and binds each card through bindAlbum, which sets the text, loads the
 * cover and tints the card. Clicks are forwarded to the optional AlbumListener.
 */
package unnamed

import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import android.content.Context
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.palette.graphics.Palette
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.CustomViews.DefaultListTitleView
import com.fennenex.ouvirmusica.R
import unnamed.AlbumAdapter.AlbumViewHolder.AlbumCardHolder
import unnamed.MediaItem.ArtistSource
import java.util.Collections

/**
 * Keeps its own copy of the albums. The given RequestManager serves every cover load, and
 * descriptionType, fixed at construction, decides the second text line of every card.
 */
class AlbumAdapter(
  context: Context,
  private val glide: RequestManager,
  private val descriptionType: DescriptionType
) :
  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Receives title, footer and card clicks; while it is null, clicks do nothing.
   */
  var listener: AlbumListener? = null
  /**
   * Read only inside setAlbums, so changing it does not reorder albums already shown until the
   * next setAlbums call.
   */
  var shuffle = false
  /**
   * A header shifts every album row down by one position, which onBindViewHolder undoes when it
   * computes album indices.
   */
  var hasHeader = false
  var hasFooter = false
  /**
   * Height in pixels given to the trailing placeholder row when it is bound; 0 gives it no height.
   */
  var itemHeight = 0

  /**
   * ARTIST_NAME shows the album's artists; ALBUM_INFO shows the year and the song count.
   */
  enum class DescriptionType {
    ARTIST_NAME, ALBUM_INFO
  }

  private val items: ArrayList<MediaAlbum> = ArrayList()
  private var maxCount = -1

  var headerText = ""
  var footerText = ""

  /**
   * Both transforms are single instances shared by every cover request; only the top corners are
   * rounded, with the radius taken from image_corner_radius_2_1.
   */
  private val imageTransform = CenterCrop()
  private val cornerTransform = CornerRadiusTransformation(
    context,
    context.resources.getDimensionPixelSize(R.dimen.image_corner_radius_2_1),
    0,
    CornerRadiusTransformation.CornerPosition.TOP
  )

  override fun getItemCount(): Int {
    // Two albums per row, rounded up: 5 albums give ceil(2.5) = 3 rows.
    val albumCount = Math.ceil((getAlbumCount() / 2f).toDouble()).toInt()

    // With no albums nothing is shown at all, not even the header, footer or placeholder.
    if (albumCount == 0)
      return 0

    var count = albumCount

    if (hasHeader) count += 1
    if (hasFooter) count += 1

    // trailing placeholder view
    count += 1

    // Example: 5 albums with both a header and a footer give 3 + 1 + 1 + 1 = 6 positions.
    return count
  }

  /**
   * A maxCount of -1 means no cap; any other value limits how many albums are shown without
   * trimming items.
   */
  private fun getAlbumCount(): Int {
    return if (maxCount != -1) Math.min(items.size, maxCount) else items.size
  }

  /**
   * The checks run in order: header at 0, footer just before the last position, placeholder at the
   * last, and album rows everywhere else. With 6 positions that is header 0, rows 1 to 3, footer 4
   * and placeholder 5.
   */
  override fun getItemViewType(position: Int): Int {
    return when {
      hasHeader && position == 0 -> TYPE_HEADER
      hasFooter && position == itemCount - 2 -> TYPE_FOOTER
      position == itemCount - 1 -> TYPE_PLACEHOLDER
      else -> TYPE_ALBUMS_ROW
    }
  }

  /**
   * Replaces all albums; null leaves the list empty, so getItemCount returns 0. Shuffling reorders
   * the adapter's copy, not the caller's list, and then the whole list is redrawn.
   */
  fun setAlbums(albums: List<MediaAlbum>?) {
    items.clear()
    if (albums != null) {
      items.addAll(albums)
      if (shuffle) {
        Collections.shuffle(items)
      }
    }
    notifyDataSetChanged()
  }

  /**
   * One inflated row holds two cards, first_album and second_album, and each is wrapped in its own
   * card holder.
   */
  class AlbumViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val firstAlbum: AlbumCardHolder = AlbumCardHolder(view.findViewById(R.id.first_album))
    val secondAlbum: AlbumCardHolder = AlbumCardHolder(view.findViewById(R.id.second_album))

    class AlbumCardHolder(val root: View) {
      val placeholderBackground: View = root.findViewById(R.id.placeholder_background_view)
      val backgroundColorView: View = root.findViewById(R.id.background_color_view)
      val albumImage: ImageView = root.findViewById(R.id.album_image_view)
      val nameView: TextView = root.findViewById(R.id.album_name_view)
      val descriptionView: TextView = root.findViewById(R.id.album_description_view)
    }
  }

  /**
   * Sets the name, starts the cover load and writes the description, then replaces both click
   * handlers so they capture this album. The long-click handler returns true, so the long press
   * counts as consumed.
   */
  fun bindAlbum(holder: AlbumCardHolder, album: MediaAlbum) {
    val context = holder.root.context

    holder.nameView.text = album.name
    loadCover(context, holder, album)
    bindDescription(context, holder, album)

    holder.root.setOnClickListener {
      listener?.onAlbumClick(album)
    }

    holder.root.setOnLongClickListener {
      listener?.onAlbumLongClick(album)
      return@setOnLongClickListener true
    }
  }

  private fun bindDescription(context: Context, holder: AlbumCardHolder, album: MediaAlbum) {
    when (descriptionType) {
      DescriptionType.ARTIST_NAME -> holder.descriptionView.text = album.getArtistsDisplay(context)
      DescriptionType.ALBUM_INFO -> {
        // set year and song quantity
        val year = album.year
        // The same count picks the plural form and is also the number inserted into it.
        val songNumber = album.sortIndex
        val songNumberString = context.resources.getQuantityString(
          R.plurals.songs_number,
          songNumber,
          songNumber
        )

        // With a year the text reads as the year, " - ", and then the song text; without a year
        // only the song text remains.
        if (year != null) {
          holder.descriptionView.text = "$year - $songNumberString"
        } else {
          holder.descriptionView.text = songNumberString
        }
      }
    }
  }

  private fun loadCover(context: Context, holder: AlbumCardHolder, album: MediaAlbum) {
    // Fade duration in milliseconds, used by both load paths.
    val fadeTime = context.resources.getInteger(R.integer.cross_fade_transition_duration)

    when (album.source) {
      MediaItem.ArtistSource.LOCAL -> {
        // Local albums start grey. Any pending load and the old image on this recycled view are
        // dropped, then the album is asked for an image through AlbumImageCallback, which loads
        // the image and replaces the grey with palette colors.
        applyColor(holder, ColorHelper.fromColor(ContextCompat.getColor(context, R.color.md_grey_300)))
        glide.clear(holder.albumImage)
        holder.albumImage.setImageDrawable(null)
        album.getSearchableImage(context, glide, AlbumImageCallback(fadeTime, holder))
      }
      MediaItem.ArtistSource.LETRAS -> {
        val coverPhoto = album.coverPhoto
        // Uses the cover's stored color when there is one, otherwise the same grey that local
        // albums use.
        val color = coverPhoto?.color ?: ColorHelper.fromColor(ContextCompat.getColor(context, R.color.md_grey_300))

        applyColor(holder, color)

        val request = glide.asDrawable().load(coverPhoto?.pathOrImageUrl)
        // The image is cropped to fill first and its top corners are rounded after that, so the
        // rounding applies to the cropped image.
        request.transform(imageTransform, cornerTransform)
        request.transition(DrawableTransitionOptions.withCrossFade(fadeTime))
        request.into(holder.albumImage)
      }
      else -> throw RuntimeException("Source not supported: ${album.source}")
    }
  }

  /**
   * MULTIPLY tints the existing background drawables instead of replacing them: the primary color
   * goes on the card background and the lighter one on the placeholder background.
   */
  private fun applyColor(holder: AlbumCardHolder, color: ColorHelper.CompoundColor) {
    holder.backgroundColorView.background.setColorFilter(color.primary, PorterDuff.Mode.MULTIPLY)
    holder.placeholderBackground.background.setColorFilter(color.lighter, PorterDuff.Mode.MULTIPLY)
  }

  /**
   * Inner, so it can reach the adapter's glide, its shared transforms and applyColor.
   */
  inner class AlbumImageCallback(private val crossFadeDuration: Int, private val cardHolder: AlbumCardHolder)
    : ImageLoadCallback {

    /**
     * Loads a bitmap rather than a drawable so PaletteTarget has a Bitmap to sample, and shows the
     * album placeholder icon until the bitmap arrives.
     */
    override fun onImageFound(imageUrl: String) {
      val request = glide.asBitmap().load(imageUrl)
      request.transition(BitmapTransitionOptions.withCrossFade(crossFadeDuration))
      request.transform(imageTransform, cornerTransform)
      request.placeholder(R.drawable.ic_placeholder_card_album)
      request.into(PaletteTarget(cardHolder.albumImage))
    }

    /**
     * With no image, the card keeps the grey colors set in loadCover and an empty image view.
     */
    override fun onImageNotFound() { }

    inner class PaletteTarget(imageView: ImageView) : BitmapImageViewTarget(imageView) {
      /**
       * The bitmap is displayed first, then a palette is generated from it synchronously and
       * recolors the card, so the tint matches the cover on screen.
       */
      override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        super.onResourceReady(resource, transition)
        val palette = Palette.Builder(resource).generate()
        val color = ColorHelper.fromPalette(palette)
        applyColor(cardHolder, color)
      }
    }

  }

  /**
   * Dispatches on getItemViewType, so the casts below depend on onCreateViewHolder having built
   * the matching holder for each type.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      TYPE_HEADER -> {
        holder as TitleViewHolder
        holder.titleView.text = headerText
        holder.titleView.setOnClickListener {
          listener?.onTitleClick()
        }
      }
      TYPE_FOOTER -> {
        holder as ButtonViewHolder
        holder.button.setButtonText(footerText)
        holder.itemView.setOnClickListener {
          listener?.onFooterClick()
        }
      }
      TYPE_ALBUMS_ROW -> {
        holder as AlbumViewHolder
        // Removes the header offset and doubles the row number: with a header, position 2 maps to
        // albums 2 and 3.
        val firstIndex = (position - (if (hasHeader) 1 else 0)) * 2
        val secondIndex = firstIndex + 1

        val firstAlbum = items[firstIndex]
        bindAlbum(holder.firstAlbum, firstAlbum)

        // The bound is getAlbumCount, not items.size. With 5 albums the last row gets second index
        // 5, which is out of range, so its second card is made INVISIBLE; it keeps its space, so
        // the first card keeps its width.
        if (secondIndex < getAlbumCount()) {
          val secondAlbum = items[secondIndex]
          bindAlbum(holder.secondAlbum, secondAlbum)
          holder.secondAlbum.root.visibility = View.VISIBLE
        } else {
          holder.secondAlbum.root.visibility = View.INVISIBLE
        }
      }
      TYPE_PLACEHOLDER -> {
        // Changes the height on the view's existing layout params; the color 0 makes the
        // background transparent.
        holder.itemView.layoutParams.height = itemHeight
        holder.itemView.setBackgroundColor(0)
      }
    }
  }

  /**
   * Builds one holder for each type that getItemViewType returns; any other type throws.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    var holder: RecyclerView.ViewHolder

    when (viewType) {
      TYPE_HEADER -> {
        holder = TitleViewHolder(DefaultListTitleView(parent.context))
      }
      TYPE_FOOTER -> {
        holder = ButtonViewHolder(ExpanderButton(parent.context))
      }
      TYPE_ALBUMS_ROW -> {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.album_cards_row, parent, false)
        holder = AlbumViewHolder(view)
      }
      TYPE_PLACEHOLDER -> {
        // empty placeholder view
        holder = FooterHolder(parent.context)
      }
      else -> throw RuntimeException("Unknown viewType: $viewType")
    }

    return holder
  }

  interface AlbumListener {
    fun onTitleClick()
    fun onFooterClick()
    fun onAlbumClick(album: MediaAlbum)
    fun onAlbumLongClick(album: MediaAlbum)
  }

  /**
   * Plain private values used as view-type ids; each must be distinct because both
   * onCreateViewHolder and onBindViewHolder switch on them.
   */
  companion object {
    private val TYPE_HEADER = 1
    private val TYPE_ALBUMS_ROW = 2
    private val TYPE_FOOTER = 3
    // trailing empty placeholder view
    private val TYPE_PLACEHOLDER = 4
  }

}
