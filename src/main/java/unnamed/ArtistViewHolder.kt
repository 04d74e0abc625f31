/*
 * Caches an artist row's image and name views, found once by id at creation, so binding code can
 * fill them directly.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fennenex.ouvirmusica.R

class ArtistViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.artist_image_view)
    val nameView: TextView = view.findViewById(R.id.artist_name_view)
}
