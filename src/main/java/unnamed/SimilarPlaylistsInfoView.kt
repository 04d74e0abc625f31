package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fennenex.ouvirmusica.R

/**
 * The header of a genre's playlists when the genre has none: a notice, and the "similar playlists"
 * title over the fallback list when there is one.
 */
class SimilarPlaylistsInfoView(context: Context) : LinearLayout(context) {

    private val similarPlaylistsInfoContainer: View

    init {
        inflate(context, R.layout.similar_playlists_info_view, this)
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        similarPlaylistsInfoContainer = findViewById(R.id.similar_playlists_info_container)
    }

    fun setSimilarPlaylistsInfoContainerVisible(visible: Boolean) {
        similarPlaylistsInfoContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
