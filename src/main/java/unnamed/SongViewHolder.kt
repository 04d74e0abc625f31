/*
 * Holds the song-name and artist-name text views of one list row, which are looked up once when
 * the holder is built.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.ouvirmusica.R

class SongViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val songNameView: TextView = view.findViewById(R.id.song_name_view)
    val artistNameView: TextView = view.findViewById(R.id.artist_name_view)

}
