/*
 * Shows one SongTreeNode at a time. Positions below the node's folder count are its folders, and
 * the rest are its songs in order. setCurrentNode swaps the node and redraws every row; until it
 * is called the list has no items. Row creation and binding are handed to the abstract methods by
 * view type, and subclasses report taps through songsTreeListener.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.SongTree.SongTreeNode

/**
 * Lists the current node of a SongsTreeView: its folders first, then its songs. Subclasses make
 * and fill the two kinds of rows and report taps through the listener.
 */
abstract class SongsTreeAdapter<SongViewHolder : RecyclerView.ViewHolder, FolderViewHolder : RecyclerView.ViewHolder> :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SongsTreeListener {
        fun onFolderClick(cellView: View, node: SongTreeNode<SongPathObject>)
        fun onSongClick(cellView: View, songPathObject: SongPathObject, nodeSongPathObjects: List<SongPathObject>)
        fun onFolderNavigate(cellView: View, node: SongTreeNode<SongPathObject>)
        fun onSongLongClick(cellView: View, songPathObject: SongPathObject, nodeSongPathObjects: List<SongPathObject>)
        fun onFolderOverflow(overflowView: View, node: SongTreeNode<SongPathObject>)
        fun onSongOverflow(overflowView: View, songPathObject: SongPathObject)
    }

    protected var songsTreeListener: SongsTreeListener? = null
    private var currentNode: SongTreeNode<SongPathObject>? = null

    fun setListener(listener: SongsTreeListener) {
        songsTreeListener = listener
    }

    fun getCurrentNode(): SongTreeNode<SongPathObject>? = currentNode

    /**
     * Replaces the whole listing, so every row is rebound for the new node.
     */
    fun setCurrentNode(node: SongTreeNode<SongPathObject>) {
        currentNode = node
        notifyDataSetChanged()
    }

    /** Position of a folder of the current node, -1 when it is not one. */
    fun indexOf(node: SongTreeNode<SongPathObject>): Int = currentNode?.folders?.indexOf(node) ?: -1

    abstract fun onCreateSongViewHolder(parent: ViewGroup): SongViewHolder
    abstract fun onCreateFolderViewHolder(parent: ViewGroup): FolderViewHolder
    abstract fun onBindSongViewHolder(holder: SongViewHolder, song: SongPathObject, nodeSongs: List<SongPathObject>)
    abstract fun onBindFolderViewHolder(holder: FolderViewHolder, node: SongTreeNode<SongPathObject>)

    /**
     * Divides positions between folders and songs: with 2 folders and 3 songs, positions 0–1 are
     * folders and positions 2–4 are songs 0–2.
     */
    private val folderCount: Int get() = currentNode?.folders?.size ?: 0

    override fun getItemCount(): Int = folderCount + (currentNode?.songs?.size ?: 0)

    override fun getItemViewType(position: Int): Int = if (position < folderCount) TYPE_FOLDER else TYPE_SONG

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == TYPE_FOLDER) onCreateFolderViewHolder(parent) else onCreateSongViewHolder(parent)

    /**
     * The casts hold because getItemViewType and this method split positions at the same
     * folderCount, so folder holders only meet folder positions.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Without a node there are no items, and nothing is bound.
        val node = currentNode ?: return
        if (position < folderCount) {
            onBindFolderViewHolder(holder as FolderViewHolder, node.folders[position])
        } else {
            // Each song row also receives the node's whole song list, which the listener's song
            // callbacks take alongside the tapped song.
            onBindSongViewHolder(holder as SongViewHolder, node.songs[position - folderCount], node.songs)
        }
    }

    companion object {
        const val TYPE_FOLDER = 1
        const val TYPE_SONG = 2
    }
}
