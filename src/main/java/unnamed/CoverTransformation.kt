package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.palette.graphics.Palette
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper

/**
 * Turns a loaded album cover into the CoverArt AlbumActivity shows: the picture with the album's
 * colour, which is color when the album has one, else the picture's palette.
 */
class CoverTransformation(context: Context, private val color: Int?) {

    fun transcode(bitmap: Bitmap): CoverArt =
        CoverArt(bitmap, if (color != null) ColorHelper.fromColor(color) else ColorHelper.fromPalette(Palette.from(bitmap).generate()))
}
