package unnamed

import android.graphics.Bitmap
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper

/** An album's cover as AlbumActivity shows it: the picture and the colours taken from it. */
class CoverArt(@JvmField val bitmap: Bitmap, @JvmField val color: ColorHelper.CompoundColor)
