/*
 * Holds the folder path as a list of nodes, root first. addNode rebuilds the whole list by walking
 * parent links up from the given node. Binding colors the last node as the current folder and the
 * others as parents, and reports taps with the position at the time of the tap.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import unnamed.SongTree.SongTreeNode

/**
 * The bar of a SongsTreeView: the folders from the root down to the shown one, each after a
 * separator icon but the first. A tap on one goes back to it.
 */
class NavigationBarAdapter : RecyclerView.Adapter<NavigationBarAdapter.NodeViewHolder>() {

    interface NavigationBarListener {
        fun onNodeClick(node: SongTreeNode<SongPathObject>, position: Int)
    }

    class NodeViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    private val nodes = ArrayList<SongTreeNode<SongPathObject>>()
    private var listener: NavigationBarListener? = null
    private var currentFolderTextColor = Color.BLACK
    private var parentFolderTextColor = Color.GRAY
    /**
     * 0 draws no separator, so the bar has none until setSeparatorIconResource is called.
     */
    private var separatorIconResource = 0

    fun setListener(listener: NavigationBarListener) {
        this.listener = listener
    }

    /** Shows the path from the root down to node. */
    fun addNode(node: SongTreeNode<SongPathObject>) {
        // The path replaces the old one rather than extending it. Inserting at index 0 while
        // walking up puts the root first: node C under B under root A gives [A, B, C].
        nodes.clear()
        var step: SongTreeNode<SongPathObject>? = node
        while (step != null) {
            nodes.add(0, step)
            step = step.parent
        }
        notifyDataSetChanged()
    }

    fun setCurrentFolderTextColor(color: Int) {
        currentFolderTextColor = color
        notifyDataSetChanged()
    }

    fun setParentFolderTextColor(color: Int) {
        parentFolderTextColor = color
        notifyDataSetChanged()
    }

    fun setSeparatorIconResource(resource: Int) {
        separatorIconResource = resource
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = nodes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NodeViewHolder {
        val name = TextView(parent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            // Width wraps the name and height fills the bar, so the names sit side by side.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return NodeViewHolder(name)
    }

    override fun onBindViewHolder(holder: NodeViewHolder, position: Int) {
        val node = nodes[position]
        holder.name.text = node.name
        // Only the last node, the folder being shown, gets the current folder color.
        holder.name.setTextColor(if (position == nodes.size - 1) currentFolderTextColor else parentFolderTextColor)
        // The separator goes on the left of every name except the root's.
        holder.name.setCompoundDrawablesWithIntrinsicBounds(if (position > 0) separatorIconResource else 0, 0, 0, 0)
        // adapterPosition is read when the tap happens, so it matches the current list rather than
        // the position at bind time.
        holder.name.setOnClickListener { listener?.onNodeClick(node, holder.adapterPosition) }
    }
}
