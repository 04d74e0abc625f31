package unnamed

/**
 * Told whether an image was found for an item, and where.
 */
interface ImageLoadCallback {
    fun onImageFound(imageUrl: String)
    fun onImageNotFound()
}
