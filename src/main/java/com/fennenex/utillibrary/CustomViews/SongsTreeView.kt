/*
 * Shows a folder-and-song tree as a scrolling list above a horizontal breadcrumb bar, with a thin
 * shadow strip lying along the top of the bar. The constructor builds the child views and lays
 * them out in code. Outside the layout editor it then wires a default tree adapter wrapped in a
 * header adapter, the back-row click and the breadcrumb click, and applies the styled XML
 * attributes. Cell clicks from the tree adapter are either forwarded to onCellClickListener with
 * the current folder name or turned into navigation. navigate chooses between the animation hooks
 * and showNode, which updates the tree adapter, the breadcrumb, the back header and the list
 * scroll.
 */
package com.fennenex.utillibrary.CustomViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.utillibrary.R.dimen as DimensionResIds
import com.fennenex.utillibrary.R.drawable as DrawableResIds
import com.fennenex.utillibrary.R.id as ResId
import com.fennenex.utillibrary.R.styleable as ResStyleable
import unnamed.DefaultSongsTreeAdapter
import unnamed.HeaderBackLayout
import unnamed.HeaderFooterAdapter
import unnamed.NavigationBarAdapter
import unnamed.SongPathObject
import unnamed.SongTree.SongTreeNode
import unnamed.SongsTreeAdapter

class SongsTreeView : ConstraintLayout {

    /**
     * Assigned only in initSongsTreeAdapter, which edit mode skips, so setSongsTreeAdapter checks
     * isInitialized before reading the current node through it.
     */
    private lateinit var songsTreeAdapter: SongsTreeAdapter<out RecyclerView.ViewHolder, out RecyclerView.ViewHolder>

    private lateinit var listView: RecyclerView
    /**
     * Back row placed in the list as a header while the current node has a parent; its own parent
     * being non-null is how showNode tells whether it is attached right now.
     */
    private lateinit var headerBack: View
    private lateinit var navigationBarShadow: View
    private lateinit var navigationBarListView: RecyclerView
    private lateinit var navigationBarViewAdapter: NavigationBarAdapter
    /**
     * Wraps songsTreeAdapter so header rows come before tree rows, which shifts every tree row's
     * list position by the number of headers.
     */
    private lateinit var hfListAdapter: HeaderFooterAdapter

    var onCellClickListener: OnCellClickListener? = null
    var animationListener: AnimationListener? = null

    /**
     * Cleared when a folder navigation starts and set again only at the end of showNode, so
     * further folder taps in between are ignored.
     */
    private var navigationEnabled = true

    /**
     * NONE, the default in navigate, always goes straight to showNode, even when an animation
     * listener is set.
     */
    enum class NavigateMode {
        NAVIGATE_IN,
        NAVIGATE_BACK,
        NONE
    }

    /**
     * Once set, navigate hands NAVIGATE_IN and NAVIGATE_BACK to these methods instead of calling
     * showNode itself.
     */
    interface AnimationListener {
        fun onNavigateIn(navigationListView: View, listener: NavigationCallback)
        fun onNavigateBack(navigationListView: View, listener: NavigationCallback)
    }

    interface NavigationCallback

    interface OnCellClickListener {
        fun onSongOverflow(songView: View, songPathObject: SongPathObject)
        fun onFolderOverflow(folderView: View, node: SongTreeNode<SongPathObject>)
        fun onFolderClick(cellView: View, node: SongTreeNode<SongPathObject>)
        fun onSongLongClick(songPathObject: SongPathObject, nodeSongPathObjects: List<SongPathObject>, currentFolderName: String)
        fun onSongClick(songPathObject: SongPathObject, nodeSongPathObjects: List<SongPathObject>, currentFolderName: String)
    }

