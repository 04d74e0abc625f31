package unnamed

import android.content.res.Resources
import com.fennenex.ouvirmusica.R

/** The first chip of the genre filter row: no filter. */
class AllGenresFilter(res: Resources) : FilterItem<String>(null, null, res.getString(R.string.all_genres_filter))
