package unnamed

import android.content.Context
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.R

/** The artists of a search, with their images. */
class ArtistsSection(context: Context, glide: RequestManager) :
    SongsSection(context, glide, context.getString(R.string.search_section_artists))