    /**
     * Only the XML-inflation constructor exists, so code that builds the view directly must supply
     * an AttributeSet.
     */
    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        initView(context, attributes)
    }

    fun createChildViews(context: Context) {
        // Ids are required because the ConstraintSet in setupConstraints links views by id;
        // headerBack gets none because it lives inside the list, not in this layout.
        listView = RecyclerView(context).apply {
            id = ResId.songs_list
            layoutManager = LinearLayoutManager(context)
        }
        headerBack = HeaderBackLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        navigationBarShadow = View(context).apply {
            id = ResId.shadow
            setBackgroundResource(DrawableResIds.shadow_black)
        }
        navigationBarViewAdapter = NavigationBarAdapter()
        navigationBarListView = RecyclerView(context).apply {
            id = ResId.navigation_bar
            adapter = navigationBarViewAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    fun setupConstraints(ctx: Context) {
        // Index order is drawing order: the shadow is added last so it draws over the bottom edge
        // of the list, which it overlaps.
        addView(listView, 0)
        addView(navigationBarListView, 1)
        addView(navigationBarShadow, 2)
        val navigationBarShadowHeight = ctx.resources.getDimensionPixelSize(DimensionResIds.songs_tree_nav_bar_shadow_height)
        val navigationBarHeight = ctx.resources.getDimensionPixelSize(DimensionResIds.songs_tree_nav_bar_height)

        val constraintSet = ConstraintSet()

        // The list runs from the parent top down to the bar's top, the bar has a fixed height at
        // the parent bottom, and the shadow has a fixed height with its bottom on the bar's top.
        constraintSet.apply {
            connect(listView.id, ConstraintSet.LEFT,   ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(listView.id, ConstraintSet.TOP,    ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(listView.id, ConstraintSet.RIGHT,  ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(listView.id, ConstraintSet.BOTTOM, navigationBarListView.id, ConstraintSet.TOP)

            constrainHeight(navigationBarShadow.id, navigationBarShadowHeight)
            connect(navigationBarShadow.id, ConstraintSet.LEFT,   ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(navigationBarShadow.id, ConstraintSet.RIGHT,  ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            connect(navigationBarShadow.id, ConstraintSet.BOTTOM, navigationBarListView.id, ConstraintSet.TOP)

            constrainHeight(navigationBarListView.id, navigationBarHeight)
            connect(navigationBarListView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            connect(navigationBarListView.id, ConstraintSet.LEFT,   ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            connect(navigationBarListView.id, ConstraintSet.RIGHT,  ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

            applyTo(this@SongsTreeView)
        }
    }

    fun initView(context: Context, attributes: AttributeSet?) {
        createChildViews(context)
        setupConstraints(context)
        // In the layout preview only the empty layout is built; no adapter, listeners or styled
        // attributes are set up.
        if (isInEditMode) {
            return
        }
        initSongsTreeAdapter(DefaultSongsTreeAdapter(context))
        setupHeaderBackClick()
        setupNavigationBarAdapter()
        // Each attribute is applied only when present, so the -1 and 0 fallbacks are never passed
        // on; recycle runs in finally even if a setter throws.
        attributes?.let { attr ->
            context.obtainStyledAttributes(attr, ResStyleable.SongsTreeView, 0, 0).run {
                try {
                    if (hasValue(ResStyleable.SongsTreeView_list_navigateUp_layout)) {
                        setListItemNavigateUpLayout(getResourceId(ResStyleable.SongsTreeView_list_navigateUp_layout, -1))
                    }
                    if (hasValue(ResStyleable.SongsTreeView_navBar_background)) {
                        setNavBarBackgroundResource(getResourceId(ResStyleable.SongsTreeView_navBar_background, -1))
                    }
                    if (hasValue(ResStyleable.SongsTreeView_navBar_currentFolder_textColor)) {
                        setNavBarCurrentFolderTextColor(getColor(ResStyleable.SongsTreeView_navBar_currentFolder_textColor, 0))
                    }
                    if (hasValue(ResStyleable.SongsTreeView_navBar_parentFolder_textColor)) {
                        setNavBarParentFolderTextColor(getColor(ResStyleable.SongsTreeView_navBar_parentFolder_textColor, 0))
                    }
                    if (hasValue(ResStyleable.SongsTreeView_navBar_separator_resource)) {
                        setNavBarSeparatorIconResource(getResourceId(ResStyleable.SongsTreeView_navBar_separator_resource, -1))
                    }
                } finally {
                    recycle()
                }
            }
        }
    }

    fun setupHeaderBackClick() {
        headerBack.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                // The back row goes to the current node's parent; at the root there is none, so
                // the click does nothing.
                getCurrentNode()?.parent?.let { bottomNode ->
                    navigate(node = bottomNode, navigateMode = NavigateMode.NAVIGATE_BACK)
                }
            }
        })
    }

    fun setupNavigationBarAdapter() {
        navigationBarViewAdapter.setListener(object : NavigationBarAdapter.NavigationBarListener {
            override fun onNodeClick(node: SongTreeNode<SongPathObject>, position: Int) {
                // A breadcrumb tap always counts as going back, then the bar scrolls to the tapped
                // entry.
                navigate(node, NavigateMode.NAVIGATE_BACK)
                navigationBarListView.smoothScrollToPosition(position)
            }
        })
    }

    /**
     * Builds a new HeaderFooterAdapter around the given adapter and sets it on the list, then
     * routes the adapter's cell events to this view's listeners.
     */
    fun <SongViewHolder : RecyclerView.ViewHolder, FolderViewHolder : RecyclerView.ViewHolder>
            initSongsTreeAdapter(adapter: SongsTreeAdapter<SongViewHolder, FolderViewHolder>) {
        songsTreeAdapter = adapter
        hfListAdapter = HeaderFooterAdapter(songsTreeAdapter)
        listView.adapter = hfListAdapter
        songsTreeAdapter.setListener(object : SongsTreeAdapter.SongsTreeListener {

            override fun onFolderClick(cellView: View, node: SongTreeNode<SongPathObject>) {
                onCellClickListener?.onFolderClick(cellView, node)
            }

            override fun onSongClick(cellView: View, songPathObject: SongPathObject, nodeSongPathObjects: List<SongPathObject>) {
                // The song click is passed on only when the current node has a name; otherwise it
                // is dropped.
                getCurrentNode()?.name?.let { folderName: String ->
                    onCellClickListener?.onSongClick(songPathObject, nodeSongPathObjects, folderName)
                }
            }

            override fun onFolderNavigate(cellView: View, node: SongTreeNode<SongPathObject>) {
                // Only the first of several fast taps gets through; navigationEnabled stays false
                // until showNode runs again.
                if (!navigationEnabled) return
                navigationEnabled = false
                navigate(node, navigateMode = NavigateMode.NAVIGATE_IN)
            }

            override fun onSongLongClick(cellView: View, songPathObject: SongPathObject, nodeSongPathObjects: List<SongPathObject>) {
                getCurrentNode()?.name?.let { folderName: String ->
                    onCellClickListener?.onSongLongClick(songPathObject, nodeSongPathObjects, folderName)
                }
            }

            override fun onFolderOverflow(overflowView: View, node: SongTreeNode<SongPathObject>) {
                onCellClickListener?.onFolderOverflow(overflowView, node)
            }

            override fun onSongOverflow(overflowView: View, songPathObject: SongPathObject) {
                onCellClickListener?.onSongOverflow(overflowView, songPathObject)
            }

        })
    }

    /**
     * With no animation listener every mode, including NAVIGATE_IN and NAVIGATE_BACK, just shows
     * the node.
     */
    fun navigate(node: SongTreeNode<SongPathObject>, navigateMode: NavigateMode = NavigateMode.NONE) {
        animationListener?.let {
            when (navigateMode) {
                NavigateMode.NAVIGATE_IN -> navigateIn(node)
                NavigateMode.NAVIGATE_BACK -> navigateBack(node)
                else -> showNode(node)
            }
        }
               ?: run {
                   showNode(node)
               }
    }

    fun showNode(node: SongTreeNode<SongPathObject>?) {
        // Read before setCurrentNode replaces it, so the folder being left is still known when
        // choosing the scroll position.
        val currentNode = getCurrentNode()
        node?.let {
            songsTreeAdapter.setCurrentNode(node)
            navigationBarViewAdapter.addNode(node)
            // Scrolls to itemCount, one past the last index, to bring the end of the bar into
            // view.
            navigationBarListView.smoothScrollToPosition(navigationBarViewAdapter.itemCount)
            // The back header is shown for any non-root node and removed at the root; the parent
            // checks stop it being added or removed twice.
            if (node.parent != null) {
                if (headerBack.parent == null) {
                    hfListAdapter.addHeader(headerBack)
                }
            } else {
                if (headerBack.parent != null) {
                    hfListAdapter.removeHeader(headerBack)
                }
            }
        }
        // When going back to the parent, keep the folder we came from in view (+1 for the header)
        if (currentNode != null && currentNode.parent == node) {
            // Example: leaving a folder that sits at index 3 of its parent scrolls the list to
            // position 4, because the back header takes position 0.
            listView.scrollToPosition(songsTreeAdapter.indexOf(currentNode) + 1)
        } else {
            listView.scrollToPosition(0)
        }
        // Re-enables folder navigation after every showNode call, including one with a null node.
        navigationEnabled = true
    }

    fun navigateBack(node: SongTreeNode<SongPathObject>) {
        // Passes only the list view and a new empty NavigationCallback; the node and showNode are
        // not involved here.
        animationListener?.onNavigateBack(listView, object : NavigationCallback {})
    }

    fun navigateIn(node: SongTreeNode<SongPathObject>) {
        animationListener?.onNavigateIn(listView, object : NavigationCallback {})
    }

    /**
     * The old header is removed first so it does not stay in the list; the new view gets the back
     * click and showNode adds it again if the current node has a parent.
     */
    fun setListItemNavigateUpLayout(@LayoutRes layoutResource: Int) {
        hfListAdapter.removeHeader(headerBack)
        // Inflated without a root, so no layout params come from a parent and they are set here.
        headerBack = LayoutInflater.from(context).inflate(layoutResource, null, false).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        setupHeaderBackClick()
        showNode(getCurrentNode())
    }

    fun setNavBarBackgroundResource(@DrawableRes backgroundResource: Int) {
        navigationBarListView.setBackgroundResource(backgroundResource)
    }

    fun setNavBarCurrentFolderTextColor(@ColorInt textColor: Int) {
        navigationBarViewAdapter.setCurrentFolderTextColor(textColor)
    }

    fun setNavBarParentFolderTextColor(@ColorInt textColor: Int) {
        navigationBarViewAdapter.setParentFolderTextColor(textColor)
    }

    fun setNavBarSeparatorIconResource(@DrawableRes resource: Int) {
        navigationBarViewAdapter.setSeparatorIconResource(resource)
    }

    /**
     * Reading the lateinit adapter before initSongsTreeAdapter has run, as in edit mode, throws
     * UninitializedPropertyAccessException.
     */
    fun getCurrentNode(): SongTreeNode<SongPathObject>? {
        return songsTreeAdapter.getCurrentNode()
    }

    fun <SongViewHolder : RecyclerView.ViewHolder, FolderViewHolder : RecyclerView.ViewHolder>
            setSongsTreeAdapter(adapter: SongsTreeAdapter<SongViewHolder, FolderViewHolder>) {
        // Keeps the folder shown when the adapter is swapped; on the first call there is no node
        // yet, so showNode gets null and only resets the scroll.
        val currentNode = if (::songsTreeAdapter.isInitialized) getCurrentNode() else null
        initSongsTreeAdapter(adapter)
        showNode(currentNode)
    }

    /**
     * Uses NavigateMode.NONE, so jumping to a node from code never triggers the animation hooks.
     */
    fun setCurrentNode(node: SongTreeNode<SongPathObject>) {
        navigate(node)
    }

}
