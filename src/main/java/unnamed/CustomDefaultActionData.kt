package unnamed

import androidx.annotation.DrawableRes
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * A sheet row drawn like the built-in actions, with an icon loaded from [icon] (a placeholder
 * while it loads) in the given shape, a text, and the object it stands for.
 */
class CustomDefaultActionData<T>(
        id: String,
        var icon: String?,
        @DrawableRes val placeholderResource: Int,
        imageStyle: Shape,
        title: String,
        data: T,
        val cacheStrategy: DiskCacheStrategy = DiskCacheStrategy.AUTOMATIC
) : CustomActionData<T>(id, -1, data) {

    enum class Shape {
        ROUNDED_CORNERS,
        CIRCULAR
    }

    val shape: Shape = imageStyle
    val text: String = title
}
