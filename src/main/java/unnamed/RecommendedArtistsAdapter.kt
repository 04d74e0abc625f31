/*
 * Builds on TopArtistsAdapter. setArtists shuffles and then trims the list before handing it to
 * setItems, and setListener adapts the narrower ArtistListener to the base ItemListener.
 */
package unnamed

import android.content.Context
import android.view.View
import com.bumptech.glide.RequestManager

/**
 * The recommended artists: at most [maxItems] of them (-1: all), shuffled when [shuffle] is set,
 * drawn as the top artists' rows without number or options.
 */
class RecommendedArtistsAdapter(context: Context, glide: RequestManager) :
        TopArtistsAdapter(context, glide, DisplayType.MINIMUM_INFO) {

    interface ArtistListener {
        fun onExpanderClick()
        fun onItemClick(artist: ContentItem)
        fun onItemLongClick(artist: ContentItem)
    }

    var maxItems = -1
    var shuffle = false
    /**
     * This is a second name for the base adapter's spacingHeight. Reads and writes go straight
     * through to it.
     */
    var footerHeight: Int
        get() = spacingHeight
        set(value) { spacingHeight = value }

    fun setArtists(artists: List<ContentItem>) {
        // Shuffling comes before the cap, so the cap picks a random subset. For example, with 10
        // artists and maxItems 4, shuffle gives 4 random artists, and without shuffle it gives the
        // first 4.
        val shown = if (shuffle) artists.shuffled() else artists
        setItems(if (maxItems != -1) shown.take(maxItems) else shown)
    }

    fun setListener(listener: ArtistListener?) {
        // Passing null removes the listener. Item actions are ignored and item positions are
        // dropped, so ArtistListener hears only clicks, long clicks and the expander.
        itemListener = if (listener == null) null else object : ExpandableListAdapter.ItemListener<ContentItem> {
            override fun onItemClick(item: ContentItem, position: Int) = listener.onItemClick(item)
            override fun onItemAction(anchor: View, item: ContentItem) {}
            override fun onItemLongClick(item: ContentItem, position: Int) = listener.onItemLongClick(item)
            override fun onExpanderClick() = listener.onExpanderClick()
        }
    }
}
