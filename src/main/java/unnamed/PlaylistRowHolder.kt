package unnamed

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.RequestManager
import com.fennenex.ouvirmusica.R

/** One playlist row of the playlist lists (playlist_list_item): cover, title, subtitle, overflow. */
class PlaylistRowHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.playlist_image)
    val title: TextView = view.findViewById(R.id.playlist_title)
    val subtitle: TextView = view.findViewById(R.id.playlist_subtitle)
    val overflow: View = view.findViewById(R.id.overflow)

    /** Shows the title, the subtitle (the artists when none is set) and the cover or placeholder. */
    fun bind(glide: RequestManager, playlist: MusicPlaylist) {
        title.text = playlist.title
        subtitle.text = playlist.displaySubtitle
        image.setBackgroundColor(playlist.color ?: Color.TRANSPARENT)
        glide.load(playlist.coverImage)
            .placeholder(R.drawable.ic_playlist_placeholder_lista)
            .error(R.drawable.ic_playlist_placeholder_lista)
            .into(image)
    }
}
