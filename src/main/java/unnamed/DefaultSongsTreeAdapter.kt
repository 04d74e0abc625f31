/*
 * Builds every row in code, with the same holder type for songs and folders. Each bind resets the
 * row's listeners, because holders are recycled. Every tap reads songsTreeListener through a safe
 * call when it happens, so with no listener set, taps do nothing. A song's callbacks also receive
 * the node's list of songs that was passed in with it.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.utillibrary.R
import unnamed.SongTree.SongTreeNode

/**
 * Rows of a name and an overflow button. A folder tap opens the folder, a song tap plays it, a
 * long tap on a song and the overflow buttons go to the listener too.
 */
class DefaultSongsTreeAdapter(private val context: Context) :
        SongsTreeAdapter<DefaultSongsTreeAdapter.RowViewHolder, DefaultSongsTreeAdapter.RowViewHolder>() {

    class RowViewHolder(val row: LinearLayout, val name: TextView, val overflow: ImageView) : RecyclerView.ViewHolder(row)

    private fun createRow(): RowViewHolder {
        /**
         * Used for the left and right sides only. The row's height comes from the menu item size.
         */
        val padding = context.resources.getDimensionPixelSize(R.dimen.utils_default_margin)
        val name = TextView(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setSingleLine(true)
        }
        val overflow = ImageView(context).apply { setImageResource(R.drawable.ic_nav_more) }
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.resources.getDimensionPixelSize(R.dimen.utils_menu_item_size))
            setPadding(padding, 0, padding, 0)
            // Zero width with weight 1 gives the name all the space the overflow button leaves.
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
            addView(overflow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        return RowViewHolder(row, name, overflow)
    }

    override fun onCreateSongViewHolder(parent: ViewGroup) = createRow()

    override fun onCreateFolderViewHolder(parent: ViewGroup) = createRow()

    override fun onBindSongViewHolder(holder: RowViewHolder, song: SongPathObject, nodeSongs: List<SongPathObject>) {
        // "/music/a/song.mp3" shows as "song.mp3"; a path without a slash shows whole.
        holder.name.text = song.sourcePath.substringAfterLast('/')
        holder.row.setOnClickListener { songsTreeListener?.onSongClick(it, song, nodeSongs) }
        holder.row.setOnLongClickListener {
            songsTreeListener?.onSongLongClick(it, song, nodeSongs)
            // Returning true consumes the long press, so no click follows it.
            true
        }
        holder.overflow.setOnClickListener { songsTreeListener?.onSongOverflow(it, song) }
    }

    override fun onBindFolderViewHolder(holder: RowViewHolder, node: SongTreeNode<SongPathObject>) {
        holder.name.text = node.name
        holder.row.setOnClickListener {
            // A folder tap sends two callbacks, in this order: the click, then the navigation.
            songsTreeListener?.onFolderClick(it, node)
            songsTreeListener?.onFolderNavigate(it, node)
        }
        // Clears any long-press listener left by an earlier bind, so a long tap on a folder does
        // nothing.
        holder.row.setOnLongClickListener(null)
        holder.overflow.setOnClickListener { songsTreeListener?.onFolderOverflow(it, node) }
    }
}
