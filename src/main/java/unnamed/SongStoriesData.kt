package unnamed

import android.app.Activity
import android.view.View
import com.fennenex.ouvirmusica.Backend.Utils.ColorHelper
import com.fennenex.ouvirmusica.R

/**
 * A song's story: the lyrics story's card (song, artist and the artist's photo) without a lyrics
 * excerpt, since a whole song is shared.
 */
class SongStoriesData(name: String,
                      url: String?,
                      color: ColorHelper.CompoundColor?,
                      artistName: String,
                      artistDns: String,
                      text: String)
    : LyricsInstagramStoriesData(name, url, color, artistName, artistDns, text) {

    override fun createView(activity: Activity): View =
        super.createView(activity).also { it.findViewById<View>(R.id.lyrics).visibility = View.GONE }
}
